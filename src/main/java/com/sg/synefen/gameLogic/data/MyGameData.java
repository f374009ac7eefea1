/*
 * Holds the player's persistent values in one object and turns them into a flat binary stream and
 * back through DataOutputStream and DataInputStream. write and read walk the fields in one fixed
 * sequence: primitives as fixed-size values, each array as an int length followed by its elements,
 * the pet list as a count followed by ids, and strings as modified UTF-8. The constructor keeps
 * the arrays and list it is given without copying them, and the getters return those same objects,
 * so screens edit saved state in place. read swaps in new arrays sized by the stream but refills
 * the pet list in place. The two sign-in fields start as "" and 0 and change only through
 * setSignIn or read.
 */
package com.sg.synefen.gameLogic.data;

import com.sg.synefen.core.util.GRecord;
import com.sg.synefen.gameLogic.scene.PkInformation;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * 玩家存档（记录 0）：体力、金币、钻石、设置、人物/坐骑/宠物、关卡进度、礼包和主线任务。
 * MyData.loadGameData 先用默认值构造，再由 GRecord.readRecord 覆盖；write 和 read 的字段顺序必须一致。
 * 数组由调用者直接修改（例如 getRankOpen()[id] = 1），修改后调用 GRecord.writeRecord(0, ...) 保存。
 */
public class MyGameData implements GRecord.RecordReader, GRecord.RecordWriter {

	/** 体力 */
	private int power;
	/** 体力恢复剩余秒数 */
	private int time;
	/** 钻石 */
	private int diamond;
	/** 金币 */
	private int gold;
	/** 无尽最远距离所用人物 */
	private int historyDistanceRoleId;
	/** 头像 */
	private int playerHeadId;

	// 设置
	private boolean music;
	private boolean sound;
	private boolean showButton;
	private boolean fluency;
	/** 操作方式：true 跳跃在右边 */
	private boolean operation;

	// 道具数量
	private int item_shield;
	private int item_openfly;
	private int item_deathFly;
	private int item_relay;

	// 人物
	private byte roleSelectId;
	/**
	 * Each of these arrays is saved with its own length prefix, so their sizes are whatever the
	 * constructor or the last read supplied; nothing here checks that role arrays share one
	 * length.
	 */
	private int[] roleLev;
	private boolean[] rolePurchased;
	private int[] roleAdvance;
	private int[] roleFrag;
	/** 拥有的宠物id */
	private ArrayList<Integer> petHave;
	/** -1 为未携带 */
	private byte mountSelectId;
	/** -1 为未携带 */
	private byte petSelectId;
	private int[] mountLev;
	private boolean[] mountPurchased;
	/** 上次存档时间 "yyyy-MM-dd HH:mm:ss" */
	private String lastTime;

	/** 活跃度礼包数 */
	private int giftNum;
	/** 是否播放过开场CG */
	private boolean playCg;

	// 葫芦传说关卡（下标为关卡id-1，rankOpen 下标为关卡id）
	private int[] rankStar;
	private int[] rankOpen;
	private int[] rankScore;
	/** 大地图区域是否开启 */
	private int[] bigRankOpen;

	private String playerName;

	private boolean VIP;
	/** 活跃度 */
	private int activeValue;
	/** Boss模式入场券 */
	private int bossTicket;

	// 礼包
	private boolean getVipLibao;
	private boolean getXSlibao;
	private boolean getTYlibao;

	// 主线任务
	private int mainQusetId;
	private int mainQusetFinishNum;

	/** 转盘Boss球数 */
	private int bossEndLessBallNum;
	/** 全球PK我的距离 */
	private int myPwsDistance;

	// 炼狱魔窟（下标为关卡序号）
	private int[] infernoStar;
	private int[] infernoOpen;
	private int[] infernoScore;
	private boolean[] infernoBXopen;
	private int[] bigInfernoOpen;

	// 每日签到：上次签到的日期 "yyyy-MM-dd" 和下次签到是第几天（MyMainMenu.whatDay）
	private String signInDate = "";
	private int signInDay;

