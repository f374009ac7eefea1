package com.sg.synefen.gameLogic.data;

/**
 * 角色能力: what the run can do, added up at the start of a run from the role (its level and
 * advance tier, with the skills of that tier), the mount (its level and skills), the pet and the
 * wish. MyRank builds it in initCharacter; the run classes read it.
 */
public class MyPlayerAbility {

	/** 金币加成 百分比 */
	private int coinPercent;
	/** 表现分加成 百分比 */
	private int scorePercent;
	/** 金币加成 (进阶) 百分比 */
	private int coinPercentEquip;
	/** 表现分加成 (进阶) 百分比 */
	private int scorePercentEquip;
	/** 磁铁时间 */
	private float magnetTime;
	/** 飞币爆率 百分比 */
	private float goldFrequently;
	/** 巨人时间 */
	private float powerTime;
	/** 冲刺时间 */
	private float rushTime;
	/** 扶梯时间 */
	private float escalatorTime;
	/** 可滑翔 */
	private boolean canGilde;
	/** 三段跳 */
	private boolean canJumpThice;
	/** 四段跳 */
	private boolean canJumpFour;
	/** 死亡复活 */
	private boolean reBrith;
	/** 点石成金 */
	private boolean changeGold;
	/** 快速进入奖励 (能量上限 600) */
	private boolean fastGoSky;
	/** 巨人加分 */
	private boolean giantPoints;
	/** 开局护盾 */
	private boolean openShield;
	/** 死亡冲刺 */
	private boolean deathFly;
	/** 援护 */
	private boolean helper;
	/** 冲刺加分 */
	private int rushAddNum;
	/** 开局冲刺距离 */
	private int openFlyLength;
	/** 拦截导弹加分 */
	private int interceptMissileNum;
	/** 自动清屏 间隔时间 */
	private float automaticScreen;
	/** 超级巨人 间隔时间 */
	private float timeSpaceBig;
	/** 蝎甲护盾 间隔时间 */
	private float armorShield;
	/** 魔力冲刺 间隔时间 */
	private float magicSprintNum;
	/** 百宝箱 间隔时间 */
	private float treasureBox;
	/** 玉如意 间隔时间 */
	private float jadeRuyi;
	/** 结算金币倍数 */
	private int goldMultiple;
	/** bonus倍数 */
	private int bounsMultiple;
	/** 踩怪倍数 */
	private int killEnemyMultiple;
	/** 飞币倍数 */
	private int flyCionMultiple;

	/**
	 * 初始化能力值
	 * @param role 角色 (必有)
	 * @param mount 坐骑, null 为不带坐骑
	 * @param pet 宠物, null 为不带宠物
	 */
	public void initPlayerAbility(MyCharacter role, MyCharacter mount, MyPet pet) {
		// Role first, then mount, through the same sum: flag and interval skills granted by both
		// are set once, but counted skills add twice (skill 6 on both gives interceptMissileNum
		// 200).
		addCharacter(role);
		if (mount != null) {
			addCharacter(mount);
		}
		if (pet != null) {
			coinPercent += pet.getCoinPercent();
			scorePercent += pet.getScorePercent();
			// The pet comes after role and mount, so skill 17 (which sets 2 outright) cannot lower
			// a larger pet value; a pet with 3 gives 3.
			flyCionMultiple = Math.max(flyCionMultiple, pet.getFlyCionMultiple());
			magnetTime += pet.getMagnetTime();
			powerTime += pet.getPowerTime();
			rushTime += pet.getRushTime();
			escalatorTime += pet.getEscalatorTime();
		}
	}

	private void addCharacter(MyCharacter c) {
		coinPercent += c.getCoinPercent();
		scorePercent += c.getScorePercent();
		coinPercentEquip += c.getCoinPercentEquip();
		scorePercentEquip += c.getScorePercentEquip();
		magnetTime += c.getMagnetTime();
		goldFrequently += c.getGoldFrequently();
		powerTime += c.getPowerTime();
		rushTime += c.getRushTime();
		escalatorTime += c.getEscalatorTime();
		// The skill array must not be null; an empty array adds nothing.
		int[] skills = c.getSkill();
		for (int i = 0; i < skills.length; i++) {
			addSkill(skills[i]);
		}
	}

