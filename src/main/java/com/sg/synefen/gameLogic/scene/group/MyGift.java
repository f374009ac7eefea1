/*
 * Builds and removes modal popups on the top stage layer: one panel per gift type, whose layout
 * also depends on MyGamePlayData.isCaseA, plus a confirm dialog for buying diamonds. Each popup is
 * a full-screen touchable rectangle (mengban) with a Group (allGroup) above it, and both are held
 * in shared static fields, so only the most recently opened popup is reachable through them. A
 * touch listener on the group acts only on actors named "close" or "buy". Close shrinks the group
 * to nothing and then calls cleanGroup. Buy either sends a numbered GMessage or adds items
 * straight to MyData.gameData and saves them with GRecord. Some buy paths clean the current panel
 * and at once open a czlb panel through a nested initAllGift call.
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
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sg.synefen.core.exSprite.GNumSprite;
import com.sg.synefen.core.exSprite.GShapeSprite;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GMessage;
import com.sg.synefen.core.util.GRecord;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.core.util.GTools;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.assets.MyAssets;
import com.sg.synefen.gameLogic.assets.MyAssetsTools;
import com.sg.synefen.gameLogic.assets.MyParticleTools;
import com.sg.synefen.gameLogic.data.MyData;
import com.sg.synefen.gameLogic.data.MyGamePlayData;
import com.sg.synefen.gameLogic.data.MyLabelText;
import com.sg.synefen.gameLogic.playScene.MyRank;
import com.sg.synefen.gameLogic.scene.spine.Player;

public class MyGift {
	
	public static int caseJiOrMM = 1;
	
	/**礼包类型**/
	public enum gift{
		/**
		 * Each constant picks one case of initAllGift's layout switch and one case of the buy
		 * handling in its touch listener.
		 */
		viptq,//vip特权
		xydlb,//降妖大礼包
		czlb,//超值礼包
		hhlb,//豪华礼包
		xslb,//新手礼包
		tylb,//体验礼包
		jglb,//金刚礼包
		fslb;//免费礼包
	}
	
	/**
	 * Replaced on every initAllGift or initDiamond call, so cleanGroup can only reach the panel
	 * opened last.
	 */
	public static Group allGroup;
	/**
	 * An 848x480 rectangle added before allGroup, so it sits under the panel, and touches outside
	 * the panel hit it instead of actors further down.
	 */
	public static GShapeSprite mengban;
	/**
	 * A branch overwrites only the fields it builds; any field a branch leaves alone still holds
	 * what an earlier panel stored.
	 */
	private static MyImage allBase,describe1,describe2,priceImage ;
	private static MyImgButton allClose,allBuy;
	/**
	 * Spine preview from MyUItools; its position differs by gift (660,250, or 660,290 for mount 0,
	 * or 635,200 for jglb).
	 */
	public static Player rolePlay;
	private static GNumSprite describeNum;
	/**
	 * Index set in the fslb branch, whose switch handles 0 to 4. It is read again when buy is
	 * pressed, both to pick the roleFrag slot to increase and to name the fragment, so it must not
	 * change between opening and buying.
	 */
	static int randomFlag;
	
	/**
	 * Entry point that only forwards to initAllGift; isAction true makes the panel grow in from
	 * scale 0.
	 */
	public static void getGift(gift g,boolean isAction){
		initAllGift(g, isAction);
	}
	
	/**
	 * Set when a czlb panel opens as a follow-up to xslb or fslb. When that czlb panel is closed
	 * or bought, this flag lets teach(108, 286) run once, and then it is cleared.
	 */
	static boolean isfslbGift;
	
	/**
	 * Does not clean up a panel already open; callers that chain panels call cleanGroup first.
	 * Shared fields are filled during layout and read later by the listener.
	 */
	public static void initAllGift(final gift g,boolean isAction) {
		mengban = new GShapeSprite();
		// 848x480 is the full area used throughout; its centre, 424,240, is the origin used for
		// scaling below.
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(MyGamePlayData.mengBanColor);
		mengban.setTouchable(Touchable.enabled);
		GStage.addToLayer(GLayer.top, mengban);

		allGroup = new Group();
		GStage.addToLayer(GLayer.top, allGroup);
		
		// Most cases nest a further choice on isCaseA, covering 0 to 3 for layout, but the
		// purchase-state choices that follow do not depend on it.
		switch (g) {
		// Same layout for every isCaseA and no close button, so buy is the only way to leave this
		// panel.
		case xslb:
			allBase = new MyImage(295, 103, 40, 0);
			allBuy = new MyImgButton(291, 311, 375, "buy", 0);
			allGroup.addActor(allBase);
			allGroup.addActor(allBuy);
			break;
		case xydlb:
			// isCaseA 0 puts close and buy side by side with no pulse and no particle.
			if (MyGamePlayData.isCaseA==0) {
				allBase = new MyImage(297,88,41,0);
				allClose = new MyImgButton(301,481,375,"close",0);
				allBuy = new MyImgButton(300,185,375,"buy",0);
				priceImage = new MyImage(305,71,195,0);
				describe1 = new MyImage(319,388,293,0);
				rolePlay = MyUItools.getRoleSpine(4);
				rolePlay.setPosition(660, 250);
				allGroup.addActor(allBase);
				allGroup.addActor(allClose);
				allGroup.addActor(allBuy);
				allGroup.addActor(priceImage);
				allGroup.addActor(rolePlay);
				allGroup.addActor(describe1);
			}else if (MyGamePlayData.isCaseA==2) {
				allBase = new MyImage(297,88,41,0);
				allClose = new MyImgButton(302,695,71,"close",0);
				allBuy = new MyImgButton(300,323,376,"buy",0);
				// Shifted after construction: 323 + 220 puts the button's x at 543.
				allBuy.setPosition(allBuy.getX()+220, allBuy.getY());
				allBuy.standOut(0.86f);
				priceImage = new MyImage(313,220,140,4);
				describe1 = new MyImage(319,388,293,0);
				rolePlay = MyUItools.getRoleSpine(4);
				rolePlay.setPosition(660, 250);
				allGroup.addActor(allBase);
				allGroup.addActor(allClose);
				allGroup.addActor(priceImage);
				allGroup.addActor(rolePlay);
				allGroup.addActor(describe1);
				allGroup.addActor(allBuy);
				// Runs after the button has moved, so particle effect 9 is centred on its final
				// position.
				MyParticleTools.getUIp(9).create(allBuy.getX()+allBuy.getWidth()/2, allBuy.getY()+allBuy.getHeight()/2, allGroup);
			}else if (MyGamePlayData.isCaseA==1) {
				allBase = new MyImage(297,88,41,0);
				allClose = new MyImgButton(302,695,71,"close",0);
				allBuy = new MyImgButton(291,323,376,"buy",0);
				allBuy.standOut(0.86f);
				allBuy.setPosition(allBuy.getX()+220, allBuy.getY());
				priceImage = new MyImage(313,220,140,4);
				describe1 = new MyImage(319,388,293,0);
				rolePlay = MyUItools.getRoleSpine(4);
				rolePlay.setPosition(660, 250);
				allGroup.addActor(allBase);
				allGroup.addActor(priceImage);
				allGroup.addActor(rolePlay);
				allGroup.addActor(describe1);
				// An invisible actor named "buy" covering the whole 848x480 panel. Any touch that
				// misses close and buy lands on it, and the listener treats that as a purchase.
				// Close and buy are added after it so they stay on top and keep their own hits.
				Actor actor = new Actor();
				actor.setBounds(0, 0, 848, 480);
				actor.setName("buy");
				allGroup.addActor(actor);
				allGroup.addActor(allClose);
				allGroup.addActor(allBuy);
				MyParticleTools.getUIp(9).create(allBuy.getX()+allBuy.getWidth()/2, allBuy.getY()+allBuy.getHeight()/2, allGroup);
			}else if (MyGamePlayData.isCaseA==3) {
				allBase = new MyImage(297,88,41,0);
				allClose = new MyImgButton(302,695,71,"close",0);
				allBuy = new MyImgButton(291,323,376,"buy",0);
				allBuy.standOut(0.86f);
				allBuy.setPosition(allBuy.getX()+220, allBuy.getY());
				priceImage = new MyImage(313,220,140,4);
				describe1 = new MyImage(319,388,293,0);
				rolePlay = MyUItools.getRoleSpine(4);
				rolePlay.setPosition(660, 250);
				allGroup.addActor(allBase);
				allGroup.addActor(priceImage);
				allGroup.addActor(rolePlay);
				allGroup.addActor(describe1);
				allGroup.addActor(allClose);
				allGroup.addActor(allBuy);
				MyParticleTools.getUIp(9).create(allBuy.getX()+allBuy.getWidth()/2, allBuy.getY()+allBuy.getHeight()/2, allGroup);
			}
			break;
		// These branches add only base, price and close. The preview, descriptions and buy are
		// added after the purchase check, so buy ends up drawn on top.
		case czlb:
			if (MyGamePlayData.isCaseA==0) {
				allBase = new MyImage(318,49,43,0);
				allClose = new MyImgButton(301,505,371,"close",0);
				allBuy = new MyImgButton(300,156,371,"buy",0);
				priceImage = new MyImage(303,32,197,0);
				describe1 = new MyImage(309,388,293,0);
				allGroup.addActor(allBase);
				allGroup.addActor(allClose);
				allGroup.addActor(priceImage);
			}else if (MyGamePlayData.isCaseA==2) {
				allBase = new MyImage(318,49,43,0);
				allClose = new MyImgButton(302,757,71,"close",0);
				allBuy = new MyImgButton(300,336,376,"buy",0);
				allBuy.standOut(0.86f);
				allBuy.setPosition(allBuy.getX()+220, allBuy.getY());
				priceImage = new MyImage(311,123,130,0);
				describe1 = new MyImage(284,388,293,0);
				allGroup.addActor(allBase);
				allGroup.addActor(priceImage);
				allGroup.addActor(allClose);
			}else if (MyGamePlayData.isCaseA==1) {
				allBase = new MyImage(318,49,43,0);
				allClose = new MyImgButton(302,757,71,"close",0);
				allBuy = new MyImgButton(291,336,376,"buy",0);
				allBuy.standOut(0.86f);
				allBuy.setPosition(allBuy.getX()+220, allBuy.getY());
				priceImage = new MyImage(311,123,130,0);
				describe1 = new MyImage(284,388,293,0);
				allGroup.addActor(allBase);
				allGroup.addActor(priceImage);
				Actor actor = new Actor();
				actor.setBounds(0, 0, 848, 480);
				actor.setName("buy");
				allGroup.addActor(actor);
				allGroup.addActor(allClose);
			}else if (MyGamePlayData.isCaseA==3) {
				allBase = new MyImage(318,49,43,0);
				allClose = new MyImgButton(302,757,71,"close",0);
				allBuy = new MyImgButton(291,336,376,"buy",0);
				allBuy.standOut(0.86f);
				allBuy.setPosition(allBuy.getX()+220, allBuy.getY());
				priceImage = new MyImage(311,123,130,0);
				describe1 = new MyImage(284,388,293,0);
				allGroup.addActor(allBase);
				allGroup.addActor(priceImage);
				allGroup.addActor(allClose);
			}
			// Shows the first role from 1 to 4 that is not yet bought, with its own number for
			// describeNum. Example: if role 1 is bought and role 2 is not, spine 2 is shown with
			// 850. If all four are bought, only spine 4 is shown, with no descriptions.
			if (!MyData.gameData.getRolePurchased()[1]) {
				rolePlay = MyUItools.getRoleSpine(1);
				rolePlay.setPosition(660, 250);
				describeNum = new GNumSprite(326, 500, 0,(byte) 4);
				describeNum.setPosition(719, 321);
				allGroup.addActor(rolePlay);
				allGroup.addActor(describe1);
				allGroup.addActor(describeNum);
			}else if (!MyData.gameData.getRolePurchased()[2]) {
				rolePlay = MyUItools.getRoleSpine(2);
				rolePlay.setPosition(660, 250);
				describe2 = new MyImage(285,505,264,0);
				describeNum = new GNumSprite(326, 850, 0,(byte) 4);
				describeNum.setPosition(719, 321);
				allGroup.addActor(rolePlay);
				allGroup.addActor(describe1);
				allGroup.addActor(describe2);
				allGroup.addActor(describeNum);
			}else if (!MyData.gameData.getRolePurchased()[3]) {
				rolePlay = MyUItools.getRoleSpine(3);
				rolePlay.setPosition(660, 250);
				describe2 = new MyImage(296,505,264,0);
				describeNum = new GNumSprite(326, 1350, 0,(byte) 4);
				describeNum.setPosition(719, 321);
				allGroup.addActor(rolePlay);
				allGroup.addActor(describe1);
				allGroup.addActor(describe2);
				allGroup.addActor(describeNum);
			}else if (!MyData.gameData.getRolePurchased()[4]) {
				rolePlay = MyUItools.getRoleSpine(4);
				rolePlay.setPosition(660, 250);
				describe2 = new MyImage(307,505,264,0);
				describeNum = new GNumSprite(326, 1350, 0,(byte) 4);
				describeNum.setPosition(719, 321);
				allGroup.addActor(rolePlay);
				allGroup.addActor(describe1);
				allGroup.addActor(describe2);
				allGroup.addActor(describeNum);
			}else {
				rolePlay = MyUItools.getRoleSpine(4);
				rolePlay.setPosition(660, 250);
				allGroup.addActor(rolePlay);
			}
			
			allGroup.addActor(allBuy);
			// The particle is skipped only for isCaseA 0, matching the layouts that have no pulse.
			if (MyGamePlayData.isCaseA != 0) {
				MyParticleTools.getUIp(9).create(allBuy.getX()+allBuy.getWidth()/2, allBuy.getY()+allBuy.getHeight()/2, allGroup);
			}
			break;
		case viptq:
			// Three states: VIP with the gift already claimed gets button image 56, made
			// untouchable; VIP not yet claimed gets a claim button; non-VIP gets a buy button plus
			// price and description.
			if (MyGamePlayData.isCaseA==0) {
				if (MyData.gameData.isVIP()) {
					allBase = new MyImage(294,109,17,0);
					allClose = new MyImgButton(44,698,61,"close",0);
					if (MyData.gameData.isGetVipLibao()) {
						allBuy = new MyImgButton(56,363,396,"buy",0);
						// With touch disabled, touchDown never sees this button as a target, so a
						// claimed gift cannot be claimed again through it.
						allBuy.setTouchable(Touchable.disabled);
					}else {
						allBuy = new MyImgButton(293,333,396,"buy",0);
					}
				}else {
					allBase = new MyImage(292,111,32,0);
					allClose = new MyImgButton(301,461,374,"close",0);
					allBuy = new MyImgButton(300,181,374,"buy",0);
					allBuy.standOut(0.86f);
				}
				allGroup.addActor(allBase);
				allGroup.addActor(allClose);
				allGroup.addActor(allBuy);
				if (!MyData.gameData.isVIP()) {
					priceImage = new MyImage(306,575,230,0);
					describe1 = new MyImage(322,630,325,4);
					allGroup.addActor(priceImage);
					allGroup.addActor(describe1);
				}
			}else if (MyGamePlayData.isCaseA==2) {
				allClose = new MyImgButton(302,698,61,"close",0);
				if (MyData.gameData.isVIP()) {
					allBase = new MyImage(294,109,17,0);
					if (MyData.gameData.isGetVipLibao()) {
						allBuy = new MyImgButton(56,363,396,"buy",0);
						allBuy.setTouchable(Touchable.disabled);
					}else {
						allBuy = new MyImgButton(293,333,396,"buy",0);
						allBuy.standOut(0.86f);
					}
				}else {
					allBase = new MyImage(292,111,32,0);
					allBuy = new MyImgButton(300,313,376,"buy",0);
					allBuy.setPosition(allBuy.getX()+220, allBuy.getY());
					allBuy.standOut(0.86f);
				}
				allGroup.addActor(allBase);
				if (!MyData.gameData.isVIP()) {
					priceImage = new MyImage(310,196,126,0);
					describe1 = new MyImage(323,630,325,4);
					allGroup.addActor(priceImage);
					allGroup.addActor(describe1);
				}
				allGroup.addActor(allClose);
				allGroup.addActor(allBuy);
				// The particle is shown only while the button still does something, which means
				// not VIP, or VIP but not yet claimed.
				if (!MyData.gameData.isVIP() || !MyData.gameData.isGetVipLibao()) {
					MyParticleTools.getUIp(9).create(allBuy.getX()+allBuy.getWidth()/2, allBuy.getY()+allBuy.getHeight()/2, allGroup);
				}
			}else if (MyGamePlayData.isCaseA==1) {
				allClose = new MyImgButton(302,698,61,"close",0);
				if (MyData.gameData.isVIP()) {
					allBase = new MyImage(294,109,17,0);
					if (MyData.gameData.isGetVipLibao()) {
						allBuy = new MyImgButton(56,363,396,"buy",0);
						allBuy.setTouchable(Touchable.disabled);
					}else {
						allBuy = new MyImgButton(293,333,396,"buy",0);
						allBuy.standOut(0.86f);
					}
				}else {
					allBase = new MyImage(292,111,32,0);
					allBuy = new MyImgButton(291,313,376,"buy",0);
					allBuy.setPosition(allBuy.getX()+220, allBuy.getY());
					allBuy.standOut(0.86f);
				}
				allGroup.addActor(allBase);
				if (!MyData.gameData.isVIP()) {
					priceImage = new MyImage(310,196,126,0);
					describe1 = new MyImage(323,630,325,4);
					allGroup.addActor(priceImage);
					allGroup.addActor(describe1);
				}
				
				// The listener's viptq case also checks isGetVipLibao, so a touch on this catcher
				// grants nothing once the gift has been claimed.
				Actor actor = new Actor();
				actor.setBounds(0, 0, 848, 480);
				actor.setName("buy");
				allGroup.addActor(actor);
				allGroup.addActor(allClose);
				allGroup.addActor(allBuy);
				if (!MyData.gameData.isVIP() || !MyData.gameData.isGetVipLibao()) {
					MyParticleTools.getUIp(9).create(allBuy.getX()+allBuy.getWidth()/2, allBuy.getY()+allBuy.getHeight()/2, allGroup);
				}
			}else if (MyGamePlayData.isCaseA==3) {
				allClose = new MyImgButton(302,698,61,"close",0);
				if (MyData.gameData.isVIP()) {
					allBase = new MyImage(294,109,17,0);
					if (MyData.gameData.isGetVipLibao()) {
						allBuy = new MyImgButton(56,363,396,"buy",0);
						allBuy.setTouchable(Touchable.disabled);
					}else {
						allBuy = new MyImgButton(293,333,396,"buy",0);
						allBuy.standOut(0.86f);
					}
				}else {
					allBase = new MyImage(292,111,32,0);
					allBuy = new MyImgButton(291,313,376,"buy",0);
					allBuy.setPosition(allBuy.getX()+220, allBuy.getY());
					allBuy.standOut(0.86f);
				}
				allGroup.addActor(allBase);
				if (!MyData.gameData.isVIP()) {
					priceImage = new MyImage(310,196,126,0);
					describe1 = new MyImage(323,630,325,4);
					allGroup.addActor(priceImage);
					allGroup.addActor(describe1);
				}
				allGroup.addActor(allClose);
				allGroup.addActor(allBuy);
				if (!MyData.gameData.isVIP() || !MyData.gameData.isGetVipLibao()) {
					MyParticleTools.getUIp(9).create(allBuy.getX()+allBuy.getWidth()/2, allBuy.getY()+allBuy.getHeight()/2, allGroup);
				}
			}
			
			break;
		case hhlb:
			if (MyGamePlayData.isCaseA==0) {
				allBase = new MyImage(333,77,45,0);
				allClose = new MyImgButton(301,487,373,"close",0);
				allBuy = new MyImgButton(300,169,373,"buy",0);
				priceImage = new MyImage(304,71,203,0);
				describe1 = new MyImage(308,388,293,0);
				allGroup.addActor(allBase);
				allGroup.addActor(allClose);
				allGroup.addActor(priceImage);
			}else if (MyGamePlayData.isCaseA==2) {
				allBase = new MyImage(333,77,45,0);
				allClose = new MyImgButton(302,727,73,"close",0);
				allBuy = new MyImgButton(300,316,378,"buy",0);
				allBuy.setPosition(allBuy.getX()+220, allBuy.getY());
				allBuy.standOut(0.86f);
				priceImage = new MyImage(312,140,112,0);
				describe1 = new MyImage(331,388,293,0);
				allGroup.addActor(allBase);
				allGroup.addActor(priceImage);
				allGroup.addActor(allClose);
			}else if (MyGamePlayData.isCaseA==1) {
				allBase = new MyImage(333,77,45,0);
				allClose = new MyImgButton(302,727,73,"close",0);
				allBuy = new MyImgButton(291,316,378,"buy",0);
				allBuy.setPosition(allBuy.getX()+220, allBuy.getY());
				allBuy.standOut(0.86f);
				priceImage = new MyImage(312,140,112,0);
				describe1 = new MyImage(331,388,293,0);
				allGroup.addActor(allBase);
				allGroup.addActor(priceImage);
				
				Actor actor = new Actor();
				actor.setBounds(0, 0, 848, 480);
				actor.setName("buy");
				allGroup.addActor(actor);
				allGroup.addActor(allClose);
			}else  if (MyGamePlayData.isCaseA==3) {
				allBase = new MyImage(333,77,45,0);
				allClose = new MyImgButton(302,727,73,"close",0);
				allBuy = new MyImgButton(291,316,378,"buy",0);
				allBuy.setPosition(allBuy.getX()+220, allBuy.getY());
				allBuy.standOut(0.86f);
				priceImage = new MyImage(312,140,112,0);
				describe1 = new MyImage(331,388,293,0);
				allGroup.addActor(allBase);
				allGroup.addActor(priceImage);
				allGroup.addActor(allClose);
			}
			
			// Shows mount 1, then mount 2, whichever is the first not bought. If both are bought,
			// only the mount 2 spine is shown, with no descriptions.
			if (!MyData.gameData.getMountPurchased()[1]) {
				rolePlay = MyUItools.getMountSpine(1);
				rolePlay.setPosition(660, 250);
				describe2 = new MyImage(332,505,264,0);
				describeNum = new GNumSprite(326, 680, 0,(byte) 4);
				describeNum.setPosition(719, 321);
				allGroup.addActor(rolePlay);
				allGroup.addActor(describe1);
				allGroup.addActor(describe2);
				allGroup.addActor(describeNum);
			}else if (!MyData.gameData.getMountPurchased()[2]) {
				rolePlay = MyUItools.getMountSpine(2);
				rolePlay.setPosition(660, 250);
				describe2 = new MyImage(334,505,244,0);
				describeNum = new GNumSprite(326, 1080, 0,(byte) 4);
				describeNum.setPosition(719, 321);
				allGroup.addActor(rolePlay);
				allGroup.addActor(describe1);
				allGroup.addActor(describe2);
				allGroup.addActor(describeNum);
			}else {
				rolePlay = MyUItools.getMountSpine(2);
				rolePlay.setPosition(660, 250);
				allGroup.addActor(rolePlay);
			}
			
			allGroup.addActor(allBuy);
			if (MyGamePlayData.isCaseA != 0) {
				MyParticleTools.getUIp(9).create(allBuy.getX()+allBuy.getWidth()/2, allBuy.getY()+allBuy.getHeight()/2, allGroup);
			}
			break;
		case tylb:
			if (MyGamePlayData.isCaseA==0) {
				allBase = new MyImage(290,101,43,0);
				allClose = new MyImgButton(301,443,380,"close",0);
				allBuy = new MyImgButton(300,157,380,"buy",0);
				// MyLabelText.isYd picks between price images 286 and 287; every isCaseA branch
				// repeats this choice.
				if (MyLabelText.isYd) {
					priceImage = new MyImage(286,270,204,0);
				}else {
					priceImage = new MyImage(287,270,204,0);
				}
				describe1 = new MyImage(308,388,293,0);
				allGroup.addActor(allBase);
				allGroup.addActor(allClose);
				allGroup.addActor(priceImage);
			}else if (MyGamePlayData.isCaseA==2) {
				allBase = new MyImage(290,101,43,0);
				allClose = new MyImgButton(44,679,74,"close",0);
				allBuy = new MyImgButton(300,311,375,"buy",0);
				allBuy.setPosition(allBuy.getX()+220, allBuy.getY());
				allBuy.standOut(0.86f);
				if (MyLabelText.isYd) {
					priceImage = new MyImage(286,270,204,0);
				}else {
					priceImage = new MyImage(287,270,204,0);
				}
				describe1 = new MyImage(331,388,293,0);
				allGroup.addActor(allBase);
				allGroup.addActor(allClose);
				allGroup.addActor(priceImage);
			}else if (MyGamePlayData.isCaseA==1) {
				allBase = new MyImage(290,101,43,0);
				allClose = new MyImgButton(44,679,74,"close",0);
				allBuy = new MyImgButton(291,311,375,"buy",0);
				allBuy.setPosition(allBuy.getX()+220, allBuy.getY());
				allBuy.standOut(0.86f);
				if (MyLabelText.isYd) {
					priceImage = new MyImage(286,270,204,0);
				}else {
					priceImage = new MyImage(287,270,204,0);
				}
				describe1 = new MyImage(331,388,293,0);
				allGroup.addActor(allBase);
				allGroup.addActor(priceImage);
				
				Actor actor = new Actor();
				actor.setBounds(0, 0, 848, 480);
				actor.setName("buy");
				allGroup.addActor(actor);
				allGroup.addActor(allClose);
			}else if (MyGamePlayData.isCaseA==3) {
				allBase = new MyImage(290,101,43,0);
				allClose = new MyImgButton(44,679,74,"close",0);
				allBuy = new MyImgButton(291,311,375,"buy",0);
				allBuy.setPosition(allBuy.getX()+220, allBuy.getY());
				allBuy.standOut(0.86f);
				if (MyLabelText.isYd) {
					priceImage = new MyImage(286,270,204,0);
				}else {
					priceImage = new MyImage(287,270,204,0);
				}
				describe1 = new MyImage(331,388,293,0);
				allGroup.addActor(allBase);
				allGroup.addActor(priceImage);
				allGroup.addActor(allClose);
			}
			
			// Mount 0 is drawn at y 290, higher than the 250 used by the other previews. describe1
			// and the number appear only if it has not been bought.
			if (!MyData.gameData.getMountPurchased()[0]) {
				rolePlay = MyUItools.getMountSpine(0);
				rolePlay.setPosition(660, 290);
				describeNum = new GNumSprite(326, 200, 0,(byte) 4);
				describeNum.setPosition(719, 321);
				allGroup.addActor(rolePlay);
				allGroup.addActor(describe1);
				allGroup.addActor(describeNum);
			}else {
				rolePlay = MyUItools.getMountSpine(0);
				rolePlay.setPosition(660, 290);
				allGroup.addActor(rolePlay);
			}
			
			allGroup.addActor(allBuy);
			if (MyGamePlayData.isCaseA != 0) {
				MyParticleTools.getUIp(9).create(allBuy.getX()+allBuy.getWidth()/2, allBuy.getY()+allBuy.getHeight()/2, allGroup);
			}
			break;
		case jglb:
			
			// An isCaseA outside 0 to 3 falls to default and adds nothing, so the group is left
			// empty apart from its listener.
			switch (MyGamePlayData.isCaseA) {
			case 0:
				allBase = new MyImage(324,424,190,4);
				allClose = new MyImgButton(301,443,380,"close",0);
				allBuy = new MyImgButton(300,157,380,"buy",0);
				describe1 = new MyImage(325,538,267,0);
				priceImage = new MyImage(328,140,235,0);
				rolePlay = MyUItools.getRoleSpine(4);
				rolePlay.setPosition(635, 200);
				allGroup.addActor(allBase);
				allGroup.addActor(allClose);
				allGroup.addActor(priceImage);
				allGroup.addActor(rolePlay);
				allGroup.addActor(describe1);
				allGroup.addActor(allBuy);
				break;
			case 1:
				allBase = new MyImage(324,424,190,4);
				allClose = new MyImgButton(302,727,73,"close",0);
				allBuy = new MyImgButton(291,311,380,"buy",0);
				allBuy.setPosition(allBuy.getX()+220, allBuy.getY());
				describe1 = new MyImage(325,538,267,0);
				priceImage = new MyImage(327,194,284,0);
				rolePlay =MyUItools.getRoleSpine(4);
				rolePlay.setPosition(635, 200);
				allGroup.addActor(allBase);
				allGroup.addActor(priceImage);
				allGroup.addActor(rolePlay);
				allGroup.addActor(describe1);
				// Full-screen buy catcher, as in the other isCaseA 1 layouts. Here buy is added
				// before close, so close is the topmost actor.
				Actor actor = new Actor();
				actor.setBounds(0, 0, 848, 480);
				actor.setName("buy");
				allGroup.addActor(actor);
				allGroup.addActor(allBuy);
				allGroup.addActor(allClose);
				MyParticleTools.getUIp(9).create(allBuy.getX()+allBuy.getWidth()/2, allBuy.getY()+allBuy.getHeight()/2, allGroup);
				break;
			case 2:
				allBase = new MyImage(324,424,190,4);
				allClose = new MyImgButton(302,727,73,"close",0);
				allBuy = new MyImgButton(300,311,380,"buy",0);
				allBuy.setPosition(allBuy.getX()+220, allBuy.getY());
				describe1 = new MyImage(325,538,267,0);
				priceImage = new MyImage(327,194,284,0);
				rolePlay =MyUItools.getRoleSpine(4);
				rolePlay.setPosition(635, 200);
				allGroup.addActor(allBase);
				allGroup.addActor(allClose);
				allGroup.addActor(priceImage);
				allGroup.addActor(rolePlay);
				allGroup.addActor(describe1);
				allGroup.addActor(allBuy);
				MyParticleTools.getUIp(9).create(allBuy.getX()+allBuy.getWidth()/2, allBuy.getY()+allBuy.getHeight()/2, allGroup);
				break;
			case 3:
				allBase = new MyImage(324,424,190,4);
				allClose = new MyImgButton(302,727,73,"close",0);
				allBuy = new MyImgButton(291,311,380,"buy",0);
				allBuy.setPosition(allBuy.getX()+220, allBuy.getY());
				describe1 = new MyImage(325,538,267,0);
				priceImage = new MyImage(327,194,284,0);
				rolePlay =MyUItools.getRoleSpine(4);
				rolePlay.setPosition(635, 200);
				allGroup.addActor(allBase);
				allGroup.addActor(priceImage);
				allGroup.addActor(rolePlay);
				allGroup.addActor(describe1);
				allGroup.addActor(allBuy);
				allGroup.addActor(allClose);
				MyParticleTools.getUIp(9).create(allBuy.getX()+allBuy.getWidth()/2, allBuy.getY()+allBuy.getHeight()/2, allGroup);
				break;

			default:
				break;
			}
			break;
		case fslb:
			// Same layout for every isCaseA and no close button, so this panel is left only by
			// taking the gift.
			allBase = new MyImage(329,424,210,4);
			allBuy = new MyImgButton(291,311,375,"buy",0);
			describe1 = new MyImage(330,630,325,4);
			randomFlag = GTools.getRandom(0, 4);
			int flag = 0;
			// Maps the random index to the image id used for describe2; the default case leaves
			// flag at 0.
			switch (randomFlag) {
			case 0:
				flag = 501;
				break;
			case 1:
				flag = 499;
				break;
			case 2:
				flag = 502;
				break;
			case 3:
				flag = 498;
				break;
			case 4:
				flag = 503;
				break;

			default:
				break;
			}
			// Badge built from region 417 showing the text "x1", placed beside describe2.
			GNumSprite num = new GNumSprite(MyAssetsTools.getRegion(417), "x1", "x", 0, 4);
			num.setPosition(376, 306);
			describe2 = new MyImage(flag, 378, 282, 4);
			rolePlay = MyUItools.getRoleSpine(4);
			rolePlay.setPosition(660, 250);
			allGroup.addActor(allBase);
			allGroup.addActor(rolePlay);
			allGroup.addActor(describe1);
			allGroup.addActor(describe2);
			allGroup.addActor(num);
			allGroup.addActor(allBuy);
			break;
		default:
			break;
		}
		
		// For isCaseA other than 0, close is hidden and then fades in, so buy can be seen before
		// close.
		if (MyGamePlayData.isCaseA != 0) {
			if (allClose != null) {
				addAphleAction(allClose);
			}
		}
		
		// touchDown returns true only for targets the listener cares about. In scene2d only a true
		// return makes this listener receive the later touchUp, so touches on images, labels or
		// the base never reach touchUp.
		allGroup.addListener(new InputListener(){
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				Actor actor = event.getTarget();
				// Matches any MyImgButton or any plain actor named "buy", which is how the
				// full-screen catcher is accepted.
				if (actor instanceof MyImgButton||(actor.getName()!=null&&actor.getName().equals("buy"))) {
					GSound.playSound(83);
					return true;
				}else{
					return false;
				}
			}
			
			
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				// Only pointer 0 acts, so a release from a second finger does nothing.
				if (event.getPointer()!=0) {
					return;
				}
				

				
				Actor actor = event.getTarget();
				// In a sequence the run step waits for the 0.3 s pow3Out shrink to finish, so the
				// panel disappears before cleanGroup detaches it.
				if (actor.getName().equals("close")) {

					Action scaleTo = Actions.scaleTo(0, 0, 0.3f,Interpolation.pow3Out);
					Action run = Actions.run(new Runnable() {
						
						@Override
						public void run() {
							
							cleanGroup();
							
							// Closing a gift panel during play reports the declined offer to
							// MyRank.
							if (MyGamePlayData.isPlay) {
								MyRank.buyLiBaoFail();
							}
							
							if (MyData.teach.isXslb()) {
								if (!MyData.teach.isPlayFisrtRank()) {
									// g is the final parameter captured when the panel was built.
									// The teach step runs only when the czlb follow-up panel is
									// closed, and it clears isfslbGift so it runs once.
									if (g.equals(gift.czlb)&&isfslbGift) {
										isfslbGift = false;
										MyData.teach.teach(108, 286);
										
									}
								}
							}
							
							
						
						}
					});
					allGroup.addAction(Actions.sequence(scaleTo,run));
				}
				
				// Checked separately from close; a target can carry only one name, so only one of
				// the two blocks runs.
				if (actor.getName().equals("buy")) {
					switch (g) {
					case viptq:
						// Claiming removes the old panel, grants the gift, then rebuilds viptq
						// without the scale animation. getVipGift sets isGetVipLibao first, so the
						// rebuilt panel shows the disabled claimed-state button.
						if (MyData.gameData.isVIP()) {//已经是VIP用户
							if (!MyData.gameData.isGetVipLibao()) {
								System.out.println("领取viptq");
								
								mengban.remove();
								mengban.clear();
								allGroup.remove();
								allGroup.clear();
								getVipGift();
								getGift(gift.viptq, false);
							}
						}else {
							System.out.println("购买viptq");
							GMessage.send(10);
						}
						break;
					case xydlb:
						System.out.println("购买降妖大礼包");
						// The panel is cleaned as soon as the message is sent; nothing here waits
						// for a purchase result.
						GMessage.send(9);
						cleanGroup();
						break;
					case czlb:
						if (actor.getName().equals("buy")) {
							System.out.println("购买超值礼包");
							GMessage.send(7);
						}
						
						cleanGroup();
						
						// The teach follow-up applies only for isCaseA other than 0. isfslbGift is
						// then cleared on every czlb purchase, whether the teach ran or not.
						if (MyGamePlayData.isCaseA!=0) {
							if (isfslbGift) {
								if (MyData.teach.isXslb()) {
									if (!MyData.teach.isPlayFisrtRank()) {
										MyData.teach.teach(108, 286);
									}
								}
							}
						}
						isfslbGift = false;

						break;
					case hhlb:
						if (actor.getName().equals("buy")) {
							System.out.println("购买豪华礼包");
							GMessage.send(8);
						}
						
						cleanGroup();
						
						break;
					case xslb:
						System.out.println("购买新手礼包");
						// Adds 3 shields, 1500 gold and 15 diamonds and marks the starter gift as
						// taken. It saves to slot 0 and then refreshes the menu bar counters from
						// the saved values.
						MyData.gameData.setItem_shield(MyData.gameData.getItem_shield()+3);
						MyData.gameData.addGold(1500);
						MyData.gameData.setDiamond(MyData.gameData.getDiamond()+15);
						MyData.gameData.setGetXSlibao(true);
						GRecord.writeRecord(0, MyData.gameData);
						MyMenuBar.gold.setNum(MyData.gameData.getGold());
						MyMenuBar.diamond.setNum(MyData.gameData.getDiamond());
						
						MyHit.hint("获得:金币x1500,钻石x15,护盾x3", Color.WHITE, 75);
						cleanGroup();
						
						// Removes the current teach marker. For isCaseA 0 the next teach step
						// starts at once; otherwise it waits until the chained czlb panel is
						// handled.
						MyData.teach.removeTeach();
						if (MyGamePlayData.isCaseA==0) {
							if (MyData.teach.isXslb()) {
								if (!MyData.teach.isPlayFisrtRank()) {
									MyData.teach.teach(108, 286);
								}
							}
							
						}else {
							isfslbGift = true;
							// The nested call reuses the shared fields. cleanGroup has already
							// removed the old group, so it does not stay on screen.
							initAllGift(gift.czlb, true);
						}
						
						break;
					case tylb:
						System.out.println("购买体验礼包");
						GMessage.send(6);
						cleanGroup();
						break;
					case jglb:
						System.out.println("购买金刚礼包");
						GMessage.send(11);
						cleanGroup();
						break;
					case fslb:
						MyData.gameData.setItem_shield(MyData.gameData.getItem_shield()+1);
						// randomFlag still holds the index chosen when this panel was built, so
						// the fragment given matches the image shown.
						MyData.gameData.getRoleFrag()[randomFlag]++;
						MyData.gameData.addGold(100);
						MyHit.hint("获得:金币X100,"+MyUItools.getForgName(randomFlag)+"X1,护盾X1", new Color(1,1,1,1), 25);
						cleanGroup();
						// For isCaseA other than 0 a czlb panel follows. During play it pauses
						// MyRank and leaves isfslbGift unset; outside play it sets the flag so
						// that closing or buying czlb triggers the teach step.
						if (MyGamePlayData.isCaseA!=0) {
							if (MyGamePlayData.isPlay) {
								MyRank.isPause = true;
							}else {
								isfslbGift = true;
							}
							initAllGift(gift.czlb, true);
						}				
						break;

					default:
						break;
					}
					
					super.touchUp(event, x, y, pointer, button);
				}
			}
		});
		
		
		// Setting the origin to the centre of 848x480 makes both the grow-in and the close shrink
		// scale around the middle of the screen.
		allGroup.setOrigin(424, 240);
		if (isAction) {
			// Starts at scale 0 so that actionScale can grow it to 1 over 0.2 s.
			allGroup.setScale(0);
			actionScale(0.2f,allGroup);
		}
		
		
		// Runs only while the play-game teach is active and xslb has not been flagged. The flag is
		// set and saved to slot 2 before teach(414, 410), so this happens once for each saved
		// state.
		if (MyData.teach.isPlayGame()) {
			if (!MyData.teach.isXslb()) {
				MyData.teach.setXslb(true);
				GRecord.writeRecord(2, MyData.teach);
				MyData.teach.teach(414, 410);
			}
		}

	}
	
	public static void addAphleAction(Actor actor){
		// The actor is hidden at once, waits 0.8 s, then fades to full alpha over 0.3 s, so it is
		// fully visible 1.1 s after the call.
		Action alpha1 = Actions.alpha(0, 0);
		Action delay1 = Actions.delay(0.8f);
		Action alpha2 = Actions.alpha(1, 0.3f);
		actor.addAction(Actions.sequence(alpha1,delay1,alpha2));
	}
	
	/**改变大小**/
	public static void actionScale(float time,Actor actor){
		// Scales from the current scale to 1; callers set scale 0 beforehand to get a grow-in.
		Action scaleTo = Actions.scaleTo(1, 1, time,Interpolation.pow3Out);
		actor.addAction(scaleTo);
	}
	
	public static void getVipGift(){
		// The claimed flag is set before anything is granted, so a panel rebuilt after this call
		// sees the claimed state. All grants are then saved together in slot 0.
		MyData.gameData.setGetVipLibao(true);
		MyData.gameData.addGold(1000);
		MyData.gameData.setDiamond(MyData.gameData.getDiamond()+2);
		MyData.gameData.setBossTicket(MyData.gameData.getBossTicket()+1);
		MyData.gameData.setItem_shield(MyData.gameData.getItem_shield()+3);
		GRecord.writeRecord(0, MyData.gameData);
		MyHit.hint("获得:金币x1000,钻石x2,Boss模式入场券x1,护盾x3", Color.WHITE, 25);
	}
	
		
	/**清理所有**/
	public static void cleanGroup(){
		// Does nothing until both fields have been set once. remove detaches each actor from the
		// stage, and clear drops its actions and listeners, plus children for the group. The
		// fields keep their references afterwards, so a second call just repeats this.
		if (mengban!=null&&allGroup!=null) {
			mengban.remove();
			mengban.clear();
			allGroup.remove();
			allGroup.clear();
		}
	}

	
	/**
	 * Uses the same mengban plus group shell as the gift panels, but with two text labels and a
	 * fixed layout, and it always animates in.
	 */
	public static void initDiamond(final int needDiamond,final int needPrice){
		mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(MyGamePlayData.mengBanColor);
		mengban.setTouchable(Touchable.enabled);
		GStage.addToLayer(GLayer.top, mengban);
		
		allGroup = new Group();
		GStage.addToLayer(GLayer.top, allGroup);
		
		allBase = new MyImage(510,175,98,0);
		allClose = new MyImgButton(301,437,283,"close",0);
		allBuy = new MyImgButton(300,213,283,"buy",0);
		allBuy.standOut(0.86f);
		
		// Color(int) reads the integer as packed RGBA8888; both labels use the same value.
		Label buyDiamond1 = new Label("*温馨提示*", new Label.LabelStyle(MyAssets.font, new Color(38824959)));
		buyDiamond1.setPosition(345, 142);
		buyDiamond1.setFontScale(1.5f);
		
		// needPrice and needDiamond are written into the question text exactly as passed.
		Label buyDiamond2 = new Label("您需要花"+needPrice+"元,购买"+needDiamond+"钻石吗？", new Label.LabelStyle(MyAssets.font, new Color(38824959)));
		buyDiamond2.setPosition(263, 247);
		buyDiamond2.setFontScale(1.3f);
		
		allGroup.addActor(allBase);
		allGroup.addActor(allClose);
		allGroup.addActor(allBuy);
		allGroup.addActor(buyDiamond1);
		allGroup.addActor(buyDiamond2);
		
		allGroup.addListener(new InputListener(){
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				Actor actor = event.getTarget();
				// Only MyImgButton targets are accepted here; this dialog has no full-screen buy
				// catcher.
				if (actor instanceof MyImgButton) {
					GSound.playSound(83);
					return true;
				}else{
					return false;
				}
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				if (event.getPointer()!=0) {
					return;
				}
				Actor actor = event.getTarget();
				if (actor.getName().equals("close")) {
					Action scaleTo = Actions.scaleTo(0, 0, 0.3f,Interpolation.pow3Out);
					Action run = Actions.run(new Runnable() {
						@Override
						public void run() {
							cleanGroup();
						}
					});
					allGroup.addAction(Actions.sequence(scaleTo,run));
				}
				if (actor.getName().equals("buy")) {
					// needPrice picks the message id: 2, 6, 15 and 20 map to 0, 1, 2 and 3. For
					// example, 15 sends 2 and closes the dialog. Any other price sends nothing and
					// leaves the dialog open.
					if (needPrice==2) {
						GMessage.send(0);
						cleanGroup();
					}
					if (needPrice==6) {
						GMessage.send(1);
						cleanGroup();
					}
					if (needPrice==15) {
						GMessage.send(2);
						cleanGroup();
					}
					if (needPrice==20) {
						GMessage.send(3);
						cleanGroup();
					}
				}
				// Called for every pointer-0 release, not only for buy as in the gift listener.
				super.touchUp(event, x, y, pointer, button);
			}
		});
		allGroup.setOrigin(424, 240);
		allGroup.setScale(0);
		actionScale(0.2f, allGroup);
	}
	
	/**缺乏**/
	public static void lackOf(String type,gift g){
		// isCaseA 0 only shows the shortage hint. Values 1 to 3 first open gift panel g with
		// animation, then show the same hint. Any other value does nothing.
		switch (MyGamePlayData.isCaseA) {
		case 0:
			MyHit.hint(type+"不足！~", new Color(1, 1, 1, 1), 25);	
			break;
		case 1:
		case 2:
		case 3:
			initAllGift(g, true);
			MyHit.hint(type+"不足！~", new Color(1, 1, 1, 1), 25);
			break;
		}
	}
}
