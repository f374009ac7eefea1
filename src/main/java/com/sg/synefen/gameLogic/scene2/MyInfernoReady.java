/*
 * Shows the preparation screen for an inferno stage. The constructor stores the stage id in the
 * shared MyGamePlayData.infernoRankID, and init reads that id back to fetch the stage's task data
 * before building the panels. The left panel lists three goals with their target counts and three
 * rewards, and slides in from off screen; the right-hand MyAddition panel holds the begin,
 * treasure and shop buttons. Begin spends one power, saves, plays a short particle sequence and
 * then switches to MyRankCg, leaving the mode, map type and play mode in MyGamePlayData for the
 * next screen.
 */
package com.sg.synefen.gameLogic.scene2;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.sg.synefen.core.action.exAction.GArcMoveToAction;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.exSprite.GNumSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSprite;
import com.sg.synefen.core.util.GGroupEx;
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
import com.sg.synefen.gameLogic.data.MyConstant;
import com.sg.synefen.gameLogic.data.MyData;
import com.sg.synefen.gameLogic.data.MyGamePlayData;
import com.sg.synefen.gameLogic.data.MyJudgeTask;
import com.sg.synefen.gameLogic.data.MyLabelText;
import com.sg.synefen.gameLogic.playScene.MyRankCg;
import com.sg.synefen.gameLogic.scene.group.MyAddition;
import com.sg.synefen.gameLogic.scene.group.MyGift;
import com.sg.synefen.gameLogic.scene.group.MyInterfaceControl;
import com.sg.synefen.gameLogic.scene.group.MyMenuBar;
import com.sg.synefen.gameLogic.scene.group.MyUItools;
import com.tendcloud.tenddata.TDGAMission;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/** 炼狱魔窟-任务-准备 */
public class MyInfernoReady extends GScreen {

	private GEffectGroup group;
	private GGroupEx readyLeft,readyRight;

	/**
	 * Set in init from MyData.infernoTaskTaskData by the stage id; every panel builder reads it,
	 * so it must be loaded before initReadyLeft and initReadyRight run.
	 */
	private MyData.InfernoTask task;
	public MyInfernoReady(int infernoRankID) {
		// Stored statically rather than in a field, so the id outlives this screen and is what
		// init and the begin statistics read.
		MyGamePlayData.infernoRankID=infernoRankID;
	}

	@Override
	public void init() {
		group = new GEffectGroup();
		GStage.addToLayer(GLayer.top, group);

		MyImage bottom = new MyImage(PAK_ASSETS.imageNameStr[748], 0, 0, 0);
		// Both menu-bar exits leave this screen; the shop path first records InfernoTask as the
		// screen the shop was opened from.
		MyMenuBar menuBar = new MyMenuBar() {
			@Override
			public void exchangeMenu() {
				MyInfernoReady.this.setScreen(new MyInfernoMap());
			}
			
			@Override
			public void goShop(int id) {
				MyInterfaceControl.lastFaceToshop = MyConstant.MyInterface.InfernoTask;
				MyInfernoReady.this.setScreen(new MyShop());
			}
		};
		menuBar.initBackAndMission();

		GStage.addToLayer(GLayer.bottom, bottom);
		GStage.addToLayer(GLayer.map, menuBar);
		
		task=MyData.infernoTaskTaskData.get(MyGamePlayData.infernoRankID);
		initReadyLeft();
		initReadyRight();
	}
	
	private void initReadyLeft() {
		readyLeft=new GGroupEx();
		// Starting a full 848 units off screen and moving to 0 in 0.3 seconds gives a slide-in
		// from the left; readyRight mirrors it from the right.
		readyLeft.setPosition(-848, 0);
		Action moveToAction=Actions.moveTo(0, 0, 0.3f, Interpolation.pow3Out);
		readyLeft.addAction(moveToAction);
		GStage.addToLayer(GLayer.map, readyLeft);
		initLeftUI();
	}

	private void initReadyRight() {
		readyRight=new GGroupEx();
		readyRight.setPosition(848, 0);
		Action moveToAction=Actions.moveTo(0,0, 0.3f, Interpolation.pow3Out);
		readyRight.addAction(moveToAction);
		GStage.addToLayer(GLayer.map, readyRight);
		initRightUI();
	}
	
