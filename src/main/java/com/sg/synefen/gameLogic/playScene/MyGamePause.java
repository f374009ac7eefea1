/*
 * Shows the in-game pause overlay and drives the three ways out of it. init opens the overlay only
 * when MyFail reports the game is not already paused; it then marks the game paused, builds the
 * menu and adds this group to the UI layer. From the menu, continue starts a three-second
 * countdown that sets the play status back to running and removes this group. Return to menu opens
 * a confirm dialog: its yes records the game over and hands off to the subclass's toMean, and its
 * no rebuilds the menu. Each panel is a GGroupEx child of this group and is removed before the
 * next panel is added.
 */
package com.sg.synefen.gameLogic.playScene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sg.synefen.GMain;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.exSprite.GShapeSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSprite;
import com.sg.synefen.core.util.GGroupEx;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.GEffectGroup;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.MyInputListener;
import com.sg.synefen.gameLogic.assets.MyAssets;
import com.sg.synefen.gameLogic.assets.MyAssetsTools;
import com.sg.synefen.gameLogic.assets.MyParticleTools;
import com.sg.synefen.gameLogic.data.MyConstant;
import com.sg.synefen.gameLogic.data.MyGamePlayData;
import com.sg.synefen.gameLogic.data.MyLabelText;
import com.sg.synefen.gameLogic.scene.group.MyGift;
import com.sg.synefen.gameLogic.scene.group.MyGroup;
import com.sg.synefen.gameLogic.scene.group.MyUItools;

/**游戏暂停*/
public abstract class MyGamePause extends MyGroup{
	
	/**
	 * Reassigned on every initUI call, so the listeners' pauseEx.remove() acts on the menu
	 * currently shown.
	 */
	private GGroupEx pauseEx;

	@Override
	public void init() {
		// A second pause request while MyFail already reports a pause builds no second overlay and
		// repeats no platform calls.
		if(!MyFail.isPause) {
			MyFail.setPause();
			initUI();
			GStage.addToLayer(GLayer.ui, this);
			// Each platform flag triggers its own payInter hook on its own, so more than one hook
			// can fire when the overlay opens.
			if(MyLabelText.isBaidu) {
				GMain.payInter.moreGame();
			}
			if(MyLabelText.isPause) {
				GMain.payInter.pause();
			}
			if(MyLabelText.isJinLi) {
				GMain.payInter.updateScore();
			}
		}
	}
	
	@Override
	public void exit() { }
	
	
	
	private void initUI() {
		pauseEx = new GGroupEx();
		GShapeSprite mengban = new GShapeSprite();
		// Dimming rectangle sized to the 848x480 layout; the 424,240 used below is its centre.
		mengban.createRectangle(true, 0,0,848, 480);
		mengban.setColor(0,0,0,0.5f);
		MyImage title = new MyImage(MyAssetsTools.getRegion(505), 424, 90,4);
		MyImage base =  new MyImage(MyAssetsTools.getRegion(480), 424, 240,4);
		MyImgButton czlb =	new MyImgButton(78, 424, 160, "czlb",4);//充值礼包
		MyImgButton goOn =	new MyImgButton(79, 424, 240, "go",4);//继续游戏
		MyImgButton goMenu =  new MyImgButton(80, 424, 320, "menu",4);
		GEffectGroup group = new GEffectGroup();
		pauseEx.addActor(mengban);
		pauseEx.addActor(base);
		pauseEx.addActor(title);
		// With isDx set, neither the gift button nor its particle is added to the menu.
		if(!MyLabelText.isDx) {
			pauseEx.addActor(czlb);
			MyParticleTools.getGAp(39).create(czlb.getX(), czlb.getY(), group);
		}
		pauseEx.addActor(goOn);
		pauseEx.addActor(goMenu);
		// Added last so the particle effect draws above the buttons.
		pauseEx.addActor(group);
		addActor(pauseEx);
		czlb.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// Returning true claims the touch so scene2d delivers the matching touchUp; every
				// button in this class uses the same pattern.
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// Opens the recharge gift without closing the pause menu.
				MyGift.getGift(MyGift.gift.czlb, true);
			}
		});
		goOn.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// The game stays paused during the countdown; only the delayed action below
				// resumes it.
				pauseEx.remove();
				if(MyLabelText.isJinLi) {					
					GMain.payInter.FriendsRank();
				}
				daojishi();
			}
		});
		goMenu.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				pauseEx.remove();
				ifGoMean();
			}
		});
	}
	
	private GGroupEx daojishiEx;
	/**
	 * Shows a dimmed countdown overlay with a particle effect at the screen centre and resumes
	 * play after three seconds.
	 */
	private void daojishi() {
		daojishiEx = new GGroupEx();
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0,0,848, 480);
		mengban.setColor(new Color(0,0,0,0.5f));
		daojishiEx.addActor(mengban);
		final GParticleSprite f1 = MyParticleTools.getGAp(24).create(424, 240, daojishiEx);
		
		addActor(daojishiEx);
		Action delay = Actions.delay(3);
		final Action go = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				MyGamePlayData.playStatus = MyConstant.GamePlayStatus.ST_RUN;//恢复运行
				MyUItools.setALLRun();//所有布景和敌人恢复
				// Frees the countdown particle, then remove() detaches this whole MyGamePause
				// group, taking daojishiEx with it.
				f1.free();
				remove();
				return true;
			}
		});
		// The action is attached to this group, so the countdown advances only while this group is
		// on the stage.
		Action action = Actions.sequence(delay, go);
		this.addAction(action);
	}
	
	private GGroupEx ifGoMeanEx;
	/**是否进入主菜单*/
	private void ifGoMean() {
		// Builds the yes/no dialog on the same base image the pause menu uses.
		ifGoMeanEx = new GGroupEx();
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0,0,848, 480);
		mengban.setColor(new Color(0,0,0,0.5f));
		MyImage base =  new MyImage(MyAssetsTools.getRegion(480), 424, 240,4);
		Label everyLabel = new Label("是否返回主菜单?", new Label.LabelStyle(MyAssets.font, new Color(new Color(0x0c2e5bff))));
		// Centres the label horizontally on x 424, using its width at this moment.
		everyLabel.setPosition(424-everyLabel.getWidth()/2, 186);
		everyLabel.setFontScale(1.2f);
		MyImgButton no = new MyImgButton(99, 315, 278, "no",4);
		MyImgButton yes = new MyImgButton(100, 534, 278, "yes",4);
		yes.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				MyUItools.setALLRun();//所有布景和敌人恢复
				// Captures the mode before gameOverRecord runs and before toMean leaves this
				// screen.
				tempMODE = MyGamePlayData.modeType;
				MyGameOver.gameOverRecord();
				toMean();
			}
		});
		no.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// No returns to a freshly built pause menu; initUI creates new buttons and
				// listeners rather than reusing the removed ones.
				ifGoMeanEx.remove();
				initUI();
			}
		});
		ifGoMeanEx.addActor(mengban);
		ifGoMeanEx.addActor(base);
		ifGoMeanEx.addActor(everyLabel);
		ifGoMeanEx.addActor(yes);
		ifGoMeanEx.addActor(no);
		
		addActor(ifGoMeanEx);
	}
	
	/**
	 * Static, so the value outlives this group; only the yes button writes it.
	 */
	public static MyConstant.ModeType tempMODE;
	/**
	 * Supplied by the subclass to move to the main menu; it is called only after gameOverRecord,
	 * and this group is not removed here.
	 */
	public abstract void toMean();
	
}
