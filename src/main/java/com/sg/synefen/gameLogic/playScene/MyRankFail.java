/*
 * Shows the result screen after a level in the general mode is failed. initUI builds one map-layer
 * group with the background, the task results and four buttons. addTask2 and addTask3 each add to
 * finishNum for a finished task, and that count then drives the star display. The restart button
 * charges 40 diamonds unless MyGamePlayData.isCunNanDu is already set for this rank. The other two
 * buttons clear that flag before leaving, so the next restart costs diamonds again. The game over
 * is recorded when the screen is disposed.
 */
package com.sg.synefen.gameLogic.playScene;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.exSprite.GNumSprite;
import com.sg.synefen.core.util.GGroupEx;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.MyInputListener;
import com.sg.synefen.gameLogic.assets.MyAssetsTools;
import com.sg.synefen.gameLogic.assets.PAK_ASSETS;
import com.sg.synefen.gameLogic.data.MyConstant;
import com.sg.synefen.gameLogic.data.MyData;
import com.sg.synefen.gameLogic.data.MyGamePlayData;
import com.sg.synefen.gameLogic.data.MyLabelText;
import com.sg.synefen.gameLogic.scene.group.MyCustomerService;
import com.sg.synefen.gameLogic.scene.group.MyGift;
import com.sg.synefen.gameLogic.scene.group.MyInterfaceControl;
import com.sg.synefen.gameLogic.scene2.MyCharacterChoice;
import com.sg.synefen.gameLogic.scene2.MyGourdLegendMap;
import com.tendcloud.tenddata.TDGAItem;

public class MyRankFail extends GScreen {

	private GGroupEx rankFailEx;
	/**
	 * Starts at 0 for each new screen and is raised only by addTask2 and addTask3, so it ends at
	 * 0, 1 or 2.
	 */
	private byte finishNum;

	@Override
	public void init() {

		initUI();
	}

