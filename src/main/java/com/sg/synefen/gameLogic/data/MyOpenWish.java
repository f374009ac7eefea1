/*
 * Loads wish definitions from a JSON data file into the static openWish map, keyed by id. Creating
 * a MyOpenWish looks up one of these wishes and applies its effect. Some effects go through the
 * MyAttributes setters this class inherits, and others write static MyGamePlayData fields.
 * loadOpenWish must run before any constructor call.
 */
package com.sg.synefen.gameLogic.data;

import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.sg.synefen.core.util.GRes;

import java.io.UnsupportedEncodingException;
import java.util.Map;
import java.util.TreeMap;

public class MyOpenWish extends MyAttributes {
	/**
	 * Read-only holder for one wish. Its fields are package-private and are filled only by
	 * loadOpenWish.
	 */
	public static class WishData {

		public byte getId() {
			return id;
		}

		public String getName() {
			return name;
		}

		public String getImgName() {
			return imgName;
		}

		byte id;
		String name;
		String imgName;
	}

	private WishData wish;

	public WishData getWish() {
		return wish;
	}

	/**
	 * Shared by all instances. The TreeMap keeps entries in ascending id order, and a repeated id
	 * replaces the earlier entry.
	 */
	public static Map<Byte, WishData> openWish = new TreeMap<Byte, WishData>();

	/**
	 * If wishId was never loaded, wish is null and initOpenWish throws NullPointerException on
	 * getId.
	 */
	public MyOpenWish(byte wishId) {
		wish = openWish.get(wishId);
		initOpenWish(wish);
	}

	/**
	 * Cases 0 to 3, 10 to 25 and 26 set attributes on this instance. Cases 4 to 9 overwrite static
	 * MyGamePlayData fields, which changes global play state. Case 26 combines a 400 fly length
	 * with the death-fly, helper and shield effects. An id outside 0 to 26 changes nothing.
	 */
	private void initOpenWish(WishData wish) {
		switch (wish.getId()) {
		// 获得保护罩
		case 0:
			setOpenShield(true);
			break;
		// 获得小天使
		case 1:
			setHelper(true);
			break;
		// 获得死亡复活
		case 2:
			setDeathFly(true);
			break;
		// 获得点石成金
		case 3:
			setChangeGold(true);
			break;
		// 获得宠物
		case 4:
			MyGamePlayData.pet_playId = 18;
			break;
		// 获得座骑
		case 5:
			MyGamePlayData.mount_playId = 0;
			MyGamePlayData.mount_playLv = 35;
			break;
		case 6:
			MyGamePlayData.mount_playId = 1;
			MyGamePlayData.mount_playLv = 50;
			break;
		// 获得角色
		case 7:
			MyGamePlayData.role_playId = 3;
			MyGamePlayData.role_playLv = 35;
			break;
		case 8:
			MyGamePlayData.role_playId = 4;
			MyGamePlayData.role_playLv = 50;
			break;
		case 9:
			MyGamePlayData.pet_playId = 30;
			break;
		// 金币倍数
		case 10:
			setGoldMultiple((byte) 2);
			break;
		case 11:
			setGoldFrequently(85);
			break;
		// 杀怪积分倍数
		case 12:
			setKillEnemyMultiple((byte) 3);
			break;
		// 增加积分5%
		case 13:
			setScorePercent((short) 5);
			break;
		case 14:
			setScorePercent((short) 10);
			break;
		case 15:
			setScorePercent((short) 15);
			break;
		case 16:
			setScorePercent((short) 20);
			break;
		// 飞行长度增加x
		case 17:
			setOpenFlyLength(200);
			break;
		case 18:
			setOpenFlyLength(400);
			break;
		case 19:
			setOpenFlyLength(600);
			break;
		case 20:
			setOpenFlyLength(800);
			break;
		case 21:
			setOpenFlyLength(1000);
			break;
		case 22:
			setOpenFlyLength(1500);
			break;
		case 23:
			setOpenFlyLength(2000);
			break;
		case 24:
			setOpenFlyLength(2500);
			break;
		case 25:
			setOpenFlyLength(3000);
			break;

		case 26:
			setOpenFlyLength(400);
			setDeathFly(true);
			setHelper(true);
			setOpenShield(true);
			break;
		}
	}

	/** 读出json文件信息 */
	public static void loadOpenWish(String filename) {
		// filename is given without its extension, because ".json" is appended here before the
		// data path is resolved.
		String fullName = GRes.getDataPath(filename + ".json");
		JsonReader reader = new JsonReader();
		JsonValue jsonData = reader.parse(GRes.readTextFile(fullName));
		// Expects a top-level JSON array whose items each carry id, name and imgName.
		for (int i = 0; i < jsonData.size; i++) {
			JsonValue item = jsonData.get(i);
			byte id = item.getByte("id");
			String name = item.getString("name");
			String imgName = item.getString("imgName");
			String txt = null;
			String txt2 = null;
			try {
				// The strings are encoded and decoded as UTF-8. If that throws, the catch leaves
				// txt and txt2 null, and the entry is still stored with those nulls.
				byte b[] = name.getBytes("UTF-8");
				txt = new String(b, "UTF-8");
				byte b2[] = imgName.getBytes("UTF-8");
				txt2 = new String(b2, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			WishData data = new WishData();
			data.id = id;
			data.name = txt;
			data.imgName = txt2;
			// Calling loadOpenWish again adds entries to the map or replaces those with the same
			// id. It never removes earlier entries.
			openWish.put(id, data);
		}
	}

}
