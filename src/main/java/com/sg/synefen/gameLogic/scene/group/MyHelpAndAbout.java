/*
 * Builds a help-and-about panel: a full-screen overlay, a background, two page images, text labels
 * and close, teach and story buttons. Two invisible hit areas act as tabs that switch between the
 * help page and the about page by toggling which actors are visible. A listener on the panel group
 * plays a sound on button presses. On release it dispatches by the button's name: close slides the
 * group away and tears everything down, while teach and story hand off to the abstract toTeach and
 * toCG hooks that subclasses implement. The panel starts offset on y and slides into place when
 * built.
 */
package com.sg.synefen.gameLogic.scene.group;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sg.synefen.core.exSprite.GShapeSprite;
import com.sg.synefen.core.util.GGroupEx;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.core.util.GameAction;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.assets.MyAssets;
import com.sg.synefen.gameLogic.assets.MyAssetsTools;
import com.sg.synefen.gameLogic.data.MyConstant;
import com.sg.synefen.gameLogic.data.MyData;
import com.sg.synefen.gameLogic.data.MyGamePlayData;
import com.sg.synefen.gameLogic.data.MyLabelText;

public abstract class MyHelpAndAbout extends MyGroup {
	/**
	 * Holds every visible piece of the panel; this is the group that slides out and is freed on
	 * close.
	 */
	GGroupEx helpAndAboutGroup;
	/**
	 * Goes on the map layer instead of this group and is touchable, so it takes touches outside
	 * the panel; because it lives on a stage layer it must be removed by hand on close.
	 */
	GShapeSprite mengban;
	/**
	 * Created only when MyLabelText.isDx is set and stays null otherwise, so each use checks the
	 * same flag first.
	 */
	Label dxMztk;

	public void init() {
		initHelpAndAbout();
	}

	public void exit() {

	}

	public void initHelpAndAbout() {
		helpAndAboutGroup = new GGroupEx();
		this.addActor(helpAndAboutGroup);

		mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848,
				480);
		mengban.setColor(MyGamePlayData.mengBanColor);
		mengban.setTouchable(Touchable.enabled);
		GStage.addToLayer(GLayer.map, mengban);

		// The help and about images share position (171, 87) and take turns through visibility;
		// about starts hidden so the help page shows first.
		MyImage blackGround = new MyImage(MyAssetsTools.getRegion(349), 145, 56, 0);
		final MyImage helpImage = new MyImage(MyAssetsTools.getRegion(359), 171, 87, 0);
		final MyImage aboutImage = new MyImage(MyAssetsTools.getRegion(350), 171, 87, 0);
		aboutImage.setVisible(false);
		
		MyImgButton close = new MyImgButton(MyAssetsTools.getRegion(44), 659,
				55, "close", 0);
		MyImgButton teach = new MyImgButton(MyAssetsTools.getRegion(45), 502, 338, "teach", 0);
		MyImgButton story = new MyImgButton(MyAssetsTools.getRegion(93), 502, 290, "story", 0);
		
		// The help text is the only label visible at start; the about labels below begin hidden.
		final Label gameAbout = new Label(MyLabelText.gameHelp, new Label.LabelStyle(
				MyAssets.font, new Color(0x02506bff)));
		gameAbout.setPosition(190, 117);
		gameAbout.setFontScaleY(0.75f);
		
		
		final Label gameName = new Label(MyLabelText.gameName, new Label.LabelStyle(
				MyAssets.font, new Color(0x02506bff)));
		gameName.setPosition(210, 167);
		gameName.setVisible(false);
		
		
		final Label gameType = new Label(MyLabelText.gameType, new Label.LabelStyle(
				MyAssets.font, new Color(0x02506bff)));
		// Each about label sits 30 below the previous one, giving y values of 167, 197, 227, 257
		// and 287.
		gameType.setPosition(210, gameName.getY()+30);
		gameType.setVisible(false);
		
		final Label gameCompany = new Label(MyLabelText.isMengGongChang?MyLabelText.gameCompany2:MyLabelText.gameCompany, new Label.LabelStyle(
				MyAssets.font, new Color(0x02506bff)));
		gameCompany.setPosition(210, gameType.getY()+30);
		gameCompany.setVisible(false);
		
		final Label gameTelephone = new Label(MyLabelText.customerServiceTelephone, new Label.LabelStyle(
				MyAssets.font, new Color(0x02506bff)));
		gameTelephone.setPosition(210, gameCompany.getY()+30);
		gameTelephone.setVisible(false);
		
		final Label gameEmail = new Label(MyLabelText.customerServiceEmail, new Label.LabelStyle(
				MyAssets.font, new Color(0x02506bff)));
		gameEmail.setPosition(210, gameTelephone.getY()+30);
		gameEmail.setVisible(false);
		  
