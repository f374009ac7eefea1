/*
 * Endless, inferno and activity-centre play is tested here. Set-up is done by writing
 * MyData.gameData directly (open ranks, gold, diamonds, stars), and MyGamePlayData's static fields
 * are set to mark what a run achieved. After each action, balances are compared and
 * MyData.loadGameData() is called to show what was saved. playUntil lets a run go on without input
 * until a target screen shows. toInfernoReady is the shared route to inferno stage 1, and
 * rewards() and fragments() sum the fields a reward can change, for before-and-after comparison.
 */
package com.sg.sytatro;

import static org.junit.Assert.*;

import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.gameLogic.data.MyData;
import com.sg.synefen.gameLogic.data.MyGameData;
import com.sg.synefen.gameLogic.data.MyGamePlayData;
import com.sg.synefen.gameLogic.playScene.MyEndLessSettlement;
import com.sg.synefen.gameLogic.playScene.MyInfernoRankFail;
import com.sg.synefen.gameLogic.playScene.MyInfernoSuccess;
import com.sg.synefen.gameLogic.playScene.MyRank;
import com.sg.synefen.gameLogic.playScene.MySettlementData;
import com.sg.synefen.gameLogic.scene2.MyActivityCenter;
import com.sg.synefen.gameLogic.scene2.MyEndLessReady;
import com.sg.synefen.gameLogic.scene2.MyInfernoBXopen;
import com.sg.synefen.gameLogic.scene2.MyInfernoMap;
import com.sg.synefen.gameLogic.scene2.MyInfernoReady;
import com.sg.synefen.gameLogic.scene2.MyMainMenu;
import com.sg.synefen.gameLogic.scene2.MyRankList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Endless, inferno and activity-centre jobs, played from the main menu as a player does. */
@RunWith(RobolectricTestRunner.class)
public class ModeTest {
	@Test
	public void activityCentreWheelSpinCostsGoldAndSavesBalls() {
		DeviceStandIn device = Player.returning();
		MyData.gameData.getRankOpen()[3] = 1;
		device.tap("activity").until(MyActivityCenter.class, 5).seconds(0.5);
		// Leaving and re-entering the centre must work before the wheel is used.
		device.tap("exit").until(MyMainMenu.class, 5).seconds(0.5);
		device.tap("activity").until(MyActivityCenter.class, 5).seconds(0.5);
		device.tap("goDirectExchange").seconds(0.5);
		// Adding the difference sets gold to exactly 4000; for example, with 1500 gold, 2500 is
		// added.
		MyData.gameData.addGold(4000 - MyData.gameData.getGold());
		// A spin costs 3000, so 4000 becomes 1000; ten seconds lets the wheel stop.
		device.tap("redPacket").seconds(10);
		assertEquals(1000, MyData.gameData.getGold());
		int balls = MyData.gameData.getBossEndLessBallNum();
		assertTrue("balls " + balls, balls >= 1 && balls <= 3); // from 0 balls the wheel lands on +1..+3
		// A second spin with 1000 gold is refused with a shortage message.
		device.tap("redPacket").seconds(0.5);
		assertTrue(DeviceStandIn.describe().contains("金币不足"));
		device.tap("cancel").seconds(1);
		assertNull(DeviceStandIn.find("redPacket"));
		// Reloading the save shows that the balls and the gold were both written.
		MyData.loadGameData();
		assertEquals(balls, MyData.gameData.getBossEndLessBallNum());
		assertEquals(1000, MyData.gameData.getGold());
	}

	@Test
	public void endlessRunEndsInSettlementChestAndSavedBest() {
		DeviceStandIn device = Player.returning();
		MyData.gameData.getRankOpen()[3] = 1;
		device.tap("activity").until(MyActivityCenter.class, 5).seconds(0.5);
		device.tap("goRushCharges").until(MyEndLessReady.class, 5).seconds(0.5);
		int power = MyData.gameData.getPower();
		device.tap("begin").until(MyRank.class, 20);
		assertEquals(power, MyData.gameData.getPower()); // endless takes no energy
		MyGamePlayData.baoXiangNum = 1; // as if the run had reached the first chest
		playUntil(device, MyEndLessSettlement.class, 300);
		int distance = MyGamePlayData.distance, score = MySettlementData.getScore(), gold = MyData.gameData.getGold();
		int earned = MySettlementData.getGold();
		String shown = DeviceStandIn.describe();
		// describe() prints numbers as "number N ", so the trailing space matches whole values
		// only; for example, a distance of 52 matches "number 52 " but not "number 520 ".
		for (int n : new int[] { distance, score, earned }) assertTrue(n + "\n" + shown, shown.contains("number " + n + " "));
		int frags = fragments();
		// This pixel is the first chest on the settlement screen.
		device.tap(150, 320).seconds(2); // the first chest: 1 fragment of a random role
		assertEquals(frags + 1, fragments());
		device.tap("goOn").until(MyRankList.class, 5); // a first score beats the best of 0
		// Popups are closed for up to 20 seconds until the ready screen returns.
		for (int i = 0; i < 20 && !(DeviceStandIn.screen() instanceof MyEndLessReady); i++) {
			if (DeviceStandIn.find("close") != null) device.tap("close");
			device.seconds(1);
		}
		device.until(MyEndLessReady.class, 5);
		MyData.loadGameData();
		assertEquals(distance, MyData.medalData.getMaxDistance());
		assertEquals(score, MyData.medalData.getMaxScore());
		// The gold read on the settlement screen did not include the run's earnings; the saved
		// balance holds both.
		assertEquals(gold + earned, MyData.gameData.getGold());
	}

