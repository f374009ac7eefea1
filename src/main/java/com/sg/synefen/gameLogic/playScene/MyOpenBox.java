/*
 * Runs the reward screen after a cleared level, where the player taps one of seven boxes to draw a
 * prize and VIP players can also claim a bonus box. init draws the backdrop and calls initBOX,
 * which builds the box grid and draws the VIP prize up front. A box tap decides between an item
 * and a character fragment, shakes the box, then swaps the grid for the revealed prizes in
 * initBoxOpen. Prize fields, the pressed index, the fragment result and the VIP-claimed flag are
 * shared state, written during the tap and read and partly reset when the grid is revealed.
 * getLotteryNum adds a prize to the saved game data and writes the record at once.
 */
package com.sg.synefen.gameLogic.playScene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Array;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.exSprite.GNumSprite;
import com.sg.synefen.core.util.GGroupEx;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GMessage;
import com.sg.synefen.core.util.GRecord;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.core.util.GTools;
import com.sg.synefen.gameLogic.GEffectGroup;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.MyInputListener;
import com.sg.synefen.gameLogic.assets.MyAssets;
import com.sg.synefen.gameLogic.assets.MyAssetsTools;
import com.sg.synefen.gameLogic.assets.MyParticleTools;
import com.sg.synefen.gameLogic.assets.PAK_ASSETS;
import com.sg.synefen.gameLogic.data.MyConstant;
import com.sg.synefen.gameLogic.data.MyData;
import com.sg.synefen.gameLogic.data.MyGamePlayData;
import com.sg.synefen.gameLogic.data.MyLabelText;
import com.sg.synefen.gameLogic.scene.group.MyGift;
import com.sg.synefen.gameLogic.scene.group.MyHit;
import com.sg.synefen.gameLogic.scene.group.MyInterfaceControl;
import com.sg.synefen.gameLogic.scene.group.MyUItools;
import com.sg.synefen.gameLogic.scene2.MyCharacterChoice;
import com.sg.synefen.gameLogic.scene2.MyGourdLegendMap;
import com.sg.synefen.gameLogic.scene2.MyRankList;
import com.tendcloud.tenddata.TDGAItem;

import java.util.ArrayList;
import java.util.Iterator;

public class MyOpenBox extends GScreen {

	/**
	 * Prize drawn for the tapped box; stays null when the drop roll picks a fragment, and
	 * initBoxOpen treats null as a fragment.
	 */
	private MyData.Lottery randomLottery = null;
	private MyData.Lottery firstLottery = null;
	private MyData.Lottery secondLottery = null;
	private MyData.Lottery thirdLottery = null;
	private MyData.Lottery fourLottery = null;
	private MyData.Lottery fiveLottery = null;
	private MyData.Lottery sixLottery = null;
	/**
	 * VIP prize, drawn in initBOX before any tap so it can be shown and granted from the VIP box
	 * or on reveal.
	 */
	private MyData.Lottery vipLottery = null;

	/**
	 * Set when the VIP box itself was opened, so initBoxOpen neither grants the VIP prize twice
	 * nor repeats it in the final hint.
	 */
	private boolean isGetVipLettery = false;
	
	//按钮层
	private GGroupEx boxEx;
	//选中后翻开盒子的层
	private GGroupEx boxOpenEx;

	private GEffectGroup gEffectGroup;
	
	/**
	 * Index 0 to 6 of the tapped box; initBoxOpen swaps the drawn prize into this slot.
	 */
	private int pressButtonIndex;
	
	/**
	 * Fragment type and count chosen in initBoxOpen, read by the hint text, then reset to 0.
	 */
	private int dropForgID = 0;
	private int dropNum = 0;
	
	/** 立即领取 */
	public static  MyImgButton allGetButton;
	
