package com.sg.synefen.core.action.exAction;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * An action that hands every frame to a GActInterface until it answers true. With a body that
 * returns true at once it runs a piece of code inside Actions.sequence.
 */
public class GSimpleAction extends Action {
	private GActInterface actInterface;

	public interface GActInterface {
		/** Returns true when the action is done. */
		boolean run(float delta, Actor actor);
	}

	/**
	 * Not pooled: callers keep references to their actions (and re-add some of them), so a freed
	 * and reused instance must never reach them.
	 */
	public static Action simpleAction(GActInterface actInterface) {
		GSimpleAction action = new GSimpleAction();
		action.actInterface = actInterface;
		return action;
	}

	@Override
	public boolean act(float delta) {
		// The action stays on the actor for as long as run answers false. A body that never
		// answers true keeps running every frame until the action is removed.
		return actInterface.run(delta, getActor());
	}
}
