package com.sg.synefen.core.animation;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.sg.synefen.core.util.GAssetsManager;
import com.sg.synefen.core.util.GRes;

import java.util.HashMap;

/**
 * Holds the frame animations read from animation/&lt;name&gt; (names as in
 * PAK_ASSETS.ANIMATION_NAME, e.g. "dawa.json"). Their regions come from the texture atlas that
 * "atlas" names, or else the one of the same name without ".json" (textureAtlas/dawa.pack), and
 * are looked up on the first use of an action, so an animation may be loaded while its atlas is
 * still queued. File format:
 *
 * <pre>
 * {"atlas":"dawa","actions":{"move":{"init":["area -20,-72,40,72"],
 *     "frames":[{"region":"move0","duration":0.1,"script":["area -20,-72,40,72"]}, ...]}, ...}}
 * </pre>
 *
 * "init" and "script" are optional lists of script lines "&lt;command&gt; &lt;args&gt;"; the
 * registered parsers get them as rows {command, args}. "duration" is in seconds (0.1 if left out).
 */
public class GAnimationManager {
	/**
	 * Used for a frame that has no "duration".
	 */
	private static final float DEFAULT_DURATION = 0.1f;

	/** 动画名 -> (动作名 -> 动作) */
	private static HashMap<String, HashMap<String, GAction>> animations = new HashMap<String, HashMap<String, GAction>>();
	private static GAnimationScriptParser initParser;
	private static GAnimationScriptParser frameParser;

	/** Called when an animation played once reaches its end. */
	public interface GAnimationCompleteListener {
		void complete(Actor animation);
	}

	/** Runs script lines on the animation actor; each row is {command, args}. */
	public interface GAnimationScriptParser {
		void parse(Actor animation, String[][] script);
	}

	/** One action of an animation: the init script and the frames in play order. */
	static class GAction {
		String atlasName;
		String[][] init;
		GFrame[] frames;
		boolean regionsFound;
	}

	static class GFrame {
		String regionName;
		TextureRegion region;
		float duration;
		String[][] script;
	}

	/**
	 * @param init runs an action's "init" lines when the action starts (and on runInitScript)
	 * @param frame runs a frame's "script" lines when the frame is shown
	 */
	public static void setScriptParsers(GAnimationScriptParser init, GAnimationScriptParser frame) {
		initParser = init;
		frameParser = frame;
	}

	/** Reads animation/&lt;name&gt;; an animation already loaded is kept as it is. */
	public static void load(String name) {
		// Loading is idempotent. A name is read again only after unload.
		if (animations.containsKey(name)) {
			return;
		}
		JsonValue root = new JsonReader().parse(GRes.openFileHandle(GRes.getAnimationPath(name)));
		// 组合动画（角色骑坐骑）用 "atlas" 指明图集，否则用同名图集
		String atlasName = root.getString("atlas", name.endsWith(".json") ? name.substring(0, name.length() - ".json".length()) : name);
		HashMap<String, GAction> actions = new HashMap<String, GAction>();
		// "actions" is required, and so is "frames" in each action. Each action needs at least one
		// frame, because GSimpleAnimation reads frame 0 at once.
		for (JsonValue a = root.get("actions").child; a != null; a = a.next) {
			GAction action = new GAction();
			action.atlasName = atlasName;
			action.init = parseScript(a.get("init"));
			JsonValue frames = a.get("frames");
			action.frames = new GFrame[frames.size];
			int i = 0;
			for (JsonValue f = frames.child; f != null; f = f.next) {
				GFrame frame = new GFrame();
				frame.regionName = f.getString("region");
				frame.duration = f.getFloat("duration", DEFAULT_DURATION);
				frame.script = parseScript(f.get("script"));
				action.frames[i++] = frame;
			}
			// If a name appears twice, the later action replaces the earlier one.
			actions.put(a.name, action);
		}
		animations.put(name, actions);
	}

	public static void unload(String name) {
		// Actors already playing keep the GAction they hold. The next getAction reads the file
		// again and looks up the regions again.
		animations.remove(name);
	}

	/** Lines "area -20,-72,40,72" become rows {"area", "-20,-72,40,72"}; null if there are none. */
	private static String[][] parseScript(JsonValue lines) {
		if (lines == null || lines.size == 0) {
			return null;
		}
		String[][] script = new String[lines.size][];
		int i = 0;
		for (JsonValue line = lines.child; line != null; line = line.next) {
			String s = line.asString().trim();
			// Splits at the first space only, and the args are trimmed. "flip" becomes {"flip",
			// ""}, and "area  1,2" becomes {"area", "1,2"}.
			int space = s.indexOf(' ');
			script[i++] = space < 0 ? new String[] { s, "" } : new String[] { s.substring(0, space), s.substring(space + 1).trim() };
		}
		return script;
	}

	/** The action of an animation (loaded if needed) with its regions found in the atlas. */
	static GAction getAction(String name, String actionName) {
		load(name);
		GAction action = animations.get(name).get(actionName);
		if (action == null) {
			throw new GdxRuntimeException("No action " + actionName + " in animation " + name);
		}
		// Regions are looked up once per action. getTextureAtlas waits for an atlas that is only
		// queued.
		if (!action.regionsFound) {
			TextureAtlas atlas = GAssetsManager.getTextureAtlas(action.atlasName);
			for (GFrame frame : action.frames) {
				frame.region = atlas.findRegion(frame.regionName);
				if (frame.region == null) {
					throw new GdxRuntimeException("No region " + frame.regionName + " in atlas " + action.atlasName);
				}
			}
			// The flag is set only after every region is found. A missing region throws, and the
			// next call tries again.
			action.regionsFound = true;
		}
		return action;
	}

	static void runInitScript(Actor animation, String[][] script) {
		// Without a registered parser the lines are skipped, not queued.
		if (script != null && initParser != null) {
			initParser.parse(animation, script);
		}
	}

	static void runFrameScript(Actor animation, String[][] script) {
		if (script != null && frameParser != null) {
			frameParser.parse(animation, script);
		}
	}
}
