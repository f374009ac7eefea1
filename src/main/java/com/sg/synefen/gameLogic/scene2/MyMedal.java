/*
 * Builds the achievement screen. A panel with two tabs and a close button slides in from the left,
 * and two clipped, scrollable lists slide in from the right. Each achievement's entry in the
 * medalGet array decides its list: value 1 goes to the in-progress list, and 0 or 2 goes to the
 * finished list, where 0 gets a claim button and 2 a claimed image. Claiming runs
 * getGoldOrDiamond, which credits the reward, sets the entry to 2, saves both records and may hide
 * the prompt. Closing slides every group out and switches to the main menu once the last slide
 * ends.
 */
package com.sg.synefen.gameLogic.scene2;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sg.synefen.core.exSprite.GNumSprite;
import com.sg.synefen.core.util.GClipGroup;
import com.sg.synefen.core.util.GGroupEx;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GRecord;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.core.util.GameAction;
import com.sg.synefen.core.util.StatisticsTotal;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.assets.MyAssets;
import com.sg.synefen.gameLogic.assets.MyAssetsTools;
import com.sg.synefen.gameLogic.assets.PAK_ASSETS;
import com.sg.synefen.gameLogic.data.MyConstant.Money;
import com.sg.synefen.gameLogic.data.MyData;
import com.sg.synefen.gameLogic.data.MyLabelText;
import com.sg.synefen.gameLogic.data.MyMedalData;
import com.sg.synefen.gameLogic.data.MyMedalData.Achievement;
import com.sg.synefen.gameLogic.scene.group.MyHit;
import com.sg.synefen.gameLogic.scene.group.MyUItools;
import com.tendcloud.tenddata.TDGAVirtualCurrency;

import java.util.HashMap;
import java.util.Map;

/**<b>说明：</b> 成就界面;
 */
public class MyMedal extends GScreen {

	/**
	 * Full-screen background, added to the map layer first so the other groups draw above it.
	 */
	MyImage bottom;
	/**
	 * Created only when at least one claim button exists, so it is null when no entry is in state
	 * 0.
	 */
	MyImage prompt;
	/**
	 * Panel holding the title, both tabs and the close button; it starts at x=-770 and slides to
	 * 0.
	 */
	private Group madelGroup;
	/**
	 * Scrollable content for entries in state 1, one row every 68 pixels.
	 */
	private GGroupEx nowGroup;
	/**
	 * Shows nowGroup only inside the 560x260 window at (143,138).
	 */
	private GClipGroup nowGroupCilp;
	/**
	 * Scrollable content for entries in state 0 or 2; hidden until the second tab is touched.
	 */
	private GGroupEx yesGroup;
	private GClipGroup yesGroupCilp;

	@Override
	public void init() {
		bottom = new MyImage(PAK_ASSETS.imageNameStr[748], 0, 0, 0);

		// Must run before the addToLayer calls, because it creates madelGroup and both clip
		// groups.
		initMadel();

		GStage.addToLayer(GLayer.map, bottom);
		GStage.addToLayer(GLayer.map, madelGroup);
		GStage.addToLayer(GLayer.map, nowGroupCilp);
		GStage.addToLayer(GLayer.map, yesGroupCilp);

		// Offscreen start positions; the moveToAction calls below slide each group to (0,0) over
		// 0.3 seconds.
		madelGroup.setPosition(-770, 0);
		nowGroupCilp.setPosition(740, 0);
		yesGroupCilp.setPosition(740, 0);

		moveToAction(0, 0, madelGroup, true, 1);
		moveToAction(0, 0, nowGroupCilp, true, 1);
		moveToAction(0, 0, yesGroupCilp, true, 1);

	}

	@Override
	public void run() {

	}

	@Override
	public void dispose() {
		bottom.remove();
		bottom.clear();

		madelGroup.remove();
		madelGroup.clear();
		// The inner scroll groups are freed as well as their clip parents being removed and
		// cleared.
		nowGroup.free();
		nowGroupCilp.remove();
		nowGroupCilp.clear();

		yesGroup.free();
		yesGroupCilp.remove();
		yesGroupCilp.clear();

	}

