/*
 * Shows the activity-reward panel. initActive builds a dimming overlay and a group holding a
 * progress bar, counters and the close, get and ok buttons, then slides the panel up from below.
 * Pressing get calls getActive, which rolls a random item or gold reward and adds it to the saved
 * game data at once. It then shakes and opens a box, shows a hint, and removes its own overlay and
 * groups. Each animation is built through the static GameAction calls: clean(), then the steps,
 * then startAction on the target actor.
 */
package com.sg.synefen.gameLogic.scene.group;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.exSprite.GNumSprite;
import com.sg.synefen.core.exSprite.GShapeSprite;
import com.sg.synefen.core.util.GGroupEx;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GRecord;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.core.util.GTools;
import com.sg.synefen.core.util.GameAction;
import com.sg.synefen.gameLogic.GEffectGroup;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.assets.MyAssetsTools;
import com.sg.synefen.gameLogic.assets.MyParticleTools;
import com.sg.synefen.gameLogic.data.MyData;
import com.sg.synefen.gameLogic.data.MyGamePlayData;
import com.sg.synefen.gameLogic.data.MyLabelText;
import com.tendcloud.tenddata.TDGAVirtualCurrency;

//活动领取组
public class MyActive extends MyGroup {
	
	//活动组
	GGroupEx activeGroup;
	/**
	 * Total activity value readout, refreshed by getActive after a claim.
	 */
	GNumSprite activeTitle2Num;
	/**
	 * Remaining-gift badge, created only when the panel opens with gifts.
	 */
	GNumSprite activeTitle3Num;
	MyImage activeTitle3NumBlack;
	//活动剪影
	MyImage activeClip;
	/**
	 * Activity within the current 100-point segment, shown left of the fixed 100.
	 */
	GNumSprite activeClipNumLeft;
	MyImgButton get;
	MyImgButton ok;
	public Group getActiveGroup;
	
	//能获得的道具
	int[] activeProps = {515,517,518,479};
	int type = 0;//0为道具 1为金币
	int propsNum = 0;//获得道具数量
	int howprops = 0;//哪个道具
	int getGold;//获得金币数量
	/**
	 * Full-screen overlay behind the panel, removed when close or ok finishes its slide-out.
	 */
	GShapeSprite mengban;
	GGroupEx boxGroup;//宝箱组
	GEffectGroup effectGroup;
	@Override
	public void init() {
		initActive();
	}

