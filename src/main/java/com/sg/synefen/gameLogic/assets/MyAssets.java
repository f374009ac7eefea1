/*
 * Queues game resources for loading or unloading by forwarding each name in an array to
 * GAnimationManager or GAssetsManager, with the name lists taken from the PAK_ASSETS constants.
 * loadGameAssets queues the shared texture atlases, both particle groups under their pack names,
 * the animations and one extra map atlas. loadGameData reads every data table in a fixed order,
 * including coin lump tables named "1" to "140". getParticle merges two name arrays into one list
 * with no repeats.
 */
package com.sg.synefen.gameLogic.assets;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.sg.synefen.core.animation.GAnimationManager;
import com.sg.synefen.core.util.GAssetsManager;
import com.sg.synefen.gameLogic.data.MyCharacter;
import com.sg.synefen.gameLogic.data.MyData;
import com.sg.synefen.gameLogic.data.MyOpenWish;
import com.sg.synefen.gameLogic.data.MyPet;

import java.util.Arrays;
import java.util.LinkedList;

public class MyAssets implements PAK_ASSETS {
	/**
	 * Pack names that loadParticle and MyParticleTools pass with each particle file, keeping game
	 * and UI particles in separate groups.
	 */
	public  static final String GAMEPARTICLE="gameparticle";	//加载用
	public  static final String UIPARTICLE="uiParticle";
	
	public static TextureAtlas mapObjectsAtlas;
	//公共字体
	public static BitmapFont font;
	
	/**加载原画动画组*/
	public static void loadAnimation(String[] fileName){
		for(int i =0;i<fileName.length;i++){
			GAnimationManager.load(fileName[i]);
		}
	}
	public static void unloadAnimation(String[] fileName){
		for(int i =0;i<fileName.length;i++){
			GAnimationManager.unload(fileName[i]);
		}
	}
	/** 加载特效粒子组*@param packName 包名 */
	public static void  loadParticle(String[] fileName,String packName){
		for(int i =0;i<fileName.length;i++){
			GAssetsManager.loadParticleEffectAsTextureAtlas(fileName[i], packName);
		}
	}
	/**加载音效 */
	public static void loadSound(String[] fileName){
		for(int i =0;i<fileName.length;i++){
			GAssetsManager.loadSound(fileName[i]);
		}
	}
	/**加载合图**/
	public static void loadAtlas(String[] fileName){
		for(int i=0;i<fileName.length;i++)
		GAssetsManager.loadTextureAtlas(fileName[i]);
	}
	private void unloadAtlas(String[] fileName){
		for(int i=0;i<fileName.length;i++)
		GAssetsManager.unloadTextureAtlas(fileName[i]);
	}
	/**加载整图**/
	private void loadImageAllAtlas(String[] fileName){
		for(int i=0;i<fileName.length;i++)
		GAssetsManager.loadImageAllAtlas(fileName[i]);
	}
	private void unloadImageAllAtlas(String[] fileName){
		for(int i=0;i<fileName.length;i++)
			GAssetsManager.unloadImageAllAtlas(fileName[i]);
	}
	/**加载原图**/
	private void loatTexture(String[] fileName){
		for(int i = 0;i<fileName.length;i++)
			GAssetsManager.loadTexture(fileName[i]);
	}
	private void unloatTexture(String[] fileName){
		for(int i = 0;i<fileName.length;i++)
			GAssetsManager.unloadTexture(fileName[i]);
	}
	/**返回整图路径*/
	private String[] getImageAll(){
		// Each row of packNameStr holds the full-image path in column 2, so the result has one
		// path per row.
		String[] nameString= new String[packNameStr.length];
		for(int i=0;i<nameString.length;i++){
			nameString[i]=packNameStr[i][2];
		}
		return nameString;
	}
	
	/**
	 * Takes indices into SPINE_NAME rather than names, so an index outside that array throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static void loadSpineTexture(int[] fileName){
		for(int i = 0;i<fileName.length;i++)
		GAssetsManager.loadSpineTextureAtlas(PAK_ASSETS. SPINE_NAME[fileName[i]]);
	}
	/**加载游戏资源*/
	public static void loadGameAssets(){
	
		//加载合图
		loadAtlas(TEXTUREATLAS_NAME);
		//加载粒子
		loadParticle(GAMEPARTICLE_NAME,GAMEPARTICLE);
		loadParticle(UIPARTICLE_NAME,UIPARTICLE);
		//加载动画
		loadAnimation(ANIMATION_NAME);
		// Loaded by name on top of the TEXTUREATLAS_NAME list.
		GAssetsManager.loadTextureAtlas("mapObjects");
	}
	
	//加载游戏数据
	public static void loadGameData(){
		//地图场景详细数据
		MyData.loadGeneralModeMapPlaceData("GeneralModeMap");//普通地图数据
		MyData.loadInfernoMapPlaceData("InfernoMap");//地狱地图数据
		//地图祝福数据
		MyOpenWish.loadOpenWish("openWish");
		//角色数据 和怪物数据
		MyCharacter.loadRoleData("mountData",false);
		MyCharacter.loadRoleData("roleData",true);
		MyPet.loadPetData("petData");
		//背景数据
		MyData.loadBG("bg");
		//剧情数据
		MyData.loadPlot("plot");
		//物件的出场
		MyData.loadObjData(1);
		MyData.loadObjData(0);
		//主角关卡数据 道具数据 后面的数据都要用到该数据
		MyData.loadGameData();
		//主线任务
		MyData.loadMainQuestData("mainQuest");
		//掉落表随机ID
		MyData.loadDropRankIDData("dropRankID");
		//掉落数量和对应的权值
		for(int i=1;i<141;i++){
			//掉落表数据
			MyData.loadCoinLumpData(i+"");
		}
		//加载任务数据
		MyData.loadGeneralModeTaskData("task");
		MyData.loadInfernoTaskData("infernoTask");
		//主角技能数据
		MyData.loadRoleSkillData("roleSkill");
		//幸运值超过指定值后的 处理
		MyData.loadLuckData("luck");
		//抽奖
		MyData.loadLotteryData("lottery");
				/** 成就 */
		MyData.medalData.loadAchievementData("medal");
	}
	
	//得到不重复的名称集合
	public static String[] getParticle(String[] arr1, String[] arr2){
		// list holds the result. A value found in both arrays is removed, and a later repeat of it
		// is not added back.
		LinkedList<String> list = new LinkedList<String>();
		// longStr ends up holding whichever array has fewer or equal elements; the other one goes
		// to shortStr.
		String longStr[], shortStr[];
		if (arr1.length > arr2.length) { 
		   longStr = arr2;
		   shortStr = arr1;
		} else {
		   longStr = arr1;
		   shortStr = arr2;
		}
		for (String str : longStr) {
		   // The contains check drops repeats within the first array, so list holds each value at
		   // most once.
		   if (!list.contains(str)) { list.add(str); }
		}
		for (String str : shortStr) {
		   // Values present in both arrays are removed, giving a symmetric difference. Example:
		   // arr1 {a,b,c}, arr2 {b,d}: longStr = {b,d}, list = [b,d]; a is added, b is removed, c
		   // is added, giving {d,a,c}.
		   if ( Arrays.asList(longStr).contains(str)) {
		       list.remove(str);
		   } else if ( !list.contains(str) ) {
	         list.add(str);
		   }
		}
		String[] result = {};
		// Passing an empty array makes toArray allocate a new String array of the list's size.
		return list.toArray(result);
	}
	
}
