package com.sg.sytatro;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sg.synefen.core.exSprite.GNumSprite;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.data.MyData;
import com.sg.synefen.gameLogic.data.MyGamePlayData;
import com.sg.synefen.gameLogic.playScene.MyFail;
import com.sg.synefen.gameLogic.playScene.MyRank;
import com.sg.synefen.gameLogic.scene2.MyMainMenu;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import javax.microedition.khronos.opengles.GL10;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Device stand-in for running MainActivity under Robolectric: plays the part of the GL thread, which
 * never renders there. It hands libGDX a do-nothing GL (ids, compile status and strings only), a
 * surface of the stage size 848x480 (so screen and stage coordinates agree), frames of 1/30 s each,
 * taps, the back key and the text of an open Android dialog, and answers AndroidGraphics' pause and
 * destroy waits from a helper thread. Everything else is the program's own code.
 */
public class DeviceStandIn {
	public static final int WIDTH = 848, HEIGHT = 480;
	/**
	 * 1_000_000_000 / 30 truncates to 33_333_333 ns. A frame's delta is this, plus the short time
	 * until onDrawFrame reads the clock, whatever real time has passed.
	 */
	private static final long FRAME_NANOS = 1_000_000_000L / 30;

	public final ActivityController<MainActivity> controller;
	public final AndroidGraphics graphics;
	final GL10 gl10;
	final GL20 gl20;

	/**
	 * Launches MainActivity in a new process of the app, as the launcher does, and gives it its
	 * surface: create() runs. Robolectric keeps the classes loaded for all tests, so the game's state
	 * in static fields (the save loaded, a run left unfinished, the day's sign-in taken) is set back
	 * to what the class initializers give, as a new process has it.
	 */
	public static DeviceStandIn start() {
		// Only these classes are reset. Static state kept in any other class carries over from one
		// test to the next.
		for (Class<?> c : new Class<?>[] { MyData.class, MyGamePlayData.class, MyRank.class, MyFail.class, MyMainMenu.class }) {
			initial(c);
		}
		// ShadowMediaPlayer refuses any data source it has no media info for (reset after each test)
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
		// setup() runs the activity up to resumed. The surface callbacks a device would send never
		// come, so surface() sends them.
		return new DeviceStandIn(Robolectric.buildActivity(MainActivity.class).setup()).surface();
	}

	/** Sets the static fields of c to the values its class initializer gives, run on a copy of c. */
	private static void initial(Class<?> c) {
		// The bytes come from the loader that holds the live class, so the copy has the same
		// initializers.
		try (InputStream in = c.getClassLoader().getResourceAsStream(c.getName().replace('.', '/') + ".class")) {
			byte[] bytes = in.readAllBytes();
			// defineClass in a child loader gives a second class of the same name. Its initializer
			// runs on the first field read below. Other classes it touches resolve through the
			// parent, so they are the ones the game uses.
			Class<?> copy = new ClassLoader(c.getClassLoader()) {
				Class<?> copy() {
					return defineClass(c.getName(), bytes, 0, bytes.length);
				}
			}.copy();
			for (Field f : c.getDeclaredFields()) {
				// Instance fields have no initializer value, and static final fields cannot be set
				// through Field.set.
				if (!Modifier.isStatic(f.getModifiers()) || Modifier.isFinal(f.getModifiers())) continue;
				Field value = copy.getDeclaredField(f.getName());
				f.setAccessible(true);
				value.setAccessible(true);
				f.set(null, value.get(null));
			}
		} catch (IOException | ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	DeviceStandIn(ActivityController<MainActivity> controller) {
		this.controller = controller;
		this.graphics = (AndroidGraphics) controller.get().getGraphics();
		// Every GL10 call but glGetString returns zero, false or null.
		this.gl10 = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class },
				(proxy, method, args) -> method.getName().equals("glGetString") ? glString((Integer) args[0])
						: defaultValue(method.getReturnType()));
		// Ids start at 1 and are shared by all kinds of object, so none is 0 (no object in GL) and
		// no two are alike.
		AtomicInteger ids = new AtomicInteger();
		this.gl20 = (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[] { GL20.class },
				(proxy, method, args) -> {
					switch (method.getName()) {
					case "glGenTexture": case "glGenBuffer": case "glGenFramebuffer":
					case "glGenRenderbuffer": case "glCreateShader": case "glCreateProgram":
						return ids.incrementAndGet();
					case "glGetShaderiv": case "glGetProgramiv":
						// Shaders always compile and programs always link. Every other query, such
						// as the uniform and attribute counts, reads 0.
						int pname = (Integer) args[1];
						((IntBuffer) args[2]).put(0, pname == GL20.GL_COMPILE_STATUS || pname == GL20.GL_LINK_STATUS ? 1 : 0);
						return null;
					case "glCheckFramebufferStatus":
						// This lets frame buffers be built without an error.
						return GL20.GL_FRAMEBUFFER_COMPLETE;
					case "glGetString":
						return glString((Integer) args[0]);
					case "glGetShaderInfoLog": case "glGetProgramInfoLog":
						// A String is needed here, not the null that defaultValue gives.
						return "";
					default:
						return defaultValue(method.getReturnType());
					}
				});
	}

