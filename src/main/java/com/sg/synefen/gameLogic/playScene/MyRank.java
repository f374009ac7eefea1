/*
 * Runs one play session of the runner game and acts as the hub that builds the scene, steps it
 * each frame and leaves it. init fills static scene state in a fixed order: task data and item
 * manager, then map, player settings, abilities, role, pet, boss, effect layers and UI. run then
 * drives a state machine on MyGamePlayData.playStatus: ST_RUN while playing, ST_WAIT when the role
 * dies, ST_USEITEM while revival items are offered, and ST_OVER for the delayed settlement. render
 * steps items only while running, and the key handlers turn keys into jumps, squats and glides.
 * The static purchase callbacks and reBirth are reached from other classes through the shared
 * static fields, and dispose frees the map, UI and item manager and restores menu music.
 */
package com.sg.synefen.gameLogic.playScene;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.sg.synefen.GMain;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.exSprite.particle.GParticleSprite;
import com.sg.synefen.core.util.GGroupEx;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.core.util.GTools;
import com.sg.synefen.core.util.StatisticsTotal;
import com.sg.synefen.gameLogic.GEffectGroup;
import com.sg.synefen.gameLogic.MyPetSprite;
import com.sg.synefen.gameLogic.MyRoleSprite;
import com.sg.synefen.gameLogic.assets.MyParticleTools;
import com.sg.synefen.gameLogic.assets.PAK_ASSETS;
import com.sg.synefen.gameLogic.data.MyCharacter;
import com.sg.synefen.gameLogic.data.MyConstant;
import com.sg.synefen.gameLogic.data.MyData;
import com.sg.synefen.gameLogic.data.MyGamePlayData;
import com.sg.synefen.gameLogic.data.MyJudgeTask;
import com.sg.synefen.gameLogic.data.MyLabelText;
import com.sg.synefen.gameLogic.data.MyOpenWish;
import com.sg.synefen.gameLogic.data.MyPet;
import com.sg.synefen.gameLogic.data.MyPlayerAbility;
import com.sg.synefen.gameLogic.scene.group.MyTeach;
import com.sg.synefen.gameLogic.scene.group.MyUItools;
import com.sg.synefen.gameLogic.scene2.MyMainMenu;
import com.tendcloud.tenddata.TDGAMission;

import java.util.HashMap;
import java.util.Map;

/**
 * Most fields are public static so the map, UI, item and panel classes can reach the live session;
 * dispose nulls only gameItem, rankUI and playMap, and the other fields keep their last values
 * into the next session.
 */
public class MyRank extends GScreen {

	public static MyRankMap playMap = null; // 游戏背景
	public static MyRankUI rankUI = null; // 游戏UI
	public static MyGameItem gameItem = null; // 游戏道具
	/**
	 * Set only when the mode is GourdLegend; in any other mode it keeps whatever an earlier
	 * session left.
	 */
	public static MyData.GeneralModeTask generalModeTask = null; // 关卡个数据
	/**
	 * Set only when the mode is inferno; initGameConfigure reads it in that mode, so initDataClass
	 * must run first.
	 */
	public static MyData.InfernoTask infernoTask = null; // 限时关卡个数数据
	/**
	 * Created fresh only in GourdLegend and inferno modes; init writes to it only in GourdLegend.
	 */
	public static MyJudgeTask judgeTask = null; // 判定任务

	/**
	 * The four purchase flags are read in the order fail, rush, restart, pause by both purchase
	 * callbacks, so only the first one set takes effect; both callbacks then clear all four.
	 */
	public static boolean isPause = false;// 是否购买  暂停  的 礼包
	public static boolean isFailLibao = false; // 是否购买 失败礼包
	public static boolean isRushLibao = false; // 是否购买 冲刺礼包
	public static boolean isReStartLibao = false; // 是否购买 复活礼包

	/**
	 * Assigned in run when settlement shows a fail panel; the purchase callbacks null-check it
	 * before removing or changing it.
	 */
	public static MyFail fail = null; // 失败面板
	
	/**
	 * Boss modes pick an entry with rankID / 5 - 1, so rank 5 gives index 0 and rank 30 gives
	 * index 5; only rank IDs from 5 to 34 map into these six entries.
	 */
	public static String[] bossName = { "wugong", "xiezidawang_b",
			"shejing_b", "hama", "yezhu", "xueguai" };

	@Override
	public void addBackListener() {
		// In teach mode the base back listener is never installed, so the tutorial cannot be left
		// that way.
		if (MyGamePlayData.modeType != MyConstant.ModeType.teach) {
			super.addBackListener();
		}
	}

	@Override
	public void pause() {
		if (MyGamePlayData.modeType != MyConstant.ModeType.teach) {
			// The pause panel is created only outside teach mode; its menu action routes through
			// toMean, which reads MyGamePause.tempMODE.
			new MyGamePause() {
				@Override
				public void toMean() {
					MyRank.this.toMean();
				}
			};
			// 屏幕切换暂停
			super.pause();
		}
	}

	/** 返回主菜单 */
	private void toMean() {
		// All four modes go to the main menu. tempMODE must be non-null here, since a switch on a
		// null enum throws NullPointerException; it is cleared afterwards so a stale mode is not
		// reused.
		switch (MyGamePause.tempMODE) {
		case GourdLegend:
			setScreen(new MyMainMenu());
			break;
		case endLess:
			setScreen(new MyMainMenu());
			break;
		case inferno:
			setScreen(new MyMainMenu());
			break;
		case teach:
			// 回主界面
			setScreen(new MyMainMenu());
			break;
		}
		MyGamePause.tempMODE = null;
	}

