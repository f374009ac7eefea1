/*
 * Keeps per-instance progress counters for two task families, inferno-mode and general-mode tasks,
 * with twelve slots in each. The exchange overloads turn a task type into a slot index from 0 to
 * 11. exchangeInferno and exchangeModeTask turn a byte back into a type. Callers record progress
 * through setNum, read it through getNum, and test it against a goal with isFinished. Each
 * instance starts with every counter at 0, and the two families never share slots.
 */
package com.sg.synefen.gameLogic.data;

public class MyJudgeTask {
	public enum infernoTaskType {
		/** 炼狱模式任务类型 */
		hulu, // 不分体葫芦+1
		tongbi, // 通避+1
		shaguai, // 杀怪+1
		boss,
		biaoxianfen, // 分数
		juli, // 距离
		great,
		duodaodan,
		chuanhuoquan,
		yinbi, // 吃一颗银币
		jinbi, // 吃一颗金币
		perfect
	}

	/**
	 * Gives each inferno type the slot index matching its position in the enum, from 0 to 11.
	 * Every inferno setNum, getNum and isFinished call indexes infernoTaskNum through this method.
	 * A new constant added without a case here would fall back to 0 and share hulu's slot.
	 */
	public static byte exchange(infernoTaskType type) {
		byte num = 0;
		switch (type) {
		case hulu:
			num = 0;
			break;
		case tongbi:
			num = 1;
			break;
		case shaguai:
			num = 2;
			break;
		case boss:
			num = 3;
			break;
		case biaoxianfen:
			num = 4;
			break;
		case juli:
			num = 5;
			break;
		case great:
			num = 6;
			break;
		case duodaodan:
			num = 7;
			break;
		case chuanhuoquan:
			num = 8;
			break;
		case yinbi:
			num = 9;
			break;
		case jinbi:
			num = 10;
			break;
		case perfect:
			num = 11;
			break;
		}
		return num;
	}

	/**
	 * Reverses exchange for inferno types, so 4 gives biaoxianfen. Any byte outside 0 to 11, such
	 * as -1 or 12, returns null, so callers must check the result before using it.
	 */
	public static infernoTaskType exchangeInferno(byte num) {
		infernoTaskType type = null;
		switch (num) {
		case 0:
			type = infernoTaskType.hulu;
			break;
		case 1:
			type = infernoTaskType.tongbi;
			break;
		case 2:
			type = infernoTaskType.shaguai;
			break;
		case 3:
			type = infernoTaskType.boss;
			break;
		case 4:
			type = infernoTaskType.biaoxianfen;
			break;
		case 5:
			type = infernoTaskType.juli;
			break;
		case 6:
			type = infernoTaskType.great;
			break;
		case 7:
			type = infernoTaskType.duodaodan;
			break;
		case 8:
			type = infernoTaskType.chuanhuoquan;
			break;
		case 9:
			type = infernoTaskType.yinbi;
			break;
		case 10:
			type = infernoTaskType.jinbi;
			break;
		case 11:
			type = infernoTaskType.perfect;
			break;
		}
		return type;
	}

	// 保存12项变化任务的数值
	private int infernoTaskNum[] = new int[infernoTaskType.values().length];

	/**
	 * Most inferno counters add num to the stored value, so two setNum(shaguai, 1) calls leave 2.
	 * The biaoxianfen and juli slots keep only the latest value: setNum(juli, 300) followed by
	 * setNum(juli, 250) leaves 250. A null task throws NullPointerException at the switch.
	 */
	public void setNum(infernoTaskType task, int num) {
		switch (task) {
		case hulu:
		case tongbi:
		case shaguai:
		case boss:
		case great:
		case duodaodan:
		case chuanhuoquan:
		case yinbi:
		case jinbi:
		case perfect:
			infernoTaskNum[exchange(task)] = infernoTaskNum[exchange(task)]
					+ num;
			break;

		case biaoxianfen:
		case juli:
			infernoTaskNum[exchange(task)] = num;
			break;
		}
	}

	/**
	 * Returns the raw slot value, or 0 if nothing has been recorded for that type on this
	 * instance.
	 */
	public int getNum(infernoTaskType task) {
		int num = 0;
		switch (task) {
		case hulu:
		case tongbi:
		case shaguai:
		case boss:
		case biaoxianfen:
		case juli:
		case great:
		case duodaodan:
		case chuanhuoquan:
		case yinbi:
		case jinbi:
		case perfect:
			num = infernoTaskNum[exchange(task)];
			break;
		}
		return num;
	}

