package com.sg.synefen.core.util;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;

/**
 * Group that can be paused and freed. A paused group keeps drawing, but neither it nor its
 * children act or take touches until it is unpaused.
 */
public class GGroupEx extends Group {
	private boolean pause;
	/**
	 * The touchable state before the pause, given back on unpause.
	 */
	private Touchable touchableBeforePause;

	public void setPause(boolean pause) {
		if (pause == this.pause) {
			return;
		}
		this.pause = pause;
		if (pause) {
			touchableBeforePause = getTouchable();
			setTouchable(Touchable.disabled);
		} else {
			setTouchable(touchableBeforePause);
		}
	}

	@Override
	public void act(float delta) {
		if (pause) {
			return;
		}
		super.act(delta);
	}

	/**
	 * Removes the group from its parent, then drops its children, actions and listeners.
	 */
	public void free() {
		remove();
		clear();
	}
}