	DeviceStandIn surface() {
		graphics.setGL20(gl20); // AndroidGraphics.setupGL() keeps a GL20 that is already set
		// Created comes before changed, as on a device. A size of WIDTH x HEIGHT makes one screen
		// pixel one stage unit.
		graphics.onSurfaceCreated(gl10, null);
		graphics.onSurfaceChanged(gl10, WIDTH, HEIGHT);
		return this;
	}

	/** Each frame runs posted runnables, queued input, then render(); 1/30 s passes for the game. */
	public DeviceStandIn frames(int n) {
		for (int i = 0; i < n; i++) {
			// Setting the time one frame back fixes the delta, so game time depends on the frame
			// count alone.
			setLastFrameTime(System.nanoTime() - FRAME_NANOS);
			graphics.onDrawFrame(gl10);
			// Runs what the frame posted to the main thread, such as dialogs, before the next
			// step.
			shadowOf(Looper.getMainLooper()).idle();
		}
		return this;
	}

	/** Runs frames for the given seconds of game time. */
	public DeviceStandIn seconds(double s) {
		// Rounds up, never down: 0.5 s is 15 frames and 2.5 s is 75.
		return frames((int) Math.ceil(s * 30));
	}

	/** Runs frames until the screen shown is of that type; fails after maxSeconds of game time. */
	public DeviceStandIn until(Class<? extends GScreen> type, double maxSeconds) {
		// For example, maxSeconds 5 gives at most 150 frames, with the screen checked before each
		// one.
		for (int i = 0; i < maxSeconds * 30; i++) {
			if (type.isInstance(screen())) return this;
			frames(1);
		}
		// The last frame run is checked too.
		if (type.isInstance(screen())) return this;
		throw new AssertionError("not reached: " + type.getSimpleName() + "\n" + describe());
	}

	/** A finger down and up at screen pixel (x, y), each followed by a frame. */
	public DeviceStandIn tap(float x, float y) {
		View view = graphics.getView();
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		// Input is queued and handled in onDrawFrame, so the down and the up land in separate
		// frames.
		frames(1);
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
		return frames(1);
	}

	/** Taps the centre of the visible, touchable actor of that name; fails if there is none. */
	public DeviceStandIn tap(String name) {
		Actor a = find(name);
		if (a == null) throw new AssertionError("no actor named " + name + " on " + describe());
		// Stage coordinates are passed as screen pixels. This holds only while the surface is
		// WIDTH x HEIGHT.
		Vector2 c = a.localToStageCoordinates(new Vector2(a.getWidth() / 2, a.getHeight() / 2));
		return tap(c.x, c.y);
	}

