/*
 * Actor that drives a spine Skeleton through an AnimationState: act() only advances animation
 * time, while draw() rebuilds the pose from the setup pose, applies the animation, and draws at
 * the actor's position, scale and tint. One static renderer is shared by every model. Animation
 * events call skeletonEvent(), and a finished non-looping track removes the actor only after
 * setCanFinished(true).
 */
package com.sg.synefen.gameLogic.scene.spine;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Bone;
import com.esotericsoftware.spine.Event;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonRenderer;

/**
 * 播放 spine 骨骼动画的 Actor：骨骼根放在 Actor 的位置上，随 Actor 的缩放、颜色画出。
 * 舞台 y 向下，骨骼上下翻转后才是正的。动画里的事件交给 skeletonEvent()。
 */
public abstract class SkeletonModel extends Actor {
	private static final SkeletonRenderer renderer = new SkeletonRenderer();

	private final Skeleton skeleton;
	private final AnimationState state;
	/** 不循环的动画播完后是否结束（从舞台上移除） */
	private boolean canFinished;

	public SkeletonModel(SkeletonData skeletonData, AnimationStateData animationStateData) {
		skeleton = new Skeleton(skeletonData);
		// Looping tracks never finish the actor, even with canFinished set; this applies to the
		// complete handler below.
		skeleton.setFlipY(true);
		state = new AnimationState(animationStateData);
		state.addListener(new AnimationState.AnimationStateAdapter() {
			@Override
			public void event(AnimationState.TrackEntry entry, Event event) {
				skeletonEvent();
			}

			@Override
			public void complete(AnimationState.TrackEntry entry) {
				if (canFinished && !entry.getLoop()) {
					remove();
				}
			}
		});
	}

	/** 动画里的事件触发时调用 */
	public abstract void skeletonEvent();

	/** 播放与 state 同名的 spine 动画 */
	public void setAnimation(State animation, boolean loop) {
		state.setAnimation(0, animation.name(), loop);
	}

	public void setCanFinished(boolean canFinished) {
		this.canFinished = canFinished;
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		// Only time advances here; bones change only in draw, so an actor that is not drawn keeps
		// its clock but not its pose.
		state.update(delta);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// The setup pose is restored first, so the root scale multiplied below starts from the
		// setup value every frame instead of compounding: with setup 1 and actor scale 2, every
		// frame draws at 2, not 2, 4, 8.
		skeleton.setBonesToSetupPose();
		state.apply(skeleton);
		skeleton.setPosition(getX(), getY());
		// Actor 的缩放乘到骨骼根上
		Bone root = skeleton.getRootBone();
		root.setScale(root.getScaleX() * getScaleX(), root.getScaleY() * getScaleY());
		skeleton.updateWorldTransform();
		Color color = getColor();
		skeleton.getColor().set(color.r, color.g, color.b, color.a * parentAlpha);
		renderer.draw(batch, skeleton);
		// 渲染器按插槽改了混合方式，画完恢复默认
		batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
	}

	/** 停止动画，从父节点移除并清掉动作和监听 */
	public void free() {
		state.clearTracks();
		remove();
		clear();
	}
}
