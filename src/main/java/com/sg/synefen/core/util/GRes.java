/*
 * Resolves short asset names to paths under fixed folders of the internal asset area, then loads
 * textures, regions, atlases, fonts, sounds and text from those paths through Gdx.files.internal.
 * The loaders that build textures pass each one through setTextureFilter, either directly or
 * through initTextureAtlas, using the shared static minFilter and magFilter. Regions, split tiles,
 * fonts and the non-Spine atlases are flipped vertically. The two createRegionFrom helpers expect
 * a source region that is already flipped that way.
 */
package com.sg.synefen.core.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.ObjectSet;
import com.badlogic.gdx.utils.StreamUtils;
import com.sg.synefen.gameLogic.assets.PAK_ASSETS;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FilenameFilter;

public abstract class GRes {
	/**
	 * Each folder constant is relative to the internal asset root, and each getter joins one to a
	 * name. Only getImageAllPath and getTextureAtlasPath add an extension, so
	 * getTextureAtlasPath("ui") gives "textureAtlas/ui.pack".
	 */
	private static final String FILE_PATH_ANIMATION = "animation/";
	private static final String FILE_PATH_IMAGEALL = "imageAll/";
	private static final String FILE_PATH_SPINE = "spine/";
	private static final String FILE_PATH_TEXTURE = "imageOther/";
	private static final String FILE_PATH_TEXTURE_ATLAS = "textureAtlas/";
	private static final String FILE_PATH_ACTION = "action/";
	private static final String FILE_PATH_GAMEPARTICLE = "gameParticle/";
	private static final String FILE_PATH_UIPARTICLE = "UIparticle/";
	private static final String FILE_PATH_FONT = "font/";
	private static final String FILE_PATH_SOUND = "sound/";
	private static final String FILE_PATH_DATA = "data/";
	private static final String FILE_PATH_DATA_MAP = FILE_PATH_DATA + "map/";
	private static final String FILE_PATH_SCRIPT = "script/";

	public static String getDataMapPath(String mapName) {
		return FILE_PATH_DATA_MAP + mapName;
	}

	public static String getSpinePath(String spineName) {
		return FILE_PATH_SPINE + spineName;
	}

	public static String getImageAllPath(String imageAllName) {
		return FILE_PATH_IMAGEALL + imageAllName + ".atlas";
	}

	public static TextureAtlas loadSpineTextureAtlas(String key) {
		// Unlike loadTextureAtlas and loadImageAllAtlas, this atlas is built without the flip
		// flag. The .atlas file is looked up under spine/ with the same key as the .json that
		// loadSpineJsonData opens.
		TextureAtlas textureAtlas = new TextureAtlas(openFileHandle(getSpinePath(key + ".atlas")));
		initTextureAtlas(textureAtlas);
		return textureAtlas;
	}

	public static FileHandle loadSpineJsonData(String key) {
		return openFileHandle(getSpinePath(key + ".json"));
	}



	/**
	 * These filters are read only when a texture is loaded through this class, so changing them
	 * affects later loads and leaves already loaded textures as they were.
	 */
	public static Texture.TextureFilter minFilter = Texture.TextureFilter.Linear;
	public static Texture.TextureFilter magFilter = Texture.TextureFilter.Linear;

	public static void setTextureFilter(Texture texture) {
		texture.setFilter(minFilter, magFilter);
	}

	public static String getTexturePath(String textureName) {
		return FILE_PATH_TEXTURE + textureName;
	}

	public static String getTextureAtlasPath(String textureAtlasName) {
		return FILE_PATH_TEXTURE_ATLAS + textureAtlasName + ".pack";
	}

	public static String getFontPath(String fontName) {
		return FILE_PATH_FONT + fontName;
	}

	public static String getSoundPath(String soundName) {
		return FILE_PATH_SOUND + soundName;
	}

