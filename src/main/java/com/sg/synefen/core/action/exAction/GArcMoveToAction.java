package com.sg.synefen.core.action.exAction;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;

/**
 * Moves an actor from where it is when the action starts to a target point along a curve: a
 * quadratic Bezier whose control point pulls the path into an arc (e.g. a star flying from a
 * button to the power bar).
 */
public class GArcMoveToAction extends TemporalAction {
	private float startX, startY;
	private float controlX, controlY;
	private float endX, endY;

	/**
	 * @param x,y target position
	 * @param controlX,controlY control point of the arc
	 */
	public static GArcMoveToAction arcMoveTo(int x, int y, int controlX, int controlY, float duration, Interpolation interpolation) {
		GArcMoveToAction action = new GArcMoveToAction();
		action.endX = x;
		action.endY = y;
		action.controlX = controlX;
		action.controlY = controlY;
		action.setDuration(duration);
		action.setInterpolation(interpolation);
		return action;
	}

	@Override
	protected void begin() {
		// The start point is read when the action begins, not when it is built, so the arc starts
		// from wherever the actor is at that moment, also on a restart.
		startX = target.getX();
		startY = target.getY();
	}

	@Override
	protected void update(float percent) {
		// These are the quadratic Bezier weights, which always add up to 1. At percent 0.5 they
		// are 0.25, 0.5 and 0.25, so the path bends toward the control point but never reaches it.
		float a = (1 - percent) * (1 - percent);
		float b = 2 * (1 - percent) * percent;
		float c = percent * percent;
		target.setPosition(a * startX + b * controlX + c * endX, a * startY + b * controlY + c * endY);
	}
}
