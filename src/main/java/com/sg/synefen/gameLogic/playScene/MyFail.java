/*
 * Shows the defeat dialog over a dimmed screen with the play layers paused, offering a rebirth
 * button. initData chooses a free or paid revive and sets the title image and number, and init
 * builds the actors and joins the ui layer. A free revive resumes play at once. Otherwise a
 * countdown bar shrinks each frame, and either the button or the empty bar leads to a gift dialog
 * or to changeFail, which ends in the subclass's toSettlement.
 */
package com.sg.synefen.gameLogic.playScene;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.exSprite.GNumSprite;
import com.sg.synefen.core.exSprite.GShapeSprite;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.MyInputListener;
import com.sg.synefen.gameLogic.assets.MyAssets;
import com.sg.synefen.gameLogic.assets.MyAssetsTools;
import com.sg.synefen.gameLogic.data.MyConstant;
import com.sg.synefen.gameLogic.data.MyData;
import com.sg.synefen.gameLogic.data.MyGamePlayData;
import com.sg.synefen.gameLogic.scene.group.MyGift;
import com.sg.synefen.gameLogic.scene.group.MyGroup;
import com.sg.synefen.gameLogic.scene.group.MyUItools;
import com.sg.synefen.gameLogic.scene.spine.Player;

public abstract class MyFail extends MyGroup {

	private boolean isFreeBirth;// 是否免费重生
	private int buttonName;
	private String diamond;
	private int titileName;
	private int titleNum;
	public static boolean isPause;
	
	private MyImage failpar;//失败动画特效
	private float failparLength;//失败动画特效长度
	
	/**
	 * Pauses the bottom, map and sprite layers and raises the shared isPause flag. The ui layer,
	 * where init places this group, is not among them.
	 */
	public static void setPause(){
		GStage.getLayer(GLayer.bottom).setPause(true);
		GStage.getLayer(GLayer.map).setPause(true);
		GStage.getLayer(GLayer.sprite).setPause(true);
		isPause=true;
	}

