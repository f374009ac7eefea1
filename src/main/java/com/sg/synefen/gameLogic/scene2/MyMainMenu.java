/*
 * Main menu screen: init() marks the current face, restarts the background music, then stacks the
 * background, menu bar, role panel and start menu onto stage layers. It reads the stored sign-in
 * date and day from MyData.gameData. When the date differs from today, the sign-in panel opens,
 * and its exit pays the reward, advances the day and saves it. Every button leads to another
 * screen through setScreen, first recording this screen as the place to return to where the target
 * needs it.
 */
package com.sg.synefen.gameLogic.scene2;

import com.badlogic.gdx.graphics.Color;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GRecord;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.GDialog;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.assets.MyParticleTools;
import com.sg.synefen.gameLogic.assets.PAK_ASSETS;
import com.sg.synefen.gameLogic.data.MyConstant;
import com.sg.synefen.gameLogic.data.MyData;
import com.sg.synefen.gameLogic.data.MyGamePlayData;
import com.sg.synefen.gameLogic.playScene.MyRankCg;
import com.sg.synefen.gameLogic.scene.group.MyAddition;
import com.sg.synefen.gameLogic.scene.group.MyHeadChoice;
import com.sg.synefen.gameLogic.scene.group.MyHit;
import com.sg.synefen.gameLogic.scene.group.MyInterfaceControl;
import com.sg.synefen.gameLogic.scene.group.MyMenuAndStart;
import com.sg.synefen.gameLogic.scene.group.MyMenuBar;
import com.sg.synefen.gameLogic.scene.group.MySignIn;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 主界面：背景、顶部菜单栏、角色/坐骑/宠物面板和 MyMenuAndStart 的开始与菜单。
 * 每天第一次进入时弹出签到（领取时发当天奖励），还没有昵称时弹出头像与昵称选择。
 */
public class MyMainMenu extends GScreen {

	/** 平台层（MainActivity）设置，setName() 弹出取昵称的对话框 */
	public static GDialog dialog;
	/** 签到第几天（0..8）：MySignIn 标出这一天，领取后加一，到 8 为止；存档里保存 */
	public static int whatDay = 0;

	private MyImage bottom;
	private MyMenuBar menuBar;
	private MyMenuAndStart menuAndStart;

	@Override
	public void init() {
		MyGamePlayData.face = MyConstant.MyInterface.MainInterface;
		// 从关卡或 CG 回来时音乐已经停了；同一首曲子不会从头放，音乐关闭时不响
		GSound.initMusic("gamebg.mp3");
		GSound.playMusic();

		//背景图片
		bottom = new MyImage(PAK_ASSETS.imageNameStr[748], 0, 0, 0);
		GStage.addToLayer(GLayer.bottom, bottom);

		//菜单栏
		menuBar = new MyMenuBar() {
			@Override
			public void exchangeMenu() {
				// 主界面是最上一层，返回按钮留在主界面（设备返回键仍由 GScreen 弹出退出框）
			}

			@Override
			public void goShop(int type) {
				MyInterfaceControl.lastFaceToshop = MyConstant.MyInterface.MainInterface;
				MyMainMenu.this.setScreen(new MyShop());
			}
		};
		menuBar.initBackAndMission();
		GStage.addToLayer(GLayer.map, menuBar);

		// The role panel goes in before the menu, so the help panel of the menu opens above it.
		initAddition();
		initMenuAndStart();

		// 每天第一次进入弹出签到
		whatDay = MyData.gameData.getSignInDay();
		// whatDay is loaded before the sign-in panel is built, since the panel and its exit both
		// read it. Any stored date other than today's string, earlier or later, opens the sign-in;
		// teachStory is then put off until the panel exits, so the spotlight does not show beneath
		// it.
		if (!getToday().equals(MyData.gameData.getSignInDate())) {
			initSignIn();
		} else if (!MyData.gameData.getPlayerName().isEmpty()) {
			// With no nickname the guide is skipped here and the head choice opens instead.
			teachStory();
		}
		// 没有昵称时先选头像和昵称，它在签到之上
		if (MyData.gameData.getPlayerName().isEmpty()) {
			GStage.addToLayer(GLayer.top, new MyHeadChoice());
		}
	}

	/** 引导停在教学关之后（故事 → 勇气 → 新手礼包）时，聚光指向故事，如同签到后的 teachPlayGame */
	private static void teachStory() {
		if (MyData.teach.isPlayGame() && !MyData.teach.isXslb()) {
			MyData.teach.teach(648, 128);
		}
	}

	@Override
	public void run() {

	}

	@Override
	public void dispose() {
		// The bar's allGroup is removed and cleared separately before the bar itself is freed.
		menuBar.allGroup.remove();
		menuBar.allGroup.clear();
		menuBar.free();

		menuAndStart.remove();
		menuAndStart.clear();
		bottom.remove();
		bottom.clear();
	}

	/** 角色、坐骑、宠物面板，从左边滑入；离开前记下从主界面进入，返回时回到这里 */
	private void initAddition() {
		MyAddition addition = new MyAddition(MyData.gameData.getRoleSelectId(),
				MyData.gameData.getMountSelectId(),
				MyData.gameData.getPetSelectId()) {
			@Override
			public void roleButton() {
				// Each of the three buttons records the main interface first, so the choice screen
				// returns here; the boolean picks role (true) or mount (false) in the same screen.
				MyInterfaceControl.lastFaceToRoleOrPet = MyConstant.MyInterface.MainInterface;
				MyMainMenu.this.setScreen(new MyCharacterChoice(true));
			}

			@Override
			public void petButton() {
				MyInterfaceControl.lastFaceToRoleOrPet = MyConstant.MyInterface.MainInterface;
				MyMainMenu.this.setScreen(new MyPetChoice());
			}

			@Override
			public void mountButton() {
				MyInterfaceControl.lastFaceToRoleOrPet = MyConstant.MyInterface.MainInterface;
				MyMainMenu.this.setScreen(new MyCharacterChoice(false));
			}
		};
		GStage.addToLayer(GLayer.map, addition);
	}

