/*
 * Each test starts from Player.returning(), taps named buttons or screen pixels through
 * DeviceStandIn and lets simulated time pass. It then checks the screen shown, the text that
 * DeviceStandIn.describe() reports, MyData's game data or Robolectric's shadows of Android. menu()
 * and shows() read the menu group on the map layer and the described screen. Most taps are
 * followed by a wait of about half a second, so the menu's moves finish before the next tap lands.
 */
package com.sg.sytatro;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.data.MyData;
import com.sg.synefen.gameLogic.playScene.MyFail;
import com.sg.synefen.gameLogic.scene.group.MyMenuAndStart;
import com.sg.synefen.gameLogic.scene2.MyActivityCenter;
import com.sg.synefen.gameLogic.scene2.MyCG;
import com.sg.synefen.gameLogic.scene2.MyGourdLegendMap;
import com.sg.synefen.gameLogic.scene2.MyInfernoMap;
import com.sg.synefen.gameLogic.scene2.MyMainMenu;
import com.sg.synefen.gameLogic.scene2.MyMedal;
import com.sg.synefen.gameLogic.scene2.MyRankList;
import com.sg.synefen.gameLogic.scene2.MyShop;
import com.sg.synefen.gameLogic.scene2.MyWorldPk;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/** The main menu's jobs: mode chooser, menu hooks, world PK, help sub-menu and its popups, back key. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	@Test
	public void storyOpensTheChooserOfCourageAndPurgatory() {
		DeviceStandIn device = Player.returning();
		device.tap("story").seconds(0.5);
		// Half a second after the story tap, the mode chooser sits at x 0.
		assertEquals(0, menu().chooseStoryAndActivity.getX(), 0);
		device.tap("purgatory");
		// While story rank 5 is not open, purgatory only shows a message and keeps the menu.
		assertTrue(shows("葫芦传说第五关后开启!~"));
		device.tap("chooseback").seconds(0.5);
		// Closing the chooser moves it to x 490, where the next story tap finds it again.
		assertEquals(490, menu().chooseStoryAndActivity.getX(), 0);

		MyData.gameData.getRankOpen()[5] = 1; // story rank 5 is passed
		// With rank 5 marked open, the same taps now reach the inferno map.
		device.tap("story").seconds(0.5).tap("purgatory").until(MyInfernoMap.class, 5).seconds(1);
		device.tap("back").until(MyMainMenu.class, 5).seconds(1);
		device.tap("story").seconds(0.5).tap("courage").until(MyGourdLegendMap.class, 5);
	}

	@Test
	public void menuButtonsOpenTheirScreensAndComeBack() {
		DeviceStandIn device = Player.returning();
		// The rank list's close gets up to 10 seconds to come back, twice what the other screens
		// get.
		device.tap("sixlist").until(MyRankList.class, 5).seconds(1).tap("close").until(MyMainMenu.class, 10).seconds(1);
		MyData.gameData.getRankOpen()[3] = 1; // story rank 3 is passed
		// The activity centre needs rank 3 open, so it is set first.
		device.tap("activity").until(MyActivityCenter.class, 5).seconds(1).tap("exit").until(MyMainMenu.class, 5).seconds(1);
		device.tap("sixachievement").until(MyMedal.class, 5).seconds(1).tap("medalclose").until(MyMainMenu.class, 5).seconds(1);
		device.tap("sixshop").until(MyShop.class, 5).seconds(1).tap("back").until(MyMainMenu.class, 5).seconds(1);
		openHelp(device).tap("sixhelpbutton").seconds(0.5).tap("story").until(MyCG.class, 5);
		// Four back presses leave the CG and return to the menu, as they skip the intro in
		// Player.toMainMenu.
		device.back().back().back().back().until(MyMainMenu.class, 10);
	}

	@Test
	public void worldPkIsComingSoonAndItsScreenGoesBack() {
		DeviceStandIn device = Player.returning();
		device.tap("endless");
		assertTrue(shows("敬请期待！~"));
		// The tap leaves the screen unchanged.
		assertTrue(DeviceStandIn.screen() instanceof MyMainMenu);

		menu().goToPkWorld(); // no button calls this hook
		// The hook is called directly, so the world PK screen is reached without a button.
		device.until(MyWorldPk.class, 5).seconds(1);
		for (String name : new String[] { "pk1", "pk2", "pk3", "pk4", "xunbao", "look" }) {
			assertNotNull(name, DeviceStandIn.find(name));
		}
		device.tap("pk1").tap("back").until(MyMainMenu.class, 5);
	}

	@Test
	public void helpShowsHelpAndAboutTabsAndTheAnnouncement() {
		DeviceStandIn device = Player.returning();
		openHelp(device);
		// A scale of 1 means the help group is open; tapping sixhelp again sets it back to 0.
		assertEquals(1, menu().sixHelpGroup.getScaleX(), 0);

		device.tap("sixhelpbutton").seconds(0.5);
		assertTrue(shows("下铲: 点击下铲按钮人物下铲。"));
		// The tabs are tapped by pixel, and one frame lets the switch take effect before the text
		// is checked.
		device.tap(334, 119).frames(1); // the "about" tab
		assertTrue(shows("游戏名称:  葫芦娃(酷跑小金刚)"));
		assertFalse(shows("下铲: 点击下铲按钮人物下铲。"));
		device.tap(234, 119).frames(1); // the "help" tab
		assertTrue(shows("下铲: 点击下铲按钮人物下铲。"));
		device.tap("close").seconds(0.5);
		assertFalse(shows("下铲: 点击下铲按钮人物下铲。"));

		device.tap("sixannouncement").seconds(0.5).tap("isee").seconds(0.5);
		// The popup goes away with its button.
		assertNull(DeviceStandIn.find("isee"));
		device.tap("sixhelp").seconds(0.5);
		assertEquals(0, menu().sixHelpGroup.getScaleX(), 0);
	}

	@Test
	public void moreGamesOpensTheBillingSdksPage() {
		DeviceStandIn device = Player.returning();
		// Clearing the log first means only lines logged after this tap are matched.
		ShadowLog.clear();
		device.tap("ismoregame");
		assertTrue(ShadowLog.getLogsForTag("GameInterface").stream().anyMatch(l -> l.msg.startsWith("viewMoreGames")));
	}

	@Test
	public void aWrongActivationCodeIsRefused() {
		DeviceStandIn device = Player.returning();
		// The balances are kept so the refused code can be shown to grant nothing.
		int gold = MyData.gameData.getGold(), diamond = MyData.gameData.getDiamond();
		// text types the code into the open dialog and presses its first button.
		openHelp(device).tap("sixactivation").text("12345678").seconds(0.2);
		assertTrue(shows("激活码不正确"));
		assertEquals(gold, MyData.gameData.getGold());
		assertEquals(diamond, MyData.gameData.getDiamond());
	}

	@Test
	public void settingsToggleAndAreSaved() throws Exception {
		DeviceStandIn device = Player.returning();
		// GSound's music is a private static field, read by reflection with get(null).
		Field music = GSound.class.getDeclaredField("music");
		music.setAccessible(true);
		assertTrue(((Music) music.get(null)).isPlaying());
		boolean operation = MyData.gameData.isOperation();
		// By the checks below, button1 and button3 turn music and sound off, and caozuo flips the
		// operation mode.
		openHelp(device).tap("sixset").seconds(0.5).tap("button1").tap("button3").tap("caozuo");
		assertFalse(((Music) music.get(null)).isPlaying());

		// Reloading overwrites the game data held in memory, so the checks prove the toggles were
		// written to the save.
		MyData.loadGameData(); // the save read back, as at the next start
		assertFalse(MyData.gameData.isMusic());
		assertFalse(MyData.gameData.isSound());
		assertEquals(!operation, MyData.gameData.isOperation());
	}

	@Test
	public void customerServiceDialsTheServiceNumber() {
		DeviceStandIn device = Player.returning();
		openHelp(device).tap("sixservice").seconds(0.5).tap("ok");
		// Idling the main looper runs what the tap posted, including the start of the dial
		// activity.
		shadowOf(Looper.getMainLooper()).idle();
		Intent dial = shadowOf(device.controller.get()).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:00000000000", dial.getDataString());
		device.tap("no").seconds(0.5);
		assertNull(DeviceStandIn.find("ok"));
	}

	@Test
	public void backOpensTheSdkExitDialogAndCancelResumes() {
		DeviceStandIn device = Player.returning();
		device.back();
		// The exit dialog appears only once the main looper has run.
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// The game is paused while the dialog is open, and cancelling clears the flag.
		assertTrue(MyFail.isPause);
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertFalse(MyFail.isPause);
		openHelp(device); // the menu takes taps again
		assertEquals(1, menu().sixHelpGroup.getScaleX(), 0);
	}

	private static DeviceStandIn openHelp(DeviceStandIn device) {
		// Half a second lets the help group open before the next tap.
		return device.tap("sixhelp").seconds(0.5);
	}

	/** The main menu's MyMenuAndStart. */
	private static MyMenuAndStart menu() {
		// Only the map layer is searched; failing lists the whole screen so the cause can be seen.
		for (Actor a : GStage.getLayer(GLayer.map).getChildren()) {
			if (a instanceof MyMenuAndStart) return (MyMenuAndStart) a;
		}
		throw new AssertionError("no menu on " + DeviceStandIn.describe());
	}

	/** Whether a visible label shows this text. */
	private static boolean shows(String text) {
		// This is a substring match, so text inside a longer label also counts.
		return DeviceStandIn.describe().contains(text);
	}
}