	/**
	 * 参数顺序与 MyData.loadGameData 一致。名为 unused 的参数属于本版本没有的功能
	 * （PK房间、充值界面状态、竞技场、1v1、主题等），没有调用者读取，不保存。
	 */
	public MyGameData(int power, int time, int diamond, int gold, int historyDistanceRoleId, int playerHeadId,
			boolean music, boolean sound, boolean showButton, boolean fluency, boolean operation,
			int item_shield, int item_openfly, int item_deathFly, int item_relay, int roleSelectId,
			int[] roleLev, boolean[] rolePurchased, int[] roleAdvance, int[] roleFrag, ArrayList<Integer> petHave,
			int mountSelectId, int petSelectId, int[] mountLev, boolean[] mountPurchased, String lastTime,
			int giftNum, boolean playCg, int unused29, int unused30, int unused31,
			int[] rankStar, int[] rankOpen, int[] rankScore, int[] bigRankOpen,
			boolean unused36, String playerName, int unused38, int unused39, int unused40,
			boolean VIP, int activeValue, int bossTicket, ArrayList<PkInformation> unused44,
			boolean getVipLibao, boolean getXSlibao, boolean getTYlibao, int mainQusetId,
			int mainQusetFinishNum, int bossEndLessBallNum, int myPwsDistance, int unused52,
			boolean unused53, boolean unused54, int unused55, int unused56, int unused57, int unused58,
			int unused59, int unused60, boolean unused61,
			int[] infernoStar, int[] infernoOpen, int[] infernoScore,
			boolean unused65, boolean unused66, boolean[] infernoBXopen, int[] bigInfernoOpen) {
		// Arrays and the pet list are stored by reference, so the caller's objects become this
		// save's live state; signInDate and signInDay are not parameters and keep their field
		// initialisers, "" and 0.
		this.power = power;
		this.time = time;
		this.diamond = diamond;
		this.gold = gold;
		this.historyDistanceRoleId = historyDistanceRoleId;
		this.playerHeadId = playerHeadId;
		this.music = music;
		this.sound = sound;
		this.showButton = showButton;
		this.fluency = fluency;
		this.operation = operation;
		this.item_shield = item_shield;
		this.item_openfly = item_openfly;
		this.item_deathFly = item_deathFly;
		this.item_relay = item_relay;
		// The narrowing cast keeps only the low 8 bits: -1 stays -1, but an id above 127 wraps,
		// e.g. 200 becomes -56, and would be saved as that byte.
		this.roleSelectId = (byte) roleSelectId;
		this.roleLev = roleLev;
		this.rolePurchased = rolePurchased;
		this.roleAdvance = roleAdvance;
		this.roleFrag = roleFrag;
		this.petHave = petHave;
		this.mountSelectId = (byte) mountSelectId;
		this.petSelectId = (byte) petSelectId;
		this.mountLev = mountLev;
		this.mountPurchased = mountPurchased;
		this.lastTime = lastTime;
		this.giftNum = giftNum;
		this.playCg = playCg;
		this.rankStar = rankStar;
		this.rankOpen = rankOpen;
		this.rankScore = rankScore;
		this.bigRankOpen = bigRankOpen;
		this.playerName = playerName;
		this.VIP = VIP;
		this.activeValue = activeValue;
		this.bossTicket = bossTicket;
		this.getVipLibao = getVipLibao;
		this.getXSlibao = getXSlibao;
		this.getTYlibao = getTYlibao;
		this.mainQusetId = mainQusetId;
		this.mainQusetFinishNum = mainQusetFinishNum;
		this.bossEndLessBallNum = bossEndLessBallNum;
		this.myPwsDistance = myPwsDistance;
		this.infernoStar = infernoStar;
		this.infernoOpen = infernoOpen;
		this.infernoScore = infernoScore;
		this.infernoBXopen = infernoBXopen;
		this.bigInfernoOpen = bigInfernoOpen;
	}

