/*
 * Looks up image regions by index or by file name. An index is matched against each packNameStr
 * range {start, end, pack}, and the region is looked up in that pack's atlas under the file name
 * without its extension. A file-name lookup first maps the name to an index through a lazily built
 * map over imageNameStr. If the name is not there, it searches the texture atlases that are
 * already loaded. Both lookups return null when nothing matches.
 */
package com.sg.synefen.gameLogic.assets;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.ObjectIntMap;
import com.sg.synefen.core.util.GAssetsManager;
import com.sg.synefen.core.util.GRes;

/**
 * 取整图（imageAll 图集）里的图片。图片按 PAK_ASSETS.imageNameStr 的序号或文件名查找，
 * 所在的包由 PAK_ASSETS.packNameStr 的序号区间 {起始, 结束(不含), 包名} 决定；
 * 图集中区域名为去掉扩展名的文件名。图集第一次用到时由 GAssetsManager 加载并保留。
 */
public class MyAssetsTools {
	/** 去掉扩展名的文件名 → imageNameStr 序号 */
	private static ObjectIntMap<String> imageIndex;

	public static TextureAtlas.AtlasRegion getRegion(int index) {
		String[][] packs = PAK_ASSETS.packNameStr;
		for (int i = 0; i < packs.length; i++) {
			// start is inclusive and end is exclusive, so with ranges {0, 50} and {50, 80}, index
			// 50 goes to the second pack.
			if (index >= Integer.parseInt(packs[i][0]) && index < Integer.parseInt(packs[i][1])) {
				return GAssetsManager.getImageAllAtlas(packs[i][2]).findRegion(getRegionName(PAK_ASSETS.imageNameStr[index]));
			}
		}
		return null;
	}

	/**
	 * 按文件名（如 "public30.png"）取图。不在任何整图包里时，到已加载的合图
	 * （textureAtlas/ 下，如 mapObjects）中找同名区域。
	 */
	public static TextureAtlas.AtlasRegion getRegion(String fileName) {
		String name = getRegionName(fileName);
		// -1 stands for a name that is not in imageNameStr.
		int index = getImageIndex().get(name, -1);
		if (index != -1) {
			return getRegion(index);
		}
		for (String atlasName : PAK_ASSETS.TEXTUREATLAS_NAME) {
			// Only atlases that are already loaded are searched, so this fallback never starts a
			// load.
			if (GAssetsManager.isLoaded(GRes.getTextureAtlasPath(atlasName))) {
				TextureAtlas.AtlasRegion region = GAssetsManager.getTextureAtlas(atlasName).findRegion(name);
				if (region != null) {
					return region;
				}
			}
		}
		return null;
	}

	private static ObjectIntMap<String> getImageIndex() {
		// The map is built once, on first use; when two file names share a stem, the later index
		// overwrites the earlier one.
		if (imageIndex == null) {
			imageIndex = new ObjectIntMap<String>(PAK_ASSETS.IMG_LEN);
			for (int i = 0; i < PAK_ASSETS.imageNameStr.length; i++) {
				imageIndex.put(getRegionName(PAK_ASSETS.imageNameStr[i]), i);
			}
		}
		return imageIndex;
	}

	/** 去掉扩展名 */
	private static String getRegionName(String fileName) {
		int dot = fileName.lastIndexOf('.');
		// For example, "public30.png" becomes "public30"; only the last dot is cut, and a name
		// with no dot is returned unchanged.
		return dot == -1 ? fileName : fileName.substring(0, dot);
	}
}
