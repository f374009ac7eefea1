package com.sg.synefen.core.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

/**
 * Routes the device keys (back, menu and chosen custom keys) to one listener. The keys arrive as
 * key-down events through the stage, on which the listener sits as a stage listener. Only the
 * latest listener is active: setting one removes the previous one. GStage.clearListeners() drops
 * it with the other stage listeners when a screen shows; GScreen.show() then sets the new
 * screen's listener last.
 */
public class GDevice {
	/**
	 * This is the one listener on the stage. It is kept so the next call can remove it.
	 */
	private static InputListener keyInputListener;

	/**
	 * Makes listener the receiver of the back and menu keys and of the given custom key codes.
	 */
	public static void setDeviceKeyListener(final int[] keys, final GDeviceKeyListener listener) {
		// A caught key is kept from the system, so back does not close the activity.
		Gdx.input.setCatchKey(Input.Keys.BACK, listener.catchBackKey);
		// A null listener fails here, before the old listener is removed.
		Gdx.input.setCatchKey(Input.Keys.MENU, listener.catchMenuKey);

		// The stage may already have dropped this listener through clearListeners(). Removing it a
		// second time does no harm.
		if (keyInputListener != null) {
			GStage.getStage().removeListener(keyInputListener);
		}
		keyInputListener = new InputListener() {
			@Override
			public boolean keyDown(InputEvent event, int keycode) {
				// Back and menu are handled before the custom keys, so listing them in keys has no
				// effect.
				if (keycode == Input.Keys.BACK) {
					listener.runBackKey();
					return true;
				}
				if (keycode == Input.Keys.MENU) {
					listener.runMenuKey();
					return true;
				}
				// The keys array is read on every key press, so changes to it after this call take
				// effect.
				for (int i = 0; i < keys.length; i++) {
					if (keys[i] == keycode) {
						listener.runCustomKey(keycode);
						return true;
					}
				}
				// False leaves the key unhandled for other listeners.
				return false;
			}
		};
		GStage.getStage().addListener(keyInputListener);
	}

	/**
	 * Receives the device keys. The flags say whether the back key and the menu key are caught
	 * (kept from the system); both keys reach the listener either way.
	 */
	public static abstract class GDeviceKeyListener {
		private boolean catchBackKey;
		private boolean catchMenuKey;

		public GDeviceKeyListener(boolean catchBackKey, boolean catchMenuKey) {
			this.catchBackKey = catchBackKey;
			this.catchMenuKey = catchMenuKey;
		}

		public abstract void runMenuKey();

		public abstract void runCustomKey(int keyCode);

		public abstract void runBackKey();
	}
}