	@Override
	public void dispose() {
		// Assumes init has run so all three are non-null. gameItem is nulled so render's null
		// check stops item updates after the screen is gone.
		gameItem.free();
		gameItem = null;
		rankUI.free();
		rankUI = null;
		playMap.free();
		playMap = null;
		// 修改游戏状态为不跑
		MyGamePlayData.isPlay = false;
		// 初始化背景音乐
		GSound.initMusic("gamebg.mp3");
		GSound.playMusic();
		// 如果音乐是关的，将其暂停
		if (!MyData.gameData.isMusic()) {
			GSound.pauseMusic();
		}
		// Reset here and in init so the play-time counter never carries over between sessions.
		MyUItools.rolePlayTime = 0;
		if (MyLabelText.isJinLi) {
			// 上传到云
			GMain.payInter.updateScore();
		}
	}

	@Override
	public void init() {
		// Friend ranking is requested on entry and the score is uploaded in dispose, both only
		// when isJinLi is set.
		if (MyLabelText.isJinLi) {
			GMain.payInter.FriendsRank();
		}
		// Builds one statistics event from the current selections. A role ID outside 0 to 4 or a
		// mount ID outside -1 to 2 leaves its name null, and null is still put into the map.
		if (MyLabelText.isStatistical) {
			Map<String, Object> params = new HashMap<String, Object>();

			String roleName = null;
			// 记录选择的人物
			switch (MyData.gameData.getRoleSelectId()) {
			case 0:
				roleName = "大娃";
				break;
			case 1:
				roleName = "蝎子大王";
				break;
			case 2:
				roleName = "金蛇大王";
				break;
			case 3:
				roleName = "葫芦金刚";
				break;
			case 4:
				roleName = "蝴蝶小妖";
				break;
			default:
				break;
			}
			params.put("人物", roleName);

			String mountName = null;
			// 记录选择的坐骑
			switch (MyData.gameData.getMountSelectId()) {
			case -1:
				mountName = "未携带";
				break;
			case 0:
				mountName = "葫芦";
				break;
			case 1:
				mountName = "熊猫";
				break;
			case 2:
				mountName = "麒麟";
				break;
			default:
				break;
			}
			params.put("坐骑", mountName);

			// 记录选择的宠物
			params.put("宠物", MyData.gameData.getPetSelectId() == -1 ? "为携带"
					: "宠物id:" + MyData.gameData.getPetSelectId());

			// 添加统计信息
			StatisticsTotal.statistics(0, "人物坐骑宠物", params);
		}

		// Reset again for the same reason as in dispose.
		MyUItools.rolePlayTime = 0;
		// --------------------角色灵体层
		MyRankMap.group_move = new GEffectGroup();
		MyRankMap.group_particle1_Role = new GEffectGroup();
		MyRankMap.group_particle1_stop = new GEffectGroup();
		// The init steps that follow depend on one another: initDataClass sets infernoTask, which
		// initGameConfigure reads; initGameConfigure fills the role, mount and pet IDs, levels and
		// wish, which initCharacter, initRole, initPet and initBoss read.
		MyRankMap.group_mapUp = new GGroupEx();
		// 修改游戏状态为跑
		MyGamePlayData.isPlay = true;
		// 初始化重来
		MyGamePlayData.isReBegin = false;
		// 初始化数据类
		initDataClass();
		// 初始化游戏背景
		playMap = new MyRankMap();
		// 初始化游戏数据
		initGameConfigure();
		// 初始化角色属性
		initCharacter(MyGamePlayData.role_playId);
		// 初始化角色动画
		initRole();
		// 初始化宠物
		initPet();
		// 初始化boss
		initBoss();
		// --------------------添加角色特技特效层
		// 添加角色粒子
		GStage.addToLayer(GLayer.sprite, MyRankMap.group_particle1_Role);
		// 添加粒子
		GStage.addToLayer(GLayer.sprite, MyRankMap.group_move);
		// 添加临时粒子
		GStage.addToLayer(GLayer.sprite, MyRankMap.group_particle1_stop);
		// 添加远景层
		GStage.addToLayer(GLayer.sprite, MyRankMap.group_mapUp);
		// 初始化游戏控制界面
		rankUI = new MyRankUI() {
			// The UI's back-to-menu action shares the same toMean routing as the pause panel.
			@Override
			public void toMean() {
				MyRank.this.toMean();
			}
		};
		// 添加 角色额外加成图标
		rankUI.addRoleAddition();

		// wish is set by initGameConfigure only when a wish ID other than -1 was stored for
		// GourdLegend or endless mode.
		if (MyGamePlayData.wish != null) {
			// 添加道具面板
			rankUI.addItemTitle(0, null);
		}

		// The tutorial overlay offers two exits, retry and finish. Both record game over, resume
		// all UI actions and save medal entry 0; retry then builds a fresh MyRank, and finish goes
		// to the main menu.
		if (MyGamePlayData.modeType == MyConstant.ModeType.teach) {
			MyTeach teach = new MyTeach() {
				@Override
				public void agian() {
					// The fresh screen's init sets isReBegin back to false at its start.
					MyGamePlayData.isReBegin = true;
					// 记录关卡重新开始
					MyGameOver.gameOverRecord();
					MyUItools.setALLRun();
					MyData.medalData.saveMedalData(0, 1);
					MyRank.this.setScreen(new MyRank());
				}

				@Override
				public void finish() {
					MyGameOver.gameOverRecord();
					MyUItools.setALLRun();
					MyData.medalData.saveMedalData(0, 1);
					// 回到主界面
					MyRank.this.setScreen(new MyMainMenu());
				}
			};
			GStage.addToLayer(GLayer.ui, teach);
		}
		// 未携带坐骑和宠物
		if (MyGamePlayData.mount_playId == -1 && MyGamePlayData.pet_playId == -1) {
			// Running with neither mount nor pet counts toward that GourdLegend task. The
			// main-quest check just below applies in every mode.
			if (MyGamePlayData.modeType == MyConstant.ModeType.GourdLegend) {
				judgeTask.setNum(
						MyJudgeTask.generalModeTaskType.buYongZuoQiHeChongWu, 1);
			}
			
			// A main quest of type 4 counts a run without mount and pet; initPet counts type 2
			// when a pet is carried. The quest looked up for the current ID must exist, or get
			// returns null and the call fails.
			if(MyData.MainQuestData.get(MyData.gameData.getMainQusetId()).getType() == 4){
				MyGamePlayData.questFinishNum ++;
			}
		}
		
		// Item timers start before role skills are set up, and any opening rush comes after both.
		gameItem.runItemBegin();
		gameItem.initRoleSkill();
		
		// 有开局冲刺距离时直接冲刺
		if(MyData.playerAbility.getOpenFlyLength() > 0){
			// A positive opening-fly length starts the session with rush type 3.
			gameItem.eatItem_rush(3);
		}
	}

	
	/** 测试 */
	private void sys() {
		// Prints to standard output each ability value that is positive or true, skipping zero and
		// false ones.
		if (MyData.playerAbility.getCoinPercent() > 0) {
			System
					.out
					.println(MyData.playerAbility.getCoinPercent()
							+ " =====金币加成");
		}
		if (MyData.playerAbility.getScorePercent() > 0) {
			System
					.out.println(MyData.playerAbility.getScorePercent()
							+ " =====表现加成");
		}
		if (MyData.playerAbility.getMagnetTime() > 0) {
			System.out.println(MyData.playerAbility.getMagnetTime()
					+ " =====磁铁时间（吸金时间）");
		}
		if (MyData.playerAbility.getGoldFrequently() > 0) {
			System.out.println(MyData.playerAbility.getGoldFrequently()
					+ " =====飞币爆率（晶石爆率）");
		}
		if (MyData.playerAbility.getPowerTime() > 0) {
			System.out.println(MyData.playerAbility.getPowerTime()
					+ " =====巨人时间（暴走时间）");
		}
		if (MyData.playerAbility.getRushTime() > 0) {
			System.out.println(MyData.playerAbility.getRushTime() + "冲刺时间（飞行时间）");
		}
		if (MyData.playerAbility.getEscalatorTime() > 0) {
			System.out
					.println(MyData.playerAbility.getEscalatorTime() + " ===== 扶梯时间（踏板时间）");
		}
		if (MyData.playerAbility.isCanGilde()) {
			System.out.println(MyData.playerAbility.isCanGilde() + " ===== 可滑翔");

		}
		if (MyData.playerAbility.isCanJumpThice()) {
			System.out.println(MyData.playerAbility.isCanJumpThice() + " ===== 三段跳");

		}
		if (MyData.playerAbility.isCanJumpFour()) {
			System.out.println(MyData.playerAbility.isCanJumpFour() + "  =====四段跳");

		}
		if (MyData.playerAbility.isReBrith()) {
			System.out.println(MyData.playerAbility.isReBrith() + "  =====死亡复活");

		}
		if (MyData.playerAbility.isChangeGold()) {
			System.out.println(MyData.playerAbility.isChangeGold() + "  =====点石成金");

		}
		if (MyData.playerAbility.isFastGoSky()) {
			System.out.println(MyData.playerAbility.isFastGoSky() + "  =====快速进入奖励");

		}
		if (MyData.playerAbility.isGiantPoints()) {
			System.out.println(MyData.playerAbility.isGiantPoints()
					+ "  =====巨人加分 巨大化是变现分X2");

		}
		if (MyData.playerAbility.isOpenShield()) {
			System.out.println(MyData.playerAbility.isOpenShield() + "  =====开局护盾");

		}
		if (MyData.playerAbility.isDeathFly()) {
			System.out.println(MyData.playerAbility.isDeathFly() + "  =====死亡冲刺");

		}
		if (MyData.playerAbility.getCoinPercentEquip() > 0) {
			System.out.println(MyData.playerAbility.getCoinPercentEquip()
					+ " =====金币加成 0无加成 百分比");

		}
		if (MyData.playerAbility.getScorePercentEquip() > 0) {
			System.out.println(MyData.playerAbility.getScorePercentEquip()
					+ "  =====分数加成 0无加成 百分比");

		}
		if (MyData.playerAbility.getRushAddNum() > 0) {
			System.out.println(MyData.playerAbility.getRushAddNum()
					+ " =====冲刺加成 分数 0无加成 数值");

		}
		if (MyData.playerAbility.getOpenFlyLength() > 0) {
			System.out.println(MyData.playerAbility.getOpenFlyLength()
					+ "  =====冲刺距离 0无加成 数值");

		}
		if (MyData.playerAbility.getInterceptMissileNum() > 0) {
			System.out.println(MyData.playerAbility.getInterceptMissileNum()
					+ "  =====拦截导弹 加成分数 0无加成 数值");

		}
		if (MyData.playerAbility.getAutomaticScreen() > 0) {
			System.out.println(MyData.playerAbility.getAutomaticScreen()
					+ "  =====自动清屏 间隔时间 数值");

		}
		if (MyData.playerAbility.getTimeSpaceBig() > 0) {
			System.out.println(MyData.playerAbility.getTimeSpaceBig()
					+ "  =====超级巨人 间隔时间 数值");

		}
		if (MyData.playerAbility.getGoldMultiple() > 0) {
			System.out.println(MyData.playerAbility.getGoldMultiple()
					+ "  =====金币倍数 (结算时获得的金币)倍数");

		}
		if (MyData.playerAbility.getBounsMultiple() > 0) {
			System.out.println(MyData.playerAbility.getBounsMultiple()
					+ "  =====bouns倍数 0无加成 倍数");

		}
		if (MyData.playerAbility.getKillEnemyMultiple() > 0) {
			System.out.println(MyData.playerAbility.getKillEnemyMultiple()
					+ "  =====踩怪倍数 0无加成 倍数");

		}
		if (MyData.playerAbility.getFlyCionMultiple() > 0) {
			System.out.println(MyData.playerAbility.getFlyCionMultiple()
					+ " ===== 飞币加成 加成数0无加成 倍数");

		}
		if (MyData.playerAbility.getArmorShield() > 0) {
			System.out.println(MyData.playerAbility.getArmorShield()
					+ "  =====蝎甲护盾 间隔时间 数值");

		}
		if (MyData.playerAbility.getMagicSprintNum() > 0) {
			System.out.println(MyData.playerAbility.getMagicSprintNum()
					+ "  =====魔力冲刺 间隔时间");

		}
		if (MyData.playerAbility.isHelper()) {
			System.out.println(MyData.playerAbility.isHelper() + "    =====援护");

		}
		if (MyData.playerAbility.getTreasureBox() > 0) {
			System.out.println(MyData.playerAbility.getTreasureBox()
					+ "    =====百宝箱");

		}
		if (MyData.playerAbility.getJadeRuyi() > 0) {
			System.out.println(MyData.playerAbility.getJadeRuyi()
					+ "    =====玉如意 间隔时间");

		}
	}

