package com.sg.synefen.gameLogic.data;

/**
 * 游戏常量：运行状态、地图、模式、玩法、货币和界面的枚举
 */
public class MyConstant {

	/** 关卡运行状态 */
	public enum GamePlayStatus {
		ST_RUN,		//运行
		ST_PAUSE,	//暂停
		ST_WAIT,	//死亡后等待（复活或购买）
		ST_USEITEM,	//使用替身或死亡冲刺
		ST_OVER		//结束
	}

	/** 地图类型 */
	public enum MapType {
		ground,	//地面
		sky		//天空
	}

	/** 游戏模式 */
	public enum ModeType {
		GourdLegend,	//葫芦传说（关卡）
		endLess,		//无尽
		inferno,		//炼狱魔窟
		teach			//教学
	}

	/** 玩法 */
	public enum PlayMode {
		GeneralMode,		//普通关卡
		bossMode,			//Boss关卡
		AttackMode,			//攻击关卡
		EndlessBill,		//无尽话费
		EndlessBoss,		//无尽Boss
		EndlessRedPackets,	//无尽红包
		EndlessGlobalPK		//无尽全球PK
	}

	/** 货币种类 */
	public enum Money {
		/**
		 * Data files write 0 for Gold and any other number for Diamond. MyCharacter.toMoney and
		 * MyMedalData do the mapping, not the ordinal.
		 */
		Gold,	//金币
		Diamond	//钻石
	}

	/** 界面 */
	public enum MyInterface {
		MainInterface,		//主界面
		GeneralModeMap,		//关卡地图
		GeneralModeTarget,	//关卡目标
		GeneralModeReady,	//关卡准备
		EndLessReady,		//无尽准备
		InfernoMap,			//炼狱地图
		InfernoTask,		//炼狱任务
		roleSelection,		//角色
		MountSelection,		//坐骑
		PetSelection,		//神兽
		Treasure,			//百宝阁
		activityCenter		//活动中心
	}
}
