/*
 * Robolectric tests that each begin from Player.newPlayer(), drive the menus by tapping named
 * actors or images, and check gold, diamonds, levels and ownership in MyData.gameData. After
 * acting, several of them reload the save with MyData.loadGameData(), so the assertions see what
 * was written to storage and not only the in-memory values. tapImage exists because
 * DeviceStandIn.tap(String) finds only named actors, while some buttons are unnamed images found
 * through Player.image.
 */
package com.sg.sytatro;

import static org.junit.Assert.*;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.sg.synefen.gameLogic.data.MyCharacter;
import com.sg.synefen.gameLogic.data.MyData;
import com.sg.synefen.gameLogic.scene2.MyActivityCenter;
import com.sg.synefen.gameLogic.scene2.MyCharacterChoice;
import com.sg.synefen.gameLogic.scene2.MyMainMenu;
import com.sg.synefen.gameLogic.scene2.MyMedal;
import com.sg.synefen.gameLogic.scene2.MyPetChoice;
import com.sg.synefen.gameLogic.scene2.MyRankList;
import com.sg.synefen.gameLogic.scene2.MyTreasure;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Achievements, leaderboard, roles and mounts, pets and the treasure hunt, played as a player does. */
@RunWith(RobolectricTestRunner.class)
public class CollectionTest {
	@Test
	public void completedMedalIsClaimedForGoldAndSaved() {
		DeviceStandIn device = Player.newPlayer();
		MyData.medalData.saveMedalData(2, 1); // a boss killed: 斩妖除魔 (500 gold) is done
		int gold = MyData.gameData.getGold();
		device.tap("sixachievement").until(MyMedal.class, 5).seconds(1);
		tapImage(device, "medal9"); // the "completed" tab
		tapImage(device, "button6"); // its claim button
		assertTrue(DeviceStandIn.describe().contains("恭喜获得500金币"));
		MyData.loadGameData(); // the saves as the next start reads them
		assertEquals(gold + 500, MyData.gameData.getGold());
		assertEquals(2, MyData.medalData.getMedalGet()[1]);
		device.tap("medalclose").until(MyMainMenu.class, 5);
	}

	@Test
	public void leaderboardShowsFiveRowsWithThePlayer() {
		DeviceStandIn device = Player.newPlayer();
		device.tap("sixlist").until(MyRankList.class, 5).seconds(1);
		String screen = DeviceStandIn.describe();
		// Splitting on "  label " gives one more piece than there are labels, so six pieces means
		// exactly five labels are visible on the whole screen.
		assertEquals(5, screen.split("  label ").length - 1);
		// describe() prints label text in quotes, so the player's name must be one visible label.
		assertTrue(screen.contains("label \"" + MyData.gameData.getPlayerName() + "\""));
		device.tap("close").until(MyMainMenu.class, 5);
	}

	@Test
	public void rolesUpgradeBuyAndSelectAndMountToggles() {
		DeviceStandIn device = Player.newPlayer();
		int gold = MyData.gameData.getGold();
		device.tap("roleButton").until(MyCharacterChoice.class, 5).seconds(1);
		device.tap("upgrade").seconds(1.5); // before the upgrade tutorial: free
		assertEquals(2, MyData.gameData.getRoleLev()[0]);
		assertEquals(gold, MyData.gameData.getGold());
		MyData.teach.setRoleUp(true); // the upgrade tutorial is over
		device.tap("upgrade").seconds(1.5);
		assertEquals(3, MyData.gameData.getRoleLev()[0]);
		// The cost charged is the level-2 cost, the level the role had before this upgrade.
		assertEquals(gold - MyCharacter.getCharacter(0, 2, 0, true).getUpCost(), MyData.gameData.getGold());

		device.tap("leftButton").seconds(1.5); // role 1, 蝎子大王, not owned: 20000 gold
		// Gold is topped up only after moving to role 1 and then re-read, so the 20000 drop is
		// measured from the topped-up amount.
		MyData.gameData.addGold(20000);
		gold = MyData.gameData.getGold();
		device.tap("advance").seconds(2);
		assertTrue(MyData.gameData.getRolePurchased()[1]);
		assertEquals(gold - 20000, MyData.gameData.getGold());
		tapImage(device, "character171"); // 出击
		device.tap("back").until(MyMainMenu.class, 5).seconds(1);

		MyData.gameData.addGold(10000); // mount 0 costs 10000 gold
		device.tap("mountButton").until(MyCharacterChoice.class, 5).seconds(1);
		device.tap("advance").seconds(2);
		tapImage(device, "character171"); // ride it
		assertEquals(0, MyData.gameData.getMountSelectId());
		tapImage(device, "character173"); // and off again
		// After the reload, role 1 stays selected from the earlier step, and the mount reads -1
		// because it was toggled off again.
		MyData.loadGameData();
		assertEquals(1, MyData.gameData.getRoleSelectId());
		assertEquals(3, MyData.gameData.getRoleLev()[0]);
		assertTrue(MyData.gameData.getMountPurchased()[0]);
		assertEquals(-1, MyData.gameData.getMountSelectId());
	}