	/**
	 * 技能效果, by roleSkill id. Ids 25 and up are the base skills every role has (run, double
	 * jump): they add nothing.
	 */
	private void addSkill(int skillId) {
		// Any id not listed here falls through and changes nothing.
		switch (skillId) {
		case 0:
			canGilde = true;
			break;
		case 1:
			canJumpThice = true;
			break;
		case 2:
			canJumpFour = true;
			break;
		case 3:
			reBrith = true;
			break;
		case 4:
			fastGoSky = true;
			break;
		case 5:
			giantPoints = true;
			break;
		case 6:
			// Counted skills add up, so each further source raises the value by the same step.
			interceptMissileNum += 100;
			break;
		case 7:
			rushAddNum += 200;
			break;
		case 8:
			// Interval skills set a fixed value, 0 when no source grants them; a second source
			// does not change it.
			armorShield = 20;
			break;
		case 9:
			jadeRuyi = 20;
			break;
		case 10:
			treasureBox = 20;
			break;
		case 11:
			magicSprintNum = 25;
			break;
		case 12:
			timeSpaceBig = 30;
			break;
		case 13:
			automaticScreen = 30;
			break;
		case 14:
			changeGold = true;
			break;
		case 15:
			// Multiples are set to 2 outright and stay 0 when not granted.
			bounsMultiple = 2;
			break;
		case 16:
			killEnemyMultiple = 2;
			break;
		case 17:
			flyCionMultiple = 2;
			break;
		case 18:
			openShield = true;
			break;
		case 19:
			helper = true;
			break;
		case 20:
			deathFly = true;
			break;
		case 21:
			goldMultiple = 2;
			break;
		}
	}

	/**
	 * 加成愿望: flags are joined, multiples and rates take the larger value, percents and times
	 * are added.
	 */
	public void addAttributes(MyOpenWish wish) {
		// The max keeps a wish multiple of 2 and a skill's 2 at 2 rather than 4. If this ran
		// before initPlayerAbility, skills 16, 17 and 21 would overwrite the wish value with 2.
		openShield |= wish.isOpenShield();
		helper |= wish.isHelper();
		deathFly |= wish.isDeathFly();
		changeGold |= wish.isChangeGold();
		goldMultiple = Math.max(goldMultiple, wish.getGoldMultiple());
		goldFrequently = Math.max(goldFrequently, wish.getGoldFrequently());
		killEnemyMultiple = Math.max(killEnemyMultiple, wish.getKillEnemyMultiple());
		flyCionMultiple = Math.max(flyCionMultiple, wish.getFlyCionMultiple());
		openFlyLength = Math.max(openFlyLength, wish.getOpenFlyLength());
		coinPercent += wish.getCoinPercent();
		scorePercent += wish.getScorePercent();
		magnetTime += wish.getMagnetTime();
		powerTime += wish.getPowerTime();
		rushTime += wish.getRushTime();
		escalatorTime += wish.getEscalatorTime();
	}

	/** 结算金币加成 百分比 */
	public int getGoldBonus() {
		// For example coinPercent 10 plus coinPercentEquip 15 gives 25.
		return coinPercent + coinPercentEquip;
	}

	/** 结算表现分加成 百分比 */
	public int getScoreBonus() {
		return scorePercent + scorePercentEquip;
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

	public int getMagnetTime() {
		// The float sum is cut to a whole number: 5.5 plus 2.0 gives 7.
		return (int) magnetTime;
	}

	public float getGoldFrequently() {
		return goldFrequently;
	}

	public int getPowerTime() {
		return (int) powerTime;
	}

	/**
	 * Rush time stays a float, unlike the magnet, giant and escalator times.
	 */
	public float getRushTime() {
		return rushTime;
	}

	public int getEscalatorTime() {
		return (int) escalatorTime;
	}

	public boolean isCanGilde() {
		return canGilde;
	}

	public boolean isCanJumpThice() {
		return canJumpThice;
	}

	public boolean isCanJumpFour() {
		return canJumpFour;
	}

	public boolean isReBrith() {
		return reBrith;
	}

	/**
	 * Only reBrith, deathFly, helper and openFlyLength have setters; the other fields change only
	 * through initPlayerAbility and addAttributes.
	 */
	public void setReBrith(boolean reBrith) {
		this.reBrith = reBrith;
	}

	public boolean isChangeGold() {
		return changeGold;
	}

	public boolean isFastGoSky() {
		return fastGoSky;
	}

	public boolean isGiantPoints() {
		return giantPoints;
	}

	public boolean isOpenShield() {
		return openShield;
	}

	public boolean isDeathFly() {
		return deathFly;
	}

	public void setDeathFly(boolean deathFly) {
		this.deathFly = deathFly;
	}

	public boolean isHelper() {
		return helper;
	}

	public void setHelper(boolean helper) {
		this.helper = helper;
	}

	public int getRushAddNum() {
		return rushAddNum;
	}

	public int getOpenFlyLength() {
		return openFlyLength;
	}

	public void setOpenFlyLength(int openFlyLength) {
		this.openFlyLength = openFlyLength;
	}

	public int getInterceptMissileNum() {
		return interceptMissileNum;
	}

	public float getAutomaticScreen() {
		return automaticScreen;
	}

	public float getTimeSpaceBig() {
		return timeSpaceBig;
	}

	public float getArmorShield() {
		return armorShield;
	}

	public float getMagicSprintNum() {
		return magicSprintNum;
	}

	public float getTreasureBox() {
		return treasureBox;
	}

	public float getJadeRuyi() {
		return jadeRuyi;
	}

	public int getGoldMultiple() {
		return goldMultiple;
	}

	public int getBounsMultiple() {
		return bounsMultiple;
	}

	public int getKillEnemyMultiple() {
		return killEnemyMultiple;
	}

	public int getFlyCionMultiple() {
		return flyCionMultiple;
	}
}
