/*
 * Shows a loading screen while queued game assets finish loading, then moves on to the cover or CG
 * screen. init runs MyLoading.initloading when isMengGongChang is set, builds the overlay in
 * initProgress, then queues the game assets and data. initProgress picks the role animation from
 * MyLoading.spriteId, which initloading sets, so that call has to come first. run advances
 * GAssetsManager each frame. Once loading reports finished, run frees the loading particle and
 * picks the next screen from the CG flag.
 */
package com.sg.synefen.gameLogic.scene2;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.animation.GAnimationManager;
import com.sg.synefen.core.exSprite.GShapeSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSystem;
import com.sg.synefen.core.util.GAssetsManager;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.core.util.GTools;
import com.sg.synefen.gameLogic.GEffectGroup;
import com.sg.synefen.gameLogic.MyPoolSprite;
import com.sg.synefen.gameLogic.assets.MyAssets;
import com.sg.synefen.gameLogic.assets.PAK_ASSETS;
import com.sg.synefen.gameLogic.data.MyData;
import com.sg.synefen.gameLogic.data.MyGamePlayData;
import com.sg.synefen.gameLogic.data.MyLabelText;

public class MyLoadAssets extends GScreen {

	/**
	 * Groups the loading particle, the tip label and the role so they are added to the top layer
	 * as one actor.
	 */
	private static GEffectGroup loadingGroup;
	static GParticleSprite loadSprite;

	@Override
	public void init() {
		// On this branch MyLoading.init skipped initloading, so it runs here. It must come before
		// initProgress, which reads spriteId and the font that initloading sets up.
		if (MyLabelText.isMengGongChang) {
			MyLoading.initloading();
		}

		initProgress();

		MyAssets.loadGameAssets();
		MyAssets.loadGameData();

	}

	public static void initProgress() {

		MyPoolSprite role = null;

		// Reads the bitmap font queued by initloading; the tip label style in tips() uses it.
		MyAssets.font = GAssetsManager.getBitmapFont("font.fnt");

		// 加载与闪屏页所选图集对应的角色动画
		switch (MyLoading.spriteId) {
		case 0: {
			GAnimationManager
					.load(PAK_ASSETS.ANIMATION_NAME[3]);
			role = MyPoolSprite.getInstance(
					PAK_ASSETS.ANIMATION_NAME[3],
					"move", 429, 273, null, 4);
			break;
		}
		case 1: {
			GAnimationManager
					.load(PAK_ASSETS.ANIMATION_NAME[27]);
			role = MyPoolSprite.getInstance(
					PAK_ASSETS.ANIMATION_NAME[27],
					"move", 429, 273, null, 4);
			break;
		}
		case 2: {
			GAnimationManager
					.load(PAK_ASSETS.ANIMATION_NAME[21]);
			role = MyPoolSprite.getInstance(
					PAK_ASSETS.ANIMATION_NAME[21],
					"move", 429, 273, null, 4);
			break;
		}
		case 3: {
			GAnimationManager
					.load(PAK_ASSETS.ANIMATION_NAME[12]);
			role = MyPoolSprite.getInstance(
					PAK_ASSETS.ANIMATION_NAME[12],
					"move", 429, 273, null, 4);
			break;
		}
		case 4: {
			GAnimationManager
					.load(PAK_ASSETS.ANIMATION_NAME[8]);
			role = MyPoolSprite.getInstance(
					PAK_ASSETS.ANIMATION_NAME[8],
					"move", 429, 273, null, 4);
			break;
		}

		}

		GShapeSprite mengban = new GShapeSprite();

		// The rectangle spans the full 848 by 480 stage and is tinted with mengBanColor.
		mengban.createRectangle(true, 0.0f, 0.0f, 848, 480);
		mengban.setColor(MyGamePlayData.mengBanColor);

		GStage.addToLayer(GLayer.top, mengban);

		loadingGroup = new GEffectGroup();

		GParticleSystem ps = new GParticleSystem(
				PAK_ASSETS.UIPARTICLE_NAME[15], 1,
				true);
		// Kept in a static field so run can free it once loading finishes.
		loadSprite = ps.create(344f, 300f, loadingGroup);

		loadingGroup.addActor(tips());

		loadingGroup.addActor(role);
		GStage.addToLayer(GLayer.top, loadingGroup);

	}

