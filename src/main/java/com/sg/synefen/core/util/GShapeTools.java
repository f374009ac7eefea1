package com.sg.synefen.core.util;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

/**
 * Draws plain shapes in the middle of a batch's drawing, with the batch's projection and
 * transform.
 */
public class GShapeTools {
	private static ShapeRenderer shapeRenderer;

	/**
	 * Draws a rectangle, filled or as an outline. The batch is paused while the shape is drawn,
	 * so it must be drawing when this is called.
	 */
	public static void drawRectangle(Batch batch, Color color, float x, float y, float width, float height, boolean isFill) {
		if (shapeRenderer == null) {
			shapeRenderer = new ShapeRenderer();
		}
		// Ending the batch flushes its sprites, so they stay below the shape.
		batch.end();
		shapeRenderer.setProjectionMatrix(batch.getProjectionMatrix());
		// Copying both matrices puts the shape in the same space as the sprites around it.
		shapeRenderer.setTransformMatrix(batch.getTransformMatrix());
		shapeRenderer.begin(isFill ? ShapeRenderer.ShapeType.Filled : ShapeRenderer.ShapeType.Line);
		shapeRenderer.setColor(color);
		shapeRenderer.rect(x, y, width, height);
		shapeRenderer.end();
		// The batch is drawing again when this returns, as its caller expects.
		batch.begin();
	}
}
