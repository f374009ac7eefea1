/*
 * Builds the main menu screen as four child groups: the story/activity/world-PK buttons, a
 * story-mode chooser, a top-left menu row and a help pop-up. Each group has one InputListener that
 * plays sound 83 on press and, on release, compares the touched actor's name with the strings the
 * buttons were built with, then logs a statistics event. Scene changes go through the abstract
 * methods at the end, which a subclass supplies. Groups move by calling moveToAction to slide them
 * sideways. The activation entry covers the screen with a dimming rectangle, asks for a code and
 * grants a fixed reward set chosen by the number GSecretUtil returns.
 */
package com.sg.synefen.gameLogic.scene.group;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.sg.synefen.GMain;
import com.sg.synefen.core.exSprite.GShapeSprite;
import com.sg.synefen.core.util.GGroupEx;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GRecord;
import com.sg.synefen.core.util.GSecretUtil;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.core.util.GameAction;
import com.sg.synefen.core.util.StatisticsTotal;
import com.sg.synefen.gameLogic.GEffectGroup;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.assets.MyAssetsTools;
import com.sg.synefen.gameLogic.assets.MyParticleTools;
import com.sg.synefen.gameLogic.data.MyConstant;
import com.sg.synefen.gameLogic.data.MyData;
import com.sg.synefen.gameLogic.data.MyGamePlayData;
import com.sg.synefen.gameLogic.data.MyLabelText;
import com.sg.synefen.gameLogic.data.MyMedalData;
import com.sg.synefen.gameLogic.scene2.MyActivityCenter;

import java.util.HashMap;
import java.util.Map;

/**
 * 主界面-开始与菜单
 */
public abstract class MyMenuAndStart extends MyGroup {
	//主界面-开始与菜单
	public GGroupEx storyAndActivityGroup;//故事/活动/世界pk组
	/**
	 * Parked at x=490, to the right of the screen, until the story button slides it to 0; its back
	 * button sends it to 490 again.
	 */
	public GGroupEx chooseStoryAndActivity; //故事模式选择组
	public GGroupEx sixMenuGroup;//主界面菜单
	public Group sixHelpGroup;//帮助菜单
	public GEffectGroup storyAndActivityEffectGroup;//故事/活动/世界pk特效
	public boolean isRight;
	MyActivityCenter myActivityCenter;//活动中心
	int sexhelpindex = 0;
	
	/**
	 * Rebuilt on each getActiveSecret call as an 848x480 touchable rectangle that blocks touches
	 * behind the code dialog; every branch of the dialog callback removes it.
	 */
	GShapeSprite mengban;//获取激活码输入框的蒙板
	/**
	 * Static and assigned only when getGiftNum() > 0, so it stays null until a menu with gifts is
	 * built, and afterwards refers to the last gift badge created.
	 */
	public static MyImage prompt1;//赠送礼品领取的提示
	
	/**
	 * Children are added in this order, and scene2d draws them in that order, so the help pop-up
	 * built last is drawn above the menu row. The menu's help handler uses sixHelpGroup only on
	 * touch, after initSixHelp has run.
	 */
	@Override
	public void init(){
		initStoryAndActivity();//故事/活动/世界pk
		initChooseStoryAndActivity();//故事模式选择动画 起始位置是在主界面 故事化活动pk的正下方
		initSixMenu();//主菜单
		initSixHelp();//帮助
	}
	
	/**立即执行的动作**/
	@Override
	public void exit(){
		
	}
	
	/**移除界面的动作**/
	public Action exitAtion(){
		// The returned action is not started here; the caller must add it to this group. It slides
		// the whole screen 848 to the right over 0.3 s.
		setTransform(true);
		Action moveAction = Actions.moveTo(848, 0, 0.3f,Interpolation.pow3Out);//向右移动动作
		return moveAction;
	}
	
