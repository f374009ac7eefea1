/*
 * Drives whole runs as a player would, through DeviceStandIn and Player: each test starts from a
 * new or returning save, enters a rank, advances it by position or frame count, and asserts on
 * MyGamePlayData, MyData.gameData and the actors on screen. Purchase is set unpaid before every
 * test, so only the prize-box test, which flips it, gets paid grants. The private helpers find the
 * pause panel on the ui layer, summarise the prize-related save fields, and send raw MotionEvents
 * to the game view for touches that must be held.
 */
package com.sg.sytatro;

import static org.junit.Assert.*;

import android.view.MotionEvent;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.data.MyConstant;
import com.sg.synefen.gameLogic.data.MyData;
import com.sg.synefen.gameLogic.data.MyGameData;
import com.sg.synefen.gameLogic.data.MyGamePlayData;
import com.sg.synefen.gameLogic.playScene.MyFail;
import com.sg.synefen.gameLogic.playScene.MyGamePause;
import com.sg.synefen.gameLogic.playScene.MyOpenBox;
import com.sg.synefen.gameLogic.playScene.MyRank;
import com.sg.synefen.gameLogic.playScene.MyRankCg;
import com.sg.synefen.gameLogic.playScene.MyRankFail;
import com.sg.synefen.gameLogic.playScene.MyRankSuccess;
import com.sg.synefen.gameLogic.playScene.MySettlementData;
import com.sg.synefen.gameLogic.scene2.MyGourdLegendMap;
import com.sg.synefen.gameLogic.scene2.MyInfernoMap;
import com.sg.synefen.gameLogic.scene2.MyInfernoReady;
import com.sg.synefen.gameLogic.scene2.MyMainMenu;

import java.util.Arrays;

import mm.purchasesdk.Purchase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Runs: teach mode, a story rank from the map to its end, the run's input, attack, pause, death, revive and fail. */
@RunWith(RobolectricTestRunner.class)
public class RunTest {

	@Before
	public void unpaid() {
		// Reset before each test because storyRankRunsToTheSuccessAndThePrizeBoxes sets it to true
		// part way through.
		Purchase.setPaid(false);
	}

	@Test
	public void storyOnAFreshSavePlaysTheTeachRunToItsFinish() {
		DeviceStandIn device = Player.newPlayer();
		// On a fresh save, story leads through the rank's cg screen into MyRank in teach mode
		// rather than a normal rank.
		device.tap("story").until(MyRankCg.class, 5).until(MyRank.class, 10).frames(2);
		assertEquals(MyConstant.ModeType.teach, MyGamePlayData.modeType);
		Player.teachRun(device);
		// The first-training mark is still 0 while the teach run ends and becomes 1 only once
		// actor2 returns to the main menu.
		assertEquals(0, MyData.medalData.getFirstTraining());
		device.tap("actor2").until(MyMainMenu.class, 5);
		assertEquals(1, MyData.medalData.getFirstTraining());
	}

