/*
 * Builds scene2d widgets from raw assets: a button whose up, down and checked drawables come from
 * up to three texture regions, and a label that draws text in a given colour with a new built-in
 * bitmap font flipped for a y-down view.
 */
package com.sg.synefen.core.util;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class GUI {
	public static Button creatButton(TextureRegion... region){
		TextureRegionDrawable[] rd = new TextureRegionDrawable[3];
		if(region!=null){
			// Only the first three regions are used. The first region fills all three slots, so
			// one region gives the same look in every state, and later regions replace slots 1 and
			// 2. A null or empty array leaves every drawable null.
			for(int i=0;i<Math.min(3, region.length);i++){
				rd[i] = new TextureRegionDrawable(region[i]);
				if(i==0)
					rd[1] = rd[2] = rd[0];
			}
		}
		return new Button(new Button.ButtonStyle(rd[0],rd[1],rd[2]));
	}
	
	public static Label creatLabel(CharSequence text,Color fontColor){
		Label label = new Label(text, new Label.LabelStyle(new BitmapFont(true),fontColor));
		return label;
	}
}