	@Override
	public void exit() {
		
	}
	//初始化活跃
	public void initActive() {
		activeGroup = new GGroupEx();
		addActor(activeGroup);
		// The touchable 848x480 rectangle takes touches on the map layer while the panel is open.
		mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(MyGamePlayData.mengBanColor);
		mengban.setTouchable(Touchable.enabled);
		GStage.addToLayer(GLayer.map, mengban);
		activeClip = new MyImage(1, 228, 163,0);
		// Clip width shows progress inside the current 100-point segment: an activity value of 250
		// gives 250 % 100 = 50, so half the bar is drawn.
		activeClip.setClipArea(MyAssetsTools.getRegion(1).getRegionX(),
				MyAssetsTools.getRegion(1).getRegionY() - MyAssetsTools.getRegion(1).getRegionHeight(),
				MyData.gameData.getActiveValue() % 100f / 100f * activeClip.getWidth(), activeClip.getHeight());
		MyImage activeClipNum = new MyImage(3, 400, 163,0);
		MyImage activeGift = new MyImage(2, 586, 136,0);
		MyImage activeTextBlack = new MyImage(0, 114, 58, 0);
		//关闭按钮
		MyImgButton close = new MyImgButton(44, 691, 55,"close",0);
		get = new MyImgButton(58, 325, 344, "get",0);
		ok = new MyImgButton(69, 325, 344, "ok",0);
		activeTitle2Num = new GNumSprite(433, MyData.gameData.getActiveValue(), 0, (byte) 4);
		activeTitle2Num.setPosition(495, 149);
		activeClipNumLeft = new GNumSprite(432, MyData.gameData.getActiveValue() % 100, 0, (byte) 4);
		activeClipNumLeft.setPosition(374, 172);
		GNumSprite activeClipNumRight = new GNumSprite(432, 100, 0, (byte) 4);
		activeClipNumRight.setPosition(437, 172);
		activeGroup.addActor(activeTextBlack);
		activeGroup.addActor(activeClip);
		activeGroup.addActor(activeClipNum);
		activeGroup.addActor(activeGift);
		activeGroup.addActor(close);
		activeGroup.addActor(get);
		activeGroup.addActor(ok);
		activeGroup.addActor(activeTitle2Num);
		if(MyData.gameData.getGiftNum() != 0){
			activeTitle3Num = new GNumSprite(433, MyData.gameData.getGiftNum(), 0, (byte) 4);
			activeTitle3Num.setPosition(650, 144);
			activeTitle3Num.setScale(0.7f);
			activeTitle3NumBlack = new MyImage(493, activeTitle3Num.getX() - 13, activeTitle3Num.getY() - 12, 0);
			activeGroup.addActor(activeTitle3NumBlack);
			activeGroup.addActor(activeTitle3Num);
		}
		activeGroup.addActor(activeClipNumLeft);
		activeGroup.addActor(activeClipNumRight);
		if(MyData.gameData.getGiftNum() >= 1) {
			get.setVisible(true);
			ok.setVisible(false);
		}else {
			get.setVisible(false);
			ok.setVisible(true);
		}
		// Above 600 activity, get is hidden even with gifts pending; ok was already hidden in that
		// case, so only close remains.
		if(MyData.gameData.getActiveValue() > 600 ) {
			get.setVisible(false);
		}
		activeGroup.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x,float y,int pointer,int button) {
				final Actor actor = event.getTarget();
				if(actor instanceof MyImgButton) {
					GSound.playSound(83);
					return true;
				}
				return false;
			}
			@Override
			public void touchUp(InputEvent event, float x,float y,int pointer,int button) {
				// Only the first pointer triggers button actions; extra fingers are ignored.
				if(event.getPointer() != 0) {
					return;
				}
				final Actor actor = event.getTarget();
				if (actor.getName().equals("close")) {
					System.out.println("活跃关闭");
					// Slide off screen over 0.3 s first, and only then free the group and drop the
					// overlay, so the exit animation is seen.
					Action move = Actions.moveTo(0, -450, 0.3f, Interpolation.pow3Out);
					Action runFree = Actions.run(new Runnable() {
						@Override
						public void run() {
							activeGroup.free();
							mengban.remove();
							mengban.clear();
						}
					});
					activeGroup.addAction(Actions.sequence(move,runFree));
				} 
				if(actor.getName().equals("get")){
					System.out.println("活跃领取");
					getActive();
				}
				// ok closes the same way as close; initActive shows it instead of get when no
				// gifts are left.
				if(actor.getName().equals("ok")) {
					System.out.println("活跃确定");
					Action move = Actions.moveTo(0, -450, 0.3f, Interpolation.pow3Out);
					Action runFree = Actions.run(new Runnable() {
						@Override
						public void run() {
							activeGroup.free();
							mengban.remove();
							mengban.clear();
						}
					});
					activeGroup.addAction(Actions.sequence(move,runFree));
				}
				super.touchUp(event, x, y, pointer, button);
			}
		});

		// Start the whole panel 500 px below and slide it to the origin.
		setPosition(0, -500);
		moveToAction(0, 0, this, true, 1);
	}

	//获取活跃
	public void getActive() {
		// Hide get in advance when this claim uses the last gift, e.g. 1 gift: 1 - 1 = 0 < 1.
		if(MyData.gameData.getGiftNum() - 1 < 1) {
			get.setVisible(false);
		}
		// Second overlay local to this call, removed by the last step of the reveal sequence; the
		// panel's own overlay field is untouched.
		final GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(MyGamePlayData.mengBanColor);
		mengban.setTouchable(Touchable.enabled);
		GStage.addToLayer(GLayer.map, mengban);
		getActiveGroup = new Group();
		effectGroup = new GEffectGroup();
		boxGroup = new GGroupEx();
		// The reward is rolled and written into game data right here, before any animation, so the
		// record saved at the end of this method already includes it.
		type = GTools.getRandom(0, 1);
		propsNum = GTools.getRandom(1, 4);
		howprops = GTools.getRandom(0, 3);
		MyImage props ;
		GNumSprite propsNums;
		if(type == 0) {
			props= new MyImage(activeProps[howprops], 365, 207,0);
			propsNums = new GNumSprite(MyAssetsTools.getRegion(417), "X" + propsNum, "X" , 0, 4);
			switch(howprops){
			case 0:
				MyData.gameData.setItem_openfly(MyData.gameData.getItem_openfly() + propsNum);
				break;
			case 1:
				MyData.gameData.setItem_deathFly(MyData.gameData.getItem_deathFly() + propsNum);
				break;
			case 2:
				MyData.gameData.setItem_shield(MyData.gameData.getItem_shield() + propsNum);
				break;
			case 3:
				MyData.gameData.setPower(MyData.gameData.getPower() + propsNum);
				// Energy also appears in the menu bar, so its counter is refreshed with the new
				// value.
				MyMenuBar.power.setNum(MyData.gameData.getPower());
				break;
			}
			propsNums.setPosition(407, 290);
		}else {
			// Gold is either 500 or 1000, picked by a separate random roll.
			getGold = GTools.getRandom(0, 1) == 0 ? 500 : 1000;
			props = new MyImage(516, 365, 207,0);
			propsNums = new GNumSprite(MyAssetsTools.getRegion(417), "X" + getGold, "X", 0, 4);
			MyData.gameData.addGold(getGold);
			propsNums.setPosition(407, 290);
			MyMenuBar.gold.setNum(MyData.gameData.getGold());
		}
		getActiveGroup.addActor(props);
		getActiveGroup.addActor(propsNums);
		GStage.addToLayer(GLayer.map, boxGroup);
		GStage.addToLayer(GLayer.map, effectGroup);
		GStage.addToLayer(GLayer.map, getActiveGroup);
		// Scale 0 keeps the reward image and count hidden until the box opens.
		getActiveGroup.setScale(0);
		final MyImage box = new MyImage(739, 404, 310, 4);
		boxGroup.addActor(box);
		// Origin slightly above centre, the point the shake rotates around.
		box.setOrigin(box.getWidth() / 2f, box.getHeight() / 2f + 10);
		// Shake: rotate to +5° then -5°, 0.05 s each, run on the box with repeat count 5.
		GameAction.clean();
		GameAction.rotateTo(5, 0.05f);
		GameAction.rotateTo(-5, 0.05f);
		GameAction.startAction(box, true, 5);
		box.addAction(GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			int time = 0;
			@Override
			public boolean run(float delta, Actor actor) {
				// Counts calls, so the box opens on the 32nd call, when time is 31 before the
				// increment.
				if (time++ > 30) {
					box.setTextureRegion(MyAssetsTools.getRegion(736));
					MyParticleTools.getUIp(54).create(434, 320, effectGroup);
					MyParticleTools.getUIp(55).create(434, 320, effectGroup);
					// Shake steps are cleared before building the reveal: show the reward and
					// hint, wait 2 s, then remove the overlay, reward, particles and box.
					GameAction.clean();
					Action action1 = Actions.run(new Runnable() {
						@Override
						public void run() {
							getActiveGroup.setScale(1);
							Action move = Actions.moveTo(0, -100, 0.2f, Interpolation.pow3Out);
							getActiveGroup.addAction(move);
							if(type == 0) {
								switch(howprops) {
								case 0:
									MyHit.hint("获得" + propsNum + "个开局冲刺", Color.WHITE, 25);
									// Reward events go to the analytics service only when
									// statistics are enabled.
									if(MyLabelText.isStatistical){
										TDGAVirtualCurrency.onReward(propsNum,"开局冲刺");
									}
									break;
								case 1:
									MyHit.hint("获得" + propsNum + "个终极冲刺", Color.WHITE, 25);
									if(MyLabelText.isStatistical){
										TDGAVirtualCurrency.onReward(propsNum,"终极冲刺");
									}
									break;
								case 2:
									MyHit.hint("获得" + propsNum + "个护盾", Color.WHITE, 25);
									if(MyLabelText.isStatistical){
										TDGAVirtualCurrency.onReward(propsNum,"护盾");
									}
									break;
								case 3:
									MyHit.hint("获得" + propsNum + "个能量", Color.WHITE, 25);
									if(MyLabelText.isStatistical){
										TDGAVirtualCurrency.onReward(propsNum,"能量");
									}
									break;
								}
							}else {
								MyHit.hint("获得" + getGold + "金币", Color.WHITE, 25);
								if(MyLabelText.isStatistical){
									TDGAVirtualCurrency.onReward(getGold,"金币");
								}
							}
						}
					});
					GameAction.addAction(action1);
					GameAction.delay(2.0f);
					Action action = Actions.run(new Runnable() {
						@Override
						public void run() {
							mengban.remove();
							mengban.clear();
							getActiveGroup.remove();
							getActiveGroup.clear();
							effectGroup.remove();
							effectGroup.clear();
							boxGroup.free();
							
						}
					});
					GameAction.addAction(action);
					GameAction.setAction(new int[]{0,1,2}, true, 1);
					GameAction.startAction(getActiveGroup, true, 1);
					return true;
				}
				return false;
			}
		}));
		//设置数字变化
		MyData.gameData.setGiftNum(MyData.gameData.getGiftNum() - 1);
		activeTitle2Num.setNum(MyData.gameData.getActiveValue());
		// activeTitle3Num exists here because initActive makes get visible only when giftNum is at
		// least 1, the same case in which it builds the badge.
		activeTitle3Num.setNum(MyData.gameData.getGiftNum());
		if(MyData.gameData.getGiftNum() <=0) {
			activeTitle3Num.setVisible(false);
			activeTitle3NumBlack.setVisible(false);
			// prompt1 may be null, so it is checked before being hidden once no gifts remain.
			if(MyMenuAndStart.prompt1 != null)
				MyMenuAndStart.prompt1.setVisible(false);
		}
		// Recompute the progress text and clip width with the same % 100 rule as initActive.
		activeClipNumLeft.setNum(MyData.gameData.getActiveValue() % 100);
		activeClip.setClipArea(MyAssetsTools.getRegion(1).getRegionX(),
				MyAssetsTools.getRegion(1).getRegionY() - MyAssetsTools.getRegion(1).getRegionHeight(),
				MyData.gameData.getActiveValue() % 100f / 100f * activeClip.getWidth(), activeClip.getHeight());
		// Persist the lowered gift count and the reward applied above to record slot 0.
		GRecord.writeRecord(0, MyData.gameData);
		if(MyData.gameData.getGiftNum() >= 600)
			get.setVisible(false);
	}

	/**
	 * Slides actor to (movex, movey) over 0.3 s with pow3Out easing, via the same clean, add,
	 * start pattern.
	 */
	public void moveToAction(float movex, float movey,Actor actor,boolean isSequence,int repeatNum) {
		GameAction.clean();
		GameAction.moveTo(movex, movey, 0.3f, Interpolation.pow3Out);
		GameAction.startAction(actor, isSequence, repeatNum);
	}
}