	private void initLeftUI() {
		MyImage title=new MyImage(MyAssetsTools.getRegion(222), 220, 92, 4);
		
		// The rank number sits almost on the title image's anchor, at 220,88 against 220,92.
		GNumSprite rankNum=new GNumSprite(MyAssetsTools.getRegion(434),MyGamePlayData.infernoRankID,-2,(byte) 4);
		rankNum.setPosition(220, 88);
		
		MyImage baseImage=new MyImage(MyAssetsTools.getRegion(223), 26, 80, 0);
		
		GNumSprite target1=new GNumSprite(MyAssetsTools.getRegion(417),task.getTarget1(),"x",-2,4);
		GNumSprite target2=new GNumSprite(MyAssetsTools.getRegion(417),task.getTarget2(),"x",-2,4);
		GNumSprite target3=new GNumSprite(MyAssetsTools.getRegion(417),task.getTarget3(),"x",-2,4);
		
		// Each goal takes a row: exchange converts the stored task type to the layout type, and
		// the row index sets the row's height.
		MyImage task1= getTaskType(MyJudgeTask.exchange(task.getTaskType1()), (byte) 0, target1);
		MyImage task2= getTaskType(MyJudgeTask.exchange(task.getTaskType2()), (byte) 1, target2);
		MyImage task3= getTaskType(MyJudgeTask.exchange(task.getTaskType3()), (byte) 2, target3);
		
		MyImage reward1 = getReward(task.getRewardType1(), (byte) 0);
		MyImage reward2 = getReward(task.getRewardType2(), (byte) 1);
		// The third reward is fixed: always image 232 with a count of 50, whatever the task holds.
		MyImage reward3 = new MyImage(MyAssetsTools.getRegion(232), 270, 314, 0);
		
		// Each count sits 82 to the right of its reward image, whose x is 70, 170 and 270.
		GNumSprite numRewar1 = getRewarNum(task.getRewardNum1());
		numRewar1.setPosition(152, 354);
		GNumSprite numRewar2 = getRewarNum(task.getRewardNum2());
		numRewar2.setPosition(252, 354);
		GNumSprite numRewar3 = getRewarNum(50);
		numRewar3.setPosition(352, 354);
		
		readyLeft.addActor(baseImage);
		readyLeft.addActor(task1);
		readyLeft.addActor(task2);
		readyLeft.addActor(task3);
		readyLeft.addActor(target1);
		readyLeft.addActor(target2);
		readyLeft.addActor(target3);
		readyLeft.addActor(reward1);
		readyLeft.addActor(reward2);
		readyLeft.addActor(reward3);
		readyLeft.addActor(numRewar1);
		readyLeft.addActor(numRewar2);
		readyLeft.addActor(numRewar3);
		
		// Added last so the title and rank number draw above the base image, since a group draws
		// its children in the order they were added.
		readyLeft.addActor(title);
		readyLeft.addActor(rankNum);
	}
	/**关卡任务介绍 */
	private MyImage getTaskType(byte type,byte index,GNumSprite num) {
		// Rows start at y 184 and step by 36, so indices 0, 1 and 2 land at 184, 220 and 256; each
		// case picks the goal image and an x offset specific to that image for the count, placed 8
		// lower than the image.
		MyImage img=null;
		switch (type) {
		case 0:
			img=new MyImage(MyAssetsTools.getRegion(267), 126, index*36+184, 0);
			num.setPosition(img.getX()+107, img.getY()+8);
			break;
		case 1:
			img=new MyImage(MyAssetsTools.getRegion(278), 126, index*36+184, 0);
			num.setPosition(img.getX()+138, img.getY()+8);
			break;
		case 2:
			img=new MyImage(MyAssetsTools.getRegion(281), 126, index*36+184, 0);
			num.setPosition(img.getX()+114, img.getY()+8);
			break;
		case 3:
			img=new MyImage(MyAssetsTools.getRegion(282), 126, index*36+184, 0);
			num.setPosition(img.getX()+88, img.getY()+8);
			break;
		case 4:
			img=new MyImage(MyAssetsTools.getRegion(256), 126, index*36+184, 0);
			num.setPosition(img.getX()+108, img.getY()+8);
			break;
		case 5:
			img=new MyImage(MyAssetsTools.getRegion(283), 126, index*36+184, 0);
			num.setPosition(img.getX()+74, img.getY()+8);
			break;
		case 6:
			img=new MyImage(MyAssetsTools.getRegion(224), 126, index*36+184, 0);
			num.setPosition(img.getX()+74, img.getY()+8);
			break;
		case 7:
			img=new MyImage(MyAssetsTools.getRegion(230), 126, index*36+184, 0);
			num.setPosition(img.getX()+74, img.getY()+8);
			break;
		case 8:
			img=new MyImage(MyAssetsTools.getRegion(228), 126, index*36+184, 0);
			num.setPosition(img.getX()+108, img.getY()+8);
			break;
		case 9:
			img=new MyImage(MyAssetsTools.getRegion(227), 126, index*36+184, 0);
			num.setPosition(img.getX()+142, img.getY()+8);
			break;
		case 10:
			img=new MyImage(MyAssetsTools.getRegion(229), 126, index*36+184, 0);
			num.setPosition(img.getX()+110, img.getY()+8);
			break;
		case 11:
			img=new MyImage(MyAssetsTools.getRegion(225), 126, index*36+184, 0);
			num.setPosition(img.getX()+76, img.getY()+8);
			break;
		default:
			break;
		}
		// A target of 1 hides the count, so single goals show only the image; types outside 0 to
		// 11 leave img null and the count unplaced.
		if (num.getNum()==1) {
			num.setVisible(false);
		}
		return img;
	}
	