	/**
	 * Byte layout: writeInt is 4 bytes big-endian, writeBoolean and writeByte 1 byte each, and
	 * writeUTF a 2-byte length plus modified UTF-8; e.g. roleLev {1, 3} becomes 12 bytes holding
	 * 2, 1, 3.
	 */
	@Override
	public void write(DataOutputStream dos) throws IOException {
		// 顺序必须与 read 一致
		dos.writeInt(power);
		dos.writeInt(time);
		dos.writeInt(diamond);
		dos.writeInt(gold);
		dos.writeInt(historyDistanceRoleId);
		dos.writeInt(playerHeadId);
		dos.writeBoolean(music);
		dos.writeBoolean(sound);
		dos.writeBoolean(showButton);
		dos.writeBoolean(fluency);
		dos.writeBoolean(operation);
		dos.writeInt(item_shield);
		dos.writeInt(item_openfly);
		dos.writeInt(item_deathFly);
		dos.writeInt(item_relay);
		dos.writeByte(roleSelectId);
		writeInts(dos, roleLev);
		writeBooleans(dos, rolePurchased);
		writeInts(dos, roleAdvance);
		writeInts(dos, roleFrag);
		// Same layout as writeInts (count, then one int per id) so read can mirror it with a plain
		// loop; each Integer is unboxed as it is written.
		dos.writeInt(petHave.size());
		for (int i = 0; i < petHave.size(); i++) {
			dos.writeInt(petHave.get(i));
		}
		dos.writeByte(mountSelectId);
		dos.writeByte(petSelectId);
		writeInts(dos, mountLev);
		writeBooleans(dos, mountPurchased);
		// DataOutputStream.writeUTF throws NullPointerException on a null string, so lastTime and
		// playerName must hold a value before the first save.
		dos.writeUTF(lastTime);
		dos.writeInt(giftNum);
		dos.writeBoolean(playCg);
		writeInts(dos, rankStar);
		writeInts(dos, rankOpen);
		writeInts(dos, rankScore);
		writeInts(dos, bigRankOpen);
		dos.writeUTF(playerName);
		dos.writeBoolean(VIP);
		dos.writeInt(activeValue);
		dos.writeInt(bossTicket);
		dos.writeBoolean(getVipLibao);
		dos.writeBoolean(getXSlibao);
		dos.writeBoolean(getTYlibao);
		dos.writeInt(mainQusetId);
		dos.writeInt(mainQusetFinishNum);
		dos.writeInt(bossEndLessBallNum);
		dos.writeInt(myPwsDistance);
		writeInts(dos, infernoStar);
		writeInts(dos, infernoOpen);
		writeInts(dos, infernoScore);
		writeBooleans(dos, infernoBXopen);
		writeInts(dos, bigInfernoOpen);
		// Sign-in data comes last in the stream; a freshly constructed object writes "" and 0
		// here.
		dos.writeUTF(signInDate);
		dos.writeInt(signInDay);
	}

	@Override
	public void read(DataInputStream dis) throws IOException {
		power = dis.readInt();
		time = dis.readInt();
		diamond = dis.readInt();
		gold = dis.readInt();
		historyDistanceRoleId = dis.readInt();
		playerHeadId = dis.readInt();
		music = dis.readBoolean();
		sound = dis.readBoolean();
		showButton = dis.readBoolean();
		fluency = dis.readBoolean();
		operation = dis.readBoolean();
		item_shield = dis.readInt();
		item_openfly = dis.readInt();
		item_deathFly = dis.readInt();
		item_relay = dis.readInt();
		roleSelectId = dis.readByte();
		roleLev = readInts(dis);
		rolePurchased = readBooleans(dis);
		roleAdvance = readInts(dis);
		roleFrag = readInts(dis);
		// 宠物列表保留同一个对象，界面可能持有它的引用
		petHave.clear();
		// The count written by write decides how many ids follow; 0 leaves the list empty.
		int petNum = dis.readInt();
		for (int i = 0; i < petNum; i++) {
			petHave.add(dis.readInt());
		}
		mountSelectId = dis.readByte();
		petSelectId = dis.readByte();
		mountLev = readInts(dis);
		mountPurchased = readBooleans(dis);
		lastTime = dis.readUTF();
		giftNum = dis.readInt();
		playCg = dis.readBoolean();
		rankStar = readInts(dis);
		rankOpen = readInts(dis);
		rankScore = readInts(dis);
		bigRankOpen = readInts(dis);
		playerName = dis.readUTF();
		VIP = dis.readBoolean();
		activeValue = dis.readInt();
		bossTicket = dis.readInt();
		getVipLibao = dis.readBoolean();
		getXSlibao = dis.readBoolean();
		getTYlibao = dis.readBoolean();
		mainQusetId = dis.readInt();
		mainQusetFinishNum = dis.readInt();
		bossEndLessBallNum = dis.readInt();
		myPwsDistance = dis.readInt();
		infernoStar = readInts(dis);
		infernoOpen = readInts(dis);
		infernoScore = readInts(dis);
		infernoBXopen = readBooleans(dis);
		bigInfernoOpen = readInts(dis);
		// A stream that ends before these two values makes readUTF or readInt throw EOFException,
		// leaving the fields read so far already replaced.
		signInDate = dis.readUTF();
		signInDay = dis.readInt();
	}

