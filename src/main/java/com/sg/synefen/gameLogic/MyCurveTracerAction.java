/*
 * Steers an actor toward the centre of a target actor along a curve. Each frame it turns the
 * stored heading, in degrees, toward the target by up to palstance degrees per second. It then
 * moves speed units per second along that heading, without going past the remaining distance.
 * absorb takes a pooled instance and sets all four fields before it runs.
 */
package com.sg.synefen.gameLogic;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.sg.synefen.core.util.GTools;

public class MyCurveTracerAction extends Action {
	private float speed;//移动速度
	private float palstance;// 最大角速度
	private float angle;// 角度
	private Actor target;// 目标

	@Override
	public boolean act(float delta) {
		float x1 = actor.getX();
		float y1 = actor.getY();
		float x2 = target.getX() + target.getWidth() / 2;
		float y2 = target.getY() + target.getHeight() / 2;

		float aimAngle = GTools.getLineAngle(x1, y1, x2, y2);// 目标角度
		// The sign of the cross product of the heading and the vector to the target picks the turn
		// direction. A zero product counts as counter-clockwise.
		boolean cw = (getCrossProduct(MathUtils.cosDeg(angle), MathUtils.sinDeg(angle), x2 - x1, y2 - y1) == -1);// 是否是顺时针运动
		// Turn allowed this frame, e.g. palstance 360 at delta 0.016 gives 5.76 degrees.
		float curAs = palstance * delta;// 当前角速度
		float differenceAngle = getDifferenceAngle(angle, aimAngle);// 两条线的角距
		float angleSpeed = getAngleSpeed(differenceAngle, curAs);
		angle += cw ? angleSpeed : -angleSpeed;
		// Snaps onto the target angle once the gap fits in one frame's turn, so the heading does
		// not swing past it.
		if (differenceAngle <= curAs) {// 小于角速度，就直接等于
			angle = aimAngle;
		} 
		
		float s = (float) Math.sqrt((x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2));
		float dis = speed * delta;
		dis = Math.min(dis, s);
		float mx = dis * MathUtils.cosDeg(angle);
		float my = dis * MathUtils.sinDeg(angle);
		actor.moveBy(mx, my);
		// Done when the actor's x lies within 10 units of the target's centre x; y is not checked.
		return Math.abs(actor.getX() - target.getX() - target.getWidth() / 2) <= 10;
	}

	private static float getAngleSpeed(float d, float baseAs) {
		// When the gap is at most a quarter of the base turn, the heading turns at a quarter rate,
		// e.g. base 8 gives 2 for any gap of 2 or less.
		return d <= baseAs / 4 ? baseAs / 4 : baseAs;
	}

	private static byte getCrossProduct(float x1, float y1, float x2, float y2) {
		float v = x1 * y2 - y1 * x2;
		// Gives -1 for a positive product, 1 for a negative one and 0 for zero.
		return v == 0 ? 0 : (v > 0 ? (byte) -1 : 1);
	}

	private static float getDifferenceAngle(float a, float b) {
		// Adding 3600 keeps angles above -3600 non-negative before the modulo. Both angles are
		// brought into 0..360, then subtracted directly, so 350 and 10 give 340.
		return Math.abs(
				Math.abs((a + 3600) % 360) - Math.abs((3600 + b) % 360));
	}

	public static MyCurveTracerAction absorb(Actor target,float speed, float angle, float palstance) {
		MyCurveTracerAction action = Actions.action(MyCurveTracerAction.class);
		action.target = target;
		action.speed = speed;
		action.angle = angle;
		action.palstance = palstance;
		return action;
	}

}