	/** 初始化数据类 */
	private void initDataClass() {
		// In endless and teach modes neither task field nor judgeTask is touched; gameItem is
		// always replaced with a new instance.
		if (MyGamePlayData.modeType == MyConstant.ModeType.GourdLegend) {
			generalModeTask = MyData.generalModeTaskData
					.get(MyGamePlayData.generalModeRankID);
			judgeTask = new MyJudgeTask();
		}
		if (MyGamePlayData.modeType == MyConstant.ModeType.inferno) {
			infernoTask = MyData.infernoTaskTaskData
					.get(MyGamePlayData.infernoRankID);
			judgeTask = new MyJudgeTask();
		}
		gameItem = new MyGameItem();
	}

	/** 初始化游戏数据 */
	private void initGameConfigure() {
		// Normal modes copy role, mount and pet from the saved selection and levels from the saved
		// level arrays. The mount level becomes 0 when no mount (-1) is carried, which avoids
		// indexing the array with -1. Inferno takes role, mount and pet from the task and fixes
		// both levels at 1, even when the task's mount ID is -1.
		switch (MyGamePlayData.modeType) {
		case GourdLegend:
		case endLess:
		case teach:
			// 保存当前选择人物ID
			MyGamePlayData.role_playId = MyData.gameData.getRoleSelectId();
			// 保存当前坐骑ID
			MyGamePlayData.mount_playId = MyData.gameData.getMountSelectId();
			// 保存当前宠物ID
			MyGamePlayData.pet_playId = MyData.gameData.getPetSelectId();
			// 保存当前选择人物等级
			MyGamePlayData.role_playLv = MyData.gameData.getRoleLev()[MyData.gameData
					.getRoleSelectId()];
			// 如果携带了坐骑，保存坐骑等级
			if (MyData.gameData.getMountSelectId() != -1)
				// 保存当前选择坐骑等级
				MyGamePlayData.mount_playLv = MyData.gameData.getMountLev()[MyData.gameData
						.getMountSelectId()];
			else
				// 保存当前选择坐骑等级 为空
				MyGamePlayData.mount_playLv = 0;

			// A wish is built only when its stored ID is not -1; the ID itself is cleared later in
			// initCharacter.
			if (MyGamePlayData.modeType == MyConstant.ModeType.GourdLegend) {
				if (MyGamePlayData.gourdLegendWishId != -1)
					// 保存当前愿望
					MyGamePlayData.wish = new MyOpenWish(
							MyGamePlayData.gourdLegendWishId);
			}
			if (MyGamePlayData.modeType == MyConstant.ModeType.endLess) {
				if (MyGamePlayData.endLessWishId != -1)
					// 保存当前愿望
					MyGamePlayData.wish = new MyOpenWish(
							MyGamePlayData.endLessWishId);
			}
			break;
		// Inferno ignores the player's own selection and levels.
		case inferno:
			// 保存当前人物
			MyGamePlayData.role_playId = infernoTask.getRoleID();
			// 保存当前坐骑
			MyGamePlayData.mount_playId = infernoTask.getMountID();
			// 保存当前宠物
			MyGamePlayData.pet_playId = infernoTask.getPetID();
			// 设置人物等级
			MyGamePlayData.role_playLv = 1;
			// 设置坐骑等级
			MyGamePlayData.mount_playLv = 1;
			break;
		}
	}

