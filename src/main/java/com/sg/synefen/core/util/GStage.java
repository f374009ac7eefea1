package com.sg.synefen.core.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;

import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The single scene2d stage of the game, 848x480 with y growing downward, stretched over the
 * screen. Its root holds one GGroupEx per GLayer, in the enum's order. Every frame render() clears
 * the screen, runs the update services, then acts and draws the stage.
 */
public class GStage {
	private static final int STAGE_WIDTH = 848;
	private static final int STAGE_HEIGHT = 480;

	/**
	 * Reset to 0 by the boss death effect when it starts and when it ends; nothing else reads
	 * them.
	 */
	public static int bossDeathDelta;
	public static int delayTime;

	private static Stage stage;
	private static GGroupEx[] layers;
	private static Color clearColor = new Color(0, 0, 0, 1);
	/**
	 * Update services by name, run in the order they were first registered.
	 */
	private static Map<String, GUpdateService> updateServices = new LinkedHashMap<String, GUpdateService>();

	/**
	 * Runs every frame until it returns true, then is dropped.
	 */
	public interface GUpdateService {
		boolean update(float delta);
	}

	/**
	 * Creates the stage and its layers and makes the stage the input processor. Called once from
	 * GMain.create(), on the GL thread. Update services of an earlier game instance end with it.
	 */
	public static void init() {
		// Services left from an earlier instance would reference the old stage.
		updateServices.clear();
		OrthographicCamera camera = new OrthographicCamera();
		// true gives a y-down camera. (0, 0) is the top left of the 848x480 stage.
		camera.setToOrtho(true, STAGE_WIDTH, STAGE_HEIGHT);
		stage = new Stage(new StretchViewport(STAGE_WIDTH, STAGE_HEIGHT, camera));
		GLayer[] values = GLayer.values();
		layers = new GGroupEx[values.length];
		for (int i = 0; i < values.length; i++) {
			layers[i] = new GGroupEx();
			// Layers are added in enum order, so a later layer draws on top and gets touches
			// first.
			stage.addActor(layers[i]);
		}
		Gdx.input.setInputProcessor(stage);
	}

	public static Stage getStage() {
		return stage;
	}

	public static GGroupEx getLayer(GLayer layer) {
		// Valid only after init().
		return layers[layer.ordinal()];
	}

	public static void addToLayer(GLayer layer, Actor actor) {
		getLayer(layer).addActor(actor);
	}

	public static void removeActor(GLayer layer, Actor actor) {
		getLayer(layer).removeActor(actor);
	}

	public static void clearLayer(GLayer layer) {
		getLayer(layer).clearChildren();
	}

	public static void clearAllLayers() {
		for (int i = 0; i < layers.length; i++) {
			layers[i].clearChildren();
		}
	}

	/**
	 * Reorders the group's children, and so their drawing order, by the comparator.
	 */
	public static void sort(GGroupEx group, Comparator<Actor> comparator) {
		group.getChildren().sort(comparator);
	}

	/**
	 * Removes the listeners and capture listeners that screens put on the stage itself; listeners
	 * of actors stay.
	 */
	public static void clearListeners() {
		// The device-key listener goes too. GDevice must set it again afterwards.
		stage.getRoot().clearListeners();
	}

	/**
	 * Fits the stage to a screen of the given size and keeps that size in GScreen.viewportW/H.
	 */
	public static void setViewport(int width, int height) {
		// true centres the camera on the stage, so (0, 0) stays the top left.
		stage.getViewport().update(width, height, true);
		GScreen.viewportW = stage.getViewport().getScreenWidth();
		GScreen.viewportH = stage.getViewport().getScreenHeight();
	}

	public static void setClearColor(Color color) {
		clearColor = color;
	}

	/**
	 * Adds an update service, replacing one already registered under the same name.
	 */
	public static void registerUpdateService(String name, GUpdateService service) {
		// Putting an existing name keeps its place in the run order. A new name must not be added
		// from inside a running update, because the loop below is iterating over the map.
		updateServices.put(name, service);
	}

	public static void render() {
		float delta = Gdx.graphics.getDeltaTime();
		Gdx.gl.glClearColor(clearColor.r, clearColor.g, clearColor.b, clearColor.a);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		Iterator<GUpdateService> it = updateServices.values().iterator();
		while (it.hasNext()) {
			// The iterator's remove is the only safe way to drop entries during the loop.
			if (it.next().update(delta)) {
				it.remove();
			}
		}

		// The services run before act, so what they change shows in this frame.
		stage.act(delta);
		stage.draw();
	}
}
