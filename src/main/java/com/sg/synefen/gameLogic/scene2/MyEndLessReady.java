/*
 * Prepares an endless-mode run. init stores endless mode, the ground map and EndlessBill play mode
 * in the shared MyGamePlayData, then builds the background, a menu bar, an item-buy panel and a
 * sliding MyAddition panel that holds begin, treasure and shop buttons. Each navigation handler
 * first writes EndLessReady into the matching MyInterfaceControl field, then calls setScreen. With
 * power above zero, the begin button queues a delayed action on the shared effect group that
 * switches to MyRankCg after 1.1 seconds, and updates activity and writes the game record at once.
 */
package com.sg.synefen.gameLogic.scene2;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GRecord;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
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
import com.sg.synefen.gameLogic.playScene.MyRankCg;
import com.sg.synefen.gameLogic.scene.group.MyAddition;
import com.sg.synefen.gameLogic.scene.group.MyGift;
import com.sg.synefen.gameLogic.scene.group.MyInterfaceControl;
import com.sg.synefen.gameLogic.scene.group.MyItemBuy;
import com.sg.synefen.gameLogic.scene.group.MyMenuBar;
import com.sg.synefen.gameLogic.scene.group.MyUItools;

/**
 * @see 无尽妖谷关卡准备场景
 */
public class MyEndLessReady extends GScreen {
	/**
	 * Effect group on the top layer, shared by init and the begin listener; it carries the start
	 * particle, an empty full-size actor and the delayed screen-switch sequence.
	 */
	private GEffectGroup group;
	@Override
	public void init() {
		MyGamePlayData.modeType = MyConstant.ModeType.endLess;
		MyGamePlayData.mapType = MyConstant.MapType.ground;
		MyGamePlayData.playMode = MyConstant.PlayMode.EndlessBill;
		
	    group = new GEffectGroup();
		
		GStage.addToLayer(GLayer.top, group);
		
		//背景图片
		MyImage bottom = new MyImage(PAK_ASSETS.imageNameStr[748],0,0,0);
		
		//菜单栏
		MyMenuBar menuBar = new MyMenuBar(){
			@Override
			public void exchangeMenu() {
				// The exchange entry leads to MyActivityCenter; goShop ignores its id and always
				// opens MyShop.
				setScreen(new MyActivityCenter());
			}

			@Override
			public void goShop(int id) {
				MyInterfaceControl.lastFaceToshop = MyConstant.MyInterface.EndLessReady;
				setScreen(new MyShop());
			}
			
		};
		menuBar.initBackAndMission();
		GStage.addToLayer(GLayer.bottom, bottom);
        GStage.addToLayer(GLayer.map, menuBar);
        
        //消耗计时面板
        GStage.addToLayer(GLayer.map, new MyItemBuy());
        
        initAddititon();
        
	}
	
