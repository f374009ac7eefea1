/*
 * Builds the endless-mode results screen, which shows run statistics, a score rating, reward
 * chests and two exit buttons. All actors go into one group on the map layer. The number of earned
 * chests comes from MyGamePlayData.baoXiangNum. While any earned chest is still closed, both
 * buttons stay fully transparent. Opening a chest grants a random role fragment, and the last one
 * fades the buttons in. Either button first opens the rank list when this run beats the stored
 * best score. The rank list's backToMenu override then sends play to the same place the button
 * would.
 */
package com.sg.synefen.gameLogic.playScene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.exSprite.GNumSprite;
import com.sg.synefen.core.util.GGroupEx;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.core.util.GTools;
import com.sg.synefen.gameLogic.GEffectGroup;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.MyInputListener;
import com.sg.synefen.gameLogic.assets.MyAssets;
import com.sg.synefen.gameLogic.assets.MyAssetsTools;
import com.sg.synefen.gameLogic.assets.MyParticleTools;
import com.sg.synefen.gameLogic.assets.PAK_ASSETS;
import com.sg.synefen.gameLogic.data.MyConstant;
import com.sg.synefen.gameLogic.data.MyData;
import com.sg.synefen.gameLogic.data.MyGamePlayData;
import com.sg.synefen.gameLogic.scene.group.MyHit;
import com.sg.synefen.gameLogic.scene.group.MyInterfaceControl;
import com.sg.synefen.gameLogic.scene.group.MyUItools;
import com.sg.synefen.gameLogic.scene.spine.Player;
import com.sg.synefen.gameLogic.scene2.MyCharacterChoice;
import com.sg.synefen.gameLogic.scene2.MyEndLessReady;
import com.sg.synefen.gameLogic.scene2.MyRankList;

/**
 * 无尽模式结算界面
 *
 */
public class MyEndLessSettlement extends GScreen{
	
	/** 无尽模式结算时的ui元素容器 **/
	private GGroupEx uiEx;
	/** 再来一局 **/
	private MyImgButton goOn;
	/** 再次变强 **/
	private MyImgButton goStrong;
	
	/** 尚未开启的可领取宝箱数量 **/
	private byte isGetNum;
	
	@Override
	public void init() {
		// Building the UI is the only setup step.
		initUI();
	}