	/**
	 * 初始化人物属性
	 * 
	 * @param roleid
	 *            人物
	 */
	private static void initCharacter(int roleid) {
		// 重置角色属性
		MyData.playerAbility = null;
		// Abilities are rebuilt from scratch from the role (with its saved advance level), the
		// mount (advance 0) and the pet. The wish IDs are set to -1 the first time the wish is
		// applied, so the reBirth path, which calls this again, rebuilds abilities without the
		// wish. For example, with a GourdLegend wish ID of 3, the first call adds the wish and
		// sets the ID to -1, and a later reBirth skips it.
		MyData.playerAbility = new MyPlayerAbility();
		// 重置角色能力值
		MyData.playerAbility.initPlayerAbility(MyCharacter.getCharacter(
				roleid,// 人物
				MyGamePlayData.role_playLv,// 等级
				MyData.gameData.getRoleAdvance()[roleid],// 进阶等级
				true),// 是否人物
				MyCharacter.getCharacter(MyGamePlayData.mount_playId,// 坐骑
						MyGamePlayData.mount_playLv,// 等级
						0, // 进阶等级
						false), // 是否人物
				MyPet.getPet(MyGamePlayData.pet_playId)); // 宠物
		// 如果是葫芦传说模式
		if (MyGamePlayData.modeType == MyConstant.ModeType.GourdLegend) {
			if (MyGamePlayData.gourdLegendWishId != -1) {
				MyGamePlayData.gourdLegendWishId = -1;
				// 加成愿望
				MyData.playerAbility.addAttributes(MyGamePlayData.wish);
			}
		}
		// 如果是无尽模式
		if (MyGamePlayData.modeType == MyConstant.ModeType.endLess) {
			if (MyGamePlayData.endLessWishId != -1) {
				MyGamePlayData.endLessWishId = -1;
				// 加成愿望
				MyData.playerAbility.addAttributes(MyGamePlayData.wish);
			}
		}
		// Saves medal entry 24 on every call with a mount, including each reBirth.
		if (MyGamePlayData.mount_playId != -1) {
			MyData.medalData.saveMedalData(24, 1);
		}
	}

