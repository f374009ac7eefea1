package com.sg.synefen.core.util;

import com.badlogic.gdx.assets.AssetLoaderParameters;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.BitmapFontLoader;
import com.badlogic.gdx.assets.loaders.ParticleEffectLoader;
import com.badlogic.gdx.assets.loaders.TextureAtlasLoader;
import com.badlogic.gdx.assets.loaders.TextureLoader;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.ObjectIntMap;
import com.sg.synefen.gameLogic.assets.MyAssets;

/**
 * Queued asset loading through one libGDX AssetManager. Paths are built by GRes; atlases and the
 * font come out flipped for the y-down stage as GRes loads them, spine atlases unflipped. load*
 * only queues (update() does the work); get* waits for the asset when it is not loaded yet.
 */
public class GAssetsManager {

	private static AssetManager manager;

	/** Spine atlases are shared by every Player of the same skeleton: users per atlas path. */
	private static final ObjectIntMap<String> spineUsers = new ObjectIntMap<String>();

	/** Gives atlas pages the GRes texture filter once the atlas is loaded. */
	private static final AssetLoaderParameters.LoadedCallback ATLAS_FILTER = new AssetLoaderParameters.LoadedCallback() {
		@Override
		public void finishedLoading(AssetManager assetManager, String fileName, Class type) {
			GRes.initTextureAtlas(assetManager.get(fileName, TextureAtlas.class));
		}
	};

	private static AssetManager getManager() {
		if (manager == null) {
			// Paths resolve against the internal assets.
			manager = new AssetManager(new InternalFileHandleResolver());
		}
		return manager;
	}

	private static TextureAtlasLoader.TextureAtlasParameter atlasParameter(boolean flip) {
		TextureAtlasLoader.TextureAtlasParameter parameter = new TextureAtlasLoader.TextureAtlasParameter(flip);
		// The filter is applied on load, so every path that loads an atlas through here gets it.
		parameter.loadedCallback = ATLAS_FILTER;
		return parameter;
	}

	private static BitmapFontLoader.BitmapFontParameter fontParameter() {
		BitmapFontLoader.BitmapFontParameter parameter = new BitmapFontLoader.BitmapFontParameter();
		// 字体翻转,与y向下的舞台一致
		parameter.flip = true;
		parameter.minFilter = GRes.minFilter;
		parameter.magFilter = GRes.magFilter;
		return parameter;
	}

	/** Loads the asset now if it is neither loaded nor queued, or finishes the queue up to it. */
	private static <T> T getAsset(String path, Class<T> type, AssetLoaderParameters<T> parameter) {
		AssetManager m = getManager();
		// The parameter counts only when the asset is not yet queued. An asset already queued
		// keeps the parameters it was queued with, flip included.
		if (!m.isLoaded(path)) {
			if (!m.contains(path)) {
				m.load(path, type, parameter);
			}
			// This blocks until this asset is loaded, finishing the queued work it depends on.
			m.finishLoadingAsset(path);
		}
		return m.get(path, type);
	}

	/** textureAtlas/<name>.pack, flipped. */
	public static void loadTextureAtlas(String name) {
		getManager().load(GRes.getTextureAtlasPath(name), TextureAtlas.class, atlasParameter(true));
	}

	public static void unloadTextureAtlas(String name) {
		getManager().unload(GRes.getTextureAtlasPath(name));
	}

	public static TextureAtlas getTextureAtlas(String name) {
		return getAsset(GRes.getTextureAtlasPath(name), TextureAtlas.class, atlasParameter(true));
	}

	/** imageAll/<pack>.atlas, flipped. */
	public static void loadImageAllAtlas(String packName) {
		getManager().load(GRes.getImageAllPath(packName), TextureAtlas.class, atlasParameter(true));
	}

	public static void unloadImageAllAtlas(String packName) {
		getManager().unload(GRes.getImageAllPath(packName));
	}

	public static TextureAtlas getImageAllAtlas(String packName) {
		return getAsset(GRes.getImageAllPath(packName), TextureAtlas.class, atlasParameter(true));
	}

	/** imageOther/<name>, a whole texture (not flipped, as GRes.loadTexture). */
	public static void loadTexture(String name) {
		TextureLoader.TextureParameter parameter = new TextureLoader.TextureParameter();
		parameter.minFilter = GRes.minFilter;
		parameter.magFilter = GRes.magFilter;
		getManager().load(GRes.getTexturePath(name), Texture.class, parameter);
	}

