/*
 * Applies each "area" command in an animation's init script as a four-number hit area on role,
 * pool and pet sprites. Other commands and other actor classes are skipped.
 */
package com.sg.synefen.gameLogic;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.sg.synefen.core.animation.GAnimationManager;
import com.sg.synefen.core.util.GTools;
import com.sg.synefen.gameLogic.data.MyGamePlayData;

public class MyAnimationInitParser implements GAnimationManager.GAnimationScriptParser {

	@Override
	public void parse(Actor animation, String[][] script) {
		for (int i = 0; i < script.length; i++) {
			String[] order = script[i];
			if (order == null) {//空语句，执行下一条
				continue;
			}

			if (order[0].equals("area")) {// 区域
				String[] temp = GTools.splitString(order[1], ",");
				// Rows without exactly four comma-separated parts are skipped. Integer.parseInt
				// throws on text that is not an integer.
				if (temp.length != 4)
					continue;
				float[] area = new float[temp.length];
				for (int j = 0; j < temp.length; j++) {
					area[j] = Integer.parseInt(temp[j]);
				}
				// The class test is exact, so a subclass of these sprites gets no area.
				if (animation.getClass() == MyRoleSprite.class) {
					MyRoleSprite role = (MyRoleSprite) animation;
					// While the big item is active and rush is not, the role's area grows by half,
					// e.g. 20,10,40,60 becomes 30,15,60,90.
					if (MyGamePlayData.itemTime_big > 0 && MyGamePlayData.itemTime_rush <= 0) {
						for (int j = 0; j < area.length; j++) {
							area[j] *= 1.5;
						}
					}
					role.setArea(area);
				} else if (animation.getClass() == MyPoolSprite.class) {
					MyPoolSprite sprite = (MyPoolSprite) animation;
					sprite.setArea(area);
				} else if (animation.getClass() == MyPetSprite.class) {
					MyPetSprite pet = (MyPetSprite) animation;
					pet.setArea(area);
				}
			}
		}
	}
}
