package com.sg.synefen.core.exSprite;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.sg.synefen.gameLogic.assets.MyAssetsTools;

/**
 * Draws a number (or a string of digits and symbols) with glyphs cut from one digit-strip image.
 * The strip holds "0123456789" followed by the extra symbols given to the constructor (for
 * example "/", "x", ":" or "."), all of the same width, side by side. Characters that are not in
 * the strip are skipped.
 *
 * The position is the anchor point of the number, the anchor byte picks it on a 3x3 grid counted
 * column by column: 0 top-left, 1 left-middle, 2 bottom-left, 3 top-centre, 4 centre,
 * 5 bottom-centre, 6 top-right, 7 right-middle, 8 bottom-right. Scale and rotation turn around
 * that point. spacing is added between two glyphs (negative values draw them closer).
 */
public class GNumSprite extends Actor {
	private static final String DIGITS = "0123456789";

	private TextureRegion[] glyphs;
	private String chars;
	private String text;
	private int num;
	private int spacing;
	private int anchor;

	/** A number with a fraction is shown with its decimal point, which must then be one of the symbols. */
	public GNumSprite(TextureRegion region, float num, String symbols, int spacing, int anchor) {
		// 12.0f shows as "12" and 12.5f as "12.5". getNum keeps the truncated 12.
		this(region, num == (int) num ? String.valueOf((int) num) : String.valueOf(num), symbols, spacing, anchor);
		this.num = (int) num;
	}

	public GNumSprite(TextureRegion region, String text, String symbols, int spacing, int anchor) {
		this.chars = DIGITS + symbols;
		this.text = text;
		this.spacing = spacing;
		this.anchor = anchor;
		setAtlasRegion(region);
	}

	public GNumSprite(TextureRegion region, int num, int spacing, byte anchor) {
		this(region, String.valueOf(num), "", spacing, anchor);
		this.num = num;
	}

	/** imageIndex is an image of PAK_ASSETS.imageNameStr holding the digit strip. */
	public GNumSprite(int imageIndex, int num, int spacing, byte anchor) {
		this(MyAssetsTools.getRegion(imageIndex), num, spacing, anchor);
	}

	/** Anchored at the top-left corner. */
	public GNumSprite(TextureRegion region, int num, int spacing) {
		this(region, num, spacing, (byte) 0);
	}

	/** Replaces the digit strip; the strip must hold the same symbols as before. */
	public void setAtlasRegion(TextureRegion region) {
		// One glyph per char: 10 digits plus the symbols. A 120 px strip with symbols "/:" gives
		// 12 glyphs, 10 px each.
		int count = chars.length();
		glyphs = new TextureRegion[count];
		// 按 u 坐标等分，翻转过的区域(y 向下)也能保持翻转
		float u = region.getU();
		float du = (region.getU2() - u) / count;
		for (int i = 0; i < count; i++) {
			TextureRegion glyph = new TextureRegion(region);
			glyph.setU(u + du * i);
			glyph.setU2(u + du * (i + 1));
			glyphs[i] = glyph;
		}
	}

	public int getNum() {
		return num;
	}

	public void setNum(int num) {
		this.num = num;
		this.text = String.valueOf(num);
	}

	/** Shows the string as it is; getNum keeps the last number set. */
	public void setNum(String text) {
		this.text = text;
	}

	/** Unscaled width of the shown string. */
	public float getNumImageWidth() {
		int n = 0;
		for (int i = 0; i < text.length(); i++) {
			if (chars.indexOf(text.charAt(i)) >= 0) {
				n++;
			}
		}
		if (n == 0) {
			return 0;
		}
		// "123" with 10 px glyphs and spacing 2 gives 3*10 + 2*2 = 34. Chars that are skipped add
		// no width and no spacing.
		return n * getGlyphWidth() + (n - 1) * spacing;
	}

	private float getGlyphWidth() {
		// Every glyph has the same width, so glyph 0 gives the width for all of them.
		return glyphs[0].getRegionWidth();
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		float gw = getGlyphWidth();
		float gh = glyphs[0].getRegionHeight();
		float x = getX();
		float y = getY();
		// anchor/3 picks the column: the left edge is at x, x - w/2 or x - w. Anchor 4 with width
		// 34 at x=100 gives left = 83.
		float left = x - getNumImageWidth() * (anchor / 3) * 0.5f;
		// anchor%3 picks the row. Anchor 4 with 16 px glyphs at y=50 gives top = 42.
		float top = y - gh * (anchor % 3) * 0.5f;
		Color color = getColor();
		float oldColor = batch.getPackedColor();
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		for (int i = 0; i < text.length(); i++) {
			int index = chars.indexOf(text.charAt(i));
			if (index < 0) {
				continue;
			}
			// The origin points back at the anchor from each glyph's own corner, so the whole
			// string scales and turns around that one point.
			batch.draw(glyphs[index], left, top, x - left, y - top, gw, gh, getScaleX(), getScaleY(), getRotation());
			left += gw + spacing;
		}
		batch.setPackedColor(oldColor);
	}
}
