/*
 * Scans a frame script and prints the actor's user object once for each row whose first entry is
 * "area". All other rows are ignored.
 */
package com.sg.synefen.gameLogic;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.sg.synefen.core.animation.GAnimationManager;

public class MyAnimationFrameParser implements GAnimationManager.GAnimationScriptParser {

	@Override
	public void parse(Actor animation, String[][] script) {
		for (int i = 0; i < script.length; i++) {
			if (script[i][0].equals("area")) {
				System.out.println(animation.getUserObject()+" _____script : ");
			}
			
		}
	}

}
