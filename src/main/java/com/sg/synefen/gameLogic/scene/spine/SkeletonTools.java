/*
 * Builds spine skeleton data from the atlas and JSON loaded by name, plus the mixing data that an
 * AnimationState needs.
 */
package com.sg.synefen.gameLogic.scene.spine;

import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonJson;
import com.sg.synefen.core.util.GAssetsManager;
import com.sg.synefen.core.util.GRes;

/**
 * 读 spine 骨骼：spine/<name>.json 配 spine/<name>.atlas（GAssetsManager 加载，
 * 每读一次计一个使用者，Player.free() 时释放）。
 */
public class SkeletonTools {

	public static SkeletonData createSkeletonData(String name, float scale) {
		SkeletonJson json = new SkeletonJson(GAssetsManager.getSpineTextureAtlas(name));
		// The scale must be set before readSkeletonData, because it is applied to positions and
		// sizes while the JSON is parsed.
		json.setScale(scale);
		return json.readSkeletonData(GRes.loadSpineJsonData(name));
	}

	public static AnimationStateData createAnimationStateData(SkeletonData skeletonData) {
		return new AnimationStateData(skeletonData);
	}
}
