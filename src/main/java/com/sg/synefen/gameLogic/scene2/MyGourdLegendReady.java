/*
 * Prepares a GourdLegend rank run. init sets the mode and map in the shared MyGamePlayData and
 * picks boss or general play from generalModeRankID. It then builds the background, menu bar,
 * item-buy panel and a sliding MyAddition panel with begin, treasure and shop buttons, and shows
 * tutorial hints depending on MyData.teach flags. When power is above zero, the begin button
 * spends one power, flies a particle, and runs a timed action sequence on the shared effect group
 * that ends by optionally logging analytics and switching to MyRankCg about 2.1 seconds after the
 * tap.
 */
package com.sg.synefen.gameLogic.scene2;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.sg.synefen.core.action.exAction.GArcMoveToAction;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.exSprite.particle.GParticleSprite;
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
import com.sg.synefen.gameLogic.data.MyLabelText;
import com.sg.synefen.gameLogic.playScene.MyRankCg;
import com.sg.synefen.gameLogic.scene.group.MyAddition;
import com.sg.synefen.gameLogic.scene.group.MyGift;
import com.sg.synefen.gameLogic.scene.group.MyInterfaceControl;
import com.sg.synefen.gameLogic.scene.group.MyItemBuy;
import com.sg.synefen.gameLogic.scene.group.MyMenuBar;
import com.sg.synefen.gameLogic.scene.group.MyUItools;
import com.tendcloud.tenddata.TDGAMission;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * @see 葫芦传说准备场景
 */
public class MyGourdLegendReady extends GScreen {
	/**
	 * Effect group on the top layer, shared by init and the begin listener, which adds particles,
	 * an empty full-size actor and the timed sequence to it.
	 */
	private GEffectGroup group;
	@Override
	public void init() {
		MyGamePlayData.modeType = MyConstant.ModeType.GourdLegend;
		MyGamePlayData.mapType = MyConstant.MapType.ground;
		
		//每5关为boss战
		if(MyGamePlayData.generalModeRankID%5 == 0){
			// Rank IDs divisible by 5 use boss mode: 5, 10 and 15 are boss ranks and 7 is general.
			// A rank ID of 0 also gives 0 % 5 == 0 and picks boss mode.
			MyGamePlayData.playMode = MyConstant.PlayMode.bossMode;
		}else{
			MyGamePlayData.playMode = MyConstant.PlayMode.GeneralMode;
		}
		//粒子特效
		group = new GEffectGroup();
		
		GStage.addToLayer(GLayer.top, group);
		
		//背景图片
		MyImage bottom = new MyImage(PAK_ASSETS.imageNameStr[748],0,0,0);
		
		//菜单栏
		MyMenuBar menuBar = new MyMenuBar(){

			@Override
			public void exchangeMenu() {
				// The exchange entry opens the goal screen for the current rank ID; goShop ignores
				// its id.
				setScreen(new MyGourdLegendTarget(MyGamePlayData.generalModeRankID));
			}
			
			@Override
			public void goShop(int id) {
				MyInterfaceControl.lastFaceToshop = MyConstant.MyInterface.GeneralModeReady;
				setScreen(new MyShop());
			}
		};
		menuBar.initBackAndMission();
		
		//功能button
		GStage.addToLayer(GLayer.bottom, bottom);
        GStage.addToLayer(GLayer.map, menuBar);
        //消耗计时面板
        GStage.addToLayer(GLayer.map, new MyItemBuy());
        
        initAddititon();
        
        //新手引导
		if (MyData.teach.isXslb() && !MyData.teach.isPlayFisrtRank()) {
			MyData.teach.teach(594, 438);
		}

		// This hint needs isPlayFisrtRank true while the one above needs it false, so at most one
		// of the two runs. The pet hint below is tested on its own and can run alongside either.
		if (MyData.teach.isPlayFisrtRank() && !MyData.teach.isRoleUp()) {
			MyData.teach.teach(596, 366);
		}

		if (MyData.teach.isMainQuest() && !MyData.teach.isPet()) {
			MyData.teach.teach(658, 362);
		}
	}
	
