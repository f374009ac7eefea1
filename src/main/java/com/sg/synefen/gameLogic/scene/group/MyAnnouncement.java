/*
 * Shows a modal announcement. A full-screen touchable rectangle is put on the map layer, and a
 * background, a title and a confirm button are put in an inner group. The whole panel slides up
 * from 450 below. Pressing confirm plays a sound. Releasing it slides the inner group down out of
 * view, then removes the mask and frees the inner group. Everything is built in init, and exit
 * does nothing.
 */
package com.sg.synefen.gameLogic.scene.group;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.sg.synefen.core.exSprite.GShapeSprite;
import com.sg.synefen.core.util.GGroupEx;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.core.util.GameAction;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.assets.MyAssetsTools;
import com.sg.synefen.gameLogic.data.MyGamePlayData;

/**
* @类说明 :公告
*/
public class MyAnnouncement extends MyGroup{
	/**
	 * Panel contents live in this inner group so the close animation moves only them and not this
	 * outer group.
	 */
	public GGroupEx announcement;
	GShapeSprite mengban;
	
	@Override
	public void init() {
		initAnnouncement();
	}

	@Override
	public void exit() {
		
	}
	
	public void initAnnouncement() {
		announcement = new GGroupEx();
		addActor(announcement);
		mengban = new GShapeSprite();
		// 848 by 480 covers the full stage. It is touchable so taps are caught before they reach
		// anything below.
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(MyGamePlayData.mengBanColor);
		mengban.setTouchable(Touchable.enabled);
		// The mask goes on the map layer, not into this group, so the close runnable has to remove
		// it separately.
		GStage.addToLayer(GLayer.map, mengban);

		MyImage blackGround = new MyImage(MyAssetsTools.getRegion(414),109, 56,0);// 公告背景
		MyImage before = new MyImage(MyAssetsTools.getRegion(415),139, 87,0);// 公告标题
		
		MyImgButton isee = new MyImgButton(MyAssetsTools.getRegion(101), 339, 347,
				"isee",0);// 确定键

		announcement.addActor(blackGround);
		announcement.addActor(before);
		announcement.addActor(isee);
		
		
		announcement.addListener(new InputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x,
					float y, int pointer, int button) {
				Actor actor = event.getTarget();
				// Only buttons claim the touch, so touchUp fires only for a touch that began on a
				// button.
				if (actor instanceof MyImgButton) {
					GSound.playSound(83);
					return true;
				}
				return false;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// Only the first pointer can close the panel.
				if (event.getPointer() != 0)
					return;
				Actor actor = event.getTarget();
				if (actor.getName().equals("isee")) {
					// The inner group moves to -450 relative to this group, back to where the
					// whole panel started. The runnable in the sequence runs only after that move
					// ends.
					Action actiontuichu = Actions.moveTo(0, -450, 0.3f,
							Interpolation.pow3Out);
					Action exitAction = Actions.run(new Runnable() {

						@Override
						public void run() {
							mengban.remove();
							mengban.clear();

							announcement.free();
						}
					});
					announcement.addAction(Actions.sequence(actiontuichu,
							exitAction));
				}
				super.touchUp(event, x, y, pointer, button);
			}
		});
		// Starts 450 below its place and slides to 0,0 in 0.3s.
		this.setPosition(0, -450);
		moveToAction(0, 0, this, true,1);
	}
	
	public void moveToAction(float movex, float movey, Actor actor,
			boolean isSequence, int repeatNum) {
		GameAction.clean();
		GameAction.moveTo(movex, movey, 0.3f, Interpolation.pow3Out);
		GameAction.startAction(actor, isSequence, repeatNum);
	}
	
}
