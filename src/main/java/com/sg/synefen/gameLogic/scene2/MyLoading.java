/*
 * Splash screen that plays a logo particle effect and, after a fixed delay, hands over to
 * MyLoadAssets. initloading is the shared start-up step. It sets the cloud parameters, may record
 * a play-time statistic, picks a random spriteId and queues the matching role atlas along with the
 * number images, particles and font. init calls it here unless isMengGongChang is set, in which
 * case MyLoadAssets.init calls it instead. run keeps GAssetsManager loading while the logo plays
 * and switches screens once canTurn is raised.
 */
package com.sg.synefen.gameLogic.scene2;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.sg.abc.GameSpecial;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.exSprite.particle.GParticleSystem;
import com.sg.synefen.core.util.GAssetsManager;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.core.util.GTools;
import com.sg.synefen.core.util.StatisticsTotal;
import com.sg.synefen.gameLogic.GEffectGroup;
import com.sg.synefen.gameLogic.assets.MyParticleTools;
import com.sg.synefen.gameLogic.assets.PAK_ASSETS;
import com.sg.synefen.gameLogic.data.MyGamePlayData;
import com.sg.synefen.gameLogic.data.MyLabelText;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class MyLoading extends GScreen {

	/**
	 * Set by initloading to a value from 0 to 4; MyLoadAssets.initProgress uses it to pick the
	 * role animation that matches the atlas loaded here.
	 */
	public static int spriteId;
	private GEffectGroup logoeEffectGroup;
	/**
	 * Raised by the logo timer action and consumed by run.
	 */
	private boolean canTurn;
	public static boolean isPause;

	@Override
	public void init() {

		// 非盟宫场渠道时在闪屏页加载资源，否则在加载页加载
		if (!MyLabelText.isMengGongChang) {
			initloading();
		}
		initLogo();
	}

	public static void initloading() {

		// 如果是家长版,云参数取值为0
		if (MyLabelText.isParent) {
			MyGamePlayData.isCaseA = 0;
		} else {
			// 初始化云参数
			GameSpecial.initCloudNew();
		}

		// 启动数据统计
		if (MyLabelText.isStatistical) {
			// 记录游戏的时间段

			String year = Calendar.getInstance().get(Calendar.YEAR) + "-"
					+ (Calendar.getInstance().get(Calendar.MONTH) + 1) + "-"
					+ Calendar.getInstance().get(Calendar.DATE);

			Map<String, Object> map = new HashMap<String, Object>();
			String time = null;
			// HOUR_OF_DAY runs from 0 to 23, so every hour lands in a bucket and the 24 bound is
			// never reached. The first bucket takes hours 0, 1 and 2, and each later one takes the
			// two hours above its start. For example, hour 14 gives 12:00~14:00 and hour 15 gives
			// 14:00~16:00.
			int befoTime = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);

			if (0 <= befoTime && befoTime <= 2) {
				time = "00:00~02:00";
			} else if (2 < befoTime && befoTime <= 4) {
				time = "02:00~04:00";
			} else if (4 < befoTime && befoTime <= 6) {
				time = "04:00~06:00";
			} else if (6 < befoTime && befoTime <= 8) {
				time = "06:00~08:00";
			} else if (8 < befoTime && befoTime <= 10) {
				time = "08:00~10:00";
			} else if (10 < befoTime && befoTime <= 12) {
				time = "10:00~12:00";
			} else if (12 < befoTime && befoTime <= 14) {
				time = "12:00~14:00";
			} else if (14 < befoTime && befoTime <= 16) {
				time = "14:00~16:00";
			} else if (16 < befoTime && befoTime <= 18) {
				time = "16:00~18:00";
			} else if (18 < befoTime && befoTime <= 20) {
				time = "18:00~20:00";
			} else if (20 < befoTime && befoTime <= 22) {
				time = "20:00~22:00";
			} else if (22 < befoTime && befoTime <= 24) {
				time = "22:00~24:00";
			}

			map.put(year, time);
			StatisticsTotal.statistics(0, "游戏时间段", map);
		}

		// 随机选择加载页显示的角色
		spriteId = GTools.getRandom(0, 4);
		// These atlas names must stay in step with the ANIMATION_NAME cases in
		// MyLoadAssets.initProgress for the same spriteId.
		switch (spriteId) {
		case 0: {
			GAssetsManager.loadTextureAtlas("dawa");
			break;
		}
		case 1: {
			GAssetsManager.loadTextureAtlas("xiezi");
			break;
		}
		case 2: {
			GAssetsManager.loadTextureAtlas("shejing");
			break;
		}
		case 3: {
			GAssetsManager.loadTextureAtlas("jingang");
			break;
		}
		case 4: {
			GAssetsManager.loadTextureAtlas("hudie");
			break;
		}

		}
		// 加载数字资源
		GAssetsManager.loadImageAllAtlas("number");
		// 创建粒子动画-UI
		MyParticleTools.initUIparticle();
		// 创建粒子动画-游戏
		MyParticleTools.initGAMEparticle();
		// 加载字库
		GAssetsManager.loadBitmapFont("font.fnt");

	}

	private void initLogo() {

		logoeEffectGroup = new GEffectGroup();

		GParticleSystem ps = new GParticleSystem(
				PAK_ASSETS.UIPARTICLE_NAME[16], 1,
				true);

		// 424, 240 is the centre of the 848 by 480 stage that the loading screen also uses.
		ps.create(424, 240, logoeEffectGroup);

		// 2.8秒后允许切换到加载页
		Action delay = Actions.delay(2.8f);
		Action trun = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

			@Override
			public boolean run(float delta, Actor actor) {

				canTurn = true;
				return true;
			}
		});
		Action action = Actions.sequence(delay, trun);
		logoeEffectGroup.addAction(action);

		GStage.addToLayer(GLayer.top, logoeEffectGroup);

	}

	@Override
	public void run() {

		GAssetsManager.update();

		if (canTurn) {
			// The flag is cleared first so the screen switch is requested only once.
			canTurn = false;
			setScreen(new MyLoadAssets());
		}
	}

	@Override
	public void dispose() {

		// Releases the logo group and then empties every stage layer.
		logoeEffectGroup.free();
		GStage.clearAllLayers();
	}

}