	public static void unloadTexture(String name) {
		getManager().unload(GRes.getTexturePath(name));
	}

	/**
	 * Queues a particle effect (gameParticle/ or UIparticle/ by GRes) whose images come from the
	 * atlas textureAtlas/<packName>.pack. The atlas is queued flipped before the effect when it is
	 * not there yet, so the effect's dependency finds it instead of loading it unflipped.
	 */
	public static void loadParticleEffectAsTextureAtlas(String fileName, String packName) {
		AssetManager m = getManager();
		String atlasPath = GRes.getTextureAtlasPath(packName);
		// An atlas that is already queued or loaded is left with the parameters it already has.
		if (!m.contains(atlasPath)) {
			loadTextureAtlas(packName);
		}
		ParticleEffectLoader.ParticleEffectParameter parameter = new ParticleEffectLoader.ParticleEffectParameter();
		// With atlasFile set, the effect takes its images from the atlas regions instead of
		// separate image files.
		parameter.atlasFile = atlasPath;
		m.load(GRes.getParticlePath(fileName), ParticleEffect.class, parameter);
	}

	/**
	 * The effect queued by loadParticleEffectAsTextureAtlas, loaded now if needed. An effect never
	 * queued takes the pack of its folder (gameParticle/ → gameparticle, else uiParticle).
	 */
	public static ParticleEffect getParticleEffect(String fileName) {
		AssetManager m = getManager();
		String path = GRes.getParticlePath(fileName);
		if (!m.isLoaded(path)) {
			if (!m.contains(path)) {
				// For example, "gameParticle/fire.p" falls back to MyAssets.GAMEPARTICLE.
				loadParticleEffectAsTextureAtlas(fileName,
						path.startsWith("gameParticle/") ? MyAssets.GAMEPARTICLE : MyAssets.UIPARTICLE);
			}
			m.finishLoadingAsset(path);
		}
		return m.get(path, ParticleEffect.class);
	}

	/** spine/<name>.atlas, not flipped (as GRes.loadSpineTextureAtlas). */
	public static void loadSpineTextureAtlas(String name) {
		getManager().load(GRes.getSpinePath(name + ".atlas"), TextureAtlas.class, atlasParameter(false));
	}

	/** Each call counts one user of the atlas until unloadSpineTexturleAtlas releases it. */
	public static TextureAtlas getSpineTextureAtlas(String name) {
		String path = GRes.getSpinePath(name + ".atlas");
		// Two Players of the same skeleton raise the count to 2, and the atlas is loaded once.
		spineUsers.getAndIncrement(path, 0, 1);
		return getAsset(path, TextureAtlas.class, atlasParameter(false));
	}

	/**
	 * Takes the atlas file name with its extension, as Player keeps it ("huluwa01.atlas"). The
	 * atlas is unloaded when its last user releases it.
	 */
	public static void unloadSpineTexturleAtlas(String fileName) {
		String path = GRes.getSpinePath(fileName);
		// getAndIncrement returns the count before the decrement. With 2 users it returns 2 and
		// the atlas stays for the last user. With 1, or with no count recorded (0), the atlas is
		// unloaded.
		if (spineUsers.getAndIncrement(path, 0, -1) <= 1) {
			spineUsers.remove(path, 0);
			getManager().unload(path);
		}
	}

	/** fileName is the full asset path, e.g. GRes.getSpinePath("huluwa01.atlas"). */
	public static boolean isLoaded(String fileName) {
		return getManager().isLoaded(fileName);
	}

	/** sound/<name> */
	public static void loadSound(String name) {
		getManager().load(GRes.getSoundPath(name), Sound.class);
	}

	/** font/<name>, flipped. */
	public static void loadBitmapFont(String name) {
		getManager().load(GRes.getFontPath(name), BitmapFont.class, fontParameter());
	}

	public static BitmapFont getBitmapFont(String name) {
		return getAsset(GRes.getFontPath(name), BitmapFont.class, fontParameter());
	}

	/** Loads a step of the queue; called every frame by the loading screens. */
	public static void update() {
		// The return value is not used. Loading screens poll isFinished instead.
		getManager().update();
	}

	public static boolean isFinished() {
		return getManager().isFinished();
	}
}
