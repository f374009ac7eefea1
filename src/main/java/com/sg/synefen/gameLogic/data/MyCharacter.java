package com.sg.synefen.gameLogic.data;

import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.sg.synefen.core.util.GRes;

import java.util.Map;
import java.util.TreeMap;

/**
 * 角色与坐骑: a role (data/roleData.json) or a mount (data/mountData.json) at a given level and
 * advance tier. loadRoleData keeps one template per id; getCharacter builds the values of one level
 * and tier from it.
 * <p>
 * Entry format: {"id", "levelMax", "buy":[cost, money], "up":[cost at level 1, cost added per
 * level, money], "base" and "add":[magnet, goldFrequently, power, escalator, rush, coinPercent,
 * scorePercent] at level 1 and added per level, "equip":[[scorePercentEquip, coinPercentEquip] per
 * tier], "advance":[fragments, gold] per tier, "skill":[skill ids per tier]}. Money 0 is gold, 1
 * is diamond.
 */
public class MyCharacter {

	/** 角色模板, keyed by id */
	private static Map<Integer, JsonValue> roleData = new TreeMap<Integer, JsonValue>();
	/** 坐骑模板, keyed by id */
	private static Map<Integer, JsonValue> mountData = new TreeMap<Integer, JsonValue>();

	private int id;
	private int lev;
	private int levelMax;
	private int advanceLv;
	/** 升级费用 */
	private int upCost;
	private MyConstant.Money upCostType;
	/** 购买费用 */
	private int buyCost;
	private MyConstant.Money buyCostType;
	/** 磁铁时间 */
	private float magnetTime;
	/** 飞币爆率 (百分比) */
	private int goldFrequently;
	/** 巨人时间 */
	private float powerTime;
	/** 扶梯时间 */
	private float escalatorTime;
	/** 冲刺时间 */
	private float rushTime;
	/** 金币加成 (随等级) */
	private int coinPercent;
	/** 表现分加成 (随等级) */
	private int scorePercent;
	/** 金币加成 (随进阶) */
	private int coinPercentEquip;
	/** 表现分加成 (随进阶) */
	private int scorePercentEquip;
	/** 进阶需求: advance[tier*2] 碎片, advance[tier*2+1] 金币 */
	private int[] advance;
	/** 各阶的技能 id */
	private int[][] skill;

	/**
	 * 加载角色或坐骑数据
	 * @param fileName data/ 下的文件名 (无扩展名)
	 * @param isRole true 为角色, false 为坐骑
	 */
	public static void loadRoleData(String fileName, boolean isRole) {
		String fullName = GRes.getDataPath(fileName + ".json");
		JsonReader reader = new JsonReader();
		JsonValue array = reader.parse(GRes.readTextFile(fullName));
		Map<Integer, JsonValue> map = isRole ? roleData : mountData;
		for (int i = 0; i < array.size; i++) {
			JsonValue v = array.get(i);
			// A later entry with the same id replaces the earlier one. The map is never cleared
			// here, so loading a second file adds to the ids already held.
			map.put(v.getInt("id"), v);
		}
	}

	/**
	 * Builds the role or mount of that level and tier. Id -1 (no mount, no role) gives null.
	 */
	public static MyCharacter getCharacter(int id, int lev, int advanceLv, boolean isRole) {
		if (id == -1) {
			return null;
		}
		// An id that was never loaded leaves v null, and the next line throws
		// NullPointerException. Only -1 is turned away above.
		JsonValue v = (isRole ? roleData : mountData).get(id);
		MyCharacter c = new MyCharacter();
		c.id = id;
		c.lev = lev;
		c.advanceLv = advanceLv;
		c.levelMax = v.getInt("levelMax");
		int[] buy = v.get("buy").asIntArray();
		c.buyCost = buy[0];
		c.buyCostType = toMoney(buy[1]);
		int[] up = v.get("up").asIntArray();
		// Level 1 costs up[0]. For example, up [100, 50, 0] at level 3 costs 100 + 50 × 2 = 200
		// gold.
		c.upCost = up[0] + up[1] * (lev - 1);
		c.upCostType = toMoney(up[2]);
		// 属性 = 1级数值 + 每级增加 × (等级-1), kept to one decimal as the screen shows it
		float[] base = v.get("base").asFloatArray();
		float[] add = v.get("add").asFloatArray();
		float[] s = new float[base.length];
		for (int i = 0; i < s.length; i++) {
			// For example, base 5, add 0.25 and level 4 give 5.75. Times 10 that is 57.5, which
			// rounds to 58, so the value is 5.8. "add" needs at least as many entries as "base".
			s[i] = Math.round((base[i] + add[i] * (lev - 1)) * 10) / 10f;
		}
		c.magnetTime = s[0];
		// Rate and percent values are rounded again to whole numbers. A value of 12.5 becomes 13.
		c.goldFrequently = Math.round(s[1]);
		c.powerTime = s[2];
		c.escalatorTime = s[3];
		c.rushTime = s[4];
		c.coinPercent = Math.round(s[5]);
		c.scorePercent = Math.round(s[6]);
		// advanceLv must be a tier listed in "equip". Each pair puts the score bonus first and the
		// coin bonus second.
		int[] equip = v.get("equip").get(advanceLv).asIntArray();
		c.scorePercentEquip = equip[0];
		c.coinPercentEquip = equip[1];
		c.advance = v.get("advance").asIntArray();
		JsonValue sk = v.get("skill");
		c.skill = new int[sk.size][];
		for (int i = 0; i < sk.size; i++) {
			c.skill[i] = sk.get(i).asIntArray();
		}
		return c;
	}

	private static MyConstant.Money toMoney(int type) {
		// Any code other than 0, including negative ones, gives Diamond.
		return type == 0 ? MyConstant.Money.Gold : MyConstant.Money.Diamond;
	}

	/** The skills of the tier this character is at. */
	public int[] getSkill() {
		// advanceLv must be below the number of tiers in "skill", or this throws
		// ArrayIndexOutOfBoundsException.
		return skill[advanceLv];
	}

	public int getId() {
		return id;
	}

	public int getLev() {
		return lev;
	}

	public int getLevelMax() {
		return levelMax;
	}

	public int getAdvanceLv() {
		return advanceLv;
	}

	public int getUpCost() {
		return upCost;
	}

	public MyConstant.Money getUpCostType() {
		return upCostType;
	}

	public int getBuyCost() {
		return buyCost;
	}

	public MyConstant.Money getBuyCostType() {
		return buyCostType;
	}

	public float getMagnetTime() {
		return magnetTime;
	}

	public int getGoldFrequently() {
		return goldFrequently;
	}

	public float getPowerTime() {
		return powerTime;
	}

	public float getEscalatorTime() {
		return escalatorTime;
	}

	public float getRushTime() {
		return rushTime;
	}

	public int getCoinPercent() {
		return coinPercent;
	}

	public int getScorePercent() {
		return scorePercent;
	}

	public int getCoinPercentEquip() {
		return coinPercentEquip;
	}

	public int getScorePercentEquip() {
		return scorePercentEquip;
	}

	public int[] getAdvance() {
		return advance;
	}

	/**
	 * getSkill0..getSkill3 need at least four tiers in "skill".
	 */
	public int[] getSkill0() {
		return skill[0];
	}

	public int[] getSkill1() {
		return skill[1];
	}

	public int[] getSkill2() {
		return skill[2];
	}

	public int[] getSkill3() {
		return skill[3];
	}
}