	public static Label tips() {

		String tipStrings[] = { "Tip:坐骑可大幅提升分数，还能多吃金币！",
				"Tip:升级后的葫芦娃会更加强大！", "Tip:葫芦兄弟使用金刚神力后可以摧毁碰到的一切敌人！",
				"Tip:多使用神秘祝福，会给你带来好运！", "Tip:据说宠物蛋里可以获得完美的三星宠物！",
				"Tip:坐骑业火麒麟，可以开局冲刺400米！", "Tip:葫芦小金刚自带一次复活，太牛了！",
				"Tip:蝴蝶小妖会“魔力冲刺”，空中滑翔超帅！", "Tip:把一组金币全部吃完，会有额外得分！",
				"Tip：挑战模式是获取金币的最稳定途径。", "Tip：购买生命接力和复活会让过关变得更有保障。",
				"Tip：金币升级角色等级可以有效帮助过关哦！", "Tip：金币升级坐骑等级可以更快速的过关哦！",
				"Tip：50钻石抽宠物有可能获得稀有的五星宠物！",
				"Tip：坐骑可以让你更轻松的吃到金币和过关！", "Tip：金币不够？挑战模式可以帮你快速积累金币！",
				"Tip：购买礼包比单独购买道具要划算的多！", "Tip：首次购买礼包就会有神秘角色和坐骑赠送哦！",
				"Tip：记得经常领取成就奖励！", "Tip：每天达成100活跃值可以领取幸运礼盒哦！",

				"Tip：争取全部三颗星过关才够碉堡！", "Tip：在世界PK击败对手，赢取奖励吧！",
				"Tip：携带萌宠，助你获得更多飞币！", "Tip：没能量了就去玩玩无限畅玩的挑战模式吧！",
				"Tip：点石成金可以大幅提升表现分哦！",
				"Tip：世界PK时积极使用道具，更能轻松获胜！", "Tip：蝎子大王拥有一层护盾，实在是太硬了！",
				"Tip：寻宝10连抽必定获得稀有宠物！", "Tip：帅气的业火麒麟超级奖励时自动巨大化哦！",
				"Tip：金蛇大王会使用如意魔法哟！", "Tip：角色复活时会有大量金币可获得哦！",
				"Tip：若您在游戏中遇到任何问题，请联系我们的客服MM！",
				"Tip：24小时客服电话：000-00000000",
				"Tip：客服QQ：10000 客服微信:helpdesk",
				"Tip：客服邮箱：helpdesk@mail.example" };
		Label tipsLabel = new Label(tipStrings[GTools.getRandom(0,
				tipStrings.length - 1)], new Label.LabelStyle(MyAssets.font,
				new Color(1f, 1f, 1f, 1f)));
		// Right-aligns the label against the 848-wide stage, so a tip 300 pixels wide starts at x
		// = 548, at height 440.
		tipsLabel.setPosition(848 - tipsLabel.getMinWidth(), 440);

		// 每隔4.5秒随机切换一条提示
		Action delay = Actions.delay(4.5f);
		// Re-applies the right alignment after each swap, because a new tip changes the label's
		// minimum width.
		Action action = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

			@Override
			public boolean run(float delta, Actor actor) {

				tipsLabel.setText(tipStrings[GTools.getRandom(0,
						tipStrings.length - 1)]);

				tipsLabel.setPosition(848 - tipsLabel.getMinWidth(), 440);

				return true;
			}
		});
		// A repeat count of -1 keeps the delay-then-swap sequence running for as long as the label
		// holds the action.
		tipsLabel.addAction(Actions.repeat(-1, Actions.sequence(delay, action)));
		return tipsLabel;
	}

	@Override
	public void run() {

		// 更新资源加载的进度
		GAssetsManager.update();

		// loadSprite is freed and nulled only here, just before the screen switch.
		if (GAssetsManager.isFinished()) {
			loadSprite.free();
			loadSprite = null;

			// 切换到封面，首次进入时先播放CG
			if (MyData.gameData.isPlayCg()) {
				setScreen(new MyCover());
			} else {
				// The flag is set before MyCG is shown, so a later pass through this branch goes
				// to MyCover instead.
				MyData.gameData.setPlayCg(true);
				setScreen(new MyCG());
			}

		}
	}

	@Override
	public void dispose() {

	}
}
