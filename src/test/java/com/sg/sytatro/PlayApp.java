package com.sg.sytatro;

import com.sg.synefen.core.util.GScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the program headless: launches MainActivity under Robolectric with the device stand-in and
 * plays the steps of -Dplay.steps, separated by ';': "wait S" runs frames for S seconds, "until SCREEN"
 * runs frames until that screen (its class's simple name) is shown, "tap X,Y" taps a screen pixel,
 * "tap NAME" taps the named button, "back" presses the back key, "text WORDS" types into the open
 * dialog and presses its first button, "press LABEL" presses the open dialog's button of that label.
 * After each step it prints the screen shown and what is on it. Not part of `mvn test` (its name does not end in Test): run it by name.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayApp {
	@Test
	public void play() {
		ShadowLog.stream = System.out; // Gdx.app.log and android.util.Log to the console
		DeviceStandIn device = DeviceStandIn.start();
		// Without -Dplay.steps the run only waits six seconds and prints what is shown then.
		for (String step : System.getProperty("play.steps", "wait 6").split(";")) {
			step = step.trim();
			if (step.isEmpty()) continue;
			// The argument is everything after the first space, trimmed; a step with no space gets
			// "", so a bare "wait" fails in parseDouble.
			String arg = step.contains(" ") ? step.substring(step.indexOf(' ') + 1).trim() : "";
			if (step.startsWith("wait")) {
				device.seconds(Double.parseDouble(arg));
			} else if (step.startsWith("until")) {
				device.until(screen(arg), 300);
			} else if (step.startsWith("tap") && arg.matches("[0-9.]+ *, *[0-9.]+")) {
				String[] xy = arg.split(",");
				device.tap(Float.parseFloat(xy[0].trim()), Float.parseFloat(xy[1].trim()));
			} else if (step.startsWith("tap")) {
				device.tap(arg);
			} else if (step.equals("back")) {
				device.back();
			} else if (step.startsWith("text")) {
				device.text(arg);
			} else if (step.startsWith("press")) {
				device.press(arg);
			} else {
				throw new IllegalArgumentException("unknown step: " + step);
			}
			System.out.println("== " + step + "\n" + DeviceStandIn.describe());
		}
	}

	/** The screen class of that simple name; the game's screens are in scene2 and playScene. */
	private static Class<? extends GScreen> screen(String name) {
		// scene2 is tried first, so a name present in both packages resolves to scene2's class.
		for (String pkg : new String[] { "scene2", "playScene" }) {
			try {
				// Only a missing class falls through to the next package; a class that is not a
				// GScreen makes asSubclass throw.
				return Class.forName("com.sg.synefen.gameLogic." + pkg + "." + name).asSubclass(GScreen.class);
			} catch (ClassNotFoundException e) {
				// in the other package
			}
		}
		throw new IllegalArgumentException("no screen named " + name);
	}
}
