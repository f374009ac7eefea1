/*
 * Builds the inferno level map as a horizontally draggable strip of five background tiles. On top
 * of the tiles it places level buttons with star badges, boss animations, three star-gated
 * treasure chests and a lock on the first closed chapter gate. The button group and two particle
 * groups copy the map group's position every frame, so they scroll with it. init must run initData
 * first, because the star total and scroll offset it computes are read by the map, chest, lock and
 * bottom-bar builders. Taps switch to other screens, and the lock dialog spends stars or diamonds
 * to open a gate and saves the record.
 */
package com.sg.synefen.gameLogic.scene2;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.delay;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.moveBy;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.repeat;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;
import static com.sg.synefen.core.action.exAction.GSimpleAction.simpleAction;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.sg.synefen.core.action.exAction.GSimpleAction.GActInterface;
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
import com.sg.synefen.gameLogic.data.MyConstant;
import com.sg.synefen.gameLogic.data.MyData;
import com.sg.synefen.gameLogic.data.MyGamePlayData;
import com.sg.synefen.gameLogic.playScene.MyRank;
import com.sg.synefen.gameLogic.scene.group.MyGift;
import com.sg.synefen.gameLogic.scene.group.MyInfernoPlot;
import com.sg.synefen.gameLogic.scene.group.MyInterfaceControl;
import com.sg.synefen.gameLogic.scene.group.MyMenuBar;
import com.sg.synefen.gameLogic.scene.group.MyUItools;

public class MyInfernoMap extends GScreen {
	private GGroupEx buttonEX;										// 各难度关卡按钮
	private GGroupEx bottomgEx;										// 地图
	private GEffectGroup buttonParticle;							// 按钮特殊粒子效果
	private GEffectGroup particleGroup;								// 地图粒子效果
	/**
	 * Holds the x of the last opened level, capped at 3992; initBottomMap shifts the map so that
	 * this level lands 600 px from the screen's left edge.
	 */
	private float mapOffx;											// 地图初始偏移
	/**
	 * Summed once in initData and never updated afterwards; chests, the gate lock, the gate dialog
	 * and the bottom bar all compare against this total.
	 */
	private int starNumber = 0;										// 计算当前所拥有的星星数 
	
	/**
	 * Visuals of the single locked gate shown by addButtonAndStar; the unlock action in
	 * openBigMapRank frees the particle and removes the images.
	 */
	private GParticleSprite mapsuo;
	private MyImage suoImage;
	private MyImage suoTitleImage;
	private GNumSprite suoStarNeed;
	private GNumSprite suoStar;
	
