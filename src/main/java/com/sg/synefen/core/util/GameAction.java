package com.sg.synefen.core.util;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Array;

/**
 * Shared builder of scene2d actions: clean() empties the queue, the step methods append steps, and
 * startAction hands them to an actor in sequence or together, repeated a number of times.
 */
public class GameAction {
	/**
	 * The queued steps, numbered from 0 in the order they were added.
	 */
	private static Array<Action> steps = new Array<Action>();

	public static void clean() {
		steps.clear();
	}

	public static void moveTo(float x, float y, float duration) {
		// Steps are shared static state. Build and start them on one thread, one actor at a time.
		steps.add(Actions.moveTo(x, y, duration));
	}

	public static void moveTo(float x, float y, float duration, Interpolation interpolation) {
		steps.add(Actions.moveTo(x, y, duration, interpolation));
	}

	public static void rotateTo(int rotation, float duration) {
		steps.add(Actions.rotateTo(rotation, duration));
	}

	public static void scaleTo(float x, float y, float duration) {
		steps.add(Actions.scaleTo(x, y, duration));
	}

	public static void delay(float duration) {
		steps.add(Actions.delay(duration));
	}

	public static void addAction(Action action) {
		steps.add(action);
	}

	public static void setAction(int[] index, boolean isSequence) {
		setAction(index, isSequence, 1);
	}

	/**
	 * Joins the queued steps with the given numbers (in the order listed) into one step, run in
	 * sequence or together and repeated repeatCount times. The joined step takes the place of the
	 * lowest listed number; the other listed steps leave the queue.
	 */
	public static void setAction(int[] index, boolean isSequence, int repeatCount) {
		// Listed steps are read before the queue is rebuilt, so their numbers refer to the old
		// queue.
		Action[] joined = new Action[index.length];
		// first ends up as the lowest listed number. Every step before it is unlisted, so it is
		// also the right slot in rest.
		int first = steps.size;
		for (int i = 0; i < index.length; i++) {
			joined[i] = steps.get(index[i]);
			first = Math.min(first, index[i]);
		}
		Array<Action> rest = new Array<Action>();
		for (int i = 0; i < steps.size; i++) {
			if (!isListed(index, i)) {
				rest.add(steps.get(i));
			}
		}
		// Example: steps [A, B, C, D] with index {1, 3} give [A, seq(B, D), C]. Later numbers
		// refer to the new queue.
		rest.insert(first, combine(joined, isSequence, repeatCount));
		steps = rest;
	}

	/**
	 * Gives the queued steps to the actor, run one after another (isSequence) or all at once,
	 * repeated repeatCount times (a negative count repeats forever). The queue is emptied, since
	 * an action can belong to one actor only.
	 */
	public static void startAction(Actor actor, boolean isSequence, int repeatCount) {
		// An empty queue still adds an empty sequence or parallel action.
		actor.addAction(combine(steps.toArray(Action.class), isSequence, repeatCount));
		steps.clear();
	}

	private static Action combine(Action[] actions, boolean isSequence, int repeatCount) {
		Action action = isSequence ? Actions.sequence(actions) : Actions.parallel(actions);
		if (repeatCount < 0) {
			// Any negative count repeats forever. One runs the group once, unwrapped.
			return Actions.forever(action);
		}
		if (repeatCount != 1) {
			return Actions.repeat(repeatCount, action);
		}
		return action;
	}

	private static boolean isListed(int[] index, int i) {
		for (int j = 0; j < index.length; j++) {
			if (index[j] == i) {
				return true;
			}
		}
		return false;
	}
}
