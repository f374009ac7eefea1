package com.sg.synefen.core.animation;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;

/**
 * Plays one action of a frame animation of GAnimationManager (loaded on first use). Each frame's
 * region is drawn with its bottom centre at the actor's position, scaled and rotated around that
 * point; the actor's size follows the shown frame and its name is the action name.
 *
 * playMode (as the order of Animation.PlayMode): 0 plays once and holds the last frame,
 * 1 plays once backwards and holds the first frame, 2 loops. A mode that plays once calls the
 * complete listener at its end. In fast mode the frames' scripts are not run (only the action's
 * init script). The actor takes no touches: its bounds are not where the frame is drawn.
 */
public class GSimpleAnimation extends Actor {
	private String animationPack;
	private GAnimationManager.GAction action;
	private byte playMode;
	private boolean isFastMode;
	private int frameIndex;
	/** 当前帧已显示的时间 */
	private float frameTime;
	private boolean stopped;
	private boolean complete;
	private GAnimationManager.GAnimationCompleteListener completeListener;

	/** Loops the action. */
	public GSimpleAnimation(String animationPack, String animationName) {
		this(animationPack, animationName, (byte) 2, false);
	}

	public GSimpleAnimation(String animationPack, String animationName, byte playMode, boolean isFastMode) {
		setTouchable(Touchable.disabled);
		setAnimation(animationPack, animationName, playMode, isFastMode);
	}

	/** Keeps the current play mode and fast mode. */
	public void changeAnimation(String animationPack, String animationName) {
		changeAnimation(animationPack, animationName, playMode, isFastMode);
	}

	/** Starts the action from its first frame; the complete listener is cleared. */
	public void changeAnimation(String animationPack, String animationName, byte playMode, boolean isFastMode) {
		setAnimation(animationPack, animationName, playMode, isFastMode);
	}

	private void setAnimation(String animationPack, String animationName, byte playMode, boolean isFastMode) {
		this.animationPack = animationPack;
		this.action = GAnimationManager.getAction(animationPack, animationName);
		this.playMode = playMode;
		this.isFastMode = isFastMode;
		setName(animationName);
		// The listener belongs to one play. Set it again after every changeAnimation.
		completeListener = null;
		stopped = false;
		complete = false;
		// Backward play starts on the last frame.
		frameIndex = playMode == 1 ? action.frames.length - 1 : 0;
		frameTime = 0;
		// 先定尺寸，init 脚本(如 area)可能用到宽高
		setFrameSize();
		// The init script runs before the first frame's script, so a frame script can override
		// what init set.
		GAnimationManager.runInitScript(this, action.init);
		runFrameScript();
	}

	public String getAnimationPack() {
		return animationPack;
	}

	public int getAnimationFrameIndex() {
		return frameIndex;
	}

	/** Plays on from the frame (the current frame keeps its elapsed time). */
	public void resumeAnimation(int frameIndex) {
		stopped = false;
		// Resuming on the frame already shown leaves a completed animation completed. A different
		// frame clears the flag and plays on from it.
		if (frameIndex != this.frameIndex) {
			complete = false;
			showFrame(frameIndex);
		}
	}

	/** Holds the frame until resumeAnimation. */
	public void stopAnimation(int frameIndex) {
		stopped = true;
		// Stopping on another frame runs that frame's script at once.
		if (frameIndex != this.frameIndex) {
			showFrame(frameIndex);
		}
	}

	public void setCompleteListener(GAnimationManager.GAnimationCompleteListener completeListener) {
		this.completeListener = completeListener;
	}

	/** Runs the init script of an action of this animation without changing the action played. */
	public void runInitScript(String animationName) {
		GAnimationManager.runInitScript(this, GAnimationManager.getAction(animationPack, animationName).init);
	}

	private void showFrame(int index) {
		frameIndex = index;
		frameTime = 0;
		setFrameSize();
		runFrameScript();
	}

	private void setFrameSize() {
		TextureRegion region = action.frames[frameIndex].region;
		setSize(region.getRegionWidth(), region.getRegionHeight());
	}

	private void runFrameScript() {
		if (!isFastMode) {
			GAnimationManager.runFrameScript(this, action.frames[frameIndex].script);
		}
	}

	@Override
	public void act(float delta) {
		if (!stopped && !complete) {
			frameTime += delta;
			GAnimationManager.GAction current = action;
			// A long delta can pass several frames in one call, and the leftover time carries on.
			// With 0.1 s frames and a delta of 0.25, it advances two frames and keeps 0.05.
			while (frameTime >= action.frames[frameIndex].duration) {
				float rest = frameTime - action.frames[frameIndex].duration;
				int next = playMode == 1 ? frameIndex - 1 : frameIndex + 1;
				if (next < 0 || next >= action.frames.length) {
					// A once mode holds the end frame and resets the frame time. The listener may
					// start a new action, because the loop stops right after the call.
					if (playMode == 0 || playMode == 1) {
						complete = true;
						frameTime = 0;
						if (completeListener != null) {
							completeListener.complete(this);
						}
						break;
					}
					// Every mode other than 0 and 1 loops forward.
					next = 0;
				}
				showFrame(next);
				// This stops the carry-over, so the new action keeps the frame time of 0 that
				// setAnimation gave it.
				if (current != action) {
					// 帧脚本换了动作
					break;
				}
				frameTime = rest;
			}
		}
		super.act(delta);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		TextureRegion region = action.frames[frameIndex].region;
		float w = region.getRegionWidth();
		float h = region.getRegionHeight();
		Color color = getColor();
		float oldColor = batch.getPackedColor();
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		// Origin (w/2, h) is the bottom centre on the y-down stage. A 40x72 frame at (100,200) is
		// drawn from (80,128) and turns around (100,200).
		batch.draw(region, getX() - w / 2, getY() - h, w / 2, h, w, h, getScaleX(), getScaleY(), getRotation());
		// Restores the batch tint so the actors drawn next are not tinted with this colour.
		batch.setPackedColor(oldColor);
	}
}
