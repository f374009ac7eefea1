/*
 * Holds run bonuses, with one getter and one setter per field and no logic of its own; each field
 * keeps Java's default (false, 0 or 0.0) until it is set.
 */
package com.sg.synefen.gameLogic.data;

/**
 * 加成属性: the bonuses a pet (MyPet) or a wish (MyOpenWish) brings to a run. MyPlayerAbility adds
 * them to the role's and mount's values when the run starts.
 */
public class MyAttributes {

	/** 开局护盾 */
	private boolean openShield;
	/** 援护(小天使) */
	private boolean helper;
	/** 死亡冲刺 */
	private boolean deathFly;
	/** 点石成金 */
	private boolean changeGold;
	/** 金币倍数 (结算) */
	private byte goldMultiple;
	/** 飞币爆率 (百分比) */
	private int goldFrequently;
	/** 踩怪积分倍数 */
	private byte killEnemyMultiple;
	/** 表现分加成 (百分比) */
	private short scorePercent;
	/** 金币加成 (百分比) */
	private short coinPercent;
	/** 开局冲刺距离 */
	private int openFlyLength;
	/** 飞币积分倍数 */
	private byte flyCionMultiple;
	/** 磁铁时间 */
	private float magnetTime;
	/** 巨人时间 */
	private float powerTime;
	/** 冲刺时间 */
	private float rushTime;
	/** 扶梯时间 */
	private float escalatorTime;

	public boolean isOpenShield() {
		return openShield;
	}

	public void setOpenShield(boolean openShield) {
		this.openShield = openShield;
	}

	public boolean isHelper() {
		return helper;
	}

	public void setHelper(boolean helper) {
		this.helper = helper;
	}

	public boolean isDeathFly() {
		return deathFly;
	}

	public void setDeathFly(boolean deathFly) {
		this.deathFly = deathFly;
	}

	public boolean isChangeGold() {
		return changeGold;
	}

	public void setChangeGold(boolean changeGold) {
		this.changeGold = changeGold;
	}

	public byte getGoldMultiple() {
		return goldMultiple;
	}

	/**
	 * A byte holds -128..127, so a value such as (byte) 200 arrives here as -56.
	 */
	public void setGoldMultiple(byte goldMultiple) {
		this.goldMultiple = goldMultiple;
	}

	public int getGoldFrequently() {
		return goldFrequently;
	}

	/**
	 * The percentage is stored without any range check, so values above 100 or below 0 are kept as
	 * given.
	 */
	public void setGoldFrequently(int goldFrequently) {
		this.goldFrequently = goldFrequently;
	}

	public byte getKillEnemyMultiple() {
		return killEnemyMultiple;
	}

	/**
	 * Like the gold multiple, this is a byte, so values above 127 cannot be represented.
	 */
	public void setKillEnemyMultiple(byte killEnemyMultiple) {
		this.killEnemyMultiple = killEnemyMultiple;
	}

	public short getScorePercent() {
		return scorePercent;
	}

	/**
	 * A short holds -32768..32767, and the percentage is stored as given, with no clamping.
	 */
	public void setScorePercent(short scorePercent) {
		this.scorePercent = scorePercent;
	}

	public short getCoinPercent() {
		return coinPercent;
	}

	/**
	 * Stored unchecked like scorePercent; callers decide how the percentage is applied.
	 */
	public void setCoinPercent(short coinPercent) {
		this.coinPercent = coinPercent;
	}

	public int getOpenFlyLength() {
		return openFlyLength;
	}

	/**
	 * The length is stored as an int with no check, so zero or negative values are kept too.
	 */
	public void setOpenFlyLength(int openFlyLength) {
		this.openFlyLength = openFlyLength;
	}

	public byte getFlyCionMultiple() {
		return flyCionMultiple;
	}

	/**
	 * A byte, so the multiple is limited to 127.
	 */
	public void setFlyCionMultiple(byte flyCionMultiple) {
		this.flyCionMultiple = flyCionMultiple;
	}

	public float getMagnetTime() {
		return magnetTime;
	}

	/**
	 * The four duration bonuses (magnet, power, rush and escalator) are floats stored exactly as
	 * given, with no clamping.
	 */
	public void setMagnetTime(float magnetTime) {
		this.magnetTime = magnetTime;
	}

	public float getPowerTime() {
		return powerTime;
	}

	public void setPowerTime(float powerTime) {
		this.powerTime = powerTime;
	}

	public float getRushTime() {
		return rushTime;
	}

	public void setRushTime(float rushTime) {
		this.rushTime = rushTime;
	}

	public float getEscalatorTime() {
		return escalatorTime;
	}

	public void setEscalatorTime(float escalatorTime) {
		this.escalatorTime = escalatorTime;
	}
}
