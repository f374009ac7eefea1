package com.sg.synefen.gameLogic.scene2;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.util.GDevice;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.assets.MyAssets;
import com.sg.synefen.gameLogic.assets.PAK_ASSETS;
import com.sg.synefen.gameLogic.data.MyGamePlayData;
import com.sg.synefen.gameLogic.scene.spine.Player;
import com.sg.synefen.gameLogic.scene.spine.State;

/**
 * Plays four spine clips in order, then leaves for the main menu or the cover screen.
 */
public class MyCG extends GScreen {
	private Player cg1;
	private Player cg2;
	private Player cg3;
	private Player cg4;
	/**
	 * Which clip is playing, 0 to 3; it moves forward both on a timer and on the back key.
	 */
	private byte cgIndex;

	@Override
	public void addBackListener() {
		GDevice.setDeviceKeyListener(new int[0], new GDevice.GDeviceKeyListener(true, false) {

			@Override
			public void runMenuKey() {

			}

			@Override
			public void runCustomKey(int keyNumber) {

			}

			@Override
			public void runBackKey() {
				// Each back press skips to the next clip the same way its timer would.
				switch (cgIndex) {
					case 0:
						GStage	.addToLayer(GLayer.map, MyCG.this.cg2);
						MyCG.this.cg1.free();
						cgIndex = 1;
						break;
					case 1:
						GStage.addToLayer(GLayer.map, MyCG.this.cg3);
						MyCG.this.cg2.free();
						cgIndex = 2;
						break;
					case 2:
						GStage.addToLayer(GLayer.map, MyCG.this.cg4);
						MyCG.this.cg3.free();
						cgIndex = 3;
						break;
					case 3:
						// The last clip then changes screen and resets isCgFromMean, so the next
						// playback defaults to the cover screen.
						MyCG.this.cg4.free();
						if (MyGamePlayData.isCgFromMean) {
							MyCG.this.setScreen(new MyMainMenu());
						} else {
							MyCG.this.setScreen(new MyCover());
						}
						MyGamePlayData.isCgFromMean = false;
						break;
				}
			}
		});
	}

	@Override
	public void init() {
		addBackListener();
		GSound.initMusic("CG.mp3");
		GSound.playMusic();

		Label everyLabel = new Label("点击返回键跳过", new Label.LabelStyle(MyAssets.font, new Color(Color.WHITE)));
		// Puts the hint in the top-right corner of the 848x480 screen, 3 and 5 pixels from the
		// edges.
		everyLabel.setPosition(848 - everyLabel.getWidth() - 3, 480 - everyLabel.getHeight() - 5);

		// All four players are created up front, but only cg1 is on stage at the start.
		cg1 = Player.createPlayer(PAK_ASSETS.SPINE_NAME[0], true, State.animation, true);
		cg2 = Player.createPlayer(PAK_ASSETS.SPINE_NAME[1], true, State.animation, true);
		cg3 = Player.createPlayer(PAK_ASSETS.SPINE_NAME[2], true, State.animation, true);
		cg4 = Player.createPlayer(PAK_ASSETS.SPINE_NAME[3], true, State.animation, true);
		cg1.setPosition(424, 240);
		cg2.setPosition(424, 240);
		cg3.setPosition(424, 240);
		cg4.setPosition(424, 240);
		cgIndex = 0;
		GStage.addToLayer(GLayer.map, cg1);
		GStage.addToLayer(GLayer.top, everyLabel);

		// Each delay is that clip's playing time: 8.5, 8, 12 and 5 seconds.
		Action delay1 = Actions.delay(8.5f);
		Action action1 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

			@Override
			public boolean run(float delta, Actor actor) {
				GStage.addToLayer(GLayer.map, MyCG.this.cg2);
				MyCG.this.cg1.free();
				cgIndex = 1;
				return true;
			}
		});
		// A clip's timer starts only once that clip is on stage, since stage actions run only for
		// added actors.
		cg1.addAction(Actions.sequence(delay1, action1));

		Action delay2 = Actions.delay(8);
		Action action2 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

			@Override
			public boolean run(float delta, Actor actor) {
				GStage.addToLayer(GLayer.map, MyCG.this.cg3);
				MyCG.this.cg2.free();
				cgIndex = 2;
				return true;
			}
		});
		cg2.addAction(Actions.sequence(delay2, action2));

		Action delay3 = Actions.delay(12f);
		Action action3 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

			@Override
			public boolean run(float delta, Actor actor) {
				GStage.addToLayer(GLayer.map, MyCG.this.cg4);
				MyCG.this.cg3.free();
				cgIndex = 3;
				return true;
			}
		});
		cg3.addAction(Actions.sequence(delay3, action3));

		Action delay4 = Actions.delay(5f);
		Action action4 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

			@Override
			public boolean run(float delta, Actor actor) {
				MyCG.this.cg4.free();
				if (MyGamePlayData.isCgFromMean) {
					MyCG.this.setScreen(new MyMainMenu());
				} else {
					MyCG.this.setScreen(new MyCover());
				}
				MyGamePlayData.isCgFromMean = false;

				return true;
			}
		});
		cg4.addAction(Actions.sequence(delay4, action4));

	}

	@Override
	public void run() {

	}

	@Override
	public void dispose() {
		// Stops the music started in init.
		GSound.stopMusic();
	}
}
