/*
 * Loads pet definitions from a JSON array file into a shared table keyed by id, and hands out
 * independent copies of them. loadPetData builds each pet from its identity fields, then copies
 * the bonus values into the attributes inherited from MyAttributes. getPet reads that table, so
 * loadPetData must run before any lookup of a real id.
 */
package com.sg.synefen.gameLogic.data;

import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.sg.synefen.core.util.GRes;

import java.util.Map;
import java.util.TreeMap;

public class MyPet extends MyAttributes{

	/**
	 * TreeMap keeps pets ordered by id, and a repeated id in the data file replaces the earlier
	 * entry.
	 */
	public static Map<Integer, MyPet> petData = new TreeMap<>();
	
	/** 宠物的id **/
	private int id;
	/** 宠物品质星 **/
	private int star;
	/** 宠物的等级 **/
	private byte lv;
	/** 宠物的名字 **/
	private String name;
	/** 可否飞行 **/
	private int canFly;
	
	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getStar() {
		return star;
	}

	public void setStar(int star) {
		this.star = star;
	}

	public byte getLv() {
		return lv;
	}

	public void setLv(byte lv) {
		this.lv = lv;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
	
	public int getCanFly() {
		return canFly;
	}

	public void setCanFly(int canFly) {
		this.canFly = canFly;
	}

	public static Map<Integer, MyPet> getPetData() {
		return petData;
	}

	/**
	 * Replaces the whole table, so later loadPetData calls add into the map passed in here.
	 */
	public static void setPetData(Map<Integer, MyPet> petData) {
		MyPet.petData = petData;
	}

	/**
	 * 加载宠物数据
	 * @param fileName
	 */
	public static void loadPetData(String fileName) {
		String fullName = GRes.getDataPath(fileName + ".json");
		JsonReader reader = new JsonReader();
		JsonValue array = reader.parse(GRes.readTextFile(fullName));

		// The parsed root is treated as an array; each element must carry every key read below.
		for (int i = 0; i < array.size; i++) {
			JsonValue v = array.get(i);
			int id = v.getInt("id");
			int star = v.getInt("star");
			
			String name = v.getString("name");
			
			int coinPercent = v.getInt("coinPercent");
			int scorePercent = v.getInt("scorePercent");
			int goldFlyAdd = v.getInt("goldFlyAdd");
			
			float magnetTime = v.getFloat("magnetTime");
			float powerTime = v.getFloat("powerTime");
			float rushTime = v.getFloat("rushTime");
			float escalatorTime = v.getFloat("escalatorTime");
			
			int canFly = v.getInt("canFly");
			byte lv = v.getByte("lv");
		
			MyPet myPet = new MyPet(id, star, lv, name, canFly);
			// Narrowing casts wrap values that do not fit: for example, a goldFlyAdd of 300
			// becomes the byte 44.
			myPet.setCoinPercent((short)coinPercent);
			myPet.setScorePercent((short)scorePercent);
			myPet.setFlyCionMultiple((byte) goldFlyAdd);
			myPet.setMagnetTime(magnetTime);
			myPet.setPowerTime(powerTime);
			myPet.setRushTime(rushTime);
			myPet.setEscalatorTime(escalatorTime);
			
			petData.put(id, myPet);
		}

	}
	public MyPet(int id, int star, byte lv, String name,int canFly) {
		this.id = id;
		this.star = star;
		this.lv = lv;
		this.name = name;
		this.canFly = canFly;	
	}
	
	public static MyPet getPet(int id) {
		MyPet p = null;
		// An id of -1 means no pet and yields null; any other id must already be in petData, since
		// a missing key makes pet null and the copy fails.
		if(id != -1) {
			MyPet pet = petData.get(id);
			// The result is a fresh object, so callers can change its level or attributes without
			// altering the shared table entry.
			p = new MyPet(pet.getId(),pet.getStar(),pet.getLv(),pet.getName(),pet.getCanFly());
			p.setCoinPercent(pet.getCoinPercent());
			p.setScorePercent(pet.getScorePercent());
			p.setFlyCionMultiple(pet.getFlyCionMultiple());
			p.setMagnetTime(pet.getMagnetTime());
			p.setPowerTime(pet.getPowerTime());
			p.setRushTime(pet.getRushTime());
			p.setEscalatorTime(pet.getEscalatorTime());
		}
		return p;
	}
	
}
