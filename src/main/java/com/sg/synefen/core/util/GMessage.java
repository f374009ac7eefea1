package com.sg.synefen.core.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.sg.synefen.GMain;
import com.sg.synefen.gameLogic.data.MyData;
import com.sg.synefen.gameLogic.data.MyGamePlayData;
import com.sg.synefen.gameLogic.playScene.MyOpenBox;
import com.sg.synefen.gameLogic.playScene.MyRank;
import com.sg.synefen.gameLogic.scene.group.MyHit;
import com.sg.synefen.gameLogic.scene.group.MyMenuBar;

/**
 * Purchases. send(code) remembers the pay code and hands it to the shell's billing; the billing
 * callback answers with sendSuccess() or sendFail(), which grant what the code buys and tell the
 * waiting screen on the game thread.
 *
 * Codes: 0-3 diamonds (2/6/15/20 元), 6 体验礼包, 7 超值礼包, 8 豪华礼包, 9 降妖大礼包, 10 VIP,
 * 11 金刚礼包, 12 collect all prize boxes.
 */
public class GMessage {

	/** Billing index of each pay code 0..12. */
	public static String[] jiDiIndex = { "001", "002", "003", "004", "005", "006", "007", "008",
			"009", "010", "011", "012", "013" };

	/** Diamonds of codes 0..3 (MyGift.initDiamond / MyShop). */
	private static final int[] DIAMOND = { 20, 65, 180, 255 };

	/**
	 * Indexed by role id 0..4, as in getRolePurchased().
	 */
	private static final String[] ROLE_NAME = { "大娃", "蝎子大王", "金蛇大王", "葫芦金刚", "蝴蝶小妖" };
	/**
	 * Indexed by mount id 0..2, as in getMountPurchased().
	 */
	private static final String[] MOUNT_NAME = { "紫金葫芦", "熊猫胖达", "业火麒麟" };

	/** The code sent and not yet answered, -1 when none. */
	private static int payCode = -1;

	public static void send(int code) {
		payCode = code;
		GMain.payInter.send(code);
	}

	/** Billing calls this from its own thread: the grant runs on the game thread. */
	public static void sendSuccess() {
		// The code is taken and cleared before posting, so a repeated or unexpected success
		// callback grants nothing.
		final int code = payCode;
		payCode = -1;
		if (code < 0) {
			return;
		}
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				grant(code);
			}
		});
	}

	public static void sendFail() {
		payCode = -1;
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				// 游戏中等待礼包结果的界面恢复
				if (MyGamePlayData.isPlay) {
					MyRank.buyLiBaoFail();
				}
			}
		});
	}

	/**
	 * Codes 4 and 5 and any unknown code grant nothing, but the bar refresh, the save and the
	 * in-game notice below still run.
	 */
	private static void grant(int code) {
		switch (code) {
		case 0:
		case 1:
		case 2:
		case 3:
			// DIAMOND[code] lines up with codes 0..3. Example: code 2 adds 180.
			MyData.gameData.setDiamond(MyData.gameData.getDiamond() + DIAMOND[code]);
			MyHit.hint("获得:钻石x" + DIAMOND[code], Color.WHITE, 75);
			break;
		case 6:// 体验礼包: mount 0
			MyData.gameData.setGetTYlibao(true);
			giveMount(0);
			break;
		// When roles 1..4 are all owned, nothing is granted.
		case 7:// 超值礼包: the first role of 1..4 not owned yet
			for (int i = 1; i <= 4; i++) {
				if (!MyData.gameData.getRolePurchased()[i]) {
					giveRole(i);
					break;
				}
			}
			break;
		case 8:// 豪华礼包: the first mount of 1..2 not owned yet
			for (int i = 1; i <= 2; i++) {
				if (!MyData.gameData.getMountPurchased()[i]) {
					giveMount(i);
					break;
				}
			}
			break;
		case 9:// 降妖大礼包
		case 11:// 金刚礼包
			giveRole(4);
			break;
		case 10:
			MyData.gameData.setVIP(true);
			MyHit.hint("获得VIP特权", Color.WHITE, 75);
			break;
		// 50 + 100 diamonds is the 150 shown in the hint.
		case 12:// the six fixed prizes MyOpenBox.initLottery shows
			MyData.gameData.addGold(5000);
			MyData.gameData.setItem_openfly(MyData.gameData.getItem_openfly() + 10);
			MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 50 + 100);
			MyData.gameData.setItem_deathFly(MyData.gameData.getItem_deathFly() + 5);
			MyData.gameData.setItem_shield(MyData.gameData.getItem_shield() + 5);
			MyHit.hint("获得:金币x5000,开局冲刺x10,钻石x150,终极冲刺x5,护盾x5", Color.WHITE, 75);
			MyOpenBox.buyGGLBsuccess();
			break;
		}
		// The menu bar exists only on screens that built it. Gold is refreshed with diamond.
		if (MyMenuBar.diamond != null) {
			MyMenuBar.diamond.setNum(MyData.gameData.getDiamond());
			MyMenuBar.gold.setNum(MyData.gameData.getGold());
		}
		// Everything granted above is saved to slot 0 before the play screen is told.
		GRecord.writeRecord(0, MyData.gameData);
		// 游戏中购买的礼包: 复活、重来或继续
		if (MyGamePlayData.isPlay) {
			MyRank.buyLibaoSuccess();
		}
	}

	private static void giveRole(int id) {
		MyData.gameData.getRolePurchased()[id] = true;
		MyHit.hint("获得" + ROLE_NAME[id], Color.WHITE, 75);
	}

	private static void giveMount(int id) {
		MyData.gameData.getMountPurchased()[id] = true;
		MyHit.hint("获得" + MOUNT_NAME[id], Color.WHITE, 75);
	}
}