	/**addtion the role，mount，pet, begin，treasure,shop*/
	private void initAddititon(){
	     //addtion the role，mount，pet
	     MyAddition addition = new MyAddition(MyData.gameData.getRoleSelectId(),
				MyData.gameData.getMountSelectId(),
				MyData.gameData.getPetSelectId()){
			@Override
			public void roleButton() {
				// Every return field set on this screen uses MyInterface.GeneralModeReady before
				// switching.
				MyInterfaceControl.lastFaceToRoleOrPet = MyConstant.MyInterface.GeneralModeReady;
				setScreen(new MyCharacterChoice(true));
			}

			@Override
			public void petButton() {
				MyInterfaceControl.lastFaceToRoleOrPet = MyConstant.MyInterface.GeneralModeReady;
				setScreen(new MyPetChoice());
			}

			@Override
			public void mountButton() {
				MyInterfaceControl.lastFaceToRoleOrPet = MyConstant.MyInterface.GeneralModeReady;
				setScreen(new MyCharacterChoice(false));
			}
	     };
	     addition.setTransform(true);
	     GStage.addToLayer(GLayer.map, addition);
	     // Starts at x = 848 and slides to x = 350 over 0.3 s with pow3Out. The buttons added
	     // below are children of the panel and move with it.
	     addition.setPosition(848, 0);
	     Action move = Actions.moveTo(350, 0, 0.3f, Interpolation.pow3Out);
	     addition.addAction(move);
	     //开始  寻宝  商店
	     MyImgButton begin = new MyImgButton(MyAssetsTools.getRegion(51), 140, 400, "begin", 0);
	     
	     MyImgButton xunbao = new MyImgButton(MyAssetsTools.getRegion(492), 390, 170, "xunbao", 0);
	     MyImgButton shop = new MyImgButton(MyAssetsTools.getRegion(252), 390, 70, "shop", 0);
	     addition.addActor(begin);
	     addition.addActor(xunbao);
	     addition.addActor(shop);
	     begin.addListener(beginListener());
	     
	     //寻宝监听
	     xunbao.addListener(new MyInputListener(){
				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer,int button) {
					MyInterfaceControl.lastFaceToTreasure = MyConstant.MyInterface.GeneralModeReady;
					setScreen(new MyTreasure());
				}

				@Override
				public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
					GSound.playSound(83);
					return true;
				}
	     });
	     //商店监听
	     shop.addListener(new MyInputListener(){
				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer,int button) {
					MyInterfaceControl.lastFaceToshop = MyConstant.MyInterface.GeneralModeReady;
					setScreen(new MyShop());
				}

				@Override
				public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
					GSound.playSound(83);
					return true;
				}
	     });
	}
	
	/**
	 * Builds the begin button's listener. Touch down plays the click sound, and touch up does the
	 * power check and schedules the start sequence, with the record write and activity gain
	 * applied immediately.
	 */
	private MyInputListener beginListener (){
		MyInputListener listener = new MyInputListener(){
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,int button) {
				// With power 0 or below, only the shortage prompt shows; nothing is consumed,
				// moved or scheduled.
				if(MyData.gameData.getPower() <= 0){
					MyGift.lackOf("能量", MyGift.gift.czlb);
					
				}else{
					//粒子效果
					GParticleSprite starFall = MyParticleTools.getUIp(96).create(104, 20, group);
					// 粒子特效的运动
					GArcMoveToAction moveToAction = GArcMoveToAction
							.arcMoveTo(642, 440, 570, 200, 0.9f,Interpolation.pow3Out);
					// Added to group and given the 0.9 s pow3Out arc move, so the flight ends
					// before action1 frees the particle at the 1 s mark.
					group.addActor(starFall);
					starFall.addAction(moveToAction);
					//体力消耗
					MyData.gameData.setPower(MyData.gameData.getPower()-1);
					MyMenuBar.power.setNum(MyData.gameData.getPower());
					
					// gs spans 848 by 480 and, being touchable by default in scene2d, is a hit
					// target over that area inside the top-layer group while the sequence runs.
					Actor gs = new Actor();
					gs.setBounds(0, 0, 848, 480);
					group.addActor(gs);//过渡效果添加到group中
					Action delay1 = Actions.delay(1);
					Action action1 = GSimpleAction.simpleAction(
			    			 new GSimpleAction.GActInterface() {
						@Override
						public boolean run(float delta, Actor tar) {
							
							// Runs at the 1 s mark: frees the falling particle and starts a
							// particle at 642, 440, the same coordinates passed first to
							// arcMoveTo.
							if(starFall != null) starFall.free();
							//开始游戏
							//粒子效果
							MyParticleTools.getUIp(53).create(642, 440, group);//在开始游戏按钮的位置播放粒子特效
							 
							return true;
						}	
			    	 });
					Action delay2 = Actions.delay(1.1f);
					Action action3 = GSimpleAction.simpleAction(
			    			 new GSimpleAction.GActInterface() {
						@Override
						public boolean run(float delta, Actor tar) {
							
							// Analytics run only when MyLabelText.isStatistical is set: a
							// mission-begin event named with the rank ID, and a power-use count
							// whose key carries the current date.
							if(MyLabelText.isStatistical) {
								/* 关卡开始 */
								TDGAMission.onBegin("葫芦传说第"+MyGamePlayData.generalModeRankID+"关");
								/* 消耗体力 */
								Map<String, Object> map0 = new HashMap<String, Object>();
								// Calendar.MONTH counts from 0, hence the + 1. No part is
								// zero-padded, so a single-digit month or day stays one digit in
								// the key.
								String year = Calendar.getInstance().get((Calendar.YEAR)) +"-"+ (Calendar.getInstance().get((Calendar.MONTH)) + 1) +"-"+ Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
								map0.put("消耗体力"+year, "消耗体力");
								StatisticsTotal.statistics(0, "消耗体力", map0);
							}
							
							setScreen(new MyRankCg());
							return true;
						}	
			    	 });
					// Timeline: a 1 s wait, then action1, a 1.1 s wait, then action3, so the
					// switch to MyRankCg comes about 2.1 s after the tap.
					Action seq1 = Actions.sequence(delay1, action1,delay2, action3);
					group.addAction(seq1);
					
		            MyUItools.addActive(5);//开始按钮的活跃度
		            // Runs right away, about 2.1 s before the switch, so the lowered power and
		            // added activity are saved even if the switch never happens.
		            GRecord.writeRecord(0, MyData.gameData);//写入一次记录
				}
			}
			@Override
			public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
				GSound.playSound(83);
				// Returns false, unlike the treasure and shop listeners, which return true; the
				// click sound plays on touch down either way.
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
		
	}

}