	/** 初始化角色动画 */
	private void initRole() {
		// s stays null when no mount is carried (-1) or for any other mount ID, so the role gets
		// no mount particle.
		GParticleSprite s = null;
		// 根据坐骑添加粒子效果
		switch (MyGamePlayData.mount_playId) {
		case 0:
			// 添加一个粒子效果
			s = MyParticleTools.getGAp(81).create(0, 0, MyRankMap.group_particle1_Role);
			break;
		case 1:
			// 添加一个粒子效果
			s = MyParticleTools.getGAp(82).create(0, 0, MyRankMap.group_particle1_Role);
			break;
		case 2:
			// 添加一个粒子效果
			s = MyParticleTools.getGAp(80).create(0, 0, MyRankMap.group_particle1_Role);
			break;
		}
		// 创建一个动画
		MyGamePlayData.role = new MyRoleSprite(
				PAK_ASSETS.ANIMATION_NAME[getAnimationID(MyGamePlayData.role_playId)],
				"move", true, s);
		// 初始化位置
		MyGamePlayData.role.setPosition(-10, 333);
		// 添加动画
		GStage.addToLayer(GLayer.sprite, MyGamePlayData.role);
	}

	/** 获得动画ID */
	private static int getAnimationID(int id) {
		// Two-level lookup: role ID 0 to 4 picks a row, and the mount ID picks 0, 1, 2 or the
		// no-mount default. For example, role 2 with mount 1 gives 24, and role 2 with no mount
		// gives 21. A role ID outside 0 to 4 returns 0. The mount comes from
		// MyGamePlayData.mount_playId, not a parameter, so a relay rebirth keeps the current
		// mount.
		int animationId = 0;
		switch (id) {
		case 0:
			switch (MyGamePlayData.mount_playId) {
			case 0:
				animationId = 4;
				break;
			case 1:
				animationId = 6;
				break;
			case 2:
				animationId = 5;
				break;
			default:
				animationId = 3;
				break;
			}
			break;
		case 1:
			switch (MyGamePlayData.mount_playId) {
			case 0:
				animationId = 29;
				break;
			case 1:
				animationId = 31;
				break;
			case 2:
				animationId = 30;
				break;
			default:
				animationId = 27;
				break;
			}
			break;
		case 2:
			switch (MyGamePlayData.mount_playId) {
			case 0:
				animationId = 22;
				break;
			case 1:
				animationId = 24;
				break;
			case 2:
				animationId = 23;
				break;
			default:
				animationId = 21;
				break;
			}
			break;
		case 3:
			switch (MyGamePlayData.mount_playId) {
			case 0:
				animationId = 13;
				break;
			case 1:
				animationId = 15;
				break;
			case 2:
				animationId = 14;
				break;
			default:
				animationId = 12;
				break;
			}
			break;
		case 4:
			switch (MyGamePlayData.mount_playId) {
			case 0:
				animationId = 9;
				break;
			case 1:
				animationId = 11;
				break;
			case 2:
				animationId = 10;
				break;
			default:
				animationId = 8;
				break;
			}
			break;
		}
		return animationId;
	}

	/** 初始化宠物 如果选择了宠物 */
	private void initPet() {
		// No pet sprite is created in teach mode, even when a pet is selected; the quest count for
		// type 2 is skipped there too.
		if (MyGamePlayData.pet_playId != -1) {
			// 教学模式不创建宠物
			if (MyGamePlayData.modeType != MyConstant.ModeType.teach) {
				if(MyData.MainQuestData.get(MyData.gameData.getMainQusetId()).getType() == 2){
					MyGamePlayData.questFinishNum ++;
				}
				// 创建宠物
				MyGamePlayData.pet = new MyPetSprite(
						MyPet.petData.get(MyGamePlayData.pet_playId)
								.getName() + ".json", "move", (byte) 2,
						true);
				// 初始化位置
				MyGamePlayData.pet.setPosition(180, 333);
				// 添加
				GStage.addToLayer(GLayer.sprite, MyGamePlayData.pet);
			}
		}
	}

	/** 初始化怪物(Boss) */
	private void initBoss() {
		// A boss is created only in boss play modes, and MyGamePlayData.boss is otherwise left
		// unchanged. Story and inferno bosses come from rankID / 5 (rank 10 gives index 1 and
		// level 2); endless picks a random entry and passes its index.
		switch (MyGamePlayData.modeType) {
		case GourdLegend:
			switch (MyGamePlayData.playMode) {
			case bossMode:
				MyGamePlayData.boss = new MyPetSprite(
						bossName[(MyGamePlayData.generalModeRankID / 5) - 1]
								+ ".json", "move", (byte) 2,
						(MyGamePlayData.generalModeRankID / 5));
				MyGamePlayData.boss.setPosition(180, 333);
				GStage.addToLayer(GLayer.sprite, MyGamePlayData.boss);
				break;
			}
			break;
		case endLess:
			switch (MyGamePlayData.playMode) {
			case EndlessBoss:
				int id = GTools.getRandom(0, bossName.length - 1);
				MyGamePlayData.boss = new MyPetSprite(
						true, bossName[id]
								+ ".json", "move", (byte) 2,
						id);
				MyGamePlayData.boss.setPosition(180, 333);
				GStage.addToLayer(GLayer.sprite, MyGamePlayData.boss);
				break;
			}
			break;
		case inferno:
			switch (MyGamePlayData.playMode) {
			case bossMode:
					MyGamePlayData.boss = new MyPetSprite(
							bossName[(MyGamePlayData.infernoRankID / 5) - 1]
									+ ".json", "move", (byte) 2,
									(MyGamePlayData.infernoRankID / 5));
					MyGamePlayData.boss.setPosition(180, 333);
					GStage.addToLayer(GLayer.sprite, MyGamePlayData.boss);
				break;
			}
			break;
		}
	}

