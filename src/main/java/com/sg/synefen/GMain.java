package com.sg.synefen;

import com.sg.synefen.core.animation.GAnimationManager;
import com.sg.synefen.core.util.GDirectedGame;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.core.util.PayInterface;
import com.sg.synefen.gameLogic.MyAnimationFrameParser;
import com.sg.synefen.gameLogic.MyAnimationInitParser;
import com.sg.synefen.gameLogic.scene2.MyLoading;

/**
 * The game handed to libGDX by MainActivity. create() builds the stage, registers the animation
 * script parsers and shows the splash screen MyLoading.
 */
public class GMain extends GDirectedGame {
	/**
	 * The platform side (payments, exit, SDK calls); set by MainActivity.
	 */
	public static PayInterface payInter;
	/**
	 * When true, roles draw their hit boxes.
	 */
	public static boolean isDebug = false;
	public static float sceenHeight = 480;

	@Override
	public void create() {
		GStage.init();
		// Register the parsers before the first screen. While no parser is set, GAnimationManager
		// skips scripts without a word, so animations made earlier would lose their init and frame
		// scripts.
		GAnimationManager.setScriptParsers(new MyAnimationInitParser(), new MyAnimationFrameParser());
		setScreen(new MyLoading());
	}

	@Override
	public void dispose() {
		// Hides the current screen first, which saves the play time.
		super.dispose();
		GStage.getStage().dispose();
	}
}