	/** 数组先写长度 */
	private static void writeInts(DataOutputStream dos, int[] array) throws IOException {
		// The length goes first so readInts knows how many ints follow; an empty array writes only
		// the 4-byte count 0.
		dos.writeInt(array.length);
		for (int i = 0; i < array.length; i++) {
			dos.writeInt(array[i]);
		}
	}

	private static void writeBooleans(DataOutputStream dos, boolean[] array) throws IOException {
		dos.writeInt(array.length);
		for (int i = 0; i < array.length; i++) {
			dos.writeBoolean(array[i]);
		}
	}

	private static int[] readInts(DataInputStream dis) throws IOException {
		// The array is sized from the stream: 0 gives an empty array, and a negative count makes
		// the allocation throw NegativeArraySizeException.
		int[] array = new int[dis.readInt()];
		for (int i = 0; i < array.length; i++) {
			array[i] = dis.readInt();
		}
		return array;
	}

	private static boolean[] readBooleans(DataInputStream dis) throws IOException {
		// Mirrors writeBooleans: one int count, then one byte per element.
		boolean[] array = new boolean[dis.readInt()];
		for (int i = 0; i < array.length; i++) {
			array[i] = dis.readBoolean();
		}
		return array;
	}

	public int getPower() {
		return power;
	}

	public void setPower(int power) {
		this.power = power;
	}

	public int getTime() {
		return time;
	}

	public void setTime(int time) {
		this.time = time;
	}

	public int getDiamond() {
		return diamond;
	}

	public void setDiamond(int diamond) {
		this.diamond = diamond;
	}

	public int getGold() {
		return gold;
	}

	/** 调用者在扣除前已检查金币是否足够 */
	public void addGold(int num) {
		// Takes a signed amount, so a negative num deducts; the sum is not clamped.
		gold += num;
	}

	public int getHistoryDistanceRoleId() {
		return historyDistanceRoleId;
	}

	public void setHistoryDistanceRoleId(int historyDistanceRoleId) {
		this.historyDistanceRoleId = historyDistanceRoleId;
	}

	public int getPlayerHeadId() {
		return playerHeadId;
	}

	public void setPlayerHeadId(int playerHeadId) {
		this.playerHeadId = playerHeadId;
	}

	public boolean isMusic() {
		return music;
	}

	public void setMusic(boolean music) {
		this.music = music;
	}

	public boolean isSound() {
		return sound;
	}

	public void setSound(boolean sound) {
		this.sound = sound;
	}

	public boolean isShowButton() {
		return showButton;
	}

	public void setShowButton(boolean showButton) {
		this.showButton = showButton;
	}

	public boolean isFluency() {
		return fluency;
	}

	public void setFluency(boolean fluency) {
		this.fluency = fluency;
	}

	public boolean isOperation() {
		return operation;
	}

	public void setOperation(boolean operation) {
		this.operation = operation;
	}

	public int getItem_shield() {
		return item_shield;
	}

	public void setItem_shield(int item_shield) {
		this.item_shield = item_shield;
	}

	public int getItem_openfly() {
		return item_openfly;
	}

	public void setItem_openfly(int item_openfly) {
		this.item_openfly = item_openfly;
	}

	public int getItem_deathFly() {
		return item_deathFly;
	}

	public void setItem_deathFly(int item_deathFly) {
		this.item_deathFly = item_deathFly;
	}

	public int getItem_relay() {
		return item_relay;
	}

	public void setItem_relay(int item_relay) {
		this.item_relay = item_relay;
	}

	/**
	 * Returned as the stored byte, so the unselected value -1 comes back as -1.
	 */
	public byte getRoleSelectId() {
		return roleSelectId;
	}

	public void setRoleSelectId(int roleSelectId) {
		this.roleSelectId = (byte) roleSelectId;
	}

	/**
	 * Returns the internal array itself; writing an element changes this object and is persisted
	 * on the next write.
	 */
	public int[] getRoleLev() {
		return roleLev;
	}

	public boolean[] getRolePurchased() {
		return rolePurchased;
	}

	public int[] getRoleAdvance() {
		return roleAdvance;
	}

