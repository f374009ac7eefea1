/*
 * Builds the top menu bar with the power, gold and diamond counters and their "add" buttons, and a
 * separate back/mission button group that `initBackAndMission` puts on the map layer. Each group
 * has one input listener. It finds the touched child by the actor's name and sends shop taps to
 * the abstract `goShop` (0 power, 1 gold, 2 diamond) and back taps to `exchangeMenu`, which
 * subclasses supply. Every frame `act` refreshes the power timer from `MyData.runTime`, or shows
 * the max image once power reaches 10. The counters and `pointImage` are static, so other code can
 * update the bar built most recently.
 */
package com.sg.synefen.gameLogic.scene.group;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.sg.synefen.core.exSprite.GNumSprite;
import com.sg.synefen.core.util.GGroupEx;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.core.util.GameAction;
import com.sg.synefen.core.util.StatisticsTotal;
import com.sg.synefen.gameLogic.GEffectGroup;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.assets.MyAssetsTools;
import com.sg.synefen.gameLogic.assets.MyParticleTools;
import com.sg.synefen.gameLogic.data.MyData;

import java.util.HashMap;
import java.util.Map;

public abstract class MyMenuBar extends MyGroup {

	/**
	 * Static and reassigned each time `initThreeMenuButton` runs, so these point at the most
	 * recently built bar.
	 */
	public static GNumSprite diamond;
	public static GNumSprite gold;
	public static GNumSprite power;
	public GEffectGroup backAndMissionEffect;
	/**
	 * Created in `initBackAndMission`, but attached only while
	 * `MyMainQuestGroup.isFinishMainQuest()` is true.
	 */
	public static MyImage pointImage;
	private GNumSprite time;
	private MyImage max;
	public GGroupEx backAndMission;
	public Group allGroup;

	public MyMenuBar() {
	}

	@Override
	public void init() {
		// Only the counter bar is built here; callers must invoke `initBackAndMission` themselves
		// if they want the back/mission buttons.
		initThreeMenuButton();
	}

	@Override
	public void exit() {
	}

