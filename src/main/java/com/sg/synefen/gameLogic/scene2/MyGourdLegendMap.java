/*
 * Builds the level-select map screen: it sums the stars earned, scrolls a five-panel background to
 * the furthest open level, and lays out level buttons, star ratings, boss animations, number
 * labels and the lock on the first locked big map. Buttons and particles sit in overlay groups
 * that copy the background group's position every frame, so dragging the background moves them all
 * together. Rank-open flags in MyData.gameData drive which buttons, frontier effects and
 * just-unlocked animations appear. Tapping the lock opens a popup that spends stars, or diamonds
 * to cover a shortfall, to unlock the next big map and saves the game record.
 */
package com.sg.synefen.gameLogic.scene2;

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
import com.sg.synefen.core.animation.GSimpleAnimation;
import com.sg.synefen.core.exSprite.GNumSprite;
import com.sg.synefen.core.exSprite.GShapeSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSprite;
import com.sg.synefen.core.util.GGroupEx;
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
import com.sg.synefen.gameLogic.data.MyConstant.MyInterface;
import com.sg.synefen.gameLogic.data.MyData;
import com.sg.synefen.gameLogic.data.MyGamePlayData;
import com.sg.synefen.gameLogic.playScene.MyRank;
import com.sg.synefen.gameLogic.scene.group.MyGift;
import com.sg.synefen.gameLogic.scene.group.MyHit;
import com.sg.synefen.gameLogic.scene.group.MyInterfaceControl;
import com.sg.synefen.gameLogic.scene.group.MyMenuBar;
import com.sg.synefen.gameLogic.scene.group.MyUItools;

/**
 * 葫芦仙境界面
 */
public class MyGourdLegendMap extends GScreen{
	// 背景图片地图偏移量
	private float mapOffx;
	 
	/**
	 * Set by addButtonAndStar for the one lock it places; the unlock action later removes these
	 * actors.
	 */
	private MyImage suoImage,//锁图片
				    suoTitleImage;//锁TITLE 图片
	
	/**
	 * Created only when the player is short of stars, so removal code null-checks them.
	 */
	private GNumSprite suoStarNeed,//解锁的时候需要星星数字
					   suoStar;//啷个星星对比的时候的上面的星星数字

	/**
	 * bottomgEx holds the draggable background panels; buttonEX holds level buttons, stars,
	 * bosses, numbers and the lock, and follows bottomgEx's position.
	 */
	private GGroupEx  bottomgEx,//下面地图的总的group
	 				  buttonEX;
	
	// 新开启的两个粒子BUTTON粒子效果
	private	GEffectGroup  buttonParticle,	particleGroup;
	
	/**
	 * Lock particle inside buttonEX; the unlock action reads its position, frees it and sets it to
	 * null.
	 */
	private GParticleSprite mapsuo;//锁的粒子
	
