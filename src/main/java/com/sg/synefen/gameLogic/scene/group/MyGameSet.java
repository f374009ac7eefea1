/*
 * Builds a settings panel that slides into view and lets the player flip four stored flags (music,
 * showButton, sound, fluency) plus an operation flag, then slide the panel away again. Each
 * toggle's starting artwork and knob position come from MyData.gameData when initSet runs. After
 * that, one InputListener on the set group handles every touch and picks the control by the
 * touched actor's name. For each toggle it swaps the images, flips the flag in gameData and writes
 * gameData to record slot 0. The yes button slides the group back out and then removes it and the
 * dim rectangle from the map layer.
 */
package com.sg.synefen.gameLogic.scene.group;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.exSprite.GShapeSprite;
import com.sg.synefen.core.util.GGroupEx;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GRecord;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.assets.MyAssetsTools;
import com.sg.synefen.gameLogic.data.MyData;
import com.sg.synefen.gameLogic.data.MyGamePlayData;

public class MyGameSet extends MyGroup {

	/**
	 * Container for every panel actor; the open and close animations move it as one unit, and all
	 * touch handling is attached to it rather than to the individual buttons.
	 */
	private GGroupEx set;
	/**
	 * Track backgrounds of the four toggles, kept as fields that the listener swaps between region
	 * 362 (flag true) and region 366 (flag false).
	 */
	MyImage base5;
	MyImage base6;
	MyImage base7;
	MyImage base8;
	@Override
	public void init() {
		initSet();
	}

	@Override
	public void exit() {

	}

