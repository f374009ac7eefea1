/*
 * Builds the pre-level target screen for one rank. init copies the rank id into the shared
 * MyGamePlayData, adds a background and a menu bar, looks up the rank's task and builds a panel
 * group. The panel slides up from y -480 and holds the drop icons, the task targets, a
 * reduce-difficulty button and a VIP reward button. Leaving through the menu bar or the begin
 * button slides the panel back down, then swaps screens. The per-rank isCunNanDu flag keeps a
 * bought reduction, so reopening the screen shows the reduced values with the button already
 * disabled.
 */
package com.sg.synefen.gameLogic.scene2;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.action.exAction.GSimpleAction.GActInterface;
import com.sg.synefen.core.exSprite.GNumSprite;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GRecord;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.core.util.StatisticsTotal;
import com.sg.synefen.gameLogic.GEffectGroup;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.MyInputListener;
import com.sg.synefen.gameLogic.assets.MyAssetsTools;
import com.sg.synefen.gameLogic.assets.MyParticleTools;
import com.sg.synefen.gameLogic.assets.PAK_ASSETS;
import com.sg.synefen.gameLogic.data.MyConstant.MapType;
import com.sg.synefen.gameLogic.data.MyConstant.ModeType;
import com.sg.synefen.gameLogic.data.MyConstant.MyInterface;
import com.sg.synefen.gameLogic.data.MyConstant.PlayMode;
import com.sg.synefen.gameLogic.data.MyData;
import com.sg.synefen.gameLogic.data.MyGamePlayData;
import com.sg.synefen.gameLogic.data.MyJudgeTask.generalModeTaskType;
import com.sg.synefen.gameLogic.data.MyLabelText;
import com.sg.synefen.gameLogic.playScene.MyRankSuccess;
import com.sg.synefen.gameLogic.scene.group.MyGift;
import com.sg.synefen.gameLogic.scene.group.MyGift.gift;
import com.sg.synefen.gameLogic.scene.group.MyHit;
import com.sg.synefen.gameLogic.scene.group.MyInterfaceControl;
import com.sg.synefen.gameLogic.scene.group.MyMenuBar;
import com.sg.synefen.gameLogic.scene.group.MyUItools;
import com.tendcloud.tenddata.TDGAItem;

import java.util.HashMap;
import java.util.Map;

/**
 * Screen for one rank. Everything except the background and the menu bar lives in taskEx, so a
 * single action on that group animates the whole panel in and out.
 */
public class MyGourdLegendTarget extends GScreen {
	
	/**
	 * Panel group shared by all builder methods and listeners. It is assigned in initTask, before
	 * any button can be tapped.
	 */
	private Group					taskEx;
	
	/**
	 * Task data for the current rank. addFlag and addTask read it, so it must be set before
	 * initTask runs.
	 */
	private MyData.GeneralModeTask	task;
	// rank this screen was opened for, applied to MyGamePlayData on init
	private int						generalModeRankID;
	
	/**
	 * Only stores the id. Shared state is not touched until init.
	 */
	public MyGourdLegendTarget(int gourdLegendID) {
		generalModeRankID = gourdLegendID;
	}
	
