/*
 * Builds a shop panel where the player spends gold on consumable items or on a new wish, and shows
 * the wish now active for the game mode. init creates a UI-layer effect group, then initMyItemBuy
 * builds a fixed header over a clipped, scrollable list of seven rows whose buttons are named buy0
 * to buy6. A touch listener maps each button name to a gift purchase or to buyItem. buyItem checks
 * and deducts gold in MyData.gameData, saves it with GRecord, and updates the menu-bar gold and
 * that row's owned-count sprite. Buying the first gold row calls buyOpenWish, which draws a new
 * wish id from a weighted table for the current mode, stores it in MyGamePlayData and rebuilds the
 * itemBuy group that shows it.
 */
package com.sg.synefen.gameLogic.scene.group;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.sg.synefen.GMain;
import com.sg.synefen.core.exSprite.GNumSprite;
import com.sg.synefen.core.exSprite.GShapeSprite;
import com.sg.synefen.core.util.GClipGroup;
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
import com.sg.synefen.gameLogic.assets.MyAssets;
import com.sg.synefen.gameLogic.assets.MyAssetsTools;
import com.sg.synefen.gameLogic.assets.MyParticleTools;
import com.sg.synefen.gameLogic.data.MyConstant;
import com.sg.synefen.gameLogic.data.MyData;
import com.sg.synefen.gameLogic.data.MyGamePlayData;
import com.sg.synefen.gameLogic.data.MyLabelText;
import com.sg.synefen.gameLogic.data.MyOpenWish;
import com.tendcloud.tenddata.TDGAItem;

/**
 * 物品购买
 * 
 */
public class MyItemBuy extends MyGroup {
	/**
	 * Root group holding clipGroup and then myItemGroup, so the fixed header draws over the
	 * scrolling list; this is the group that slides in when isAction is true.
	 */
	private Group allGgroup;
	private GGroupEx myItemGroup;
	/**
	 * Scrolling list content: rows sit 78 px apart starting at y 98, and this group also carries
	 * the move and touch listeners.
	 */
	private GGroupEx myItemGroupClip;
	private GClipGroup clipGroup;
	private GEffectGroup clipEffectGroup;
	/**
	 * Owned-count sprites for rows 3 to 6, indexed 0 to 3 in the same order as howMuch (relay,
	 * opening fly, shield, death fly); buyItem index k updates entry k-1.
	 */
	private GNumSprite[] buyHowMuch;
	/**
	 * Backing image for each owned-count sprite, shown and hidden together with the matching
	 * buyHowMuch entry.
	 */
	private MyImage[] buyHowMuchBlack;
	
	private MyImage fire;
	private Label wishStringRank;
	private MyImage wishImageRank;
	private MyOpenWish.WishData wishRank;
	/**
	 * Slot index into the GourdLegend luckId table from the last draw, not a wish id; it starts at
	 * 0, so the first draw is compared against the id in slot 0.
	 */
	private int wishRankId;
	private Label wishStringChall;
	private MyImage wishImageChall;
	private MyOpenWish.WishData wishChall;
	/**
	 * Slot index into the endless-mode luckId table, following the same rule as wishRankId.
	 */
	private int wishChallId;
	
	/**
	 * Group that shows the current wish; it is replaced, not updated, each time the wish changes.
	 */
	private Group itemBuy;
	
	/**
	 * Effect group on the UI layer for the particle burst played when a wish is drawn again.
	 */
	private GEffectGroup stageEffectGroup;

