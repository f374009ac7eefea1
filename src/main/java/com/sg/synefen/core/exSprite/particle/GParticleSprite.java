package com.sg.synefen.core.exSprite.particle;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * One running effect of a GParticleSystem, drawn at the actor's position (it follows the actor
 * when moved). An effect that ends by itself frees itself; a looping one runs until free().
 */
public class GParticleSprite extends Actor {
	private ParticleEffectPool.PooledEffect effect;

	GParticleSprite(ParticleEffectPool.PooledEffect effect) {
		this.effect = effect;
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		if (effect == null) {
			return;
		}
		// The effect is moved before update, so particles emitted this frame start at the current
		// spot.
		effect.setPosition(getX(), getY());
		effect.update(delta);
		if (effect.isComplete()) {
			free();
		}
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (effect == null) {
			return;
		}
		// Set again because the actor may have moved between act and draw.
		effect.setPosition(getX(), getY());
		effect.draw(batch);
	}

	/** Returns the effect to its pool (once) and removes the sprite from its parent. */
	public void free() {
		if (effect != null) {
			effect.free();
			// Cleared so a second free(), or act after completion, never hands the same effect
			// back to the pool twice. act and draw then do nothing.
			effect = null;
		}
		remove();
	}
}