	@Test
	public void infernoStagePlotRunPassCostAndChest() {
		DeviceStandIn device = toInfernoReady();
		int power = MyData.gameData.getPower();
		device.tap("begin").until(MyRank.class, 20);
		assertEquals(power - 1, MyData.gameData.getPower());
		// With no input the run fails, and the fail screen offers the pass cost.
		playUntil(device, MyInfernoRankFail.class, 300);
		// the pass-cost offer on top: the first star for 88 diamonds
		device.tap("goOn").until(MyInfernoSuccess.class, 5).seconds(1);
		// The 300 diamonds come from toInfernoReady.
		assertEquals(300 - 88, MyData.gameData.getDiamond());
		assertTrue(DeviceStandIn.describe().contains("恭喜，获得"));
		for (int i = 1; i <= 10; i++) MyData.gameData.getInfernoStar()[i] = 3; // 31 stars with this one
		device.tap("goOn").until(MyInfernoMap.class, 5).seconds(2.5); // stage 2 opens, then the map takes taps
		// Index 0 is stage 1, which got one star, and the open flag at index 1 is stage 2.
		assertEquals(1, MyData.gameData.getInfernoStar()[0]);
		assertEquals(1, MyData.gameData.getInfernoOpen()[1]);
		// The pixel tap opens chest 0, which sets its opened flag and buys role 1.
		device.tap("bx0").until(MyInfernoBXopen.class, 5).seconds(1).tap(424, 410).until(MyInfernoMap.class, 5);
		assertTrue(MyData.gameData.getInfernoBXopen()[0]);
		assertTrue(MyData.gameData.getRolePurchased()[1]);
	}

	@Test
	public void infernoSuccessShortOfStarsSellsTheNextStarAndKeepsItsOneReward() {
		DeviceStandIn device = toInfernoReady().tap("begin").until(MyRank.class, 20);
		MyGamePlayData.finishNum = 1; // as if the run had met the first star's task
		playUntil(device, MyInfernoSuccess.class, 300);
		device.seconds(1);
		assertTrue(DeviceStandIn.describe().contains("恭喜，获得"));
		String won = rewards();
		GScreen offered = DeviceStandIn.screen();
		// goOn now buys the second star and moves on to another screen.
		device.tap("goOn").seconds(1); // the second star, bought on the success screen's offer
		assertNotSame(offered, DeviceStandIn.screen());
		assertEquals(2, MyGamePlayData.finishNum);
		assertTrue(MyData.gameData.getDiamond() < 300);
		// The rewards are unchanged, so only the first reward is kept.
		assertEquals(won, rewards());
	}

	/** From the main menu through stage 1's plot to its ready screen, with 300 diamonds. */
	private static DeviceStandIn toInfernoReady() {
		DeviceStandIn device = Player.returning();
		MyData.gameData.getRankOpen()[5] = 1;
		MyData.gameData.setDiamond(300);
		device.tap("story").seconds(1).tap("purgatory").until(MyInfernoMap.class, 5).seconds(1);
		device.tap("0").seconds(1);
		// The text of the first plot element is shown.
		assertTrue(DeviceStandIn.describe().contains(MyData.plotData.get(0).plotElement[0].font));
		// Up to 30 centre taps step through the plot until the ready screen shows.
		for (int i = 0; i < 30 && !(DeviceStandIn.screen() instanceof MyInfernoReady); i++) device.tap(424, 240);
		return device.until(MyInfernoReady.class, 2).seconds(1);
	}

	/** Plays on without input (taking the free revive when offered) until the screen is reached. */
	private static void playUntil(DeviceStandIn device, Class<? extends GScreen> type, int maxSeconds) {
		// Each pass waits one second, so maxSeconds bounds the wait.
		for (int i = 0; i < maxSeconds && !type.isInstance(DeviceStandIn.screen()); i++) {
			// A revive is taken only while none has been used.
			if (MyGamePlayData.reBirth == 0 && DeviceStandIn.find("reBirth") != null) device.tap("reBirth");
			device.seconds(1);
		}
		// This fails the test if the screen was not reached in time.
		device.until(type, 1);
	}

	/** What an inferno reward adds to. */
	private static String rewards() {
		MyGameData d = MyData.gameData;
		// The values are joined with spaces into one string, so a single equality check compares
		// them all.
		return d.getGold() + " " + d.getItem_shield() + " " + d.getItem_openfly() + " " + d.getItem_deathFly() + " " + d.getItem_relay() + " " + fragments();
	}

	private static int fragments() {
		int sum = 0;
		// The count is summed over every role's fragments.
		for (int f : MyData.gameData.getRoleFrag()) sum += f;
		return sum;
	}
}
