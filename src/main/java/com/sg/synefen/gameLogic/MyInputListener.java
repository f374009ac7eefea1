package com.sg.synefen.gameLogic;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

/**
 * 界面按钮用的触摸监听：touchDown 默认接下这次触摸（返回 true），这样抬起时 touchUp 才会送到。
 */
public class MyInputListener extends InputListener {
	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		return true;
	}
}
