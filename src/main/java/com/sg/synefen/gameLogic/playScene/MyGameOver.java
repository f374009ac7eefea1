/*
 * Writes a finished run into saved data, then resets the per-run state. gameOverRecord first
 * updates main-quest progress and the score medal. Then, by mode, it unlocks ranks, keeps best
 * scores and stars, saves endless records and adds gold. Unless the run is being restarted, it
 * clears the chosen mode, map and wish. Finally it totals rank scores into the playmaker medal and
 * resets the run fields. The helpers read distance, finishNum, questFinishNum, isBossBeKill and
 * judgeTask, so they must run before the closing resets wipe those values.
 */
package com.sg.synefen.gameLogic.playScene;

import com.sg.synefen.gameLogic.data.MyConstant;
import com.sg.synefen.gameLogic.data.MyData;
import com.sg.synefen.gameLogic.data.MyGamePlayData;
import com.sg.synefen.gameLogic.data.MyJudgeTask;
import com.sg.synefen.gameLogic.data.MyMainQuest;

public class MyGameOver {

	// 失败后数据记录
	public static void gameOverRecord() {

		mainQuestTypeRank();

		MyData.medalData.saveMedalData(3, MyGamePlayData.score);

		switch (MyGamePlayData.modeType) {
		// Rank unlock and best score and stars come first. Gold is added only when the rank was
		// completed.
		case GourdLegend:
			openGourdRank();

			if (!MyGamePlayData.isReBegin)
				MyGamePlayData.gourdLegendWishId = -1;
			if (MyGamePlayData.isRankOver) {

				MyData.gameData.addGold(MySettlementData.getGold());
			}

			switch (MyGamePlayData.playMode) {
			default:
				break;
			}
			break;
		case endLess:
			if (!MyGamePlayData.isReBegin)
				MyGamePlayData.endLessWishId = -1;

			// Saves only new records, each compared with the saved maximum. A new distance record
			// also stores the role that set it. Gold is always added.
			if (MyData.medalData.getMaxDistance() < MyGamePlayData.distance) {
				MyData.medalData.saveMedalData(5, MyGamePlayData.distance);
				MyData.gameData.setHistoryDistanceRoleId(MyGamePlayData.role_playId);
			}
			if (MyData.medalData.getMaxScore() < MySettlementData.getScore()) {
				MyData.medalData.saveMedalData(6, MySettlementData.getScore());
			}
			MyData.gameData.addGold(MySettlementData.getGold());

			switch (MyGamePlayData.playMode) {
			default:
				break;
			}
			break;
		case inferno:
			openInfernoRank();

			switch (MyGamePlayData.playMode) {
			default:
				break;
			}
			break;
		default:
			break;
		}

		// isReBegin keeps the current selection so a restart replays it, and isChangRanking
		// additionally keeps modeType.
		if (!MyGamePlayData.isReBegin) {
			MyGamePlayData.playMode = null;
			if (!MyGamePlayData.isChangRanking)
				MyGamePlayData.modeType = null;
			MyGamePlayData.mapType = null;
		}

		// Sums saved rank scores up to the first zero and ignores everything after it. For
		// example, [120, 80, 0, 50] gives 200.
		int score = 0;
		for (int i = 0; i < MyData.gameData.getRankScore().length; i++) {
			if (MyData.gameData.getRankScore()[i] == 0)
				break;
			score += MyData.gameData.getRankScore()[i];
		}
		MyData.medalData.setPlaymaker(score);

		MyGamePlayData.wish = null;
		MyGamePlayData.huaFeiKaNum = 0;
		MyGamePlayData.isBossBeKill = false;
		MyGamePlayData.changObjectType = false;
		MyGamePlayData.propsTalentNum = 0;
		MyGamePlayData.isRankOver = false;
		MyGamePlayData.appearBaoXiang = false;
		MyGamePlayData.isDeathFlyTime = false;
		MyGamePlayData.baoXiangNum = 0;
		MyGamePlayData.reBirth = 0;
		MyGamePlayData.indexRankRun = 0;
		MyGamePlayData.distance = 0;
		MyGamePlayData.power = 0;
		MyGamePlayData.score = 0;
		MyGamePlayData.lastDistance = 0;
		MyGamePlayData.isMoveScreen = false;
		MyGamePlayData.iWantToStrong = false;
		MyGamePlayData.isUseCharacter_deathFly = false;
		MyGamePlayData.isUseCharacter_Realy = false;
		MyGamePlayData.finishNum = 0;
		MyRank.judgeTask = null;
		MyGamePlayData.role_playId = -1;
		MyGamePlayData.mount_playId = -1;
		MyGamePlayData.role_playLv = -1;
		MyGamePlayData.mount_playLv = -1;
		MyGamePlayData.pet_playId = -1;
		MyGamePlayData.relayTemp_role_Id = -1;
		MyGamePlayData.isInfernoCostPass = false;
	}

	// 葫芦传说关卡结束后调用
	private static void openGourdRank() {

		// Open flags are indexed by rank id, while scores and stars use rank id - 1. Clearing rank
		// 3 sets rankOpen[3] and writes rankScore[2] and rankStar[2]. isRankJustOpen marks a flag
		// that was still 0, and score and stars only rise.
		if (MyGamePlayData.isRankOver) {

			if (MyData.gameData.getRankOpen()[MyGamePlayData.generalModeRankID] == 0)
				MyGamePlayData.isRankJustOpen = true;// 是否刚点亮

			MyData.gameData.getRankOpen()[MyGamePlayData.generalModeRankID] = 1;
			if (MyData.gameData.getRankScore()[MyGamePlayData.generalModeRankID - 1] < MySettlementData.getScore()) {
				MyData.gameData.getRankScore()[MyGamePlayData.generalModeRankID - 1] = MySettlementData.getScore();
			}

			MyData.gameData.getRankStar()[MyGamePlayData.generalModeRankID - 1] = Math.max(MyGamePlayData.finishNum,
					MyData.gameData.getRankStar()[MyGamePlayData.generalModeRankID - 1]); // 更新星级
			// 成就
			MyData.medalData.saveMedalData(27, 1);
		}
	}

