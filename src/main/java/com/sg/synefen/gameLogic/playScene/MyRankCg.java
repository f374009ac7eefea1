/*
 * Plays a short spine animation as a cut-in, then opens MyRank. init stops the music and loads the
 * "mapObjects" atlas into the shared MyAssets field. It lays a strip of tiles, then the spine
 * player, then a particle group on the map layer. It chains the player's moves, and the switch to
 * MyRank is the last step of that chain.
 */
package com.sg.synefen.gameLogic.playScene;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.util.GAssetsManager;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.GEffectGroup;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.assets.MyAssets;
import com.sg.synefen.gameLogic.assets.MyParticleTools;
import com.sg.synefen.gameLogic.assets.PAK_ASSETS;
import com.sg.synefen.gameLogic.scene.spine.Player;
import com.sg.synefen.gameLogic.scene.spine.State;

public class MyRankCg extends GScreen {

	@Override
	public void init() {
		GSound.stopMusic();
		MyAssets.mapObjectsAtlas = GAssetsManager.getTextureAtlas("mapObjects");

		// final because the action below captures it to free it when the sequence ends.
		final Player cg = Player.createPlayer(PAK_ASSETS.SPINE_NAME[5], true, State.animation, true);
		GEffectGroup group = new GEffectGroup();

		// 11 tiles, 80 pixels apart from x 0 to 800, each drawn at y 150.
		for (int i = 0; i < 11; i++) {
			MyImage cgbg = new MyImage(MyAssets.mapObjectsAtlas.findRegion("083"), i * 80, 150, 0);
			GStage.addToLayer(GLayer.map, cgbg);
		}

		GStage.addToLayer(GLayer.map, cg);

		GStage.addToLayer(GLayer.map, group);
		MyParticleTools.getUIp(5).create(424, 240, group);

		// Starts at x -200, to the left of the screen, so the first move slides it in.
		cg.setPosition(-200, 240);

		Action action1 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				cg.free();
				setScreen(new MyRank());
				return true;
			}
		});

		// Moves to x 400 in 0.5s, waits 1s, then moves out to x 1100 in 0.6s. The last action
		// frees the player and opens MyRank, about 2.1 seconds after init.
		cg.addAction(Actions.sequence(Actions.moveTo(400, 240, 0.5f, Interpolation.pow3Out), Actions.delay(1),
				Actions.moveTo(1100, 240, 0.6f, Interpolation.pow3Out), action1));

	}

	@Override
	public void run() {

	}

	@Override
	public void dispose() {
	}

}