	/** 重生 */
	public static void reBirth(int id) {
		// Revives in place: clears items, clears the death flag, moves the role to (220, 30),
		// swaps its animation and rebuilds abilities and skills for id. It then clears the screen,
		// resets squat and glide input, blocks downward movement and returns to ST_RUN.
		// role_playId is not changed; the revived ID goes to relayTemp_role_Id.
		MyData.medalData.saveMedalData(4, 1);
		gameItem.free();
		// 角色死亡属性改变
		MyGamePlayData.role.setDead(false);
		// 角色位置
		MyGamePlayData.role.setPosition(220, 30);
		// 角色动画切换
		MyGamePlayData.role.changeAnimation(
				PAK_ASSETS.ANIMATION_NAME[getAnimationID(id)], "move");
		// 初始化角色信息
		initCharacter(id);
		// 初始化角色技能
		gameItem.initRoleSkill();
		// 清屏
		playMap.clearScreen(false, true);
		// 下蹲按钮复位
		MyRankUI.squatPressedIndex = 0;
		// 滑翔按钮复位
		MyRankUI.glidePressedIndex = 0;
		// 滑翔第一下单取消为false
		MyRankUI.glideOneTime = false;
		// Downward movement stays blocked until a jump key release while the role's name is
		// "glide" lifts it in gKeyUp.
		rankUI.getRoleRun().setCanNotDown(true);
		// 人物滑翔时间归零
		MyRankUI.glideTime = 0;
		// 游戏状态设为运行
		MyGamePlayData.playStatus = MyConstant.GamePlayStatus.ST_RUN;
		// 刷新角色加成，并且添加UI面板
		rankUI.addRoleAddition();
		// 替身Id
		MyGamePlayData.relayTemp_role_Id = id;
	}

	public static void relayBirth() {
		// Draws IDs from 0 to 4 until one differs from role_playId. Because role_playId is not
		// changed by reBirth, later draws still exclude the original role, not the relay one.
		int id;
		do {
			// 获取随机数
			id = GTools.getRandom(0, 4);
		} while (id == MyGamePlayData.role_playId);
		reBirth(id);
	}

	/** 购买礼包成功回调 */
	public static void buyLibaoSuccess() {
		// Fail and restart packs revive the same way: remove the fail panel, resume UI actions,
		// revive the current role, count the revival, start rush type 4 and reset the settlement
		// counter. A rush pack only clears its flag, and a pause pack resumes play.
		if (isFailLibao) {
			// 将购买礼包标签归零
			isFailLibao = false;
			if (fail != null) {
				fail.remove();
				fail.clear();
			}
			MyUItools.setALLRun();
			// 角色复活
			reBirth(MyGamePlayData.role_playId);
			MyGamePlayData.reBirth++;
			gameItem.eatItem_rush(4);
			// 重置计数
			MyGamePlayData.indexRankRun = 0;
		}
		// 如果冲刺的礼包
		else if (isRushLibao) {
			// 将购买礼包标签归零
			isRushLibao = false;
		}
		// 如果是重来的礼包
		else if (isReStartLibao) {
			if (fail != null) {
				fail.remove();
				fail.clear();
			}
			MyUItools.setALLRun();
			// 角色复活
			reBirth(MyGamePlayData.role_playId);
			MyGamePlayData.reBirth++;
			gameItem.eatItem_rush(4);
			// 重置计数
			MyGamePlayData.indexRankRun = 0;
		}
		// 如果是暂停界面
		else if (isPause) {
			// 设置游戏状态为跑
			MyGamePlayData.playStatus = MyConstant.GamePlayStatus.ST_RUN;
			// 所有ui动作恢复
			MyUItools.setALLRun();
		}
		// All four flags are cleared whichever branch ran, so one purchase result never applies to
		// a later one.
		isFailLibao = false;
		isRushLibao = false;
		isReStartLibao = false;
		isPause = false;
	}

	/** 购买礼包失败回调 */
	public static void buyLiBaoFail() {
		// 如果是激活失败礼包
		if (isFailLibao) {
			// On a failed purchase the fail pack unpauses the fail panel, the restart pack
			// switches the panel with changeFail, and the pause pack resumes play.
			if (fail != null) {
				fail.setPause(false);
			}
		}
		// 如果是激活冲刺礼包
		else if (isRushLibao) {
			// 将购买礼包标签归零
			isRushLibao = false;
		}
		// 如果是激活重来礼包
		else if (isReStartLibao) {
			if (fail != null) {
				fail.changeFail();
			}
		}
		// 如果是激活暂停礼包
		else if (isPause) {
			// 设置游戏状态为跑
			MyGamePlayData.playStatus = MyConstant.GamePlayStatus.ST_RUN;
			// 所有ui动作恢复
			MyUItools.setALLRun();
		}
		isFailLibao = false;
		isRushLibao = false;
		isReStartLibao = false;
		isPause = false;
	}
	
