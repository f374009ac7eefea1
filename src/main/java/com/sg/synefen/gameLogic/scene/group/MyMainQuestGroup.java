/*
 * Shows the current main quest as a panel with a translucent full-size backdrop and a card. The
 * card holds the quest description, a progress count and clipped progress bar, the gold and
 * second-reward icons, and claim, VIP-claim and go buttons. The quest id and progress live in the
 * shared static MyData.gameData. mainQuestTypeMap recomputes progress from other game state and
 * saves it, and isFinishMainQuest compares that progress to the quest target. A claim grants the
 * rewards, moves to the next quest id, resets progress, saves, and rebuilds the card through init.
 * The go button slides the panel down and removes it.
 */
package com.sg.synefen.gameLogic.scene.group;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.exSprite.GNumSprite;
import com.sg.synefen.core.exSprite.GShapeSprite;
import com.sg.synefen.core.util.GRecord;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GameAction;
import com.sg.synefen.core.util.StatisticsTotal;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.MyInputListener;
import com.sg.synefen.gameLogic.assets.MyAssets;
import com.sg.synefen.gameLogic.assets.MyAssetsTools;
import com.sg.synefen.gameLogic.data.MyData;
import com.sg.synefen.gameLogic.data.MyGamePlayData;
import com.sg.synefen.gameLogic.data.MyMainQuest;

import java.util.HashMap;
import java.util.Map;

/***************************************************************
 * @describe 完成一个任务才有下个任务出现，一次只能告诉玩家最近的任务目标是什么,主线任务群组
 ***************************************************************/
public class MyMainQuestGroup extends Group {

	/**
	 * Quest id the card was last built for, at least 1. getReward stores id + 1 as the next quest,
	 * so it must match the card on screen.
	 */
	int id;//ID
	/**
	 * Record for id. getReward reads it after a claim, before init replaces it, so the statistics
	 * describe the quest just claimed.
	 */
	MyMainQuest mainQuest;
	
	public MyMainQuestGroup() {
		// Only the constructor calls initAssets, so building the panel starts the slide-in at
		// once.
		initAssets();
	}
	
	public void initAssets() {
		
		// Added before init so the backdrop is drawn under the card, as 848 by 1440 at the group
		// origin.
		GShapeSprite matte = new GShapeSprite();
		matte.createRectangle(true, 0, 0, 848, 1440);
		matte.setColor(MyGamePlayData.mengBanColor);
		addActor(matte);
		
		init();
		// The group starts 500 units low and moves to the origin over 0.2 seconds. exitGroup
		// reverses this move.
		setPosition(0, -500);
		GameAction.clean();
		GameAction.moveTo(0, 0, 0.2f);
		GameAction.startAction(this, true, 1);
		
	}
	
	/**
	 * Returns whether progress has reached the target. It calls mainQuestTypeMap first, so every
	 * check also refreshes and saves the progress.
	 */
	public static boolean isFinishMainQuest() {
		boolean result = true;
		
		// A save whose quest id is still 0 reads quest 1.
		mainQuestTypeMap(Math.max(1, MyData.gameData.getMainQusetId()));//保证在第一关时ID为1
		MyMainQuest mainQuest = MyData.MainQuestData.get(Math.max(1, MyData.gameData.getMainQusetId()));
		int numTotal = mainQuest.getTarget();//进度总数
		int numFinish = MyData.gameData.getMainQusetFinishNum();//当前已进行此步骤数量
		
		// For types 1 and 15 the target is not a count. Type 1 uses it as an index into the rank
		// array, so one unit of progress completes the quest.
		switch (mainQuest.getType()) {
		case 1://通过排位赛第几/*名*/
			numTotal = 1;
			break;
		case 15://宠物进阶/*阶*/
			numTotal = 1;
			break;
		
		default:
			break;
		}
		
		// Integer division is below 1 only while finish is less than total. With target 5,
		// progress 3 gives 3/5 = 0 (not finished) and progress 5 gives 1 (finished).
		if (numFinish/numTotal<1) {
			result = false;
		}
		
		return result;
	}
	