	/** 开始与菜单：各按钮去的界面 */
	private void initMenuAndStart() {
		menuAndStart = new MyMenuAndStart() {
			@Override
			public void rankList() {
				MyMainMenu.this.setScreen(new MyRankList());
			}

			@Override
			public void goToPkWorld() {
				MyMainMenu.this.setScreen(new MyWorldPk());
			}

			@Override
			public void toTeach() {
				// modeType = teach and mapType = ground are set by the caller; the run starts
				// through its loading cut-in, as every other run does.
				MyMainMenu.this.setScreen(new MyRankCg());
			}

			@Override
			public void toGourdLegendMap() {
				MyMainMenu.this.setScreen(new MyGourdLegendMap());
			}

			@Override
			public void toInfernoMap() {
				MyMainMenu.this.setScreen(new MyInfernoMap());
			}

			@Override
			public void toActivity() {
				MyMainMenu.this.setScreen(new MyActivityCenter());
			}

			@Override
			public void toMedal() {
				MyMainMenu.this.setScreen(new MyMedal());
			}

			@Override
			public void goToShop() {
				// Same return marker as the menu bar's shop button, so both ways into the shop
				// come back here.
				MyInterfaceControl.lastFaceToshop = MyConstant.MyInterface.MainInterface;
				MyMainMenu.this.setScreen(new MyShop());
			}

			@Override
			public void toCG() {
				// MyCG comes back here instead of the cover and then clears the flag.
				MyGamePlayData.isCgFromMean = true;
				MyMainMenu.this.setScreen(new MyCG());
			}
		};
		GStage.addToLayer(GLayer.map, menuAndStart);
	}

	/** 签到面板：MySignIn 滑走后调用 exit()，这时发当天的奖励并记下签到日期 */
	private void initSignIn() {
		MySignIn signIn = new MySignIn() {
			@Override
			public void exit() {
				// Order matters: the reward is paid for the day shown before super.exit() advances
				// whatDay, and the advanced day is then saved with today's date; entering on day 1
				// pays day 1 and stores (today, 2).
				getSignInReward(MyMainMenu.whatDay);
				// MySignIn moves whatDay on to the next day.
				super.exit();
				MyData.gameData.setSignIn(getToday(), MyMainMenu.whatDay);
				// Record 0 is written right away, so a restart on the same day does not open the
				// sign-in again.
				GRecord.writeRecord(0, MyData.gameData);
				teachStory();
			}
		};
		// 对话框和领取按钮（x+286, y+320，面板在 133, 80）的特效，随面板一起滑走
		MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_MEIRI_DUIHUAKUANG).create(424, 240, signIn);
		MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_MEIRI_LINQUJIANGLI).create(419, 400, signIn);
		GStage.addToLayer(GLayer.top, signIn);
	}

	/**
	 * 发第 day 天（0..8）的签到奖励，和 MySignIn 显示的一致：
	 * 图 664 金币，662 钻石，657 宠物18（已有时显示图 661 x3），663/656/661 的道具。
	 * 三个道具图在代码里没有名字，这里按 663 护盾、656 生命接力、661 终极冲刺 发放。
	 */
	private static void getSignInReward(int day) {
		// reward only feeds the hint text; the amounts are applied directly to gameData inside
		// each case.
		String reward = "";
		switch (day) {
		case 0:
			MyData.gameData.addGold(1000);
			reward = "金币x1000";
			break;
		case 1:
			// The same test MySignIn uses to choose the icon: pet 18 once, then three items.
			if (MyData.gameData.getPetHave().indexOf(18) == -1) {
				MyData.gameData.addPet(18);
				reward = "宠物x1";
			} else {
				MyData.gameData.setItem_deathFly(MyData.gameData.getItem_deathFly() + 3);
				reward = "终极冲刺x3";
			}
			break;
		case 2:
			MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 20);
			reward = "钻石x20";
			break;
		case 3:
			MyData.gameData.setItem_shield(MyData.gameData.getItem_shield() + 3);
			reward = "护盾x3";
			break;
		case 4:
			MyData.gameData.addGold(2000);
			reward = "金币x2000";
			break;
		case 5:
			MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 30);
			reward = "钻石x30";
			break;
		case 6:
			MyData.gameData.addGold(3000);
			reward = "金币x3000";
			break;
		case 7:
			MyData.gameData.setItem_relay(MyData.gameData.getItem_relay() + 3);
			reward = "生命接力x3";
			break;
		case 8:
			MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 40);
			reward = "钻石x40";
			break;
		default:
			break;
		}
		// Both counters are refreshed whatever the day, since the cases change gold, diamonds or
		// neither.
		MyMenuBar.gold.setNum(MyData.gameData.getGold());
		MyMenuBar.diamond.setNum(MyData.gameData.getDiamond());
		MyHit.hint("获得：" + reward, new Color(1, 1, 1, 1), 60);
	}

	/**
	 * Local date as yyyy-MM-dd; equal strings mean the same calendar day, so the sign-in check is
	 * a plain equals.
	 */
	private static String getToday() {
		return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
	}
}