	//抽奖奖池中要随机移除掉的
	private ArrayList<int[]> lotteryRandomRemove = new ArrayList<int[]>();
	@Override
	public void init() {
		
		// 背景
		MyImage bottom = new MyImage(PAK_ASSETS.imageNameStr[748], 0, 0, 0);
		MyImage base = new MyImage(372, 848 * 0.5f, 480 * 0.5f, 4);
		MyImage title = new MyImage(371, 848 * 0.5f, 80 * 0.5f, 4);//领取宝箱
		GStage.addToLayer(GLayer.bottom, bottom);
		GStage.addToLayer(GLayer.bottom, base);
		GStage.addToLayer(GLayer.bottom, title);
		
		gEffectGroup = new GEffectGroup();		
		// Same offset as the box layers so particles line up with the boxes.
		gEffectGroup.setPosition(0, -40);
		GStage.addToLayer(GLayer.top, gEffectGroup);
		
		//初始化盒子领取界面
		initBOX();
	}
	
	private void initBOX() {
		//添加盒子按钮层
		boxEx = new GGroupEx();
		boxEx.setPosition(0, -40);
		GStage.addToLayer(GLayer.map, boxEx);
		for (int i = 0; i < 7; i++) {
			// Four columns 135 apart and rows 130 apart; for i = 5 this gives x = 288, y = 244, so
			// box 5 sits second in the lower row, which holds boxes 4 to 6.
			float width = (i % 4) * 135 + 153;
			float height = (i / 4) * 130 + 114;
			MyImgButton boxButton = new MyImgButton(376, width, height,"box"+i, 0);
			boxEx.addActor(boxButton);
		}
		
		//vip抽奖盒子
		MyImgButton boxButton = new MyImgButton(377, 554, 242,"box7", 0);
		MyImage dianji = new MyImage(378, 848 * 0.5f, 792 * 0.5f, 4);
		
		boxEx.addActor(boxButton);

		// Roll used to pick the VIP prize from lotteryData by its percent range, then that range
		// is stored so a later draw avoids it.
		int vipDropRandom = GTools.getRandom(1001, 1004);
		if( vipDropRandom > -1 ){
			vipLottery = getRandomLottery(vipDropRandom);
			//把这个删除掉
			addLotteryRandomRemove(vipLottery.getId());
		}
		
		boxEx.addActor(dianji);
		boxEx.addListener(new InputListener(){

			@Override
			public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
				GSound.playSound(83);
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// Only the first pointer opens a box, so a second finger cannot pick too.
				if(event.getPointer() != 0){
					return;
				}
				
				Actor actor = event.getTarget();
				// The VIP box claims its prize separately and does not match the loop over boxes 0
				// to 6 below.
				if(("box"+7).equals(actor.getName())){
					//获取vip抽奖道具
					getVipLottery(boxEx,(MyImgButton)actor,boxButton);
				}
				
				for(int i=0;i<7;i++){
					if(("box"+i).equals(actor.getName())){
						
						//清空已抽中的范围
						lotteryRandomRemove.clear();
						
						//记录点击的按钮
						pressButtonIndex = i;
						// Disables the whole grid so no second box can be picked while the shake
						// runs.
						boxEx.setTouchable(Touchable.disabled);
						//掉落判定
						if(GTools.getRandom(1, 100) > MyRank.generalModeTask.getDrop()){
							//得到随机数
							int randomNum = judgeLotteryRandomRemove();
							if( randomNum > -1 ){
								randomLottery = getRandomLottery(randomNum);
								//把这个删除掉
								addLotteryRandomRemove(randomLottery.getId());
							}
							if (randomLottery.getType()==6&&randomLottery.getNum()==25) {
								// Drawing exactly 25 diamonds records medal progress.
								MyData.medalData.saveMedalData(10, 0);// 抽中25颗钻石
							}
							getLotteryNum(randomLottery);
						}
						//初始化道具
						initLottery();
						// Burst placed at the box center, 67 and 58 past the box corner used in
						// the grid.
						MyParticleTools.getUIp(2).create(
								(i % 4) * 135 + 220, 
								(i / 4) * 130 + 172, gEffectGroup);
						Action gsAction = GSimpleAction
								.simpleAction(new GSimpleAction.GActInterface() {
									@Override
									public boolean run(float delta, Actor actor) {
										//删除掉盒子所有的内容
										boxEx.remove();
										boxEx.clear();
										//打开盒子并显示
										initBoxOpen();
										return false;
									}
								});
						actor.setOrigin(actor.getWidth() / 2,
								actor.getHeight() / 2);														
						// Wobble of four 0.03 s turns repeated twice, about 0.24 s, then a short
						// delay before the grid is replaced.
						Action rotateByAction = Actions.repeat(
								2,
								Actions.sequence(Actions.rotateBy(15, 0.03f),
										Actions.rotateBy(-15, 0.03f),
										Actions.rotateBy(-15, 0.03f),
										Actions.rotateBy(15, 0.03f)));
						actor.addAction(Actions.sequence(rotateByAction,
								Actions.delay(0.03f), gsAction));
					
					}
				}
				super.touchUp(event, x, y, pointer, button);
			}
		});
	}
	
	/**
	 * Builds the six fixed prizes shown in the unpicked slots; the first two constructor values
	 * are read here only as type 1 to 6 by getLotteryNum and getLotteryName, with the count third.
	 */
	private void initLottery(){
        //所有掉落物品
		int golds = 5000;
		int flys = 10;
		int num = 5;
		int num3 = 50;
		int num4 = 100;
		firstLottery = new MyData.Lottery(2, 1, golds, 0,0,0,"金币", "public3.png",false);
		secondLottery = new MyData.Lottery(3, 2, flys, 0,0,0,"开局冲刺", "public6.png",false);
		thirdLottery = new MyData.Lottery(4, 6, num3, 0,0,0,"钻石", "public4.png",false);
		fourLottery = new MyData.Lottery(5, 5, num, 0,0,0,"终极冲刺", "public8.png",false);
		fiveLottery = new MyData.Lottery(6, 6, num4, 0,0,0,"钻石", "public4.png",false);
		sixLottery = new MyData.Lottery(7, 3, num, 0,0,0,"护盾", "public9.png",false);
	}
	
	//领取vip抽奖盒子
	private void getVipLottery(final Group group, final MyImgButton button,final MyImgButton vipImage){
		// VIP players get the prize after a shake; others are sent to the VIP gift offer instead.
		if(MyData.gameData.isVIP()){
			Action action = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
				@Override
				public boolean run(float delta, Actor actor) {
					// Marked before granting so the reveal step skips its own VIP grant.
					isGetVipLettery = true;
					MyImage giftBgImage1 = new MyImage(382, 626, 604 * 0.5f, 4);
					MyImage giftImage = new MyImage(MyAssetsTools.getRegion(vipLottery.getImage()), 626, 604 * 0.5f, 4);
					GNumSprite giftMyNumber = new GNumSprite(MyAssetsTools.getRegion(417), "x"+ vipLottery.getNum(), "x", 0, 4);
					giftMyNumber.setPosition(624, 340);
					Label everyLabel = new Label(vipLottery.getInfo(),new Label.LabelStyle(MyAssets.font, new Color(204364799)));
					everyLabel.setPosition(622 - everyLabel.getWidth() / 2,	262 - everyLabel.getHeight() / 2);
					group.addActor(giftBgImage1);
					group.addActor(giftImage);
					group.addActor(giftMyNumber);
					group.addActor(everyLabel);
					// Grants the VIP prize at once and saves the game record.
					getLotteryNum(vipLottery);
					MyHit.hint("获得:"+getLotteryName(vipLottery)+"x"
						+vipLottery.getNum()+"!",new Color(1,1,1,1),25f);
					button.remove();
					vipImage.remove();
					return false;
				}
			});
		
			button.setTouchable(Touchable.disabled);
			button.setOrigin(button.getWidth() / 2,button.getHeight() / 2);
			Action rotateByAction = Actions.repeat(2,Actions.sequence(Actions.rotateBy(15, 0.03f),
					Actions.rotateBy(-15, 0.03f), Actions.rotateBy(-15, 0.03f),
					Actions.rotateBy(15, 0.03f)));
			button.addAction(Actions.sequence(rotateByAction,
					Actions.delay(0.03f), action));
		}else{
			MyGift.initAllGift(MyGift.gift.viptq, true);
		}
		
		
	}
	
	private void initBoxOpen(){
		// The tap handler already detached boxEx; this also clears it from the map layer before
		// the reveal layer is added.
		GStage.removeActor(GLayer.map, boxEx);
		boxOpenEx = new GGroupEx();
		boxOpenEx.setPosition(0, -40);
		GStage.addToLayer(GLayer.map, boxOpenEx);
		Array<MyData.Lottery> arrayList = new Array<MyData.Lottery>();
		arrayList.add(randomLottery);//下标是0
		arrayList.add(firstLottery);//下标是1
		arrayList.add(secondLottery);//下标是2
		arrayList.add(thirdLottery);
		arrayList.add(fourLottery);
		arrayList.add(fiveLottery);
		arrayList.add(sixLottery);
		arrayList.add(vipLottery);
		// Moves the drawn prize into the tapped slot and that slot's fixed prize to slot 0, e.g.
		// tapping box 3 shows randomLottery in slot 3 and thirdLottery in slot 0; the VIP entry at
		// 7 is never swapped because the index is 0 to 6.
		arrayList.swap(0, pressButtonIndex);
		
		Group buyButtonGroup = new Group();
		for (int i = 0; i < 8; i++) {
			if(i != 7){//除去VIP抽奖盒子
				//设置背景
				if(pressButtonIndex == i){
					float width = (i % 4) * 135 + 153;
					float height = (i / 4) * 130 + 114;
					MyImage giftBgImage = new MyImage(381,width,height, 0);
					boxOpenEx.addActor(giftBgImage);
				}else if(i != 7){
					float width = (i % 4) * 135 + 153;
					float height = (i / 4) * 130 + 114;
					MyImage giftBgImage = new MyImage(380,width,height, 0);
					boxOpenEx.addActor(giftBgImage);
				}
				
				// Only randomLottery can be null here, so only the tapped slot shows a fragment.
				if(arrayList.get(i) == null){//如果抽中了碎片
					int forgTypeRandom = GTools.getRandom(0, 100);
					// The probability array holds rising thresholds on a 0 to 100 roll; the first
					// threshold at or above the roll picks the type, e.g. thresholds 50, 80, 100
					// and a roll of 63 select index 1. With no match the previous values, 0 after
					// a reset, remain.
					for(int j=0;j<MyRank.generalModeTask.getDropTypeProbability().length;j++){
						if(forgTypeRandom <= MyRank.generalModeTask.getDropTypeProbability()[j]){
							dropForgID = MyRank.generalModeTask.getDropType()[j];
							dropNum = MyRank.generalModeTask.getDropNum()[j];
							break;
						}
					}
					//碎片叠加
					MyData.gameData.getRoleFrag()[dropForgID] += dropNum;
					TextureAtlas.AtlasRegion giftImgRegion = MyAssetsTools.getRegion(MyUItools.getForgImgName(dropForgID));
					MyImage giftImage = new MyImage(giftImgRegion, (i % 4) * 135 + 220,(i / 4) * 130 + 172, 4);
					giftImage.setOrigin(giftImage.getWidth() / 2, giftImage.getHeight() / 2);
					boxOpenEx.addActor(giftImage);
					
					String giftName = MyUItools.getForgName(dropForgID);
					Label everyLabel = new Label(giftName,
							new Label.LabelStyle(MyAssets.font, new Color(0x55230bff)));
					everyLabel.setFontScale(0.9f);
					everyLabel.setPosition((i % 4) * 135 + 220 - everyLabel.getWidth() / 2,
							(i / 4) * 130 + 122);
					//数目
					GNumSprite giftMyNumber = new GNumSprite(MyAssetsTools.getRegion(417), "x" + dropNum,
							"x", 0, 4);
					giftMyNumber.setPosition((i % 4) * 135 + 220,(i / 4) * 130 + 208);
					boxOpenEx.addActor(giftMyNumber);
					boxOpenEx.addActor(everyLabel);
						
					
				}else{
					TextureAtlas.AtlasRegion giftImgRegion = MyAssetsTools.getRegion(arrayList.get(i).getImage());
					MyImage giftImage = new MyImage(giftImgRegion, (i % 4) * 135 + 220,
							(i / 4) * 130 + 170, 4);
					giftImage.setOrigin(giftImage.getWidth() / 2, giftImage.getHeight() / 2);
					boxOpenEx.addActor(giftImage);
					//数目
					GNumSprite giftMyNumber = new GNumSprite(MyAssetsTools.getRegion(417), "x"+ arrayList.get(i).getNum(), "x", 0, 4);
					giftMyNumber.setPosition((i % 4) * 135 + 220,(i / 4) * 130 + 208);
					boxOpenEx.addActor(giftMyNumber);
					
					Label everyLabel ;
					// The tapped prize's caption uses a different color from the other slots.
					if(pressButtonIndex == i){
						everyLabel = new Label(arrayList.get(i).getInfo(),
								new Label.LabelStyle(MyAssets.font, new Color(0x55230bff)));
					}else{
						everyLabel = new Label(arrayList.get(i).getInfo(),
								new Label.LabelStyle(MyAssets.font, new Color(204364799)));
					}
					
					everyLabel.setFontScale(0.9f);
					everyLabel.setPosition((i % 4) * 135 + 220 - everyLabel.getWidth() / 2,
							(i / 4) * 130 + 122);
					boxOpenEx.addActor(everyLabel);
				}
			}else{
				if(MyData.gameData.isVIP()){ 
					MyImage giftBgImage1 = new MyImage(382, 626, 604 * 0.5f, 4);
					
					TextureAtlas.AtlasRegion giftImgRegion = MyAssetsTools.getRegion(vipLottery.getImage());
					MyImage giftImage = new MyImage(giftImgRegion, 626, 604 * 0.5f, 4);
					GNumSprite giftMyNumber = new GNumSprite(MyAssetsTools.getRegion(417), "x"+ vipLottery.getNum(), "x", 0, 4);
					giftMyNumber.setPosition(622, 340);
					Label everyLabel = new Label(vipLottery.getInfo(),new Label.LabelStyle(MyAssets.font, new Color(204364799)));
					everyLabel.setPosition(624 - everyLabel.getWidth() / 2,	262 - everyLabel.getHeight() / 2);
					boxOpenEx.addActor(giftBgImage1);
					boxOpenEx.addActor(giftImage);
					boxOpenEx.addActor(giftMyNumber);
					boxOpenEx.addActor(everyLabel);
					// Grants the VIP prize on reveal unless it was already claimed through the VIP
					// box.
					if(!isGetVipLettery){
						getLotteryNum(vipLottery);
					}
				}else{//非VIP所随机显示的抽盒子获得的奖励
					// Non-VIP players see one of these three images, picked at random, in place of
					// the VIP prize.
					String[] lotteryBgName = {"lucKDraw14.png",
											  "lucKDraw15.png",
											  "lucKDraw16.png",};
					TextureAtlas.AtlasRegion giftImgRegion = MyAssetsTools.getRegion(lotteryBgName[GTools.getRandom(0, lotteryBgName.length-1)]);
					MyImage gift = new MyImage(giftImgRegion, 626, 604 * 0.5f, 4);
					boxOpenEx.addActor(gift);
					
				}
				// Slot 7 is the last, so the loop ends after it.
				break;
			}
			
		}
		
		//提示
		String text;
		int hintNum;
		// Null means a fragment was drawn, so the hint uses the fragment name and count; this must
		// run before dropNum is reset below.
		if(randomLottery == null){
			text = getLotteryForgName();
			hintNum = dropNum;
		}else{
			text = getLotteryName(randomLottery);
			hintNum = randomLottery.getNum();
		}
		
		// When the VIP box was opened earlier its own hint already showed the VIP prize, so only
		// the drawn prize is listed; an unclaimed VIP prize is joined into one hint.
		if(isGetVipLettery){//领取vip抽奖礼包
			MyHit.hint("获得:"+text+"x"
					+hintNum+"!",new Color(1,1,1,1),25f);
		}else if(MyData.gameData.isVIP()){
			MyHit.hint("获得:"+text+"x"
					+hintNum+"、"+getLotteryName(vipLottery)+"x"
					+vipLottery.getNum()+"!",new Color(Color.WHITE),25f);
		}else{
			MyHit.hint("获得:"+text+"x"
					+hintNum+"!",new Color(Color.WHITE),25f);
		}
		
		
		// Resets the per-draw state so the next open of this screen starts clean.
		isGetVipLettery = false;
		dropNum = 0;
		dropForgID = 0;
		
		//返回按钮及全部领取
		MyImgButton sureButton = null;
		MyImage parice = new MyImage(384, 424, 372, 4);
		// The layout of the confirm and claim-all buttons depends on MyGamePlayData.isCaseA; cases
		// 1, 2 and 3 also add an enlarged claim-all button and a price image.
		switch (MyGamePlayData.isCaseA) {
		case 0:
			sureButton = new MyImgButton(44, 690,70, "sure", 0);
			allGetButton = new MyImgButton(379, 424, 420,"allGet", 4);
			break;
		case 1:
		case 3:
			sureButton = new MyImgButton(302, 700,70, "sure", 0);
			allGetButton = new MyImgButton(383, 424, 430,"allGet", 4);
			allGetButton.standOut(1.15f);
			
			boxOpenEx.addActor(parice);
			break;
		case 2:
			sureButton = new MyImgButton(44, 690,70, "sure", 0);
			allGetButton = new MyImgButton(385, 424, 420,"allGet", 4);
			allGetButton.standOut(1.15f);
			
			boxOpenEx.addActor(parice);
			break;
		default:
			allGetButton = new MyImgButton(379, 424, 440,"allGet", 4);
			break;
		}
		
		// Both buttons fade in over half a second.
		sureButton.addAction(Actions.sequence(Actions.alpha(0), Actions.alpha(1, .5f)));
		allGetButton.addAction(Actions.sequence(Actions.alpha(0), Actions.alpha(1, .5f)));
		
		sureButton.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
				GSound.playSound(83);
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
					//分数超过记录时刷新排行榜
					if(MyData.gameData.getRankScore()[MyGamePlayData.generalModeRankID-1]<MySettlementData.getScore()){
						//刷新排行榜
						MyGamePlayData.isChangRanking = true;
						setScreen(new MyRankList(){
							@Override
							public void backToMenu() {
								if(MyGamePlayData.iWantToStrong){
									MyInterfaceControl.lastFaceToRoleOrPet = MyConstant.MyInterface.GeneralModeMap;
									setScreen(new MyCharacterChoice(true));
								}else if(MyGamePlayData.isReBegin){
									setScreen(new MyRank());
								}else{
									setScreen(new MyGourdLegendMap());
								}
								
							}
						});
						return;
					}

					// Goes to character upgrade, to a new MyRank, or to the map, checked in that
					// order.
					if(MyGamePlayData.iWantToStrong){//进入升级战斗界面
						MyInterfaceControl.lastFaceToRoleOrPet = MyConstant.MyInterface.GeneralModeMap;
						setScreen(new MyCharacterChoice(true));
					}else if(MyGamePlayData.isReBegin){
						setScreen(new MyRank());
					}else{
						setScreen(new MyGourdLegendMap());
					}
				
			}
		});
		
		
		allGetButton.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				GSound.playSound(83);
				// Claim-all is handled elsewhere through message 12; buyGGLBsuccess is then called
				// to hide this button.
				GMessage.send(12);//领取全部奖励
			}
		});
		
		
		boxOpenEx.addActor(buyButtonGroup);
		boxOpenEx.addActor(sureButton);
		boxOpenEx.addActor(allGetButton);
		// *首次打开此界面
		if (MyData.teach.isXslb() && !MyData.teach.isPlayFisrtRank()) {
			MyData.teach.setPlayFisrtRank(true);
			GRecord.writeRecord(2, MyData.teach);
		}
	}
	
	/**领取全部并购买此按钮,不显示出来*/
	public static void buyGGLBsuccess(){
		// Throws if called before initBoxOpen has created the button.
		allGetButton.setVisible(false);
		if(MyLabelText.isStatistical){
			//通关抽奖全部领取
			String itemName = "通关抽奖全部领取";
			int itemCount = 1;//购买数量
			double itemPrice =50;
			// Reports the claim-all purchase through the TDGAItem analytics call when statistics
			// are on.
			TDGAItem.onPurchase(itemName, itemCount, itemPrice);
		}
	}

	@Override
	public void run() {

	}
	
	@Override
	public void dispose() {
		// Leaving this screen runs the game-over record step.
		MyGameOver.gameOverRecord();
	}
	
	private String getLotteryName(MyData.Lottery lt){
		String nameString = "";
		// Maps the prize type to its display name; any type outside 1 to 6 gives an empty string.
		switch (lt.getType()) {
		case 1:
			nameString = "金币";
			break;
		case 2:
			nameString = "开局冲刺";
			break;
		case 3:
			nameString = "护盾";
			break;
		case 4:
			nameString = "生命接力";
			break;
		case 5:
			nameString = "终极冲刺";
			break;
		case 6:
			nameString = "钻石";
			break;
		}
		
		return nameString;
	}
	
	private void getLotteryNum(MyData.Lottery lt){
		// Adds the prize count to the stored counter for its type, then writes the whole game data
		// as record 0; an unknown type still triggers the write.
		switch (lt.getType()) {
		case 1:
			MyData.gameData.addGold(lt.getNum());
			break;
		case 2:
			MyData.gameData.setItem_openfly(lt.getNum()+MyData.gameData.getItem_openfly());
			break;
		case 3:
			MyData.gameData.setItem_shield(lt.getNum()+MyData.gameData.getItem_shield());
			break;
		case 4:
			MyData.gameData.setItem_relay(lt.getNum()+MyData.gameData.getItem_relay());
			break;
		case 5:
			MyData.gameData.setItem_deathFly(lt.getNum()+MyData.gameData.getItem_deathFly());
			break;
		case 6:
			MyData.gameData.setDiamond(lt.getNum()+MyData.gameData.getDiamond());
			break;
		}
		GRecord.writeRecord(0, MyData.gameData);
	}
	
	private String getLotteryForgName(){
		String forgName = null;
		// Returns null for any fragment id outside 0 to 4.
		switch (dropForgID) {
		case 0:
			forgName = "大娃碎片";
			break;
		case 1:
			forgName = "蝎子大王碎片";
			break;
		case 2:
			forgName = "金蛇大王碎片";
			break;
		case 3:
			forgName = "葫芦金刚碎片";
			break;
		case 4:
			forgName = "小蝴蝶碎片";
			break;

		}
		return forgName;
	}
	
	//List集合中存储的是已经抽中的道具的掉落率范围
	private void addLotteryRandomRemove(int lotteryID){
		//从物品数据中获取到对象
		MyData.Lottery lottery = MyData.lotteryData.get(lotteryID);
		// Stores the prize's own inclusive percent range, looked up by id, not the roll that found
		// it.
		lotteryRandomRemove.add(new int[]{lottery.getPercentMin(),lottery.getPercentMax()});
	}
			
	//重复随机，直到得到不在lotteryRandomRemove已有范围内的数字并返回
	private int judgeLotteryRandomRemove(){
		int boxLotteryRandomNum;
		boolean  isNotInsetion = false;
		while(!isNotInsetion){
			// Redraws until the roll falls outside every stored range, e.g. with [0, 199] stored a
			// roll of 150 is rejected and 300 is returned.
			boxLotteryRandomNum = GTools.getRandom(0, 1000);
			isNotInsetion = true;
			Iterator<int[]> it = lotteryRandomRemove.iterator();  
			while (it.hasNext()) {  
			    int[] i = it.next();  
			    if( boxLotteryRandomNum >= i[0] && boxLotteryRandomNum <= i[1] ){
			    	isNotInsetion = false;
			    	continue;
			    }
			}
			//返回的是随机到的数字
			if(isNotInsetion){
				return boxLotteryRandomNum;
			}
		}
		
		return -1;
	}
	
	//传递随机数字得到相匹配的物品对象
	private MyData.Lottery getRandomLottery(int randomLottery){
		MyData.Lottery lottery = null;
		// lotteryData keys run from 1 to size, hence i + 1; the first prize whose inclusive range
		// holds the roll wins, and null is returned when none does.
		for(int i=0;i<MyData.lotteryData.size();i++){
			//如果掉落物品的随机数在此范围内
			if(randomLottery >= MyData.lotteryData.get(i+1).getPercentMin()
				&& randomLottery <= MyData.lotteryData.get(i+1).getPercentMax()){
				lottery = MyData.lotteryData.get(i+1);
				break;
			}
		}
		
		return lottery;
	}
	
}
