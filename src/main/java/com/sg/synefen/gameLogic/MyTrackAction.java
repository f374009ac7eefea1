package com.sg.synefen.gameLogic;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.sg.synefen.core.animation.GSimpleAnimation;
import com.sg.synefen.gameLogic.playScene.MyRank;

/**
 * 追踪动作：每帧把执行者朝目标（角色或boss）的中心直线移动，到达时结束。
 * 磁铁、冲刺吸金币，以及打boss的电球、剑气都用它。
 */
public class MyTrackAction extends Action {
	private GSimpleAnimation target;// 目标
	private float speed;// 移动速度（像素/秒）
	private boolean onMap;// 执行者是否在滚动的地图组里

	@Override
	public boolean act(float delta) {
		// The target may leave the stage on the way (a boss that was just killed); the track then
		// ends where it is.
		if (target.getParent() == null) {
			return true;
		}
		// Aim at the middle of the target: its position is the bottom centre of its frame.
		float x2 = target.getX();
		// For example, a target at y 300 with a 100 px high frame is aimed at y 250.
		float y2 = target.getY() - target.getHeight() / 2;
		if (onMap) {
			// Map objects live in the map's groups, which scroll with the map; the target is on the
			// sprite layer in screen coordinates.
			x2 -= MyRank.playMap.getMap().getX();
		}
		float x1 = actor.getX();
		float y1 = actor.getY();
		// Distance still to go. When one step covers it the actor lands exactly on the target, so
		// it never overshoots and never divides by a zero distance.
		float s = (float) Math.sqrt((x2 - x1) * (x2 - x1) + (y2 - y1) * (y2 - y1));
		float dis = speed * delta;
		if (s <= dis) {
			actor.setPosition(x2, y2);
			return true;
		}
		// Unit direction times the step. For example, 300 px/s at 1/60 s moves 5 px along the
		// line.
		actor.moveBy((x2 - x1) / s * dis, (y2 - y1) / s * dis);
		return false;
	}

	@Override
	public void reset() {
		super.reset();
		// Drops the target reference while the action waits in the pool. speed and onMap are
		// always set again by absorb.
		target = null;
	}

	/**
	 * @param target 追踪的目标
	 * @param speed 每秒移动的像素
	 * @param onMap true：执行者在地图组中（坐标随地图滚动）；false：与目标同在屏幕坐标中
	 */
	public static MyTrackAction absorb(GSimpleAnimation target, float speed, boolean onMap) {
		// Taken from the action pool, so every field must be set here.
		MyTrackAction action = Actions.action(MyTrackAction.class);
		action.target = target;
		action.speed = speed;
		action.onMap = onMap;
		return action;
	}
}
