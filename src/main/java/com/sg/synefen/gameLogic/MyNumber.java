/*
 * Draws the decimal digits of num as a row of images cut from one atlas strip. The constructor
 * slices the strip into cellCount equal cells by texture coordinate and sizes the actor to the
 * digits plus the gaps between them. draw then offsets the row by the anchor and draws the cell
 * for each digit character.
 */
package com.sg.synefen.gameLogic;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;

/**
 * 图片数字：数字图是横排等宽的 cellCount 格（0,1,2...），按位从左到右画出 num，
 * 位与位之间隔 space 像素。锚点摆放同 MyImage（位置即锚点）。
 */
public class MyNumber extends Actor {
	private final TextureRegion[] cells;
	private final String digits;
	private final int anchor;
	private final int space;

	public MyNumber(TextureAtlas.AtlasRegion region, float x, float y, int anchor, int space, int num, int cellCount) {
		this.anchor = anchor;
		this.space = space;
		digits = String.valueOf(num);
		// 按 u 等分切出每一格，保留图集区域的翻转
		cells = new TextureRegion[cellCount];
		// Each cell takes an equal share of the region's u range; a strip from u 0.2 to 0.4 cut
		// into 10 cells gives cells 0.02 wide.
		float du = (region.getU2() - region.getU()) / cellCount;
		for (int i = 0; i < cellCount; i++) {
			cells[i] = new TextureRegion(region.getTexture(), region.getU() + du * i, region.getV(),
					region.getU() + du * (i + 1), region.getV2());
		}
		float cellWidth = (float) region.getRegionWidth() / cellCount;
		// The width is n cells plus n-1 gaps; 3 digits with 20 px cells and space 2 give 3 * 22 -
		// 2 = 64.
		setSize(digits.length() * (cellWidth + space) - space, region.getRegionHeight());
		setPosition(x, y);
		setTouchable(Touchable.disabled);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		Color color = getColor();
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		// The cell width is recovered from the stored width by inverting the constructor's
		// formula: (64 + 2) / 3 - 2 = 20.
		float cellWidth = (getWidth() + space) / digits.length() - space;
		float left = getX() - MyImage.anchorX(anchor, getWidth());
		float top = getY() - MyImage.anchorY(anchor, getHeight());
		for (int i = 0; i < digits.length(); i++) {
			batch.draw(cells[digits.charAt(i) - '0'], left + i * (cellWidth + space), top, cellWidth, getHeight());
		}
		batch.setColor(Color.WHITE);
	}
}