	@Override
	public void init() {
		// Must come before the task lookup and before initTaskGroup, which indexes per-rank arrays
		// with generalModeRankID - 1.
		MyGamePlayData.generalModeRankID = generalModeRankID;
		MyImage bottom = new MyImage(PAK_ASSETS.imageNameStr[748], 0, 0, 0);
		
		MyMenuBar menuBar = new MyMenuBar() {
			
			@Override
			public void exchangeMenu() {
				// Reverses the entrance slide. Because the steps run in a sequence, the screen
				// switch waits until the 0.3 s move has finished.
				Action makeIn = Actions.moveBy(0, -480, 0.3f, Interpolation.pow3Out);
				Action upDate = GSimpleAction.simpleAction(new GActInterface() {
					
					@Override
					public boolean run(float delta, Actor actor) {
						setScreen(new MyGourdLegendMap());
						return false;
					}
				});
				taskEx.addAction(Actions.sequence(makeIn, upDate));
			}
			
			@Override
			public void goShop(int id) {
				MyInterfaceControl.lastFaceToshop = MyInterface.GeneralModeTarget;
				setScreen(new MyShop());
			}
		};
		menuBar.initBackAndMission();
		GStage.addToLayer(GLayer.bottom, bottom);
		GStage.addToLayer(GLayer.map, menuBar);
		
		// Lookup is keyed by the global id set above, not by the constructor field directly.
		task = MyData.generalModeTaskData.get(MyGamePlayData.generalModeRankID);
		initTask();
		
		// The three tutorial checks are independent. If more than one condition holds, teach is
		// called once for each matching check.
		if (MyData.teach.isXslb()) {
			if (!MyData.teach.isPlayFisrtRank()) {
				MyData.teach.teach(424, 442);
			}
		}
		
		if (MyData.teach.isPlayFisrtRank()) {
			if (!MyData.teach.isRoleUp()) {
				MyData.teach.teach(424, 442);
			}
		}
		
		if (MyData.teach.isMainQuest()) {
			if (!MyData.teach.isPet()) {
				MyData.teach.teach(424, 442);
			}
		}
		
	}
	
	private void initTask() {
		taskEx = new Group();
		// Starts one panel height below its place and eases up to 0. Both exit paths move by -480,
		// which returns it to this start position.
		taskEx.setPosition(0, -480);
		Action makeIn = Actions.moveTo(0, 0, 0.3f, Interpolation.pow3Out);
		taskEx.addAction(makeIn);
		GStage.addToLayer(GLayer.map, taskEx);
		initTaskGroup();
	}
	
