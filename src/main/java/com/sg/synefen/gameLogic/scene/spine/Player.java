/*
 * A Spine skeleton model built from a named animation. createPlayer loads the skeleton and
 * animation-state data, sets the finish flag and starting animation, and records "<name>.atlas".
 * When free() is called, it first runs the SkeletonModel cleanup and then unloads that atlas.
 */
package com.sg.synefen.gameLogic.scene.spine;

import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.SkeletonData;
import com.sg.synefen.core.util.GAssetsManager;
import com.sg.synefen.core.util.GRes;

public class Player extends SkeletonModel {

	private String textureName;  // 需要释放内存
	public Player(SkeletonData skeletonData,
			AnimationStateData animationStateData) {
		super(skeletonData, animationStateData);
	}
	
	@Override
	public void skeletonEvent() {
	}

	public String getTextureName() {
		return textureName;
	}

	public void setTextureName(String textureName) {
		this.textureName = textureName;
	}
	
	/**
	 * Unloads only when the asset manager reports the spine path as loaded, so repeated calls do
	 * nothing.
	 */
	public void unLoad(){
		if(GAssetsManager.isLoaded(GRes.getSpinePath(textureName))){
			GAssetsManager.unloadSpineTexturleAtlas(textureName);
		}
	}
	@Override
	public void free() {
		super.free();
		unLoad();
	}
	
	public static Player createPlayer(String animation, boolean isLoop, State state, boolean canFinish) {
		SkeletonData cowboySkeletonData = SkeletonTools.createSkeletonData(
				animation, 1);
		AnimationStateData cowboyAnimationData = SkeletonTools
				.createAnimationStateData(cowboySkeletonData);
		Player player = new Player(cowboySkeletonData, cowboyAnimationData);
		player.setCanFinished(canFinish);
		player.setAnimation(state, isLoop);
		player.setTextureName(animation + ".atlas" );
		return player;
	}
}