	/**
	 * A task counts as finished once its slot reaches targetNum or goes above it. A target of 0 or
	 * less is therefore already met on a new instance.
	 */
	public boolean isFinished(infernoTaskType task, int targetNum) {
		boolean isFinished = false;
		switch (task) {
		case hulu:
		case tongbi:
		case shaguai:
		case boss:
		case biaoxianfen:
		case juli:
		case great:
		case duodaodan:
		case chuanhuoquan:
		case yinbi:
		case jinbi:
		case perfect:
			if (infernoTaskNum[exchange(task)] >= targetNum) {
				isFinished = true;
			}
			break;
		}
		return isFinished;
	}

	public enum generalModeTaskType {
		/** 普通模式任务类型 */
		jinBi, // 拥有xx枚金币
		hulu, // 不分体获得xx个葫芦
		feiBi, // 飞行距离xx
		shaGuai, // 杀怪xx
		bonus, // 获得xx成绩
		leiJiChongCi,
		lanJieDaoDan, // 拦截xx个导弹
		zhuaBaoXiang, // 抓住xx个宝箱
		huoDeDaoJu, // 获得xx个道具
		buYongZuoQiHeChongWu, // 不用座骑和宠物，选择不使用
		Boss, // 与BOSS对战
		jinBiShaoYu // 金币小于xx
	}

	/**
	 * jinBi gets no assignment and keeps the starting value 0. The general-mode setNum, getNum and
	 * isFinished write their indices out by hand instead of calling this method, so any change to
	 * the numbering here must be copied into all three.
	 */
	public static byte exchange(generalModeTaskType type) {
		byte num = 0;
		switch (type) {
		case jinBi:
			break;
		case hulu:
			num = 1;
			break;
		case feiBi:
			num = 2;
			break;
		case shaGuai:
			num = 3;
			break;
		case bonus:
			num = 4;
			break;
		case leiJiChongCi:
			num = 5;
			break;
		case lanJieDaoDan:
			num = 6;
			break;
		case zhuaBaoXiang:
			num = 7;
			break;
		case huoDeDaoJu:
			num = 8;
			break;
		case buYongZuoQiHeChongWu:
			num = 9;
			break;
		case Boss:
			num = 10;
			break;
		case jinBiShaoYu:
			num = 11;
			break;
		}
		return num;
	}

	/**
	 * Reverses the general-mode mapping. Bytes outside 0 to 11 return null.
	 */
	public static generalModeTaskType exchangeModeTask(byte num) {
		generalModeTaskType type = null;
		switch (num) {
		case 0:
			type = generalModeTaskType.jinBi;
			break;
		case 1:
			type = generalModeTaskType.hulu;
			break;
		case 2:
			type = generalModeTaskType.feiBi;
			break;
		case 3:
			type = generalModeTaskType.shaGuai;
			break;
		case 4:
			type = generalModeTaskType.bonus;
			break;
		case 5:
			type = generalModeTaskType.leiJiChongCi;
			break;
		case 6:
			type = generalModeTaskType.lanJieDaoDan;
			break;
		case 7:
			type = generalModeTaskType.zhuaBaoXiang;
			break;
		case 8:
			type = generalModeTaskType.huoDeDaoJu;
			break;
		case 9:
			type = generalModeTaskType.buYongZuoQiHeChongWu;
			break;
		case 10:
			type = generalModeTaskType.Boss;
			break;
		case 11:
			type = generalModeTaskType.jinBiShaoYu;
			break;
		}
		return type;
	}

	// 保存12项变化任务的数值
	private int generalModeTaskNum[] = new int[generalModeTaskType.values().length];