	public static String getParticlePath(String particleName) {
		// Linear match against the game particle name list. Any name not found there falls back to
		// the UI folder: a listed name "x" gives "gameParticle/x" and an unlisted one gives
		// "UIparticle/x".
		for (int i = 0; i < PAK_ASSETS.GAMEPARTICLE_NAME.length; i++) {
			if (particleName.equals(PAK_ASSETS.GAMEPARTICLE_NAME[i])) {
				return FILE_PATH_GAMEPARTICLE + particleName;
			}
		}

		return FILE_PATH_UIPARTICLE + particleName;
	}

	public static String getAnimationPath(String animationeName) {
		return FILE_PATH_ANIMATION + animationeName;
	}

	public static String getActionPath(String actionacrionName) {
		return FILE_PATH_ACTION + actionacrionName;
	}

	public static String getDataPath(String dataName) {
		return FILE_PATH_DATA + dataName;
	}

	public static String getScriptPath(String scriptName) {
		return FILE_PATH_SCRIPT + scriptName;
	}

	public static FileHandle openFileHandle(String fileName) {
		return Gdx.files.internal(fileName);
	}
	
	/**
	 * The returned stream is open on the internal file, and the caller must close it.
	 */
	public static DataInputStream openInputStream(String fileName) {
		FileHandle fh = openFileHandle(fileName);
		return new DataInputStream(fh.read());
	}

	public static Pixmap loadPixmap(String textureName) {
		Pixmap pixmap = new Pixmap(openFileHandle(getTexturePath(textureName)));
		return pixmap;
	}
	public static TextureRegion[] loadTextureRegions(String s,String[] suffix){
		File f = new File(s);
		FilenameFilter filter = null;
		if(suffix!=null){
			filter = new FilenameFilter() {
				@Override
				public boolean accept(File dir, String name) {
					return false;
				}
			};
		}
		
		
		System.out.println(f.list(filter));
		return null;
	}
	public static Texture loadTexture(String textureName) {
		Texture texture = new Texture(openFileHandle(getTexturePath(textureName)));
		setTextureFilter(texture);
		return texture;
	}

	/**
	 * 图片取模坐标系不一致，在此处理一下
	 */
	public static TextureRegion loadTextureRegion(String textureName) {
		TextureRegion textureRegion = new TextureRegion(loadTexture(textureName));
		textureRegion.flip(false, true);
		setTextureFilter(textureRegion.getTexture());
		return textureRegion;
	}

	/**
	 * x, y, width and height are pixel coordinates in the texture before the flip, with y counted
	 * from the top edge of the image.
	 */
	public static TextureRegion loadTextureRegion(String textureName, int x, int y, int width, int height){
		TextureRegion textureRegion = new TextureRegion(loadTexture(textureName), x, y, width, height);
		textureRegion.flip(false, true);
		setTextureFilter(textureRegion.getTexture());
		return textureRegion;
	}

	public static TextureRegion[][] textureSplit(Texture texture, int tileWidth, int tileHeight) {
		setTextureFilter(texture);
		// split keeps only whole tiles, rows first. A 100 by 64 texture cut into 32 by 32 tiles
		// gives 2 rows of 3 regions, and the 4-pixel strip on the right is dropped. Each region is
		// then flipped in place.
		TextureRegion[][] textureRegion = TextureRegion.split(texture, tileWidth, tileHeight);
		for (int y = 0; y < textureRegion.length; y++) {
			for (int x = 0; x < textureRegion[y].length; x++) {
				textureRegion[y][x].flip(false, true);
			}
		}
		return textureRegion;
	}

	public static TextureAtlas loadTextureAtlas(String textureAtlasName) {
		TextureAtlas textureAtlas = new TextureAtlas(openFileHandle(getTextureAtlasPath(textureAtlasName)), true);
		initTextureAtlas(textureAtlas);
		return textureAtlas;
	}

	public static TextureAtlas loadImageAllAtlas(String textureAtlasName) {
		TextureAtlas textureAtlas = new TextureAtlas(openFileHandle(getImageAllPath(textureAtlasName)), true);
		initTextureAtlas(textureAtlas);
		return textureAtlas;
	}

