package com.sg.sytatro;

import static org.junit.Assert.*;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.sg.synefen.core.util.GAssetsManager;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.MyInputListener;
import com.sg.synefen.gameLogic.assets.MyAssetsTools;
import com.sg.synefen.gameLogic.assets.PAK_ASSETS;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Engine rules the screens rest on, checked in the running program. */
@RunWith(RobolectricTestRunner.class)
public class EngineRulesTest {
	@Test
	public void layersServicesRegionsAndButtonsOfTheRunningGame() {
		DeviceStandIn device = Player.toMainMenu();

		// a paused layer's actors do not act; unpaused they do again
		AtomicInteger acts = new AtomicInteger();
		Actor actor = new Actor() {
			@Override
			public void act(float delta) {
				acts.incrementAndGet();
			}
		};
		GStage.addToLayer(GLayer.sprite, actor);
		GStage.getLayer(GLayer.sprite).setPause(true);
		// Five paused frames must give no act() at all.
		device.frames(5);
		assertEquals(0, acts.get());
		GStage.getLayer(GLayer.sprite).setPause(false);
		device.frames(2);
		// One act() for each unpaused frame.
		assertEquals(2, acts.get());

		// an update service runs each frame until it returns true
		AtomicInteger runs = new AtomicInteger();
		GStage.registerUpdateService("probe", delta -> runs.incrementAndGet() == 3);
		// The service returns true on its third run. The frames after that prove it was dropped.
		device.frames(6);
		assertEquals(3, runs.get());

		// a region by index is the region named after imageNameStr[i] in the pack whose range holds i
		for (String[] pack : PAK_ASSETS.packNameStr) {
			// pack[0] is the first index, pack[1] is one past the last, and pack[2] is the atlas
			// name.
			for (int i = Integer.parseInt(pack[0]); i < Integer.parseInt(pack[1]); i++) {
				// The extension is dropped, so "x.png" is looked up as "x".
				String name = PAK_ASSETS.imageNameStr[i].replaceFirst("\\.[a-z]+$", "");
				assertSame(name, GAssetsManager.getImageAllAtlas(pack[2]).findRegion(name), MyAssetsTools.getRegion(i));
			}
		}

		// a button's listener fires on a tap inside its bounds, not on one outside
		AtomicInteger taps = new AtomicInteger();
		MyImgButton button = new MyImgButton(44, 300, 200, "probe", 0);
		button.addListener(new MyInputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int b) {
				taps.incrementAndGet();
			}
		});
		GStage.addToLayer(GLayer.most, button);
		// The taps take the button's bounds to start at (300, 200). These two land 5 px past an
		// edge.
		device.tap(300 + button.getWidth() + 5, 200 + button.getHeight() / 2);
		device.tap(300 + button.getWidth() / 2, 200 - 5);
		assertEquals(0, taps.get());
		// 2 px inside the far corner.
		device.tap(300 + button.getWidth() - 2, 200 + button.getHeight() - 2);
		assertEquals(1, taps.get());
	}
}