	/**
	 * 初始化故事/活动/世界pk
	 */
	public void initStoryAndActivity(){
		// The buttons and their particle effects live in two sibling groups, so every slide below
		// is applied to both with the same target and time to keep them together.
		storyAndActivityGroup=new GGroupEx();//故事/活动/世界pk组
		storyAndActivityEffectGroup=new GEffectGroup();//故事/活动/世界pk特效
		addActor(storyAndActivityGroup);
		addActor(storyAndActivityEffectGroup);
		MyImgButton story=new MyImgButton(MyAssetsTools.getRegion(83),481,73,"story",0);//故事切图
		MyImgButton activity=new MyImgButton(MyAssetsTools.getRegion(82),481,187,"activity",0);//活动切图
		MyImgButton endless=new MyImgButton(MyAssetsTools.getRegion(391),481,287,"endless",0);//世界切图
		storyAndActivityGroup.addActor(story);
		storyAndActivityGroup.addActor(activity);
		storyAndActivityGroup.addActor(endless);
		// Particles are centred on the story and activity buttons. For example, the centre is x +
		// width/2 and y + height/2 of each button. The endless button gets none.
		MyParticleTools.getUIp(82).create(story.getX()+story.getWidth()/2, story.getY()+story.getHeight()/2, storyAndActivityEffectGroup);//创建动画
		MyParticleTools.getUIp(83).create(activity.getX()+activity.getWidth()/2, activity.getY()+activity.getHeight()/2, storyAndActivityEffectGroup);//创建动画
		// Child button touches reach this listener on the group. touchDown returns true so that
		// this listener also gets the matching touchUp.
		storyAndActivityGroup.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
				//触摸事件
				GSound.playSound(83);
				return true;			
			}
			@Override
			public void touchUp(InputEvent event, float x, float y,int pointer, int button) {
				//触摸事件
				Actor actor=event.getTarget();
				if (actor.getName().equals("story")) {
					System.out.println("故事模式");
					// A first-training value of 0 sends the player into teaching mode on the
					// ground map. Any other value slides this panel out to x=481 and the chooser
					// in to x=0.
					if (MyData.medalData.getFirstTraining()==0) {//是否是第一次
						MyGamePlayData.modeType = MyConstant.ModeType.teach;
						MyGamePlayData.mapType = MyConstant.MapType.ground;
						toTeach(); 
					}else {
						moveToAction(481,0,0.3f,storyAndActivityGroup,true, 1);
						moveToAction(481,0,0.3f,storyAndActivityEffectGroup,true, 1);
						moveToAction(0,0,0.3f,chooseStoryAndActivity,true, 1);
						// Shows the teaching pointer at (634, 170) only when isPlayGame() is true
						// and isXslb() is false.
						if (MyData.teach.isPlayGame()&&!MyData.teach.isXslb()) {
							MyData.teach.teach(634, 170);//狠狠的教你打
							GSound.playSound(35);
						}
					}
					// This statistics event is sent on both branches, including the first-time
					// teaching path.
					Map<String, Object> map=new HashMap<String, Object>();
					map.put("点击主界面故事模式", "主界面故事模式");
					StatisticsTotal.statistics(0,"故事模式",map);
				}
				if (actor.getName().equals("activity")) {
					System.out.println("活动中心");
					// The activity centre needs element 3 of getRankOpen() to equal 1. Otherwise a
					// hint is shown, and the statistics event is still sent.
					if (MyData.gameData.getRankOpen()[3]==1) {
						toActivity(); 	
					}else{
						MyHit.hint("葫芦传说第三关后开启!~",new Color(1, 1, 1, 1),75);
					}
					Map<String, Object> map=new HashMap<String, Object>();
					map.put("点击主界面活动中心", "主界面活动中心");
					StatisticsTotal.statistics(0,"活动中心",map);
				}
				// World PK only shows a hint here; goToPkWorld is never called from this class.
				if (actor.getName().equals("endless")) {//世界PK
					System.out.println("世界pk");
					MyHit.hint("敬请期待！~",new Color(1, 1, 1, 1),25);
					Map<String, Object> map=new HashMap<String, Object>();
					map.put("点击主界面世界pk", "主界面世界pk");
					StatisticsTotal.statistics(0,"世界pk",map);
				}
				super.touchUp(event, x, y, pointer, button);
			}
		});		
		// Placed 481 to the right and then slid to 0, so the panel enters from the right when the
		// screen is built.
		storyAndActivityGroup.setPosition(481, 0);
		storyAndActivityEffectGroup.setPosition(481, 0);
		moveToAction(0,0,0.3f,storyAndActivityGroup,true, 1);
		moveToAction(0,0,0.3f,storyAndActivityEffectGroup,true, 1);
	}
	
	/**移动某个演员一次**/
	public void moveToAction(float movex, float movey, float time,Actor actor,boolean isSequence,int repeatNum){
		// GameAction is driven through static calls, so these three steps stay together in this
		// order: clean, set the move, then start it on the given actor.
		GameAction.clean();
		GameAction.moveTo(movex, movey, time, Interpolation.pow3Out);
		GameAction.startAction(actor, isSequence, repeatNum);//sequence是否是序列模式
	}
	
	/**初始化故事模式选择动画 起始位置是在主界面 故事化活动pk的正下方**/
	public void initChooseStoryAndActivity(){
		chooseStoryAndActivity=new GGroupEx();
		addActor(chooseStoryAndActivity);
		MyImage chooseblackground=new MyImage(MyAssetsTools.getRegion(396),490,91,0);//故事选择背景
		MyImgButton courage=new MyImgButton(MyAssetsTools.getRegion(75),507,111,"courage",0);//勇气模式切图
		// The image is chosen once, at build time: region 392 while element 5 of getRankOpen() is
		// not 1, otherwise 76. Unlocking later does not change it until the chooser is rebuilt.
		MyImgButton purgatory=new MyImgButton(
				MyAssetsTools.getRegion(MyData.gameData.getRankOpen()[5]!=1?392:76),507,236,"purgatory",0);//炼狱模式切图
		MyImgButton chooseback=new MyImgButton(MyAssetsTools.getRegion(74),455,175,"chooseback",0);//返回按钮
		chooseStoryAndActivity.addActor(chooseblackground);
		chooseStoryAndActivity.addActor(courage);
		chooseStoryAndActivity.addActor(purgatory);
		chooseStoryAndActivity.addActor(chooseback);
		chooseStoryAndActivity.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
				//触摸事件
				GSound.playSound(83);
				return true;			
			}
			@Override
			public void touchUp(InputEvent event, float x, float y,int pointer, int button) {
				//触摸事件
				Actor actor=event.getTarget();
				if (actor.getName().equals("courage")) {
					System.out.println("勇气模式");
					toGourdLegendMap(); 
					Map<String, Object> map=new HashMap<String, Object>();
					map.put("点击主界面勇气模式", "主界面勇气模式");
					StatisticsTotal.statistics(0,"勇气模式",map);		
				}
				// Purgatory checks the same element 5 again at tap time. When locked it returns
				// early, so neither the statistics event nor super.touchUp runs.
				if (actor.getName().equals("purgatory")) {
					System.out.println("炼狱模式");
					if (MyData.gameData.getRankOpen()[5]!=1) {
						MyHit.hint("葫芦传说第五关后开启!~",new Color(1, 1, 1, 1),75);
						return;
					}
					toInfernoMap();
					Map<String, Object> map=new HashMap<String, Object>();
					map.put("点击主界面炼狱模式", "主界面炼狱模式");
					StatisticsTotal.statistics(0,"炼狱模式",map);		
				}
				// Reverses the story slide in one tap: both panel groups return to x=0 and the
				// chooser returns to x=490.
				if (actor.getName().equals("chooseback")) {//返回一次性完成
					System.out.println("返回按钮");
					moveToAction(0,0,0.3f,storyAndActivityGroup,true, 1);
					moveToAction(0,0,0.3f,storyAndActivityEffectGroup,true, 1);
					moveToAction(490,0,0.3f,chooseStoryAndActivity,true, 1);
					Map<String, Object> map=new HashMap<String, Object>();
					map.put("点击主界面返回按钮", "主界面返回按钮");
					StatisticsTotal.statistics(0,"返回按钮",map);		
				}
				super.touchUp(event, x, y, pointer, button);
			}
		});
		// Starts off to the right; the story button is the only thing that brings it to x=0.
		chooseStoryAndActivity.setPosition(490, 0);
	}
	
	/**主界面上左上角的菜单**/
	public void initSixMenu(){
		sixMenuGroup=new GGroupEx();
		addActor(sixMenuGroup);
		MyImgButton sixhelp=new MyImgButton(MyAssetsTools.getRegion(390),23,424,"sixhelp",0);//帮助的按钮
		MyImgButton sixvip=new MyImgButton(MyAssetsTools.getRegion(73),78,420,"sixvip",0);//VIP按钮
		MyImgButton sixachievement=new MyImgButton(MyAssetsTools.getRegion(71),200,420,"sixachievement",0);//成就
		MyImgButton sixlist=new MyImgButton(MyAssetsTools.getRegion(70),323,420,"sixlist",0);//排行榜
		MyImgButton sixactive=new MyImgButton(MyAssetsTools.getRegion(72),446,420,"sixactive",0);//活跃值
		MyImgButton sixshop=new MyImgButton(MyAssetsTools.getRegion(50),594,379,"sixshop",0);//商城
		
		sixMenuGroup.addActor(sixhelp);
		sixMenuGroup.addActor(sixvip);
		sixMenuGroup.addActor(sixachievement);
		sixMenuGroup.addActor(sixlist);
		sixMenuGroup.addActor(sixactive);
		sixMenuGroup.addActor(sixshop);
		/****新成就出现的小标记***/
		boolean isn_t_it=false;
		for (int i = 0; i < MyMedalData.achievementData.size(); i++) {
			if (MyData.medalData.getMedalGet()[i]==0) {
				isn_t_it=true;
			}
		}
		if (isn_t_it) {
			MyImage prompt=new MyImage(493, 301, 423, 0);//新成就提示
			prompt.setScale(0.9f);
			sixMenuGroup.addActor(prompt);
		}
		/****可领取礼品的提示***/
		if (MyData.gameData.getGiftNum()>0) {//可以领取礼品
			prompt1=new MyImage(493, 546, 423, 0);//有可领取的礼品
			prompt1.setScale(0.9f);
			sixMenuGroup.addActor(prompt1);
		}
		// The more-games button exists only when isMoreGame is true, and the touchUp handler
		// checks the same flag before matching its name.
		if (MyLabelText.isMoreGame) {
			MyImgButton isMoreGame=new MyImgButton(MyAssetsTools.getRegion(92),10,353,"ismoregame",0);
			sixMenuGroup.addActor(isMoreGame);
		}
		sixMenuGroup.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
				//触摸事件
				GSound.playSound(83);
				return true;			
			}
			@Override
			public void touchUp(InputEvent event, float x, float y,int pointer, int button) {
				//触摸事件
				if (event.getPointer()==0) {
					Actor actor=event.getTarget();
					if (actor.getName().equals("sixhelp")) {//帮助
						System.out.println("主界面帮助按钮");
						// A scale of exactly 0 is the closed state set in initSixHelp. Any other
						// scale, including one partway through the animation, counts as open and
						// is scaled back to 0.
						if (sixHelpGroup.getScaleX()==0) {
							Action help=Actions.scaleTo(1, 1, 0.2f,Interpolation.pow3Out);//放大
							sixHelpGroup.addAction(help);	
							sixhelp.setCanNotChangeColor(true);
						}else {
							Action help=Actions.scaleTo(0, 0, 0.2f,Interpolation.pow3Out);
							sixHelpGroup.addAction(help);	
							sixhelp.setCanNotChangeColor(false);
						}
						Map<String, Object> map=new HashMap<String, Object>();
						map.put("点击主界面帮助按钮", "主界面帮助按钮");
						StatisticsTotal.statistics(0,"帮助",map);		
					}
					if (actor.getName().equals("sixvip")) {//Vip
						System.out.println("主界面VIP");
						// Opens the VIP gift; the second argument is passed as true.
						MyGift.getGift(MyGift.gift.viptq,true);//VIP礼包
						Map<String, Object> map=new HashMap<String, Object>();
						map.put("点击主界面VIP", "主界面VIP");
						StatisticsTotal.statistics(0,"VIP",map);		
					}
					if (actor.getName().equals("sixachievement")) {//成就
						System.out.println("主界面成就");
						toMedal();
						Map<String, Object> map=new HashMap<String, Object>();
						map.put("点击主界面成就", "主界面成就");
						StatisticsTotal.statistics(0,"成就",map);		
					}
					if (actor.getName().equals("sixlist")) {//排行榜
						System.out.println("主界面排行榜");
						rankList();
						Map<String, Object> map=new HashMap<String, Object>();
						map.put("点击主界面排行榜", "主界面排行榜");
						StatisticsTotal.statistics(0,"排行榜",map);		
					}
					if (actor.getName().equals("sixactive")) {//活跃值
						System.out.println("主界面活跃值");
						// A new active-value screen is created and added to the map layer on each
						// tap.
						MyActive myActive=new MyActive();
						GStage.addToLayer(GLayer.map, myActive);
						Map<String, Object> map=new HashMap<String, Object>();
						map.put("点击活跃界面", "活跃界面");
						StatisticsTotal.statistics(0,"活跃",map);		
					}
					if (actor.getName().equals("sixshop")) {//商城
						System.out.println("主界面商城");
						goToShop();
						Map<String, Object> map=new HashMap<String, Object>();
						map.put("点击主界面商城", "主界面商城");
						StatisticsTotal.statistics(0,"商城",map);		
					}
					if (MyLabelText.isMoreGame) {
						if (actor.getName().equals("ismoregame")) {
							System.out.println("主界面更多游戏按钮");
							GMain.payInter.moreGame();
							Map<String, Object> map=new HashMap<String, Object>();
							map.put("点击主界面更多游戏按钮", "主界面更多游戏按钮");
							StatisticsTotal.statistics(0,"更多游戏",map);				
						}
					}
					super.touchUp(event, x, y, pointer, button);
				}
			}
		});
		// Starts 135 units up, in libGDX's y-up coordinates, and slides down to y=0 over 0.3 s.
		sixMenuGroup.setPosition(0,135);
		moveToAction(0,0,0.3f,sixMenuGroup,true, 1);
	}
	
	/**帮助界面**/
	public void initSixHelp(){
		sixHelpGroup=new Group();
		addActor(sixHelpGroup);
		MyImage sixhelpblackground=new MyImage(MyAssetsTools.getRegion(397),0,304,0);//帮助菜单背景
		// The background is made touchable so taps between the buttons land on it and not on
		// actors beneath the pop-up.
		sixhelpblackground.setTouchable(Touchable.enabled);
		MyImgButton sixhelpbutton=new MyImgButton(MyAssetsTools.getRegion(388),22,319,"sixhelpbutton",0);//帮助按钮
		MyImgButton sixactivation=new MyImgButton(MyAssetsTools.getRegion(389),110,319,"sixactivation",0);//激活
		MyImgButton sixset=new MyImgButton(MyAssetsTools.getRegion(399),196,319,"sixset",0);//设置
		MyImgButton sixservice=new MyImgButton(MyAssetsTools.getRegion(400),277,319,"sixservice",0);//客服
		sixservice.standOut(1.1f);
		MyImgButton sixannouncement=new MyImgButton(MyAssetsTools.getRegion(398),362,319,"sixannouncement",0);//公告
		sixHelpGroup.addActor(sixhelpblackground);
		sixHelpGroup.addActor(sixhelpbutton);
		sixHelpGroup.addActor(sixactivation);
		sixHelpGroup.addActor(sixset);
		sixHelpGroup.addActor(sixservice);
		sixHelpGroup.addActor(sixannouncement);
		sixHelpGroup.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
				//只有按钮响应触摸
				boolean b=false;
				Actor actor=event.getTarget();
				if (actor instanceof MyImgButton) {
					b=true;
					GSound.playSound(83);				
				}
				return b;			
			}
			@Override
			public void touchUp(InputEvent event, float x, float y,int pointer, int button) {
				//触摸事件
				if (event.getPointer()==0) {
					Actor actor=event.getTarget();
					if (actor.getName().equals("sixhelpbutton")) {//帮助按钮里的帮助
						System.out.println("帮助按钮里的帮助");
						// Forwards the help screen's teach and CG requests to this menu's abstract
						// toTeach and toCG, and adds a statistics event for each.
						MyHelpAndAbout myHelpAndAbout=new MyHelpAndAbout(){
							@Override
							public void toTeach() {
								MyMenuAndStart.this.toTeach();
								Map<String, Object> map=new HashMap<String, Object>();
								map.put("点击帮助里的教学", ("帮助里的教学"));
								StatisticsTotal.statistics(0,"教学",map);
							}
							@Override
							public void toCG() {
								MyMenuAndStart.this.toCG();
								Map<String, Object> map=new HashMap<String, Object>();
								map.put("点击帮助里的cg", ("帮助里的cg"));
								StatisticsTotal.statistics(0,"cg",map);
							}
						};
						GStage.addToLayer(GLayer.map, myHelpAndAbout);
						Map<String, Object> map=new HashMap<String, Object>();
						map.put("点击帮助按钮里的帮助", "帮助按钮里的帮助");
						StatisticsTotal.statistics(0,"帮助按钮里的帮助",map);		
					}	
					if (actor.getName().equals("sixactivation")) {//激活
						System.out.println("帮助按钮里的激活");
						getActiveSecret();
						Map<String, Object> map=new HashMap<String, Object>();
						map.put("点击帮助按钮里的激活", "帮助按钮里的激活");
						StatisticsTotal.statistics(0,"激活",map);		
					}
					if (actor.getName().equals("sixset")) {//设置
						System.out.println("帮助里的设置");
						MyGameSet gameSet=new MyGameSet();
						GStage.addToLayer(GLayer.map, gameSet);
						Map<String, Object> map=new HashMap<String, Object>();
						map.put("点击帮助里的设置", "帮助里的设置");
						StatisticsTotal.statistics(0,"设置",map);		
					}	
					if (actor.getName().equals("sixservice")) {//客服
						System.out.println("帮助里的客服");
						// The customer-service screen is given (302, 358) as the scaling origin of
						// its group.
						MyCustomerService myCustomerService=new MyCustomerService(){
							@Override
							public void setOrigin(Group customerServiceGroup) {
								customerServiceGroup.setOrigin(302, 358);//客服界面的缩放中心
							}
						};
						GStage.addToLayer(GLayer.map, myCustomerService);
						Map<String, Object> map=new HashMap<String, Object>();
						map.put("点击帮助里的客服", "帮助里的客服");
						StatisticsTotal.statistics(0,"客服",map);		
					}	
					if (actor.getName().equals("sixannouncement")) {//公告
						System.out.println("帮助里的公告");
						MyAnnouncement myAnnouncement=new MyAnnouncement();
						GStage.addToLayer(GLayer.map, myAnnouncement);
						Map<String, Object> map=new HashMap<String, Object>();
						map.put("点击帮助里的公告", "帮助里的公告");
						StatisticsTotal.statistics(0,"公告",map);		
					}	
					super.touchUp(event, x, y, pointer, button);
				}
			}
		});
		// The origin (44, 420) sits by the help button at (23, 424), so the pop-up grows out of
		// that button. Scale 0 hides it and is the closed state tested by the menu handler.
		sixHelpGroup.setOrigin(44,420);
		sixHelpGroup.setScale(0f);
	}
	
	/**
	 * The dimming rectangle is added before the dialog opens. The dialog answers later through
	 * input or canceled, and each of those removes the rectangle.
	 */
	private void getActiveSecret(){
		mengban=new GShapeSprite();
		mengban.createRectangle(true, 0,0,848,480);
		mengban.setColor(MyGamePlayData.mengBanColor);
		mengban.setTouchable(Touchable.enabled);
		GStage.addToLayer(GLayer.map, mengban);
		Gdx.input.getTextInput(new Input.TextInputListener() {
			
			@Override
			public void input(String text) {
				// A negative result means the code was rejected. A non-negative result is a group
				// number that is checked first against the redeemed list.
				int group=GSecretUtil.checkNum(text);
				if (group<0) {
					MyHit.hint("激活码不正确", new Color(1, 1, 1, 1),75);
					mengban.remove();
					mengban.clear();
					return;
				}else if (GSecretUtil.isGiftGet(group)) {
					MyHit.hint("激活码已兑换", new Color(1, 1, 1, 1),75);
					mengban.remove();
					mengban.clear();
					return;
				}
				// Numbers map to reward methods. Most ranges are half-open; for example, 100 falls
				// in 85 to 104 and gets getJihuoGifts12, and 10 to 28 reuses getJihuoGifts4. A
				// number that matches no branch grants nothing but still goes through the marking
				// and saving below.
				if (group==0) getJihuoGifts1();
				else if (group==1) getJihuoGifts2();
				else if (group==2) getJihuoGifts3();
				else if (group==3) getJihuoGifts4();
				else if (group==4) getJihuoGifts5();
				else if (group==5) getJihuoGifts6();
				else if (group==6) getJihuoGifts7();
				else if (group==7) getJihuoGifts8();
				else if (group>=10&&group<29) getJihuoGifts4();
				else if (group>=50&&group<69) getJihuoGifts5();
				else if (group>=70&&group<75) getJihuoGifts9();
				else if (group>=75&&group<80) getJihuoGifts10();
				else if (group>=80&&group<85) getJihuoGifts11();
				else if (group>=85&&group<105) getJihuoGifts12();
				else if (group>=105&&group<135) getJihuoGifts13();
				else if (group>=135&&group<155) getJihuoGifts14();
				else if (group==156) getJihuoGifts15();
				else if (group>=157&&group<177) getJihuoGifts16();
				else if (group==177) getJihuoGifts17();
				else if (group==178) getJihuoGifts18();
				else if (group==179) getJihuoGifts19();
				else if (group==180) getJihuoGifts20();
				else if (group==181) getJihuoGifts21();
				
				// Reached only on the accept path. The two early returns neither mark the group as
				// redeemed nor write the record, so a wrong or reused code changes no saved state.
				mengban.remove();
				mengban.clear();
				GSecretUtil.setGiftGet(group);
				// Saves MyData.gameData to record slot 0 so the rewards just added are stored.
				GRecord.writeRecord(0,MyData.gameData);
			}
			@Override
			public void canceled() {
				mengban.remove();
				mengban.clear();
			}
		},"请输入激活码",null,"");
	}
	
	/**
	 * Like every getJihuoGifts method, this one only raises counters on MyData.gameData and shows
	 * a hint with 60 as its last argument. Saving is left to the caller.
	 */
	private void getJihuoGifts1(){
		MyData.gameData.setItem_shield(MyData.gameData.getItem_shield()+1);				
		MyData.gameData.setItem_deathFly(MyData.gameData.getItem_deathFly()+1);
		MyData.gameData.addGold(1888);
		MyHit.hint("获得：终极冲刺x1,护盾x1,金币x1888", new Color(1, 1, 1, 1),60);	
	}
	
	private void getJihuoGifts2(){
		MyData.gameData.setItem_shield(MyData.gameData.getItem_shield()+1);
		MyData.gameData.addGold(888);
		MyHit.hint("获得：护盾x1,金币x888", new Color(1, 1, 1, 1),60);	
	}
	
	private void getJihuoGifts3(){
		MyData.gameData.addGold(3888);
		MyData.gameData.setItem_shield(MyData.gameData.getItem_shield()+2);
		MyData.gameData.setItem_deathFly(MyData.gameData.getItem_deathFly()+1);
		MyHit.hint("获得：终极冲刺x1,护盾x2,金币x3888", new Color(1, 1, 1, 1),60);	
	}
	
	private void getJihuoGifts4(){
		MyData.gameData.setDiamond(MyData.gameData.getDiamond()+400);
		MyHit.hint("获得：钻石x400", new Color(1, 1, 1, 1),60);	
	}
	
	/**
	 * The largest mixed set among the numbered ranges (50 to 68): diamonds, gold, power and three
	 * item counters at once.
	 */
	private void getJihuoGifts5(){
		MyData.gameData.setDiamond(MyData.gameData.getDiamond()+200);
		MyData.gameData.addGold(8888);
		MyData.gameData.setPower(MyData.gameData.getPower()+10);
		MyData.gameData.setItem_shield(MyData.gameData.getItem_shield()+10);
		MyData.gameData.setItem_relay(MyData.gameData.getItem_relay()+5);
		MyData.gameData.setItem_deathFly(MyData.gameData.getItem_deathFly()+10);
		MyHit.hint("200钻,8888金,10能量10终极冲刺10护盾5生命接力", new Color(1, 1, 1, 1),60);
	}
	
	/**
	 * Reached only when the group number is exactly 5.
	 */
	private void getJihuoGifts6(){
		MyData.gameData.setDiamond(MyData.gameData.getDiamond()+1000000);
		MyData.gameData.addGold(9000000);
		MyData.gameData.setPower(MyData.gameData.getPower()+99);
		MyData.gameData.setItem_shield(MyData.gameData.getItem_shield()+99);
		MyData.gameData.setItem_relay(MyData.gameData.getItem_relay()+99);
		MyData.gameData.setItem_deathFly(MyData.gameData.getItem_deathFly()+99);
		MyHit.hint("1000000钻,9000000金,99能量99终极冲刺99护盾99生命接力", new Color(1, 1, 1, 1),60);
	}
	
	private void getJihuoGifts7(){
		MyData.gameData.setPower(MyData.gameData.getPower()+10);
		MyHit.hint("获得：10能量！", new Color(1, 1, 1, 1),60);	
	}
	
	private void getJihuoGifts8(){
		MyData.gameData.setDiamond(MyData.gameData.getDiamond()+100);
		MyData.gameData.addGold(3000);
		MyHit.hint("获得：钻石x100、金币x3000", new Color(1, 1, 1, 1),60);
	}
	
	private void getJihuoGifts9(){
		MyData.gameData.addGold(2888);
		MyData.gameData.setItem_shield(MyData.gameData.getItem_shield()+1);
		MyData.gameData.setItem_relay(MyData.gameData.getItem_relay()+1);
		MyHit.hint("获得：生命接力x1,护盾x1,金币x2888", new Color(1, 1, 1, 1),60);
	}
	
	private void getJihuoGifts10(){
		MyData.gameData.addGold(3888);
		MyData.gameData.setItem_shield(MyData.gameData.getItem_shield()+1);
		MyData.gameData.setItem_relay(MyData.gameData.getItem_relay()+1);
		MyHit.hint("获得：生命接力x1,护盾x1,金币x3888", new Color(1, 1, 1, 1),60);
	}
	
	private void getJihuoGifts11(){
		MyData.gameData.addGold(1888);
		MyData.gameData.setItem_shield(MyData.gameData.getItem_shield()+1);
		MyData.gameData.setItem_relay(MyData.gameData.getItem_relay()+2);
		MyHit.hint("获得：生命接力x2,护盾x1,金币x1888", new Color(1, 1, 1, 1),60);
	}
	
	private void getJihuoGifts12(){
		MyData.gameData.setDiamond(MyData.gameData.getDiamond()+50);
		MyData.gameData.setItem_shield(MyData.gameData.getItem_shield()+1);
		MyData.gameData.setItem_relay(MyData.gameData.getItem_relay()+1);
		MyHit.hint("获得：钻石x50,护盾x1,生命接力x1", new Color(1, 1, 1, 1),60);
	}
	
	private void getJihuoGifts13(){
		MyData.gameData.setDiamond(MyData.gameData.getDiamond()+20);
		MyData.gameData.setItem_shield(MyData.gameData.getItem_shield()+1);
		MyData.gameData.setItem_relay(MyData.gameData.getItem_relay()+1);
		MyHit.hint("获得：钻石x20,护盾x1,生命接力x1", new Color(1, 1, 1, 1),60);
	}
	
	private void getJihuoGifts14(){
		MyData.gameData.setDiamond(MyData.gameData.getDiamond()+10);
		MyData.gameData.setItem_shield(MyData.gameData.getItem_shield()+1);
		MyData.gameData.setItem_relay(MyData.gameData.getItem_relay()+1);
		MyHit.hint("获得：钻石x10,护盾x1,生命接力x1", new Color(1, 1, 1, 1),60);
	}
	
	/**
	 * Adds 1000 directly to elements 0 to 4 of the array returned by getRoleFrag(); no setter is
	 * called.
	 */
	private void getJihuoGifts15(){
		MyData.gameData.getRoleFrag()[0]+=1000;
		MyData.gameData.getRoleFrag()[1]+=1000;
		MyData.gameData.getRoleFrag()[2]+=1000;
		MyData.gameData.getRoleFrag()[3]+=1000;
		MyData.gameData.getRoleFrag()[4]+=1000;
		MyHit.hint("获得所有角色碎片各1000个", new Color(1, 1, 1, 1),60);
	}
	
	/**
	 * Same pattern as getJihuoGifts15 with 2 per element, plus 888 gold; used for group numbers
	 * 157 to 176.
	 */
	private void getJihuoGifts16(){
		MyData.gameData.getRoleFrag()[0]+=2;
		MyData.gameData.getRoleFrag()[1]+=2;
		MyData.gameData.getRoleFrag()[2]+=2;
		MyData.gameData.getRoleFrag()[3]+=2;
		MyData.gameData.getRoleFrag()[4]+=2;
		MyData.gameData.addGold(888);
		MyHit.hint("获得所有角色碎片各2个，888金币", new Color(1, 1, 1, 1),60);
	}
	
	private void getJihuoGifts17(){
		MyData.gameData.addGold(1888);
		MyData.gameData.setItem_shield(MyData.gameData.getItem_shield()+1);				
		MyData.gameData.setItem_deathFly(MyData.gameData.getItem_deathFly()+1);
		MyHit.hint("获得1888金币、护盾X1、终极冲刺X1", new Color(1, 1, 1, 1),60);
	}	
	
	private void getJihuoGifts18(){
		MyData.gameData.addGold(2888);
		MyData.gameData.setItem_shield(MyData.gameData.getItem_shield()+1);				
		MyData.gameData.setItem_relay(MyData.gameData.getItem_relay()+1);
		MyHit.hint("获得2888金币、护盾X1、生命接力X1", new Color(1, 1, 1, 1),60);
	}
	
	private void getJihuoGifts19(){
		MyData.gameData.addGold(3888);
		MyData.gameData.setItem_shield(MyData.gameData.getItem_shield()+2);				
		MyData.gameData.setItem_deathFly(MyData.gameData.getItem_deathFly()+1);
		MyHit.hint("获得3888金币、护盾X2、终极冲刺X1", new Color(1, 1, 1, 1),60);
	}
	
	private void getJihuoGifts20(){
		MyData.gameData.addGold(3000);				
		MyData.gameData.setDiamond(MyData.gameData.getDiamond()+100);
		MyHit.hint("获得3000金币、钻石X100", new Color(1, 1, 1, 1),60);
	}	
	
	/**
	 * The only reward that raises the openfly item count, adding 2; used for group 181.
	 */
	private void getJihuoGifts21(){
		MyData.gameData.setDiamond(MyData.gameData.getDiamond()+10);
		MyData.gameData.addGold(1888);
		MyData.gameData.setItem_openfly(MyData.gameData.getItem_openfly()+2);	
		MyData.gameData.setItem_shield(MyData.gameData.getItem_shield()+1);
		MyData.gameData.setItem_relay(MyData.gameData.getItem_relay()+2);
		MyHit.hint("获得1888金币、钻石X10,生命接力X2,开局冲刺X2,护盾X1", new Color(1, 1, 1, 1),60);
	}
	/**
	 * Subclasses supply the scene changes behind these hooks; the listeners above call all of them
	 * except goToPkWorld.
	 */
	public abstract void rankList(); 
	public abstract void goToPkWorld();//去world_pk
	public abstract void toTeach();//去教学
	public abstract void toGourdLegendMap();//去勇气模式地图
	public abstract void toInfernoMap();//去炼狱模式地图
	public abstract void toActivity();//去活动中心
	public abstract void toMedal();//去成就
	public abstract void goToShop();//去商店
	public abstract void toCG();//去CG的页面
}