	private void initUI() {

		rankFailEx = new GGroupEx();

		GStage.addToLayer(GLayer.map, rankFailEx);

		MyImage bottom = new MyImage(PAK_ASSETS.imageNameStr[748], 0, 0, 0);
		MyImage base = new MyImage(550, 424, 270, 4);
		MyImage base1 = new MyImage(488, 424, 114, 4);
		MyImage base2 = new MyImage(579, 424, 204, 4);
		MyImage starBase = new MyImage(497, 424, 104, 4);

		MyImgButton goOn = new MyImgButton(62, 62, 368, "goOn", 0);
		MyImgButton goStrong = new MyImgButton(63, 320, 368, "goStrong", 0);
		MyImgButton reBegin = new MyImgButton(64, 580, 368, "reBegin", 0);
		MyImgButton kefu = new MyImgButton(400, 766, 53, "kefu", 0);

		MyImage cundownImage = new MyImage(577, 684, 448, 4);

		rankFailEx.addActor(bottom);
		rankFailEx.addActor(base);
		rankFailEx.addActor(base1);
		rankFailEx.addActor(base2);
		rankFailEx.addActor(starBase);

		rankFailEx.addActor(goOn);
		rankFailEx.addActor(goStrong);
		rankFailEx.addActor(reBegin);
		rankFailEx.addActor(kefu);

		rankFailEx.addActor(cundownImage);

		// The task calls must come before initStarNum, or it would read finishNum before the
		// finished tasks are counted.
		addTask1();
		addTask2();
		addTask3();
		// Passes null where the inferno screen passes its particle group.
		MyRankSuccess.initStarNum(finishNum, rankFailEx, null);

		reBegin.addListener(new MyInputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound(83);
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

				// isCunNanDu is read with generalModeRankID - 1, so the rank ID must be 1 or more.
				// Only a player whose restart is not yet paid for and who has fewer than 40
				// diamonds is sent to the diamond prompt.
				if (!MyGamePlayData.isCunNanDu[MyGamePlayData.generalModeRankID - 1]
						&& MyData.gameData.getDiamond() < 40) {
					MyGift.lackOf("钻石", MyGift.gift.czlb);
				} else {

					// Charges only on the first restart for this rank. Example: 55 diamonds with
					// the flag clear leaves 15, and the flag set below makes a later restart free.
					if (!MyGamePlayData.isCunNanDu[MyGamePlayData.generalModeRankID - 1]) {
						MyData.gameData.setDiamond(MyData.gameData.getDiamond() - 40);
						// The purchase is reported through TDGAItem.onPurchase only when
						// MyLabelText.isStatistical is on.
						if (MyLabelText.isStatistical) {
							TDGAItem.onPurchase("关卡失败后重新开始", 1, 40);
						}
					}

					// Set both after a charge and on a free restart, so it stays true until
					// goStrong or goOn clears it.
					MyGamePlayData.isCunNanDu[MyGamePlayData.generalModeRankID - 1] = true;
					Action toLottery = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
						@Override
						public boolean run(float delta, Actor actor) {
							// isReBegin is set inside the action, after the fade ends and just
							// before MyRank is opened.
							MyGamePlayData.isReBegin = true;
							setScreen(new MyRank());
							return true;
						}
					});
					rankFailEx.addAction(Actions.sequence(Actions.alpha(0, 0.5f), toLottery));
				}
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
				// Clearing the flag means the next failed-level restart on this rank costs
				// diamonds again.
				MyGamePlayData.isCunNanDu[MyGamePlayData.generalModeRankID - 1] = false;
				Action toLottery = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
					@Override
					public boolean run(float delta, Actor actor) {
						// Sets lastFaceToRoleOrPet to the general mode map before the character
						// choice screen opens.
						MyInterfaceControl.lastFaceToRoleOrPet = MyConstant.MyInterface.GeneralModeMap;
						setScreen(new MyCharacterChoice(true));
						return true;
					}
				});
				rankFailEx.addAction(Actions.sequence(Actions.alpha(0, 0.5f), toLottery));
			}
		});

		goOn.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound(83);
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				MyGamePlayData.isCunNanDu[MyGamePlayData.generalModeRankID - 1] = false;
				Action toLottery = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
					@Override
					public boolean run(float delta, Actor actor) {
						setScreen(new MyGourdLegendMap());
						return true;
					}
				});
				rankFailEx.addAction(Actions.sequence(Actions.alpha(0, 0.5f), toLottery));
			}
		});

		kefu.addListener(new MyInputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				MyCustomerService service = new MyCustomerService() {
					@Override
					public void setOrigin(Group customerServiceGroup) {
						customerServiceGroup.setOrigin(kefu.getX() + kefu.getWidth() / 2,
								kefu.getY() + kefu.getHeight() / 2);

					}
				};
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
	 * Task 1 uses a fixed task image and a fixed result image, and never adds to finishNum.
	 */
	private void addTask1() {
		MyImage task = new MyImage(552, 156, 282, 3);
		MyImage finish = new MyImage(580, 154, 238, 0);

		rankFailEx.addActor(task);
		rankFailEx.addActor(finish);
	}

	private void addTask2() {
		MyImage task = new MyImage(553, 336, 244, 0);

		// 任务2完成情况
		MyImage finish = null;
		// The result image differs by finished state, and only a finished task raises finishNum.
		if (MySettlementData.isGourdLegendTask2finish()) {
			finish = new MyImage(551, 450, 238, 0);
			finishNum++;
		} else{
			finish = new MyImage(580, 450, 238, 0);
		}

		GNumSprite goal = new GNumSprite(436, MySettlementData.getGourdLegendTask2Goal(), 0, (byte) 6);
		goal.setPosition(422, 274);
		rankFailEx.addActor(task);
		rankFailEx.addActor(finish);
		rankFailEx.addActor(goal);
	}

	private void addTask3() {
		// The task image comes from the type of MyRank.generalModeTask, looked up through
		// MySettlementData.
		MyImage task = new MyImage(
				MyAssetsTools.getRegion(MySettlementData.getGeneralTaskimgName(MyRank.generalModeTask.getType())), 740,
				244, 2);

		// 任务3完成情况
		MyImage finish = null;
		if (MySettlementData.isGourdLegendTask3finish()) {
			finish = new MyImage(551, 735, 238, 0);
			finishNum++;
		} else {
			finish = new MyImage(580, 735, 238, 0);
		}

		GNumSprite goal = new GNumSprite(436, MySettlementData.getGourdLegendTask3Goal(), 0, (byte) 6);
		goal.setPosition(710, 274);

		rankFailEx.addActor(task);
		rankFailEx.addActor(finish);

		// The goal number is shown only when it is above 1, so a goal of 0 or 1 shows just the
		// task image.
		if (goal.getNum() > 1) {
			rankFailEx.addActor(goal);
		}

	}

	@Override
	public void run() {
	}

	@Override
	public void dispose() {
		// The game over is recorded here, when this screen is disposed, not when a button is
		// pressed.
		MyGameOver.gameOverRecord();
	}

}
