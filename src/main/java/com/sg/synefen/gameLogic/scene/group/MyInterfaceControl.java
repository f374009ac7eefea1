/*
 * Sends the player back from the role/pet, shop and treasure screens to whichever screen opened
 * them. Each of the three static fields records an origin screen. It must be set before entering
 * the sub-screen. The matching exit method switches on it, replaces the current screen with a new
 * instance of that origin, and then resets the field to null.
 */
package com.sg.synefen.gameLogic.scene.group;

import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.gameLogic.data.MyConstant;
import com.sg.synefen.gameLogic.data.MyGamePlayData;
import com.sg.synefen.gameLogic.scene2.MyActivityCenter;
import com.sg.synefen.gameLogic.scene2.MyCharacterChoice;
import com.sg.synefen.gameLogic.scene2.MyEndLessReady;
import com.sg.synefen.gameLogic.scene2.MyGourdLegendMap;
import com.sg.synefen.gameLogic.scene2.MyGourdLegendReady;
import com.sg.synefen.gameLogic.scene2.MyGourdLegendTarget;
import com.sg.synefen.gameLogic.scene2.MyInfernoMap;
import com.sg.synefen.gameLogic.scene2.MyInfernoReady;
import com.sg.synefen.gameLogic.scene2.MyMainMenu;
import com.sg.synefen.gameLogic.scene2.MyPetChoice;
import com.sg.synefen.gameLogic.scene2.MyTreasure;

/**
 * 模块界面流程控制
 */
public abstract class MyInterfaceControl {
	/**
	 * Shared across every screen instance, so it holds one origin at a time; entering role/pet
	 * from a second screen overwrites the first.
	 */
	public static MyConstant.MyInterface lastFaceToRoleOrPet = null;			//记录上次的界面， 令角色和神兽可从不同界面进入
	public static MyConstant.MyInterface lastFaceToTreasure = null;			//记录上次的界面， 令百宝阁可从不同界面进入
	public static MyConstant.MyInterface lastFaceToshop = null;		//记录上次的界面， 令商店可从不同界面进入
	
	/** [退出角色/坐骑/神兽]*/
	public static void exitRoleOrPet(GScreen thisScreen) {
		// The field must be set before this call: a switch on a null enum throws
		// NullPointerException. Origins without a case leave the current screen unchanged.
		switch (lastFaceToRoleOrPet) {
			case MainInterface:
				thisScreen.setScreen(new MyMainMenu());
				break;
			case GeneralModeMap:
				thisScreen.setScreen(new MyGourdLegendMap());
				break;
			case GeneralModeReady:
				thisScreen.setScreen(new MyGourdLegendReady());
				break;
			case EndLessReady:
				thisScreen.setScreen(new MyEndLessReady());
				break;
			default:
				break;
		}
		// Reset even in the default case, so calling exit twice without a new assignment throws on
		// the second call.
		lastFaceToRoleOrPet = null;
	}

	/** [退出商店]*/
	public static void exitShop(GScreen thisScreen) {
		switch (lastFaceToshop) {
			case MainInterface:
				thisScreen.setScreen(new MyMainMenu());
				break;
			case roleSelection:
				// The same screen class serves role and mount selection; the boolean picks which,
				// true for role and false for mount.
				thisScreen.setScreen(new MyCharacterChoice(true));
				break;
			case MountSelection:
				thisScreen.setScreen(new MyCharacterChoice(false));
				break;
			case PetSelection:
				thisScreen.setScreen(new MyPetChoice());
				break;
			case Treasure:
				thisScreen.setScreen(new MyTreasure());
				break;
			case GeneralModeMap:
				thisScreen.setScreen(new MyGourdLegendMap());
				break;
			case GeneralModeTarget:
				// The rank is read from shared game data when exiting, so the target screen
				// reopens for whatever rank is stored now.
				thisScreen.setScreen(new MyGourdLegendTarget(MyGamePlayData.generalModeRankID));
				break;
			case GeneralModeReady:
				thisScreen.setScreen(new MyGourdLegendReady());
				break;
			case EndLessReady:
				thisScreen.setScreen(new MyEndLessReady());
				break;
			case InfernoMap:
				thisScreen.setScreen(new MyInfernoMap());
				break;
			case InfernoTask:
				thisScreen.setScreen(new MyInfernoReady(MyGamePlayData.infernoRankID));
				break;
			default:
				break;
		}
		
		lastFaceToshop = null;
	}
	
	/** [退出百宝阁或跳转]*/
	public static void exitTreasure(GScreen thisScreen) {
		// Same precondition as the other exits: the field must be non-null, or the switch throws.
		switch (lastFaceToTreasure) {
			case GeneralModeMap:
				thisScreen.setScreen(new MyGourdLegendMap());
				break;
			case GeneralModeReady:
				thisScreen.setScreen(new MyGourdLegendReady());
				break;
			case EndLessReady:
				thisScreen.setScreen(new MyEndLessReady());
				break;
			case InfernoMap:
				thisScreen.setScreen(new MyInfernoMap());
				break;
			case InfernoTask:
				thisScreen.setScreen(new MyInfernoReady(MyGamePlayData.infernoRankID));
				break;
			case activityCenter:
				thisScreen.setScreen(new MyActivityCenter());
				break;
			default:
				break;
		}
		
		lastFaceToTreasure = null;
	}

	
}
