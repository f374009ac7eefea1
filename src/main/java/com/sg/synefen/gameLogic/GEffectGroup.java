/*
 * The group's own free() hands each particle child its free() call, then detaches the group and
 * empties it; other children are simply dropped.
 */
package com.sg.synefen.gameLogic;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.SnapshotArray;
import com.sg.synefen.core.exSprite.particle.GParticleSprite;

/**
 * 放粒子特效（GParticleSprite）的组，free() 时回收其中的粒子并把组移除清空。
 */
public class GEffectGroup extends Group {

	public void free() {
		SnapshotArray<Actor> children = getChildren();
		// The snapshot keeps this loop valid even if a particle's free() changes the child list.
		Actor[] items = children.begin();
		for (int i = 0, n = children.size; i < n; i++) {
			if (items[i] instanceof GParticleSprite) {
				((GParticleSprite) items[i]).free();
			}
		}
		children.end();
		// The group is taken off its parent before clear() drops its children, actions and
		// listeners.
		remove();
		clear();
	}
}
