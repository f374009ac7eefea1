/*
 * Exercises the Android side under Robolectric: the nickname dialog and its toasts, the save kept
 * across a restart with energy regrowth, the BgService reminder that posts a notification opening
 * MainActivity, the statistics switch on TalkingDataGA events, the screenshot broadcast, channel
 * and config, and an unpaid diamond purchase. Purchase is set unpaid before each test and
 * MyLabelText.isStatistical is cleared after each, because tests change both static flags.
 * Dialogs, toasts, broadcasts and notifications are read through Robolectric shadows, idling the
 * main looper where the UI must catch up.
 */
package com.sg.sytatro;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;

import com.sg.synefen.GMain;
import com.sg.synefen.core.util.GRecord;
import com.sg.synefen.gameLogic.data.MyData;
import com.sg.synefen.gameLogic.data.MyLabelText;
import com.sg.synefen.gameLogic.scene.group.MyHeadChoice;
import com.sg.synefen.gameLogic.scene.group.MyMenuBar;
import com.sg.synefen.gameLogic.scene2.MyCover;
import com.sg.synefen.gameLogic.scene2.MyMainMenu;
import com.sg.synefen.gameLogic.scene2.MyShop;
import com.sg.sytatro.notification.BgService;
import com.sg.sytatro.notification.TimerManager;
import com.tendcloud.tenddata.TalkingDataGA;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import mm.purchasesdk.Purchase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNotification;
import org.robolectric.shadows.ShadowToast;

/** The Android shell's jobs as a player meets them: nickname dialog, saves, notification, billing. */
@RunWith(RobolectricTestRunner.class)
public class ShellTest {
	@Before
	public void unpaid() {
		Purchase.setPaid(false);
	}

	@After
	public void statisticsOff() {
		// Runs after every test, passed or failed, so the switch turned on in
		// statisticsSentOnlyWhenSwitchedOn does not reach later tests.
		MyLabelText.isStatistical = false;
	}

	@Test
	public void avatarThenNicknameDialogStoresAValidName() {
		DeviceStandIn device = Player.toMainMenu();
		// Avatar 5 is chosen and confirmed, then tapping the name field opens the nickname dialog.
		device.tap("5").tap("sure").seconds(1).tap("name");
		// An empty name is refused with a toast and the dialog stays attached to its window.
		AlertDialog dialog = nickname("");
		assertEquals("请输入名称", ShadowToast.getTextOfLatestToast());
		assertTrue(dialog.getWindow().getDecorView().isAttachedToWindow());
		// A name containing "!" is refused with a different toast, and the dialog again stays
		// open.
		nickname("名字!");
		assertEquals("名称不合法", ShadowToast.getTextOfLatestToast());
		assertTrue(dialog.getWindow().getDecorView().isAttachedToWindow());
		// A letters-and-digits name closes the dialog and appears in the head-choice label.
		nickname("Wawa7");
		assertFalse(dialog.getWindow().getDecorView().isAttachedToWindow());
		assertEquals("Wawa7", MyHeadChoice.infoLabel2.getText().toString());
		// Only after sure are the name and head id put into gameData.
		device.tap("sure");
		assertEquals("Wawa7", MyData.gameData.getPlayerName());
		assertEquals(5, MyData.gameData.getPlayerHeadId());
		MyData.loadGameData(); // the save as the next start reads it
		assertEquals("Wawa7", MyData.gameData.getPlayerName());
	}