	private void initUI() {
		uiEx = new GGroupEx();
		// Every later actor, including chest rewards added at runtime, goes into this single
		// group.
		GStage.addToLayer(GLayer.map, uiEx);
		
		MyImage bottom = new MyImage(PAK_ASSETS.imageNameStr[748], 0, 0, 0);
		
		MyImage base = new MyImage(550, 424, 310, 4);
		MyImage base1 = new MyImage(488, 424, 164, 4);
		MyImage base2 = new MyImage(586, 424, 234, 4);
		
		MyImage scoreLv ;
		// Score bands pick the rating image. For example, 60000 fails the first test, passes the
		// second and shows region 587. Any score under 10000 falls to the last branch.
		if(MySettlementData.getScore() >= 100000) {
			scoreLv = new MyImage(588, 506, 148, 4);
		}else if(MySettlementData.getScore() < 100000 && MySettlementData.getScore() >= 50000) {
			scoreLv = new MyImage(587, 506, 148, 4);
		}else if(MySettlementData.getScore() < 50000 && MySettlementData.getScore() >= 10000) {
			scoreLv = new MyImage(589, 506, 148, 4);
		}else {
			scoreLv = new MyImage(590, 506, 148, 4);
		}
		
		addScoreLevAction(scoreLv);
		MyImage historyScore = new MyImage(584, 34, 10, 0);
		MyImage distance = new MyImage(559, 34, 40, 0);
		MyImage gold = new MyImage(570, 34, 70, 0);
		MyImage star1 = new MyImage(618, 12, 8, 0);
		MyImage star2 = new MyImage(618, 12, 38, 0);
		MyImage star3 = new MyImage(618, 12, 68, 0);
		
		GNumSprite historyScoreNum = new GNumSprite(436, MyData.medalData.getMaxScore(), 0, (byte) 0);
		// Each number sits immediately to the right of its caption image, at the caption's x plus
		// its width.
		historyScoreNum.setPosition(historyScore.getX()+historyScore.getWidth(), historyScore.getY());
		GNumSprite distanceNum = new GNumSprite(436, MyGamePlayData.distance, 0, (byte) 0);
		distanceNum.setPosition(distance.getX()+distance.getWidth(), distance.getY());
		GNumSprite goldNum = new GNumSprite(436, MySettlementData.getGold(), 0, (byte) 0);
		goldNum.setPosition(gold.getX()+gold.getWidth(), gold.getY());
		GNumSprite scoreNum = new GNumSprite(419, MySettlementData.getScore(), 0, (byte) 4);
		scoreNum.setPosition(424, 230);
		
		goOn = new MyImgButton(62, 224, 426, "goOn", 4);
		goStrong = new MyImgButton(63, 624, 426, "goStrong", 4);
		
		MyImage huafei = new MyImage(591,586,0,0);
		GNumSprite huafeiNum = new GNumSprite(426, MyGamePlayData.huaFeiKaNum, 0, (byte) 0);
		huafeiNum.setPosition(778, 12);
		
		MyImage huafeiget = new MyImage(606, 848, 56, 2);
		
		Player rolePlayer = MyUItools.getRoleSpine(MyGamePlayData.role_playId);
		rolePlayer.setPosition(424, 150);
		
		// Add order sets draw order: the role spine is added after base1 and before base, so it is
		// drawn between them.
		uiEx.addActor(bottom);
		uiEx.addActor(base1);
		uiEx.addActor(rolePlayer);
		uiEx.addActor(base);
		uiEx.addActor(base2);
		uiEx.addActor(historyScore);
		uiEx.addActor(distance);
		uiEx.addActor(gold);
		uiEx.addActor(star1);
		uiEx.addActor(star2);
		uiEx.addActor(star3);
		uiEx.addActor(historyScoreNum);
		uiEx.addActor(distanceNum);
		uiEx.addActor(scoreNum);
		uiEx.addActor(goldNum);
		uiEx.addActor(goOn);
		uiEx.addActor(goStrong);
		uiEx.addActor(scoreLv);
		uiEx.addActor(huafei);
		uiEx.addActor(huafeiNum);
		uiEx.addActor(huafeiget);
		
		// A chest count outside 0 to 3 matches no case, so no chests are added.
		switch(MyGamePlayData.baoXiangNum) {
		case 0:
			addBaoXiang(150, uiEx, false);
			addBaoXiang(424, uiEx, false);
			addBaoXiang(680, uiEx, false);
			break;
		case 1:
			addBaoXiang(150, uiEx, true);
			addBaoXiang(424, uiEx, false);
			addBaoXiang(680, uiEx, false);
			break;
		case 2:
			addBaoXiang(150, uiEx, true);
			addBaoXiang(424, uiEx, true);
			addBaoXiang(680, uiEx, false);
			break;
		case 3:
			addBaoXiang(150, uiEx, true);
			addBaoXiang(424, uiEx, true);
			addBaoXiang(680, uiEx, true);
			break;
		}
		
		// Buttons are hidden only while earned chests remain. addOpenBaoXiangAction restores them
		// once isGetNum falls back to zero.
		if(MyGamePlayData.baoXiangNum > 0) {
			goOn.addAction(Actions.alpha(0));
			goStrong.addAction(Actions.alpha(0));
		}
		
		goOn.addListener(new MyInputListener() {
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer,
					int button) {
				return true;
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// The check uses the best score still stored from before this run, so only a
				// strictly higher score triggers the rank list.
				if (MyData.medalData.getMaxScore() < MySettlementData.getScore()) {
					MyGamePlayData.isChangRanking = true;
					setScreen(new MyRankList() {
						
						@Override
						public void backToMenu() {
							setScreen(new MyEndLessReady());
						}
					});
				}else {
					setScreen(new MyEndLessReady());
				}
			}
		});
		