	/**
	 * The group goes onto the map layer rather than into this bar, so actions run on this bar do
	 * not move it.
	 */
	public void initBackAndMission() {
		backAndMission = new GGroupEx();
		backAndMissionEffect = new GEffectGroup();
		allGroup = new Group();
		allGroup.addActor(backAndMission);
		allGroup.addActor(backAndMissionEffect);
		GStage.addToLayer(GLayer.map, allGroup);
		MyImgButton back = new MyImgButton(MyAssetsTools.getRegion(676), 0, 0,
				"back", 0);
		MyImgButton mission = new MyImgButton(MyAssetsTools.getRegion(677),
				775, 0, "mission", 0);
		// Placed relative to the mission button, at (775+62, 0+15) = (837, 15), and scaled to 0.6.
		pointImage = new MyImage(493, mission.getX() + 62, mission.getY() + 15,
				4);
		pointImage.setScale(0.6f);
		backAndMission.addActor(back);
		backAndMission.addActor(mission);
		if (MyMainQuestGroup.isFinishMainQuest()) {
			backAndMission.addActor(pointImage);
		}
		// One listener serves the whole container; `event.getTarget()` is matched against the name
		// string given to each `MyImgButton`.
		backAndMission.addListener(new InputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// Returning true is what makes scene2d deliver the matching `touchUp`.
				GSound.playSound(83);
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				Actor actor = event.getTarget();
				if (actor.getName().equals("back")) {
					System.out.println("back");
					exchangeMenu();
				}
				if (actor.getName().equals("mission")) {
					System.out.println("mission");
					// Opens the quest group on the top layer and records a statistics event for
					// the tap.
					GStage.addToLayer(GLayer.top, new MyMainQuestGroup());
					Map<String, Object> map = new HashMap<String, Object>();
					map.put("点击任务", "点击任务");
					StatisticsTotal.statistics(0, "任务", map);
				}
				super.touchUp(event, x, y, pointer, button);
			}

		});
		// The particles go into `backAndMissionEffect`, which was added after the buttons, so they
		// draw over them.
		MyParticleTools.getUIp(66).create(
				back.getX() + back.getWidth() / 2,
				back.getY() + back.getHeight() / 2, backAndMissionEffect);
		MyParticleTools.getUIp(76).create(
				mission.getX() + mission.getWidth() / 2,
				mission.getY() + mission.getHeight() / 2, backAndMissionEffect);
	}

	/**
	 * Actors are added in the order below, so later ones draw on top of the base image.
	 */
	public void initThreeMenuButton() {
		MyImage base = new MyImage(MyAssetsTools.getRegion(668), 81, 2, 0);
		power = new GNumSprite(MyAssetsTools.getRegion(426),
				MyData.gameData.getPower(), -3, (byte) 4);
		power.setPosition(156, 24);
		// Starts with an empty string; `runTimeCount` fills it on every frame.
		time = new GNumSprite(MyAssetsTools.getRegion(674), "", ":", -2, 4);
		time.setPosition(220, 24);
		// Sits at almost the same spot as the timer; `runTimeCount` shows only one of the two at a
		// time.
		max = new MyImage(MyAssetsTools.getRegion(675), 212, 24, 4);
		gold = new GNumSprite(MyAssetsTools.getRegion(426),
				MyData.gameData.getGold(), 0);
		gold.setPosition(368, 8);
		diamond = new GNumSprite(MyAssetsTools.getRegion(426),
				MyData.gameData.getDiamond(), 0);
		diamond.setPosition(624, 8);
		MyImgButton addpower = new MyImgButton(MyAssetsTools.getRegion(669),
				254, 0, "addpower", 0);
		MyImgButton addgold = new MyImgButton(MyAssetsTools.getRegion(669),
				493, 0, "addgold", 0);
		MyImgButton adddiamond = new MyImgButton(MyAssetsTools.getRegion(669),
				726, 0, "adddiamond", 0);

		addActor(base);
		addActor(power);
		addActor(time);
		addActor(max);
		addActor(gold);
		addActor(diamond);
		addActor(addpower);
		addActor(addgold);
		addActor(adddiamond);

		// Particle effects are added to this bar after the buttons, so they render above them.
		MyParticleTools.getUIp(70).create(
				addpower.getX() + addpower.getWidth() / 2,
				addpower.getY() + addpower.getHeight() / 2, this);
		MyParticleTools.getUIp(70).create(
				addgold.getX() + addgold.getWidth() / 2,
				addpower.getY() + addpower.getHeight() / 2, this);
		MyParticleTools.getUIp(70).create(
				adddiamond.getX() + adddiamond.getWidth() / 2,
				addpower.getY() + addpower.getHeight() / 2, this);

		addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound(83);
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				Actor actor = event.getTarget();
				// Each shop button passes its index to `goShop`: 0 power, 1 gold, 2 diamond. A
				// statistics event is then logged.
				if (actor.getName() == "addpower") {
					goShop(0);
					Map<String, Object> map = new HashMap<String, Object>();
					map.put("点击主界面addpower", "主界面addpower");
					StatisticsTotal.statistics(0, "addpower", map);
				}
				if (actor.getName() == "addgold") {
					goShop(1);
					Map<String, Object> map = new HashMap<String, Object>();
					map.put("点击主界面addgold", "主界面addgold");
					StatisticsTotal.statistics(0, "addgold", map);
				}
				if (actor.getName() == "adddiamond") {
					goShop(2);
					Map<String, Object> map = new HashMap<String, Object>();
					map.put("点击主界面adddiamond", "主界面adddiamond");
					StatisticsTotal.statistics(0, "adddiamond", map);
				}
				super.touchUp(event, x, y, pointer, button);
			}
		});

	}

	/**
	 * Implemented by subclasses, which receive the type index chosen in the listener above.
	 */
	public abstract void goShop(int type);

	/**
	 * Called when the back button is released.
	 */
	public abstract void exchangeMenu();

	/**
	 * Builds a fresh move to (0, -70) over 0.3 s; the caller must attach it to an actor.
	 */
	public Action exitAtion() {
		Action moveAction = Actions.moveTo(0, -70, 0.3f, Interpolation.pow3Out);
		return moveAction;
	}

	/**
	 * `clean` runs first so actions queued earlier in the shared `GameAction` builder are not
	 * carried into this move.
	 */
	public void moveToAction(float movex, float movey, Actor actor,
			boolean isSequence, int repeatCount) {
		GameAction.clean();
		GameAction.moveTo(movex, movey, 0.3f);
		GameAction.startAction(actor, isSequence, repeatCount);
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		// The timer display is refreshed after the children have acted.
		runTimeCount(delta);
	}

	private void runTimeCount(float delta) {
		if (MyData.gameData.getPower() >= 10) {
			time.setVisible(false);
			max.setVisible(true);
		} else {
			// The cast binds to `runTime` before the division. For example, 125.7 gives 125, so
			// minute is 2 and second is 5, which yields "02:05".
			int minute = (int) MyData.runTime / 60;
			int second = (int) MyData.runTime % 60;
			String powerTime = "";
			if (second < 10) {
				powerTime = "0" + minute + ":0" + second;
			} else {
				powerTime = "0" + minute + ":" + second;
			}
			time.setVisible(true);
			time.setNum(powerTime);
			max.setVisible(false);
		}
	}
}
