/*
 * An image button whose pressed state comes from touch events and is read again in each draw. The
 * main constructor adds a listener that sets pressed on touch down and clears it on touch up. draw
 * then picks the pressed region, when one was given, and the shade, then paints through MyImage's
 * drawImage. The shorter constructors all lead to the seven-argument one, with canDrawOutside
 * false and, for the last two, no pressed region. After setCanNotChangeColor(true), draw stops
 * updating shade, so the button keeps the shade of its last frame.
 */
package com.sg.synefen.gameLogic;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.sg.synefen.gameLogic.assets.MyAssetsTools;

/**
 * 图片按钮：锚点摆放同 MyImage，名字用 setName 记下，监听器按 getName() 区分按钮。
 * 按下时画按下图（有的话）并变暗；setCanNotChangeColor(true) 后明暗停在当时的样子不再变化。
 */
public class MyImgButton extends MyImage {
	/** 按下时的亮度 */
	private static final float PRESSED_SHADE = 0.6f;

	private TextureRegion pressedRegion;
	private boolean pressed;
	private boolean canNotChangeColor;
	/**
	 * Brightness factor handed to drawImage; 1 is full brightness, and draw only recomputes it
	 * while canNotChangeColor is false.
	 */
	private float shade = 1;

	public MyImgButton(TextureRegion region, TextureRegion pressedRegion, float x, float y, String name, int anchor,
			boolean canDrawOutside) {
		super(region, x, y, anchor, canDrawOutside);
		this.pressedRegion = pressedRegion;
		setName(name);
		// Touch is enabled here so the listener below receives touch events.
		setTouchable(Touchable.enabled);
		addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				pressed = true;
				// Returning true makes scene2d send the matching touchUp to this listener, and
				// that touchUp is what clears pressed.
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				pressed = false;
			}
		});
	}

	public MyImgButton(TextureRegion region, TextureRegion pressedRegion, float x, float y, String name, int anchor) {
		this(region, pressedRegion, x, y, name, anchor, false);
	}

	public MyImgButton(TextureRegion region, float x, float y, String name, int anchor) {
		this(region, null, x, y, name, anchor, false);
	}

	public MyImgButton(int imageIndex, float x, float y, String name, int anchor) {
		this(MyAssetsTools.getRegion(imageIndex), x, y, name, anchor);
	}

	/** 绕图片中心反复缩放到 scale 再回到 1，吸引注意 */
	public void standOut(float scale) {
		// The origin is set to the centre so the pulse grows around the middle and not the
		// lower-left corner; each cycle takes 0.4 s out and 0.4 s back.
		setOrigin(getWidth() / 2, getHeight() / 2);
		addAction(Actions.forever(Actions.sequence(Actions.scaleTo(scale, scale, 0.4f), Actions.scaleTo(1, 1, 0.4f))));
	}

	public void setCanNotChangeColor(boolean canNotChangeColor) {
		this.canNotChangeColor = canNotChangeColor;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (!canNotChangeColor) {
			shade = pressed ? PRESSED_SHADE : 1;
		}
		// With no pressed region the normal region is drawn, so a press only darkens it, for
		// example to 0.6.
		drawImage(batch, pressed && pressedRegion != null ? pressedRegion : getTextureRegion(), shade, parentAlpha);
	}
}