	/**
	 * Builds one card child for the current quest. Claim handlers call it again after getReward
	 * has advanced the id, so it must re-read id and progress rather than reuse old values.
	 */
	public void init() {
		
		//获取当前是第几个主任务
		id = Math.max(1, MyData.gameData.getMainQusetId());//保证在第一关时ID为1
		// Mapping runs before the count is read so the card shows current progress. It also writes
		// the record.
		mainQuestTypeMap(id);
		mainQuest = MyData.MainQuestData.get(id);
		int rewards2Type = mainQuest.getRewardsType();//第二个奖励类型
		int goldNum = mainQuest.getGoldNum();//金币数量
		int rewards2Num = mainQuest.getRewardsNum();//第二个奖励数量
		
		//获取当前第几个任务目标进度
		int numTotal = mainQuest.getTarget();//进度总数
		int numFinish = MyData.gameData.getMainQusetFinishNum();//当前已进行此步骤数量
		
		// Same normalisation as isFinishMainQuest, so the count and bar agree with whether
		// claiming is allowed.
		switch (mainQuest.getType()) {
		case 1://通过排位赛第几/*名*/
			numTotal = 1;
			break;
		case 15://宠物进阶/*阶*/
			numTotal = 1;
			break;
		
		default:
			break;
		}
		
		/**
		 * 创建节点群组１
		 */
		final Group taskgGroup = new Group();
		
		//创建图片
		//底板
		MyImage backGroundImage = new MyImage(MyAssetsTools.getRegion(679), 203, 97, 0);
		//标题
		MyImage titleImage = new MyImage(MyAssetsTools.getRegion(678),backGroundImage.getX() + 221 - 80 , backGroundImage.getY() + 158 - 185, 0);

		//任务目标
		MyImage taskGoalsImage = new MyImage(MyAssetsTools.getRegion(681),         backGroundImage.getX() - 4, backGroundImage.getY() + 38 , 0);
		//完成度
		MyImage completenessImage = new MyImage(MyAssetsTools.getRegion(683),         backGroundImage.getX() + 190, backGroundImage.getY() + 38 , 0);
		//完成度数字
		GNumSprite number_finish = new GNumSprite(MyAssetsTools.getRegion(673),numFinish + "/" + numTotal , "/",-2,0);
		// Shows "finish/total", for example "3/5".
		number_finish.setPosition(backGroundImage.getX() + 124, backGroundImage.getY() + 185);
		//进度条框
		MyImage progressBarImg = new MyImage(MyAssetsTools.getRegion(682),          backGroundImage.getX() - 14, backGroundImage.getY() + 176 , 0);
		//进度条完成边缘
		MyImage progressBarFinishImg = new MyImage(MyAssetsTools.getRegion(671),          backGroundImage.getX() + 34, backGroundImage.getY() + 218 , 0);
		//进度条完成进度
		MyImage progressBarFinishY = new MyImage(MyAssetsTools.getRegion(670),          backGroundImage.getX() + 38, backGroundImage.getY() + 222 , 0);
		// The visible width is finish/total of the full width in float math, capped at the full
		// width. For a 200-wide bar, 3/5 shows 120, and 7/5 stays at 200.
		progressBarFinishY.setClipArea(
				MyAssetsTools.getRegion(670).getRegionX(), 
				MyAssetsTools.getRegion(670).getRegionY() - MyAssetsTools.getRegion(670).getRegionHeight(), 
				Math.min(progressBarFinishY.getWidth(), (float)numFinish / numTotal * progressBarFinishY.getWidth()), 
				progressBarFinishY.getHeight());
		//金币
		MyImage rewardsImage = new MyImage(MyAssetsTools.getRegion(516),backGroundImage.getX() + 275, backGroundImage.getY() + 109, 4);
		//金币数量
		GNumSprite number_jinbi = new GNumSprite(MyAssetsTools.getRegion(417),"x" + goldNum , "x",0,4);
		number_jinbi.setPosition(rewardsImage.getX(), rewardsImage.getY() + 25);
		//第二个奖励
		int imgID = 511;
		// Picks the icon for the second reward type. An unknown type keeps the default 511, the
		// same icon as type 1.
		switch (rewards2Type) {
		case 1://宝石
			imgID = 511;
			break;
		case 2://灵魂
			imgID = 517;
			break;
		case 3://护盾
			imgID = 518;
			break;
		case 4://能量
			imgID = 479;
			break;
		case 5://生命接力
			imgID = 508;
			break;
		
		default:
			break;
		}
		MyImage wardsImage = new MyImage(imgID,backGroundImage.getX() + 358, backGroundImage.getY() + 112, 4);
		//第二个奖励数量
		GNumSprite number_wards = new GNumSprite(MyAssetsTools.getRegion(417),"x" + rewards2Num , "x",0,4);
		number_wards.setPosition(wardsImage.getX(), wardsImage.getY() + 25);
		//描述
		String info = mainQuest.getInfo();
		// The description wraps at 160 wide from the top-left corner, so long text grows downward.
		Label infoLabel = new Label(info, new Label.LabelStyle(MyAssets.font, new Color(Color.BLACK)));
		infoLabel.setWrap(true);
		infoLabel.setWidth(160);
		infoLabel.setAlignment(Align.topLeft);
		infoLabel.setPosition(backGroundImage.getX() + 38, backGroundImage.getY() + 82);
		
		//VIP领取按钮
		MyImgButton vipGetButton = new MyImgButton(MyAssetsTools.getRegion(60), backGroundImage.getX() + 320, backGroundImage.getY() + 190, "vipGetButton", 4);
		//VIP标题
		MyImage vipTitle = new MyImage(MyAssetsTools.getRegion(672), vipGetButton.getX(), vipGetButton.getY() + 40, 4);
		
		//领取按钮
		MyImgButton getButton = new MyImgButton(MyAssetsTools.getRegion(61), vipGetButton.getX() + 20, vipGetButton.getY() + 80, "getButton", 4);
		//前往按钮
		MyImgButton goButton = new MyImgButton(MyAssetsTools.getRegion(44), backGroundImage.getX() + 430, backGroundImage.getY() + 20, "g0tButton", 4);
		
		//添加到群组
		taskgGroup.addActor(backGroundImage);
		taskgGroup.addActor(titleImage);
		taskgGroup.addActor(taskGoalsImage);
		taskgGroup.addActor(infoLabel);
		taskgGroup.addActor(completenessImage);
		taskgGroup.addActor(progressBarImg);
		taskgGroup.addActor(progressBarFinishImg);
		taskgGroup.addActor(progressBarFinishY);
		taskgGroup.addActor(number_finish);
		taskgGroup.addActor(rewardsImage);
		taskgGroup.addActor(number_jinbi);
		taskgGroup.addActor(wardsImage);
		taskgGroup.addActor(number_wards);
		taskgGroup.addActor(getButton);
		taskgGroup.addActor(vipGetButton);
		taskgGroup.addActor(vipTitle);
		taskgGroup.addActor(goButton);
		
		// Until the quest is finished, both claim buttons are tinted grey and ignore touches. The
		// go button always stays active.
		if (!isFinishMainQuest()) {//不允许领取主任务
			getButton.setColor(0.8f,0.8f,0.8f,1);
			getButton.setTouchable(Touchable.disabled);
			vipGetButton.setColor(0.8f,0.8f,0.8f,1);
			vipGetButton.setTouchable(Touchable.disabled);
		}else {
			// When claiming is possible, only the VIP button is emphasised.
			vipGetButton.standOut(1.1f);
		}
		
		addActor(taskgGroup);
		
		//领取按钮点击监听
		getButton.addListener(new MyInputListener() {
			// A release queues a sequence on the card: a no-op step, a 0.1 second delay, then the
			// claim step. The reward is therefore granted one delay after release, not during the
			// touch event.
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				
				Action shuaxin = GSimpleAction.simpleAction(new GSimpleAction.GActInterface(){
					public boolean run(float delta, Actor actor){
						return true;
						}
					});
				Action daley = Actions.delay(0.1f);
				
				Action end = GSimpleAction.simpleAction(new GSimpleAction.GActInterface(){
					public boolean run(float delta, Actor actor){
						
						// Multiple 1 grants the table amounts unchanged.
						getReward(1,rewards2Type, goldNum, rewards2Num);
						
						// getReward must run before init so the rebuilt card reads the advanced
						// quest id. The old card is detached first and emptied after the new one
						// is added.
						taskgGroup.remove();
						MyMainQuestGroup.this.init();
						taskgGroup.clear();
						
						Map<String, Object> map = new HashMap<String, Object>();
						map.put("普通领取", "普通领取");				
						StatisticsTotal.statistics(0, "领取任务奖励", map);
						
						return true;
					}
				});
				
				Action action = Actions.sequence(shuaxin, daley, end);
				
				taskgGroup.addAction(action);
			};
			
			// Returning true is what lets scene2d deliver the matching touchUp to this listener.
			// The press sound plays on touch-down.
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound(83);
				
				return true;
			}
		});
		
		//VIP领取按钮点击监听
		vipGetButton.addListener(new MyInputListener() {
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				//购买VIP判断
				if (MyData.gameData.isVIP()) {
					
					Action shuaxin = GSimpleAction.simpleAction(new GSimpleAction.GActInterface(){
						public boolean run(float delta, Actor actor){
							return true;
							}
						});
					Action daley = Actions.delay(0.1f);
					
					Action end = GSimpleAction.simpleAction(new GSimpleAction.GActInterface(){
						public boolean run(float delta, Actor actor){
							
							// Multiple 2 doubles both the gold and the second reward.
							getReward(2, rewards2Type, goldNum, rewards2Num);
							
							taskgGroup.remove();
							MyMainQuestGroup.this.init();
							taskgGroup.clear();
							
							Map<String, Object> map = new HashMap<String, Object>();
							map.put("VIP领取", "VIP领取");				
							StatisticsTotal.statistics(0, "领取任务奖励", map);
							
							return true;
						}
					});
					
					Action action = Actions.sequence(shuaxin, daley, end);
					
					taskgGroup.addAction(action);
				}else {
					
					System.err.println("没有购买VIP");
					//没有购买VIP，引导至VIP购买
					MyGift.getGift(MyGift.gift.viptq, true);
				}
			};
			
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound(83);
				
				return true;
			}
		});
		
		//前往按钮点击监听
		goButton.addListener(new MyInputListener() {
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// Only closes the panel. Quest state is not changed.
				exitGroup();
			};
			
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound(83);
				
				return true;
			}
		});

		
	}
	
	/**
	 * 领取任务奖励
	 * @param multiple 倍数
	 * @param rewardType 奖励种类
	 * @param goldAmount 金币数
	 * @param rewardAmount 奖励数
	 */
	private void getReward(int multiple, int rewardType, int goldAmount, 
			int rewardAmount) {
		
		String string_gift = "";//奖励信息
		
		// Credits the second reward to its own counter. Types 1 and 4 also refresh their menu-bar
		// numbers. An unknown type credits nothing, yet the hint still prints its amount with no
		// label.
		switch (rewardType) {
		case 1://宝石
			string_gift = ",钻石x";
			MyData.gameData.setDiamond(MyData.gameData.getDiamond() + rewardAmount*multiple);
			
			MyMenuBar.diamond.setNum(MyData.gameData.getDiamond());//修改钻石条数字
			
			break;
		case 2://灵魂
			MyData.gameData.setItem_deathFly(MyData.gameData.getItem_deathFly() + rewardAmount*multiple);
			
			string_gift = ",灵魂燃烧x";
			break;
		case 3://护盾
			MyData.gameData.setItem_shield(MyData.gameData.getItem_shield() + rewardAmount*multiple);
			
			string_gift = ",防护盾x";
			break;
		case 4://能量
			MyData.gameData.setPower(MyData.gameData.getPower() + rewardAmount*multiple);
			
			string_gift = ",能量x";
			
			MyMenuBar.power.setNum(MyData.gameData.getPower());//修改能量条数字
			
			break;
		case 5://生命接力
			MyData.gameData.setItem_relay(MyData.gameData.getItem_relay() + rewardAmount*multiple);
			
			string_gift = ",生命接力x";
			break;
		
		default:
			break;
		}
		
		// Gold is scaled by the same multiple. Example: gold 100 and reward type 1 amount 5 with
		// multiple 2 gives +200 gold, +10 diamonds, and the hint "金币x200,钻石x10".
		MyData.gameData.addGold(goldAmount*multiple);
		
		MyMenuBar.gold.setNum(MyData.gameData.getGold());//修改金币条数字
		
		MyHit.hint("金币x" + goldAmount*multiple + string_gift + rewardAmount*multiple, new Color(1, 1, 1, 1),25);
		
		// Based on the id field, not the stored value, so a second claim from the same card would
		// write the same next id.
		MyData.gameData.setMainQusetId(id + 1);//修改主任务ID
		// Progress restarts at 0 for the next quest before the single save below.
		MyData.gameData.setMainQusetFinishNum(0);//完成数量归零 
		
		GRecord.writeRecord(0, MyData.gameData);//保存数据
		
		//如果有任务完成，在菜单栏提示
		if (MyMenuBar.pointImage != null) {
			// This now checks the new quest, whose progress is recomputed from game state. A quest
			// tied to state already reached, such as a gold total, can light the menu dot at once.
			if (isFinishMainQuest()) {
				MyMenuBar.pointImage.setVisible(true);
			}else {
				MyMenuBar.pointImage.setVisible(false);
			}
		}
		
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("任务描述", mainQuest.getInfo());
		StatisticsTotal.statistics(0, "完成任务", map);
	}
	
	/**
	 * 主任务进度映射到游戏，达到特定条件进度加一,在创建主任务群组时获取进度
	 * 1:排位赛进阶到第几阶(第几名)
	 */
	public static void mainQuestTypeMap(int id) {
		// Replaces the stored progress for quest types whose progress is read from other game
		// state. Other types, including 15, keep the stored count. Every call saves the record.
		MyMainQuest mainQuest = MyData.MainQuestData.get(Math.max(1, id));//获取当前任务数据
		int numFinish = MyData.gameData.getMainQusetFinishNum();//当前已进行此步骤数量
		
		//根据任务类型将任务数据映射到游戏数据
		switch (mainQuest.getType()) {
		case 1://通过排位赛第几/*名*/
			// The quest target is used as an index into the rank array, and that entry becomes the
			// progress.
			numFinish = MyData.gameData.getRankOpen()[mainQuest.getTarget()];
			break;
		case 3://拥有几只/*只*/
			numFinish = MyData.gameData.getPetHave().size();
			break;
		case 5://任意一个球战姬达到几阶/*阶*/
			// Takes the highest role level, but starting from the stored count, so progress never
			// drops. Stored 2 with levels [1,3,2] gives 3, and stored 4 stays 4.
			for (int i = 0; i < MyData.gameData.getRoleLev().length; i++) {
				if (MyData.gameData.getRoleLev()[i] > numFinish) {
					numFinish = MyData.gameData.getRoleLev()[i];
				}
			}
			break;
		case 6://任意一个坐骑达到几阶/*阶*/
			for (int i = 0; i < MyData.gameData.getMountLev().length; i++) {
				if (MyData.gameData.getMountLev()[i] > numFinish) {
					numFinish = MyData.gameData.getMountLev()[i];
				}
			}
			break;
		case 11://球战姬进阶到第几阶/*阶*/
			// Reset first so stars are summed rather than added to old progress. Stars [2,3,0]
			// give 5.
			numFinish = 0;
			for (int i = 0; i < MyData.gameData.getRankStar().length; i++) {
				numFinish += MyData.gameData.getRankStar()[i];
			}
			
			break;
		
		case 15://宠物进阶到第几阶/*阶*/
			
			break;
		case 19://是否已购买第一个坐骑
			// Progress is 1 when the first mount is bought, otherwise 0.
			if (MyData.gameData.getMountPurchased()[0]) {
				numFinish = 1;
			}else {
				numFinish = 0;
			}
			
			break;
		case 20://拥有数量达到目标/*个*/
			// Progress is the current gold balance, so spending gold can lower it.
			numFinish = MyData.gameData.getGold();
			break;
		default:
			break;
		}
		
		//保存数据
		MyData.gameData.setMainQusetFinishNum(numFinish);//记录完成数量
		GRecord.writeRecord(0, MyData.gameData);//保存数据
		
		
	}
	
	/**
	 * 退出群组
	 */
	public void exitGroup() {
		// Runs only after the slide-out, then detaches and empties the panel.
		Action action_clear = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			public boolean run(float delta, Actor actor) {
				remove();
				clear();
				
				MyData.teach.removeTeach();//移除引导图片
				
				//必须满足已经完成了升级引导，但没有完成任务引导才能进行任务面板的指引
				if (MyData.teach.isRoleUp() && !MyData.teach.isMainQuest()) {
					MyData.teach.setMainQuest(true);
					GRecord.writeRecord(2, MyData.teach);
					MyData.teach.teach(35, 26);
				}
				
				return true;
			}
		});
		
		// Mirrors the 500-unit slide-in from initAssets over the same 0.2 seconds.
		Action action2 = Actions.sequence(Actions.moveBy(0, -500, 0.2f));
		
		Action action = Actions.sequence(action2, action_clear);
		
		addAction(action);
	};
	

}
