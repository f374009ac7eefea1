package com.sg.synefen.core.exSprite;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.glutils.PixmapTextureData;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * A plain rectangle, mostly used as a dimming mask (蒙版) tinted with setColor. It is drawn with
 * the batch through a shared 1x1 white texture, so it needs no ShapeRenderer. Like any touchable
 * actor of that size it also stops touches from reaching what lies under it.
 */
public class GShapeSprite extends Actor {
	/** Shared white pixel, kept managed so it comes back after the GL context is lost. */
	private static Texture pixel;

	private boolean filled;

	/**
	 * Sets the rectangle in parent coordinates (y grows downward). An outline (filled false) is
	 * one pixel wide.
	 */
	public void createRectangle(boolean filled, float x, float y, float w, float h) {
		this.filled = filled;
		setBounds(x, y, w, h);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (pixel == null) {
			Pixmap pixmap = new Pixmap(1, 1, Pixmap.Format.RGBA8888);
			pixmap.setColor(Color.WHITE);
			pixmap.fill();
			// The texture data does not dispose the pixmap, so it stays in memory to rebuild the
			// pixel after the context is lost. Made on the first draw, shared by every instance
			// and never disposed.
			pixel = new Texture(new PixmapTextureData(pixmap, null, false, false, true));
		}
		Color color = getColor();
		float oldColor = batch.getPackedColor();
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		float w = getWidth();
		float h = getHeight();
		if (filled) {
			drawRect(batch, 0, 0, w, h);
		} else {
			// Top and bottom edges span the full width. The sides fill only the h - 2 rows between
			// them, so no corner pixel is drawn twice and translucent corners do not get darker.
			drawRect(batch, 0, 0, w, 1);
			drawRect(batch, 0, h - 1, w, 1);
			drawRect(batch, 0, 1, 1, h - 2);
			drawRect(batch, w - 1, 1, 1, h - 2);
		}
		batch.setPackedColor(oldColor);
	}

	/** Draws a part of the rectangle given relative to the actor, scaled and rotated with it. */
	private void drawRect(Batch batch, float x, float y, float w, float h) {
		// The origin is shifted by each piece's offset, so all pieces scale and rotate around the
		// actor's own origin.
		batch.draw(pixel, getX() + x, getY() + y, getOriginX() - x, getOriginY() - y, w, h, getScaleX(), getScaleY(), getRotation(), 0, 0, 1, 1, false, false);
	}
}
