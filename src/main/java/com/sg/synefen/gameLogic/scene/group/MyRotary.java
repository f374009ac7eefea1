/*
 * Shows a lucky-wheel popup where each spin costs 3000 gold and can change a persisted ball count.
 * A spin first picks its target slot with a weighted random that depends on the current ball
 * count. The pointer then accelerates until its speed exceeds 1200 and eases into that slot. The
 * slot's entry in `ballNums` is added to the count, the result is clamped at zero, and it is saved
 * and redrawn as a row of ball images. `canRestart` blocks both a new spin and closing the popup
 * until the result has been applied. A banner label also appears about every ten seconds.
 */
package com.sg.synefen.gameLogic.scene.group;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Array;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.exSprite.GShapeSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSystem;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GRecord;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.MyInputListener;
import com.sg.synefen.gameLogic.assets.MyAssets;
import com.sg.synefen.gameLogic.data.MyData;
import com.sg.synefen.gameLogic.data.MyGamePlayData;
import com.sg.synefen.gameLogic.data.MyLabelText;
import com.tendcloud.tenddata.TDGAItem;

public class MyRotary extends Group {
	/**
	 * Loaded from game data in `init`; `drawBall` writes it back.
	 */
	private int ball_nums = 0;
	private MyImage image_pointer;
	private MyImage image_pointer_black;
	/**
	 * Pointer speed in degrees per second. `start` resets it to 30 and it grows by `acc` (300) per
	 * second.
	 */
	private float speed = 40;
	private boolean isStart;
	/**
	 * Set false in `start` and true again only when the result action runs; the spin and exit
	 * handlers both check it.
	 */
	private boolean canRestart = true;
	private GParticleSprite daiji;
	private GParticleSprite run;
	// change of the ball count for each 45-degree slot of the wheel
	private byte[] ballNums = { 0, 1, -3, 2, 0, 3, -1, -2 };
	// maps the random result to the slot the pointer stops on
	private int[] index = { 2, 7, 6, 0, 4, 1, 3, 5 };
	private GParticleSystem ui_dazhuanpan_daiji;
	private GParticleSystem ui_dazhuanpan_huode;
	private GParticleSystem ui_dazhuanpan_run;
	/**
	 * Target angle of the chosen slot: slot number × 45.
	 */
	private float degree;
	private float acc = 300;
	private Group LotteryGroup;
	Array<MyImage> ball_arr = new Array<MyImage>();
	GShapeSprite mengban;
	/**
	 * Starts at 9, so the first banner appears about one second after opening rather than ten.
	 */
	private float time = 9;
	private Label infoLabel;

	public MyRotary() {
		init();
	}

	public void init() {
		ui_dazhuanpan_daiji = new GParticleSystem("UI_dazhuanpan_daiji.px",
				"particle.pack", 1, 1);
		ui_dazhuanpan_huode = new GParticleSystem("UI_dazhuanpan_huode.px",
				"particle.pack", 1, 1);
		ui_dazhuanpan_run = new GParticleSystem("UI_dazhuanpan_run.px",
				"particle.pack", 1, 1);
		ball_nums = MyData.gameData.getBossEndLessBallNum();
		initLottery();
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		runCicle(delta);
		// `time` accumulates frame deltas; once it passes 10 a banner is shown and the count
		// restarts from 0.
		if (time > 10) {
			showUserLuck();
			time = 0;
		} else {
			time += delta;
		}
	}