	@Override
	public void init() {
		stageEffectGroup=new GEffectGroup();
		GStage.addToLayer(GLayer.ui, stageEffectGroup);
		
		// initMyItemBuy ends with checkItemIsUsed, which may already have set itemBuy; the block
		// below detaches that group and builds the wish display again.
		initMyItemBuy(true);
		if(itemBuy!=null){
			itemBuy.remove();
			itemBuy.clear();
		}
		itemBuy=new Group();
		addActor(itemBuy);
		///以下为显示已开启愿望信息
		if(MyGamePlayData.gourdLegendWishId!=-1){
			//显示祈愿信息
			wishRank=MyOpenWish.openWish.get(MyGamePlayData.gourdLegendWishId);
			// A wish id of -1 means no wish is open. When both ids are set, both blocks run and
			// place their image, name and fire at the same coordinates.
			fire=new MyImage(258, 646f, 440f,0);
			wishStringRank=new Label(wishRank.getName(), new LabelStyle(MyAssets.font,new Color(Color.WHITE)));
			wishStringRank.setFontScale(0.8f);
			wishImageRank=new MyImage(MyAssetsTools.getRegion(wishRank.getImgName()), 635, 420, 4);
			wishStringRank.setPosition(690, 445);
			wishImageRank.setPosition(816, 450);
			itemBuy.addActor(fire);
			itemBuy.addActor(wishImageRank);
			itemBuy.addActor(wishStringRank);
		}
		if(MyGamePlayData.endLessWishId!=-1){
			//显示祈愿信息
			wishChall=MyOpenWish.openWish.get(MyGamePlayData.endLessWishId);
			// The fire field is overwritten here, but the first fire image stays inside itemBuy.
			fire=new MyImage(258, 646f, 440f,0);
			wishStringChall=new Label(wishChall.getName(), new LabelStyle(MyAssets.font,new Color(Color.WHITE)));
			wishStringChall.setFontScale(0.8f);
			wishImageChall=new MyImage(MyAssetsTools.getRegion(wishChall.getImgName()), 635, 420, 4);
			wishStringChall.setPosition(690, 445);
			wishImageChall.setPosition(816, 450);
			itemBuy.addActor(fire);
			itemBuy.addActor(wishImageChall);
			itemBuy.addActor(wishStringChall);
		}
		
	}
	
	@Override
	public void exit() {
		
		
	}
	
