/*
 * Runs the pet screen. It slides a panel in from below and lists the owned pets in a clipped strip
 * that scrolls sideways. It offers two draws: one for 3000 gold, free during the pet tutorial, and
 * one for 50 diamonds, each from its own fixed pool. A draw sets LuckyType and shows the overlay.
 * run() counts frames until createPet takes the first unowned id from that pool, and initLuckyDraw
 * then pops up a result card. Either card button adds the pet, saves the game and rebuilds the
 * strip through refreshPet.
 */
package com.sg.synefen.gameLogic.scene2;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.sg.synefen.core.exSprite.GShapeSprite;
import com.sg.synefen.core.util.GClipGroup;
import com.sg.synefen.core.util.GGroupEx;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GRecord;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.core.util.GameAction;
import com.sg.synefen.gameLogic.GEffectGroup;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.MyInputListener;
import com.sg.synefen.gameLogic.assets.MyParticleTools;
import com.sg.synefen.gameLogic.assets.PAK_ASSETS;
import com.sg.synefen.gameLogic.data.MyConstant;
import com.sg.synefen.gameLogic.data.MyData;
import com.sg.synefen.gameLogic.data.MyGamePlayData;
import com.sg.synefen.gameLogic.data.MyLabelText;
import com.sg.synefen.gameLogic.data.MyPet;
import com.sg.synefen.gameLogic.scene.group.MyGift;
import com.sg.synefen.gameLogic.scene.group.MyInterfaceControl;
import com.sg.synefen.gameLogic.scene.group.MyMenuBar;
import com.sg.synefen.gameLogic.scene.group.MyUItools;
import com.tendcloud.tenddata.TDGAItem;

import java.util.ArrayList;

/**
 * 宠物界面
 */
public class MyPetChoice extends GScreen{
	private GGroupEx  petChoicEx;
	public GClipGroup shopCilp;
	public Group shopBase;
	private MyMenuBar menuBar;
	public Group tGroup;
	/**
	 * Owned pet ids, fetched once at construction; initPet and getPetID both read this same
	 * reference.
	 */
	final ArrayList<Integer> pethave = MyData.gameData.getPetHave();
	MyImgButton buy;
	MyImgButton buy3;
	public Group LuckyGroup;
	public Group luckyButtonGroup;
	public ArrayList<CPet> cPets;
	private MyImage Imagedan;
	/**
	 * Full-screen touchable overlay; while it is visible, run() treats a draw as in progress and
	 * blocks input beneath it.
	 */
	private GShapeSprite mengban;
	/**
	 * Values of LuckyType, which picks the pool used by createPet: oneToThree for the gold draw,
	 * threeToFour for the diamond draw.
	 */
	final int LUCKYTYPE_ONETOTHREE = 0;
	final int LUCKYTYPE_THREETOFOUR = 1;
	int LuckyType = LUCKYTYPE_ONETOTHREE;
	/**
	 * Frame counter for the egg animation, reset by run() once the overlay is hidden.
	 */
	int time = 0;
	private GEffectGroup parEffectGroup;
	