	private MyImage getReward(byte type,byte index) {
		int imgName=0;
		// Maps reward type to an image region, with types outside 0 to 9 keeping region 0; the
		// images sit in a row at y 314, 100 apart from x 70.
		switch (type) {
		case 0:
			imgName=275;
			break;
		case 1:
			imgName=279;
			break;
		case 2:
			imgName=276;
			break;
		case 3:
			imgName=277;
			break;
		case 4:
			imgName=237;
			break;
		case 5:
			imgName=235;
			break;
		case 6:
			imgName=238;
			break;
		case 7:
			imgName=236;
			break;
		case 8:
			imgName=233;
			break;
		case 9:
			imgName=231;
			break;
		default:
			break;
		}
		MyImage img=new MyImage(MyAssetsTools.getRegion(imgName), index*100+70, 314, 0);
		return img;
	}
	
	private GNumSprite getRewarNum(int rewarNum) {
		// The text always starts with "x", so a count of 50 is drawn as "x50".
		GNumSprite num=new GNumSprite(MyAssetsTools.getRegion(417),"x"+rewarNum,"x",-2,6);
		return num;
	}
	
	private void initRightUI() {
		
		// The role, pet and mount callbacks are overridden with no action here; the panel is built
		// from the task's assigned ids.
		MyAddition addition=new MyAddition(task.getRoleID(), task.getMountID(),task.getPetID()) {
			
			@Override
			public void roleButton() {
				
			}
			
			@Override
			public void petButton() {
				
			}
			
			@Override
			public void mountButton() {
				
			}
		};
		addition.setTransform(true);
		GStage.addToLayer(GLayer.map, addition);
		// The panel slides from 848 to x 340 in 0.3 seconds, matching the left panel's timing, and
		// the buttons added to it move with it.
		addition.setPosition(848, 0);
		Action move=Actions.moveTo(340, 0, 0.3f, Interpolation.pow3Out);
		addition.addAction(move);
		
		MyImage xianding = new MyImage(MyAssetsTools.getRegion(239), 126, 340, 0);
		MyImgButton begin = new MyImgButton(MyAssetsTools.getRegion(51), 140, 400, "begin", 0);
		xianding.setTouchable(Touchable.enabled);
		
		MyImgButton xunbao = new MyImgButton(MyAssetsTools.getRegion(492), 400, 170, "xunbao", 0);
		MyImgButton shop = new MyImgButton(MyAssetsTools.getRegion(252), 400, 70, "shop", 0);
		
		// Treasure and shop each record InfernoTask as the screen they were opened from before
		// switching; touchDown plays the click sound and returns true so touchUp arrives.
		xunbao.addListener(new MyInputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				MyInterfaceControl.lastFaceToTreasure=MyConstant.MyInterface.InfernoTask;
				MyInfernoReady.this.setScreen(new MyTreasure());
			}
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound(83);
				return true;
			}
		});
		
		shop.addListener(new MyInputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				MyInterfaceControl.lastFaceToshop = MyConstant.MyInterface.InfernoTask;
				MyInfernoReady.this.setScreen(new MyShop());
			}
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound(83);
				return true;
			}
		});
		

		addition.addActor(begin);
		addition.addActor(xianding);
		addition.addActor(xunbao);
		addition.addActor(shop);
		
		begin.addListener(beginListener());
		
	}
	
	private MyInputListener beginListener() {
		MyInputListener listener = new MyInputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// With no power left, only the shortage prompt opens and no game state changes.
				if(MyData.gameData.getPower()<=0){
					MyGift.lackOf("能量", MyGift.gift.czlb);
				}else{
					// These shared values tell the next screen which mode, map and play mode to
					// run.
					MyGamePlayData.modeType=MyConstant.ModeType.inferno;
					MyGamePlayData.mapType=MyConstant.MapType.ground;
					MyGamePlayData.playMode = task.getPlayMode();
					
					// The star particle arcs to 642,440 in 0.9 seconds, finishing before the
					// one-second delay frees it and spawns particle 53 at that same point.
					GParticleSprite starFall=MyParticleTools.getUIp(96).create(104, 20, group);
					GArcMoveToAction moveToAction=GArcMoveToAction.arcMoveTo(642, 440, 570, 200, 0.9f, Interpolation.pow3Out);
					group.addActor(starFall);
					starFall.addAction(moveToAction);
					// Power drops by one and the menu-bar counter is refreshed at once; the record
					// is written below, so the spent power is saved before the screen changes.
					MyData.gameData.setPower(MyData.gameData.getPower() - 1);
					MyMenuBar.power.setNum(MyData.gameData.getPower());
					// An empty actor spanning 848 by 480 is added to the top-layer group, lying
					// over the panels while the sequence plays.
					Actor gs = new Actor();
					gs.setBounds(0, 0, 848, 480);
					group.addActor(gs);
					Action delay1 = Actions.delay(1);
					Action action1= GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
						@Override
						public boolean run(float delta, Actor actor) {
							if (starFall!=null) {
								starFall.free();
							}
							MyParticleTools.getUIp(53).create(642, 440, group);
							return true;
						}
					});
					Action delay2 = Actions.delay((float) 1.1);
					Action action3 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
						@Override
						public boolean run(float delta, Actor actor) {
							// When statistics are on, this reports the mission start with the
							// stage id and counts power use under a key built from year, month and
							// day, adding 1 to the month because Calendar.MONTH is zero-based.
							if (MyLabelText.isStatistical) {
								TDGAMission.onBegin("炼狱魔窟说第" + MyGamePlayData.infernoRankID + "关");
								Map<String, Object> map0 = new HashMap<String, Object>();
								String year = Calendar.getInstance().get(Calendar.YEAR) + "-" + (Calendar.getInstance().get(Calendar.MONTH) + 1)
										+ "-" + Calendar.getInstance().get(Calendar.DATE);
								map0.put("消耗体力" + year, "消耗体力");
								StatisticsTotal.statistics(0,"消耗体力",map0);
							}
							MyInfernoReady.this.setScreen(new MyRankCg());
							return true;
						}
					});
					
					// The total wait is 2.1 seconds: 1 second to the burst, then 1.1 more before
					// MyRankCg replaces this screen.
					Action seq1 = Actions.sequence(delay1, action1, delay2, action3);
					group.addAction(seq1);
					MyUItools.addActive(5);
					GRecord.writeRecord(0, MyData.gameData);
				}
			}
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound(83);
				// Returning false still plays the sound; MyInputListener claims the touch anyway,
				// so touchUp is delivered.
				return false;
			}
		};
		return listener;
	}

	@Override
	public void run() {
	}

	@Override
	public void dispose() {
		readyLeft.free();
	}

}