	@Test
	public void petDrawIsFreeFirstThenCostsGold() {
		DeviceStandIn device = Player.newPlayer();
		int gold = MyData.gameData.getGold();
		device.tap("petButton").until(MyPetChoice.class, 5).seconds(1);
		device.tap("buy1").seconds(2).tap("buyYes").seconds(1); // keep and take along
		// Splitting on "button buy1 " gives two pieces, so exactly one actor named buy1 is listed.
		assertEquals(2, DeviceStandIn.describe().split("button buy1 ").length); // the free draw's button is replaced
		assertEquals(gold, MyData.gameData.getGold());
		device.tap("buy1").seconds(2).tap("buyNo").seconds(1); // keep only
		device.tap("back").until(MyMainMenu.class, 5).seconds(1);
		assertNotNull(DeviceStandIn.find("petButton")); // the menu shows the pet taken along
		MyData.loadGameData();
		// Only the second draw is paid, so the total spent is 3000. The selection stays 14 because
		// the second draw was kept without being taken along.
		assertEquals(gold - 3000, MyData.gameData.getGold());
		assertEquals(14, MyData.gameData.getPetSelectId());
		assertEquals("[14, 0]", MyData.gameData.getPetHave().toString());
	}

	@Test
	public void treasureDrawCostsFiftyDiamondsOrShowsLack() {
		DeviceStandIn device = Player.newPlayer();
		MyData.gameData.getRankOpen()[3] = 1; // the activity centre opens after rank 3
		MyData.gameData.setDiamond(70);
		device.tap("activity").until(MyActivityCenter.class, 5).seconds(1);
		device.tap("goLottery").until(MyTreasure.class, 5).seconds(1);
		device.tap("buy1").seconds(1);
		// 70 - 50 leaves 20 diamonds.
		assertEquals(20, MyData.gameData.getDiamond());
		assertEquals(1, MyData.gameData.getPetHave().size());
		// 20 is below the 50 a draw costs, so the second draw only shows the lack text; the reload
		// confirms that neither diamonds nor pets changed.
		device.tap("sure").seconds(1).tap("buy1").seconds(1);
		assertTrue(DeviceStandIn.describe().contains("钻石不足"));
		MyData.loadGameData();
		assertEquals(20, MyData.gameData.getDiamond());
		assertEquals(1, MyData.gameData.getPetHave().size());
		device.tap("back").until(MyActivityCenter.class, 5);
	}

	/** Taps the visible image drawn with that region (images without a name). */
	private static void tapImage(DeviceStandIn device, String region) {
		Actor a = Player.image(region);
		// The failure message includes the whole screen description, so it shows which images were
		// present.
		if (a == null) throw new AssertionError("no image " + region + " on " + DeviceStandIn.describe());
		// The centre is given in stage coordinates, which DeviceStandIn's 848x480 surface lets
		// pass as screen pixels.
		Vector2 c = a.localToStageCoordinates(new Vector2(a.getWidth() / 2, a.getHeight() / 2));
		device.tap(c.x, c.y).seconds(0.5);
	}
}