	/** A finger pressed at (x0, y), moved to (x1, y) in ten steps and lifted, a frame after each. */
	public DeviceStandIn drag(float x0, float x1, float y) {
		View view = graphics.getView();
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y, 0));
		frames(1);
		for (int i = 1; i <= 10; i++) {
			// For x0 100 and x1 300, the moves go to 120, 140, ... 300, 20 ms apart. The up
			// follows at 250 ms.
			view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 10, y, 0));
			frames(1);
		}
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 250, MotionEvent.ACTION_UP, x1, y, 0));
		return frames(1);
	}

	/** Presses and releases the back key, then runs a frame. */
	public DeviceStandIn back() {
		View view = graphics.getView();
		view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		return frames(1);
	}

	/** Types into the Android dialog that is open and presses its first button. */
	public DeviceStandIn text(String words) {
		// A dialog the game has posted shows only after the looper runs.
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		if (dialog == null || !dialog.isShowing()) throw new AssertionError("no dialog is open");
		EditText edit = findEditText(dialog.getWindow().getDecorView());
		edit.setText(words);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		return frames(1);
	}

	/** Presses the open Android dialog's button of that label, then runs a frame. */
	public DeviceStandIn press(String label) {
		for (Button b : buttons(dialog())) {
			// getText() is a CharSequence that may be a span, which String.equals would never
			// match.
			if (label.contentEquals(b.getText())) {
				b.performClick();
				shadowOf(Looper.getMainLooper()).idle(); // the click's answer is posted
				return frames(1);
			}
		}
		throw new AssertionError("no dialog button " + label + " on " + describe());
	}

	/** The Android dialog that is open; null if none. */
	private static AlertDialog dialog() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		return dialog != null && dialog.isShowing() ? dialog : null;
	}

	/** The dialog's visible buttons; none if dialog is null. */
	private static List<Button> buttons(AlertDialog dialog) {
		List<Button> buttons = new ArrayList<>();
		// Kept in this order, so press() takes the first button whose label matches.
		for (int which : new int[] { AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL }) {
			Button b = dialog == null ? null : dialog.getButton(which);
			if (b != null && b.getVisibility() == View.VISIBLE) buttons.add(b);
		}
		return buttons;
	}

	/**
	 * Runs an activity lifecycle step (pause, or finish + pause). AndroidGraphics.pause() and
	 * destroy() wait for the GL thread's next frame; a helper thread gives it.
	 */
	public void lifecycle(Runnable step) {
		AtomicBoolean done = new AtomicBoolean();
		// pause() and destroy() block the test thread until a frame sees their flag. Only this
		// thread can give that frame.
		Thread gl = new Thread(() -> {
			while (!done.get()) {
				// Frames are drawn only while a flag is set. These private field names tie this
				// class to AndroidGraphics.
				if (flag("pause") || flag("destroy")) graphics.onDrawFrame(gl10);
				else Thread.onSpinWait();
			}
		}, "GL stand-in");
		gl.start();
		try {
			step.run();
		} finally {
			// The helper thread stops even if the step throws. Joining it means no frame runs
			// after lifecycle() returns.
			done.set(true);
			try {
				gl.join();
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
	}

	/** The screen shown. */
	public static GScreen screen() {
		return (GScreen) ((Game) Gdx.app.getApplicationListener()).getScreen();
	}

	/** The visible, touchable actor of that name on the stage, the topmost first; null if none. */
	public static Actor find(String name) {
		return find(GStage.getStage().getRoot(), name);
	}

	private static Actor find(Group group, String name) {
		// The last child is drawn on top, so it is searched first.
		for (int i = group.getChildren().size - 1; i >= 0; i--) {
			Actor a = group.getChildren().get(i);
			// A hidden or untouchable group is skipped with all its children.
			if (!a.isVisible() || a.getTouchable() == Touchable.disabled) continue;
			// A named child inside a group wins over a group of the same name.
			if (a instanceof Group) {
				Actor found = find((Group) a, name);
				if (found != null) return found;
			}
			if (name.equals(a.getName())) return a;
		}
		return null;
	}

	/**
	 * The screen shown and what is on it: an open Android dialog's message and buttons, named actors
	 * with their bounds, labels, numbers.
	 */
	public static String describe() {
		StringBuilder sb = new StringBuilder();
		GScreen screen = screen();
		sb.append("screen ").append(screen == null ? "none" : screen.getClass().getSimpleName()).append('\n');
		AlertDialog dialog = dialog();
		if (dialog != null) {
			sb.append("  dialog \"").append(shadowOf(dialog).getMessage()).append("\" buttons");
			for (Button b : buttons(dialog)) sb.append(" \"").append(b.getText()).append('"');
			sb.append('\n');
		}
		describe(GStage.getStage().getRoot(), sb);
		return sb.toString();
	}

	private static void describe(Group group, StringBuilder sb) {
		for (Actor a : group.getChildren()) {
			// Hidden actors and their children are left out. Untouchable ones are kept, so their
			// labels and numbers still show.
			if (!a.isVisible()) continue;
			Vector2 p = a.localToStageCoordinates(new Vector2());
			String at = " at " + Math.round(p.x) + "," + Math.round(p.y) + " size " + Math.round(a.getWidth()) + "x" + Math.round(a.getHeight());
			// Tests match "number N " with the trailing space, so 12 does not match 120. Sizes
			// round, so 44.5 shows as 45.
			if (a instanceof Label) sb.append("  label \"").append(((Label) a).getText()).append('"').append(at).append('\n');
			else if (a instanceof GNumSprite) sb.append("  number ").append(((GNumSprite) a).getNum()).append(at).append('\n');
			else if (a.getName() != null && a.getTouchable() != Touchable.disabled) sb.append("  button ").append(a.getName()).append(at).append('\n');
			if (a instanceof Group) describe((Group) a, sb);
		}
	}

	private static EditText findEditText(View v) {
		if (v instanceof EditText) return (EditText) v;
		if (v instanceof android.view.ViewGroup) {
			android.view.ViewGroup g = (android.view.ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++) {
				EditText e = findEditText(g.getChildAt(i));
				if (e != null) return e;
			}
		}
		return null;
	}

	private void setLastFrameTime(long nanos) {
		try {
			Field f = AndroidGraphics.class.getDeclaredField("lastFrameTime");
			f.setAccessible(true);
			f.setLong(graphics, nanos);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	private boolean flag(String name) {
		try {
			Field f = AndroidGraphics.class.getDeclaredField(name);
			f.setAccessible(true);
			return f.getBoolean(graphics);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	static String glString(int name) {
		// libGDX reads its version from GL_VERSION, here 2.0. Empty extensions means none is
		// supported.
		return name == GL10.GL_VERSION ? "OpenGL ES 2.0" : name == GL10.GL_EXTENSIONS ? "" : "stand-in";
	}

	/**
	 * A proxy handler that returns null for a primitive return type throws, so each primitive gets
	 * its boxed zero.
	 */
	static Object defaultValue(Class<?> t) {
		if (t == boolean.class) return false;
		if (t == int.class) return 0;
		if (t == long.class) return 0L;
		if (t == float.class) return 0f;
		if (t == double.class) return 0d;
		if (t == byte.class) return (byte) 0;
		if (t == short.class) return (short) 0;
		if (t == char.class) return (char) 0;
		return null;
	}
}