	@Test
	public void storyRankRunsToTheSuccessAndThePrizeBoxes() {
		DeviceStandIn device = Player.returning();
		// Gold is set to exactly 400 by adding the difference, so the zero check after buy2 shows
		// the purchase took all of it.
		MyData.gameData.addGold(400 - MyData.gameData.getGold()); // the wish re-roll's price
		Player.toRun(device, "0", "buy2");
		assertEquals(0, MyData.gameData.getGold());
		assertNotNull(MyGamePlayData.wish);
		Player.runTo(device, 150).tap("up");
		assertTrue(MyGamePlayData.role.getName(), MyGamePlayData.role.getName().startsWith("jump"));
		Player.runTo(device, 400);
		// touch() sends only the down event, so the squat is held across three frames until the
		// separate up below ends it.
		touch(device, MotionEvent.ACTION_DOWN, 30, 355).frames(3); // hold squat
		assertEquals("squat", MyGamePlayData.role.getName());
		touch(device, MotionEvent.ACTION_UP, 30, 355).frames(3);
		assertEquals("move", MyGamePlayData.role.getName());
		Player.runTo(device, 700); // over the coins at 600
		// Only checked as above zero: the run over the coins must have added to both the score and
		// the gold.
		assertTrue(MySettlementData.getScore() > 0 && MySettlementData.getGold() > 0);
		Player.runTo(device, 1180).tap("up"); // over the enemy at 1500
		device.until(MyRankSuccess.class, 40);
		device.seconds(2).tap("goOn").until(MyOpenBox.class, 5).seconds(1);
		MyRank.generalModeTask.setDrop(0); // every box opened draws a lottery prize
		MyGameData d = MyData.gameData;
		int goldBefore = d.getGold(), diamondBefore = d.getDiamond(), itemsBefore = items();
		String before = prizes();
		Actor box = DeviceStandIn.find("box0");
		Vector2 at = box.localToStageCoordinates(new Vector2(box.getWidth() / 2, box.getHeight() / 2));
		device.tap(at.x, at.y).tap(at.x, at.y).seconds(1); // tapped again while it shakes
		// Each kind of gain is divided by its lottery entry's amount (gold by entry 1, diamonds by
		// entry 6) and items count one apiece, so the sum is 1 only when one prize was drawn; the
		// second tap while the box shakes must not draw another.
		assertEquals(1, (d.getGold() - goldBefore) / MyData.lotteryData.get(1).getNum()
				+ (d.getDiamond() - diamondBefore) / MyData.lotteryData.get(6).getNum() + items() - itemsBefore); // one prize drawn
		assertTrue(DeviceStandIn.describe(), DeviceStandIn.describe().contains("获得:"));
		String won = prizes();
		// Comparing the whole prizes() string also catches role fragments, which the count above
		// leaves out.
		assertNotEquals(before, won);
		Player.simReady();
		device.tap("allGet").seconds(1);
		assertNotNull(DeviceStandIn.find("allGet")); // unpaid: the offer stays, nothing more is granted
		assertEquals(won, prizes());
		int gold = MyData.gameData.getGold(), diamond = MyData.gameData.getDiamond();
		Purchase.setPaid(true);
		device.tap("allGet").seconds(1);
		assertNull(DeviceStandIn.find("allGet")); // paid: the six prizes are granted, the offer hides
		assertEquals(gold + 5000, MyData.gameData.getGold());
		assertEquals(diamond + 150, MyData.gameData.getDiamond());
		device.tap("sure").seconds(1);
		assertFalse(DeviceStandIn.screen() instanceof MyOpenBox);
		String kept = prizes();
		Player.saved(); // the save holds the prize
		assertEquals(kept, prizes());
	}

	@Test
	public void pauseHoldsTheRunAndGoResumesIt() {
		DeviceStandIn device = Player.toRun(Player.returning(), "0");
		// Two frames after the pause tap let the panel be added to the ui layer before it is
		// looked for.
		Player.runTo(device, 200).tap("pause").frames(2);
		assertTrue(MyFail.isPause);
		assertTrue(pausePanelShown());
		float x = Player.x();
		device.seconds(2);
		// Zero tolerance: two seconds of frames while paused must not move the role at all.
		assertEquals(x, Player.x(), 0);
		device.tap("go").seconds(4);
		assertFalse(MyFail.isPause);
		// After go, four seconds of running must carry the role more than 100 px past where it was
		// paused.
		assertTrue(Player.x() > x + 100);
	}

	@Test
	public void deathOffersTheReviveItemsThenTheFailCountdownLeadsToRankFail() {
		DeviceStandIn device = Player.returning();
		MyData.gameData.getRankOpen()[1] = 1; // ranks 1 and 2 are passed
		MyData.gameData.getRankOpen()[2] = 1;
		// Rank "2" is played with no input; by 1100 the test expects the role to die within the 60
		// frames below.
		Player.toRun(device, "2");
		Player.runTo(device, 1100);
		// Bounded wait of at most 60 frames while the status is still ST_RUN; after death the
		// status must have moved to ST_USEITEM.
		for (int i = 0; i < 60 && MyGamePlayData.playStatus == MyConstant.GamePlayStatus.ST_RUN; i++) device.frames(1);
		assertTrue(MyGamePlayData.role.getDead());
		assertEquals(MyConstant.GamePlayStatus.ST_USEITEM, MyGamePlayData.playStatus);
		// Up to 300 frames for MyRank.fail to be set; the reBirth button is then expected on
		// screen.
		for (int i = 0; i < 300 && MyRank.fail == null; i++) device.frames(1);
		assertNotNull(DeviceStandIn.find("reBirth"));
		// Without a revive the countdown runs out into MyRankFail, whose goOn leads back to the
		// story map.
		device.until(MyRankFail.class, 20).seconds(1).tap("goOn").until(MyGourdLegendMap.class, 5);
	}

