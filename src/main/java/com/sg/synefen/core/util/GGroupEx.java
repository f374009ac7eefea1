package com.sg.synefen.core.util;

import com.badlogic.gdx.scenes.scene2d.Group;

/**
 * Group that can be paused and freed. A paused group keeps drawing and taking touches (the
 * teach steps wait for taps on the paused run layer), but neither it nor its children act
 * until it is unpaused.
 */
public class GGroupEx extends Group {
	private boolean pause;

	public void setPause(boolean pause) {
		this.pause = pause;
	}

	@Override
	public void act(float delta) {
		// Skipping act freezes the actions of every child, but drawing and hit testing go on.
		if (pause) {
			return;
		}
		super.act(delta);
	}

	/**
	 * Removes the group from its parent, then drops its children, actions and listeners.
	 */
	public void free() {
		// Removing first takes the group out of the stage before its children are dropped.
		remove();
		clear();
	}
}