		helpAndAboutGroup.addActor(blackGround);
		helpAndAboutGroup.addActor(helpImage);
		helpAndAboutGroup.addActor(aboutImage);
		helpAndAboutGroup.addActor(close);
		helpAndAboutGroup.addActor(gameAbout);
		helpAndAboutGroup.addActor(gameName);
		helpAndAboutGroup.addActor(gameType);
		helpAndAboutGroup.addActor(gameCompany);
		helpAndAboutGroup.addActor(gameTelephone);
		helpAndAboutGroup.addActor(gameEmail);
		helpAndAboutGroup.addActor(teach);
		helpAndAboutGroup.addActor(story);

		
		if(MyLabelText.isDx){
			dxMztk = new Label(MyLabelText.isMengGongChang?MyLabelText.egameAbout2:MyLabelText.egameAbout, new Label.LabelStyle(
					MyAssets.font, new Color(0x02506bff)));
			dxMztk.setPosition(203, 310);
			dxMztk.setVisible(false);
			dxMztk.setFontScale(0.65f);
			helpAndAboutGroup.addActor(dxMztk);
		}
		
		// A 100x45 touch area; setPosition overrides the bounds origin, putting help at (184, 97)
		// and about 100 to its right at (284, 97). Both sit on the sprite layer, so they do not
		// move with the panel and must be removed on close.
		final Actor help = new Actor();
		help.setBounds(0, 0, 100, 45);
		help.setPosition(184, 97);
		GStage.addToLayer(GLayer.sprite, help);
		help.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// Shows the help page: the help image and text on, and every about actor off.
				helpImage.setVisible(true);
				aboutImage.setVisible(false);
				gameAbout.setVisible(true);
				gameName.setVisible(false);
				gameType.setVisible(false);
				gameCompany.setVisible(false);
				gameTelephone.setVisible(false);
				gameEmail.setVisible(false);

				if(MyLabelText.isDx){
					dxMztk.setVisible(false);
				}
				GSound.playSound(83);
				return true;
			}
		});

		final Actor about = new Actor();
		about.setBounds(0, 0, 100, 45);
		about.setPosition(284, 97);
		GStage.addToLayer(GLayer.sprite, about);
		about.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				helpImage.setVisible(false);
				aboutImage.setVisible(true);
				gameAbout.setVisible(false);
				gameName.setVisible(true);
				gameType.setVisible(true);
				gameCompany.setVisible(true);
				gameTelephone.setVisible(true);
				gameEmail.setVisible(true);
				if(MyLabelText.isDx){
					dxMztk.setVisible(true);
				}
				GSound.playSound(83);
				return true;
			}

		});

		
		// touchDown claims only MyImgButton targets. Scene2d delivers touchUp to a listener only
		// after its touchDown returned true, so the name checks below only ever see button names.
		helpAndAboutGroup.addListener(new InputListener(){
			public boolean touchDown(
					InputEvent event, float x, float y,int pointer, int button) {
				Actor actor = event.getTarget();
				if(actor instanceof MyImgButton){
					GSound.playSound(83);
					return true;
				}
				return false;
			}
			public void touchUp(InputEvent event, float x, float y,int pointer, int button) {
				Actor actor = event.getTarget();
				if(actor.getName().equals("close")){
					// The group slides to y -450 over 0.3 s. The run step comes after it in the
					// sequence, so cleanup waits until the slide ends.
					Action action1 = Actions.moveTo(0, -450, 0.3f,
							Interpolation.pow3Out);
					Action action2 = Actions.run(new Runnable() {
						public void run() {
							helpAndAboutGroup.free();
							
							mengban.remove();
							mengban.clear();
							help.remove();
							help.clear();
							about.remove();
							about.clear();
						}
					});

					helpAndAboutGroup.addAction(Actions.sequence(action1, action2));
				}
				if(actor.getName().equals("teach")){
					System.out.println("教学");
					// Records a medal entry, then sets teach mode on the ground map before toTeach
					// takes over.
					MyData.medalData.saveMedalData(0, 1);
					MyGamePlayData.modeType= MyConstant.ModeType.teach;
					MyGamePlayData.mapType= MyConstant.MapType.ground;
					toTeach();
				}
				if(actor.getName().equals("story")){
					System.out.println("故事");
					toCG();
				}
				super.touchUp(event, x, y, pointer, button);
			}

		});

		
		// Starts 435 below its resting spot, then slides to (0, 0) in 0.3 s.
		setPosition(0, -435);
		moveToAction(0, 0, this, true, 1);
	}

	/**
	 * Clears GameAction before building a 0.3 s pow3Out move to (movex, movey). startAction then
	 * applies that move to actor with the given sequence flag and repeat count.
	 */
	public void moveToAction(float movex,float movey,Actor actor,boolean isSequence,int repeatNum) {
		GameAction.clean();
		GameAction.moveTo(movex, movey, 0.3f,
				Interpolation.pow3Out);
		GameAction.startAction(actor,isSequence,repeatNum);
	}
	public abstract void toCG();
	public abstract void toTeach();
	
}
