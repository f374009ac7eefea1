package com.sg.sytatro;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.telephony.TelephonyManager;

import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.sg.synefen.core.util.GRecord;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.data.MyData;
import com.sg.synefen.gameLogic.data.MyGameData;
import com.sg.synefen.gameLogic.data.MyGamePlayData;
import com.sg.synefen.gameLogic.playScene.MyFail;
import com.sg.synefen.gameLogic.playScene.MyRank;
import com.sg.synefen.gameLogic.playScene.MyRankCg;
import com.sg.synefen.gameLogic.scene2.MyCG;
import com.sg.synefen.gameLogic.scene2.MyCover;
import com.sg.synefen.gameLogic.scene2.MyGourdLegendMap;
import com.sg.synefen.gameLogic.scene2.MyGourdLegendReady;
import com.sg.synefen.gameLogic.scene2.MyGourdLegendTarget;
import com.sg.synefen.gameLogic.scene2.MyMainMenu;


import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTelephonyManager;

/** What a player does to reach a place, shared by the job tests. */
final class Player {
	private Player() {
	}

	/**
	 * Starts the program on a new install and plays to the main menu: the intro (first launch)
	 * skipped with four back presses, the title tapped. The first-visit popups stay open.
	 */
	static DeviceStandIn toMainMenu() {
		DeviceStandIn device = DeviceStandIn.start();
		device.until(MyCG.class, 300).back().back().back().back().until(MyCover.class, 10);
		return device.seconds(1).tap(424, 240).until(MyMainMenu.class, 10).seconds(1);
	}

	/**
	 * The main menu of a new player: the avatar and name offered are kept and the day's sign-in is
	 * taken. The menu's tutorial spotlights are taken as seen (TutorialTest follows them), so that
	 * every button of the menu takes taps.
	 */
	static DeviceStandIn newPlayer() {
		DeviceStandIn device = toMainMenu();
		MyData.teach.setPlayGame(true);
		MyData.teach.setXslb(true);
		return device.tap("sure").seconds(1).tap("sure").seconds(1).tap("lingqu").seconds(1);
	}

	/** The main menu of a player past the tutorials. */
	static DeviceStandIn returning() {
		DeviceStandIn device = newPlayer();
		MyData.medalData.saveMedalData(0, 1); // first training done
		MyData.teach.setPlayFisrtRank(true);
		MyData.teach.setRoleUp(true);
		MyData.teach.setMainQuest(true);
		MyData.teach.setPet(true);
		return device;
	}

	/** Story → Courage → the rank's button on the map → its target → ready (the buttons given tapped there) → a running rank. */
	static DeviceStandIn toRun(DeviceStandIn device, String rank, String... ready) {
		device.tap("story").seconds(0.5).tap("courage").until(MyGourdLegendMap.class, 5).seconds(1);
		device.tap(rank).until(MyGourdLegendTarget.class, 5).seconds(0.5).tap("begin").until(MyGourdLegendReady.class, 5);
		for (String button : ready) device.seconds(0.5).tap(button);
		// Read after the ready taps, so the check below counts only the start of the run: starting
		// costs exactly one power.
		int power = MyData.gameData.getPower();
		device.seconds(0.5).tap("begin").until(MyRankCg.class, 5).until(MyRank.class, 10);
		assertEquals(power - 1, MyData.gameData.getPower());
		// The rank id is one past the map button's name: button "0" starts rank id 1.
		assertEquals(Integer.parseInt(rank) + 1, MyGamePlayData.generalModeRankID);
		return device;
	}

	/** Runs on without input until the run has gone that far. */
	static DeviceStandIn runTo(DeviceStandIn device, float x) {
		// Stops after 3000 frames even if x is not reached; the caller's next assertion is what
		// catches a stalled run.
		for (int i = 0; i < 3000 && x() < x; i++) device.frames(1);
		return device;
	}

	/** Plays the teach run's six steps, tapping each step's spot, to its last step ("again" and "finish"). */
	static DeviceStandIn teachRun(DeviceStandIn device) {
		int steps = 0;
		// Ends when an actor named actor2 shows. A seventh pause before that fails the test.
		while (DeviceStandIn.find("actor2") == null) {
			assertTrue("the run stopped at " + x(), steps < 6);
			device.frames(1);
			if (!MyFail.isPause) continue;
			steps++; // a tutorial step holds the run until its spot is tapped
			// One more frame, then a second of frames that must leave x unchanged: the step really
			// holds the run.
			device.frames(1);
			float x = x();
			device.seconds(1);
			assertEquals(x, x(), 0);
			// The distance picks the spot: below 1000 the tap at 424,240, below 2000 the squat
			// spot, below 9000 the jump spot; from 9000 on no tap is made.
			if (x < 1000) device.tap(424, 240);
			else if (x < 2000) device.tap(85, 425); // squat
			else if (x < 9000) device.tap(760, 425); // jump
		}
		assertEquals(6, steps);
		return device;
	}

	/** How far the run has gone. */
	static float x() {
		return MyRank.playMap.getRunOverX();
	}

	/** Runs into the enemy at 1500 of a story rank and waits for the fail panel's revive button. */
	static DeviceStandIn dies(DeviceStandIn device) {
		runTo(device, 1100);
		// At most 400 frames. The dead flag is checked afterwards, so a run that never dies fails
		// there.
		for (int i = 0; i < 400 && DeviceStandIn.find("reBirth") == null; i++) device.frames(1);
		assertTrue(MyGamePlayData.role.getDead());
		return device;
	}

	/** The visible image drawn with that region (images have no name); null if none. */
	static Actor image(String region) {
		return image(GStage.getStage().getRoot(), region);
	}

	private static Actor image(Group group, String region) {
		// Children are walked last to first, so the actor drawn on top is found first. A visible
		// group is searched before its own image is compared, and invisible actors hide everything
		// under them.
		for (int i = group.getChildren().size - 1; i >= 0; i--) {
			Actor a = group.getChildren().get(i);
			if (!a.isVisible()) continue;
			Actor found = a instanceof Group ? image((Group) a, region) : null;
			if (found != null) return found;
			// Only a MyImage whose region is an AtlasRegion has a name to compare; any other image
			// never matches.
			if (a instanceof MyImage && ((MyImage) a).getTextureRegion() instanceof AtlasRegion
					&& region.equals(((AtlasRegion) ((MyImage) a).getTextureRegion()).name)) return a;
		}
		return null;
	}

	/** A ready SIM of China Mobile, so that purchases reach the billing stand-in. */
	static void simReady() {
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		ShadowTelephonyManager tm = shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE));
		tm.setSimState(TelephonyManager.SIM_STATE_READY);
		tm.setSubscriberId("460001234567890");
	}

	/** Record 0 as saved, read back into the game data. */
	static MyGameData saved() {
		// Overwrites MyData.gameData with slot 0, so changes not yet written are lost.
		GRecord.readRecord(0, MyData.gameData);
		return MyData.gameData;
	}
}
