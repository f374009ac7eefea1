/*
 * Checks purchases and rewards reached from the main menu. Each test starts a new player and
 * changes the save directly where a case needs it. It taps through screens by actor name or
 * position, then compares MyData.gameData, the record Player.saved returns and the top bar's
 * counters. Purchase is reset unpaid before each test, so a purchase grants only after
 * setPaid(true), with Player.simReady called first.
 */
package com.sg.sytatro;

import static org.junit.Assert.*;

import com.sg.synefen.gameLogic.data.MyData;
import com.sg.synefen.gameLogic.data.MyGameData;
import com.sg.synefen.gameLogic.scene.group.MyMenuBar;
import com.sg.synefen.gameLogic.scene2.MyMainMenu;
import com.sg.synefen.gameLogic.scene2.MyShop;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import mm.purchasesdk.Purchase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Gifts and purchases, the activity box, the shop and top bar, the main quest and the sign-in. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {
	@Before
	public void unpaid() {
		Purchase.setPaid(false);
	}

	@Test
	public void vipGiftAndDiamondPackAreBoughtOnlyWhenPaid() {
		DeviceStandIn device = Player.newPlayer();
		MyData.gameData.setVIP(false);
		Player.simReady();
		// Unpaid, the VIP gift's buy leaves VIP off.
		device.tap("sixvip").seconds(1).tap("buy").frames(3);
		assertFalse(MyData.gameData.isVIP());
		Purchase.setPaid(true);
		device.tap("buy").frames(3);
		// Paid, the same buy sets VIP, and Player.saved shows it was stored.
		assertTrue(Player.saved().isVIP());
		device.tap("close").seconds(1);

		// diamond packs sit right of the shop's window: drag the list, then buy 65 for 6 元
		device.tap("sixshop").until(MyShop.class, 5).seconds(1);
		device.drag(650, 150, 160).seconds(1);
		int diamonds = MyData.gameData.getDiamond();
		device.tap("buy5").seconds(1);
		// The confirm text must name the price and the amount before the pack is bought.
		assertTrue(DeviceStandIn.describe().contains("label \"您需要花6元,购买65钻石吗？\""));
		device.tap("buy").seconds(1);
		// Both the stored record and the top bar must show the 65 added.
		assertEquals(diamonds + 65, Player.saved().getDiamond());
		assertEquals(diamonds + 65, MyMenuBar.diamond.getNum());
	}

	@Test
	public void activityBoxGrantsAGiftAndUsesItUp() {
		DeviceStandIn device = Player.newPlayer();
		MyGameData d = MyData.gameData;
		// One gift left, so after a single claim the count drops to 0 and the get button
		// disappears.
		d.setGiftNum(1);
		// Sum of everything the gift may add; since the gift is drawn at random, the check below
		// only needs the sum to grow.
		int before = d.getItem_openfly() + d.getItem_deathFly() + d.getItem_shield() + d.getPower() + d.getGold();
		device.tap("sixactive").seconds(1).tap("get").seconds(4);
		d = Player.saved();
		assertEquals(0, d.getGiftNum());
		assertTrue(d.getItem_openfly() + d.getItem_deathFly() + d.getItem_shield() + d.getPower() + d.getGold() > before);
		assertNull(DeviceStandIn.find("get"));
	}

	@Test
	public void activityBoxGivesTheOpeningSprintItsHintNames() {
		DeviceStandIn device = Player.newPlayer();
		MyData.gameData.setGiftNum(200);
		device.tap("sixactive").seconds(1);
		// Claims repeatedly until the hint names the opening sprint; after 150 claims without it
		// the test fails.
		for (int claims = 1; ; claims++) { // the box's item is drawn at random: claim until it is item 0
			int openfly = MyData.gameData.getItem_openfly(), relay = MyData.gameData.getItem_relay();
			device.tap("get").seconds(1.5);
			// Read 1.5 s after the tap while the hint is on screen; the four seconds after let it
			// clear before the next claim.
			Matcher hint = Pattern.compile("获得(\\d)个开局冲刺").matcher(DeviceStandIn.describe());
			device.seconds(4);
			if (!hint.find()) {
				assertTrue(claims < 150);
				continue;
			}
			// Worked case: a hint digit of 2 means openfly grows by exactly 2 while relay stays
			// the same.
			assertEquals(openfly + Integer.parseInt(hint.group(1)), Player.saved().getItem_openfly());
			assertEquals(relay, Player.saved().getItem_relay());
			return;
		}
	}

	@Test
	public void shopSellsGoldForDiamondsUntilTheyLack() {
		DeviceStandIn device = Player.newPlayer();
		// 30 diamonds pay for one gold pack at 15, leaving 15; then 14 is set, one short of
		// another.
		MyData.gameData.setDiamond(30);
		int gold = MyData.gameData.getGold(), diamonds = 30;
		device.tap("addgold").until(MyShop.class, 5).seconds(1);
		device.tap("buy2").seconds(1);
		assertEquals(gold + 5000, MyMenuBar.gold.getNum());
		assertEquals(diamonds - 15, MyMenuBar.diamond.getNum());
		assertEquals(gold + 5000, Player.saved().getGold());
		MyData.gameData.setDiamond(14);
		// With 14 diamonds the same buy shows the lack-of-diamonds label and adds no gold.
		device.tap("buy2").seconds(1);
		assertTrue(DeviceStandIn.describe().contains("label \"钻石不足！~\""));
		assertEquals(gold + 5000, MyData.gameData.getGold());
		device.tap("back").until(MyMainMenu.class, 5).seconds(1);
		// After going back, the top bar's diamond button must still open the shop.
		device.tap("adddiamond").until(MyShop.class, 5);
	}

	@Test
	public void finishedMainQuestGrantsItsRewardAndAdvances() {
		DeviceStandIn device = Player.newPlayer();
		MyData.gameData.setMainQusetId(1); // quest 1: finish one game (200 gold, 5 diamonds)
		MyData.gameData.setMainQusetFinishNum(1);
		int gold = MyData.gameData.getGold(), diamonds = MyData.gameData.getDiamond();
		// the mission button's centre lies under the bar's +diamond (placeholder sizes): tap its right end
		device.tap(838, 25).seconds(1).tap("getButton").seconds(1);
		MyGameData d = Player.saved();
		// The quest id moves from 1 to 2, and the reward label shows the same gold and diamonds
		// that were added.
		assertEquals(2, d.getMainQusetId());
		assertEquals(gold + 200, d.getGold());
		assertEquals(diamonds + 5, d.getDiamond());
		assertEquals(gold + 200, MyMenuBar.gold.getNum());
		assertTrue(DeviceStandIn.describe().contains("label \"金币x200,钻石x5\""));
	}

	@Test
	public void signInGrantsTheDaysRewardAndMovesToTheNextDay() {
		DeviceStandIn device = Player.toMainMenu();
		int gold = MyData.gameData.getGold();
		// Two sure taps clear the opening dialogs before the sign-in button; claiming day 1 adds
		// 1000 gold and removes the button.
		device.tap("sure").seconds(1).tap("sure").seconds(1).tap("lingqu").seconds(1);
		assertEquals(1, MyMainMenu.whatDay);
		assertEquals(gold + 1000, Player.saved().getGold());
		assertEquals(gold + 1000, MyMenuBar.gold.getNum());
		assertNull(DeviceStandIn.find("lingqu"));
	}
}