		goStrong.addListener(new MyInputListener() {
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer,
					int button) {
				return true;
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				if (MyData.medalData.getMaxScore() < MySettlementData.getScore()) {
					MyGamePlayData.isChangRanking = true;
					setScreen(new MyRankList() {
						
						@Override
						public void backToMenu() {
							// This interface is recorded before switching, so the character screen
							// knows where it was entered from.
							MyInterfaceControl.lastFaceToRoleOrPet = MyConstant.MyInterface.EndLessReady;
							setScreen(new MyCharacterChoice(true));
						}
					});
				}else {
					MyInterfaceControl.lastFaceToRoleOrPet = MyConstant.MyInterface.EndLessReady;
					setScreen(new MyCharacterChoice(true));
				}
			}
		});
	}
	
	/**
	 * 添加积分评级特效动作
	 * @param scoreLv
	 */
	private void addScoreLevAction(MyImage scoreLv) {
		// Centering the origin makes the scale and spin below pivot on the image's middle.
		scoreLv.setOrigin(scoreLv.getWidth() / 2, scoreLv.getHeight() / 2);
		scoreLv.setScale(5f);
		scoreLv.setColor(1, 1, 1, 0.25f);
		scoreLv.setVisible(false);
		
		// Timeline: the image stays hidden for 0.5 s, then appears. Over 0.5 s it shrinks from 5x
		// to 1x, turns four full turns backward (-1440 degrees) and goes from 0.25 to full
		// opacity. After that, a sound plays and the screen shakes.
		Action judge_delay = Actions.delay(0.5f);
		Action judge_visible = Actions.visible(true);
		float duration = 0.5f;
		Action judge_scaleTo = Actions.scaleTo(1, 1, duration);
		Action judge_rotate = Actions.rotateBy(-1440f, duration);
		Action judge_alpha = Actions.alpha(1, duration);
		Action judge_parallel = Actions.parallel(judge_scaleTo, judge_rotate, judge_alpha);
		
		Action sound = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			
			@Override
			public boolean run(float delta, Actor actor) {
				GSound.playSound(82);
				MyUItools.toShakeScreen(3, 4);
				return true;
			}
		});
		
		Action action = Actions.sequence(judge_delay, judge_visible, judge_parallel, sound);
		scoreLv.addAction(action);
	}
	
	/**
	 * 添加宝箱
	 * @param baoXiangx
	 * @param groupEx
	 * @param isGet
	 */
	private void addBaoXiang(float baoXiangx, GGroupEx groupEx, boolean isGet) {
		// Earned chests use one texture and unearned chests another. Both stay touchable so an
		// unearned chest can still show its hint.
		MyImage baoxiang = new MyImage(isGet ? 594 : 593, baoXiangx, 320, 4);
		baoxiang.setTouchable(Touchable.enabled);
		// Counting here makes isGetNum equal the number of earned chests, which the open sequence
		// counts back down to zero.
		if(isGet) {
			isGetNum++;
		}
		baoxiang.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer,
					int button) {
				return true;
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				// Tapping an unearned chest only shows a hint and does not remove the listener, so
				// it can be tapped again.
				if(!isGet) {
					MyHit.hint("奔跑越远越有机会获得更好的宝箱！", new Color(1, 1, 1, 1), 75);
				}else {
					int id ;
					// Chest x positions map to chest numbers 1, 2 and 3. The exact float
					// comparison matches because initUI passes these same literals.
					if(baoXiangx == 150) {
						id = 1;
					}else if(baoXiangx == 424) {
						id = 2;
					}else {
						id = 3;
					}
					addOpenBaoXiangAction(baoxiang,id);
					// Dropping the listeners makes each chest open only once.
					baoxiang.clearListeners();
				}
			}
		});
		groupEx.addActor(baoxiang);
	}
	
	/**
	 * 添加开宝箱动作
	 * @param baoXiang
	 * @param id 第几个宝箱触发的
	 */
	private void addOpenBaoXiangAction(final MyImage baoXiang, final int id) {
		// Step one swaps the chest to its opened texture, sizes it to that region and starts a
		// particle effect in a new effect group on the topmost layer.
		Action action1 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			
			@Override
			public boolean run(float delta, Actor actor) {
				GEffectGroup group = new GEffectGroup();
				GStage.addToLayer(GLayer.most, group);
				// This clears the chest's own actions. Because the sequence runs on uiEx instead
				// of the chest, this call does not cancel it.
				baoXiang.clearActions();
				baoXiang.setRotation(0);
				// The origin moves to the bottom center, matching the opened chest's resized
				// texture.
				baoXiang.setOrigin(baoXiang.getWidth() / 2, baoXiang.getHeight());
				baoXiang.setTextureRegion(MyAssetsTools.getRegion(595));
				baoXiang.setWidth(MyAssetsTools.getRegion(595).getRegionWidth());
				baoXiang.setHeight(MyAssetsTools.getRegion(595).getRegionHeight());
				MyParticleTools.getUIp(4).create(baoXiang.getX(), baoXiang.getY(), group);
				return true;
			}
		});
		
		// The opened chest stays visible for one second before the reward appears.
		Action delay = Actions.delay(1f);
		Action action2 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			
			@Override
			public boolean run(float delta, Actor actor) {
				Action aphle = Actions.alpha(0, 0.25f);
				baoXiang.addAction(aphle);
				
				showForg(id);
				// Each opened chest lowers the count by one. When the last earned chest is opened,
				// both buttons fade in over 0.15 s.
				isGetNum--;
				if(isGetNum == 0) {
					goOn.addAction(Actions.alpha(1,0.15f));
					goStrong.addAction(Actions.alpha(1,0.15f));
				}
				
				return true;
			}
		});
		
		uiEx.addAction(Actions.sequence(action1, delay, action2));
	}
	
	/**
	 * 随机发放角色碎片奖励并显示
	 * @param baoXIangId
	 */
	private void showForg(int baoXIangId) {
		// The chosen fragment's stored count is increased directly in the game data.
		int forgId = GTools.getRandom(0, 4);
		// Reward size grows with the chest number, as 2n−1: chest 1 gives 1, chest 2 gives 3 and
		// chest 3 gives 5.
		MyData.gameData.getRoleFrag()[forgId] = MyData.gameData.getRoleFrag()[forgId] + (baoXIangId*2-1);
		Label everyLabel = new Label(MyUItools.getForgName(forgId), new Label.LabelStyle(MyAssets.font, new Color(Color.WHITE)));
		everyLabel.setOrigin(everyLabel.getWidth()/2, everyLabel.getHeight()/2);
		everyLabel.setFontScale(0.75f);
		// Columns are 260 px apart. For chest 2, the base x is 260 + 147 − 10 = 397. The label is
		// then shifted left by half its width scaled by 0.75, which centers the shrunken text on
		// that x.
		everyLabel.setPosition((baoXIangId-1) * 260 + 147 - everyLabel.getWidth()/2 * 0.75f - 10, 280);
		
		MyImage giftImage = new MyImage(MyAssetsTools.getRegion(MyUItools.getForgImgName(forgId)), (baoXIangId-1) * 260 + 147 - 10,  333, 4);
		
		GNumSprite giftNum = new GNumSprite(MyAssetsTools.getRegion(417), "x"+(baoXIangId*2-1), "x", 0, 0);
		// The count sits 44 px right of the fragment image. For chest 3, the image is at x 657 and
		// the count at x 701.
		giftNum.setPosition((baoXIangId-1) * 260 + 191 - 10, 333);
		
		uiEx.addActor(giftNum);
		uiEx.addActor(giftImage);
		uiEx.addActor(everyLabel);
	}

	@Override
	public void run() {
		MyUItools.screenShake();
	}
	
	@Override
	public void dispose() {
		// The game-over record is written when this screen is disposed.
		MyGameOver.gameOverRecord();
	}
}