	private void initSet(){
		set = new GGroupEx();
		addActor(set);
		// Starts 480 pixels off its resting place at y -480; the moveTo at the end of initSet
		// brings it to y 10.
		set.setPosition(0, -480);
		
		// Dim rectangle of 848x480. It goes on the map layer rather than into set, so it stays
		// still while the panel slides and has to be removed on its own when the panel closes.
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(MyGamePlayData.mengBanColor);
		GStage.addToLayer(GLayer.map, mengban);
		
		MyImage blackGround = new MyImage(MyAssetsTools.getRegion(361),113,58,0);
		set.addActor(blackGround);
		MyImage title = new MyImage(MyAssetsTools.getRegion(360),335,37,0);
		set.addActor(title);
		MyImage base1 = new MyImage(MyAssetsTools.getRegion(353),191,125,0);
		MyImage base2 = new MyImage(MyAssetsTools.getRegion(352),429,125,0);
		MyImage base3 = new MyImage(MyAssetsTools.getRegion(351),191,182,0);
		MyImage base4 = new MyImage(MyAssetsTools.getRegion(354),429,182,0);
		set.addActor(base1);
		set.addActor(base2);
		set.addActor(base3);
		set.addActor(base4);
		MyImage onOff1;
		MyImgButton setButton1;
		// Each toggle has two layouts chosen from the saved flag: true uses region 364 for the
		// indicator with the knob at the larger x, and false uses 365 with the knob at the smaller
		// x. For music the knob sits at x 332 when on and x 268 when off.
		if(MyData.gameData.isMusic()) {
			onOff1 = new MyImage(MyAssetsTools.getRegion(364),281,129,0);
			setButton1 = new MyImgButton(MyAssetsTools.getRegion(363),MyAssetsTools.getRegion(363),332,117,"button1",0);
			base5 = new MyImage(MyAssetsTools.getRegion(362),272,120,0);
		}else {
			onOff1 = new MyImage(MyAssetsTools.getRegion(365),324,129,0);
			setButton1 = new MyImgButton(MyAssetsTools.getRegion(363),MyAssetsTools.getRegion(363),268,117,"button1",0);
			base5 = new MyImage(MyAssetsTools.getRegion(366),272,120,0);
		}
		
		
		MyImage onOff2;
		MyImgButton setButton2;
		if(MyData.gameData.isShowButton()) {
			onOff2 = new MyImage(MyAssetsTools.getRegion(364),567,129,0);
			setButton2 = new MyImgButton(MyAssetsTools.getRegion(363),618,117,"button2",0);
			base6 = new MyImage(MyAssetsTools.getRegion(362),554,120,0);
		}else {
			onOff2 = new MyImage(MyAssetsTools.getRegion(365),606,129,0);
			setButton2 = new MyImgButton(MyAssetsTools.getRegion(363),548,117,"button2",0);
			base6 = new MyImage(MyAssetsTools.getRegion(366),554,120,0);
		}
		MyImage onOff3;
		MyImgButton setButton3;
		if(MyData.gameData.isSound()) {
			onOff3 = new MyImage(MyAssetsTools.getRegion(364),281,187,0);
			setButton3 = new MyImgButton(MyAssetsTools.getRegion(363),332,172,"button3",0);
			base7 = new MyImage(MyAssetsTools.getRegion(362),272,177,0);
		}else {
			onOff3 = new MyImage(MyAssetsTools.getRegion(365),324,187,0);
			setButton3 = new MyImgButton(MyAssetsTools.getRegion(363),268,172,"button3",0);
			base7 = new MyImage(MyAssetsTools.getRegion(366),272,177,0);
		}
		MyImage onOff4;
		MyImgButton setButton4;
		if(MyData.gameData.isFluency()) {
			onOff4 = new MyImage(MyAssetsTools.getRegion(364),567,187,0);
			setButton4 = new MyImgButton(MyAssetsTools.getRegion(363),618,172,"button4",0);
			base8 = new MyImage(MyAssetsTools.getRegion(362),554,177,0);
		}else {
			onOff4 = new MyImage(MyAssetsTools.getRegion(365),606,187,0);
			setButton4 = new MyImgButton(MyAssetsTools.getRegion(363),548,172,"button4",0);
			base8 = new MyImage(MyAssetsTools.getRegion(366),554,177,0);
		}
		
		MyImage caozuoImage = new MyImage(MyAssetsTools.getRegion(355),272,277,0);
		MyImage caozuoBase = new MyImage(MyAssetsTools.getRegion(357),408,270,0);
		MyImgButton caozuoButton = new MyImgButton(MyAssetsTools.getRegion(356),MyAssetsTools.getRegion(356),470,263,"caozuo",0);

		MyImgButton yes = new MyImgButton(MyAssetsTools.getRegion(69),MyAssetsTools.getRegion(69),334,343,"yes",0);
		
		// Later children are drawn over earlier ones, so for each toggle the track is drawn first,
		// then its knob button, then its indicator image on top.
		set.addActor(base5);
		set.addActor(setButton1);
		set.addActor(onOff1);
		set.addActor(base6);
		set.addActor(setButton2);
		set.addActor(onOff2);
		set.addActor(base7);
		set.addActor(setButton3);
		set.addActor(onOff3);
		set.addActor(base8);
		set.addActor(setButton4);
		set.addActor(onOff4);
		set.addActor(caozuoImage);
		set.addActor(caozuoBase);
		set.addActor(caozuoButton);
		set.addActor(yes);
		
		// Aliases captured by the anonymous listener below, which moves and retextures these same
		// instances.
		MyImage image = onOff1;
		MyImgButton button1 =setButton1;
		MyImage image1 =onOff2;
		MyImgButton button2 =setButton2;
		MyImage image2 =onOff3;
		MyImgButton button3 =setButton3;
		MyImage image3 =onOff4;
		MyImgButton button4 =setButton4;
		
		
		
		
		
		set.addListener(new InputListener(){

			// Claims the touch only when the target is a MyImgButton, and plays the click sound.
			// Scene2d delivers touchUp only to listeners whose touchDown returned true, so touches
			// on plain images never reach the name checks.
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				boolean isDown = false;
				Actor actor = event.getTarget();
				if (actor instanceof MyImgButton) {
					GSound.playSound(83);
					isDown = true;
				}
				return isDown;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// Only the first pointer is acted on, so a second finger lifting over a button
				// does nothing.
				if (event.getPointer()==0) {
					Actor actor = event.getTarget();
					// The branch is chosen from the flag before it flips. If music was on, the
					// indicator becomes region 365 at x 324, the knob moves to x 268, the track
					// turns to 366 and music pauses. The else branch restores the on layout and
					// resumes music. Width and height are set from the new region so the image
					// matches it.
					if (actor.getName().equals("button1")) {
						GSound.playSound(83);
						if(MyData.gameData.isMusic()) {
							image.setTextureRegion(MyAssetsTools.getRegion(365));
							image.setWidth(MyAssetsTools.getRegion(365).getRegionWidth());
							image.setHeight(MyAssetsTools.getRegion(365).getRegionHeight());
							image.setPosition(324, 129);
							button1.setPosition(268, 118);
							base5.setTextureRegion(MyAssetsTools.getRegion(366));
							GSound.pauseMusic();
						}else {
							image.setTextureRegion(MyAssetsTools.getRegion(364));
							image.setWidth(MyAssetsTools.getRegion(364).getRegionWidth());
							image.setHeight(MyAssetsTools.getRegion(364).getRegionHeight());
							image.setPosition(281, 129);
							button1.setPosition(332, 118);
							base5.setTextureRegion(MyAssetsTools.getRegion(362));
							GSound.playMusic();
						}
						// The flag is flipped after the visuals change, and gameData is written to
						// slot 0 on every toggle, so the change is saved without pressing yes.
						MyData.gameData.setMusic(!MyData.gameData.isMusic());
						GRecord.writeRecord(0, MyData.gameData);
					}
					// Same pattern for the showButton flag, with no sound side effect: off puts
					// the knob at x 548, on at x 618.
					if (actor.getName().equals("button2")) {
						GSound.playSound(83);
						if(MyData.gameData.isShowButton()) {
							image1.setTextureRegion(MyAssetsTools.getRegion(365));
							image1.setWidth(MyAssetsTools.getRegion(365).getRegionWidth());
							image1.setHeight(MyAssetsTools.getRegion(365).getRegionHeight());
							image1.setPosition(606, 129);
							button2.setPosition(548, 118);
							base6.setTextureRegion(MyAssetsTools.getRegion(366));
						}else {
							image1.setTextureRegion(MyAssetsTools.getRegion(364));
							image1.setWidth(MyAssetsTools.getRegion(364).getRegionWidth());
							image1.setHeight(MyAssetsTools.getRegion(364).getRegionHeight());
							image1.setPosition(567, 129);
							button2.setPosition(618, 118);
							base6.setTextureRegion(MyAssetsTools.getRegion(362));
						}
						MyData.gameData.setShowButton(!MyData.gameData.isShowButton());
						GRecord.writeRecord(0, MyData.gameData);
					}
					// button3 and button4 repeat the pattern for the sound and fluency flags on
					// the y 172 row, reusing the knob x positions of button1 and button2
					// respectively.
					if (actor.getName().equals("button3")) {
						GSound.playSound(83);
						if(MyData.gameData.isSound()) {
							image2.setTextureRegion(MyAssetsTools.getRegion(365));
							image2.setWidth(MyAssetsTools.getRegion(365).getRegionWidth());
							image2.setHeight(MyAssetsTools.getRegion(365).getRegionHeight());
							image2.setPosition(324, 187);
							button3.setPosition(268, 172);
							base7.setTextureRegion(MyAssetsTools.getRegion(366));
						}else {
							image2.setTextureRegion(MyAssetsTools.getRegion(364));
							image2.setWidth(MyAssetsTools.getRegion(364).getRegionWidth());
							image2.setHeight(MyAssetsTools.getRegion(364).getRegionHeight());
							image2.setPosition(281, 187);
							button3.setPosition(332, 172);
							base7.setTextureRegion(MyAssetsTools.getRegion(362));
						}
						MyData.gameData.setSound(!MyData.gameData.isSound());
						GRecord.writeRecord(0, MyData.gameData);
					}
					if (actor.getName().equals("button4")) {
						GSound.playSound(83);
						if(MyData.gameData.isFluency()) {
							image3.setTextureRegion(MyAssetsTools.getRegion(365));
							image3.setWidth(MyAssetsTools.getRegion(365).getRegionWidth());
							image3.setHeight(MyAssetsTools.getRegion(365).getRegionHeight());
							image3.setPosition(606, 187);
							button4.setPosition(548, 172);
							base8.setTextureRegion(MyAssetsTools.getRegion(366));
						}else {
							image3.setTextureRegion(MyAssetsTools.getRegion(364));
							image3.setWidth(MyAssetsTools.getRegion(364).getRegionWidth());
							image3.setHeight(MyAssetsTools.getRegion(364).getRegionHeight());
							image3.setPosition(567, 187);
							button4.setPosition(618, 172);
							base8.setTextureRegion(MyAssetsTools.getRegion(362));
						}
						MyData.gameData.setFluency(!MyData.gameData.isFluency());
						GRecord.writeRecord(0, MyData.gameData);
					}
					// Here the flag is flipped first and the artwork follows the new value: if
					// operation is now false it shows region 358, and if now true it shows 357.
					if (actor.getName().equals("caozuo")) {
						GSound.playSound(83);
						MyData.gameData.setOperation(!MyData.gameData.isOperation());
						if(!MyData.gameData.isOperation()) {
							caozuoBase.setTextureRegion(MyAssetsTools.getRegion(358));
						}else {
							caozuoBase.setTextureRegion(MyAssetsTools.getRegion(357));
						}
						GRecord.writeRecord(0, MyData.gameData);
					}
					// Closing reverses the opening move, back to y -480 over 0.3 seconds. The
					// removal is the second step of a sequence, so nothing is removed until the
					// slide finishes; gameData is written once more here.
					if (actor.getName().equals("yes")) {
						GSound.playSound(83);
						Action action = Actions.moveTo(0, -480, 0.3f,Interpolation.pow3Out);
						Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

							@Override
							public boolean run(float delta, Actor actor) {
								GStage.removeActor(GLayer.map, set);
								GStage.removeActor(GLayer.map, mengban);
								return true;
							}
						});
						set.addAction(Actions.sequence(action, remove));
						GRecord.writeRecord(0, MyData.gameData);
					}
				}
				
			}
			
		});
		// Opening slide from y -480 to 10 in 0.3 seconds with pow3Out easing, fast at first and
		// slowing into place.
		Action action = Actions.moveTo(0, 10, 0.3f,Interpolation.pow3Out);
		set.addAction(action);
	}
}
