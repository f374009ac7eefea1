package com.sg.synefen.gameLogic.data;

/**
 * 主线任务: one quest of data/mainQuest.json. The quest asks for progress of a type (see
 * MyMainQuestGroup.mainQuestTypeMap and MyGameOver) up to the target, and pays gold plus a second
 * reward (1 钻石, 2 灵魂燃烧, 3 防护盾, 4 能量, 5 生命接力).
 */
public class MyMainQuest {

	private int id;
	/** 任务类型 */
	private int type;
	/** 目标数值 (类型1为关卡序号) */
	private int target;
	/** 任务描述 */
	private String info;
	/** 奖励金币 */
	private int goldNum;
	/** 第二个奖励的类型 */
	private int rewardsType;
	/** 第二个奖励的数量 */
	private int rewardsNum;

	/**
	 * Values are stored as given and not range-checked. A rewardsType outside 1..5 is not rejected
	 * here.
	 */
	public MyMainQuest(int id, int type, int target, String info, int goldNum, int rewardsType, int rewardsNum) {
		this.id = id;
		this.type = type;
		this.target = target;
		this.info = info;
		this.goldNum = goldNum;
		this.rewardsType = rewardsType;
		this.rewardsNum = rewardsNum;
	}

	public int getType() {
		return type;
	}

	public int getTarget() {
		return target;
	}

	public String getInfo() {
		return info;
	}

	public int getGoldNum() {
		return goldNum;
	}

	public int getRewardsType() {
		return rewardsType;
	}

	public int getRewardsNum() {
		return rewardsNum;
	}
}