	@Override
	public void init() {
		
		setPause();
		
		// Must run first, because isFreeBirth, titleNum, titileName and buttonName steer the
		// actors built below.
		initData();
		GSound.playSound(16);
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(MyGamePlayData.mengBanColor);
		
		// 失败倒计时条
		failpar = new MyImage(540, 330, 354, 0);
		// Only a paid revive gets the countdown, and failparLength starts at the bar's full width.
		if(!isFreeBirth){
			failpar.addAction(failparAction());
			failparLength=failpar.getWidth();
		}
		GNumSprite title_Num = new GNumSprite(416, titleNum, 0, (byte) 0);
		title_Num.setPosition(576, 73);
		MyAssets.font.getData().markupEnabled = true;
		Player m = MyUItools.getRoleSpine(4);
		m.setPosition(430, 220);
		MyImage titileImage = new MyImage(titileName, 500, 35, 0);
		MyImgButton reBirth = new MyImgButton(buttonName, 409, 340, "reBirth", 4);

		reBirth.addListener(new MyInputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound(83);
				// Free revive: resume all layers, revive the role, count the revive, grant item 4
				// as a rush, reset indexRankRun and close without settlement.
				if (isFreeBirth) {
					MyUItools.setALLRun();
					MyRank.reBirth(MyGamePlayData.role_playId);
					MyGamePlayData.reBirth++;
                    MyRank.gameItem.eatItem_rush(4);
                    MyGamePlayData.indexRankRun=0;
					MyFail.this.remove();
				} else {

					addJifei1();
				}
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

			}
		});
		addActor(mengban);
		addActor(m);
		addActor(reBirth);
		if(!isFreeBirth){
			addActor(failpar);
		}
		addActor(titileImage);
		if (titleNum != 0) {
			addActor(title_Num);
		}
		GStage.addToLayer(GLayer.ui, this);

	}

	/**
	 * For isCaseA 0 to 3 this group is paused and the jglb gift opens with isFailLibao set. Other
	 * values do nothing.
	 */
	private void addJifei1() {
		if (!isFreeBirth) {
			switch (MyGamePlayData.isCaseA) {
			case 0:
			case 1:
			case 2:
			case 3:
				setPause(true);
				MyRank.isFailLibao=true;
				MyGift.initAllGift(MyGift.gift.jglb,true);
				break;
			}
			
		}
	}
	/**
	 * Runs when the countdown empties: case 0 goes to settlement, and cases 1 to 3 open the same
	 * gift marked as a restart offer.
	 */
	private void addJifei2(){
		switch (MyGamePlayData.isCaseA) {
		case 0:
			changeFail();
			break;
		case 1:
		case 2:
		case 3:
			MyRank.isReStartLibao=true;
			MyGift.initAllGift(MyGift.gift.jglb,true);
			break;
		}
		
	}

	// 初始化界面数据 称号文字 购买物品 金币 等
	private void initData() {
		// 判断是否是免费
		if (MyGamePlayData.modeType == MyConstant.ModeType.GourdLegend && MyGamePlayData.generalModeRankID <= 2) {
			isFreeBirth = true;
		}
		if (MyGamePlayData.playMode == MyConstant.PlayMode.EndlessBill && MyGamePlayData.huaFeiKaNum < 70 && MyGamePlayData.reBirth < 1) {
			isFreeBirth = true;
		}
		if (MyGamePlayData.modeType == MyConstant.ModeType.GourdLegend) {
			titileName = 538;
			// Distance still left in the task, never below 0. For example, length 500 and distance
			// 300 give 500 - 11 - 300 = 189.
			titleNum = Math.max(0, MyRank.generalModeTask.getLength() - 11 - MyGamePlayData.distance);
		} else if (MyGamePlayData.playMode == MyConstant.PlayMode.EndlessBill) {
			titileName = 543;
		} else {
			if (MyGamePlayData.modeType == MyConstant.ModeType.endLess && MyGamePlayData.distance < MyData.medalData.getMaxDistance()) {
				titileName = 545;
				titleNum = Math.max(0, MyData.medalData.getMaxDistance() - MyGamePlayData.distance);
			} else {
				titileName = 544;
			}
		}
		if (!isFreeBirth) {
			buttonName = 539;
			// Grows by 20 per revive already used and caps at 100. With reBirth 2 it is 60, or 40
			// in EndlessBill.
			diamond = "" + Math.min(100, (MyGamePlayData.reBirth + 1) * 20);
			if (MyGamePlayData.playMode == MyConstant.PlayMode.EndlessBill) {
				diamond = "" + Math.min(100, MyGamePlayData.reBirth * 20);
			}
		} else {
			buttonName = 546;
			diamond = "00";
		}
	}
	
	//动画特效
	private Action failparAction(){
		// Repeats without end, one run per frame, trimming 0.7 from the visible width each time,
		// so a bar 70 wide empties after 100 runs. At zero, clear() drops the bar's actions, which
		// ends the repeat, and addJifei2 fires once.
		return Actions.repeat(-1, Actions.run(new Runnable() {
			@Override
			public void run() {
				failparLength-=0.7f;
				if(failparLength<=0){
					failpar.setTouchable(Touchable.disabled);
					failpar.clear();
					addJifei2();
				}
				failpar.setClipArea(MyAssetsTools.getRegion(540).getRegionX(), 
						MyAssetsTools.getRegion(540).getRegionY()-failpar.getHeight(), 
						failparLength, failpar.getHeight());
			}
		}));
	}

	// 死后出现是否结算界面
	public void changeFail() {
		
		// Runs after the 0.3 s shrink, fade and rotate: it resumes the layers, lets the subclass
		// show settlement, then detaches and clears this group.
		Action simpleAction = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			
			@Override
			public boolean run(float delta, Actor actor) {
				MyUItools.setALLRun();
				toSettlement();
				MyFail.this.remove();
				MyFail.this.clear();
				return true;
			}
		});
		
		Action action = Actions.parallel(
				Actions.scaleTo(0, 0, 0.3f),
				Actions.alpha(0, 0.3f),
				Actions.rotateTo(0, 0.3f));
		Action delayAction = Actions.sequence(action, simpleAction);
		this.addAction(delayAction);
	}

	//去到结算界面
	public abstract void toSettlement();

	@Override
	public void exit() {

	}

}
