/*
 * Builds paths under the coin data and texture folders, and loads a coin texture as a region
 * through the base class's file opener.
 */
package com.sg.synefen.gameLogic;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.sg.synefen.core.util.GRes;

public class MyGRes extends GRes {

	private static final String FILE_PATH_DATA_CION = "data/coin/";
	private static final String FILE_PATH_TEXTURE_CION = "texture/coin/";

	public static String getDataCoinPath(String val) {
		return FILE_PATH_DATA_CION + val;
	}

	public static String getTextureCoinPath(String textureName) {
		return FILE_PATH_TEXTURE_CION + textureName;
	}

	public static TextureRegion loadCoinTexture(String textureName) {
		FileHandle fileHandle = openFileHandle(getTextureCoinPath(textureName));
		Texture texture = new Texture(fileHandle);
		TextureRegion coinRegion = new TextureRegion(texture);
		// The region is flipped vertically. Each call creates a new Texture, which is not disposed
		// here, so the caller owns it.
		coinRegion.flip(false, true);
		return coinRegion;
	}

}