	/**
	 * Level badge images indexed by level minus one, so only levels 1 to 5 have a badge.
	 */
	public final int[] lv = new int[]{445,446,447,448,450};
	@Override
	public void init() {
		MyGamePlayData.face=MyConstant.MyInterface.MainInterface;
		MyImage bottom=new MyImage(PAK_ASSETS.imageNameStr[748],0,0,0);
		menuBar = new MyMenuBar(){
			public void exchangeMenu() {
				 // Slides the panel back down to y=410, the same offset it starts from, and leaves
				 // the screen only after the slide finishes, because the run action follows moveTo
				 // in the sequence.
				 Action moveTo = Actions.moveTo(0, 410 , 0.15f, Interpolation.pow3Out);
				 Action run = Actions.run(new Runnable() {
						public void run() {
							MyInterfaceControl.exitRoleOrPet(MyPetChoice.this);
						}
					});
				tGroup.addAction(Actions.sequence(moveTo,run));
			}
			public void goShop(int mark) {
				// Records this screen as the one the shop should return to before switching.
				MyInterfaceControl.lastFaceToshop = MyConstant.MyInterface.PetSelection;
				MyPetChoice.this.setScreen(new MyShop());
			}
             };
		menuBar.initBackAndMission();
		GStage.addToLayer(GLayer.bottom, bottom);
		GStage.addToLayer(GLayer.map, menuBar);
		initPetChoice();
		// During the main quest, if the pet tutorial is not done yet, points the tutorial hint at
		// 185,245, near the gold draw button at 135,227.
		if(MyData.teach.isMainQuest()){
			if(!MyData.teach.isPet()){
				MyData.teach.teach(185, 245);
				GSound.playSound(78);
			}
		}	
	}
	private void initPetChoice() {
		petChoicEx = new GGroupEx();
		shopCilp = new GClipGroup();
		shopBase = new Group();
		tGroup = new Group();
		LuckyGroup = new Group();
		luckyButtonGroup = new Group();
		parEffectGroup = new GEffectGroup();
		MyImage baseImage = new MyImage(438,76, 89, 0);
		baseImage.setCanDrawOutside(true);
		MyImage ImageTile = new MyImage(437, 424, 125, 5);
		ImageTile.setCanDrawOutside(true);
		MyImage Image4 = new MyImage(460,101, 115, 0);
		Image4.setCanDrawOutside(true);
		// Before the pet tutorial is done the button uses image 95 instead of 449; buyGold swaps
		// it on the first, free draw.
		buy = new MyImgButton(MyData.teach.isPet()?449:95, 135, 227, "buy1", 0);
		buy.setCanDrawOutside(true);
		buy.addListener(buyGold());
		MyImage Image5 = new MyImage(461,101, 270, 0);
		Image5.setCanDrawOutside(true);
		buy3 = new MyImgButton(459, 135, 382, "buy3", 0);
		buy3.setCanDrawOutside(true);
		buy3.addListener(new MyInputListener() {

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
	            
			}
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound(83);
				// The check comes before any change, so with fewer than 50 diamonds nothing is
				// deducted and no draw starts.
				if(MyData.gameData.getDiamond()<50){
					MyGift.lackOf("钻石", MyGift.gift.czlb);
				}else{
					LuckyType = LUCKYTYPE_THREETOFOUR;
					mengban.setVisible(true);
					GameAction.clean();
					// Queues a shake of 3 px to each side of the egg's current position, 0.05 s
					// per move; the egg itself is shown by run().
					GameAction.moveTo(Imagedan.getX() - 3, Imagedan.getY(), 0.05f);
					GameAction.moveTo(Imagedan.getX() + 3, Imagedan.getY(), 0.05f);
					GameAction.startAction(Imagedan,true,5);
					MyData.gameData.setDiamond(MyData.gameData.getDiamond() - 50);
					// Saves to record slot 0 right after deducting, before the result card
					// appears.
					GRecord.writeRecord(0, MyData.gameData);
					MyMenuBar.diamond.setNum(MyData.gameData.getDiamond());
					//统计
					if(MyLabelText.isStatistical){
					TDGAItem.onPurchase("钻石抽宠物",1, 50);
					}
				}
				return true;
			}
		});
		petChoicEx.addActor(baseImage);
		petChoicEx.addActor(ImageTile);
		petChoicEx.addActor(Image4);
		petChoicEx.addActor(buy);
		petChoicEx.addActor(Image5);
		petChoicEx.addActor(parEffectGroup);
		MyParticleTools.getUIp(59).create(184,360,parEffectGroup);//特效
		petChoicEx.addActor(buy3);
		// Replaces the clip group made at the top of this method; shopBase is added to this second
		// instance.
		shopCilp = new GClipGroup();
		shopCilp.addActor(shopBase);	
		// Visible window for the pet strip; its 493 width is the same viewport width initPet
		// passes to the move listener.
		shopCilp.setClipArea(259, 116, 493, 326);
		initPet();
		tGroup.addActor(shopCilp);
		tGroup.addActor(petChoicEx);
		mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(MyGamePlayData.mengBanColor);
		mengban.setTouchable(Touchable.enabled);
		mengban.setVisible(false);
		Imagedan = new MyImage(458, 424, 240, 4);
		Imagedan.setVisible(false);
		tGroup.addActor(mengban);
		tGroup.addActor(Imagedan);
		tGroup.addActor(luckyButtonGroup);
		GStage.addToLayer(GLayer.map, tGroup);
		// Starts 410 px below and eases up to 0 over 0.2 s.
		tGroup.setPosition(0,410);
		tGroup.addAction(Actions.moveTo(0,0 , 0.2f, Interpolation.pow3Out));
	}
	/**
	 * Returns a new listener on each call, because the tutorial branch rebuilds the button and
	 * attaches a fresh listener to it.
	 */
	private MyInputListener buyGold() {
		MyInputListener l = new MyInputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				
			}
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound(83);
				if(MyData.teach.isPet()){
					// Gold is charged only once the pet tutorial is done; with less than 3000 gold
					// the method returns before any draw starts.
					if(MyData.gameData.getGold()<3000){
						MyGift.lackOf("金币", MyGift.gift.czlb);
						return true;
					}
					MyData.gameData.addGold(-3000);
					//统计
					if(MyLabelText.isStatistical){
					TDGAItem.onPurchase("金币抽宠物",1, 3000);
					}
				}else{
					// First, free tutorial draw: swaps in the normal 449 button, moves it to the
					// top of petChoicEx and ends the tutorial prompt, with no gold charged.
					buy.remove();
					buy = new MyImgButton(449, 135, 227, "buy1", 0);
					petChoicEx.addActor(buy);
					buy.addListener(buyGold());
					MyData.teach.removeTeach();//清除教程
				}
				LuckyType = LUCKYTYPE_ONETOTHREE;
				mengban.setVisible(true);
				GameAction.clean();
				GameAction.moveTo(Imagedan.getX() - 3, Imagedan.getY(), 0.05f);
				GameAction.moveTo(Imagedan.getX() + 3, Imagedan.getY(), 0.05f);
				GameAction.startAction(Imagedan,true,5);
				GRecord.writeRecord(0, MyData.gameData);
				MyMenuBar.gold.setNum(MyData.gameData.getGold());
				return true;
			}
		};
		return l;
	}
	/**
	 * Walks pethave from last to first, so the last id in the list gets slot 0. Scroll width is
	 * 163 per pet plus 3; for example 4 pets give 655 against the 493 viewport.
	 */
	public void initPet(){
		cPets = new ArrayList<CPet>();
		for (int i = pethave.size()-1 ; i >= 0; i--) {
			cPets.add(new CPet(shopBase, pethave.get(i), pethave.size()-1-i, MyPetChoice.this));
		}
		shopBase.addListener(MyUItools.getMoveListener(shopBase, pethave.size() * 163 + 3, 493, 10, true));
	}
	/**
	 * Builds the result card for pet id. The pet image, name, level badge and stars sit in
	 * LuckyGroup, scaled 1.6 about the screen centre 424,240. The whole popup then grows from 0.1
	 * with a small overshoot.
	 */
	public void initLuckyDraw(final int id){
		final MyPet pet = MyPet.getPet(id);//得到宠物
		GShapeSprite Lmengban = new GShapeSprite();
		// Offset by -200 and scaled 10 so the dark backdrop still covers the screen inside a
		// parent that starts at 0.1 scale.
		Lmengban.createRectangle(true, -200, -200, 848, 480);
		Lmengban.setColor(MyGamePlayData.mengBanColor);
		Lmengban.setTouchable(Touchable.enabled);
		luckyButtonGroup.addActor(Lmengban);
		Lmengban.setScale(10);
		MyImage petImg = new MyImage(pet.getName()+".png", 439, 239, 4);
		petImg.setCanDrawOutside(true);
		LuckyGroup.addActor(petImg);
		int px = 0;
		// With no level badge, the name moves 17 px right, into the space the badge at 464 would
		// use.
		if(pet.getLv()==0)px = 17;
		MyImage nameImg = new MyImage(getPetName(pet), px+414, 146, 4);
		nameImg.setCanDrawOutside(true);
		LuckyGroup.addActor(nameImg);
		if(pet.getLv()>0){
			MyImage lvImg = new MyImage(lv[pet.getLv()-1], 464, 146, 4);
			lvImg.setCanDrawOutside(true);
			LuckyGroup.addActor(lvImg);
		}
		for (int j = 0; j < pet.getStar(); j++) {
			// Keeps the star row centred at x=435 for any count: 3 stars start at
			// (2-1)*22+391=413, giving 413, 435 and 457; 1 star sits at 391+44=435.
			MyImage StarImg = new MyImage(444, (int) (((2f -(pet.getStar()-1)*0.5f)*22)) +  391 + j*22, 182, 5);
			StarImg.setCanDrawOutside(true);
			LuckyGroup.addActor(StarImg);				
		}
		// Declining still keeps the pet: it is added and saved, only not selected.
		MyImgButton buyNo= new MyImgButton(91, 294, 370, "buyNo", 4);
		buyNo.setCanDrawOutside(true);
		buyNo.addListener(new MyInputListener() {

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound(83);
				LuckyGroup.clear();
				luckyButtonGroup.clear();
				MyData.gameData.addPet(id);
				GRecord.writeRecord(0, MyData.gameData);
				refreshPet();
				return true;
			}
		});
		MyImgButton buyYes= new MyImgButton(90, 574, 370, "buyYes", 4);
		buyYes.setCanDrawOutside(true);
		buyYes.addListener(new MyInputListener() {

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound(83);
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound(83);
				LuckyGroup.clear();
				luckyButtonGroup.clear();
				// Accepting also makes the drawn pet the selected one before it is added and
				// saved.
				MyData.gameData.setPetSelectId(id);
				MyData.gameData.addPet(id);
				GRecord.writeRecord(0, MyData.gameData);
				refreshPet();
				if(MyData.teach.isPet()&&!MyData.teach.isHintBillOpen()){
					MyData.teach.removeTeach();
				}
				return true;
			}
		});
		LuckyGroup.setOrigin(424, 240);
		LuckyGroup.setScale(1.6f);

		luckyButtonGroup.addActor(LuckyGroup);
		luckyButtonGroup.addActor(buyNo);
		luckyButtonGroup.addActor(buyYes);
		luckyButtonGroup.setOrigin(424, 240);
		luckyButtonGroup.setScale(0.1f);
		GameAction.clean();
		GameAction.scaleTo(1f, 1f, 0.2f);
		GameAction.scaleTo(1.1f, 1.1f, 0.05f);
		GameAction.scaleTo(1f, 1f, 0.05f);
		// Runs after the pop-in. The first time a pet is drawn it marks the pet tutorial done,
		// saves teach data to slot 2 and points the hint at 572,368, near buyYes at 574,370.
		GameAction.addAction(Actions.run(new Runnable() {
			@Override
			public void run() {
				if(!MyData.teach.isPet()){
					MyData.teach.setPet(true);
					GRecord.writeRecord(2, MyData.teach);
					MyData.teach.teach(572, 368);
				}
			}
		}));
		GameAction.startAction(luckyButtonGroup,true,1);
	}
	
	@Override
	public void run() {
		if(mengban.isVisible()){
			Imagedan.setVisible(true);
			if(time++>30){
				Imagedan.setVisible(false);
				mengban.setVisible(false);
				createPet();
			}
		}else{
			Imagedan.setVisible(false);
			time = 0;
		}
		// Hides a draw button once every id in its pool is owned, so createPet only runs for a
		// pool that still has an unowned pet.
		if(buy.isVisible()){
			int id = getPetID(oneToThree);
			if(id==-1){
				buy.setVisible(false);
			}
		}
		if(buy3.isVisible()){
			int id = getPetID(threeToFour);			
			if(id==-1){
				buy3.setVisible(false);
			}
		}
		
	}


	@Override
	public void dispose() {
	}
	
	/**
	 * Maps a pet's name to its name image index; any other name gives 0.
	 */
	public int getPetName(MyPet pet){
		int p_name = 0;
		if(pet.getName().equals("chuanshanjia")){
			p_name = 441;
		}else if(pet.getName().equals("mifeng")){
			p_name = 439;
		}else if(pet.getName().equals("ciwei")){
			p_name = 465;
		}else if(pet.getName().equals("maotouying")){
			p_name = 443;
		}else if(pet.getName().equals("jiuselu")){
			p_name = 442;
		}else if(pet.getName().equals("jiuweihu")){
			p_name = 440;
	}
		return p_name;
	}
	/**
	 * Empties the strip and its list, then rebuilds both from pethave.
	 */
	public void refreshPet(){
		cPets.clear();
		shopBase.clear();
		initPet();
	}
	/**
	 * Returns the first id, in array order, that is not in pethave. For example, with 14 and 0
	 * owned, oneToThree yields 12. Returns -1 when all are owned.
	 */
	public int getPetID(int[] id){
		for (int i = 0; i < id.length; i++) {
			boolean isTrue = false;
			for (int j = 0; j < pethave.size(); j++) {
				if(id[i]==pethave.get(j)){
					isTrue = true;
					break;
				}
			}
			if(!isTrue){
				return id[i];
			}
		}
		return -1;
	}
	
	public void createPet(){
		if(LuckyType==LUCKYTYPE_ONETOTHREE){
			int id = getPetID(oneToThree);
			initLuckyDraw(id);
		}else{
			int id = getPetID(threeToFour);
			initLuckyDraw(id);
		}
	}
	/**
	 * Draw pools in draw order: getPetID always takes the earliest unowned entry, so results
	 * follow this order, not chance.
	 */
	public final int[] oneToThree = {14,0,12,3,17,5,1,10,2,6,16,7,19,9,13,20,4,18,8,11,15};
	public final int[] threeToFour = {25,23,21,28,24,26,27,22,29};
}