	public int[] getRoleFrag() {
		return roleFrag;
	}

	/**
	 * The live list, the same object read refills, so a holder sees reloaded ids without fetching
	 * it again.
	 */
	public ArrayList<Integer> getPetHave() {
		return petHave;
	}

	public void addPet(int petId) {
		petHave.add(petId);
	}

	public byte getMountSelectId() {
		return mountSelectId;
	}

	public void setMountSelectId(int mountSelectId) {
		this.mountSelectId = (byte) mountSelectId;
	}

	/**
	 * The byte widens to int with sign extension, so -1 (no pet) stays -1.
	 */
	public int getPetSelectId() {
		return petSelectId;
	}

	public void setPetSelectId(int petSelectId) {
		this.petSelectId = (byte) petSelectId;
	}

	public int[] getMountLev() {
		return mountLev;
	}

	public boolean[] getMountPurchased() {
		return mountPurchased;
	}

	public String getLastTime() {
		return lastTime;
	}

	public void setLastTime(String lastTime) {
		this.lastTime = lastTime;
	}

	public int getGiftNum() {
		return giftNum;
	}

	public void setGiftNum(int giftNum) {
		this.giftNum = giftNum;
	}

	public boolean isPlayCg() {
		return playCg;
	}

	public void setPlayCg(boolean playCg) {
		this.playCg = playCg;
	}

	public int[] getRankStar() {
		return rankStar;
	}

	public int[] getRankOpen() {
		return rankOpen;
	}

	public int[] getRankScore() {
		return rankScore;
	}

	public int[] getBigRankOpen() {
		return bigRankOpen;
	}

	public String getPlayerName() {
		return playerName;
	}

	public void setPlayerName(String playerName) {
		this.playerName = playerName;
	}

	public boolean isVIP() {
		return VIP;
	}

	/** 购买VIP特权成功后由支付结果设置 */
	public void setVIP(boolean VIP) {
		this.VIP = VIP;
	}

	public int getActiveValue() {
		return activeValue;
	}

	public void setActiveValue(int activeValue) {
		this.activeValue = activeValue;
	}

	public int getBossTicket() {
		return bossTicket;
	}

	public void setBossTicket(int bossTicket) {
		this.bossTicket = bossTicket;
	}

	public boolean isGetVipLibao() {
		return getVipLibao;
	}

	public void setGetVipLibao(boolean getVipLibao) {
		this.getVipLibao = getVipLibao;
	}

	public boolean isGetXSlibao() {
		return getXSlibao;
	}

	public void setGetXSlibao(boolean getXSlibao) {
		this.getXSlibao = getXSlibao;
	}

	public boolean isGetTYlibao() {
		return getTYlibao;
	}

	/** 购买体验礼包成功后由支付结果设置 */
	public void setGetTYlibao(boolean getTYlibao) {
		this.getTYlibao = getTYlibao;
	}

	public int getMainQusetId() {
		return mainQusetId;
	}

	public void setMainQusetId(int mainQusetId) {
		this.mainQusetId = mainQusetId;
	}

	public int getMainQusetFinishNum() {
		return mainQusetFinishNum;
	}

	public void setMainQusetFinishNum(int mainQusetFinishNum) {
		this.mainQusetFinishNum = mainQusetFinishNum;
	}

	public int getBossEndLessBallNum() {
		return bossEndLessBallNum;
	}

	public void setBossEndLessBallNum(int bossEndLessBallNum) {
		this.bossEndLessBallNum = bossEndLessBallNum;
	}

	/**
	 * No setter exists for this value; it changes only through the constructor or read.
	 */
	public int getMyPwsDistance() {
		return myPwsDistance;
	}

	public int[] getInfernoStar() {
		return infernoStar;
	}

	public int[] getInfernoOpen() {
		return infernoOpen;
	}

	public int[] getInfernoScore() {
		return infernoScore;
	}

	public boolean[] getInfernoBXopen() {
		return infernoBXopen;
	}

	public int[] getBigInfernoOpen() {
		return bigInfernoOpen;
	}

	public String getSignInDate() {
		return signInDate;
	}

	public int getSignInDay() {
		return signInDay;
	}

	/**
	 * The only setter for the sign-in pair, so the date and the day index are always replaced
	 * together.
	 */
	public void setSignIn(String date, int day) {
		signInDate = date;
		signInDay = day;
	}
}