	public static BitmapFont loadFont(String fontName) {
		// The true argument flips the glyphs to match the vertically flipped regions used
		// elsewhere in this class.
		BitmapFont bitmapFont = new BitmapFont(openFileHandle(getFontPath(fontName)), true);
		setTextureFilter(bitmapFont.getRegion().getTexture());
		return bitmapFont;
	}

	private static BitmapFont defaultFont = null;

	/**
	 * The font is built on the first call and reused after that, so every caller shares one
	 * instance.
	 */
	public static BitmapFont loadDefaultFont() {
		if (defaultFont == null) {
			defaultFont = new BitmapFont(true);
			setTextureFilter(defaultFont.getRegion().getTexture());
		}
		return defaultFont;
	}

	/**
	 * newSound loads the whole clip for short effects, while newMusic streams the file. The caller
	 * must dispose either one.
	 */
	public static Sound loadSoundEffect(String soundName) {
		return Gdx.audio.newSound(openFileHandle(getSoundPath(soundName)));
	}

	public static Music loadSBGMusic(String soundName) {
		return Gdx.audio.newMusic(openFileHandle(getSoundPath(soundName)));
	}

	public static void initTextureAtlas(TextureAtlas atlas) {
		ObjectSet<Texture> set = atlas.getTextures();
		for (Texture texture : set) {
			setTextureFilter(texture);
		}
	}

	public static TextureRegion createRegionFromTextureRegion(TextureRegion textureRegion, int x, int y, int regionWidth, int regionHeight) {
		// Expects a region flipped by these loaders, whose getRegionY is its bottom edge;
		// subtracting the height gives its top. Example: a flipped region spanning y 40 to 60
		// reports 60, so an offset y of 3 yields a top of 43. The new region is then flipped to
		// match.
		int regionX = textureRegion.getRegionX() + x;
		int regionY = textureRegion.getRegionY() - textureRegion.getRegionHeight() + y;
		TextureRegion result = new TextureRegion(textureRegion.getTexture(), regionX, regionY, regionWidth, regionHeight);
		result.flip(false, true);
		return result;
	}

	public static TextureAtlas.AtlasRegion createRegionFromAtlasRegion(TextureAtlas.AtlasRegion textureRegion, int x, int y, int regionWidth, int regionHeight) {
		// When rotate is set, the texture-y extent is taken from getRegionWidth and the requested
		// width and height are swapped. The offsets x and y are added without swapping, and rotate
		// is copied onto the result.
		int regionHeight_Y = textureRegion.rotate ? textureRegion.getRegionWidth() : textureRegion.getRegionHeight();
		int regionX = textureRegion.getRegionX() + x;
		int regionY = textureRegion.getRegionY() - regionHeight_Y + y;
		int width = textureRegion.rotate ? regionHeight : regionWidth;
		int height = textureRegion.rotate ? regionWidth : regionHeight;
		TextureAtlas.AtlasRegion result = new TextureAtlas.AtlasRegion(textureRegion.getTexture(), regionX, regionY, width, height);
		result.rotate = textureRegion.rotate;
		result.flip(false, true);
		return result;
	}
    public static String readTextFile(String fullName) {
        // Lines are joined with no separator, so a file holding the lines "a" and "b" returns
        // "ab". Any failure prints the name and stack trace and returns null. The reader is closed
        // in finally, and a reader still null from an early failure is accepted there too.
        BufferedReader br = null;
        try {
            StringBuffer buff = new StringBuffer();
            FileHandle file = openFileHandle(fullName);
            br = new BufferedReader(file.reader("UTF-8"));
            for (;;) {
                String str = br.readLine();
                if (str == null) {
                    break;
                }
                buff.append(str);
            }
            return buff.toString();
            
        } catch (Exception ex) {
            System.out.println("readTextFile Error : " + fullName);
            ex.printStackTrace();
            return null;
        } finally {
        	StreamUtils.closeQuietly(br);
        }
    }
}