	/**
	 * Builds every actor once from the current medalGet values; later state changes only swap
	 * textures and visibility and never rebuild the rows.
	 */
	public void initMadel() {
		madelGroup = new Group();

		MyImage madelBlack = new MyImage(401, 114, 58, 0);
		MyImage madelTitle = new MyImage(402, 343, 41, 0);

		final MyImage madelNow = new MyImage(405, 148, 88, 0);
		madelNow.setTouchable(Touchable.enabled);
		final MyImage madelPast = new MyImage(412, 261, 88, 0);
		madelPast.setTouchable(Touchable.enabled);
		// touchDown returns true so that scene2d delivers the matching touchUp to this listener.
		madelNow.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound(83);
				return true;
			}

			public void touchUp(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y, int pointer,
					int button) {
				// Regions 405 and 412 mark the first tab as active; switching tabs only flips
				// which list is visible.
				madelNow.setTextureRegion(MyAssetsTools.getRegion(405));
				madelPast.setTextureRegion(MyAssetsTools.getRegion(412));
				nowGroup.setVisible(true);
				yesGroup.setVisible(false);
				super.touchUp(event, x, y, pointer, button);
			};
		});
		madelPast.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound(83);
				return true;
			}

			public void touchUp(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y, int pointer,
					int button) {
				// Regions 406 and 403 mark the second tab as active.
				madelNow.setTextureRegion(MyAssetsTools.getRegion(406));
				madelPast.setTextureRegion(MyAssetsTools.getRegion(403));
				nowGroup.setVisible(false);
				yesGroup.setVisible(true);
				super.touchUp(event, x, y, pointer, button);
			};
		});

		MyImgButton medalClose = new MyImgButton(44, 690, 56, "medalclose", 0);

		madelGroup.addActor(madelBlack);
		madelGroup.addActor(madelTitle);
		madelGroup.addActor(madelNow);
		madelGroup.addActor(madelPast);
		madelGroup.addActor(medalClose);

		// Only a MyImgButton target consumes touchDown, so touchUp below fires only for the close
		// button.
		madelGroup.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				boolean isConsume = false;
				Actor target = event.getTarget();
				if (target instanceof MyImgButton) {
					GSound.playSound(83);
					isConsume = true;
				}

				return isConsume;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// Ignores touches from any pointer other than the first.
				if (event.getPointer() == 0) {
					Actor actor = event.getTarget();

					if (actor.getName().equals("medalclose")) {

						moveToAction(-770, 0, madelGroup, true, 1);
						moveToAction(740, 0, nowGroupCilp, true, 1);
						// The last clip group gets its own sequence so that setScreen runs only
						// after its 0.3 second slide-out finishes.
						Action moveTo = Actions.moveTo(740, 0, 0.3f, Interpolation.pow3Out);
						Action runnable = Actions.run(new Runnable() {
							@Override
							public void run() {
								setScreen(new MyMainMenu());
							}
						});
						yesGroupCilp.addAction(Actions.sequence(moveTo, runnable));

					}
					super.touchUp(event, x, y, pointer, button);
				}

			}

		});

		nowGroup = new GGroupEx();
		nowGroupCilp = new GClipGroup();
		nowGroupCilp.addActor(nowGroup);
		nowGroupCilp.setClipArea(143, 138, 560, 260);
		// Row index counted only over entries that pass the filter; row y is key*68 plus a
		// per-layer offset. For example, the third matching entry (key 2) gets a background at y =
		// 2*68+137 = 273.
		int key = 0;

		// 未完成数据背景与进度条
		for (int i = 0, size = MyMedalData.achievementData.size(); i < size; i++) {

			// Each layer (backgrounds, titles, icons, numbers) is added in its own pass, so later
			// passes draw on top. Each pass resets key to 0 and uses the same filter, which keeps
			// the rows lined up.
			if (MyData.medalData.getMedalGet()[i] == 1) {
				Achievement achievement = MyMedalData.achievementData.get(i);
				String du = MyData.medalData.checkMedalProgress(achievement);
				MyImage noblack = new MyImage(407, 145, key * 68 + 137, 0);
				noblack.setCanDrawOutside(true);
				noblack.setTouchable(Touchable.enabled);

				MyImage duImage = new MyImage(411, 633, key * 68 + 156, 0);

				MyImage duCilpBlack = new MyImage(410, 573, key * 68 + 174, 0);

				// Keeps the same top-left corner and cuts the bar's width to the percentage string
				// du. For example, du "50" on a 200-pixel bar leaves 100 pixels visible.
				// Float.valueOf throws if du is not numeric.
				MyImage duCilp = new MyImage(409, 576, key * 68 + 176, 0);
				// 按完成百分比裁剪进度条宽度
				duCilp.setClipArea(MyAssetsTools.getRegion(409).getRegionX(),
						MyAssetsTools.getRegion(409).getRegionY() - MyAssetsTools.getRegion(409).getRegionHeight(),
						Float.valueOf(du) / 100 * duCilp.getWidth(), duCilp.getHeight());

				nowGroup.addActor(noblack);
				nowGroup.addActor(duImage);
				nowGroup.addActor(duCilpBlack);
				nowGroup.addActor(duCilp);

				key++;
			}
		}

		// 未完成数据title
		key = 0;
		for (int i = 0, size = MyMedalData.achievementData.size(); i < size; i++) {

			if (MyData.medalData.getMedalGet()[i] == 1) {
				Achievement achievement = MyMedalData.achievementData.get(i);
				Label medalName = new Label(achievement.getName() + ": " + achievement.getInfo(),
						new Label.LabelStyle(MyAssets.font, new Color(Color.BLACK)));
				medalName.setPosition(232, key * 68 + 163);
				nowGroup.addActor(medalName);
				key++;
			}

		}

		// 未完成数据reward 图标
		key = 0;
		for (int i = 0, size = MyMedalData.achievementData.size(); i < size; i++) {

			if (MyData.medalData.getMedalGet()[i] == 1) {
				Achievement achievement = MyMedalData.achievementData.get(i);

				if (achievement.getRewardType() == Money.Gold) {
					MyImage noGold = new MyImage(500, 158, key * 68 + 144, 0);
					nowGroup.addActor(noGold);
				} else {

					MyImage noDiamond = new MyImage(511, 158, key * 68 + 144, 0);
					nowGroup.addActor(noDiamond);
				}
				key++;
			}
		}

		// 未完成数据进度与reward数值
		key = 0;
		for (int i = 0, size = MyMedalData.achievementData.size(); i < size; i++) {

			if (MyData.medalData.getMedalGet()[i] == 1) {
				Achievement achievement = MyMedalData.achievementData.get(i);
				String du = MyData.medalData.checkMedalProgress(achievement);
				// Progress text and reward amount are both drawn with the digit sheet from region
				// 424.
				GNumSprite duNum = new GNumSprite(MyAssetsTools.getRegion(424), du, ".", 0, 4);
				duNum.setPosition(614, key * 68 + 165);

				GNumSprite rewardNum = new GNumSprite(MyAssetsTools.getRegion(424), achievement.getReward(), ".", 0,
						4);
				rewardNum.setPosition(185, key * 68 + 176);
				nowGroup.addActor(duNum);
				nowGroup.addActor(rewardNum);

				key++;
			}
		}

		// After the loops, key equals the number of state-1 rows, so content height is key*68
		// against a 260-pixel viewport. For example, 5 rows gives 340.
		nowGroup.addListener(MyUItools.getMoveListener(nowGroup, key * 68, 260, 5, false));

		// An empty group means no entry is in state 1, so a "not found" label is shown instead.
		if (nowGroup.getChildren().size == 0) {
			Label label = new Label("未找到相关信息", new Label.LabelStyle(MyAssets.font, new Color(Color.WHITE)));
			label.setPosition(349, 240);
			nowGroup.addActor(label);
		}

		// **************************************************************************//
		// 已完成下界面
		// **************************************************************************//

		yesGroup = new GGroupEx();
		yesGroupCilp = new GClipGroup();
		yesGroupCilp.addActor(yesGroup);
		yesGroupCilp.setClipArea(143, 138, 560, 260);
		// Set once any claim button is created; this decides whether prompt is created.
		boolean isvisable = false;
		// 已完成数据黑色背景

		key = 0;
		for (int i = 0, size = MyMedalData.achievementData.size(); i < size; i++) {

			// Entries 0 and 2 build identical rows except for the button in the claim pass below.
			if (MyData.medalData.getMedalGet()[i] != 1) {
				if (MyData.medalData.getMedalGet()[i] == 0) {
					MyImage yes1black = new MyImage(404, 145, key * 68 + 137, 0);
					yes1black.setCanDrawOutside(true);
					yes1black.setTouchable(Touchable.enabled);
					yesGroup.addActor(yes1black);
				}
				if (MyData.medalData.getMedalGet()[i] == 2) {
					MyImage yes2black = new MyImage(404, 145, key * 68 + 137, 0);
					yes2black.setCanDrawOutside(true);
					yes2black.setTouchable(Touchable.enabled);
					yesGroup.addActor(yes2black);
				}
				key++;
			}
		}

		// 已完成数据reward 图标
		key = 0;
		for (int i = 0, size = MyMedalData.achievementData.size(); i < size; i++) {

			if (MyData.medalData.getMedalGet()[i] != 1) {
				Achievement achievement = MyMedalData.achievementData.get(i);
				if (MyData.medalData.getMedalGet()[i] == 0) {
					MyImage yes1Image;
					if (achievement.getRewardType() == Money.Gold) {

						yes1Image = new MyImage(500, 158, key * 68 + 144, 0);

					} else {
						yes1Image = new MyImage(511, 158, key * 68 + 144, 0);

					}
					yesGroup.addActor(yes1Image);
				}
				if (MyData.medalData.getMedalGet()[i] == 2) {
					MyImage yes2Image;
					if (achievement.getRewardType() == Money.Gold) {

						yes2Image = new MyImage(500, 158, key * 68 + 144, 0);

					} else {
						yes2Image = new MyImage(511, 158, key * 68 + 144, 0);

					}
					yesGroup.addActor(yes2Image);
				}
				key++;
			}

		}

		// 已完成数据reward
		key = 0;
		for (int i = 0, size = MyMedalData.achievementData.size(); i < size; i++) {

			if (MyData.medalData.getMedalGet()[i] != 1) {
				Achievement achievement = MyMedalData.achievementData.get(i);
				if (MyData.medalData.getMedalGet()[i] == 0) {
					GNumSprite rewardNum = new GNumSprite(MyAssetsTools.getRegion(424), achievement.getReward(), ".", 0, 4);
					rewardNum.setPosition(185, key * 68 + 176);
					yesGroup.addActor(rewardNum);
				}
				if (MyData.medalData.getMedalGet()[i] == 2) {
					GNumSprite rewardNum = new GNumSprite(MyAssetsTools.getRegion(424), achievement.getReward(), ".", 0, 4);
					rewardNum.setPosition(185, key * 68 + 176);
					yesGroup.addActor(rewardNum);
				}
				key++;
			}
		}

		// 已完成 领取按钮
		key = 0;
		for (int i = 0, size = MyMedalData.achievementData.size(); i < size; i++) {

			if (MyData.medalData.getMedalGet()[i] != 1) {
				final Achievement achievement = MyMedalData.achievementData.get(i);
				if (MyData.medalData.getMedalGet()[i] == 0) {
					final MyImage yes1getimage = new MyImage(98, 557, key * 68 + 152, 0);
					yes1getimage.setCanDrawOutside(true);
					yes1getimage.setTouchable(Touchable.enabled);
					// The loop index is copied to a final local so the listener can tell
					// getGoldOrDiamond which medalGet slot to update.
					final int index = i;

					yes1getimage.addListener(new InputListener() {

						@Override
						public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
							GSound.playSound(83);
							return true;
						}

						@Override
						public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
							// After crediting, the button takes the claimed texture 56 and stops
							// taking touches, so each button pays out at most once.
							getGoldOrDiamond(achievement.getRewardType(), achievement.getReward(),index,achievement.getName());
							yes1getimage.setTextureRegion(MyAssetsTools.getRegion(56));
							yes1getimage.setTouchable(Touchable.disabled);
							super.touchUp(event, x, y, pointer, button);
						}
					});

					yesGroup.addActor(yes1getimage);
					isvisable = true;
				}
				// Already claimed entries show the same region 56 image, with no listener.
				if (MyData.medalData.getMedalGet()[i] == 2) {
					MyImage yes2getimage = new MyImage(56, 557, key * 68 + 152, 0);
					yesGroup.addActor(yes2getimage);
				}
				key++;
			}

		}

		// 已完成数据title
		key = 0;
		for (int i = 0, size = MyMedalData.achievementData.size(); i < size; i++) {

			if (MyData.medalData.getMedalGet()[i] != 1) {
				Achievement achievement = MyMedalData.achievementData.get(i);
				if (MyData.medalData.getMedalGet()[i] == 0) {
					Label yes1MedalName = new Label(achievement.getName() + ": " + achievement.getInfo(),
							new Label.LabelStyle(MyAssets.font, new Color(Color.BLACK)));
					yes1MedalName.setPosition(232, key * 68 + 163);
					yesGroup.addActor(yes1MedalName);
				}
				if (MyData.medalData.getMedalGet()[i] == 2) {
					Label yes2MedalName = new Label(achievement.getName() + ": " + achievement.getInfo(),
							new Label.LabelStyle(MyAssets.font, new Color(Color.BLACK)));
					yes2MedalName.setPosition(232, key * 68 + 163);
					yesGroup.addActor(yes2MedalName);
				}
				key++;
			}
		}

		// key now equals the number of rows in states 0 and 2 combined, so it sets the scroll
		// range.
		yesGroup.addListener(MyUItools.getMoveListener(yesGroup, key * 68, 260, 5, false));

		yesGroup.setVisible(false);

		// 有可领取的奖励时显示提示
		if (isvisable) {
			// Only created when a claim button exists; getGoldOrDiamond hides it once no state-0
			// entry remains.
			prompt = new MyImage(493, 354, 81, 0);

			madelGroup.addActor(prompt);
		}

		// Shows the "not found" label when there are no finished entries.
		if (yesGroup.getChildren().size == 0) {
			Label label = new Label("未找到相关信息", new Label.LabelStyle(MyAssets.font, new Color(Color.WHITE)));
			label.setPosition(349, 240);
			yesGroup.addActor(label);
		}
	}

	/**
	 * Credits num of the currency m, logs it when statistics are on, marks slot index as claimed
	 * (2) and saves. ModelType is the achievement name, used only in statistics keys. It is
	 * reached only from a claim button, so prompt already exists when it is used below.
	 */
	public void getGoldOrDiamond(Money m, int num, int index,String ModelType) {

		// 数据流统计
		if (m == Money.Gold) {
			//数据流统计
			if (MyLabelText.isStatistical) {
				TDGAVirtualCurrency.onReward(num,"=gold"+ModelType);
			}
			MyData.gameData.addGold(num);
			MyHit.hint("恭喜获得" + num + "金币", Color.WHITE, 25f);

		} else {
			//数据流统计
			if (MyLabelText.isStatistical) {
				TDGAVirtualCurrency.onReward(num,"=diamond"+ModelType);
			}
			// Diamonds are added through get and set, while gold uses addGold.
			MyData.gameData.setDiamond(MyData.gameData.getDiamond() + num);
			MyHit.hint("恭喜获得" + num + "钻石", Color.WHITE, 25f);
		}
		//数据流统计
		if (MyLabelText.isStatistical) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("完成:" + ModelType, ModelType);
			StatisticsTotal.statistics(0, "成就", map);
		}

		// Set before the records are written so that the saved medal data already contains this
		// claim.
		MyData.medalData.getMedalGet()[index] = 2;

		// Slot 0 stores the game data, including the new balance; slot 1 stores the medal states.
		GRecord.writeRecord(0, MyData.gameData);
		GRecord.writeRecord(1, MyData.medalData);

		boolean isn_t_it = false;

		// Scans every entry, because any remaining state-0 entry keeps the prompt visible.
		for (int i = 0, size = MyMedalData.achievementData.size(); i < size; i++) {

			if (MyData.medalData.getMedalGet()[i] == 0) {
				isn_t_it = true;

			}
		}

		if (!isn_t_it) {
			prompt.setVisible(false);
		}
	}

	/**
	 * GameAction is built up statically: clean discards any earlier queued steps, moveTo queues a
	 * 0.3 second pow3Out move, and startAction applies it to actor. Calling these in a different
	 * order would carry over or lose steps.
	 */
	public void moveToAction(float movex, float movey, Actor actor, boolean isSequence, int repeatNum) {
		GameAction.clean();
		GameAction.moveTo(movex, movey, 0.3f, Interpolation.pow3Out);
		// 开始Action
		GameAction.startAction(actor, isSequence, repeatNum);
	}

}