	private void initTaskGroup() {
		MyImage title = new MyImage(MyAssetsTools.getRegion(488), 424, 106, 4);
		MyImage starBase = new MyImage(MyAssetsTools.getRegion(497), 424, 104, 4);
		MyImage baseImage = new MyImage(685, 424, 274, 4);
		MyImage mubiao = new MyImage(684, 424, 166, 4);
		MyImgButton begin = new MyImgButton(MyAssetsTools.getRegion(51), 424, 440, "begin", 4);
		taskEx.addActor(title);
		taskEx.addActor(starBase);
		taskEx.addActor(baseImage);
		taskEx.addActor(mubiao);
		taskEx.addActor(begin);
		addFlag();
		addTask();
		addVIP();
		
		// Ranks are 1-based, so rank 1 reads star entry 0.
		MyRankSuccess.initStarNum(MyData.gameData.getRankStar()[MyGamePlayData.generalModeRankID - 1], taskEx, null);
		
		begin.addListener(new MyInputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				MyGamePlayData.modeType = ModeType.GourdLegend;
				MyGamePlayData.mapType = MapType.ground;
				// Every fifth rank is a boss level. For example, 5 and 10 give bossMode, while 7
				// gives GeneralMode.
				if (MyGamePlayData.generalModeRankID % 5 == 0) MyGamePlayData.playMode = PlayMode.bossMode;
				else MyGamePlayData.playMode = PlayMode.GeneralMode;
				Action makeIn = Actions.moveBy(0, -480, 0.3f, Interpolation.pow3Out);
				Action upDate = GSimpleAction.simpleAction(new GActInterface() {
					
					@Override
					public boolean run(float delta, Actor actor) {
						setScreen(new MyGourdLegendReady());
						return false;
					}
				});
				taskEx.addAction(Actions.sequence(makeIn, upDate));
				// Runs right after the exit slide is queued, not after it finishes.
				MyData.teach.removeTeach();
			}
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound(83);
				return false;
			}
		});
		
	}
	
	private void addFlag() {
		String tempForgName = null;
		int fixI = 0;
		// Only consecutive duplicates are skipped: A,B,A still shows A twice. fixI counts the
		// skipped entries so the shown icons pack into a 3-column grid without gaps.
		for (int i = 0; i < task.getDropType().length; i++) {
			String forgImgName = MyUItools.getForgImgName(task.getDropType()[i]);
			if (tempForgName != null && tempForgName.equals(forgImgName)) {
				fixI++;
			} else {
				tempForgName = forgImgName;
				// Slot k = i - fixI gives x = 124 + (k % 3) * 54 and y = 224 + (k / 3) * 50. For
				// names A,A,B: A goes to slot 0, the second A is skipped (fixI = 1), and B goes to
				// slot 1 at (178, 224).
				MyImage drop = new MyImage(MyAssetsTools.getRegion(forgImgName), 124 + ((i - fixI) % 3 * 54), 224 + ((i - fixI) / 3 * 50), 0);
				drop.setScale(0.8f);
				taskEx.addActor(drop);
			}
		}
		
		MyImage img = new MyImage(705, 126, 182, 0);
		GNumSprite numSprite = new GNumSprite(423, task.getDrop(), 0, (byte) 0);
		numSprite.setPosition(224, 182);
		numSprite.setScale(0.8f);
		// Placed just after the last digit, overlapping it by 6, so it follows the number's width.
		MyImage pa = new MyImage(704, numSprite.getX() + numSprite.getNumImageWidth() - 6, numSprite.getY(), 0);
		taskEx.addActor(img);
		taskEx.addActor(numSprite);
		taskEx.addActor(pa);
	}
	
	private void addTask() {
		// Particle group sits on the map layer outside taskEx, so the effects do not move with the
		// panel.
		final GEffectGroup group = new GEffectGroup();
		GStage.addToLayer(GLayer.map, group);
		
		MyImage img1 = new MyImage(706, 314, 182, 0);
		MyImage img2 = new MyImage(706, 314, 224, 0);
		MyImage img3 = new MyImage(706, 314, 266, 0);
		MyImage img4 = new MyImage(700, 330, 320, 0);
		final MyImgButton cutDown = new MyImgButton(MyAssetsTools.getRegion(67), 424, 364, "cutDown", 4);
		MyImage task1 = new MyImage(698, 370, 204, 0);
		MyImage task2 = new MyImage(691, 370, 246, 0);
		MyImage task3 = new MyImage(MyAssetsTools.getRegion(getTask3ImgName(task.getType())), 370, 288, 0);
		// Shows length minus 10. For example, a length of 30 displays 20.
		final GNumSprite numSprite1 = new GNumSprite(423, task.getLength() - 10, 0, (byte) 0);
		numSprite1.setPosition(436, 204);
		numSprite1.setScale(0.7f);
		GNumSprite numSprite2;
		if (MyGamePlayData.isCunNanDu[MyGamePlayData.generalModeRankID - 1]) {
			// Score target is score + 12 * (length - 10). For example, 100 and 30 give 340. In the
			// reduced state it is halved rounding up: n / 2 + n % 2 gives 170 for 340 and 171 for
			// 341. Region 418 instead of 423 marks reduced values.
			numSprite2 = new GNumSprite(418, task.getScore() + 12 * (task.getLength() - 10), 0, (byte) 0);
			numSprite2.setNum(numSprite2.getNum() / 2 + numSprite2.getNum() % 2);
		} else {
			numSprite2 = new GNumSprite(423, task.getScore() + 12 * (task.getLength() - 10), 0, (byte) 0);
		}
		numSprite2.setPosition(436, 246);
		numSprite2.setScale(0.7f);
		GNumSprite numSprite3;
		if (MyGamePlayData.isCunNanDu[MyGamePlayData.generalModeRankID - 1]) {
			numSprite3 = new GNumSprite(418, task.getTarget(), 0, (byte) 0);
			// For jinBiShaoYu the reduction doubles the target instead of halving it. The purchase
			// listener repeats the same rule so both paths agree.
			if (task.getType() == generalModeTaskType.jinBiShaoYu) numSprite3.setNum(numSprite3.getNum() * 2);
			else numSprite3.setNum(numSprite3.getNum() / 2 + numSprite3.getNum() % 2);
		} else {
			numSprite3 = new GNumSprite(423, task.getTarget(), 0, (byte) 0);
		}
		numSprite3.setPosition(436 + getTask3ImgOffx(task.getType()), 288);
		numSprite3.setScale(0.7f);
		
		// Final copies so the anonymous listener can reach the sprites chosen in the branches
		// above.
		final GNumSprite sprite = numSprite2;
		final GNumSprite sprite1 = numSprite3;
		cutDown.addListener(new MyInputListener() {
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound(83);
				return true;
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// Costs 40 diamonds. The balance is saved and the menu bar is refreshed before the
				// visuals change.
				if (MyData.gameData.getDiamond() >= 40) {
					MyData.gameData.setDiamond((MyData.gameData.getDiamond() - 40));
					GRecord.writeRecord(0, MyData.gameData);
					MyMenuBar.diamond.setNum(MyData.gameData.getDiamond());
					MyParticleTools.getUIp(91).create(sprite.getX(), sprite.getY() + numSprite1.getHeight() / 2, group);
					sprite.setNum(sprite.getNum() / 2 + sprite.getNum() % 2);
					if (sprite1 != null) {
						MyParticleTools.getUIp(91).create(sprite1.getX(), sprite1.getY() + sprite1.getHeight() / 2, group);
						if (task.getType() == generalModeTaskType.jinBiShaoYu) {
							if (sprite1 != null) sprite1.setNum(sprite1.getNum() * 2);
						} else {
							if (sprite1 != null) sprite1.setNum(sprite1.getNum() / 2 + sprite1.getNum() % 2);
						}
						sprite1.setAtlasRegion(MyAssetsTools.getRegion(418));
					}
					sprite.setAtlasRegion(MyAssetsTools.getRegion(418));
					// Marks the rank reduced, so a rebuilt screen takes the reduced branches at
					// 209 and 218 and disables the button at 269.
					MyGamePlayData.isCunNanDu[MyGamePlayData.generalModeRankID - 1] = true;
					cutDown.setCanNotChangeColor(true);
					// In scene2d, Actor.clear drops the listeners and actions, so the purchase
					// cannot be repeated from this button.
					cutDown.clear();
					// analytics for the difficulty purchase
					if (MyLabelText.isStatistical) {
						TDGAItem.onPurchase("\u4efb\u52a1\u76ee\u6807\u754c\u9762\u964d\u4f4e\u96be\u5ea6", 1, 40);
						Map<String, Object> map = new HashMap<String, Object>();
						map.put("\u70b9\u51fb\u964d\u4f4e\u96be\u5ea6", "\u7b2c" + MyGamePlayData.generalModeRankID + "\u5173");
						StatisticsTotal.statistics(0, "\u964d\u4f4e\u96be\u5ea6", map);
					}
				} else MyGift.lackOf("\u94bb\u77f3", gift.czlb);
			}
		});
		// Reopened after a purchase: the button is shown disabled and has no listener.
		if (MyGamePlayData.isCunNanDu[MyGamePlayData.generalModeRankID - 1]) {
			cutDown.setCanNotChangeColor(true);
			cutDown.clear();
		}
		
		taskEx.addActor(img1);
		taskEx.addActor(img2);
		taskEx.addActor(img3);
		taskEx.addActor(img4);
		taskEx.addActor(cutDown);
		taskEx.addActor(task1);
		taskEx.addActor(task2);
		taskEx.addActor(task3);
		taskEx.addActor(numSprite1);
		taskEx.addActor(numSprite2);
		taskEx.addActor(numSprite3);
		// These two task types show only the label image. Their offset is 0.
		if (task.getType() == generalModeTaskType.buYongZuoQiHeChongWu) numSprite3.setVisible(false);
		if (task.getType() == generalModeTaskType.Boss) numSprite3.setVisible(false);
	}
	
	/**
	 * Maps each task type to the label image for the third target row. Types not listed fall to
	 * default and return the initial value.
	 */
	private String getTask3ImgName(generalModeTaskType taskType) {
		String imgName = "";
		switch (taskType) {
		case feiBi:
			imgName = "task13.png";
			break;
		case jinBi:
			imgName = "task14.png";
			break;
		case hulu:
			imgName = "task20.png";
			break;
		case jinBiShaoYu:
			imgName = "task17.png";
			break;
		case shaGuai:
			imgName = "task19.png";
			break;
		case lanJieDaoDan:
			imgName = "task11.png";
			break;
		case buYongZuoQiHeChongWu:
			imgName = "task22.png";
			break;
		case bonus:
			imgName = "task12.png";
			break;
		case leiJiChongCi:
			imgName = "task18.png";
			break;
		case zhuaBaoXiang:
			imgName = "task16.png";
			break;
		case Boss:
			imgName = "task9.png";
			break;
		case huoDeDaoJu:
			imgName = "task10.png";
			break;
		default:
			break;
		}
		return imgName;
	}
	
	/**
	 * Shift added to numSprite3's base x of 436. For example, jinBiShaoYu gives 471 and bonus
	 * gives 412. Unlisted types stay at 0.
	 */
	private float getTask3ImgOffx(generalModeTaskType taskType) {
		float offx = 0;
		switch (taskType) {
		case feiBi:
			offx = 20;
			break;
		case jinBi:
			offx = 20;
			break;
		case hulu:
			offx = 20;
			break;
		case jinBiShaoYu:
			offx = 35;
			break;
		case shaGuai:
			offx = 20;
			break;
		case lanJieDaoDan:
			offx = 20;
			break;
		case buYongZuoQiHeChongWu:
			break;
		case bonus:
			offx = -24;
			break;
		case leiJiChongCi:
			break;
		case zhuaBaoXiang:
			offx = 20;
			break;
		case Boss:
			break;
		case huoDeDaoJu:
			offx = 20;
			break;
		default:
			break;
		}
		return offx;
	}
	
	/**
	 * VIP panel. A VIP who has not claimed yet gets a one-time bundle. A non-VIP gets the gift
	 * offer. A VIP who has already claimed gets nothing, because the listener is cleared.
	 */
	private void addVIP() {
		MyImage img1 = new MyImage(696, 564, 178, 0);
		MyImage img2 = new MyImage(701, 646, 178, 0);
		MyImage img3 = new MyImage(702, 564, 252, 0);
		MyImage img4 = new MyImage(703, 646, 252, 0);
		final MyImgButton vip = new MyImgButton(MyAssetsTools.getRegion(68), 636, 352, "vip", 4);
		vip.standOut(1.15f);
		taskEx.addActor(img1);
		taskEx.addActor(img2);
		taskEx.addActor(img3);
		taskEx.addActor(img4);
		taskEx.addActor(vip);
		vip.addListener(new MyInputListener() {
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				if (MyData.gameData.isVIP()) {
					if (!MyData.gameData.isGetVipLibao()) {
						// The bundle is granted in full, flagged as claimed, and saved in one
						// record write.
						MyData.gameData.setBossTicket(MyData.gameData.getBossTicket() + 1);
						MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 2);
						MyData.gameData.addGold(1000);
						MyData.gameData.setItem_shield(MyData.gameData.getItem_shield() + 3);
						MyData.gameData.setGetVipLibao(true);
						// Pet 30 is added only if it is not already owned, so repeat grants cannot
						// duplicate it.
						if (MyData.gameData.getPetHave().indexOf(Integer.valueOf(30)) == -1) {
							MyData.gameData.addPet(30);
						}
						MyMenuBar.gold.setNum(MyData.gameData.getGold());
						MyMenuBar.diamond.setNum(MyData.gameData.getDiamond());
						GRecord.writeRecord(0, MyData.gameData);
						MyHit.hint("\u83b7\u5f97\uff1aboss\u5165\u573a\u5238X1\u3001\u94bb\u77f3X2\u3001\u91d1\u5e01X1000\u3001\u62a4\u76feX3", new Color(1, 1, 1, 1), 25);
						vip.setCanNotChangeColor(true);
						vip.clear();
					}
				} else MyGift.initAllGift(gift.viptq, true);
			}
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound(83);
				return true;
			}
		});
		// Claim state at build time: the button is greyed to 0.8 and its listener is removed.
		if (MyData.gameData.isGetVipLibao()) {
			vip.setCanNotChangeColor(true);
			vip.setColor(0.8f, 0.8f, 0.8f, 1);
			vip.clear();
		}
	}
	
	/**
	 * Per-frame behaviour comes from the actors' own actions on the stage, so this is empty.
	 */
	@Override
	public void run() {
		
	}
	
	@Override
	public void dispose() {
		
	}
	
}
