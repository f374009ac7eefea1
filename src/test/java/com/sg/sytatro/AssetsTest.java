/*
 * Robolectric tests that start the game through DeviceStandIn and check that the asset names it
 * asks for exist in the apk's assets. One test walks through the screens with taps while
 * System.out is captured, and fails if the log contains a read-error phrase. The other two gather
 * names from PAK_ASSETS tables, from data JSON files and from name-building helpers. They put
 * every name that is not found into one list and compare it with "[]", so a failure prints all
 * missing names at once. The file and atlas helpers open paths through the application's
 * AssetManager and record what fails to open.
 */
package com.sg.sytatro;

import static org.junit.Assert.*;

import android.content.res.AssetManager;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.IntMap;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.sg.synefen.core.util.GAssetsManager;
import com.sg.synefen.core.util.GRes;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.gameLogic.assets.MyAssetsTools;
import com.sg.synefen.gameLogic.assets.PAK_ASSETS;
import com.sg.synefen.gameLogic.data.MyData;
import com.sg.synefen.gameLogic.data.MyJudgeTask;
import com.sg.synefen.gameLogic.playScene.MyRank;
import com.sg.synefen.gameLogic.playScene.MyRankCg;
import com.sg.synefen.gameLogic.playScene.MyRankMap;
import com.sg.synefen.gameLogic.playScene.MySettlementData;
import com.sg.synefen.gameLogic.scene.group.MyUItools;
import com.sg.synefen.gameLogic.scene2.*;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AssetsTest {
	/**
	 * One walk from the start through the screens (taps, and setScreen from the main menu where the
	 * menu's own code opens the screen so); no file read fails on the way.
	 */
	@Test
	public void everyScreenOpensFromTheStart() {
		PrintStream out = System.out;
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		// Autoflush is on so every println during the walk reaches the buffer before it is
		// searched.
		System.setOut(new PrintStream(log, true));
		try {
			// until(MyCG, 300) waits up to 300 s of game time, which is 9000 frames, for the intro
			// screen.
			walk(DeviceStandIn.start().until(MyCG.class, 300));
		} finally {
			// Restored in finally so a failed walk does not leave later tests writing into this
			// buffer.
			System.setOut(out);
		}
		// (?s) lets '.' cross line breaks, so the phrases are found anywhere in the multi-line
		// log; the log itself becomes the failure message.
		assertFalse(log.toString(), log.toString().matches("(?s).*(readTextFile Error|can not found|FileNotFound).*"));
	}

	private static void walk(DeviceStandIn device) {
		// The tap at 424,240 is the centre of the 848x480 surface that DeviceStandIn sets up.
		device.back().back().back().back().until(MyCover.class, 10).seconds(1).tap(424, 240).until(MyMainMenu.class, 5);
		// avatar and nickname, then the daily sign-in; the menu's tutorial spotlights taken as seen
		MyData.teach.setPlayGame(true);
		MyData.teach.setXslb(true);
		device.tap("0").tap("sure").seconds(1).tap("sure").seconds(1).tap("lingqu").seconds(2);
		// open() asserts that the main menu is showing, so every open call must follow a step that
		// ends on MyMainMenu.
		open(new MyActivityCenter(), device);
		go(device, "goLottery", MyTreasure.class);
		go(device, "back", MyActivityCenter.class);
		go(device, "goRushCharges", MyEndLessReady.class);
		go(device, "back", MyActivityCenter.class);
		go(device, "exit", MyMainMenu.class);
		go(device, "roleButton", MyCharacterChoice.class);
		go(device, "back", MyMainMenu.class);
		go(device, "petButton", MyPetChoice.class);
		go(device, "back", MyMainMenu.class);
		go(device, "sixshop", MyShop.class);
		go(device, "back", MyMainMenu.class);
		go(device, "sixachievement", MyMedal.class);
		go(device, "medalclose", MyMainMenu.class);
		go(device, "sixlist", MyRankList.class);
		go(device, "close", MyMainMenu.class);
		open(new MyWorldPk(), device);
		go(device, "back", MyMainMenu.class);
		open(new MyInfernoMap(), device);
		go(device, "bx0", MyInfernoBXopen.class);
		device.tap(424, 410).until(MyInfernoMap.class, 5).tap("0");
		// Taps the centre every half second, at most 30 times, until MyInfernoReady shows; the
		// loop itself never fails, so if the screen is not reached, the next go() fails on finding
		// "begin".
		for (int i = 0; i < 30 && !(DeviceStandIn.screen() instanceof MyInfernoReady); i++) device.tap(424, 240).seconds(0.5);
		go(device, "begin", MyRankCg.class);
		// The extra 3 s inside the run let its loading happen before the captured log is checked.
		device.until(MyRank.class, 15).seconds(3);
	}

	/**
	 * The second after the wait lets the new screen add its actors before the next tap(String)
	 * searches for them.
	 */
	private static void go(DeviceStandIn device, String button, Class<? extends GScreen> screen) {
		device.tap(button).until(screen, 5).seconds(1);
	}

	/** Opens a screen from the main menu as the menu's own code does. */
	private static void open(GScreen screen, DeviceStandIn device) {
		assertTrue(DeviceStandIn.screen() instanceof MyMainMenu);
		DeviceStandIn.screen().setScreen(screen);
		device.seconds(1);
	}

	/** Every name in PAK_ASSETS's tables is a file in the apk's assets; images and animation frames are regions. */
	@Test
	public void everyAssetNameResolves() {
		// Waits for no screen, because only the app's AssetManager and the game's atlas lookups
		// are needed.
		DeviceStandIn.start();
		List<String> missing = new ArrayList<>();
		// The third entry of each pack row names the atlas to check.
		for (String[] pack : PAK_ASSETS.packNameStr) atlas(GRes.getImageAllPath(pack[2]), missing);
		for (int i = 0; i < PAK_ASSETS.imageNameStr.length; i++) {
			// Indices from 748 up are checked as texture files; lower indices must resolve to a
			// region through MyAssetsTools.getRegion.
			if (i >= 748) file(GRes.getTexturePath(PAK_ASSETS.imageNameStr[i]), missing);
			else if (MyAssetsTools.getRegion(i) == null) missing.add("region " + i + " " + PAK_ASSETS.imageNameStr[i]);
		}
		for (String n : PAK_ASSETS.TEXTUREATLAS_NAME) atlas(GRes.getTextureAtlasPath(n), missing);
		for (String n : PAK_ASSETS.SPINE_NAME) {
			file(GRes.getSpinePath(n + ".json"), missing);
			atlas(GRes.getSpinePath(n + ".atlas"), missing);
		}
		for (String n : PAK_ASSETS.SOUND_NAME) file(GRes.getSoundPath(n), missing);
		for (String n : PAK_ASSETS.GAMEPARTICLE_NAME) file(GRes.getParticlePath(n), missing);
		for (String n : PAK_ASSETS.UIPARTICLE_NAME) file("UIparticle/" + n, missing);
		for (String n : PAK_ASSETS.ANIMATION_NAME) {
			// Parsing is skipped when the file is missing, since it has already been recorded and
			// the parse could not succeed.
			if (!file(GRes.getAnimationPath(n), missing)) continue;
			JsonValue root = new JsonReader().parse(GRes.openFileHandle(GRes.getAnimationPath(n)));
			// Without an "atlas" key, the atlas name is the animation name minus its last five
			// characters; for example, "hero.json" gives "hero".
			String atlas = root.getString("atlas", n.substring(0, n.length() - 5));
			for (JsonValue action = root.get("actions").child; action != null; action = action.next) {
				for (JsonValue frame = action.get("frames").child; frame != null; frame = frame.next) {
					if (GAssetsManager.getTextureAtlas(atlas).findRegion(frame.getString("region")) == null)
						missing.add(n + " " + action.name + ": region " + frame.getString("region") + " not in " + atlas);
				}
			}
		}
		// Comparing with the text "[]" makes the failure message list every missing name.
		assertEquals("[]", missing.toString());
	}

	/**
	 * The names the code builds at run time or reads from the data files are regions where it looks
	 * them up: the run's mapObjects atlas (MyRankUI, MyMap) and, by file name, MyAssetsTools.getRegion.
	 */
	@Test
	public void everyBuiltOrDataNameResolves() {
		DeviceStandIn.start();
		// run collects names looked up in the mapObjects atlas, and images collects names looked
		// up by MyAssetsTools.getRegion. The linked sets drop duplicates and keep the order of
		// first discovery for the report.
		Set<String> run = new LinkedHashSet<>(), images = new LinkedHashSet<>();
		for (JsonValue w : data("openWish")) {
			String name = w.getString("imgName");
			images.add(name);
			// Drops the last four characters; for example, "wish.png" becomes "wish".
			run.add(name.substring(0, name.length() - 4));
		}
		for (JsonValue role : data("roleData")) {
			int id = role.getInt("id");
			// For role id 2 this adds h37, i126 and m129.
			run.addAll(Arrays.asList("h" + (id + 35), "i" + (id + 124), "m" + (id + 127)));
			images.add(MyUItools.getForgImgName(id));
		}
		for (MyJudgeTask.infernoTaskType t : MyJudgeTask.infernoTaskType.values()) run.add("ly" + MyJudgeTask.exchange(t));
		for (MyJudgeTask.generalModeTaskType t : MyJudgeTask.generalModeTaskType.values()) {
			run.add(MyJudgeTask.exchange(t) + 101 + "");
			images.add(MySettlementData.getGeneralTaskimgName(t));
		}
		// The int addition happens before the string concatenation, so this adds "206" through
		// "209".
		for (int price = 1; price <= 4; price++) run.add(205 + price + "");
		// the map pieces by their layer (MyMap.refresh_*): floors, hangs and ladders take the theme's suffix
		IntMap<JsonValue> defs = new IntMap<>();
		// Keyed by id so that each map entry can look up its imageID and layer.
		for (JsonValue def : data("map/objDef")) defs.put(def.getInt("id"), def);
		for (FileHandle file : GRes.openFileHandle("data/map").list()) {
			if (file.name().equals("objDef.json")) continue;
			boolean sky = Arrays.asList(MyRankMap.MAPSKY).contains(file.nameWithoutExtension());
			for (JsonValue e : data("map/" + file.nameWithoutExtension()).get("data")) {
				String n = defs.get(e.getInt("id")).getString("imageID");
				int layer = defs.get(e.getInt("id")).getInt("layer");
				// On sky maps, layer 0 adds only ids 14 to 17 (14 and 16 become "14", 15 and 17
				// become "14b"). Otherwise, layers 0 and 1 and layer 17 other than companionladder
				// take theme suffixes, because && binds tighter than ||. Layers 8, 17, 18, 19, 21
				// and 22 add the bare name, and that includes companionladder. Other layers add
				// nothing.
				if (layer == 0 && sky) {
					if (n.matches("1[4-7]")) run.add(n.matches("1[46]") ? "14" : "14b");
				} else if (layer == 0 || layer == 1 || layer == 17 && !n.equals("companionladder")) {
					// On layers 0 and 17, id "4" is swapped for "3": layer 0 "4" adds 3, 3a, 3b
					// and 3c, while layer 1 "4" adds 4, 4a, 4b and 4c.
					for (String theme : new String[] { "", "a", "b", "c" }) run.add((layer != 1 && n.equals("4") ? "3" : n) + theme);
				} else if (layer == 8 || layer == 17 || layer == 18 || layer == 19 || layer == 21 || layer == 22) run.add(n);
			}
		}
		for (JsonValue l : data("lottery")) images.add(l.getString("image"));
		// Only entries of type 0 name an image.
		for (JsonValue bg : data("bg")) {
			for (JsonValue e : bg.get("data")) if (e.getInt("type") == 0) images.add(e.getString("imageName"));
		}
		// Each skill yields three names: imgName with "a.png" and "b.png", and imgName1 with
		// ".png".
		for (JsonValue s : data("roleSkill")) images.addAll(Arrays.asList(s.getString("imgName") + "a.png", s.getString("imgName") + "b.png", s.getString("imgName1") + ".png"));
		// Every place id in both maps needs a "public<id>.png"; for example, id 3 needs
		// public3.png.
		for (String places : new String[] { "GeneralModeMap", "InfernoMap" }) {
			for (JsonValue p : data(places).get("data")) images.add("public" + p.getInt("id") + ".png");
		}
		List<String> missing = new ArrayList<>();
		for (String n : run) if (GAssetsManager.getTextureAtlas("mapObjects").findRegion(n) == null) missing.add("mapObjects " + n);
		// A null from a name helper is reported as missing instead of being passed to getRegion.
		for (String n : images) if (n == null || MyAssetsTools.getRegion(n) == null) missing.add(n);
		assertEquals("[]", missing.toString());
	}

	private static JsonValue data(String name) {
		// Parses the data file of that name, resolved by GRes.getDataPath.
		return new JsonReader().parse(GRes.openFileHandle(GRes.getDataPath(name + ".json")));
	}

	/** Opens the file through the app's AssetManager; false (and noted) if it is not there. */
	private static boolean file(String path, List<String> missing) {
		// AssetManager.open throws IOException for a missing path; try-with-resources closes the
		// stream when it opens.
		try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open(path)) {
			return true;
		} catch (IOException e) {
			missing.add(path);
			return false;
		}
	}

	/** An atlas file and its page image (the first line naming a file). */
	private static void atlas(String path, List<String> missing) {
		AssetManager assets = RuntimeEnvironment.getApplication().getAssets();
		try (BufferedReader in = new BufferedReader(new InputStreamReader(assets.open(path), "UTF-8"))) {
			// Skips leading blank lines; the first non-blank line is taken as the page file name.
			// If there is none, page stays null and the checked path ends in "null".
			String page = in.readLine();
			while (page != null && page.trim().isEmpty()) page = in.readLine();
			// The page is resolved next to the atlas; for example, "ui/a.atlas" with page "a.png"
			// checks "ui/a.png".
			file(path.substring(0, path.lastIndexOf('/') + 1) + page, missing);
		} catch (IOException e) {
			// An atlas that cannot be opened is recorded by its own path, and no page is checked
			// for it.
			missing.add(path);
		}
	}
}
