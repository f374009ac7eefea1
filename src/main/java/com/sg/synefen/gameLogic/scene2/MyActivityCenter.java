package com.sg.synefen.gameLogic.scene2;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.core.util.StatisticsTotal;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.assets.MyAssetsTools;
import com.sg.synefen.gameLogic.assets.PAK_ASSETS;
import com.sg.synefen.gameLogic.data.MyConstant;
import com.sg.synefen.gameLogic.data.MyGamePlayData;
import com.sg.synefen.gameLogic.scene.group.MyInterfaceControl;
import com.sg.synefen.gameLogic.scene.group.MyRotary;

import java.util.HashMap;
import java.util.Map;

/**
 * 活动中心
 */
public class MyActivityCenter extends GScreen {

	Group activityCenter;
	MyMainMenu myMainMenu;
	MyImage blackGround;

	@Override
	public void init() {
		// The background goes on the map layer before the group, so the group draws on top of it.
		blackGround = new MyImage(PAK_ASSETS.imageNameStr[748], 0, 0, 0);
		GStage.addToLayer(GLayer.map, blackGround);// 背景图片层
		initActivityCenter();
	}

	@Override
	public void run() {

	}

	@Override
	public void dispose() {
		// Both the group and the background are removed from the stage and have their children
		// cleared.
		activityCenter.remove();
		activityCenter.clear();
		blackGround.remove();
		blackGround.clear();

	}

	public void initActivityCenter() {
		activityCenter = new Group();
		MyImage title = new MyImage(MyAssetsTools.getRegion(386), 72, 24, 0);// 标题
		MyImage endlessRun = new MyImage(MyAssetsTools.getRegion(387), 14, 90, 0);// 无尽奔跑
		MyImgButton bossChallenge = new MyImgButton(MyAssetsTools.getRegion(394), 220,
				90, "bossChallenge", 0);// boss战
		MyImgButton redEnvelope = new MyImgButton(MyAssetsTools.getRegion(395), 426,
				90, "redEnvelope", 0);// 拜年拿红包
		MyImage tenLottery = new MyImage(MyAssetsTools.getRegion(393), 632, 90, 0);// 十连抽
		// 按钮
		MyImgButton exit = new MyImgButton(MyAssetsTools.getRegion(44), 752, 24, "exit", 0);
		MyImgButton goDirectExchange = new MyImgButton(MyAssetsTools.getRegion(46), 78,
				365, "goDirectExchange", 0);// 去直接兑换
		MyImgButton goRushCharges = new MyImgButton(MyAssetsTools.getRegion(47), 44, 402,
				"goRushCharges", 0);// 去抢话费
		MyImgButton goLottery = new MyImgButton(MyAssetsTools.getRegion(48), 660, 402,
				"goLottery", 0);// 去抽奖
		// 添加到部件组
		activityCenter.addActor(title);
		activityCenter.addActor(endlessRun);
		activityCenter.addActor(bossChallenge);
		activityCenter.addActor(redEnvelope);
		activityCenter.addActor(tenLottery);
		activityCenter.addActor(exit);
		activityCenter.addActor(goDirectExchange);
		activityCenter.addActor(goRushCharges);
		activityCenter.addActor(goLottery);
		activityCenter.addListener(new InputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// Only touches that start on a MyImgButton are claimed; the plain images return
				// false and get no touchUp.
				boolean res = false;
				Actor button_tmp = event.getTarget();
				if (button_tmp instanceof MyImgButton) {
					GSound.playSound(83);
					res = true;
				}
				return res;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// Only the first pointer acts, so a second finger cannot trigger a button at the
				// same time.
				if (event.getPointer() == 0) {
					Actor button_tmp = event.getTarget();
					// Buttons are matched by the name given in their constructor; a new button
					// needs a matching branch here.
					if (button_tmp.getName().equals("exit")) {
						System.out.println("退出活动中心");
						MyActivityCenter.this.setScreen(new MyMainMenu());
						Map<String, Object> eventArgs = new HashMap<>();
						eventArgs.put("点击退出活动中心", "退出活动中心");
						StatisticsTotal.statistics(0, "退出活动中心", eventArgs);
					}
					if (button_tmp.getName().equals("goDirectExchange")) {
						System.out.println("直接兑换");
						MyRotary lottery = new MyRotary();
						GStage.addToLayer(GLayer.top, lottery);
						Map<String, Object> eventArgs = new HashMap<>();
						eventArgs.put("点击直接兑换", "直接兑换");
						StatisticsTotal.statistics(0, "兑换", eventArgs);
					}
					if (button_tmp.getName().equals("goRushCharges")) {
						System.out.println("去抢话费");
						// The mode, map and play mode are set before the ready screen is created,
						// which may read them.
						MyGamePlayData.modeType = MyConstant.ModeType.endLess;
						MyGamePlayData.mapType = MyConstant.MapType.ground;
						MyGamePlayData.playMode = MyConstant.PlayMode.EndlessBill;
						MyActivityCenter.this.setScreen(new MyEndLessReady());
						Map<String, Object> eventArgs = new HashMap<>();
						eventArgs.put("进入无尽模式", "进入无尽模式");
						StatisticsTotal.statistics(0, "无尽", eventArgs);
					}
					if (button_tmp.getName().equals("goLottery")) {
						System.out.println("去抽奖");
						// Records where the treasure screen was opened from.
						MyInterfaceControl.lastFaceToTreasure = MyConstant.MyInterface.activityCenter;
						MyActivityCenter.this.setScreen(new MyTreasure());
						Map<String, Object> eventArgs = new HashMap<>();
						eventArgs.put("进入抽奖界面", "进入抽奖界面");
						StatisticsTotal.statistics(0, "抽奖", eventArgs);
					}
					super.touchUp(event, x, y, pointer, button);
				}
			}
		});
		GStage.addToLayer(GLayer.map, activityCenter);// 地图层
		// The group starts at zero scale and grows from the screen centre (424, 240) to full size
		// over 0.3 s.
		activityCenter.setScale(0);
		activityCenter.setOrigin(424, 240);
		Action scaleActivityCenterOne = Actions.scaleTo(1, 1, 0.3f, Interpolation.pow3Out);
		activityCenter.addAction(Actions.sequence(scaleActivityCenterOne));
	}
}
