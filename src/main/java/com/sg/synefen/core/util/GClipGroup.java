package com.sg.synefen.core.util;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;

/**
 * Group whose children are drawn only inside a clip rectangle. The rectangle is in the group's own
 * coordinates, so it moves with the group.
 */
public class GClipGroup extends Group {
	private int clipX, clipY, clipW, clipH;

	public void setClipArea(int x, int y, int w, int h) {
		clipX = x;
		clipY = y;
		clipW = w;
		clipH = h;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		float offX = 0, offY = 0;
		if (isTransform()) {
			applyTransform(batch, computeTransform());
		} else {
			// Without a transform the children are drawn offset by the group's position.
			offX = getX();
			offY = getY();
		}
		// Everything drawn so far must reach the screen before the scissor changes.
		batch.flush();
		// Example: the group is at (100, 50) with no transform and the clip is (10, 20, 200, 100),
		// so the scissor goes at (110, 70). When clipBegin returns false (an empty area), nothing
		// is drawn and there is no clipEnd.
		if (clipBegin(offX + clipX, offY + clipY, clipW, clipH)) {
			drawChildren(batch, parentAlpha);
			// Flushing before clipEnd keeps the children's queued sprites inside the scissor.
			batch.flush();
			clipEnd();
		}
		if (isTransform()) {
			resetTransform(batch);
		}
	}
}
