/*
 * Plays a new player's first steps using only spotlight-guided taps. follow() finds the hand image
 * public41, asserts it stands exactly on the expected point and taps there, so a moved spotlight
 * fails at the step where it moved. Progress is checked in the tutorial flags read back from
 * record 2 and in the live game data. Taps outside the hole are shown to change nothing. The
 * second test checks that a due sign-in is claimed before the spotlight appears.
 */
package com.sg.sytatro;

import static org.junit.Assert.*;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.sg.synefen.core.util.GRecord;
import com.sg.synefen.gameLogic.data.MyConstant;
import com.sg.synefen.gameLogic.data.MyData;
import com.sg.synefen.gameLogic.data.MyGamePlayData;
import com.sg.synefen.gameLogic.playScene.MyOpenBox;
import com.sg.synefen.gameLogic.playScene.MyRank;
import com.sg.synefen.gameLogic.playScene.MyRankCg;
import com.sg.synefen.gameLogic.playScene.MyRankSuccess;
import com.sg.synefen.gameLogic.scene2.MyCharacterChoice;
import com.sg.synefen.gameLogic.scene2.MyCover;
import com.sg.synefen.gameLogic.scene2.MyGourdLegendMap;
import com.sg.synefen.gameLogic.scene2.MyGourdLegendReady;
import com.sg.synefen.gameLogic.scene2.MyGourdLegendTarget;
import com.sg.synefen.gameLogic.scene2.MyMainMenu;
import com.sg.synefen.gameLogic.scene2.MyPetChoice;
import com.sg.synefen.gameLogic.scene2.MyTeachGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J39d: the tutorial spotlights lead a first-time player, who taps only inside each hole. */
@RunWith(RobolectricTestRunner.class)
public class TutorialTest {

	@Test
	public void aNewPlayerFollowsTheSpotlightsFromTheSignInToThePet() {
		DeviceStandIn device = Player.toMainMenu();
		// The sign-in must be claimed first; only then is the play-game step stored.
		device.tap("sure").seconds(1).tap("sure").seconds(1).tap("lingqu").seconds(1);
		assertTrue(saved().isPlayGame());
		follow(device, 648, 128).until(MyRankCg.class, 5).until(MyRank.class, 10); // story: the teach run
		assertEquals(MyConstant.ModeType.teach, MyGamePlayData.modeType);
		Player.teachRun(device).tap("actor2").until(MyMainMenu.class, 5).seconds(1);
		device.tap("sixvip").seconds(1); // under the mask
		assertNull("a gift opened", DeviceStandIn.find("buy"));
		follow(device, 648, 128).seconds(0.5); // story again
		follow(device, 634, 170).until(MyGourdLegendMap.class, 5).seconds(1); // courage
		device.tap(30 + 50, 380 + 25); // the shop button lies under the mask
		// The screen has not changed, so the mask took the tap.
		assertTrue(DeviceStandIn.screen() instanceof MyGourdLegendMap);
		follow(device, 68, 194).seconds(1); // the new-player gift
		assertTrue(saved().isXslb());
		follow(device, 414, 410).seconds(1); // its "buy"
		assertTrue(MyData.gameData.isGetXSlibao());
		follow(device, 108, 286).until(MyGourdLegendTarget.class, 5).seconds(1); // rank 1
		follow(device, 424, 442).until(MyGourdLegendReady.class, 5).seconds(1);
		follow(device, 594, 438).until(MyRank.class, 10);
		Player.runTo(device, 150).tap("up");
		Player.runTo(device, 1180).tap("up");
		device.until(MyRankSuccess.class, 40).seconds(2);
		follow(device, 164, 398).until(MyOpenBox.class, 5).seconds(1); // go on
		device.tap("box0").seconds(1).tap("sure").until(MyGourdLegendMap.class, 5).seconds(2);
		assertTrue(saved().isPlayFisrtRank());

		follow(device, 246, 202).until(MyGourdLegendTarget.class, 5).seconds(1); // rank 2
		assertEquals(2, MyGamePlayData.generalModeRankID);
		follow(device, 424, 442).until(MyGourdLegendReady.class, 5).seconds(1);
		follow(device, 596, 366).until(MyCharacterChoice.class, 5).seconds(1); // role
		// The upgrade may need several taps: at most 8, each 1.5 s apart, until MyData.teach
		// reports the role upgraded.
		for (int i = 0; i < 8 && !MyData.teach.isRoleUp(); i++) follow(device, 730, 336).seconds(1.5); // upgrade
		assertTrue(saved().isRoleUp());
		follow(device, 818, 30).seconds(1); // the main quest
		device.tap("g0tButton").seconds(1);
		assertTrue(saved().isMainQuest());
		follow(device, 35, 26).until(MyGourdLegendReady.class, 5).seconds(1); // back
		follow(device, 658, 362).until(MyPetChoice.class, 5).seconds(1); // pet
		follow(device, 185, 245).seconds(3); // the free draw
		assertTrue(saved().isPet());
		follow(device, 572, 368).seconds(1); // keep and equip it
		// The free draw's pet is equipped as id 14.
		assertEquals(14, MyData.gameData.getPetSelectId());
		// No hand image left, so the spotlights are over.
		assertNull(Player.image("public41"));
	}

	@Test
	public void aDaysSignInAtTheStoryStepIsClaimedBeforeTheSpotlight() {
		DeviceStandIn device = Player.toMainMenu();
		device.tap("sure").seconds(1).tap("sure").seconds(1).tap("lingqu").seconds(1);
		MyData.gameData.setSignIn("2000-01-01", 1); // the next day's sign-in is due
		// Written to record 0 so the restart below reads a sign-in that is due.
		GRecord.writeRecord(0, MyData.gameData);
		// A fresh start from the cover; the spotlight must not show while the sign-in is waiting.
		device = DeviceStandIn.start().until(MyCover.class, 300).seconds(1).tap(424, 240).until(MyMainMenu.class, 10).seconds(1);
		assertNull(Player.image("public41"));
		device.tap("lingqu").seconds(1);
		follow(device, 648, 128);
	}

	/** Taps the centre of the spotlight's hole, where its hand points. */
	private static DeviceStandIn follow(DeviceStandIn device, float x, float y) {
		Actor hand = Player.image("public41");
		assertNotNull("no spotlight on " + DeviceStandIn.describe(), hand);
		// Compares positions as text, so float coordinates must match exactly: 648 and 128 become
		// "648.0,128.0".
		assertEquals(x + "," + y, hand.getX() + "," + hand.getY());
		return device.tap(x, y);
	}

	/** The tutorial flags as saved in record 2. */
	private static MyTeachGroup saved() {
		// All six flags start false and readRecord overwrites them from record 2; a record never
		// written leaves them false.
		MyTeachGroup teach = new MyTeachGroup(false, false, false, false, false, false);
		GRecord.readRecord(2, teach);
		return teach;
	}
}
