/*
 * Static helpers for the game's scene2d UI. getMoveListener builds a drag-to-scroll listener that
 * keeps a group between 0 and -(width-offWidth) on one axis and flings it with an eased move on
 * release. All such listeners share the static drag fields. toShakeScreen arms a shake that
 * screenShake plays out one step per call. The other methods pause or resume layers, map character
 * ids 0-4 and mount ids 0-2 to images, names and Spine players, add activity points capped at 600,
 * and play random voice clips per character.
 */
package com.sg.synefen.gameLogic.scene.group;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.core.util.GTools;
import com.sg.synefen.gameLogic.assets.PAK_ASSETS;
import com.sg.synefen.gameLogic.data.MyData;
import com.sg.synefen.gameLogic.playScene.MyFail;
import com.sg.synefen.gameLogic.scene.spine.Player;
import com.sg.synefen.gameLogic.scene.spine.State;

public class MyUItools {	
	/**
	 * Number of screenShake calls still to run; shakeWave is the vertical offset applied on each
	 * of them.
	 */
	public static int shakeTime = 0;//屏幕震动
	public static int shakeWave = 0;
	private static float mapX = 0;			// 触摸点按下位置
	private static float mapOX = 0;			// 滑动偏移量
	public static boolean isDragged = false;	// 是否滑动
	private static float mapChoiceX = 0;		// 按下时组的位置
	
	public static float rolePlayTime = 0;   //人物吐槽播放音效时间
	
	/**
	 * width is the content length and offWidth the visible length, so the scroll range is
	 * [-(width-offWidth), 0] on the axis picked by isX; the other axis is pinned to 0. power
	 * scales the last drag offset into the fling distance. For example, width 1000 and offWidth
	 * 400 give the range -600..0.
	 */
	public static InputListener getMoveListener(final Group group, final float width, final float offWidth, final float power, final boolean isX) {
		
		final InputListener listener = new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// Returning false when the content fits means the listener gets no drag or up
				// events for this touch.
				if (width < offWidth) {
					return false;
				}
				// Records the press point and the group's position at press time, so later events
				// can measure both the pointer offset and how far the group has moved.
				mapX = isX ? x : y;	
				mapChoiceX = isX ? group.getX() : group.getY();
				mapOX = 0;
				return true;
				
			}
			