	/**
	 * leiJiChongCi overwrites its slot (5) with the latest value. Every other general-mode type
	 * adds num to its slot, so a negative num lowers the counter.
	 */
	public void setNum(generalModeTaskType task, int num) {
		switch (task) {
		case jinBi:
			generalModeTaskNum[0] = generalModeTaskNum[0] + num;
			break;
		case hulu:
			generalModeTaskNum[1] = generalModeTaskNum[1] + num;
			break;
		case feiBi:
			generalModeTaskNum[2] = generalModeTaskNum[2] + num;
			break;
		case shaGuai:
			generalModeTaskNum[3] = generalModeTaskNum[3] + num;
			break;
		case bonus:
			generalModeTaskNum[4] = generalModeTaskNum[4] + num;
			break;
		case leiJiChongCi:
			generalModeTaskNum[5] = num;
			break;
		case lanJieDaoDan:
			generalModeTaskNum[6] = generalModeTaskNum[6] + num;
			break;
		case zhuaBaoXiang:
			generalModeTaskNum[7] = generalModeTaskNum[7] + num;
			break;
		case huoDeDaoJu:
			generalModeTaskNum[8] = generalModeTaskNum[8] + num;
			break;
		case buYongZuoQiHeChongWu:
			generalModeTaskNum[9] = generalModeTaskNum[9] + num;
			break;
		case Boss:
			generalModeTaskNum[10] = generalModeTaskNum[10] + num;
			break;
		case jinBiShaoYu:
			generalModeTaskNum[11] = generalModeTaskNum[11] + num;
			break;
		}
	}

	/**
	 * Reads the fixed slot for each type. The indices must match the ones used in setNum.
	 */
	public int getNum(generalModeTaskType task) {
		int num = 0;
		switch (task) {
		case jinBi:
			num = generalModeTaskNum[0];
			break;
		case hulu:
			num = generalModeTaskNum[1];
			break;
		case feiBi:
			num = generalModeTaskNum[2];
			break;
		case shaGuai:
			num = generalModeTaskNum[3];
			break;
		case bonus:
			num = generalModeTaskNum[4];
			break;
		case leiJiChongCi:
			num = generalModeTaskNum[5];
			break;
		case lanJieDaoDan:
			num = generalModeTaskNum[6];
			break;
		case zhuaBaoXiang:
			num = generalModeTaskNum[7];
			break;
		case huoDeDaoJu:
			num = generalModeTaskNum[8];
			break;
		case buYongZuoQiHeChongWu:
			num = generalModeTaskNum[9];
			break;
		case Boss:
			num = generalModeTaskNum[10];
			break;
		case jinBiShaoYu:
			num = generalModeTaskNum[11];
			break;
		}
		return num;
	}

	/**
	 * Starts from true and switches to false when a counter falls short of its target. jinBiShaoYu
	 * works the other way round: with targetNum 100, a count of 99 is finished and a count of 100
	 * is not. The default branch runs only for a constant that has no case of its own.
	 */
	public boolean isFinished(generalModeTaskType task, int targetNum) {
		boolean isFinished = true;
		switch (task) {
		case jinBi:
			if (generalModeTaskNum[0] < targetNum) {
				isFinished = false;
			}
			break;
		case hulu:
			if (generalModeTaskNum[1] < targetNum) {
				isFinished = false;
			}
			break;
		case feiBi:
			if (generalModeTaskNum[2] < targetNum) {
				isFinished = false;
			}
			break;
		case shaGuai:
			if (generalModeTaskNum[3] < targetNum) {
				isFinished = false;
			}
			break;
		case bonus:
			if (generalModeTaskNum[4] < targetNum) {
				isFinished = false;
			}
			break;
		case leiJiChongCi:
			if (generalModeTaskNum[5] < targetNum) {
				isFinished = false;
			}
			break;
		case lanJieDaoDan:
			if (generalModeTaskNum[6] < targetNum) {
				isFinished = false;
			}
			break;
		case zhuaBaoXiang:
			if (generalModeTaskNum[7] < targetNum) {
				isFinished = false;
			}
			break;
		case huoDeDaoJu:
			if (generalModeTaskNum[8] < targetNum) {
				isFinished = false;
			}
			break;
		case buYongZuoQiHeChongWu:
			if (generalModeTaskNum[9] < targetNum) {
				isFinished = false;
			}
			break;
		case Boss:
			if (generalModeTaskNum[10] < targetNum) {
				isFinished = false;
			}
			break;
		case jinBiShaoYu:
			if (generalModeTaskNum[11] >= targetNum) {
				isFinished = false;
			}
			break;
		default:
			isFinished = false;
			break;
		}
		return isFinished;
	}
}
