package com.sg.synefen.core.exSprite.particle;

import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.sg.synefen.core.util.GAssetsManager;
import com.sg.synefen.gameLogic.assets.MyAssets;

import java.util.HashMap;

/**
 * A pool of one particle effect file (.px) whose images come from a texture atlas pack. The file
 * is queued on the asset manager when the system is made and fetched on the first create, so
 * systems can be made before the assets are loaded (the splash makes them all). Every system
 * is also kept by file name for getGParticleSystem.
 */
public class GParticleSystem {
	/**
	 * Keyed by file name, so a second system for the same file replaces the first here.
	 */
	private static HashMap<String, GParticleSystem> systems = new HashMap<String, GParticleSystem>();

	private String fileName;
	private int initialCapacity;
	private int max;
	private boolean additive;
	private boolean setAdditive;
	private ParticleEffectPool pool;

	/**
	 * @param packName atlas pack of the images ("particle.pack" is the same as "particle")
	 * @param initialCapacity, max sizes of the pool
	 */
	public GParticleSystem(String fileName, String packName, int initialCapacity, int max) {
		if (packName.endsWith(".pack")) {
			// "particle.pack" becomes "particle", as GRes adds the extension.
			packName = packName.substring(0, packName.length() - ".pack".length());
		}
		init(fileName, packName, initialCapacity, max);
	}

	/**
	 * @param max how many effects the pool keeps
	 * @param isUIparticle true for a UI particle (pack MyAssets.UIPARTICLE), false for a game
	 *        particle (pack MyAssets.GAMEPARTICLE)
	 */
	public GParticleSystem(String fileName, int max, boolean isUIparticle) {
		// The pool starts at its full size of max effects.
		init(fileName, isUIparticle ? MyAssets.UIPARTICLE : MyAssets.GAMEPARTICLE, max, max);
	}

	private void init(String fileName, String packName, int initialCapacity, int max) {
		this.fileName = fileName;
		this.initialCapacity = initialCapacity;
		this.max = max;
		GAssetsManager.loadParticleEffectAsTextureAtlas(fileName, packName);
		systems.put(fileName, this);
	}

	public static GParticleSystem getGParticleSystem(String fileName) {
		return systems.get(fileName);
	}

	/**
	 * true: every emitter blends additively; false: every emitter blends normally. Without a call
	 * the emitters keep the blending of the file. Call it before the first create.
	 */
	public void setToAdditiveGroup(boolean additive) {
		this.additive = additive;
		this.setAdditive = true;
	}

	/** Starts an effect at x,y in the group and returns its sprite. */
	public GParticleSprite create(float x, float y, Group group) {
		// The pool is built on the first create, so the asset only has to exist by then. Calls to
		// setToAdditiveGroup after this point have no effect.
		if (pool == null) {
			ParticleEffect effect = GAssetsManager.getParticleEffect(fileName);
			if (setAdditive) {
				// This changes the asset manager's own effect, so everyone else who gets this file
				// sees the change too.
				for (ParticleEmitter emitter : effect.getEmitters()) {
					emitter.setAdditive(additive);
				}
			}
			pool = new ParticleEffectPool(effect, initialCapacity, max);
		}
		ParticleEffectPool.PooledEffect effect = pool.obtain();
		GParticleSprite sprite = new GParticleSprite(effect);
		sprite.setPosition(x, y);
		group.addActor(sprite);
		return sprite;
	}
}