	@Override
	public void run() {
		// Called every frame; every state shakes the screen, and only ST_OVER and ST_WAIT move the
		// session forward.
		switch (MyGamePlayData.playStatus) {
		// --------------------------------游戏中
		case ST_RUN:
			// 抖屏
			MyUItools.screenShake();
			// 如果开启了地图跑
			if (MyGamePlayData.isMoveScreen) {
				// 设置地图距离（负数）
				playMap.setRunOverX(-playMap.getMap().getX());
			}
			break;
		// --------------------------------成绩结算
		case ST_OVER:
			// 抖屏
			MyUItools.screenShake();
			// indexRankRun counts ST_OVER frames after ST_WAIT set it to 0, so settlement fires
			// once, on the eleventh ST_OVER call, when it equals 10. It keeps increasing
			// afterwards, so the branch does not repeat.
			if (MyGamePlayData.indexRankRun == 10) {
				switch (MyGamePlayData.modeType) {
				case GourdLegend:
					// isRankOver picks the success screen; otherwise a fail panel is shown, and
					// its settlement logs the failure, plays sound 51 and opens MyRankFail.
					if (MyGamePlayData.isRankOver) {
						if (MyLabelText.isStatistical) {
							TDGAMission.onCompleted("葫芦传说第"
									+ MyGamePlayData.generalModeRankID + "关");
						}
						setScreen(new MyRankSuccess());
					} else {
						// 失败
						fail = new MyFail() {
							@Override
							public void toSettlement() {
								if (MyLabelText.isStatistical) {
									TDGAMission
											.onFailed(
													"葫芦传说第"
															+ MyGamePlayData.generalModeRankID
															+ "关", "死亡");
								}
								// 返回成绩结算界面
								GSound.playSound(51);
								MyRank.this.setScreen(new MyRankFail());
							}
						};
					}
					break;
				case endLess:
					// 结算
					fail = new MyFail() {
						@Override
						public void toSettlement() {
							// 返回成绩结算界面
							MyRank.this.setScreen(new MyEndLessSettlement());
						}
					};
					break;
				case inferno:
					// 至少完成一次即算过关，设置地图跑的距离
					if (MyGamePlayData.finishNum >= 1) {
						MyGamePlayData.isRankOver = true;
					}
					MyUItools.setALLRun();
					GSound.stopMusic();
					setMapMoveDistance();
					break;
				}
			}
			MyGamePlayData.indexRankRun++;
			break;
		// --------------------------------角色死亡
		case ST_WAIT:
			// 抖屏
			MyUItools.screenShake();
			// On death the revival sources are tried in this order, each one used up when chosen:
			// the helper ability (once, as a random other role, rush 1), the rebirth ability (rush
			// 1), and the death-fly ability (once, rush 2). Only when none applies is the game
			// paused and items offered or the game ended.
			MyGamePlayData.indexRankRun = 0;
			// 如果有援护技能且未使用过替身
			if (MyData.playerAbility.isHelper()
					&& !MyGamePlayData.isUseCharacter_Realy) {
				relayBirth();
				gameItem.eatItem_rush(1);
				// 禁止多次使用魔法替身
				MyData.playerAbility.setHelper(false);
				MyGamePlayData.isUseCharacter_Realy = true;
			} else if (MyData.playerAbility.isReBrith()) {
				MyGamePlayData.indexRankRun = 0;
				reBirth(MyGamePlayData.role_playId);
				gameItem.eatItem_rush(1);
				MyData.playerAbility.setReBrith(false);
			} else if (MyData.playerAbility.isDeathFly()
					&& !MyGamePlayData.isUseCharacter_deathFly) {
				// 禁止多次使用免死冲刺
				MyData.playerAbility.setDeathFly(false);
				reBirth(MyGamePlayData.role_playId);
				gameItem.eatItem_rush(2);
				MyGamePlayData.isUseCharacter_deathFly = true;
			} else {
				// 设置暂停
				MyFail.setPause();
				// 判断失败逻辑
				if (MyGamePlayData.modeType == MyConstant.ModeType.inferno) {
					// Inferno deaths go straight to settlement without any revival item offer.
					GSound.playSound(51);
					MyGamePlayData.playStatus = MyConstant.GamePlayStatus.ST_OVER;
				} else if (!MyGamePlayData.isUseCharacter_deathFly
						&& (MyData.gameData.getItem_deathFly()) > 0) {
					// With death-fly items available, relay items are offered too when they are
					// also available; both branches enter ST_USEITEM and play sound 53.
					if (!MyGamePlayData.isUseCharacter_Realy
							&& (MyData.gameData.getItem_relay()) > 0) {
						GSound.playSound(53);
						MyGamePlayData.playStatus = MyConstant.GamePlayStatus.ST_USEITEM;
						// 判断使用了替身
						if (!MyGamePlayData.isUseCharacter_Realy
								&& (MyData.gameData.getItem_relay()) > 0) {
							gameItem.runItem_relay();
						}
						// 判断使用了免死冲刺
						if (!MyGamePlayData.isUseCharacter_deathFly
								&& (MyData.gameData.getItem_deathFly()) > 0) {
							gameItem.runItem_deathFly();
						}
					} else {
						MyGamePlayData.playStatus = MyConstant.GamePlayStatus.ST_USEITEM;
						GSound.playSound(53);
						// 判断使用了免死冲刺
						if (!MyGamePlayData.isUseCharacter_deathFly
								&& (MyData.gameData.getItem_deathFly()) > 0) {
							gameItem.runItem_deathFly();
						}
					}
				} else if (MyGamePlayData.isUseCharacter_Realy
						|| (MyData.gameData.getItem_relay()) <= 0) {
					// No death-fly item, and relay is used up or has none, so the run ends.
					GSound.playSound(51);
					MyGamePlayData.playStatus = MyConstant.GamePlayStatus.ST_OVER;
				} else {
					// Only the relay item is available, so only it is offered.
					MyGamePlayData.playStatus = MyConstant.GamePlayStatus.ST_USEITEM;
					GSound.playSound(53);
					if (!MyGamePlayData.isUseCharacter_Realy
							&& (MyData.gameData.getItem_relay()) > 0) {
						gameItem.runItem_relay();
					}
				}
			}
			break;
		// --------------------------------放复活道具
		case ST_USEITEM:
			// 抖屏
			MyUItools.screenShake();
			break;
		}
	}

