package com.sg.synefen.core.util;

import com.badlogic.gdx.math.MathUtils;

import java.util.regex.Pattern;

/**
 * Small static helpers: random numbers, rectangle hit tests, string splitting and line angles.
 */
public class GTools {

	/**
	 * A random integer from min to max, both included.
	 */
	public static int getRandom(int min, int max) {
		return MathUtils.random(min, max);
	}

	/**
	 * A random integer from 0 to max, both included.
	 */
	public static int getRandom(int max) {
		return MathUtils.random(max);
	}

	/**
	 * Whether two rectangles (x, y, width, height) overlap. Rectangles that only touch at an edge
	 * do not.
	 */
	public static boolean hit(float x1, float y1, float w1, float h1, float x2, float y2, float w2, float h2) {
		// Example: (0, 0, 10, 10) and (10, 0, 10, 10) share only the edge x = 10, so this is
		// false.
		return x1 < x2 + w2 && x2 < x1 + w1 && y1 < y2 + h2 && y2 < y1 + h1;
	}

	/**
	 * Splits at every occurrence of the literal separator (not a regular expression). Trailing
	 * empty parts are dropped, as String.split does.
	 */
	public static String[] splitString(String str, String separator) {
		// Quoting keeps "." or "|" literal. Example: "a|b||" gives ["a", "b"].
		return str.split(Pattern.quote(separator));
	}

	/**
	 * The direction from (x1, y1) to (x2, y2) in degrees, from -180 to 180; 0 points along +x and
	 * 90 along +y (downward on the y-down stage).
	 */
	public static float getLineAngle(float x1, float y1, float x2, float y2) {
		// Example: from (0, 0) to (0, 10) gives 90, straight down on the stage.
		return (float) Math.toDegrees(Math.atan2(y2 - y1, x2 - x1));
	}
}