	private void showUserLuck() {
		// Only one banner exists at a time; the previous one is removed first.
		if (infoLabel != null) {
			infoLabel.remove();
		}
		infoLabel = new Label("恭喜玩家：*********" + MathUtils.random(1000,9999) + "中奖!", new Label.LabelStyle(MyAssets.font, Color.YELLOW));
		// Centred on x = 424, the middle of the 848-wide overlay.
		infoLabel.setPosition(424 - infoLabel.getWidth() / 2, 80);
		infoLabel.setOrigin(infoLabel.getWidth() / 2, infoLabel.getHeight() / 2);
		infoLabel.setFontScaleY(0.1f);
		// The custom step grows the font's Y scale from 0.1 by `delta` each frame until it reaches
		// 1, which takes about 0.9 s. The banner then waits 1 s and fades out over 1 s.
		infoLabel.addAction(Actions.sequence(GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			
			float yy = 0.1f;
			@Override
			public boolean run(float delta, Actor actor) {
				yy += delta;
				infoLabel.setFontScaleY(yy);
				return yy >= 1;
			}
		}),Actions.delay(1),Actions.alpha(0,1)));
		LotteryGroup.addActor(infoLabel);
	}

	private void initLottery() {
		LotteryGroup = new Group();
		mengban = new GShapeSprite();
		// Full-screen 848×480 rectangle placed on the map layer outside this group; `exitGroup`
		// removes it separately.
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(MyGamePlayData.mengBanColor);
		GStage.addToLayer(GLayer.map, mengban);
		final MyImage nameBG = new MyImage(743, 424, 240, 4);
		LotteryGroup.addActor(nameBG);
		// `ball_arr` is still empty here, so every ball drawn now gets the gain effect.
		drawBall(0, ball_nums);
		image_pointer_black = new MyImage(744, 495, 72, 0);
		LotteryGroup.addActor(image_pointer_black);
		image_pointer = new MyImage(746, 637, 195, 4);
		// Pivot is 45 px above the pointer's bottom edge, so rotation turns around that point.
		image_pointer.setOrigin(image_pointer.getWidth() / 2,
				image_pointer.getHeight() - 45);
		LotteryGroup.addActor(image_pointer);
		// The idle effect stays visible until `start` hides it.
		daiji = ui_dazhuanpan_daiji.create(423, 240, LotteryGroup);
		final MyImgButton button_gold = new MyImgButton(84, 494, 376, "redPacket", 0);
		button_gold.standOut(0.85f);
		LotteryGroup.addActor(button_gold);
		button_gold.addListener(new MyInputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				if (canRestart) {
					// The 3000 gold is deducted and the record written right after the spin
					// starts, so the charge is saved at once.
					if (MyData.gameData.getGold() >= 3000) {
						MyData.gameData.addGold(-3000);
						start();
						GRecord.writeRecord(0, MyData.gameData);
						if (MyLabelText.isStatistical)
							TDGAItem.onPurchase("幸运转盘",  1 ,  3000.0 );
					} else {
						GSound.playSound(83);
						MyGift.lackOf("金币", MyGift.gift.czlb);
					}
				}
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound(83);
				return true;
			}

		});
		final MyImgButton button_cancle = new MyImgButton(44, 779, 29, "cancel", 0);
		button_cancle.addListener(new MyInputListener() {

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				exitGroup();
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound(83);
				return true;
			}

		});
		LotteryGroup.addActor(button_cancle);
		
		addActor(LotteryGroup);
		// Pops in from scale 0 to 1 over 0.3 s around the screen centre (424, 240).
		setScale(0);
		setOrigin(424, 240);
		addAction(Actions.scaleTo(1, 1, 0.3f, Interpolation.pow3Out));
	}

	private void start() {
		canRestart = false;
		isStart = true;
		speed = 30;
		// The slot is chosen before spinning. For example, a random result of 5 gives `index[5]` =
		// 1, so degree is 45 and `ballNums[1]` is +1.
		int randomIndex = getRandom();
		int ballIndex = index[randomIndex];
		degree = ballIndex * 45;
		run = ui_dazhuanpan_run.create(423, 240, LotteryGroup);
		daiji.setVisible(false);
	}

	private void runCicle(float delta) {
		if (isStart) {
			// Starting from 30 and gaining 300 per second, speed passes 1200 after about
			// (1200−30)/300 = 3.9 s.
			if (speed > 1200) {
				showResult(delta);
			} else {
				speed += acc * delta;
				image_pointer.rotateBy(speed * delta);
			}
		}
	}

	private void showResult(float delta) {
		// Reducing the angle to [0, 360) keeps the `rotateTo` target of degree+720 between one and
		// three turns ahead of the pointer.
		image_pointer.setRotation(image_pointer.getRotation() % 360);
		SequenceAction action = Actions.sequence();

		action.addAction(Actions.rotateTo(degree + (360 * 2), 3, Interpolation.exp5Out));
		// Clearing the flag here makes `runCicle` call `showResult` only once per spin.
		isStart = false;
		action.addAction(GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				canRestart = true;
				// `degree / 45` recovers the slot. For example, 1 ball on slot 2 (−3) gives max(0,
				// −2) = 0.
				ball_nums = Math.max(0, ball_nums + ballNums[(int)(degree / 45)]);
				daiji.setVisible(true);
				run.free();
				drawBall(0, ball_nums);
				if (ballNums[(int) (degree / 45)] < 0) {
				}
				// Returning true ends the step after a single call.
				return true;
			}
		}));
		image_pointer.addAction(action);
	}

	/**
	 * Weighted by ball count. With 0–1 balls, results 5–7 map to slots 1, 3 and 5, always a gain
	 * of 1 to 3. With 2–3 balls, 4 is added, which maps to slot 4 (no change). Above 4 balls,
	 * results 1–3 map to slots 7, 6 and 0, a change of −2, −1 or 0. At exactly 4 balls, 1 in 21
	 * draws keeps 0, which maps to slot 2 (−3); otherwise the result is 1–6. Any other value draws
	 * 0–7.
	 */
	private int getRandom() {
		int out = 0;
		if (ball_nums == 0) {
			out = MathUtils.random(5, 7);
		} else if (ball_nums == 1) {
			out = MathUtils.random(5, 7);
		} else if (ball_nums == 2 || ball_nums == 3) {
			out = MathUtils.random(4, 7);
		} else {
			if (ball_nums > 6) {
				out = MathUtils.random(1, 3);
			} else if (ball_nums > 5) {
				out = MathUtils.random(1, 3);
			} else if (ball_nums > 4) {
				out = MathUtils.random(1, 3);
			} else if (ball_nums > 3) {
				int chance = MathUtils.random(20);
				if (chance >= 1) {
					out = MathUtils.random(1, 6); 
				}
			} else {
				out = MathUtils.random(0, 7);
			}
		}
		return out; 
	}

	/**
	 * `ball_nums`, not `num`, is what gets saved; `num` only controls how many images are drawn.
	 */
	public void drawBall(int existBall, int num) {
		MyData.gameData.setBossEndLessBallNum(ball_nums);
		GRecord.writeRecord(0, MyData.gameData);
		// The previous image count is kept so that only newly added balls get the gain effect. For
		// example, going from 2 to 4 balls plays it for i = 2 and 3.
		int agoBall = ball_arr.size;
		if (ball_arr != null) {
			for (int i = 0; i < ball_arr.size; i++) {
				ball_arr.get(i).remove();
			}
			ball_arr.clear();
		}
		if (num > 0) {
			for (int i = 0; i < num; i++) {
				// Balls are spaced 56 px apart from x = 66 + 56 × `existBall`, at y = 303.
				MyImage image_ball = new MyImage(747,
						existBall * 56 + 66 + i * 56, 303, 0);
				ball_arr.add(image_ball);
				LotteryGroup.addActor(image_ball);
				if (i > agoBall - 1) {
					ui_dazhuanpan_huode.create(image_ball.getX()
							+ image_ball.getWidth() / 2, image_ball.getY()
							+ image_ball.getHeight() / 2, LotteryGroup);
				}
			}
		}

	}

	private void exitGroup() {
		// Closing is ignored while a spin is running. Otherwise the group fades to 0.1 alpha over
		// 0.3 s, then the group, the overlay and this popup are removed.
		if (canRestart) {
			LotteryGroup.addAction(Actions.alpha(0.1f, 0.3f));
			Action action_clear = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
				@Override
				public boolean run(float delta, Actor actor) {
					LotteryGroup.remove();
					mengban.remove();
					mengban.clear();
					remove();
					clear();
					return true;
				}
			});
			addAction(Actions.sequence(Actions.delay(0.3f), action_clear));
		}
	}
}
