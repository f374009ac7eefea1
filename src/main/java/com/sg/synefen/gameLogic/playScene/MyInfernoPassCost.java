/*
 * Popup that lets the player pay diamonds to clear an inferno stage at a chosen star level instead
 * of replaying it. The star passed to the constructor sets both the price (stars 1, 2 and 3 cost
 * 88, 188 and 288) and the star image. init reads the star, so the constructor stores it first.
 * The pay button deducts the price, records the star in MyGamePlayData and calls the subclass's
 * toSuccess, or shows the lack-of-diamonds gift when the player is short. The other button calls
 * mengbanremove and fades this group out.
 */
package com.sg.synefen.gameLogic.playScene;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.exSprite.GNumSprite;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.MyInputListener;
import com.sg.synefen.gameLogic.data.MyData;
import com.sg.synefen.gameLogic.data.MyGamePlayData;
import com.sg.synefen.gameLogic.scene.group.MyGift;
import com.sg.synefen.gameLogic.scene.group.MyUItools;
import com.sg.synefen.gameLogic.scene.spine.Player;

/**地狱挑战关卡花钻石 闯关*/
public abstract class MyInfernoPassCost extends Group{
	/**1-花88钻石
	 * 2-花188钻石
	 * 3-花288钻石*/
	private int star;
	
	public MyInfernoPassCost(int star) {
		this.star = star;
		// init reads star through getStarCost and getStarImg, so the field must be assigned before
		// this call.
		init();
	}
	
	public void init() {
		MyImage base = new MyImage(611, 424, 276,4);
		// Spine of the currently selected role; it is added first below so it draws behind the
		// panel.
		final Player rolePlayer = MyUItools.getRoleSpine(MyData.gameData.getRoleSelectId());
		rolePlayer.setPosition(424, 140);
		MyImgButton cost = new MyImgButton(610, 244, 408, "goOn",4);
		MyImgButton goon = new MyImgButton(612, 604, 408, "goStrong",4);
		// Both number sprites show the same price: one on the panel and one on the pay button.
		GNumSprite diam = new GNumSprite(423, getStarCost(), 0, (byte) 4);
		diam.setPosition(378, 261);
		GNumSprite diam2 = new GNumSprite(426, getStarCost(), 0, (byte) 4);
		diam2.setPosition(232, 402);
		// Untouchable, so a tap on the number falls through to the pay button underneath instead
		// of stopping at the number.
		diam2.setTouchable(Touchable.disabled);
		addActor(rolePlayer);
		addActor(base);
		addActor(cost);
		addActor(goon);
		addActor(diam);
		addActor(getStarImg());
		addActor(diam2);
		
		cost.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound(83);
				// Returning false from touchDown plays the sound; MyInputListener still claims the
				// touch, so touchUp follows.
				return false;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// Example: star 2 with 200 diamonds passes and leaves 12; with 150 diamonds the
				// diamond gift opens and nothing is deducted.
				if(MyData.gameData.getDiamond()>=getStarCost()) {
					//扣钻石
					MyData.gameData.setDiamond(MyData.gameData.getDiamond()-getStarCost());
					// Marks the stage as finished at the paid star and flags the pass as bought;
					// MyInfernoRankFail checks this flag before it offers the popup.
					MyGamePlayData.finishNum = (byte)star;
					MyGamePlayData.isInfernoCostPass = true;
					toSuccess();
				} else {
					MyGift.lackOf("钻石", MyGift.gift.hhlb);
				}
			}
		});
		goon.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound(83);
				return false;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// The host's dimming layer goes at once; the panel then fades for 0.5 s before
				// detaching itself.
				mengbanremove();
				rolePlayer.remove();
				Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
					@Override
					public boolean run(float delta, Actor actor) {
						remove();
						return true;
					}
				});
				addAction(Actions.sequence(Actions.alpha(0, 0.5f),remove));
			}
		});
	}
	
	/**
	 * Any star other than 1, 2 or 3 maps to a cost of 0.
	 */
	private int getStarCost() {
		int i = 0;
		switch (star) {
		case 1:
			i= 88;
			break;
		case 2:
			i= 188;
			break;
		case 3:
			i= 288;
			break;
		}
		return i;
	}
	
	/**
	 * Each case builds a new star image at 468,261, beside the price on the panel.
	 */
	private MyImage getStarImg() {
		MyImage image = null;
		switch (star) {
		case 1:
			image  = new MyImage(614, 468, 261,4);
			break;
		case 2:
			image  = new MyImage(615, 468, 261,4);
			break;
		case 3:
			image  = new MyImage(616, 468, 261,4);
			break;
		}
		return image;
	}
	
	public abstract void mengbanremove();
	
	public abstract void toSuccess();
	
}