	@Override
	public void init() {
		MyGamePlayData.face = MyConstant.MyInterface.InfernoMap;
		
		// Must come before initBottomMap and initBelow, which read mapOffx and starNumber.
		initData();
		initBottomMap();		

		// Back returns to the main menu; the shop path records this screen first so the shop knows
		// where to return.
		MyMenuBar menuBar = new MyMenuBar() {

			@Override
			public void exchangeMenu() {
				setScreen(new MyMainMenu());
			}

			@Override
			public void goShop(int id) {
				MyInterfaceControl.lastFaceToshop = MyConstant.MyInterface.InfernoMap;
				setScreen(new MyShop());
			}
		};
		menuBar.initBackAndMission();
		GStage.addToLayer(GLayer.map, menuBar);
		
		initBelow();
		
		// On release the button offers the first unclaimed gift in the order xslb, then tylb, and
		// otherwise xydlb.
		final MyImgButton giftbutton = new MyImgButton(30, 66,100, "gift", 4);
		giftbutton.addListener(new MyInputListener(){

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				if(!MyData.gameData.isGetXSlibao()){					
					MyGift.initAllGift(MyGift.gift.xslb, true);
				}else if(!MyData.gameData.isGetTYlibao()){
					MyGift.initAllGift(MyGift.gift.tylb, true);
				}else {					
					MyGift.initAllGift(MyGift.gift.xydlb, true);
				}
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound(83);
				// Returning true claims the touch, so libGDX also delivers touchUp to this
				// listener.
				return true;
			}
			
		});
		giftbutton.standOut(1.1f);
		GStage.addToLayer(GLayer.map, giftbutton);
	}	
	
	private void initData(){
		// Adds up the stars earned on every inferno level.
		for (int i = 0; i < MyData.gameData.getInfernoStar().length; i++) {
			starNumber += MyData.gameData.getInfernoStar()[i];
		}
		
		// The first zero open flag at index i marks the first closed level, so the offset is taken
		// from level i-1, the last open one; for flags 1,1,1,0 it is the x of level 2. If no flag
		// is zero, mapOffx stays 0.
		for (int i = 0; i < 31; i++) {
			if(MyData.gameData.getInfernoOpen()[i] == 0){
				mapOffx = MyData.infernoMapPlace.get(i - 1).getX();
				break;
			}
		}
		
		// 3992 - 600 = 3392, the largest shift, which is exactly one tile short of the strip's
		// 4240 px width, so the last screen is never overshot.
		mapOffx = Math.min(3992, mapOffx);
	}
	
	private void initBelow(){
		
		GGroupEx belowEx = new GGroupEx();
		
		// Bottom bar with the shop button, the star total and the lucky-draw button, placed on the
		// map layer above the scrolling strip.
		MyImgButton shopButton = new MyImgButton(MyAssetsTools.getRegion(50), 30, 380, "shop", 0);
		
		MyImage starBase = new MyImage(MyAssetsTools.getRegion(31), 424, 446, 4);
		GNumSprite starNum = new GNumSprite(MyAssetsTools.getRegion(417), starNumber, "x", 0 , 4);
		starNum.setPosition(439, 446);
		
		MyImgButton luckDraw = new MyImgButton(MyAssetsTools.getRegion(36), 610, 380, "luckDraw", 0);
		
		belowEx.addActor(shopButton);
		belowEx.addActor(starBase);
		belowEx.addActor(starNum);
		belowEx.addActor(luckDraw);
		
		GStage.addToLayer(GLayer.map, belowEx);
		
		luckDraw.addListener(new MyInputListener(){

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// Records this screen as the origin so the treasure screen can return here.
				MyInterfaceControl.lastFaceToTreasure = MyConstant.MyInterface.InfernoMap;
				setScreen(new MyTreasure());
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound(83);
				return false;
			}
			
		});
		
		shopButton.addListener(new MyInputListener(){

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				MyInterfaceControl.lastFaceToshop = MyConstant.MyInterface.InfernoMap;
				setScreen(new MyShop());
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound(83);
				return false;
			}
			
		});
	}
	
	private void initBottomMap(){
		bottomgEx = new GGroupEx();
		// Copies the map group's position on every act so the level buttons move with a drag; the
		// two particle groups below do the same.
		buttonEX = new GGroupEx(){
			@Override
			public void act(float delta) {
				super.act(delta);
				setPosition(bottomgEx.getX(), bottomgEx.getY());
			}
		};
		buttonParticle = new GEffectGroup(){
			@Override
			public void act(float delta) {
				super.act(delta);
				setPosition(bottomgEx.getX(), bottomgEx.getY());
			}
		};
		
		particleGroup = new GEffectGroup(){
			@Override
			public void act(float delta) {
				super.act(delta);
				setPosition(bottomgEx.getX(), bottomgEx.getY());
			}
		};
		
		// Tiles are 848 px wide at x 0, 848, ..., 3392, giving a 4240 px strip; they are touchable
		// so the drag listener receives touches on the background.
		for (int i = 1; i < 6; i++) {
			MyImage bottom = new MyImage("b" + i + ".jpg", (i - 1) * 848,0,0);
			bottom.setTouchable(Touchable.enabled);
			
			bottomgEx.addActor(bottom);
		}
		
		addButtonAndStar(buttonEX);
		// 2120 is the horizontal centre of the 4240 px strip.
		MyParticleTools.getUIp(61).create(2120, 240, particleGroup);		
		
		// Within the bottom layer the add order fixes the draw order: tiles, button particles,
		// buttons, then map particles.
		GStage.addToLayer(GLayer.bottom, bottomgEx);
		GStage.addToLayer(GLayer.bottom, buttonParticle);
		GStage.addToLayer(GLayer.bottom, buttonEX);
		GStage.addToLayer(GLayer.bottom, particleGroup);		
		// Only ever shifts left: mapOffx 1500 moves the map to x -900, putting that level at
		// screen x 600, while any mapOffx up to 600 leaves it at 0.
		bottomgEx.setPosition(bottomgEx.getX() - Math.max(0, mapOffx - 600), 0);
		// 3392 + 848 is the full strip width, and 848 is the width of one screen.
		bottomgEx.addListener(MyUItools.getMoveListener(bottomgEx, 3392  + 848, 848f, 15, true));
		
		// Three chests needing 30, 60 and 90 stars, with ids 0 to 2 indexing the opened-chest
		// flags.
		addbx(bottomgEx, 765, 155,30, 0);
		addbx(bottomgEx, 2238, 200,60, 1);		
		addbx(bottomgEx, 3725, 215,90, 2);
	}
	
	private void addbx(GGroupEx groupEx, float x, float y, final int starNeed, final int id){
		// Region 33 is used for a chest already opened and 32 for a closed one.
		final MyImgButton bx = new MyImgButton(MyAssetsTools.getRegion(MyData.gameData.getInfernoBXopen()[id]? 33 : 32), x, y,"bx" + id, 4);
		
		// Bobs forever: 5 px up and back down over 0.7 s each, then a 0.1 s pause.
		Action bxAction = repeat(-1, sequence(moveBy(0, 5, 0.7f, Interpolation.sine), moveBy(0, -5, 0.7f, Interpolation.sine), delay(0.1f)));
		bx.addAction(bxAction);
		groupEx.addActor(bx);
		if(!MyData.gameData.getInfernoBXopen()[id]){
			// A closed chest shows either its star requirement 70 px above it, or, once the total
			// reaches the requirement, a bobbing claim label with a particle.
			if(starNeed > starNumber){
				MyImage starBase = new MyImage(MyAssetsTools.getRegion(34), x,  70 + y, 4);
				GNumSprite starNeedNum = new GNumSprite(427, starNeed, 0, (byte) 4);
				starNeedNum.setPosition(starBase.getX() - 7, starBase.getY());
				groupEx.addActor(starBase);
				groupEx.addActor(starNeedNum);
			}else{
				MyImage lingqu = new MyImage(MyAssetsTools.getRegion(35), x,  20 + y, 4);
				// The particle goes into particleGroup, which follows the map offset, so map
				// coordinates are used directly.
				MyParticleTools.getUIp(55).create(x, y, particleGroup).setScale(0.6f);
				Action bxAction2 = repeat(-1, sequence(moveBy(0, 5, 0.7f, Interpolation.sine), moveBy(0, -5, 0.7f, Interpolation.sine), delay(0.1f)));
				lingqu.addAction(bxAction2);
				groupEx.addActor(lingqu);
			}
		}
				
		bx.addListener(new MyInputListener(){

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// Maps each chest to its reward: id 0 gives (1, 0), id 1 gives (2, 0) and id 2
				// gives (2, 1); the chest screen also receives whether the star requirement is
				// met.
				int rewardID = 0;
				byte rewardType = 0;
				switch (id) {
				case 0:
					rewardID = 1;
					rewardType = 0;
					break;
				case 1:
					rewardID = 2;
					rewardType = 0;
					break;
				case 2:
					rewardID = 2;
					rewardType = 1;
					break;
				}
				setScreen(new MyInfernoBXopen(id, rewardID, rewardType, starNeed <= starNumber));				
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound(83);
				return true;
			}
			
		});
	}
	
	private void addButtonAndStar(Group group){
		// Centre of each opened level's button; entries for closed levels stay (0, 0). Rank
		// numbers and unlock effects read it later.
		final float[][] xy = new float[30][2];
		for (int i = 0; i < 30; i++) {
			if(MyData.gameData.getInfernoOpen()[i] != 0){
				String buttonImg = MyData.infernoMapPlace.get(i).getImgName();
				int x = MyData.infernoMapPlace.get(i).getX();
				int y = MyData.infernoMapPlace.get(i).getY();
				final MyImgButton buttonEnter = new MyImgButton(
						MyAssetsTools.getRegion("public" + buttonImg + ".png"), x, y,
						i + "", 0);
				
				xy[i][0] = buttonEnter.getX() + buttonEnter.getWidth() / 2; 
				xy[i][1] = buttonEnter.getY() + buttonEnter.getHeight() / 2;

				addStar(buttonEnter, group, i);
				// A level flagged 1 whose successor is still 0 is the current frontier and gets a
				// highlight particle. Reading index i + 1 up to 30 matches the 31 flags scanned in
				// initData.
				if (MyData.gameData.getInfernoOpen()[i] == 1
						&& MyData.gameData.getInfernoOpen()[i + 1] == 0) {
					MyParticleTools.getUIp(33).create(
							xy[i][0], xy[i][1] - 5, buttonParticle);
				}
				group.addActor(buttonEnter);
				
				buttonEnter.addListener(new MyInputListener(){

					@Override
					public void touchUp(InputEvent event, float x, float y,
							int pointer, int button) {
						// The button's name is its level index, parsed back to pick the plot and
						// the level.
						runPloat((byte) Integer.parseInt(buttonEnter.getName()));
					}

					@Override
					public boolean touchDown(InputEvent event, float x,
							float y, int pointer, int button) {
						GSound.playSound(83);
						return false;
					}
					
				});
			}
			
			// Plays the reveal on the frontier level once; action3 lifts the blocker and clears
			// the flag, so later visits skip it.
			if(MyGamePlayData.isRankJustOpen){
				if(MyData.gameData.getInfernoOpen()[i] == 1
						&& MyData.gameData.getInfernoOpen()[i + 1] == 0){
					// 全屏遮挡，动画播放完之前屏蔽点击
					Actor gs = new Actor();
					gs.setBounds(0, 0, 848, 480);
					GStage.addToLayer(GLayer.top, gs);
					
					final int key = i;
					final Action action;
					Action deAction1 = delay(0.5f);
					Action deAction2 = delay(1);
					Action shake = simpleAction(new GActInterface() {
						
						@Override
						public boolean run(float delta, Actor actor) {
							MyUItools.toShakeScreen(10, 6);
							
							MyParticleTools.getUIp(3).create(xy[key][0],xy[key][1], particleGroup);
							GSound.playSound(49);
							return true;
						}
					});
					Action deAction3 = delay(1.5f);
					Action action3 = simpleAction(new GActInterface() {
						
						@Override
						public boolean run(float delta, Actor actor) {
							gs.remove();
							MyGamePlayData.isRankJustOpen = false;
							return true;
						}
					});
					// The effect depends on the play mode of the next task entry. Boss mode waits
					// 0.5 s, then shakes the screen, bursts a particle and plays sound 49, then
					// waits 1 s; the other modes wait 1.5 s. Both paths unlock after 1.5 s.
					switch (MyData.infernoTaskTaskData.get(i + 1)
							.getPlayMode()) {
					case GeneralMode:
						MyParticleTools.getUIp(1)
								.create(xy[i][0], xy[i][1], group);
						action = sequence(deAction3, action3);
						group.addAction(action);
						break;
					case bossMode:
						MyParticleTools.getUIp(35)
								.create(xy[i][0], xy[i][1], group);
						action = sequence(deAction1, shake, deAction2, action3);
						group.addAction(action);						
						break;					
					case AttackMode:
						MyParticleTools.getUIp(19)
								.create(xy[i][0], xy[i][1], group);
						action = sequence(deAction3, action3);
						group.addAction(action);
						
						break;

					}

				}
			}
		}
		
		// Every fifth level, indices 4, 9, ..., 29, shows a boss instead of a number; for i = 9
		// the name is bossName[(9 + 1) / 5 - 1] = bossName[1].
		for (int i = 0; i < 30; i++) {
			if((i+1) % 5 == 0){
				GSimpleAnimation bossAnimation = new GSimpleAnimation(MyRank.bossName[(i + 1) / 5 - 1] + ".json", "move", (byte) 2, false);
				int x = MyData.infernoMapPlace.get(i).getX();
				int y = MyData.infernoMapPlace.get(i).getY();
				bossAnimation.setPosition(x + 35, y + 28);
				// A freshly revealed boss starts 200 px lower, rises 200 px over 0.4 s, then
				// shrinks to half size over 1 s; any other boss is simply set to half size.
				if(MyData.gameData.getInfernoOpen()[i] == 1
						&& MyData.gameData.getInfernoOpen()[i + 1] == 0 && MyGamePlayData.isRankJustOpen){						
					bossAnimation.setPosition(bossAnimation.getX(), bossAnimation.getY() - 200);
					Action moveAction = Actions.moveBy(0, 200, 0.4f, Interpolation.pow5In);
					Action scaleAction = Actions.scaleTo(0.5f, 0.5f, 1f, Interpolation.linear);
					bossAnimation.addAction(sequence(moveAction, scaleAction));
					group.addActor(bossAnimation);
				}else{						
					bossAnimation.setScale(0.5f);						
					group.addActor(bossAnimation);						
				}
			}else{
				// Shows the 1-based level number 10 px below the button centre.
				GNumSprite rankNum = new GNumSprite(MyAssetsTools.getRegion(430), i + 1, 0, (byte) 5);
				rankNum.setPosition(xy[i][0], xy[i][1] - 10);
				group.addActor(rankNum);
			}
		}
		
		
		// Only i = 10 and 20 pass the modulo test; these map to gate flags 0 and 1. The break
		// keeps the lock on the first closed gate only.
		for (int i = 1; i < 30; i++) {
			if(i % 10 == 0 && MyData.gameData.getBigInfernoOpen()[i / 10 - 1] == 0){
				int x = MyData.infernoMapPlace.get(i).getX();
				int y = MyData.infernoMapPlace.get(i).getY();
				suoImage = new MyImage(43, x + 28,y + 25, 4);
				suoImage.setTouchable(Touchable.enabled);
				suoImage.setCanDrawOutside(true);
				
				final int id = i;
				suoImage.addListener(new InputListener(){

					@Override
					public boolean touchDown(InputEvent event, float x,
							float y, int pointer, int button) {						
						return true;
					}

					@Override
					public void touchUp(InputEvent event, float x,
							float y, int pointer, int button) {
						// Passes the gate's star cost and its gate-flag index, 10 -> 0 and 20 ->
						// 1.
						openBigMapRank(getStarNeed(id), id / 10 - 1);
					}
					
				});
				
				// Title 41 is shown only when the total exceeds the cost; otherwise title 38
				// appears with the required count at +34 and the owned count at -8.
				if(starNumber > getStarNeed(id)){
					suoTitleImage = new MyImage(41, x + 28, y + 78, 4);
				}else{
					suoTitleImage = new MyImage(38, x + 28, y + 78, 4);
					suoStarNeed = new GNumSprite(423, getStarNeed(id), 0, (byte) 4);
					suoStarNeed.setPosition(suoTitleImage.getX() + 34, suoTitleImage.getY());
					suoStar = new GNumSprite(423, starNumber, 0, (byte) 4);
					suoStar.setPosition(suoTitleImage.getX() - 8, suoTitleImage.getY());
				}
				group.addActor(suoImage);
				group.addActor(suoTitleImage);
				if(suoStarNeed != null)group.addActor(suoStarNeed);
				if(suoStar != null)group.addActor(suoStar);
				
				// Kept in mapsuo so the unlock can read its position and free it.
				mapsuo = MyParticleTools.getUIp(17).create(x + 28, y + 25, group);
				
				break;
			}
		}
	}
	
	/**
	 * Gate 10 costs 24 stars and gate 20 costs 50; any other id yields 0.
	 */
	private int getStarNeed(int id){
		int starNeed = 0;
		switch (id) {
		case 10:
			starNeed = 24;
			break;
		case 20:
			starNeed = 50;
			break;
		}
		return starNeed;
	}
	
	/*
	 * 开启大关卡
	 */
	private void openBigMapRank(final int needStar, final int bigRankID){
		// Adds a dimming rectangle and the dialog to the sprite layer; the dialog grows from scale
		// 0.3 to 1 around the screen centre (424, 240) over 0.3 s.
		final Group openGroup = new Group();
		
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(MyGamePlayData.mengBanColor);
		GStage.addToLayer(GLayer.sprite, mengban);
		MyImage base = new MyImage(482, 424, 240, 4);
		openGroup.addActor(base);
		MyImage title = new MyImage(481, 424, 74, 4);
		
		MyImage tell;
		GNumSprite starNumNeed;
		// With enough stars there is a single confirm button. Otherwise the missing stars are
		// shown with a diamond price of 5 each, for example 24 needed and 20 owned gives 4 stars
		// and 20 diamonds, alongside confirm and cancel buttons.
		if(starNumber >= needStar){			
			starNumNeed = new GNumSprite(423, needStar, 0, (byte) 4);
			starNumNeed.setPosition(400, 215);
			tell = new MyImage(40, 424 , 212, 4);
			
			MyImgButton yes = new MyImgButton(69, 424 , 344, "yes", 4);
			openGroup.addActor(yes);
		}else{			
			MyImage tell2;
			
			starNumNeed = new GNumSprite(423, needStar - starNumber, 0, (byte) 4);
			starNumNeed.setPosition(352, 166);
			
			GNumSprite dimandNumNeed = new GNumSprite(423, (needStar - starNumber) * 5, 0, (byte) 4);
			dimandNumNeed.setPosition(424 - 46, 210);
			
			tell = new MyImage(39, 424 , 190, 4);
			tell2 = new MyImage(42, 424 , 278, 4);
			
			openGroup.addActor(dimandNumNeed);
			openGroup.addActor(tell2);
			
			MyImgButton yes = new MyImgButton(100, 544, 344, "yes", 4);
			MyImgButton no = new MyImgButton(99, 304, 344, "no", 4);	
			
			openGroup.addActor(yes);
			openGroup.addActor(no);
		}
		openGroup.addActor(title);		
		openGroup.addActor(tell);
		openGroup.addActor(starNumNeed);
		
		openGroup.setOrigin(424, 240);
		openGroup.setScale(0.3f);
		
		Action sacle = scaleTo(1, 1, 0.3f, Interpolation.pow3Out);
		openGroup.addAction(sacle);
		
		GStage.addToLayer(GLayer.sprite, openGroup);
		
		openGroup.addListener(new InputListener(){

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// Accepts the touch only when a MyImgButton was hit, so touchUp runs only for the
				// buttons and their name selects the branch.
				Actor actor = event.getTarget();
				if(actor instanceof MyImgButton){
					return true;
				}
				return false;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// Ignores every pointer except the first.
				if(event.getPointer() != 0){
					return;
				}
				Actor actor = event.getTarget();
				Actor gs = new Actor();
				gs.setBounds(0, 0, 848, 480);
				
				// 动作序列
				Action diss1 = Actions.scaleTo(0.3f, 0.3f, 0.3f, Interpolation.pow2In);	
				
				Action diss = simpleAction(new GActInterface() {
					
					@Override
					public boolean run(float delta, Actor actor) {
						GStage.clearLayer(GLayer.sprite);
						return true;
					}
				});
				
				Action deAction0 = delay(0.5f);
				Action open = simpleAction(new GActInterface() {
					
					@Override
					public boolean run(float delta, Actor actor) {
						GEffectGroup particleEx_most = new GEffectGroup();
						GStage.addToLayer(GLayer.sprite, particleEx_most);
						
						// mapsuo's x is in map space; adding the map's current x converts it to
						// screen space, because this effect group is not moved with the map.
						MyParticleTools.getUIp(18).create(mapsuo.getX() + bottomgEx.getX(), mapsuo.getY(), particleEx_most);
						
						mapsuo.free();
						mapsuo = null;						
						suoImage.clear();
						suoImage.remove();						
						suoTitleImage.remove();
						if(suoStar != null)suoStar.remove();
						if(suoStarNeed != null)suoStarNeed.remove();
						
						Actor actor2 = new Actor();
						actor2.setBounds(0, 0, 848, 480);												
						particleEx_most.addActor(actor2);			
						
						return true;
					}
				});
				
				Action deAction = delay(2.5f);
				Action disappear = simpleAction(new GActInterface() {
					
					@Override
					public boolean run(float delta, Actor actor) {
						GStage.clearLayer(GLayer.sprite);
						return true;
					}
				});
				// action shrinks the dialog to 0.3 over 0.3 s and then clears the whole sprite
				// layer, mask included. action2 runs on the map: after 0.5 s it plays the unlock
				// burst and removes the lock visuals, then clears the layer 2.5 s later.
				final Action action = sequence(diss1, diss);
				final Action action2 = sequence(deAction0, open, deAction, disappear);
				if(actor.getName().equals("yes")){
					GSound.playSound(83);
					// Enough stars opens the gate for free. Otherwise the gate opens if the
					// diamonds cover 5 per missing star: they are deducted and the menu bar is
					// refreshed. If neither holds, the dialog is cleared and a diamond gift offer
					// is shown. The record is written on every confirm.
					if(starNumber >= needStar){
						MyData.gameData.getBigInfernoOpen()[bigRankID] = 1;
						bottomgEx.addAction(action2);
						openGroup.addAction(action);
					}else if((needStar - starNumber) * 5 <= MyData.gameData.getDiamond()){
						MyData.gameData.setDiamond(MyData.gameData.getDiamond() - (needStar - starNumber) * 5);
						MyData.gameData.getBigInfernoOpen()[bigRankID] = 1;
						MyMenuBar.diamond.setNum(MyData.gameData.getDiamond());
						bottomgEx.addAction(action2);
						openGroup.addAction(action);
					}else{
						GStage.clearLayer(GLayer.sprite);
						MyGift.lackOf("钻石", MyGift.gift.czlb);
					}
					GRecord.writeRecord(0, MyData.gameData);
				}else{
					GSound.playSound(83);
					openGroup.addAction(action);
				}
			}
			
		});
	}
	
	/**
	 * 未看过剧情时先播放剧情，然后进入关卡准备界面
	 * @param id
	 */
	private void runPloat(final byte id) {
		// A true flag means the plot was already seen, so the ready screen opens directly with the
		// 1-based level number id + 1. Otherwise the plot plays on the top layer, and its change
		// callback marks it seen before switching screens.
		if(MyGamePlayData.juqing[id]){
			setScreen(new MyInfernoReady((byte) (id + 1)));
		}else{
			MyInfernoPlot plot = new MyInfernoPlot(MyData.plotData.get(id)) {
				
				@Override
				public void change() {
					MyGamePlayData.juqing[id] = true;
					setScreen(new MyInfernoReady((byte)(id + 1)));
				}
			};
			GStage.addToLayer(GLayer.top, plot);
		}
	}
	
	/**
	 * 给各个关卡按钮添加星星
	 * @param button
	 * @param group
	 * @param i
	 */
	private void addStar(MyImgButton button, Group group, int i) {
		MyImage star_1 = null, star_2 = null, star_3 = null;
		// One, two or three earned stars add the left, middle and right badges; the middle one
		// sits 5 px higher, and all are scaled to 0.3. Any other count adds none.
		switch (MyData.gameData.getInfernoStar()[i]) {
		case 1:
			star_1 = new MyImage(MyAssetsTools.getRegion(495), button.getX()
					+ button.getWidth() / 2 - 26, button.getY() + 65,
					4, true);
			break;
		case 2:
			star_1 = new MyImage(MyAssetsTools.getRegion(495), button.getX()
					+ button.getWidth() / 2 - 26, button.getY() + 65,
					4, true);
			star_2 = new MyImage(MyAssetsTools.getRegion(494), button.getX()
					+ button.getWidth() / 2, button.getY() + 70, 4,
					true);
			break;
		case 3:
			star_1 = new MyImage(MyAssetsTools.getRegion(495), button.getX()
					+ button.getWidth() / 2 - 26, button.getY() + 65,
					4, true);
			star_2 = new MyImage(MyAssetsTools.getRegion(494), button.getX()
					+ button.getWidth() / 2, button.getY() + 70, 4,
					true);
			star_3 = new MyImage(MyAssetsTools.getRegion(496), button.getX()
					+ button.getWidth() / 2 + 26, button.getY() + 65,
					4, true);
			break;
		}
		if (star_1 != null) {
			star_1.setOrigin(star_1.getWidth() / 2, star_1.getHeight() / 2);
			star_1.setScale(0.3f);
			group.addActor(star_1);
		}

		if (star_2 != null) {
			star_2.setOrigin(star_1.getWidth() / 2, star_1.getHeight() / 2);
			star_2.setScale(0.3f);
			group.addActor(star_2);
		}

		if (star_3 != null) {
			star_3.setOrigin(star_1.getWidth() / 2, star_1.getHeight() / 2);
			star_3.setScale(0.3f);
			group.addActor(star_3);
		}
	}

	@Override
	public void run() {
		MyUItools.screenShake();
	}

	@Override
	public void dispose() {
		
	}

}
