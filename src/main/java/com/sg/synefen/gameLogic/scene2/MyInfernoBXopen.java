/*
 * Shows the reward reveal for an inferno chest. init builds a backdrop, a role or mount spine
 * chosen by rewardType and rewardId, and a confirm button whose image depends on whether chest
 * bxId is already opened and whether the reward may be claimed. Tapping the button claims the
 * reward at most once per chest by setting the saved opened flag and writing the record, then
 * always returns to MyInfernoMap. run adds random sparkles to the shared effect group.
 */
package com.sg.synefen.gameLogic.scene2;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GRecord;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.core.util.GTools;
import com.sg.synefen.gameLogic.GEffectGroup;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.MyInputListener;
import com.sg.synefen.gameLogic.assets.MyParticleTools;
import com.sg.synefen.gameLogic.assets.PAK_ASSETS;
import com.sg.synefen.gameLogic.data.MyData;
import com.sg.synefen.gameLogic.scene.group.MyHit;
import com.sg.synefen.gameLogic.scene.group.MyUItools;
import com.sg.synefen.gameLogic.scene.spine.Player;

public class MyInfernoBXopen extends GScreen{

	
	private GEffectGroup group;
	/**
	 * index counts run calls for the sparkle timer; bxId indexes the saved opened flags and also
	 * picks what getName unlocks.
	 */
	private int bxId,rewardId,index;
	private byte rewardType;
	private boolean isCanGetReward;
	public MyInfernoBXopen(int id,int _rewardId,byte _rewardType,boolean _isCanGetReward) {
		bxId=id;
		rewardId=_rewardId;
		rewardType=_rewardType;
		this.isCanGetReward=_isCanGetReward;
	}

	@Override
	public void init() {
		group=new GEffectGroup();
		MyParticleTools.getUIp(20).create(424, 240, group);
		MyImage bottom=new MyImage(PAK_ASSETS.imageNameStr[748], 0, 0, 0);
		GStage.addToLayer(GLayer.bottom, bottom);
		MyImage titleImage=null;
		Player player=null;
		// rewardType 0 loads a role spine and 1 a mount spine; each is centred at 424,240, and
		// rewardId picks the matching particle and title image.
		switch (rewardType) {
		case 0:
			player=MyUItools.getRoleSpine(rewardId);
			player.setPosition(424, 240);
			switch (rewardId) {
			case 1:
				MyParticleTools.getUIp(40).create(player.getX(), player.getY(), group);
				titleImage=new MyImage(213, 424, 38, 4);
				break;
			case 2:
				MyParticleTools.getUIp(37).create(player.getX(), player.getY(), group);
				titleImage=new MyImage(214, 424, 38, 4);
				break;
			default:
				break;
			}
			break;
		case 1:
			player=MyUItools.getMountSpine(rewardId);
			player.setPosition(424, 240);
			switch (rewardId) {
			case 2:
				MyParticleTools.getUIp(109).create(player.getX(), player.getY(), group);
				titleImage=new MyImage(165, 424, 38, 4);
				break;
			default:
				break;
			}
			break;
		default:
			break;
			
		}
		// Starting at 0.2 and scaling to 1 over 0.3 seconds with swingOut makes the figure pop in
		// with a slight overshoot.
		player.setScale(0.2f);
		Action scAction=Actions.scaleTo(1, 1, 0.3f, Interpolation.swingOut);
		player.addAction(scAction);
		MyImgButton sureButton;
		// Image 58 appears only for an unopened chest that can be claimed; every other case shows
		// 69.
		if (!MyData.gameData.getInfernoBXopen()[bxId]) {
			if (isCanGetReward) {
				sureButton=new MyImgButton(58, 
						424, 410, "", 4);
			}else {
				sureButton=new MyImgButton(69, 
						424, 410, "", 4);
			}
		}else {
			sureButton=new MyImgButton(69, 
					424, 410, "", 4);
		}
		
		sureButton.addListener(new MyInputListener() {
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				if (!MyData.gameData.getInfernoBXopen()[bxId]) {
					if (isCanGetReward) {
						// getName runs while the hint text is built, so its purchase flags are set
						// before the opened flag and both are saved by the same writeRecord.
						MyHit.hint("恭喜，获得"+getName()+"!~", new Color(1, 1, 1, 1), 25);
						MyData.gameData.getInfernoBXopen()[bxId]=true;
						GRecord.writeRecord(0, MyData.gameData);
					}
				}
				MyInfernoBXopen.this.setScreen(new MyInfernoMap());
			}
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound(83);
				return true;
			}
		});
		
		GStage.addToLayer(GLayer.map, titleImage);
		GStage.addToLayer(GLayer.map, group);
		GStage.addToLayer(GLayer.map, player);
		GStage.addToLayer(GLayer.map, sureButton);
		
	}

	/**
	 * Unlocks by bxId, not rewardId: 0 and 1 mark roles 1 and 2 purchased, and 2 marks mount 2;
	 * any other id unlocks nothing and returns an empty name.
	 */
	private String getName() {
		String s="";
		switch (bxId) {
		case 0:
			MyData.gameData.getRolePurchased()[1]=true;
			s="蝎子大王";
			break;
		case 1:
			MyData.gameData.getRolePurchased()[2]=true;
			s="金蛇大王";
			break;
		case 2:
			MyData.gameData.getMountPurchased()[2]=true;
			s="业火麒麟";
			break;
		default:
			break;
		}
		
		return s;
	}
	
	@Override
	public void run() {
		index++;
		// Every tenth call adds a sparkle at a random point with x from 30 to 818 and y from 30 to
		// 450.
		if (index%10==0) {
			MyParticleTools.getUIp(2).create(GTools.getRandom(30, 818), GTools.getRandom(30, 450), group);
		}
	}

	@Override
	public void dispose() {
		
	}

}
