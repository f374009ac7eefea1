/*
 * Builds the nine-slot daily sign-in panel and slides it away once the claim button is released.
 * init lays out a full-size touchable base image and the panel. For each slot it adds a reward
 * icon, a day label, a day numeral and an "x"+count label, then marks the slot at
 * MyMainMenu.whatDay. Releasing the button moves the group to y = -500 and starts the teaching
 * flow. A polling action attached in init calls exit() once the group reaches that height, and
 * exit() advances whatDay.
 */
package com.sg.synefen.gameLogic.scene.group;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.exSprite.GNumSprite;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GameAction;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.MyInputListener;
import com.sg.synefen.gameLogic.assets.MyAssetsTools;
import com.sg.synefen.gameLogic.assets.PAK_ASSETS;
import com.sg.synefen.gameLogic.data.MyData;
import com.sg.synefen.gameLogic.scene2.MyMainMenu;

/**
 * 签到
 */
public class MySignIn extends MyGroup{
	
	@Override
	public void init() {
		MyImage imageBG;
		MyImage image;
		MyImgButton btn;
		int x, y;
		
			me = this;
			MyImage bottom = new MyImage(PAK_ASSETS.imageNameStr[748], 0, 0, 0);
			bottom.setTouchable(Touchable.enabled);
			addActor(bottom);
			
			imageBG = new MyImage(660, 133, 80, 0);
			addActor(imageBG);
			x = (int)imageBG.getX();
			y = (int)imageBG.getY();
			
			image = new MyImage(655, x+210, y-20, 0);
			addActor(image);
			// Top-left positions of the nine slots, five on the first row and four on the second;
			// the loop indexes it with each row of imginfo, and the whatDay marker below indexes
			// it too, so it needs at least as many rows as imginfo.
			float[][] selectXY = new float[][]{
					{225,161},{327,161},{429,161},{531,161},{633,161},
					{270,286},{372,286},{474,286},{576,286}
			};
			// Per-slot image id and reward count in slot order; the count is drawn as "x" plus the
			// number, e.g. "x1000" for slot 0.
			int[][] imginfo = new int[][]{
				{664,1000},
				{657,1  },
				{662,20 },
				{663,3  },
				{664,2000},
				{662,30 },
				{664,3000},
				{656,3  },
				{662,40 },
			};
			MyImage bg;
			for (int i = 0; i < imginfo.length; i++) {
				//第天奖励图标
				if (i==1) {
					// Slot 1 switches to image 661 when pet 18 is in the owned list; the same test
					// below also changes its count to 3.
					if (MyData.gameData.getPetHave().indexOf(18)!=-1) {
						bg = new MyImage(661, selectXY[i][0]-5, selectXY[i][1]+22, 4);
					} else {
						bg = new MyImage(imginfo[i][0], selectXY[i][0]-5, selectXY[i][1]+22, 4);
					}
				} else {
					bg = new MyImage(imginfo[i][0], selectXY[i][0]-5, selectXY[i][1]+22, 4);
				}
				addActor(bg);
				//第天字样
				int dayImageId = i==imginfo.length-1? 658: 665;
				image = new MyImage(dayImageId, selectXY[i][0]-5, selectXY[i][1]-24, 4);
				addActor(image);
				//第天
				if (i<imginfo.length-1) {
					//数字
					GNumSprite numday = new GNumSprite(MyAssetsTools.getRegion(418), (i+1), -3, (byte) 4);
					numday.setPosition(image.getX(), image.getY());
					addActor(numday);
				}
				//奖励内容
				int num = imginfo[i][1];
				if (i==1 && MyData.gameData.getPetHave().indexOf(18)!=-1) {
					num = 3;
				}
				GNumSprite number = new GNumSprite(MyAssetsTools.getRegion(417), "x"+num, "x", -3, 4);
				number.setPosition(bg.getX(), bg.getY()+40);
				addActor(number);
			}
			btn = new MyImgButton(58, x+286, y+320, "lingqu", 4);
			btn.setCanDrawOutside(true);
			btn.addListener(new MyInputListener() {
				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
					GameAction.clean();
					GameAction.moveTo(0, -500, 0.2f);
					GameAction.startAction(me, true, 1);
					MyData.teach.teachPlayGame();
				}
				
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					GSound.playSound(83);
					return true;
				}
			});
			addActor(btn);
			image = new MyImage(667, x+555, y+120, 0);
			addActor(image);
			image = new MyImage(659, selectXY[MyMainMenu.whatDay][0]-6, selectXY[MyMainMenu.whatDay][1]+21, 4);
			addActor(image);
			
			// Checked every frame: once the slide started by the button has reached y ≤ -500 it
			// calls exit() and returns true, which ends this action.
			me.addAction(GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
				@Override
				public boolean run(float delta, Actor actor) {
					boolean over = false;
					if (me.getY()<=-500) {
						exit();
						over = true;
					}
					return over;
				}
			}));
	}
	
	@Override
	public void exit() {
		clear();
		//第几天头像跳到下一天
		MyMainMenu.whatDay ++;
		if (MyMainMenu.whatDay>8) {
			MyMainMenu.whatDay = 8;
		}
	}

	/**
	 * Set to this group in init so the listener and the polling action can move it and test its
	 * position.
	 */
	MySignIn me;
	
}