			@Override
			public void touchDragged(InputEvent event, float x, float y, int pointer) {
				// Marks a drag once the group has moved more than 15 units either way from where
				// it was at press time.
				if (((isX ? group.getX() : group.getY()) - mapChoiceX) > 15 
						|| ((isX ? group.getX() : group.getY()) - mapChoiceX) < -15) {
					isDragged = true;
				}
				mapOX = (isX ? x : y) - mapX;
				// At the lower end and pulling further negative, nothing moves; at 0 and pulling
				// positive, the method returns early.
				if ((isX ? group.getX() : group.getY()) == -(width-offWidth) 
						&& mapOX < 0) {
				} else {
					if ((isX ? group.getX() : group.getY()) == 0 && mapOX > 0) {
						return;
					}
					
					// The group moves by mapOX but is clamped to the range. With the range
					// -600..0, x=-580 and mapOX=-50, the result would be -630, so the group is set
					// to -600.
					if ((isX ? group.getX() : group.getY())+ mapOX < -(width - offWidth)) { // 滚动位置+本次偏移量超出最小位置
						if (isX) {
							group.setPosition(-(width - offWidth), 0);
						} else {
							group.setPosition(0, -(width - offWidth));
						}
					} else {
						if ((isX ? group.getX() : group.getY()) + mapOX > 0) { 	// 顶到左边界
							group.setPosition(0, 0);
							return;
						}else{
							if(isX){
								group.setPosition(group.getX()+mapOX, 0);
							}else{
								group.setPosition(0, group.getY()+mapOX);
							}
						}
						
					}
					
				}
				
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// isDragged is cleared before the early returns, so every release resets it.
				isDragged = false;
				if ((isX ? group.getX() : group.getY()) == -(width-offWidth) && mapOX < 0 ) {
					return;
				} else {
					if ((isX ? group.getX() : group.getY()) == 0 && mapOX > 0) {
						return;
					}
					// Clamps as touchDragged does; inside the range it applies mapOX once more,
					// then picks a fling.
					if ((isX ? group.getX() : group.getY()) < -(width - offWidth)) { // 滚动位置超出最小位置
						if (isX) {
							group.setPosition(-(width - offWidth), 0);
						} else {
							group.setPosition(0, -(width - offWidth));
						}
					} else {
						if ((isX ? group.getX() : group.getY()) > 0) { 	// 顶到左边界
							group.setPosition(0, 0);
						}else{
							if(isX){
								group.setPosition(group.getX() + mapOX, 0);
							} else {
								group.setPosition(0, group.getY() + mapOX);
							}
							Action action = null;
							
							// The fling target is the new position + mapOX + mapOX*power. With
							// position -200, mapOX -20 and power 5, the target is -320, which is
							// inside (-600,0), so the group moves by -100 over 0.5s. A target past
							// the lower end moves the group to that end; any other out-of-range
							// target moves it to 0.
							if((isX ? group.getX() : group.getY()) + mapOX + mapOX * power < 0 
									&& (isX ? group.getX() : group.getY()) + mapOX + mapOX * power > - (width - offWidth)){
								if(isX){
									action = Actions.moveBy(mapOX * power, 0, 0.5f,Interpolation.pow5Out);
								}else{
									action = Actions.moveBy(0, mapOX * power , 0.5f,Interpolation.pow5Out);
								}
							}else if((isX ? group.getX() : group.getY()) + mapOX + mapOX * power < 0){
								if(isX){
									action = Actions.moveTo(-(width - offWidth), 0, 0.5f,Interpolation.pow5Out);
								}else{
									action = Actions.moveTo(0, -(width - offWidth), 0.5f,Interpolation.pow5Out);
								}
							}else{
								action = Actions.moveTo(0, 0,   0.5f,Interpolation.pow5Out);
							}
							group.addAction(action);
						}
						
					}
					
					// Only this path resets the offsets; the early returns above leave them for
					// the next touchDown to reset.
					mapX = 0;		// 按下位置
					mapOX = 0;		// 滑动偏移量
				}
			}
		};
		return listener;
	}
	
	
	
	/**
	 * Pauses each listed layer. setRun below resumes only the listed layers.
	 */
	public static void setPause(GLayer[] layer){
		for (int i = 0; i < layer.length; i++) {
			GStage.getLayer(layer[i]).setPause(true);
		}
	}
	public static void setRun(GLayer[] layer){
		for (int i = 0; i < layer.length; i++) {
			GStage.getLayer(layer[i]).setPause(false);
		}
	}
	/**
	 * Resumes every GLayer and also clears MyFail.isPause.
	 */
	public static void setALLRun(){
		for (int i = 0; i < GLayer.values().length; i++) {
			GStage.getLayer(GLayer.values()[i]).setPause(false);
		}
		MyFail.isPause = false;
	}
	/**
	 * A request made while a shake is still running is ignored; it neither restarts nor extends
	 * the shake.
	 */
	public static void toShakeScreen(int time,int wave) { //震动屏幕
		if (shakeTime <= 0) {
			shakeTime = time;
			shakeWave = wave;
		}
	}
	/**
	 * Meant to be called once per frame. The sign alternates with the parity of shakeTime: time 4
	 * with wave 3 moves -3,+3,-3,+3. On the last step the root is reset to (0,0), so an odd count
	 * still ends at the origin.
	 */
	public static void screenShake() {
		if(MyUItools.shakeTime>0){
			int s = MyUItools.shakeTime % 2 == 0 ? -MyUItools.shakeWave : MyUItools.shakeWave;
			GStage.getStage().getRoot().moveBy(0, s);
			MyUItools.shakeTime--;
			if (MyUItools.shakeTime <= 0) {
				MyUItools.shakeTime = 0;
				GStage.getStage().getRoot().setPosition(0, 0);
			}
		}
	}
	
	/**
	 * Ids 0-4 map to image names; any other id returns null. getForgName below uses the same id
	 * order.
	 */
	public static String getForgImgName(int forg){
		String s = null;
		switch (forg) {
		case 0:
			s = "public30.png";
			break;
		case 1:
			s = "public29.png";
			break;
		case 2:
			s = "public31.png";
			break;
		case 3:
			s = "public28.png";
			break;
		case 4:
			s = "public32.png";
			break;

		default:
			break;
		}
		return s;
	}
	
	public static String getForgName(int forg){
		String s = null;
		switch (forg) {
		case 0:
			s = "大娃碎片";
			break;
		case 1:
			s = "蝎子大王碎片";
			break;
		case 2:
			s = "金蛇大王碎片";
			break;
		case 3:
			s = "葫芦金刚碎片";
			break;
		case 4:
			s = "小蝴蝶碎片";
			break;

		default:
			break;
		}
		return s;
	}
	
	/**
	 * Only ids 0-4 select a Spine name; each call builds a new looping Player.
	 */
	public static Player getRoleSpine(int forg){
		String s = null;
		switch (forg) {
		case 0:
			s = PAK_ASSETS.SPINE_NAME[4];
			break;
		case 1:
			s = PAK_ASSETS.SPINE_NAME[10];
			break;
		case 2:
			s = PAK_ASSETS.SPINE_NAME[6];
			break;
		case 3:
			s = PAK_ASSETS.SPINE_NAME[9];
			break;
		case 4:
			s = PAK_ASSETS.SPINE_NAME[7];
			break;

		default:
			break;
		}
		Player player = Player.createPlayer(s, true, State.animation, true);
		return player;
	}
	
	/**
	 * Mounts use ids 0-2 only.
	 */
	public static Player getMountSpine(int forg){
		String s = null;
		switch (forg) {
		case 0:
			s = PAK_ASSETS.SPINE_NAME[11];
			break;
		case 1:
			s = PAK_ASSETS.SPINE_NAME[13];
			break;
		case 2:
			s = PAK_ASSETS.SPINE_NAME[12];
			break;

		default:
			break;
		}
		Player player = Player.createPlayer(s, true, State.animation, true);
		return player;
	}
	
	/**
	 * Nothing is added once the value reaches 600. A gift is granted when the points within the
	 * current block of 100 plus activeNum reach 100: with 180 plus 30, 80+30=110, so one gift is
	 * granted and the value becomes 210. A single call grants at most one gift, even if it crosses
	 * several blocks.
	 */
	public static void addActive(int activeNum){
		if(MyData.gameData.getActiveValue()<600){
			if(MyData.gameData.getActiveValue()%100 + activeNum >= 100){
				MyData.gameData.setGiftNum(MyData.gameData.getGiftNum() + 1);
			}
			MyData.gameData.setActiveValue(Math.min(600, MyData.gameData.getActiveValue() + activeNum));
		}
	}
	
	/**
	 * Picks one of the character's entry clips with GTools.getRandom(0, length-1); ids outside 0-4
	 * play nothing.
	 */
	public static void playRoleSound(int id){  //人物出场播放声音
		int[] dawa = {33,34};
		int[] xiezi = {90,91,92};
		int[] shejing = {75,76};
		int[] jinggang = {2,3,4};
		int[] hudie = {23,24};
		switch(id){
		case 0:
			GSound.playSound(dawa[GTools.getRandom(0, dawa.length-1)]);
			break;
		case 1:
			GSound.playSound(xiezi[GTools.getRandom(0, xiezi.length-1)]);
			break;
		case 2:
			GSound.playSound(shejing[GTools.getRandom(0, shejing.length-1)]);
			break;
		case 3:
			GSound.playSound(jinggang[GTools.getRandom(0, jinggang.length-1)]);
			break;
		case 4:
			GSound.playSound(hudie[GTools.getRandom(0, hudie.length-1)]);
			break;
		}
	}
	public static void playRoleGameSound(int id){   //人物吐槽
	
		 // Half of the calls play nothing and leave rolePlayTime unchanged.
		 if(Math.random()<0.5){
		 return;
		 }
		int[] dawa = {30,31,32};
		int[] xiezi = {87,88,89};
		int[] shejing = {72,73,74};
		int[] jinggang = {0,1};
		int[] hudie = {20,21,22};	
		// Each time array is indexed in step with the clip array of the same character, so the two
		// must keep the same length and order.
		float[] time1={2.77f,2.54f,2.15f};
		float[] time2={2.88f,3.22f,3.27f};
		float[] time3={4.08f,3.22f,3.58f};
		float[] time4={1.34f,2.67f};
		float[] time5={1.13f,1.47f,2.46f};	
			
		switch(id){
		case 0:
		{
			int radom=GTools.getRandom(0, dawa.length-1);
			GSound.playSound(dawa[radom]);
			rolePlayTime=time1[radom];
			break;
		}
		case 1:
		{
			int radom=GTools.getRandom(0, xiezi.length-1);
			GSound.playSound(xiezi[radom]);
			rolePlayTime=time2[radom];
			break;
		}
		case 2:
		{
			int radom=GTools.getRandom(0, shejing.length-1);
			GSound.playSound(shejing[radom]);
			rolePlayTime=time3[radom];
			break;
		}
		case 3:
		{
			int radom=GTools.getRandom(0, jinggang.length-1);
			GSound.playSound(jinggang[radom]);
			rolePlayTime=time4[radom];
			break;
		}	
		case 4:
		{
			
			int radom=GTools.getRandom(0, hudie.length-1);
			GSound.playSound(hudie[radom]);
			rolePlayTime=time5[radom];
			break;
		
		}
		
		}
	}
	
}