	/**
	 * 初始化MyItemBuy
	 * @param isAction 是否使用移动动画
	 */
	@SuppressWarnings("unused")
	public void initMyItemBuy(boolean isAction){
		// Each call builds a new allGgroup and adds it; groups added by an earlier call are not
		// removed here.
		allGgroup=new Group();
		myItemGroup=new GGroupEx();
		//大背景
		MyImage black=new MyImage(242, 30, 78, 0);//题文
		MyImage title=new MyImage(241, 138, 56, 0);
		//排名
		MyImage downImage1=new MyImage(270, 82,437, 0);
		MyImage downImage2=new MyImage(271, 221,437, 0);
		// The mode selects the figures: GourdLegend shows rankingRank and playmaker, and every
		// other mode shows rankingChall and maxScore.
		GNumSprite downNum1=new GNumSprite(434,MyGamePlayData.modeType==MyConstant.ModeType.GourdLegend?MyData.medalData.getRankingRank():MyData.medalData.getRankingChall(), 0,(byte) 4);
		downNum1.setPosition(169, 451);
		GNumSprite downNum2=new GNumSprite(434,MyGamePlayData.modeType==MyConstant.ModeType.GourdLegend?MyData.medalData.getPlaymaker():MyData.medalData.getMaxScore(), 0,(byte) 4);
		downNum2.setPosition(309, 451);
		myItemGroup.addActor(black);
		myItemGroup.addActor(title);
		myItemGroup.addActor(downImage1);
		myItemGroup.addActor(downImage2);
		myItemGroup.addActor(downNum1);
		myItemGroup.addActor(downNum2);
		//添加剪切
		clipGroup=new GClipGroup();
		myItemGroupClip=new GGroupEx();
		// myItemGroupClip is clipGroup's only child, so the clip area applies to the whole
		// scrolling list.
		clipGroup.addActor(myItemGroupClip);
		clipGroup.setClipArea(44, 94, 354, 324);
		
		// Seven row backgrounds: rows 0 and 1 are gift packs with a money price label, and rows 2
		// to 6 are gold items. The array length sets the row count for every loop below and the
		// scroll height 7*78 = 546.
		int[] buyImageIndex={
				240,
				243,
				244, 244,
				244, 244,
				244};
		
		// needGold, buyInfo and buyIndex are indexed by row minus 2, so row 2 costs 400 and row 6
		// costs 500. These values are repeated as literals in the touch listener and in buyItem.
		int[] needGold={400,3000,200,800,500};
		String[] buyInfo={"神圣之光带来好运","死亡后生命接力继续向前","开局极速飞行400米","保护主角，吸收一次伤害","死亡后靠毅力飞行一段距离"}; 
		
		int[] buyIndex={ 	
				247, 
				248,
				250,
				251,
				249};
		
		// Owned counts for rows 3 to 6, read once here; row i uses howMuch[i-3], so row 5 shows
		// the shield count.
		int[] howMuch={MyData.gameData.getItem_relay(),MyData.gameData.getItem_openfly(),MyData.gameData.getItem_shield(),MyData.gameData.getItem_deathFly()};
		buyHowMuch=new GNumSprite[howMuch.length];
		buyHowMuchBlack=new MyImage[howMuch.length];
		
		// Row i's background sits at y = i*78+98 (row 2 is at 254). Gold rows also get a bar and
		// the icon buyIndex[i-2].
		for (int i=0;i<buyImageIndex.length;i++) {
			MyImage buyImage=new MyImage(buyImageIndex[i], 41f, i*78+98, 0);
			buyImage.setTouchable(Touchable.enabled);
			buyImage.setCanDrawOutside(true);
			myItemGroupClip.addActor(buyImage);
			if(i>1){
				MyImage buyBlack=new MyImage(246, 122f, i*78+115, 0);
				MyImage buyIndexHead=new MyImage(buyIndex[i-2], 47f, i*78+103, 0);
				myItemGroupClip.addActor(buyBlack);
				myItemGroupClip.addActor(buyIndexHead);
			}
		}
		// Gold rows get a gold icon. Rows 3 to 6 also get a count backing, hidden while the count
		// is 0, and all four switch cases run the same steps.
		for (int i=0;i<buyImageIndex.length;i++) {
			if(i>1){
				MyImage buyGold=new MyImage(486, 120f, i*78+113, 0);
				myItemGroupClip.addActor(buyGold);
				if(i>2){
					switch (i) {
					case 3:
						buyHowMuchBlack[i-3]=new MyImage(493, 101f, i*78+100, 0);
						myItemGroupClip.addActor(buyHowMuchBlack[i-3]);
						if(howMuch[i-3]==0){
							buyHowMuchBlack[i-3].setVisible(false);
						}
						break;
					case 4:
						buyHowMuchBlack[i-3]=new MyImage(493, 101f, i*78+100, 0);
						myItemGroupClip.addActor(buyHowMuchBlack[i-3]);
						if(howMuch[i-3]==0){
							buyHowMuchBlack[i-3].setVisible(false);
						}
						break;
					case 5:
						buyHowMuchBlack[i-3]=new MyImage(493, 101f, i*78+100, 0);
						myItemGroupClip.addActor(buyHowMuchBlack[i-3]);
						if(howMuch[i-3]==0){
							buyHowMuchBlack[i-3].setVisible(false);
						}
						break;
					case 6:
						buyHowMuchBlack[i-3]=new MyImage(493, 101f, i*78+100, 0);
						myItemGroupClip.addActor(buyHowMuchBlack[i-3]);
						if(howMuch[i-3]==0){
							buyHowMuchBlack[i-3].setVisible(false);
						}
						break;
					}
				}
			}
		}
		for (int i=0;i<buyImageIndex.length;i++) {
			if(i>1){	
				// Each gold row shows its price from needGold and its description from buyInfo, at
				// offsets inside the row band.
				GNumSprite buyGoldNum=new GNumSprite(434, needGold[i-2], 0,(byte) 4);
				buyGoldNum.setPosition(178, i*78+127);
				Label buyInfoLabel=new Label(buyInfo[i-2], new LabelStyle(MyAssets.font,new Color(204364799)));
				buyInfoLabel.setPosition(122, i*78+144);
				buyInfoLabel.setFontScale(0.72f);
				myItemGroupClip.addActor(buyGoldNum);
				myItemGroupClip.addActor(buyInfoLabel);
				if(i>2){
					switch (i) {
					case 3:
						buyHowMuch[i-3]=new GNumSprite(421, howMuch[i-3], 0,(byte) 4);
						buyHowMuch[i-3].setPosition(113, i*78+112);
						myItemGroupClip.addActor(buyHowMuch[i-3]);
						if(howMuch[i-3]==0){
							buyHowMuch[i-3].setVisible(false);
						}
						break;
					case 4:
						buyHowMuch[i-3]=new GNumSprite(421, howMuch[i-3], 0,(byte) 4);
						buyHowMuch[i-3].setPosition(113, i*78+112);
						myItemGroupClip.addActor(buyHowMuch[i-3]);
						if(howMuch[i-3]==0){
							buyHowMuch[i-3].setVisible(false);
						}
						break;
					case 5:
						buyHowMuch[i-3]=new GNumSprite(421, howMuch[i-3], 0,(byte) 4);
						buyHowMuch[i-3].setPosition(113, i*78+112);
						myItemGroupClip.addActor(buyHowMuch[i-3]);
						if(howMuch[i-3]==0){
							buyHowMuch[i-3].setVisible(false);
						}
						break;
					case 6:
						buyHowMuch[i-3]=new GNumSprite(421, howMuch[i-3], 0,(byte) 4);
						buyHowMuch[i-3].setPosition(113, i*78+112);
						myItemGroupClip.addActor(buyHowMuch[i-3]);
						if(howMuch[i-3]==0){
							buyHowMuch[i-3].setVisible(false);
						}
						break;
					}
				}
			}else {
				// Rows 0 and 1 show fixed price text in place of a gold amount.
				Label buyInfoLabel=new Label(i==0?"25元":"30元", new LabelStyle(MyAssets.font,new Color(204364799)));
				buyInfoLabel.setPosition(230, i*78+120);
				buyInfoLabel.setFontScale(0.8f);
				myItemGroupClip.addActor(buyInfoLabel);
			}
		}
		// One button per row, named buy0 to buy6; the touch listener tells rows apart only by this
		// name.
		for (int i=0;i<buyImageIndex.length;i++) {
			MyImgButton buyButton=new MyImgButton(52, 306, i*78+116, "buy"+i, 0);			
			myItemGroupClip.addActor(buyButton);
			// In GourdLegend mode, row 4 (the opening-fly item) is covered by a half-transparent
			// touchable rectangle added after its button. scene2d hit-tests later children first,
			// so touches where the overlay covers the button land on the overlay.
			if(i==4 && MyGamePlayData.modeType==MyConstant.ModeType.GourdLegend){
				GShapeSprite mengban=new GShapeSprite();
				mengban.createRectangle(true, 40, i*78+100, 380, 80);
				mengban.setColor(0, 0, 0, 0.5f);
				mengban.setTouchable(Touchable.enabled);
				
				Label noUser=new Label("葫芦传说模式下无法使用", new LabelStyle(MyAssets.font,new Color(Color.WHITE)));
				noUser.setPosition(78, i*78+130);
				MyImage suo=new MyImage(519, 312, i*78+100, 0);
				
				myItemGroupClip.addActor(mengban);
				myItemGroupClip.addActor(noUser);
				myItemGroupClip.addActor(suo);
			}
		}
		
		clipEffectGroup = new GEffectGroup();
		myItemGroupClip.addActor(clipEffectGroup);

		// 飞虫粒子效果
		MyParticleTools.getUIp(79).create(226f, 141f, clipEffectGroup);
		MyParticleTools.getUIp(79).create(226f, 222f, clipEffectGroup);

		// 添加移动功能
		myItemGroupClip.addListener(MyUItools.getMoveListener(myItemGroupClip,
				buyImageIndex.length * 78, 311f, 5f, false));
		//添加点击监听
		myItemGroupClip.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				Actor actor=event.getTarget();
				
				// Returning true only for a MyImgButton means scene2d delivers the matching
				// touchUp to this listener with that button as the target, so touchUp only sees
				// buttons named buyN.
				if(actor instanceof MyImgButton){
					GSound.playSound(83);
					return true;
				}
				return false;
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// Only the first pointer triggers a purchase; a release from a second finger is
				// ignored.
				if(event.getPointer()==0){
					Actor actor=event.getTarget();
					if(actor.getName().equals("buy0")){
						System.out.println("超值购买");
						MyGift.getGift(MyGift.gift.czlb,true);
					}
					if(actor.getName().equals("buy1")){
						System.out.println("豪华购买");
						MyGift.getGift(MyGift.gift.hhlb,true);
					}
					// buyN for N from 2 to 6 calls buyItem(N-2, cost), using the same costs as
					// needGold.
					if(actor.getName().equals("buy2")){
						System.out.println("buy2");
						buyItem(0, 400);
					}
					if(actor.getName().equals("buy3")){
						System.out.println("buy3");
						buyItem(1, 3000);
					}
					if(actor.getName().equals("buy4")){
						System.out.println("buy4");
						buyItem(2, 200);
					}
					if(actor.getName().equals("buy5")){
						System.out.println("buy5");
						buyItem(3, 800);
					}
					if(actor.getName().equals("buy6")){
						System.out.println("buy6");
						buyItem(4, 500);
					}
					
					super.touchUp(event, x, y, pointer, button);
				}
			}
		});
		
		allGgroup.addActor(clipGroup);
		allGgroup.addActor(myItemGroup);
		addActor(allGgroup);
		// The panel starts 419 px to the left and slides to x 0.
		if(isAction){
			allGgroup.setPosition(-419, 0);
			moveToAction(0,0,allGgroup, true, 1);
		}
		// This runs after allGgroup is added, so any wish group it adds draws above the shop
		// panel.
		checkItemIsUsed();
		
	}
	/**
	 * 移动动画
	 * 
	 */
	public void moveToAction(float movex,float movey,Actor actor,boolean isSequence,int repeatNum){
		// Moves the actor to (movex, movey) over 0.3 s with pow3Out easing; isSequence and
		// repeatNum are passed on to GameAction.startAction.
		GameAction.clean();
		GameAction.moveTo(movex, movey, 0.3f, Interpolation.pow3Out);
		GameAction.startAction(actor, isSequence, repeatNum);
	}
	/**
	 * 购买物品
	 * @param index
	 * @param cost
	 */
	public void buyItem(int index,int cost){
		// index is the row minus 2: 0 draws a new wish, and 1 to 4 buy one relay, opening fly,
		// shield or death fly. The check uses cost, but each case deducts its own literal, which
		// equals what the listener passes. For example, with 900 gold, index 3 passes 900 ≥ 800
		// and leaves 100.
		switch (index) {
		case 0:
			if(MyData.gameData.getGold()>=cost){
				MyData.gameData.addGold(-400);
				GRecord.writeRecord(0, MyData.gameData);
				MyMenuBar.gold.setNum(MyData.gameData.getGold());
				// The wish purchase adds no item; buyOpenWish replaces the current wish.
				buyOpenWish(false);
				MyUItools.addActive(5);
				if(MyLabelText.isStatistical)
				TDGAItem.onPurchase("神圣祝福", 1, 400);
			}else {
				// With too little gold, control passes to the gift flow for the czlb pack and
				// nothing is deducted.
				MyGift.lackOf("金币",MyGift.gift.czlb);
			}
			break;
		case 1:
			if(MyData.gameData.getGold()>=cost){
				MyData.gameData.setItem_relay(MyData.gameData.getItem_relay()+1);
				MyData.gameData.addGold(-3000);
				GRecord.writeRecord(0, MyData.gameData);
				MyMenuBar.gold.setNum(MyData.gameData.getGold());
				// The count sprite index is index-1. Showing both the sprite and its backing
				// covers rows whose count was 0 when the panel was built.
				buyHowMuch[0].setNum(MyData.gameData.getItem_relay());
				buyHowMuchBlack[0].setVisible(true);
				buyHowMuch[0].setVisible(true);
				MyUItools.addActive(5);
				MyHit.hint("获得生命接力X1", new Color(1,1,1,1), 75);
				if(MyLabelText.isStatistical)
				TDGAItem.onPurchase("生命接力", 1, 3000);
			}else {
				MyGift.lackOf("金币",MyGift.gift.czlb);
			}
			break;
		case 2:
			if(MyData.gameData.getGold()>=cost){
				MyData.gameData.setItem_openfly(MyData.gameData.getItem_openfly()+1);
				MyData.gameData.addGold(-200);
				GRecord.writeRecord(0, MyData.gameData);
				MyMenuBar.gold.setNum(MyData.gameData.getGold());
				buyHowMuch[1].setNum(MyData.gameData.getItem_openfly());
				buyHowMuchBlack[1].setVisible(true);
				buyHowMuch[1].setVisible(true);
				MyUItools.addActive(5);
				MyHit.hint("获得开局冲刺X1", new Color(1,1,1,1), 75);
				if(MyLabelText.isStatistical)
				TDGAItem.onPurchase("开局冲刺", 1, 200);
			}else {
				MyGift.lackOf("金币",MyGift.gift.czlb);
			}
			break;
		case 3:
			if(MyData.gameData.getGold()>=cost){
				MyData.gameData.setItem_shield(MyData.gameData.getItem_shield()+1);
				MyData.gameData.addGold(-800);
				GRecord.writeRecord(0, MyData.gameData);
				MyMenuBar.gold.setNum(MyData.gameData.getGold());
				buyHowMuch[2].setNum(MyData.gameData.getItem_shield());
				buyHowMuchBlack[2].setVisible(true);
				buyHowMuch[2].setVisible(true);
				MyUItools.addActive(5);
				MyHit.hint("获得护盾X1", new Color(1,1,1,1), 75);
				if(MyLabelText.isStatistical)
				TDGAItem.onPurchase("护盾", 1, 800);
			}else {
				MyGift.lackOf("金币",MyGift.gift.czlb);
			}
			break;
		case 4:
			if(MyData.gameData.getGold()>=cost){
				MyData.gameData.setItem_deathFly(MyData.gameData.getItem_deathFly()+1);
				MyData.gameData.addGold(-500);
				GRecord.writeRecord(0, MyData.gameData);
				MyMenuBar.gold.setNum(MyData.gameData.getGold());
				buyHowMuch[3].setNum(MyData.gameData.getItem_deathFly());
				buyHowMuchBlack[3].setVisible(true);
				buyHowMuch[3].setVisible(true);
				MyUItools.addActive(5);
				MyHit.hint("获得终极冲刺X1", new Color(1,1,1,1), 75);
				if(MyLabelText.isStatistical)
					TDGAItem.onPurchase("终极冲刺", 1, 500);
			}else {
				MyGift.lackOf("金币",MyGift.gift.czlb);
			}
			break;
		}	
		// The record is saved again after the switch, so it is written even when the gold check
		// fails or the index matches no case.
		GRecord.writeRecord(0, MyData.gameData);
	}