	/** 设置胜利后镜头 */
	private void setMapMoveDistance() {
		// Three or more finishes play a celebration on the top layer, with a glow and eight coin
		// particles, then open the inferno success screen after 1.5 s. Otherwise the map, the far
		// layer, the role and its shadow pan left, and after 2.2 s rankUI switches to success or
		// fail.
		if (MyGamePlayData.finishNum >= 3) {
			//设置暂停
			MyFail.setPause();
			//创建组
			GGroupEx group = new GGroupEx();
			//添加到顶层
			GStage.addToLayer(GLayer.top, group);
			//创建特效组
			GEffectGroup group_particle = new GEffectGroup();
			//添加到顶层
			GStage.addToLayer(GLayer.top, group_particle);
			//创建光效
			MyParticleTools.getGAp(83).create(424, 240, group);
			//创建金币飞效果
			for (int i = 0; i < 8; i++) {
				// Each coin particle lands at a random point with x from 30 to 818 and y from 30
				// to 450.
				MyParticleTools.getUIp(2).create(
						GTools.getRandom(30, 818),
						GTools.getRandom(30, 450),
						group_particle);
			}
			//延时
			Action delay = Actions.delay(1.5f);
			//进入地狱魔窟胜利页面
			Action toSuccess = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
						@Override
						public boolean run(float delta, Actor actor) {
							// 统计已完成关卡
							if (MyLabelText.isStatistical) {
								TDGAMission.onCompleted("地狱魔窟第"
										+ MyGamePlayData.infernoRankID + "关");
							}

							MyRank.this.setScreen(new MyInfernoSuccess());
							// Returning true ends the action, so the screen switch happens once.
							return true;
						}
					});
			group.addAction(Actions.sequence(delay, toSuccess));
		} else {
			// 设置背景移动时间
			playMap.getMap().addAction(getMoveDistanceAction());
			// 设置远景移动时间
			MyRankMap.group_mapUp.addAction(getMoveDistanceAction());

			// 设置角色移动时间
			MyGamePlayData.role.addAction(getMoveDistanceAction());
			// 阴影
			MyGamePlayData.role.shadow.addAction(getMoveDistanceAction());
			// 延时
			Action delay = Actions.delay(2.2f);
			// 进入结算页面
			Action toResult = GSimpleAction
					.simpleAction(new GSimpleAction.GActInterface() {
						@Override
						public boolean run(float delta, Actor actor) {
							if (MyGamePlayData.isRankOver) {
								if (MyLabelText.isStatistical) {
									TDGAMission.onCompleted("地狱魔窟第"
											+ MyGamePlayData.infernoRankID + "关");
								}

								MyRank.this
										.setScreen(new MyInfernoSuccess());
							} else {
								if (MyLabelText.isStatistical) {
									TDGAMission.onFailed("地狱魔窟第"
											+ MyGamePlayData.infernoRankID + "关",
											"死亡");
								}

								MyRank.this
										.setScreen(new MyInfernoRankFail());
							}
							return true;
						}
					});
			rankUI.addAction(Actions.sequence(delay, toResult));
		}
	}

	/** 移动距离效果 */
	private Action getMoveDistanceAction() {
		// A new action is built for each actor, because a libGDX Action is bound to one actor at a
		// time. The pan waits 0.2 s, then moves 1200 px left over 2.2 s, ending at 2.4 s, which is
		// 0.2 s after the 2.2 s result switch.
		Action delay = Actions.delay(0.2f);
		Action moveAction = Actions.moveBy(-1200, 0, 2.2f, Interpolation.pow3Out);
		Action action = Actions.sequence(delay, moveAction);
		return action;
	}

	@Override
	public void render(float delta) {
		// Items advance only while running and not paused; the null check covers frames after
		// dispose has nulled gameItem.
		super.render(delta);

		// 落地后可以接吃道具
		if (MyGamePlayData.playStatus == MyConstant.GamePlayStatus.ST_RUN) {
			// 游戏未暂停且道具不为空时运行道具
			if(!MyFail.isPause){
				if(gameItem != null){
					gameItem.runItem(delta);
				}
			}
		}
	}

	@Override
	public boolean gKeyDown(int keycode) {
		// A starts rush type 0, B starts the giant effect, and P changes the scroll speed. In
		// attack mode, Space holds the lightning index at 10 until release; otherwise it counts
		// squat presses only when go is set, and if not it returns false without reaching the base
		// handler.
		boolean res = false;
		switch (keycode) {
		case Keys.A:
			gameItem.eatItem_rush(0);
			break;

		case Keys.B:
			gameItem.eatItem_big(0, false);
			break;
			
		case Keys.P:// 加速换关
			playMap.setScorllSpeed(0,false,false);
			break;
			
		case Keys.SPACE:// 攻击键（下蹲）
			if (MyGamePlayData.playMode == MyConstant.PlayMode.AttackMode) {
				// 闪电
				MyGamePlayData.hitLightIndex = 10;
			} else {
				if (MyGamePlayData.go)
					MyRankUI.squatPressedIndex++;
				else 	return res;
			}
			break;
		case Keys.ENTER:// 跳跃键
			// Jumping is ignored during rush, at the end of a fly section or during death-fly; the
			// early return also skips the base key handler.
			if ((MyGamePlayData.itemTime_rush > 0) || playMap.isFlyEnd() || MyGamePlayData.isDeathFlyTime) {
				return res;
			}
			// 跳跃
			MyGamePlayData.role.toJump();
			// 如果打开滑翔技能
			if (MyData.playerAbility.isCanGilde()) {
				MyRankUI.glidePressedIndex++;
				// The glide timer starts at 2 s only when no glide is running and glideOneTime is
				// already set.
				if (MyRankUI.glideTime == 0 && MyRankUI.glideOneTime) {
					// 设置滑翔时间为2s
					MyRankUI.glideTime = 2f;
				}
			}
			break;
		}
		res = super.gKeyDown(keycode);
		return res;
	}

	@Override
	public boolean gKeyUp(int keycode) {
		// Release undoes the press: the lightning index or squat count goes back to 0, and glide
		// input is cleared when gliding is enabled.
		boolean res = false;
		switch (keycode) {
		case Keys.SPACE:// 攻击键（下蹲）
			if (MyGamePlayData.playMode == MyConstant.PlayMode.AttackMode) {
				// 闪电
				MyGamePlayData.hitLightIndex = 0;
			} else
				MyRankUI.squatPressedIndex = 0;
			break;
		case Keys.ENTER:// 跳跃键
			if (MyData.playerAbility.isCanGilde()) {
				MyRankUI.glidePressedIndex = 0;
				MyRankUI.glideOneTime = false;
			}
			// Downward movement blocked by reBirth is allowed again only when the jump key is
			// released while the role's name is "glide".
			if (MyGamePlayData.role.getName().equals("glide")) {
				rankUI.getRoleRun().setCanNotDown(false);
			}
			break;
		}
		res = super.gKeyUp(keycode);
		return res;
	}
}
