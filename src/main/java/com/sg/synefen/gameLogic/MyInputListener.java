/*
 * A touch listener that claims every touch so scene2d still delivers the later touchUp. Its
 * touchDown returns true, and handle registers touch focus itself when an overriding touchDown
 * returns false. handle then reports every touchDown as handled.
 */
package com.sg.synefen.gameLogic;

import com.badlogic.gdx.scenes.scene2d.Event;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

/**
 * 界面按钮用的触摸监听：按下时总是接下这次触摸，抬起时 touchUp 一定送到。
 * 许多按钮的 touchDown 只放音效并返回 false，动作写在 touchUp 里（如关卡按钮、开始按钮）。
 */
public class MyInputListener extends InputListener {
	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		return true;
	}

	@Override
	public boolean handle(Event e) {
		if (e instanceof InputEvent && ((InputEvent) e).getType() == InputEvent.Type.touchDown) {
			InputEvent event = (InputEvent) e;
			// InputListener 只在 touchDown 返回 true 时登记触摸焦点，这里返回 false 也登记
			if (!super.handle(e) && event.getTouchFocus()) {
				event.getStage().addTouchFocus(this, event.getListenerActor(), event.getTarget(),
						event.getPointer(), event.getButton());
			}
			// Returning true marks the touchDown as handled, whatever the overriding touchDown
			// returned.
			return true;
		}
		return super.handle(e);
	}
}
