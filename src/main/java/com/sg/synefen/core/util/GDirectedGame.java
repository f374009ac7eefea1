package com.sg.synefen.core.util;

import com.badlogic.gdx.Game;
import com.sg.synefen.core.transitions.GTransition;

/**
 * A libGDX Game whose screens are GScreens. Each screen gets the game through setGameInstance
 * before it is shown. Screen changes take effect at once: the old screen is hidden, then the new
 * one is shown and sized.
 */
public abstract class GDirectedGame extends Game {

	/**
	 * The game instance is set first, so the screen's show() can already use it.
	 */
	public void setScreen(GScreen screen) {
		screen.setGameInstance(this);
		super.setScreen(screen);
	}

	/**
	 * The plain transition switches at once, like setScreen(GScreen).
	 */
	public void setScreen(GScreen screen, GTransition transition) {
		// The transition is not used.
		setScreen(screen);
	}

	/**
	 * Whether no transition is running. Screens switch at once, so one never is.
	 */
	public boolean isTransitionEnd() {
		// Callers that wait for a transition to end go on at once.
		return true;
	}
}
