/*
 * Static fields shared by screens and the running level: which mode, play mode and map are active,
 * the sprites and ids chosen for the current run, running counters, item timers, per-run flags and
 * a few app-wide switches. There are no instances or methods; any code reads and writes these
 * fields directly, so every reader sees the latest write. Defaults come from the field
 * initialisers when the class loads.
 */
package com.sg.synefen.gameLogic.data;

import com.badlogic.gdx.graphics.Color;
import com.sg.synefen.gameLogic.MyPetSprite;
import com.sg.synefen.gameLogic.MyRoleSprite;

/**
 * 游戏运行数据：各界面和关卡共用的运行时状态，不存档。
 * -1 表示"未选择"（人物、坐骑、宠物、愿望），MyGameOver.gameOverRecord 在每局结束时把本局数据复位。
 */
public class MyGamePlayData {

	// ---------------- 模式 ----------------
	/** 当前模式，局外为 null */
	public static MyConstant.ModeType modeType;
	/** 当前玩法，局外为 null */
	public static MyConstant.PlayMode playMode;
	/** 当前地图（地面/天空），局外为 null */
	public static MyConstant.MapType mapType;
	/** 关卡运行状态 */
	public static MyConstant.GamePlayStatus playStatus = MyConstant.GamePlayStatus.ST_RUN;
	/** 最近进入的界面 */
	public static MyConstant.MyInterface face;
	/** 葫芦传说关卡id（从1开始） */
	public static int generalModeRankID;
	/** 炼狱魔窟关卡id（从1开始） */
	public static int infernoRankID;
	/** 关卡是否降低了难度，下标为关卡id-1 */
	public static boolean[] isCunNanDu = new boolean[100];
	/** 炼狱关卡剧情是否已看过，下标为关卡序号 */
	public static boolean[] juqing = new boolean[100];

	// ---------------- 本局角色 ----------------
	public static MyRoleSprite role;
	/**
	 * The boss uses the same sprite type as the pet.
	 */
	public static MyPetSprite pet;
	public static MyPetSprite boss;
	/** 本局愿望 */
	public static MyOpenWish wish;
	/**
	 * The ids are bytes, so only values -128..127 fit; -1 is the unselected default.
	 */
	public static byte role_playId = -1;
	public static int role_playLv = -1;
	public static byte mount_playId = -1;
	public static int mount_playLv = -1;
	public static int pet_playId = -1;
	/** 替身接力的人物id */
	public static int relayTemp_role_Id = -1;
	/** 葫芦传说/无尽模式选择的愿望，-1 为没有 */
	public static byte gourdLegendWishId = -1;
	/**
	 * Kept apart from gourdLegendWishId, so each mode holds its own choice.
	 */
	public static byte endLessWishId = -1;

	// ---------------- 本局计数 ----------------
	public static int score;
	/**
	 * Measured in the same units as lastDistance, which marks where the previous map section
	 * ended.
	 */
	public static int distance;
	/** 上一段地图结束时的距离 */
	public static int lastDistance;
	/** 无尽模式能量（界面显示 power/8 %） */
	public static int power;
	/** 主线任务本局完成数 */
	public static int questFinishNum;
	/** 本局完成的星数（目标数） */
	public static byte finishNum;
	/** 话费卡数量 */
	public static int huaFeiKaNum;
	public static int baoXiangNum;
	public static int propsTalentNum;
	/** 复活次数 */
	public static int reBirth;
	public static int indexRankRun;
	/** 攻击关卡闪电计数 */
	public static int hitLightIndex;

	// ---------------- 道具时间（秒） ----------------
	public static float itemTime_rush;
	/**
	 * These timers are floats, so fractional seconds are kept.
	 */
	public static float itemTime_big;
	public static float itemTime_magnet;
	public static float itemTime_changeGold;
	public static float itemTime_escalator;
	public static float invincibleTime;
	/**
	 * The shield is a flag, not a timer like the fields above it.
	 */
	public static boolean item_isShield;

	// ---------------- 本局标记 ----------------
	/** 跑动中按键有效 */
	public static boolean go = true;
	/**
	 * Per-run flags; all start false.
	 */
	public static boolean slow;
	public static boolean isMoveScreen;
	public static boolean isDeathFlyTime;
	public static boolean isRankOver;
	public static boolean isBossBeKill;
	public static boolean appearBaoXiang;
	public static boolean changObjectType;
	public static boolean isReBegin;
	public static boolean iWantToStrong;
	public static boolean isUseCharacter_deathFly;
	public static boolean isUseCharacter_Realy;
	public static boolean isInfernoCostPass;
	public static boolean isChangRanking;
	/** 刚点亮新关卡 */
	public static boolean isRankJustOpen;

	// ---------------- 全局 ----------------
	/** 云参数：0 为普通礼包界面（家长版同样为0），1~3 为其它礼包界面 */
	public static int isCaseA = 0;
	/** 是否在关卡中 */
	public static boolean isPlay;
	/** 资源是否加载完（进入封面后） */
	public static boolean isFinishLoading;
	/** 是否第一次进入排行榜 */
	public static boolean isFirstRankList = true;
	/** 商城是否默认第三方支付 */
	public static boolean isOtherWayPay;
	/** CG 是否从主菜单播放（播完回主菜单） */
	public static boolean isCgFromMean;
	/** 弹窗蒙版颜色 */
	public static Color mengBanColor = new Color(0, 0, 0, 0.7f);
}
