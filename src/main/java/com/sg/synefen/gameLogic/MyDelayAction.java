/*
 * Delay action whose first run lasts a fixed time, while each restart draws a new random length
 * between min and max, giving uneven repeat gaps.
 */
package com.sg.synefen.gameLogic;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;

public class MyDelayAction extends DelayAction {

	float minDuration, maxDuration;

	@Override
	public void restart() {
		super.restart();
		// Each restart draws a fresh duration, e.g. somewhere from 1 to 3 seconds for min 1 and
		// max 3.
		float duration = MathUtils.random(minDuration, maxDuration);
		setDuration(duration);
	}

	public static MyDelayAction delay(float first, float min, float max) {
		MyDelayAction action = Actions.action(MyDelayAction.class);
		action.minDuration = min;
		action.maxDuration = max;
		// This first duration holds until restart is first called.
		action.setDuration(first);
		return action;
	}
}
