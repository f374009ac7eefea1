/*
 * Static helpers that compute results-screen values from shared game state: score, gold, task
 * goals and task completion, plus the icon file for each task type.
 */
package com.sg.synefen.gameLogic.playScene;

import com.sg.synefen.gameLogic.data.MyData;
import com.sg.synefen.gameLogic.data.MyGamePlayData;
import com.sg.synefen.gameLogic.data.MyJudgeTask;

/**
 * 获得结算界面到相关数据
 */
public class MySettlementData {

	/**
	 * The cast is applied before the distance term; for example, a score of 1000 with a 20% bonus
	 * gives 1200, and a distance of 50 adds 600, for 1800.
	 */
	public static int getScore() {
		return (int) (MyGamePlayData.score * (1 + MyData.playerAbility.getScoreBonus() / 100f))
				+ MyGamePlayData.distance * 12;
	}
	
	public static int getGold() {
		// getScore() / 100 is an integer division done first; for example, 1850 becomes 18, a 50%
		// bonus makes 27, and a gold multiple of 0 is treated as 1 by Math.max.
		return (int)(getScore() / 100 * (1 + MyData.playerAbility.getGoldBonus() / 100f) * Math.max(1, MyData.playerAbility.getGoldMultiple()));
	}
	
	public static int getGourdLegendTask1Goal() {
		return MyRank.generalModeTask.getLength() - 11;
	}
	
	public static int getGourdLegendTask2Goal() {
		return MyRankUI.goal1;
	}
	
	public static int getGourdLegendTask3Goal() {
		return MyRankUI.goal2;
	}
	
	public static boolean isGourdLegendTask1finish() {
		return MyGamePlayData.isRankOver;
	}
	
	public static boolean isGourdLegendTask2finish() {
		return MyRankUI.goal1 <= MyRankUI.finish1;
	}
	
	public static boolean isGourdLegendTask3finish() {
		// For jinBiShaoYu the task passes only while finish2 stays below goal2, while every other
		// type needs finish2 of at least goal2; with both at 10, jinBiShaoYu fails and the others
		// pass.
		if (MyRank.generalModeTask.getType() == MyJudgeTask.generalModeTaskType.jinBiShaoYu) {
			return MyRankUI.goal2 <= MyRankUI.finish2 ? false:true;
		} else {
			return MyRankUI.goal2 > MyRankUI.finish2 ? false:true;
		}
	}
	
	public static String getGeneralTaskimgName(MyJudgeTask.generalModeTaskType type) {
		String string = null;
		switch (type) {
		case jinBi:
			string = "settlement22.png";
			break;
		case hulu:
			string = "settlement15.png";
			break;
		case feiBi:
			string = "settlement64.png";
			break;
		case shaGuai:
			string = "settlement17.png";
			break;
		case bonus:
			string = "settlement29.png";
			break;
		case leiJiChongCi:
			string = "settlement30.png";
			break;
		case lanJieDaoDan:
			string = "settlement31.png";
			break;
		case zhuaBaoXiang:
			string = "settlement32.png";
			break;
		case huoDeDaoJu:
			string = "settlement33.png";
			break;
		case buYongZuoQiHeChongWu:
			string = "settlement34.png";
			break;
		case Boss:
			string = "settlement18.png";
			break;
		case jinBiShaoYu:
			string = "settlement65.png";
			break;
		default:
			break;
		}
		// Any type that matches no case returns null.
		return string;
	}
}