	// 炼狱
	private static void openInfernoRank() {
		// Same scheme for inferno ranks, using infernoRankID and medal 29.
		if (MyGamePlayData.isRankOver) {

			if (MyData.gameData.getInfernoOpen()[MyGamePlayData.infernoRankID] == 0)
				MyGamePlayData.isRankJustOpen = true;// 是否刚点亮

			MyData.gameData.getInfernoOpen()[MyGamePlayData.infernoRankID] = 1;
			if (MyData.gameData.getInfernoScore()[MyGamePlayData.infernoRankID - 1] < MySettlementData.getScore()) {
				MyData.gameData.getInfernoScore()[MyGamePlayData.infernoRankID - 1] = MySettlementData.getScore();
			}

			MyData.gameData.getInfernoStar()[MyGamePlayData.infernoRankID - 1] = Math.max(MyGamePlayData.finishNum,
					MyData.gameData.getInfernoStar()[MyGamePlayData.infernoRankID - 1]); // 更新星级

			MyData.medalData.saveMedalData(29, 1);
		}
	}

	// 主线任务的完成种类
	private static void mainQuestTypeRank() {
		// Starts from the current main quest's saved progress. Each quest type decides how this
		// run changes it, and the value is written back at the end. Types not listed keep the
		// saved value.
		MyMainQuest mainQuestTemp = MyData.MainQuestData.get(MyData.gameData.getMainQusetId());
		int mainQusetFinishNum = MyData.gameData.getMainQusetFinishNum();

		switch (mainQuestTemp.getType()) {
		case 2:
			// Keeps the larger value: saved 5 with questFinishNum 8 gives 8, while questFinishNum
			// 3 leaves 5. Types 4, 10, 14, 16, 17, 21, 22 and 24 follow the same rule.
			if (MyGamePlayData.questFinishNum > mainQusetFinishNum) {
				mainQusetFinishNum = MyGamePlayData.questFinishNum;
			}
			break;
		case 4:
			if (MyGamePlayData.questFinishNum > mainQusetFinishNum) {
				mainQusetFinishNum = MyGamePlayData.questFinishNum;
			}
			break;
		case 7:
			if (MyGamePlayData.modeType == MyConstant.ModeType.GourdLegend) {
				if (MyGamePlayData.distance > mainQusetFinishNum) {
					mainQusetFinishNum = MyGamePlayData.distance;
				}
			}
			break;
		case 8:
			if (MyGamePlayData.modeType == MyConstant.ModeType.endLess) {
				if (MyGamePlayData.distance > mainQusetFinishNum) {
					mainQusetFinishNum = MyGamePlayData.distance;
				}
			}
			break;
		case 10:
			if (MyGamePlayData.questFinishNum > mainQusetFinishNum) {
				mainQusetFinishNum = MyGamePlayData.questFinishNum;
			}
			break;
		case 12:
			if (MyGamePlayData.playMode == MyConstant.PlayMode.EndlessBill || MyGamePlayData.playMode == MyConstant.PlayMode.EndlessBoss
					|| MyGamePlayData.playMode == MyConstant.PlayMode.EndlessRedPackets)
				mainQusetFinishNum = 1;
			break;
		case 13:
			// Counts runs, adding one per game over.
			mainQusetFinishNum++;
			break;
		case 14:
			if (MyGamePlayData.questFinishNum > mainQusetFinishNum) {
				mainQusetFinishNum = MyGamePlayData.questFinishNum;
			}
			break;
		case 15:
			// Met only when a boss was killed in boss mode on the rank the quest targets.
			if (MyGamePlayData.playMode == MyConstant.PlayMode.bossMode && MyGamePlayData.isBossBeKill) {
				if (MyGamePlayData.generalModeRankID == mainQuestTemp.getTarget())
					mainQusetFinishNum = 1;
			}
			break;
		case 16:
			if (MyGamePlayData.questFinishNum > mainQusetFinishNum) {
				mainQusetFinishNum = MyGamePlayData.questFinishNum;
			}
			break;
		case 17:
			if (MyGamePlayData.questFinishNum > mainQusetFinishNum) {
				mainQusetFinishNum = MyGamePlayData.questFinishNum;
			}
			break;
		case 18:
			if (MyRank.judgeTask != null)
				mainQusetFinishNum = MyRank.judgeTask.getNum(MyJudgeTask.generalModeTaskType.zhuaBaoXiang);

			break;
		case 21:
			if (MyGamePlayData.questFinishNum > mainQusetFinishNum) {
				mainQusetFinishNum = MyGamePlayData.questFinishNum;
			}
			break;
		case 22:
			if (MyGamePlayData.questFinishNum > mainQusetFinishNum) {
				mainQusetFinishNum = MyGamePlayData.questFinishNum;
			}
			break;
		case 23:

			// Runs before openGourdRank, so it sees the stars saved before this run.
			if (MyData.gameData.getRankStar()[MyGamePlayData.generalModeRankID - 1] == 3) {
				mainQusetFinishNum = 1;
			} else {
				mainQusetFinishNum = 0;
			}

			break;
		case 24:
			if (MyGamePlayData.questFinishNum > mainQusetFinishNum) {
				mainQusetFinishNum = MyGamePlayData.questFinishNum;
			}
			break;
		}
		MyData.gameData.setMainQusetFinishNum(mainQusetFinishNum);

	}

}