	@Test
	public void saveKeptAcrossRestartAndEnergyRegrows() {
		DeviceStandIn device = Player.newPlayer();
		String name = MyData.gameData.getPlayerName();
		int diamond = MyData.gameData.getDiamond();
		device.tap("adddiamond").until(MyShop.class, 5).seconds(1).tap("buy0"); // 20 diamonds for 10 energy
		assertEquals(diamond - 20, MyData.gameData.getDiamond());
		// Finishing and destroying the activity is the exit path; the diamond check after the
		// restart relies on that exit having stored the save.
		device.lifecycle(() -> {
			device.controller.get().finish();
			device.controller.pause().stop().destroy();
		});
		// arrange: the save says energy 5, last played a minute ago with 30 s left in the cycle
		MyData.loadGameData();
		MyData.gameData.setPower(5);
		MyData.gameData.setTime(30);
		// The last-played time is written in this pattern, 60 s before now.
		MyData.gameData.setLastTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
				.format(new Date(System.currentTimeMillis() - 60 * 1000)));
		GRecord.writeRecord(0, MyData.gameData);
		DeviceStandIn again = DeviceStandIn.start().until(MyCover.class, 300); // the intro played before
		again.seconds(1).tap(424, 240).until(MyMainMenu.class, 10).seconds(1);
		assertNull("the day's sign-in was taken before the restart", DeviceStandIn.find("lingqu"));
		assertEquals(1, MyMainMenu.whatDay);
		assertEquals(name, MyData.gameData.getPlayerName());
		assertEquals(diamond - 20, MyData.gameData.getDiamond());
		assertEquals(6, MyData.gameData.getPower()); // the cycle ended while away, the next one runs on
		// Worked through: energy 5 with 30 s left and 60 s away gives one point after 30 s, then
		// 30 s of the next cycle pass; runTime must lie above 400 and at most 570 s.
		assertTrue(MyData.runTime + " s left", MyData.runTime > 400 && MyData.runTime <= 570);
		// Six hundred more seconds make one more point due, so both the save and the top bar must
		// show 7.
		again.seconds(600);
		assertEquals(7, MyData.gameData.getPower());
		assertEquals(7, MyMenuBar.power.getNum());
	}

	@Test
	public void dailyNotificationOpensTheGame() throws Exception {
		DeviceStandIn.start();
		Application app = RuntimeEnvironment.getApplication();
		// Starting the game starts BgService; the intent it was started with is reused to build
		// and start the service directly.
		Intent started = shadowOf(app).getNextStartedService();
		assertEquals(BgService.class.getName(), started.getComponent().getClassName());
		BgService service = Robolectric.buildService(BgService.class, started).create().startCommand(0, 1).get();
		// the service's noon reminder, put on a timer due in two seconds
		TimerManager.TimerListener reminder = (TimerManager.TimerListener) field(field(service, "tm2"), "listener");
		Calendar soon = Calendar.getInstance();
		soon.add(Calendar.SECOND, 2);
		// The timer is set to the hour, minute and second two seconds from now, so the reminder
		// comes due during the wait below.
		TimerManager timer = new TimerManager(soon.get(Calendar.HOUR_OF_DAY), soon.get(Calendar.MINUTE), soon.get(Calendar.SECOND));
		timer.setListener(reminder);
		timer.begin();
		NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		// Waits in real time, at most 100 × 50 ms = 5 s, for the notification to be posted.
		for (int i = 0; i < 100 && shadowOf(nm).size() == 0; i++) Thread.sleep(50);
		Notification n = shadowOf(nm).getNotification(0);
		ShadowNotification sn = shadowOf(n);
		assertEquals("葫芦娃（酷跑小金刚）", sn.getContentTitle().toString());
		assertEquals("葫芦兄弟送您金刚神力，助你斩妖除魔", sn.getContentText().toString());
		// The notification's content intent must target MainActivity, the screen a tap on it
		// opens.
		Intent tap = shadowOf(n.contentIntent).getSavedIntent();
		assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
	}

	@Test
	public void statisticsSentOnlyWhenSwitchedOn() {
		DeviceStandIn device = Player.newPlayer();
		// Cleared so that only this test's taps are counted in the recorded events.
		TalkingDataGA.EVENTS.clear();
		// While isStatistical is false, tapping endless records nothing.
		device.tap("endless");
		assertTrue(TalkingDataGA.EVENTS.isEmpty());
		MyLabelText.isStatistical = true;
		// With the switch on, each tap records one event, checked by its exact text.
		device.tap("endless").tap("sixshop").until(MyShop.class, 5);
		assertTrue(TalkingDataGA.EVENTS.toString(), TalkingDataGA.EVENTS.contains("onEvent 世界pk {点击主界面世界pk=主界面世界pk}"));
		assertTrue(TalkingDataGA.EVENTS.toString(), TalkingDataGA.EVENTS.contains("onEvent 商城 {点击主界面商城=主界面商城}"));
	}

	@Test
	public void screenshotChannelAndConfig() {
		DeviceStandIn.start();
		Application app = RuntimeEnvironment.getApplication();
		// refreshPNG must send a media-scanner broadcast for the file's Uri and show a toast.
		GMain.payInter.refreshPNG("/sdcard/shot.png");
		Intent scan = shadowOf(app).getBroadcastIntents().get(0);
		assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
		assertEquals(Uri.fromFile(new File("/sdcard/shot.png")), scan.getData());
		assertEquals("截图成功，已保存在手机相册中。", ShadowToast.getTextOfLatestToast());
		assertEquals("songge_1", MainActivity.getChannel());
		// readConfig fills the channel id that getChannelId then returns.
		ReadConfig.readConfig();
		assertEquals(1, ReadConfig.getChannelId());
	}

	@Test
	public void diamondPackUnpaidAddsNothing() {
		DeviceStandIn device = Player.newPlayer();
		int diamond = MyData.gameData.getDiamond();
		device.tap("adddiamond").until(MyShop.class, 5).seconds(1);
		device.drag(650, 250, 150).seconds(1); // the goods slide left: the diamond packs come in
		// buy4 then buy asks for billing; before simReady the describe() text must show the
		// insert-SIM prompt.
		device.tap("buy4").seconds(1).tap("buy").seconds(1);
		assertTrue(DeviceStandIn.describe(), DeviceStandIn.describe().contains("请插入手机卡"));

		// With the SIM made ready the retry reaches billing, which answers unpaid.
		Player.simReady();
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// The purchase result is only printed, so System.out is captured; the finally restores it
		// even if a tap throws.
		System.setOut(new PrintStream(printed, true));
		try {
			device.seconds(4).tap("buy4").seconds(1).tap("buy").seconds(1);
		} finally {
			System.setOut(out);
		}
		// The printed result must report failure, and the diamonds stay as they were.
		assertTrue(printed.toString(), printed.toString().contains("订购结果：订购失败：未付款"));
		assertEquals(diamond, MyData.gameData.getDiamond());
	}

	/** Types into the nickname dialog (open or kept open after a refusal) and presses 确定. */
	private static AlertDialog nickname(String words) {
		// Idles the main looper so the dialog is showing before it is read, and again after the
		// click so the toast and any dismissal are processed.
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		((EditText) shadowOf(dialog).getView()).setText(words);
		// The positive button checks the name; on a refusal the dialog stays open for the next
		// call to fill in again.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return dialog;
	}

	/**
	 * Reads a private field declared on the owner's own class; getDeclaredField does not find
	 * inherited fields.
	 */
	private static Object field(Object owner, String name) throws ReflectiveOperationException {
		Field f = owner.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(owner);
	}
}