	 /**addtion the role，mount，pet, begin，treasure,shop*/
	private void initAddititon(){
	     //addtion the role，mount，pet
	     MyAddition addition = new MyAddition(MyData.gameData.getRoleSelectId(),
				MyData.gameData.getMountSelectId(),
				MyData.gameData.getPetSelectId()){
			@Override
			public void roleButton() {
				MyInterfaceControl.lastFaceToRoleOrPet = MyConstant.MyInterface.EndLessReady;
				setScreen(new MyCharacterChoice(true));
			}

			@Override
			public void petButton() {
				MyInterfaceControl.lastFaceToRoleOrPet = MyConstant.MyInterface.EndLessReady;
				setScreen(new MyPetChoice());
			}

			@Override
			public void mountButton() {
				MyInterfaceControl.lastFaceToRoleOrPet = MyConstant.MyInterface.EndLessReady;
				setScreen(new MyCharacterChoice(false));
			}
	     };
	     // Makes the panel apply its transform to its children when drawn, since the whole panel
	     // is moved by an action below.
	     addition.setTransform(true);
	     GStage.addToLayer(GLayer.map, addition);
	     // Starts at x = 848, just right of the 848-wide area used by the full-size actors, and
	     // slides to x = 350 in 0.3 s with pow3Out, fast at first and slowing at the end.
	     addition.setPosition(848, 0);
	     Action move = Actions.moveTo(350, 0, 0.3f, Interpolation.pow3Out);
	     addition.addAction(move);
	     //开始  寻宝  商店
	     MyImgButton begin = new MyImgButton(MyAssetsTools.getRegion(51), 140, 400, "begin", 0);
	     MyImgButton xunbao = new MyImgButton(MyAssetsTools.getRegion(492), 390, 170, "xunbao", 0);
	     MyImgButton shop = new MyImgButton(MyAssetsTools.getRegion(252), 390, 70, "shop", 0);
	     // The buttons are children of addition, so their coordinates are relative to it and they
	     // slide in together with the panel.
	     addition.addActor(begin);
	     addition.addActor(xunbao);
	     addition.addActor(shop);
	     begin.addListener(beginListener());
	     
	     //寻宝监听
	     xunbao.addListener(new MyInputListener(){
				// Touch down only plays the click sound and returns true, so scene2d delivers this
				// touchUp, which records the screen and opens the treasure screen.
				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer,int button) {
					MyInterfaceControl.lastFaceToTreasure = MyConstant.MyInterface.EndLessReady;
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
				// Same pattern as the treasure button: the sound plays on touch down and the
				// switch to MyShop happens on touch up.
				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer,int button) {
					MyInterfaceControl.lastFaceToshop = MyConstant.MyInterface.EndLessReady;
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
	 * Builds the begin button's listener. On touch up it either shows the power shortage prompt or
	 * starts the delayed switch to MyRankCg. The gift check reads the activity value before
	 * MyUItools.addActive(5) runs. For example, 195 % 100 is 95, so one gift is added, while 190
	 * gives 90 and adds none. The record is written at once, not when the delayed switch fires.
	 */
	private MyInputListener beginListener (){
		MyInputListener listener = new MyInputListener(){
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				// With power 0 or below, only the shortage prompt shows and nothing is scheduled;
				// on the other branch this listener reads power but does not change it.
				if(MyData.gameData.getPower() <= 0){
					MyGift.lackOf("能量", MyGift.gift.czlb);
				}
				else{
						Actor gs = new Actor();
						gs.setBounds(0, 0, 848, 480);
						// gs spans 848 by 480 and, being touchable by default in scene2d, is a hit
						// target over that area inside the top-layer group while the switch is
						// pending.
						group.addActor(gs);//过渡效果添加到group中
						//开始游戏
						//粒子效果
						MyParticleTools.getUIp(53).create(642, 440, group);//在开始游戏按钮的位置播放粒子特效
						Action delay2 = Actions.delay(1.1f);
					    Action action3 = GSimpleAction.simpleAction(
				    			 new GSimpleAction.GActInterface() {
							@Override
							public boolean run(float delta, Actor tar) {
								// The shared mode fields are written again right before the
								// switch, so they hold endless values at that moment whatever
								// changed them after init.
								MyGamePlayData.modeType = MyConstant.ModeType.endLess;
								MyGamePlayData.mapType = MyConstant.MapType.ground;
								MyGamePlayData.playMode = MyConstant.PlayMode.EndlessBill;
								setScreen(new MyRankCg());
								return true;
							}	
				    	 });
					    // seq1 waits 1.1 s before action3 switches to MyRankCg. Because it runs on
					    // group, the particle at the button plays during that wait.
					    Action seq1 = Actions.sequence(delay2, action3);
					    group.addAction(seq1);
					    //活跃度达到条件时奖励礼包
					    if((MyData.gameData.getActiveValue()%100) == 95) {
			                MyData.gameData.setGiftNum((MyData.gameData.getGiftNum()+1));
			            } 
					    //增加开始按钮的活跃度
			            MyUItools.addActive(5);
			            //写入一次记录
			            GRecord.writeRecord(0, MyData.gameData);
					}
			}
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound(83);
				// Returning false would stop touchUp in a plain scene2d listener; MyInputListener
				// claims the touch anyway, so touchUp is delivered.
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