/**
 * 重新抽取幸运顶
 */
	private void buyOpenWish(boolean isFirst){
		
		// The previous wish group is detached and emptied, taking its actors and the old fire with
		// it; the removeActor calls below then act on the new, empty group.
		if(itemBuy!=null){
			itemBuy.remove();
			itemBuy.clear();
		}
		itemBuy=new Group();
		addActor(itemBuy);
		itemBuy.removeActor(fire);
		fire=new MyImage(258, 646f, 440f,0);
		itemBuy.addActor(fire);
		// Only GourdLegend and endLess draw a wish; in any other mode itemBuy holds only the fire
		// image.
		int[] luckId;
		switch (MyGamePlayData.modeType) {
		case GourdLegend:
			itemBuy.removeActor(wishStringRank);
			itemBuy.removeActor(wishImageRank);
			
			 // Weighted draw table: a slot index is drawn and its id becomes the wish, so an id
			 // listed more often fills more slots. There are 38 slots; ids 13, 11 and 3 hold four
			 // each, and ids 15, 5 and 16 hold one each.
			 luckId=new int[]{
					//0 
							 15,
							 14,
							 14,
					//3 
							 13,
							 13,
							 13,
							 13,
					//7 
							 12,
							 12,
					//9 
							 11,
							 11,
							 11,
							 11,
					//13 
							 10,
							 10,
					//15 
							 9,
							 9,
					//17
							 8,
							 8,
					//19
							 7,
							 7,
							 //21
							 4,
							 4,
					//23
							 5,
					//24
							 3,
							 3,
							 3,
							 3,
					//28
							 2,
							 2,
							 2,
					//31
							 1,
							 1,
							 1,
						//34
						//空出来的
							 0,
							 0,
							 0,
                       //37
							 16,
					};
			// Draws again until the new slot holds a different id from the last slot, so the same
			// wish never comes up twice in a row. If the last slot held 13, all four 13 slots are
			// rejected.
			int tempWishId=luckId[wishRankId];
			do{
				wishRankId=GTools.getRandom(0, luckId.length-1);
			}while (tempWishId==luckId[wishRankId]);
			
			// isFirst forces wish id 5 whatever was drawn, though wishRankId still moves to the
			// drawn slot; buyItem passes false.
			if(isFirst){
				wishRank=MyOpenWish.openWish.get((byte)5);
			}else {
				wishRank=MyOpenWish.openWish.get((byte)luckId[wishRankId]);
			}	
			// The chosen id is stored in MyGamePlayData, and init reads it back to show the wish
			// the next time the panel opens.
			MyGamePlayData.gourdLegendWishId=wishRank.getId();
			//显示祈愿信息
			wishStringRank=new Label(wishRank.getName(), new LabelStyle(MyAssets.font,new Color(Color.WHITE)));
			wishStringRank.setFontScale(0.8f);
			wishImageRank=new MyImage(MyAssetsTools.getRegion(wishRank.getImgName()), 635, 420, 4);
			wishStringRank.setPosition(690, 445);
			wishImageRank.setPosition(816, 450);
			itemBuy.addActor(wishImageRank);
			itemBuy.addActor(wishStringRank);
			//粒子特效
			MyParticleTools.getUIp(56).create(690f, 445f, stageEffectGroup);
			break;
		case endLess:
			itemBuy.removeActor(wishStringChall);
			itemBuy.removeActor(wishImageChall);
			
			// Endless table of 63 slots: id 20 holds six, ids 21, 18, 13, 11, 3 and 0 hold four
			// each, and ids 25, 24 and 16 hold one each.
			luckId=new int[]{
					//0
							25,
             //1
                            23,
                            23,
					//3
                            24,
     		    //4 
                            22,
                            22,
					//6
                            21,
                            21,
                            21,
                            21,
					//10
                            20,
                            20,
                            20,
                            20,
                            20,
                            20,
			      //16
                            5,
                            6,
                            7,
                            8,
                             
                         //20    
                            18,
                            18,
                            18,
                            18,
                         //24
					        15,
                           14,
                           14,
                          //27   
                           13,
                           13,
                           13,
                           13,
                           //31
                           12,
                           12,
                           
                           //33
                           11,
                           11,
                           11,
                           11,
                           //37
                           10,
                           10,
                           //39
                           9,
                           9,
                            //41
                           8,
                           //42
                           7,
                           6,
                           
                           //44
                         4,
                          5,
                           
                           //46
                           3,
                           3,
                           3,
                           3,                    
                           
                          //50
                           2,
                           2,
                           2,
                          //53
                           1,
                           1,
                           1,
                       //56
                           0,
                           0,
                           0,
                           0,
                       //60
                           16,
                       //61
                           26,
                           26,
					};
			// Uses the same no-repeat draw as the GourdLegend branch, but this mode has no isFirst
			// override.
			int tempWishId1=luckId[wishChallId];
			do{
				wishChallId=GTools.getRandom(0, luckId.length-1);
			}while (tempWishId1==luckId[wishChallId]);
			wishChall=MyOpenWish.openWish.get((byte)luckId[wishChallId]);
			MyGamePlayData.endLessWishId=wishChall.getId();
			//显示祈愿信息
			wishStringChall=new Label(wishChall.getName(), new LabelStyle(MyAssets.font,new Color(Color.WHITE)));
			wishStringChall.setFontScale(0.8f);
			wishImageChall=new MyImage(MyAssetsTools.getRegion(wishChall.getImgName()), 635, 420, 4);
			wishStringChall.setPosition(690, 445);
			wishImageChall.setPosition(816, 450);
			itemBuy.addActor(wishImageChall);
			itemBuy.addActor(wishStringChall);
			//粒子特效
			MyParticleTools.getUIp(56).create(690f, 445f, stageEffectGroup);
			break;
		}
	
	}
	
	/**
	 * 检查物品是否被购买使用
	 */
	public void checkItemIsUsed(){
		// Only the GourdLegend wish is checked. A new itemBuy is created and added without
		// detaching the group it replaces; when init calls this through initMyItemBuy, init then
		// removes this new group.
		if(MyGamePlayData.gourdLegendWishId!=-1){
			itemBuy=new Group();
			fire=new MyImage(254, 686f, 440f,0);
			wishRank=MyOpenWish.openWish.get(MyGamePlayData.gourdLegendWishId);
			wishStringRank=new Label(wishRank.getName(), new LabelStyle(MyAssets.font,new Color(Color.GREEN)));
			wishImageRank=new MyImage(MyAssetsTools.getRegion(wishRank.getImgName()), 675, 420, 0);
			// Pins the wish image's top edge to the screen top (y = sceenHeight minus the image
			// height) and starts the name label at the image's right edge.
			wishImageRank.setY(GMain.sceenHeight-wishImageRank.getHeight());
			wishStringRank.setPosition(wishImageRank.getX()+wishImageRank.getWidth(), 445);
			itemBuy.addActor(fire);
			itemBuy.addActor(wishImageRank);
			itemBuy.addActor(wishStringRank);
			addActor(itemBuy);
		}
	}
}