	/**
	 * Order matters: initData must run before initBottomMap because the initial scroll offset and
	 * the lock's star comparison use mapOffx and starNumber.
	 */
	@Override
	public void init() {
	 
		MyGamePlayData.face = MyInterface.GeneralModeMap;

		initData();
		initBottomMap();
		 
		MyMenuBar menuBar = new MyMenuBar() {
			
			@Override
			public void exchangeMenu() {
				setScreen(new MyMainMenu());
				
			}
			
			@Override
			public void goShop(int id) {
				MyInterfaceControl.lastFaceToshop = MyInterface.GeneralModeMap;
				setScreen(new MyShop());
			}
		};
		menuBar.initBackAndMission();//左上角的兰包和 魔头任务
		GStage.addToLayer(GLayer.map, menuBar);
 
		initBelow();// 下面的两个小按钮
		
		// 礼包按钮
		MyImgButton giftbutton = new MyImgButton(30, 66, 190, "gift", 4);
		// Gift choice: no new-player pack yet gives xslb; otherwise rank index 5 open gives xydlb;
		// otherwise tylb until it is claimed, then xydlb.
		giftbutton.addListener(new MyInputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				if(!MyData.gameData.isGetXSlibao()){
					MyGift.initAllGift(MyGift.gift.xslb, true);// 新手
				}else{
					if( MyData.gameData.getRankOpen()[5] == 1) {
						MyGift.initAllGift(MyGift.gift.xydlb, true);// 炼狱魔窟
					}else if(!MyData.gameData.isGetTYlibao()){
						MyGift.initAllGift(MyGift.gift.tylb, true);// 天狱
					}else{
						MyGift.initAllGift(MyGift.gift.xydlb, true);// 炼狱魔窟
					}
				}
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound(83);
				return true;
			}
		});
		giftbutton.standOut(1.1f);
		GStage.addToLayer(GLayer.map, giftbutton);
		
		// Tutorial prompts appear only at their stage, when the earlier step is done and the later
		// one is not.
		if(MyData.teach.isPlayGame()&&!MyData.teach.isXslb()){
			MyData.teach.teach(68, 194);
			GSound.playSound(36);
		}
		if(MyData.teach.isPlayFisrtRank()&&!MyData.teach.isRoleUp()) {
			MyData.teach.teach(246, 202);
		}
		// 活动中心
		if(MyData.teach.isPet()&&!MyData.teach.isHintBillOpen()
				&& MyData.gameData.getRankOpen()[3] == 1) {
			// Shown once: the flag is set and record slot 2 is written so later visits skip this
			// hint.
			MyHit.hint("活动中心开启了~~", new Color(1f, 1f, 1f, 1f), 75);
			MyData.teach.setHintBillOpen(true);
			GRecord.writeRecord(2, MyData.teach);
		}
		
		// 炼狱魔窟
		if(MyGamePlayData.isRankJustOpen 
				&& MyData.gameData.getRankOpen()[5] == 1
				&& MyData.gameData.getRankOpen()[6] == 0) {
			// Fires only when index 5 is the newest open rank, i.e. rank 6 open and rank 7 not
			// yet.
			MyHit.hint("炼狱魔窟开启了~~", new Color(1f, 1f, 1f, 1f), 75);
		}
		
		// A just-opened rank outside a tutorial also pops the fslb gift.
		if(MyGamePlayData.isRankJustOpen 
				&& !MyData.teach.isTeach){
			MyGift.initAllGift(MyGift.gift.fslb, true);
		}
			 
	}
	
	/**
	 * Sums every rank's stars into starNumber and sets mapOffx to the x of the last open rank
	 * before the first closed one.
	 */
	private void initData() {
		for(int i=0; i< MyData.gameData.getRankStar().length; i++){
			starNumber += MyData.gameData.getRankStar()[i];
		}
		
		// 地图偏移到最后一个已开启的关卡
		for(int i=0; i<31; i++){
			// Stops at the first closed rank, so only the unbroken run of open ranks from index 0
			// counts; this reads up to index 30.
			if(MyData.gameData.getRankOpen()[i] != 0){
				mapOffx = MyData.generalModeMapPlace.get(i).getX();			
			}else{
				break;
			}
		}
		// Cap: 3992 - 600 = 3392 = 4240 - 848, the largest shift that still keeps the last
		// 848-wide screen filled by the panels.
		mapOffx = Math.min(3992, mapOffx);
		
	}
	/**
	 * Filled by initData before any view reads it; shown in initBelow and compared with unlock
	 * costs.
	 */
	private int starNumber = 0;//所有总的星星数
 /**
  * 场景下面的按钮和星星数
  */
	private void initBelow() {
		// Shop button, star total and lucky-draw button sit in the map layer, so they do not
		// scroll with the background.
		GGroupEx belowEx = new GGroupEx();
		MyImgButton shopButton = new MyImgButton(MyAssetsTools.getRegion(50), 30, 380, "shop", 0);
		MyImage starBase = new MyImage(MyAssetsTools.getRegion(31),424, 446, 4);
		GNumSprite starNum = new GNumSprite(MyAssetsTools.getRegion(417), starNumber, "x", 0, 4);
		starNum.setPosition(439, 446);
		MyImgButton luckDraw = new MyImgButton(MyAssetsTools.getRegion(36), 610, 380, "luckDraw", 0);
		belowEx.addActor(shopButton);
		belowEx.addActor(starBase);
		belowEx.addActor(starNum);
		belowEx.addActor(luckDraw);
		
		GStage.addToLayer(GLayer.map, belowEx);
		
		luckDraw.addListener(new MyInputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				MyInterfaceControl.lastFaceToTreasure = MyInterface.GeneralModeMap;
				setScreen(new MyTreasure());
			}

			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {  
				GSound.playSound(83);
				return false;
			}
		});
		shopButton.addListener(new MyInputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				MyInterfaceControl.lastFaceToshop = MyInterface.GeneralModeMap;
				setScreen(new MyShop());
			}

			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {  
				GSound.playSound(83);
				return false;
			}
		});
		
	}
	
	/** 初始化下面的关卡地图*/
	private void initBottomMap(){
		// Five 848-wide panels give a 4240-wide strip; the move listener below gets the same 4240
		// width and 848 view width.
		bottomgEx = new GGroupEx();
		
		// Each overlay copies bottomgEx's position after acting, so dragged or initially shifted,
		// the buttons and particles stay aligned with the background.
		buttonEX = new GGroupEx(){
			@Override
			public void act(float delta) {
				super.act(delta);
				this.setPosition(bottomgEx.getX(), bottomgEx.getY());
			}
		};
		
		buttonParticle = new GEffectGroup(){
			@Override
			public void act(float delta) {
				super.act(delta);
				this.setPosition(bottomgEx.getX(), bottomgEx.getY());
			}
		};
		
		particleGroup = new GEffectGroup(){
			@Override
			public void act(float delta) {
				super.act(delta);
				this.setPosition(bottomgEx.getX(), bottomgEx.getY());
			}
		};
		
		// Panels are touchable so drags on them reach the move listener attached to bottomgEx.
		for(int i=1;i<6;i++){
			MyImage bottom = new MyImage("a"+i+".jpg", (i-1)*848, 0, 0);
			bottom.setTouchable(Touchable.enabled);
			bottomgEx.addActor(bottom);
		}
		
		addButtonAndStar(buttonEX);
		
		MyParticleTools.getUIp(60).create(2120, 240, particleGroup);
	
		// Add order sets draw order: background, frontier particles, buttons, then other particles
		// on top.
		GStage.addToLayer(GLayer.bottom, bottomgEx);
		GStage.addToLayer(GLayer.bottom, buttonParticle);
		GStage.addToLayer(GLayer.bottom, buttonEX);
		GStage.addToLayer(GLayer.bottom, particleGroup);
		
		// 地图初始偏移量
		bottomgEx.setPosition(bottomgEx.getX() - Math.max(0, mapOffx-600), 0);
		
		// The initial shift moves the latest open rank near x=600 on screen; e.g. mapOffx 1000
		// shifts by -400, and mapOffx up to 600 leaves the map unshifted.
		bottomgEx.addListener(MyUItools.getMoveListener(bottomgEx, 4240, 848, 10, true));
		
	}

	/**
	 * 添加关卡按钮或者星级或者BOSS
	 */
	private void addButtonAndStar(final Group group){
		// Button centres per rank; entries stay 0,0 for ranks that are not open, and later loops
		// read them for particles and number labels.
		final float[][] xy = new float[30][2];
		for(int i=0; i<30; i++){
			// Reads getRankOpen()[i+1] below with i up to 29, so the open array needs at least 31
			// entries.
			if(MyData.gameData.getRankOpen()[i] != 0){
				final String buttonImg = MyData.generalModeMapPlace.get(i).getImgName();
				final int x = MyData.generalModeMapPlace.get(i).getX();
				final int y = MyData.generalModeMapPlace.get(i).getY();
				
				
				// The button's name is its 0-based index; touchUp parses it back and adds one.
				final MyImgButton buttonEnter = new MyImgButton(MyAssetsTools.getRegion("public"+buttonImg+".png"), x, y, i+"", 0);
				xy[i][0] = buttonEnter.getX()+buttonEnter.getWidth()/2;
				xy[i][1] = buttonEnter.getY()+buttonEnter.getHeight()/2;
				// 添加星星
				addStar(buttonEnter, group, i);
				
				// The frontier rank (open with the next closed) gets a highlight particle on the
				// buttonParticle layer.
				if(MyData.gameData.getRankOpen()[i] == 1 && MyData.gameData.getRankOpen()[i+1] == 0 ){
					MyParticleTools.getUIp(33).create(xy[i][0], xy[i][1]-5, buttonParticle);
				}
				
				group.addActor(buttonEnter);
				buttonEnter.addListener(new MyInputListener() {
					public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
						GSound.playSound(83);
						return false;
					}
					public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
						// Target screen receives the 1-based rank as a byte, e.g. button "4" opens
						// rank 5.
						setScreen(new MyGourdLegendTarget( (byte)(Integer.parseInt(buttonEnter.getName())+1) ));
					}
				});
			}
			
			// 新开启关卡的动画效果
			if( MyGamePlayData.isRankJustOpen 
					&& MyData.gameData.getRankOpen()[i] == 1 
					&& MyData.gameData.getRankOpen()[i+1] == 0 ){
				
				// Just-unlocked effect: a full-screen actor on the top layer stays in place until
				// the final action removes it and clears isRankJustOpen.
				final int key=i;
				final Actor gs = new Actor();
				
				gs.setBounds(0, 0, 848, 480);
				GStage.addToLayer(GLayer.top, gs);
				
				// Boss ranks run 0.5 s delay, screen shake plus burst particle, 1 s delay, finish;
				// other ranks spawn particle 1 at once and finish after 1.5 s.
				Action deAction1 = Actions.delay(0.5f);
				Action deAction2 = Actions.delay(1f);
				Action shake = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
					@Override
					public boolean run(float delta, Actor actor) {
						MyUItools.toShakeScreen(10, 6);
						MyParticleTools.getUIp(3).create(xy[key][0], xy[key][1], particleGroup);
						return true;
					}
				});
				Action deAction3 = Actions.delay(1.5f);
				
				Action action = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
					@Override
					public boolean run(float delta, Actor actor) {
						gs.remove();
						MyGamePlayData.isRankJustOpen = false;
						return true;
					}
				});
				
				
				// (i+1)%5 == 0 marks boss ranks: indices 4, 9, 14, 19, 24, 29.
				if( (i+1)%5 == 0 ) {
					group.addAction(	Actions.sequence(  deAction1, shake ,deAction2, action )	);
				}else {
					MyParticleTools.getUIp(1).create(xy[i][0], xy[i][1], group);
					group.addAction(	Actions.sequence(  deAction3 ,action )	);
				}
			}
		}
		
		for(int i=0; i<30; i++){
			if(  (i+1)%5 == 0 ){// 放BOSS时
				
				// Boss name index is (i+1)/5-1, so index 4 uses bossName[0] and index 29 uses
				// bossName[5]; a boss is drawn for every boss slot, open or not.
				GSimpleAnimation bossAnimation = new GSimpleAnimation(MyRank.bossName[(i+1)/5-1]+".json", "move", (byte) 2 ,false);
				final int x = MyData.generalModeMapPlace.get(i).getX();
				final int y = MyData.generalModeMapPlace.get(i).getY();
				bossAnimation.setPosition(x+35, y+28);
				
				// A newly reached boss starts 200 px lower, rises 200 px in 0.4 s, then shrinks to
				// half size over 1 s.
				if( MyData.gameData.getRankOpen()[i] == 1 && MyData.gameData.getRankOpen()[i+1] == 0 && MyGamePlayData.isRankJustOpen ) {
					bossAnimation.setPosition(bossAnimation.getX(), bossAnimation.getY()-200);
					Action moveAction = Actions.moveBy(0, 200, 0.4f, Interpolation.pow5In);
					Action scaleAction = Actions.scaleTo(0.5f, 0.5f, 1f, Interpolation.linear);
					bossAnimation.addAction(Actions.sequence(moveAction, scaleAction));
					
					group.addActor(bossAnimation);
					
				} else{
					bossAnimation.setScale(0.5f);
					group.addActor(bossAnimation);
				}
			}
			else{	// 不放BOSS时的显示
				// Non-boss slots show their 1-based number 10 px below the stored button centre.
				GNumSprite rankNum = new GNumSprite(MyAssetsTools.getRegion(430), i+1, 0, (byte) 5);
				rankNum.setPosition(xy[i][0], xy[i][1]-10);
				group.addActor(rankNum);
			}
		}
		
		// 只给第一个未开启的大地图加锁
		for(int i=1; i<30; i++){
			// Only indices 10 and 20 qualify, checking big maps 0 and 1; the break leaves a lock
			// on the first locked big map only.
			if(i%10 == 0 && MyData.gameData.getBigRankOpen()[i/10-1] == 0 ){
				final int x = MyData.generalModeMapPlace.get(i).getX();
				final int y = MyData.generalModeMapPlace.get(i).getY();
				suoImage = new MyImage(43, x+28, y+25, 4);
				suoImage.setTouchable(Touchable.enabled);
				suoImage.setCanDrawOutside(true);
				final int id = i;
				// touchDown returns true so scene2d delivers touchUp, which opens the unlock
				// popup.
				suoImage.addListener(new InputListener(){
					public boolean touchDown(InputEvent event, float x, float y, int pointer,
							int button) {
						return true;
					}
					public void touchUp(InputEvent event, float x, float y, int pointer,
							int button) {
						openBigMapRank(getStarNeed(id), id/10-1);// 开启新一个大地图
					}
				});
				// 判断是否达到解锁需要的星星数
				if( starNumber > getStarNeed(id) ){
					// Strict comparison: a star total exactly equal to the cost takes the other
					// branch and shows the two numbers.
					suoTitleImage = new MyImage(41, x+28, y+78, 4);
				}else{
					suoTitleImage = new MyImage(38, x+28, y+78, 4);
					// Shows the required count beside the player's current total.
					suoStarNeed = new GNumSprite(423, getStarNeed(id), 0, (byte) 4);
					suoStarNeed.setPosition(suoTitleImage.getX()+34, suoTitleImage.getY());
					suoStar = new GNumSprite(423, starNumber, 0, (byte) 4);
					suoStar.setPosition(suoTitleImage.getX()-8, suoTitleImage.getY());
				}
				
				group.addActor(suoImage);
				group.addActor(suoTitleImage);
				if(suoStarNeed != null)group.addActor(suoStarNeed);
				if(suoStar != null)group.addActor(suoStar);
				
				mapsuo = MyParticleTools.getUIp(17).create(x+28, y+25,  group);
				break;
			}
		}
		
	}

	/**
	 * Star cost to unlock the big map starting at rank index 10 (24) or 20 (50); any other index
	 * costs 0.
	 */
	private int getStarNeed(int i) {
		int starNeed = 0;
		switch (i) {
		case 10:
			starNeed = 24;
			break;
		case 20:
			starNeed = 50;
			break;

		default:
			break;
		}
		return starNeed;
	}

	/**
	 * 弹出解锁新大地图
	 */
 
	private void openBigMapRank(final int needStar, final int bigRankID) {
		// The mask and popup go on the sprite layer, so clearing that layer later removes both.
		final Group openGroup = new Group();
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(MyGamePlayData.mengBanColor);
		GStage.addToLayer(GLayer.sprite, mengban);
		
		MyImage base = new MyImage(482, 424, 240, 4);
		openGroup.addActor(base);

		MyImage title = new MyImage(481, 424, 74, 4);
		MyImage tell;
		// Uses >= here, so an exact star total unlocks directly with a single yes button.
		if( starNumber >=  needStar ){// 星星足够，直接开启新的关卡
			
			GNumSprite starNumNeed = new GNumSprite(423, needStar, 0, (byte) 4);
			starNumNeed.setPosition(400, 215);
			tell = new MyImage(40, 424, 212, 4);
			MyImgButton yes = new MyImgButton(69, 424, 344, "yes", 4);
			
			openGroup.addActor(yes);
			openGroup.addActor(title);
			openGroup.addActor(tell);
			openGroup.addActor(starNumNeed);
			
		}else{
			// 星星数量不足
			GNumSprite starNumNeed = new GNumSprite(423, needStar - starNumber, 0, (byte) 4);
			// Shortfall and diamond price: need 50 with 42 stars shows 8 stars and 40 diamonds at
			// 5 diamonds each.
			starNumNeed.setPosition(352, 166);
			GNumSprite dimandNumNeed = new GNumSprite(423, (needStar - starNumber)*5, 0, (byte) 4);
			dimandNumNeed.setPosition(378, 210);

			tell = new MyImage(39, 424, 190, 4);
			MyImage tell2 = new MyImage(42, 424, 278, 4);
			
			MyImgButton yes = new MyImgButton(100, 544, 344, "yes", 4);
			MyImgButton no = new MyImgButton(99, 304, 344, "no", 4);
			
			openGroup.addActor(dimandNumNeed);
			openGroup.addActor(tell2);
			openGroup.addActor(yes);
			openGroup.addActor(no);
			openGroup.addActor(title);
			openGroup.addActor(tell);
			openGroup.addActor(starNumNeed);

		}
		
		// The popup grows from 0.3 to full size around the screen centre (424,240) in 0.3 s.
		openGroup.setOrigin(424, 240);
		openGroup.setScale(0.3f);
		Action sacle = Actions.scaleTo(1, 1, 0.3f, Interpolation.pow3Out);
		openGroup.addAction(sacle);
		GStage.addToLayer(GLayer.sprite, openGroup);
		openGroup.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer,
					int button) {
				// Claims the touch only when it lands on a MyImgButton, so touchUp runs only for
				// the yes and no buttons.
				Actor actor = event.getTarget();
				if( actor instanceof MyImgButton ){
					return true;
				}
				return false;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				// Only the first pointer's release acts, so a second finger cannot run it twice.
				if( event.getPointer() == 0 ){
					Actor actor = event.getTarget();
					Actor actor2 = new Actor();
					actor2.setBounds(0, 0, 848, 480);
					Action scale = Actions.scaleTo(0.3f, 0.3f, 0.3f, Interpolation.pow2In);
					Action remove1 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
						@Override
						public boolean run(float delta, Actor actor) {
							// Clearing the sprite layer drops the mask and popup after the shrink
							// animation.
							GStage.clearLayer(GLayer.sprite);
							return true;
						}
					});
					Action delayAction = Actions.delay(0.5f);
					Action jiesuo = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
						@Override
						public boolean run(float delta, Actor actor) {
							GEffectGroup particleEx_most = new GEffectGroup();
							GStage.addToLayer(GLayer.sprite, particleEx_most);
							// The lock particle lives in a group that follows bottomgEx, so adding
							// bottomgEx's x turns its position into screen space for the burst.
							MyParticleTools.getUIp(18).create(mapsuo.getX()+bottomgEx.getX(), mapsuo.getY(), particleEx_most);
							
							mapsuo.free();
							mapsuo = null;
							
							suoImage.clear();
							suoImage.remove();
							suoTitleImage.remove();
							if(suoStar != null)suoStar.remove();
							if(suoStarNeed != null)suoStarNeed.remove();
								
							// A full-screen actor in the burst group catches touches until the
							// sprite layer is cleared 2.5 s later.
							Actor actor2 = new Actor();
							actor2.setBounds(0, 0, 848, 480);
							particleEx_most.addActor(actor2);
							return true;
						}
					});
					Action delay = Actions.delay(2.5f);
					Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
						@Override
						public boolean run(float delta, Actor actor) {
							GStage.clearLayer(GLayer.sprite);
							return true;
						}
					});
					// action closes the popup; action1 runs on bottomgEx to play the lock burst
					// and remove the lock actors.
					Action action = Actions.sequence(scale, remove1);
					Action action1 = Actions.sequence(delayAction, jiesuo, delay, remove);
					// Any button other than "yes" closes the popup without changes.
					if( actor.getName().equals("yes") ){
						GSound.playSound(83);
						
						// Sets the big-map flag; the screen is not rebuilt here, so new level
						// buttons appear on the next visit.
						if(starNumber >=  needStar){// 星星令牌充足的情况
							MyData.gameData.getBigRankOpen()[bigRankID] = 1;
							bottomgEx.addAction(action1);
							openGroup.addAction(action);
						}else{
							// Diamonds cover the shortfall only if the player has at least 5 per
							// missing star; the menu bar count is refreshed after spending.
							if ((needStar - starNumber) * 5 <= MyData.gameData
									.getDiamond()) {// 开启大关卡需要的钻石数
								MyData.gameData.setDiamond(MyData.gameData
										.getDiamond()
										- (needStar - starNumber) * 5);
								MyData.gameData.getBigRankOpen()[bigRankID] = 1;
								MyMenuBar.diamond.setNum(MyData.gameData.getDiamond());
								bottomgEx.addAction(action1);
								openGroup.addAction(action);
							}else{// 引导充值
								// Too few diamonds: closes the popup at once and shows the diamond
								// purchase gift.
								GStage.clearLayer(GLayer.sprite);
								MyGift.lackOf("钻石", MyGift.gift.czlb);
							}
						}
						// Saves game data on every yes press, including the branch that changed
						// nothing.
						GRecord.writeRecord(0, MyData.gameData);

					}else{
						// Shrinks and clears the popup; nothing is saved.
						GSound.playSound(83);
						openGroup.addAction(action);
					}
				}
			}
		});
		
	}
	
	/**
	 * 添加星级、
	 * 
	 * @param button
	 * @param group 
	 * @param id 关卡ID
	 */
	private void addStar(MyImgButton button, Group group, int id) {		
		// Star ratings 1 to 3 place left, middle and right images around the button centre; the
		// middle sits 5 px lower, and other values add nothing.
		MyImage star1 = null, star2 = null, star3 = null;
		switch (MyData.gameData.getRankStar()[id]) {
		case 1:
			star1 = new MyImage(MyAssetsTools.getRegion(495), button.getX()+button.getWidth()/2-26, button.getY()+65, 4, true);
			break;
		case 2:
			star1 = new MyImage(MyAssetsTools.getRegion(495), button.getX()+button.getWidth()/2-26, button.getY()+65, 4, true);
			star2 = new MyImage(MyAssetsTools.getRegion(494), button.getX()+button.getWidth()/2, button.getY()+70, 4, true);
			break;
		case 3:
			star1 = new MyImage(MyAssetsTools.getRegion(495), button.getX()+button.getWidth()/2-26, button.getY()+65, 4, true);
			star2 = new MyImage(MyAssetsTools.getRegion(494), button.getX()+button.getWidth()/2, button.getY()+70, 4, true);
			star3 = new MyImage(MyAssetsTools.getRegion(496), button.getX()+button.getWidth()/2+26, button.getY()+65, 4, true);
			
			break;
		default:
			break;
		}
		if(star1 != null){
			star1.setOrigin(star1.getWidth()/2, star1.getHeight()/2);
			star1.setScale(0.3f);
			group.addActor(star1);
		}
		if(star2 != null){
			// Uses star1's size for the origin; star1 always exists whenever star2 or star3 does.
			star2.setOrigin(star1.getWidth()/2, star1.getHeight()/2);
			star2.setScale(0.3f);
			group.addActor(star2);
		}
		if(star3 != null){
			star3.setOrigin(star1.getWidth()/2, star1.getHeight()/2);
			star3.setScale(0.3f);
			group.addActor(star3);
		}
	}

	@Override
	public void run() {
		// The shake set off in the boss unlock sequence through MyUItools.toShakeScreen uses the
		// same helper class.
		MyUItools.screenShake();// 界面震动效果
	}

	@Override
	public void dispose() {
	}

}
