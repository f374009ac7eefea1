/*
 * Screen shown when an inferno stage is failed, with buttons to return to the inferno map, open
 * the gift list or contact customer service. The fail panel is placed on the map layer. Unless a
 * pass was already bought, init also stacks a dimming layer, a particle effect and a
 * MyInfernoPassCost popup for the next star above the fail panel. That popup's toSuccess switches
 * to MyInfernoSuccess, and its mengbanremove removes the dimming layer and particles. Leaving by
 * the continue button writes the game-over record before switching to MyInfernoMap.
 */
package com.sg.synefen.gameLogic.playScene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.exSprite.GShapeSprite;
import com.sg.synefen.core.util.GGroupEx;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.GEffectGroup;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.MyInputListener;
import com.sg.synefen.gameLogic.assets.MyParticleTools;
import com.sg.synefen.gameLogic.assets.PAK_ASSETS;
import com.sg.synefen.gameLogic.data.MyGamePlayData;
import com.sg.synefen.gameLogic.scene.group.MyCustomerService;
import com.sg.synefen.gameLogic.scene.group.MyGift;
import com.sg.synefen.gameLogic.scene2.MyInfernoMap;

/**地狱挑战排行榜  闯关失败界面*/
public class MyInfernoRankFail extends GScreen{
	
	/**
	 * Holds the whole fail panel so the continue button can fade it out as one group.
	 */
	private GGroupEx rankFailEx;

	@Override
	public void init() {
		// Built first so the panel is added to the map layer before the popup and therefore draws
		// beneath it.
		initUI();
		// MyInfernoPassCost sets this flag on payment, so the popup is skipped once a pass has
		// been bought.
		if(!MyGamePlayData.isInfernoCostPass) {
		  	//弹出花钻石闯关
			final GShapeSprite mengban = new GShapeSprite();
			mengban.createRectangle(true, 0,0,848, 480);
			mengban.setColor(new Color(0,0,0,0.5f));
			final GEffectGroup group = new GEffectGroup();
			MyParticleTools.getUIp(20).create(424, 140, group);
			GStage.addToLayer(GLayer.map, mengban);
			GStage.addToLayer(GLayer.map, group);
			//飞入动画
			int star = MyGamePlayData.finishNum+1;
			MyInfernoPassCost cost = new MyInfernoPassCost(star) {
				
				@Override
				public void toSuccess() {
					setScreen(new MyInfernoSuccess());//进入新界面
				}
				
				@Override
				public void mengbanremove() {
					mengban.remove();
					mengban.clear();
					group.free();
				}
			};
			// With the origin at the screen centre, the popup grows outward from the middle, from
			// 0.5 to full size in 0.3 s.
			cost.setOrigin(424, 240);
			cost.setScale(0.5f);
			Action scale = Actions.scaleTo(1, 1, 0.3f, Interpolation.pow3Out);
			cost.addAction(scale);
			GStage.addToLayer(GLayer.map, cost);
		}
	}
	
	private void initUI() {
		rankFailEx = new GGroupEx();
		GStage.addToLayer(GLayer.map, rankFailEx);
		MyImage bottom = new MyImage(PAK_ASSETS.imageNameStr[748], 0, 0,0);
		
		MyImage base1 = new MyImage(488, 424, 114,4);
		MyImage base2 = new MyImage(579, 424, 204,4);
		MyImage starBase = new MyImage(497, 424, 104,4);
		
		MyImgButton goOn =	new MyImgButton(62, 244, 408, "goOn",4);//继续游戏
		MyImgButton goStrong =	new MyImgButton(63, 604, 408, "goStrong",4);//更强战力列表
		MyImgButton kefu =	new MyImgButton(400, 766, 53, "kefu",0);//客服
		MyImage title = new MyImage(609, 424, 310,4);
		rankFailEx.addActor(bottom);
		rankFailEx.addActor(base1);
		rankFailEx.addActor(base2);
		rankFailEx.addActor(starBase);
		rankFailEx.addActor(goOn);
		rankFailEx.addActor(goStrong);
		rankFailEx.addActor(kefu);
		rankFailEx.addActor(title);
		
		goStrong.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound(83);
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				MyGift.initAllGift(MyGift.gift.czlb, true);
			}
		});
		goOn.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound(83);
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {									
				Action toLottery = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
					@Override
					public boolean run(float delta, Actor actor) {
						MyGameOver.gameOverRecord();
						setScreen(new MyInfernoMap());
						return true;
					}
				});
				// The sequence waits for the 0.5 s fade before it records game over and switches
				// to the inferno map.
				rankFailEx.addAction(Actions.sequence(Actions.alpha(0, 0.5f),toLottery));
			}
		});
		kefu.addListener(new MyInputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				MyCustomerService service = new MyCustomerService() {
					@Override
					public void setOrigin(Group customerServiceGroup) {
						// Passes the kefu button's centre as the popup's origin.
						customerServiceGroup.setOrigin(kefu.getX()+kefu.getWidth()/2,kefu.getY()+kefu.getHeight()/2);
					}
				};
				GStage.addToLayer(GLayer.ui, service);
       		}
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound(83);
				return true;
			}
		});
	}
	
	
	/**
	 * No per-frame work here; everything lives in actors on the stage layers and in their actions.
	 */
	@Override
	public void run() { }
	@Override
	public void dispose() { 
	}
}