	@Test
	public void onTheFirstRanksTheReviveIsFree() {
		// Player.dies ends the role on rank "0", one of the first ranks where the revive costs
		// nothing.
		DeviceStandIn device = Player.dies(Player.toRun(Player.returning(), "0"));
		int diamond = MyData.gameData.getDiamond();
		device.tap("reBirth").seconds(1);
		assertNull(DeviceStandIn.find("buy")); // no gift offered
		assertNull(DeviceStandIn.find("reBirth"));
		assertFalse(MyGamePlayData.role.getDead());
		// The diamond count is unchanged, so the revive took no payment.
		assertEquals(diamond, MyData.gameData.getDiamond());
		float x = Player.x();
		device.seconds(2);
		// Running resumes after the revive: two seconds later the role is more than 100 px further
		// on.
		assertTrue(Player.x() > x + 100);
	}

	@Test
	public void hitInAnAttackStageThrowsTheEnemyOff() {
		DeviceStandIn device = Player.returning();
		MyData.gameData.getRankOpen()[5] = 1;
		MyData.gameData.getInfernoOpen()[2] = 1; // inferno stage 3 is an attack stage
		device.tap("story").seconds(1).tap("purgatory").until(MyInfernoMap.class, 5).seconds(1).tap("2").seconds(1);
		// Taps the screen centre at most 30 times, stopping once MyInfernoReady is showing.
		for (int i = 0; i < 30 && !(DeviceStandIn.screen() instanceof MyInfernoReady); i++) device.tap(424, 240);
		device.until(MyInfernoReady.class, 2).seconds(1).tap("begin").until(MyRank.class, 20).seconds(1);
		// This stage has no squat button, unlike the story rank's controls.
		assertNull(DeviceStandIn.find("squat"));
		Player.runTo(device, 530).seconds(1).tap(67, 410); // the attack tutorial holds the run: its spotlight
		Player.runTo(device, 1000);
		// Taps hit until a perfect or great rating image shows, the role dies, or 200 taps have
		// passed.
		for (int i = 0; i < 200 && Player.image("perfect") == null && Player.image("great") == null && !MyGamePlayData.role.getDead(); i++) device.tap("hit");
		assertTrue(DeviceStandIn.describe(), Player.image("perfect") != null || Player.image("great") != null);
		Player.runTo(device, 1800);
		// Reaching 1800 still alive shows the enemy was thrown off instead of ending the run.
		assertFalse(MyGamePlayData.role.getDead());
	}

	/**
	 * Looks only at the ui layer's direct children for a MyGamePause panel.
	 */
	private static boolean pausePanelShown() {
		for (Actor a : GStage.getLayer(GLayer.ui).getChildren()) {
			if (a instanceof MyGamePause) return true;
		}
		return false;
	}

	/** What the prize boxes can grant. */
	private static String prizes() {
		MyGameData d = MyData.gameData;
		return d.getGold() + " " + d.getDiamond() + " " + d.getItem_openfly() + " " + d.getItem_shield() + " "
				+ d.getItem_relay() + " " + d.getItem_deathFly() + " " + Arrays.toString(d.getRoleFrag());
	}

	/**
	 * The four item counts summed; the one-prize check above counts each item gained as one prize.
	 */
	private static int items() {
		MyGameData d = MyData.gameData;
		return d.getItem_openfly() + d.getItem_shield() + d.getItem_relay() + d.getItem_deathFly();
	}

	/**
	 * Builds one MotionEvent at the current uptime with the given action at x,y and gives it to
	 * the game's view, returning the same device so calls can be chained.
	 */
	private static DeviceStandIn touch(DeviceStandIn device, int action, float x, float y) {
		long t = android.os.SystemClock.uptimeMillis();
		device.graphics.getView().dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
		return device;
	}
}
