/*
 * Shows the result screen after an inferno-mode level is cleared. initUI builds one map-layer
 * group holding the background, the score and gold counts, the stars and three buttons. Unless the
 * static rewardGranted flag is set, it also adds one randomly picked task reward, which is
 * credited to MyData.gameData at once. When fewer than three tasks are finished and the level has
 * not been paid through, init then dims the screen and shows a MyInfernoPassCost popup for the
 * next star. That popup's toSuccess sets rewardGranted and rebuilds this screen, so the rebuilt
 * screen skips the reward, and initUI clears the flag again afterwards.
 */
package com.sg.synefen.gameLogic.playScene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.exSprite.GNumSprite;
import com.sg.synefen.core.exSprite.GShapeSprite;
import com.sg.synefen.core.util.GGroupEx;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.GEffectGroup;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.MyInputListener;
import com.sg.synefen.gameLogic.assets.MyAssetsTools;
import com.sg.synefen.gameLogic.assets.MyParticleTools;
import com.sg.synefen.gameLogic.assets.PAK_ASSETS;
import com.sg.synefen.gameLogic.data.MyData;
import com.sg.synefen.gameLogic.data.MyGamePlayData;
import com.sg.synefen.gameLogic.scene.group.MyCustomerService;
import com.sg.synefen.gameLogic.scene.group.MyGift;
import com.sg.synefen.gameLogic.scene.group.MyHit;
import com.sg.synefen.gameLogic.scene.group.MyUItools;
import com.sg.synefen.gameLogic.scene2.MyInfernoMap;

public class MyInfernoSuccess extends GScreen {

	/**
	 * Parent of every result actor, so the goOn fade acts on all of them at once; addReward and
	 * initStarNum add into it too.
	 */
	private GGroupEx rankSuccessEx;
	private GEffectGroup particleEffectGroup;
	/**
	 * Static so it outlives the screen instance; it tells the next initUI that this is a rebuild
	 * after the pass-cost popup, not a fresh clear.
	 */
	private static boolean rewardGranted;

	@Override
	public void init() {

		MyUItools.setALLRun();

		MyGamePlayData.isRankOver = true;

		initUI();
		GSound.playSound(27);

		// finishNum counts finished tasks, so this only runs with 0, 1 or 2 finished and no paid
		// pass yet.
		if (MyGamePlayData.finishNum < 3 && !MyGamePlayData.isInfernoCostPass)// 如果有未完成成就并且需要支付解锁
		{
			// 创建蒙版//
			GShapeSprite mengban = new GShapeSprite();
			// A filled rectangle the full 848x480 size of the screen; with the 0.5 alpha black set
			// next, it dims the result behind the popup.
			mengban.createRectangle(true, 0, 0, 848, 480);
			mengban.setColor(new Color(0, 0, 0, 0.5f));
			// 粒子特效//
			GEffectGroup group = new GEffectGroup();
			MyParticleTools.getUIp(20).create(424, 140, group);

			// Overlay first, then particles, then the popup last, so the popup draws above both on
			// the map layer.
			GStage.addToLayer(GLayer.map, mengban);

			GStage.addToLayer(GLayer.map, group);

			// The popup offers the next missing star, e.g. finishNum 1 gives star 2.
			int star = MyGamePlayData.finishNum + 1;

			MyInfernoPassCost cost = new MyInfernoPassCost(star) {

				@Override
				public void toSuccess() {
					// Must be set before setScreen, because the new screen's initUI reads it to
					// skip granting a second reward.
					rewardGranted = true;
					setScreen(new MyInfernoSuccess());
				}

				@Override
				public void mengbanremove() {
					// Called by the popup to take down the overlay and free the particle group
					// created beside it.
					mengban.remove();
					mengban.clear();

					group.free();

				}
			};

			// 424,240 is the centre of the 848x480 overlay, so the popup grows from half size to
			// full size about the screen centre over 0.3 seconds.
			cost.setOrigin(424, 240);
			cost.setScale(0.5f);

			Action scale = Actions.scaleTo(1, 1, 0.3f, Interpolation.pow3Out);

			cost.addAction(scale);

			GStage.addToLayer(GLayer.map, cost);
		}
	}

