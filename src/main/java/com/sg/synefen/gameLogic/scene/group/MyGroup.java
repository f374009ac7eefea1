/*
 * Base for UI panels: init() builds the panel in the constructor, run(delta) follows each unpaused
 * act, and free() calls exit() before the parent frees.
 */
package com.sg.synefen.gameLogic.scene.group;

import com.sg.synefen.core.util.GGroupEx;

/**
 * 弹出界面、游戏界面各部分的基类：构造时调用 init() 搭好界面（是否加到舞台由子类或调用者决定），
 * 每帧 act 之后调用 run(delta)（暂停时不调用），free() 时先 exit() 再移除清空。
 */
public abstract class MyGroup extends GGroupEx {
	private boolean pause;

	/**
	 * init() runs before subclass field initializers, so a subclass field it sets can be
	 * overwritten afterwards.
	 */
	public MyGroup() {
		init();
	}

	public abstract void init();

	public abstract void exit();

	/** 每帧逻辑，子类按需覆盖 */
	public void run(float delta) {
	}

	@Override
	public void setPause(boolean pause) {
		super.setPause(pause);
		this.pause = pause;
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		if (!pause) {
			run(delta);
		}
	}

	@Override
	public void free() {
		exit();
		super.free();
	}
}
