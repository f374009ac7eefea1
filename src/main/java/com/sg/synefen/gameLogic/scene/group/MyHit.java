/*
 * Shows a short hint: a label centred at x 424 over a base image at height y, with a particle
 * effect on a separate group. Both groups go on the top layer. After 3 s the hint fades out in 11
 * steps 0.04 s apart, then a final step removes the label group and frees the effect group. The
 * fade level lives in a static field that every hint shares, and the removal step resets it to 1.
 */
package com.sg.synefen.gameLogic.scene.group;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.util.GGroupEx;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.GEffectGroup;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.assets.MyAssets;
import com.sg.synefen.gameLogic.assets.MyParticleTools;

public class MyHit {

	/**
	 * Shared by every hint, not per call; remove sets it back to 1 for the next hint.
	 */
	private static float alpha = 1;

	public static void hint(String hintContent, Color color,
			float y) {
		final GGroupEx hintGroup = new GGroupEx();
		final Label hintString = new Label(hintContent, new Label.LabelStyle(
				MyAssets.font, color));
		MyImage base = new MyImage(509, 424, y,
				4);
		// Subtracts half the label's size so its centre lands on (424, y), the same point as the
		// base image and the particles.
		hintString.setPosition(424 - hintString.getWidth() / 2, y  -hintString.getHeight()/2);
		hintGroup.addActor(base);
		hintGroup.addActor(hintString);
		final GEffectGroup gEffectGroup=new GEffectGroup();
		MyParticleTools.getUIp(7).create(424, y, gEffectGroup);
		GStage.addToLayer(GLayer.most, hintGroup);
		GStage.addToLayer(GLayer.most, gEffectGroup);

		Action delay = Actions.delay(3f);
		Action changAlpha = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

			@Override
			public boolean run(float delta, Actor actor) {
				// Clamped to 1 before use, so the first step draws fully opaque.
				if (alpha >= 1) {
					alpha = 1;
				}
					hintGroup.setColor(1, 1, 1, alpha);
				alpha -= 0.1;
				return true;
			}
		});

		// Eleven steps apply alpha 1.0, 0.9, … down to about 0.0, taking roughly 0.44 s in all.
		changAlpha = Actions.repeat(11, Actions.sequence(changAlpha, Actions.delay(0.04f)));
		Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				alpha=1;
				hintGroup.remove();
				gEffectGroup.free();
				hintGroup.clear();
				return true;
			}
		});

	
	
		SequenceAction show = Actions.sequence(delay, changAlpha,remove);
		hintGroup.addAction(show);
		
	}

}