	private void initUI() {

		rankSuccessEx = new GGroupEx();
		particleEffectGroup = new GEffectGroup();

		GStage.addToLayer(GLayer.map, rankSuccessEx);
		GStage.addToLayer(GLayer.map, particleEffectGroup);

		MyImage bottom = new MyImage(PAK_ASSETS.imageNameStr[748], 0, 0, 0);
		MyImage base1 = new MyImage(488, 424, 114, 4);
		MyImage base2 = new MyImage(613, 424, 204, 4);
		MyImage starBase = new MyImage(497, 424, 104, 4);

		MyImage scoreImage = new MyImage(617, 34, 20, 0);
		MyImage goldget = new MyImage(570, 34, 46, 0);
		GNumSprite score = new GNumSprite(436, MySettlementData.getScore(), 0, (byte) 0);
		// Places the score just right of its label image (label x plus width) and 2 pixels lower
		// than the label's y; gold below uses the same rule.
		score.setPosition(scoreImage.getX() + scoreImage.getWidth(), scoreImage.getY() + 2);
		GNumSprite gold = new GNumSprite(436, MySettlementData.getGold(), 0, (byte) 0);
		gold.setPosition(goldget.getX() + goldget.getWidth(), goldget.getY() + 2);

		MyImage star1 = new MyImage(618, 16, 22, 0);
		MyImage star2 = new MyImage(618, 16, 50, 0);
		MyImgButton goOn = new MyImgButton(62, 244, 408, "goOn", 4);
		MyImgButton goStrong = new MyImgButton(63, 604, 408, "goStrong", 4);
		MyImgButton kefu = new MyImgButton(400, 766, 53, "kefu", 0);

		rankSuccessEx.addActor(bottom);

		// Created straight after the background so the particles sit above it but under the actors
		// added next.
		MyParticleTools.getUIp(58).create(424, 140, rankSuccessEx);

		rankSuccessEx.addActor(base1);
		rankSuccessEx.addActor(starBase);
		rankSuccessEx.addActor(base2);
		rankSuccessEx.addActor(scoreImage);
		rankSuccessEx.addActor(goldget);
		rankSuccessEx.addActor(score);
		rankSuccessEx.addActor(gold);
		rankSuccessEx.addActor(star1);
		rankSuccessEx.addActor(star2);
		rankSuccessEx.addActor(goOn);
		rankSuccessEx.addActor(goStrong);
		rankSuccessEx.addActor(kefu);

		// On a fresh clear rewardGranted is false and a reward is granted; on the rebuild after
		// toSuccess it is true and no reward is granted.
		if (!rewardGranted) {
			// Math.random() above 0.5 picks reward 0, otherwise reward 1, so each is picked about
			// half the time.
			addReward(Math.random() > 0.5 ? 0 : 1, rankSuccessEx);
		}
		// Reset after the check, so only the one rebuild is skipped and the next clear grants
		// again.
		rewardGranted = false;
		MyRankSuccess.initStarNum(MyGamePlayData.finishNum, rankSuccessEx, particleEffectGroup);

		goOn.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound(83);
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				Action toLottery = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
					@Override
					public boolean run(float delta, Actor actor) {
						MyGameOver.gameOverRecord();
						setScreen(new MyInfernoMap());
						return true;
					}
				});
				// The sequence finishes the 0.5 second fade first; only then does the action
				// record the game over and switch to the inferno map.
				rankSuccessEx.addAction(Actions.sequence(Actions.alpha(0, 0.5f), toLottery));
			}
		});

		goStrong.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound(83);
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				MyGift.initAllGift(MyGift.gift.czlb, true);

			}
		});

		kefu.addListener(new MyInputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				MyCustomerService service = new MyCustomerService() {
					@Override
					public void setOrigin(Group customerServiceGroup) {
						// Sets the popup's origin to the kefu button's centre: x plus half its
						// width, and y plus half its height.
						customerServiceGroup.setOrigin(kefu.getX() + kefu.getWidth() / 2,
								kefu.getY() + kefu.getHeight() / 2);

					}
				};
				// Added to the ui layer rather than the map layer, unlike the result group.
				GStage.addToLayer(GLayer.ui, service);
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound(83);
				return true;
			}
		});
	}

	/**
	 * Reads the type and count for reward id 0 or 1 from MyRank.infernoTask, adds that count to
	 * the matching item, role fragment or gold in MyData.gameData, then shows its icon, an "x"
	 * count and a hint. Example: id 1 whose type is 2 with count 3 raises item_deathFly by 3 and
	 * builds the hint text with "X3".
	 */
	private void addReward(int id, GGroupEx ex) {
		MyImage base = new MyImage(741, 424, 308, 4);
		byte type = 0;
		if (id == 0) {
			type = MyRank.infernoTask.getRewardType1();
		} else {
			type = MyRank.infernoTask.getRewardType2();
		}

		int num = 0;
		if (id == 0) {
			num = MyRank.infernoTask.getRewardNum1();
		} else {
			num = MyRank.infernoTask.getRewardNum2();
		}

		int imgName = 0;
		String reward = null;
		// Types 0 to 3 raise item counters, 4 to 8 raise one slot of the role fragment array, and
		// 9 adds gold. Any other type leaves imgName at 0 and grants nothing; the default label's
		// place before case 9 does not change which case matches.
		switch (type) {
		case 0:
			imgName = 518;
			reward = "护盾";
			MyData.gameData.setItem_shield(MyData.gameData.getItem_shield() + num);
			break;
		case 1:
			imgName = 515;
			reward = "开局冲刺";
			MyData.gameData.setItem_openfly(MyData.gameData.getItem_openfly() + num);
			break;
		case 2:
			imgName = 517;
			reward = "死亡冲刺";
			MyData.gameData.setItem_deathFly(MyData.gameData.getItem_deathFly() + num);
			break;
		case 3:
			imgName = 508;
			reward = "生命接力";
			MyData.gameData.setItem_relay(MyData.gameData.getItem_relay() + num);
			break;
		case 4:
			imgName = 501;
			reward = "大娃碎片";
			// The fragment slot does not follow the type order: type 4 uses slot 0, 7 uses 1, 6
			// uses 2, 5 uses 3 and 8 uses 4.
			MyData.gameData.getRoleFrag()[0] += num;
			break;
		case 5:
			imgName = 498;
			reward = "葫芦金刚";
			MyData.gameData.getRoleFrag()[3] += num;
			break;
		case 6:
			imgName = 502;
			reward = "金蛇大王";
			MyData.gameData.getRoleFrag()[2] += num;
			break;
		case 7:
			imgName = 499;
			reward = "蝎子大王";
			MyData.gameData.getRoleFrag()[1] += num;
			break;
		case 8:
			imgName = 503;
			reward = "蝴蝶小妖";
			MyData.gameData.getRoleFrag()[4] += num;
			break;
		default:
			break;
		case 9:
			imgName = 500;
			reward = "金币";
			MyData.gameData.addGold(num);
			break;
		}

		MyImage img = new MyImage(MyAssetsTools.getRegion(imgName), 424, 290, 4);
		// The count text starts with "x" and is centred 45 pixels below the icon, which sits at
		// 424,290.
		GNumSprite numSprite = new GNumSprite(MyAssetsTools.getRegion(417), "x" + num, "x", 0, 4);
		numSprite.setPosition(424, 335);

		MyHit.hint("恭喜，获得：" + reward + "X" + num + "!~", Color.WHITE, 50);

		ex.addActor(base);
		ex.addActor(img);
		ex.addActor(numSprite);
	}

	@Override
	public void run() {

		// Each call of this screen's run hook hands over to MyUItools.screenShake.
		MyUItools.screenShake();
	}

	@Override
	public void dispose() {

	}

}
