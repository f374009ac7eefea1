package com.sg.sytatro;

import static org.junit.Assert.*;

import com.sg.synefen.core.util.GMessage;
import com.sg.synefen.gameLogic.data.MyData;
import com.sg.synefen.gameLogic.data.MyGamePlayData;
import com.sg.synefen.gameLogic.playScene.MyRank;
import com.sg.synefen.gameLogic.playScene.MyRankFail;
import com.sg.synefen.gameLogic.scene.group.MyMenuBar;

import mm.purchasesdk.Purchase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** GMessage: a purchase's result grants its goods once and reaches the screen waiting for it. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseRulesTest {
	@Before
	public void unpaid() {
		// The paid flag is static on Purchase. It is reset before each test so a paid purchase
		// never carries into the next one.
		Purchase.setPaid(false);
	}

	@Test
	public void aPaidCodeGrantsItsGoodsOnceAndAnUnpaidOneNothing() {
		DeviceStandIn device = Player.toMainMenu();
		int diamonds = MyData.gameData.getDiamond();
		GMessage.send(2); // no SIM: no billing, nothing granted
		device.frames(3);
		assertTrue(DeviceStandIn.describe().contains("label \"请插入手机卡\""));
		Player.simReady();
		GMessage.send(2);
		device.frames(3);
		// With a SIM but unpaid, the purchase still grants nothing.
		assertEquals(diamonds, MyData.gameData.getDiamond());
		Purchase.setPaid(true);
		GMessage.send(2); // 180 diamonds for 15 元
		device.frames(3);
		GMessage.sendSuccess(); // the billing answers twice
		device.frames(3);
		// Two success answers still add 180 only once, both on the menu bar and in the saved
		// record.
		assertEquals(diamonds + 180, MyMenuBar.diamond.getNum());
		assertEquals(diamonds + 180, Player.saved().getDiamond());
	}

	@Test
	public void aGiftBoughtAtTheFailOfferRevivesWhenPaidAndLetsTheRunFailWhenNot() {
		Player.simReady();
		DeviceStandIn device = Player.returning();
		MyData.gameData.getRankOpen()[1] = 1; // ranks 1 and 2 are passed: the revive is not free
		MyData.gameData.getRankOpen()[2] = 1;
		MyData.gameData.setDiamond(40); // a retry
		Player.dies(Player.toRun(device, "2")).tap("reBirth").seconds(1).tap("buy").seconds(1); // 金刚礼包
		// Unpaid, so the gift's role stays unbought.
		assertFalse(MyData.gameData.getRolePurchased()[4]);
		assertNotNull(DeviceStandIn.find("reBirth")); // the fail panel counts down again
		// The rank is restarted from the fail screen so the paid attempt dies at the same enemy.
		device.until(MyRankFail.class, 20).seconds(1).tap("reBegin").until(MyRank.class, 5).seconds(1);

		Purchase.setPaid(true);
		Player.dies(device).tap("reBirth").seconds(1).tap("buy").seconds(1);
		assertTrue(Player.saved().getRolePurchased()[4]);
		assertFalse(MyGamePlayData.role.getDead());
		assertNull(DeviceStandIn.find("reBirth"));
		float x = Player.x();
		device.seconds(1);
		// Moving more than 100 in a second shows the revived role runs on.
		assertTrue(Player.x() > x + 100);
	}
}
