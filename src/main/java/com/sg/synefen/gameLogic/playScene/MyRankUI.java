/*
 * Builds and refreshes the in-level HUD layer, picking its widgets from MyGamePlayData.modeType
 * and playMode. init sets the goals, creates the MyRoleRun, adds the control buttons and their
 * half-screen touch zones, then calls initUI for the mode-specific widgets. On each run(delta),
 * the role run and one-off pop-up sprites advance only while play status is ST_RUN; runUI is
 * called regardless of status to refresh counters, bars and task checks for the same mode. State
 * is shared through static fields of MyGamePlayData, MyRank and this class, so initGoal must fill
 * the goal fields before the number sprites are built from them.
 */
package com.sg.synefen.gameLogic.playScene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.exSprite.GNumSprite;
import com.sg.synefen.core.exSprite.GShapeSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSprite;
import com.sg.synefen.core.util.GGroupEx;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.MyInputListener;
import com.sg.synefen.gameLogic.MyPetSprite;
import com.sg.synefen.gameLogic.MyPoolSprite;
import com.sg.synefen.gameLogic.assets.MyAssets;
import com.sg.synefen.gameLogic.assets.MyParticleTools;
import com.sg.synefen.gameLogic.assets.PAK_ASSETS;
import com.sg.synefen.gameLogic.data.MyConstant;
import com.sg.synefen.gameLogic.data.MyData;
import com.sg.synefen.gameLogic.data.MyGamePlayData;
import com.sg.synefen.gameLogic.data.MyJudgeTask;
import com.sg.synefen.gameLogic.data.MyLabelText;
import com.sg.synefen.gameLogic.scene.group.MyGift;
import com.sg.synefen.gameLogic.scene.group.MyGroup;
import com.sg.synefen.gameLogic.scene.group.MyHit;
import com.sg.synefen.gameLogic.scene.group.MyUItools;

/**
 * 关卡游戏中的UI层
 */
public abstract class MyRankUI extends MyGroup {

	/**
	 * Guard for addLibao: it is set before the sprite is built, so that pop-up spawns at most once
	 * per instance.
	 */
	boolean isadd = false;

	private GNumSprite distanceLast;
	private MyImage distancePar;
	private MyImage hitLight;
	private MyPetSprite baoXiang;
	/**
	 * Last value shown by numSprite1 in inferno mode; a change against it starts the pulse
	 * animation in runInfernoTaskNum.
	 */
	private int tempNum;
	public GGroupEx itemTitle;

	/**
	 * Current progress values, rewritten on every refresh by runTaskNum or runInfernoTaskNum;
	 * being static, they hold the last values across instances.
	 */
	public static int finish1;
	public static int finish2;
	public static int finish3;

	/**
	 * Targets set by initGoal: in GourdLegend goal1 is the score target and goal2 the task target,
	 * while goal3 is left as it was; in inferno all three come from MyRank.infernoTask.
	 */
	public static int goal1;
	public static int goal2;
	public static int goal3;

	private MyImage taskImg;
	private GNumSprite huaFeiNum;
	private GNumSprite numberPer;

	public static GNumSprite spaceClearTimeNum;
	public static GNumSprite spaceBigTimeNum;

	public static float spaceClearTime; //无敌时间
	public static float spaceBigTime; //巨人化时间

	//记录连续跳增加远点
	public static int glidePressedIndex; //连续点击跳的次数
	/**
	 * Used as a flag despite its int type: the squat zone sets it to 1 on press (only while
	 * MyGamePlayData.go is true) and to 0 on release.
	 */
	public static int squatPressedIndex; //蹲键是否按下
	/**
	 * The jump zone sets this to 2 only when it is 0 and glideOneTime is still true; releasing a
	 * jump clears glideOneTime, so this class arms it at most once while that flag stays false.
	 */
	public static float glideTime = 0f;
	public static boolean glideOneTime = true;

	public static MyImage roleSkillBase;
	public static MyImage roleSkillBase1;

	private MyImage bossHpBase;
	private MyImage bossHpBar;
	private MyImage huaFeiKaBar;
	private MyImage powerBar;
	private MyImage bxiImage;

	/**
	 * Created in init; run skips advancing it while it is null.
	 */
	private MyRoleRun roleRun;

	private GNumSprite numSprite1;
	private GNumSprite numSprite2;
	private GNumSprite historyMaxDistace;

	/**
	 * Completion latches: once a finish value reaches its goal the flag stays true, even if the
	 * value later drops.
	 */
	private boolean isFinish1;
	private boolean isFinish2;
	private boolean isFinish3;

	/**
	 * One-shot markers so each completion effect (check mark, sound, hint, finishNum increment)
	 * fires once per instance.
	 */
	private boolean isAddYes1;
	private boolean isAddYes2;
	private boolean isAddYes3;

	/**
	 * Arrow images from addEndLessBaoxiang, at x 519, 600 and 681; the first starts hidden.
	 */
	public static MyImage bxJianTou1;
	public static MyImage bxJianTou2;
	public static MyImage bxJianTou3;

	/**
	 * Latch so the inferno attack tutorial in addTeachAttack is shown only once.
	 */
	private boolean isTeachAttack;

	/**
	 * Particle created at the centre of bxJianTou1 when the endless widgets are built.
	 */
	public static GParticleSprite jianTouSprite;

	/**
	 * Last particle spawned by a hit press; runHitImage moves it each refresh so it stays on
	 * hitLight.
	 */
	private GParticleSprite hitlightsSprite;

	/**
	 * 获取跑图逻辑
	 */
	public MyRoleRun getRoleRun() {
		// Null until init has run initRoleRunMap.
		return roleRun;
	}

	/**
	 * 初始化跑图数据
	 */
	private void initRoleRunMap() {
		// Called by init before initUI and before the first run, so run finds a role run once play
		// starts.
		roleRun = new MyRoleRun();

	}

	/**
	 * 初始化游戏中各种UI数据
	 */
	private void initUI() {

		//根据模式进行创建不同的UI

		switch (MyGamePlayData.modeType) {
			// Add order sets draw order, since actors added later draw on top of earlier ones in
			// this group.
			case GourdLegend://西游模式
				addGenerlTaskMeanBase();
				addTaskMeanNum();
				addPause();
				addTaskLastDistance();
				addBaoXiang();
				// The boss HP bar exists only in bossMode; runUI calls runBoss under the same
				// case.
				switch (MyGamePlayData.playMode) {
					case bossMode:
						addBossHP();
						break;
				}
				break;
			case endLess://无尽模式
				addEndLessMeanBase();
				addEndLessNum();
				addPause();
				addHistoryMaxDistace();//右侧最高记录
				addPower();
				addEndLessBaoxiang();
				switch (MyGamePlayData.playMode) {
					case EndlessBill:
						// EndlessBill starts power at 560; addPower has already built numberPer
						// from the earlier value, and the first runPower shows 70 percent (560 /
						// 8).
						if (MyGamePlayData.playMode == MyConstant.PlayMode.EndlessBill) {
							MyGamePlayData.power = 560;
						}
						addHuaFeiBase();
						break;
				}
				break;
			case inferno://爆裂模式
				addInfernoTask();
				addPause();
				switch (MyGamePlayData.playMode) {
					case bossMode:
						addBossHP();
						break;
				}
				break;
			// Only score and distance are added here, with no pause button; runUI has no teach
			// branch, so this class does not refresh these numbers.
			case teach:
				addEndLessMeanBase();
				addEndLessNum();
		}

	}

	/**
	 * 执行游戏中的各种UI数据
	 */
	private void runUI() {
		//根据模式进行创建不同的UI
		switch (MyGamePlayData.modeType) {
			// Each branch assumes the matching add methods in initUI built its widgets for the
			// same mode and playMode.
			case GourdLegend:
				runTaskNum();
				runLastDistance();
				switch (MyGamePlayData.playMode) {
					case bossMode:
						runBoss();
						checkBossBeKill();
						break;
				}
				break;
			case endLess:
				runEndLessNum();
				runHistoryMaxDistace();
				runPower();
				switch (MyGamePlayData.playMode) {
					case EndlessBill:
						runHuaFeiNum();
						break;
				}
				break;
			case inferno:
				runInfernoTaskNum();
				switch (MyGamePlayData.playMode) {
					case bossMode:
						runBoss();
						checkBossBeKill();
						break;
					// hitLight is added in init for any AttackMode, but it only follows the role
					// here, under inferno.
					case AttackMode:
						runHitImage();
						addTeachAttack();
						break;
				}
				break;
		}
	}

	@Override
	public void run(float delta) {

		// The base group runs first, then the role and pop-ups advance, then the HUD reads the
		// updated state.
		super.run(delta);

		// 设置地图移动，地图移动，主角也会移动，但实际角色坐标并没有动，所以要用getX
		if (roleRun != null && MyGamePlayData.playStatus == MyConstant.GamePlayStatus.ST_RUN) {
			// The pop-up checks run in the same guarded block, so they cannot start while play is
			// paused or over; each keeps its own one-shot flag.
			roleRun.runRole(delta);
			addBaoXiangSprite(); //出现宝箱
			addLibao(); //展示礼包
		}
		// runUI runs even while paused, which lets the HUD and task checks react to state changed
		// during a pause.
		runUI();

	}

	private void addBaoXiang() {
		// Shows the static icon only for the GourdLegend zhuaBaoXiang task; addBaoXiangSprite
		// checks the same condition, so bxiImage exists whenever its add action removes it.
		if (MyGamePlayData.modeType == MyConstant.ModeType.GourdLegend && MyRank.generalModeTask.getType() == MyJudgeTask.generalModeTaskType.zhuaBaoXiang) {
			bxiImage = new MyImage(MyAssets.mapObjectsAtlas.findRegion("baoxiang 0"), 504, MyLabelText.isJinLi ? MyLabelText.isJinLiH + 8 : 8, 0);
			addActor(bxiImage);
		}
	}

	private void addBaoXiangSprite() {
		// Fires once the map has scrolled half the task length scaled by 50, e.g. length 40 gives
		// 40 * 50 / 2 = 1000; MyGamePlayData.appearBaoXiang makes it a one-time event.
		if (MyGamePlayData.modeType == MyConstant.ModeType.GourdLegend && MyRank.generalModeTask.getType() == MyJudgeTask.generalModeTaskType.zhuaBaoXiang
				&& MyRank.playMap.getRunOverX() >= (MyData.generalModeTaskData.get(MyGamePlayData.generalModeRankID).getLength() * 50) / 2
				&& !MyGamePlayData.appearBaoXiang) { // 顺便做一个感叹号吧
			// Set first so the next run does not build a second sprite while this one is still on
			// its way.
			MyGamePlayData.appearBaoXiang = true;

			baoXiang = new MyPetSprite(PAK_ASSETS.ANIMATION_NAME[0], "move", (byte) 2);
			baoXiang.setPosition(504, 68);

			// The icon goes onto the ui layer, not into this group, and its action chain drives
			// everything that follows.
			final MyImage gantanhao = new MyImage(MyAssets.mapObjectsAtlas.findRegion("gantanhao"), 631, 18, 0);
			gantanhao.setOrigin(gantanhao.getWidth() / 2, gantanhao.getHeight() / 2);
			GStage.addToLayer(GLayer.ui, gantanhao);
			Action scale1 = Actions.scaleTo(2, 2, 0.5f);
			Action aphle1 = Actions.alpha(0.5f, 0.5f);
			Action scale2 = Actions.scaleTo(1, 1, 0);
			Action aphle2 = Actions.alpha(1, 0);
			// Blinks three times: 0.5 s growing to 2x while fading to half alpha, then an instant
			// reset, so add runs after about 1.5 s.
			Action repeat = Actions.repeat(3, Actions.sequence(Actions.parallel(scale1, aphle1), Actions.parallel(scale2, aphle2)));
			// The first move is computed now from the start x of 504, so baoXiang ends at 220 +
			// role width / 2 + 50; with a role width of 60 that is a move of -204 over 20 s to x
			// 300, then +300 over 2 s, then -350 over 12 s.
			Action movebyAction1 = Actions.moveBy(-(baoXiang.getX() - 220 - MyGamePlayData.role.getWidth() / 2 - 50), 0, 20);
			Action movebyAction2 = Actions.moveBy(300, 0, 2);
			Action movebyAction3 = Actions.moveBy(-350, 0, 12);
			// Runs after all three moves (34 s in all): removes the shadow, plays a particle, adds
			// 500 score, records task progress, frees and removes the sprite, and counts toward
			// questFinishNum when the current main quest's type is 18.
			Action getBaoXiang = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

				@Override
				public boolean run(float delta, Actor actor) {
					baoXiang.shadow.remove();
					baoXiang.shadow.clear();
					MyParticleTools.getGAp(84).create(424, 240, MyRank.rankUI);
					MyGamePlayData.score += 500;
					if (MyGamePlayData.modeType == MyConstant.ModeType.GourdLegend) {
						MyRank.judgeTask.setNum(MyJudgeTask.generalModeTaskType.zhuaBaoXiang, 1);//抓宝箱
					}
					baoXiang.free();
					GStage.removeActor(GLayer.sprite, baoXiang);
					if (MyData.MainQuestData.get(MyData.gameData.getMainQusetId()).getType() == 18) {
						MyGamePlayData.questFinishNum++;
					}
					return true;
				}
			});

			// Runs after the blinking: puts baoXiang on the sprite layer, hides the icon, removes
			// bxiImage and starts the three moves, chained on baoXiang itself.
			Action add = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

				@Override
				public boolean run(float delta, Actor actor) {
					GStage.addToLayer(GLayer.sprite, baoXiang);
					gantanhao.setVisible(false);
					bxiImage.remove();
					baoXiang.changeAnimation(baoXiang.getAnimationPack(), "jump_up");
					baoXiang.addAction(Actions.sequence(movebyAction1, movebyAction2, movebyAction3, getBaoXiang));
					return true;
				}
			});
			gantanhao.addAction(Actions.sequence(repeat, add));
		}
	}

	private void addLibao() {
		// Needs a non-zero MyGamePlayData.isCaseA and any mode but teach; no distance check, so it
		// can start on the first running frame.
		if (MyGamePlayData.isCaseA != 0 && MyGamePlayData.modeType != MyConstant.ModeType.teach && !isadd) {
			isadd = true;
			final MyPetSprite lbGift = new MyPetSprite(PAK_ASSETS.ANIMATION_NAME[0], "move", (byte) 2, MyGift.gift.czlb);
			lbGift.setPosition(704, 68);
			GStage.addToLayer(GLayer.sprite, lbGift);

			lbGift.changeAnimation(lbGift.getAnimationPack(), "jump_up");
			// Same end point as the baoXiang moves but faster, 5 + 1 + 6 = 12 s; from x 704 with a
			// role width of 60 the first move is -(704 - 220 - 30 - 50) = -404.
			Action movebyAction1 = Actions.moveBy(-(lbGift.getX() - 220 - MyGamePlayData.role.getWidth() / 2 - 50), 0, 5);
			Action movebyAction2 = Actions.moveBy(300, 0, 1);
			Action movebyAction3 = Actions.moveBy(-350, 0, 6);
			Action getBaoXiang = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

				@Override
				public boolean run(float delta, Actor actor) {
					if (MyGamePlayData.modeType == MyConstant.ModeType.GourdLegend) {
						MyRank.judgeTask.setNum(MyJudgeTask.generalModeTaskType.zhuaBaoXiang, 1);//抓宝箱
					}
					lbGift.shadow.remove();
					lbGift.shadow.clear();
					lbGift.free();
					GStage.removeActor(GLayer.sprite, lbGift);
					// Pauses play before the gift screen opens for MyGift.gift.fslb.
					MyFail.setPause();
					MyGift.initAllGift(MyGift.gift.fslb, true);
					return true;
				}
			});
			lbGift.addAction(Actions.sequence(movebyAction1, movebyAction2, movebyAction3, getBaoXiang));
		}
	}

	@Override
	public void init() {
		// Must run before initUI, since addTaskMeanNum and addInfernoTask build their text from
		// goal1 and goal2.
		initGoal();
		initRoleRunMap();
		// Created before any caller can reach addItemTitle, which adds its banner actors into this
		// group.
		itemTitle = new GGroupEx();
		addActor(itemTitle);
		// isOperation swaps sides: when true the up button sits at x 708 and squat/hit at 0,
		// otherwise the reverse; the touch zones below follow the same swap.
		MyImgButton up = new MyImgButton(MyAssets.mapObjectsAtlas.findRegion("054"), MyAssets.mapObjectsAtlas.findRegion("054"), MyData.gameData.isOperation() ? 708 : 0, 340, "up", 0,
				false);
		MyImgButton squat = new MyImgButton(MyAssets.mapObjectsAtlas.findRegion("056"), MyAssets.mapObjectsAtlas.findRegion("056"), MyData.gameData.isOperation() ? 0 : 708, 340, "squat", 0,
				false);
		MyImgButton hit = new MyImgButton(MyAssets.mapObjectsAtlas.findRegion("057"), MyAssets.mapObjectsAtlas.findRegion("057"), MyData.gameData.isOperation() ? 0 : 708, 340, "hit", 0,
				false);
		// The hit effect starts at the role's horizontal centre; runHitImage keeps it there.
		hitLight = new MyImage(MyAssets.mapObjectsAtlas.findRegion("jingji_a01"), MyGamePlayData.role.getX() + MyGamePlayData.role.getWidth() / 2, MyGamePlayData.role.getY(), 1);

		// Invisible actors used only as touch areas; each covers half of the 848-wide screen, from
		// y 70 to 480.
		final Actor jumpActor = new Actor();
		final Actor squatActor = new Actor();
		final Actor hitActor = new Actor();

		if (MyData.gameData.isOperation()) {
			jumpActor.setBounds(424, 70, 424, 410);
			squatActor.setBounds(0, 70, 424, 410);
			hitActor.setBounds(0, 70, 424, 410);
		} else {
			jumpActor.setBounds(0, 70, 424, 410);
			squatActor.setBounds(424, 70, 424, 410);
			hitActor.setBounds(424, 70, 424, 410);
		}

		//添加到舞台进行渲染
		addActor(up);
		addActor(jumpActor);
		// AttackMode swaps the squat control for the hit control, so only one of the two
		// second-half zones is added and receives touches.
		if (MyGamePlayData.playMode == MyConstant.PlayMode.AttackMode) {
			addActor(hit);
			addActor(hitActor);
			addActor(hitLight);
		} else {
			addActor(squat);
			addActor(squatActor);
		}

		// Called after the controls are added, so the mode widgets draw above them.
		initUI();
		/*
		 * 屏幕跳和蹲动作捕捉器
		 */
		jumpActor.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

				// Jumping is refused when not running, during rush item time, after the map fly
				// ends, or during death-fly; returning false also means scene2d sends no touchUp
				// for this press, so the glide reset below is skipped.
				if (MyGamePlayData.playStatus != MyConstant.GamePlayStatus.ST_RUN || MyGamePlayData.itemTime_rush > 0 || MyRank.playMap.isFlyEnd() || MyGamePlayData.isDeathFlyTime) {
					return false;
				}
				MyGamePlayData.role.toJump();
				// Each accepted jump counts toward questFinishNum when the current main quest's
				// type is 14.
				if (MyData.MainQuestData.get(MyData.gameData.getMainQusetId()).getType() == 14) {
					MyGamePlayData.questFinishNum++;
				}
				if (MyData.playerAbility.isCanGilde()) {
					glidePressedIndex++;
					if (glideTime == 0f && glideOneTime) {
						glideTime = 2f;
					}
				}
				return true;
			}

			// Releasing ends the glide press streak and stops glideTime from being armed again; a
			// role named "glide" is allowed to descend again.
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				if (MyData.playerAbility.isCanGilde()) {
					glidePressedIndex = 0;
					glideOneTime = false;
				}

				if (MyGamePlayData.role.getName().equals("glide")) {
					roleRun.setCanNotDown(false);
				}
			}
		});

		squatActor.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				if (MyGamePlayData.playStatus != MyConstant.GamePlayStatus.ST_RUN) {
					return false;
				}
				// When MyGamePlayData.go is false the press is refused, so no touchUp follows and
				// squatPressedIndex is left as it is.
				if (MyGamePlayData.go) {
					squatPressedIndex = 1;
					return true;
				}
				return false;
			}

			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				squatPressedIndex = 0;
			}
		});

		hitActor.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				if (MyGamePlayData.playStatus != MyConstant.GamePlayStatus.ST_RUN) {
					return false;
				} else {
					// Keeps the hit active for 10 refreshes, counted down by runHitImage, unless
					// the release zeroes it first.
					MyGamePlayData.hitLightIndex = 10;
					// The particle is placed at the horizontal centre of hitLight, half its height
					// below its y.
					hitlightsSprite = MyParticleTools.getGAp(37).create(hitLight.getX() + hitLight.getWidth() / 2, hitLight.getY() - hitLight.getHeight() / 2,
							MyRankMap.group_particle1_stop);
				}
				return true;
			}

			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				MyGamePlayData.hitLightIndex = 0;
			}
		});

		// The whole UI group is added to the sprite layer after all children are in place.
		GStage.addToLayer(GLayer.sprite, this);
	}

	private void addTeachAttack() {
		// Only on inferno rank 3, once, when the run-over distance plus the role's offset past x
		// 220 reaches 530.
		if (MyGamePlayData.infernoRankID == 3 && !isTeachAttack && MyRank.playMap.getRunOverX() + (MyGamePlayData.role.getX() - 220) >= 530) {
			isTeachAttack = true;
			// Play is paused while the tutorial waits for a press on the small top-layer zone at
			// (25, 375), 85 by 80.
			MyFail.setPause();
			final Actor actor = new Actor();
			actor.setBounds(25, 375, 85, 80);//位置范围
			GStage.addToLayer(GLayer.top, actor);
			actor.addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					if (MyGamePlayData.playStatus != MyConstant.GamePlayStatus.ST_RUN) {
						return false;
					} else {
						MyGamePlayData.hitLightIndex = 10;
						hitlightsSprite = MyParticleTools.getGAp(37).create(hitLight.getX() + hitLight.getWidth() / 2, hitLight.getY() - hitLight.getHeight() / 2,
								MyRankMap.group_particle1_stop);
					}
					return true;
				}

				// Releasing resumes everything, removes the tutorial overlay and removes this
				// one-shot touch zone.
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					MyUItools.setALLRun();
					MyData.teach.removeTeach();
					actor.remove();
					actor.clear();
				}
			});
			MyData.teach.teach(67, 410);
		}
	}

	/**
	 * 地宫:3显示背景和图标
	 */
	private void addInfernoTask() {
		MyImage danwei;
		String imgname = null;

		// The first task's type picks the unit icon; several types share "lya", and any type not
		// listed leaves imgname null.
		switch (MyRank.infernoTask.getTaskType1()) {
			case biaoxianfen:
				imgname = "lyc";
				break;
			case juli:
				imgname = "lyb";
				break;
			case tongbi:
			case shaguai:
			case boss:
			case duodaodan:
			case chuanhuoquan:
			case yinbi:
			case jinbi:
			case hulu:
				imgname = "lya";
				break;
			case great:
				imgname = "lyd";
				break;
			case perfect:
				imgname = "lye";
				break;
		}

		danwei = new MyImage(MyAssets.mapObjectsAtlas.findRegion(imgname), 778, MyLabelText.isJinLi ? MyLabelText.isJinLiH + 22 : 22, 2);
		// numSprite1 shows the current progress and numSprite2 shows "/" plus the target.
		numSprite1 = new GNumSprite(MyAssets.mapObjectsAtlas.findRegion("061"), finish1, "/", 0, 4);
		numSprite1.setScale(1.2f);

		numSprite2 = new GNumSprite(MyAssets.mapObjectsAtlas.findRegion("num1"), "/" + goal1, "/", 0, 6);
		// Layout runs right to left: numSprite2 left of danwei, numSprite1 left of numSprite2 by
		// half its width, then taskImg left of numSprite1; runInfernoTaskNum repeats this each
		// refresh as the digit widths change.
		numSprite2.setPosition(danwei.getX() - danwei.getWidth() - 3, MyLabelText.isJinLi ? MyLabelText.isJinLiH + 22 : 22);
		numSprite1.setPosition(numSprite2.getX() - numSprite2.getNumImageWidth() - numSprite1.getNumImageWidth() / 2, MyLabelText.isJinLi ? MyLabelText.isJinLiH + 31.5f : 31.5f);

		// The icon region name is "ly" plus the int result of MyJudgeTask.exchange for the first
		// task type.
		taskImg = new MyImage(MyAssets.mapObjectsAtlas.findRegion("ly" + (int) (MyJudgeTask.exchange(MyRank.infernoTask.getTaskType1()))), numSprite1.getX() - numSprite1.getNumImageWidth() / 2 - 5,
				MyLabelText.isJinLi ? MyLabelText.isJinLiH + 22 : 22, 2);

		addActor(danwei);
		addActor(numSprite2);
		addActor(taskImg);
		addActor(numSprite1);
	}

	/**
	 * 西游3:平均模式的任务背景框
	 */
	private void addGenerlTaskMeanBase() {
		MyImage scoreBase = new MyImage(MyAssets.mapObjectsAtlas.findRegion("093"), 190, MyLabelText.isJinLi ? MyLabelText.isJinLiH + 30 : 30, 4);
		MyImage taskBase = new MyImage(MyAssets.mapObjectsAtlas.findRegion("094"), 524, MyLabelText.isJinLi ? MyLabelText.isJinLiH + 30 : 30, 4);
		// The region name is the exchange result plus 101, e.g. 3 gives "104"; this local hides
		// the taskImg field, which stays unset in this mode.
		MyImage taskImg = new MyImage(MyAssets.mapObjectsAtlas.findRegion((MyJudgeTask.exchange(MyRank.generalModeTask.getType()) + 101) + ""), 524,
				MyLabelText.isJinLi ? MyLabelText.isJinLiH + 27 : 27, 4);

		addActor(scoreBase);
		addActor(taskBase);
		addActor(taskImg);
	}

	/**
	 * 无尽1:显示图标和背景框
	 */
	private void addEndLessMeanBase() {
		MyImage scoreImage = new MyImage(MyAssets.mapObjectsAtlas.findRegion("060"), 7, MyLabelText.isJinLi ? MyLabelText.isJinLiH + 12 : 12, 0); //得分
		MyImage distanceImage = new MyImage(MyAssets.mapObjectsAtlas.findRegion("062"), 270, MyLabelText.isJinLi ? MyLabelText.isJinLiH + 12 : 12, 0); //累计时长

		addActor(scoreImage);
		addActor(distanceImage);
	}

	private void initGoal() {
		if (MyGamePlayData.modeType == MyConstant.ModeType.GourdLegend) {
			// generalModeRankID is 1-based, hence the -1 index into isCunNanDu.
			if (MyGamePlayData.isCunNanDu[MyGamePlayData.generalModeRankID - 1]) {
				if (MyRank.generalModeTask.getType() == MyJudgeTask.generalModeTaskType.jinBiShaoYu) {
					// When the flag is set, jinBiShaoYu targets are doubled plus the odd remainder
					// (7 gives 15), and other targets are halved rounding up (7 gives 4).
					goal2 = MyRank.generalModeTask.getTarget() * 2 + (MyRank.generalModeTask.getTarget() % 2);
				} else {
					goal2 = MyRank.generalModeTask.getTarget() / 2 + (MyRank.generalModeTask.getTarget() % 2);
				}
				// The score target is score + (length - 10) * 12, halved rounding up when flagged:
				// score 300 and length 40 give 660, halved to 330; a sum of 661 gives 331.
				goal1 = (MyRank.generalModeTask.getScore() + (MyRank.generalModeTask.getLength() - 10) * 12) / 2 + ((MyRank.generalModeTask.getScore() + (MyRank.generalModeTask.getLength() - 10) * 12) % 2);
			} else {
				goal2 = MyRank.generalModeTask.getTarget();
				goal1 = MyRank.generalModeTask.getScore() + (MyRank.generalModeTask.getLength() - 10) * 12;
			}
		}
		if (MyGamePlayData.modeType == MyConstant.ModeType.inferno) {
			// Inferno uses its three targets as given, without any adjustment.
			goal1 = MyRank.infernoTask.getTarget1();
			goal2 = MyRank.infernoTask.getTarget2();
			goal3 = MyRank.infernoTask.getTarget3();
		}
	}

	/**
	 * 西游3:平均模式积分和完成任务数量
	 */
	private void addTaskMeanNum() {
		// Values are "finish/goal" strings, and '/' is passed so the sprite can draw that
		// character.
		numSprite1 = new GNumSprite(MyAssets.mapObjectsAtlas.findRegion("061"), finish1 + "/" + goal1, "/", 0, 6);
		numSprite2 = new GNumSprite(MyAssets.mapObjectsAtlas.findRegion("061"), finish2 + "/" + goal2, "/", 0, 6);

		numSprite1.setPosition(325, MyLabelText.isJinLi ? MyLabelText.isJinLiH + 16 : 16);
		numSprite2.setPosition(630, MyLabelText.isJinLi ? MyLabelText.isJinLiH + 16 : 16);

		addActor(numSprite1);
		addActor(numSprite2);

		// The task counter is hidden for the buYongZuoQiHeChongWu and Boss task types.
		if (MyGamePlayData.modeType == MyConstant.ModeType.GourdLegend && (MyRank.generalModeTask.getType() == MyJudgeTask.generalModeTaskType.buYongZuoQiHeChongWu || MyRank.generalModeTask.getType() == MyJudgeTask.generalModeTaskType.Boss)) {
			numSprite2.setVisible(false);
		}
	}

	/**
	 * 西游3:左上角人头和距离终点的距离
	 */
	private void addTaskLastDistance() {
		MyImage distaceParBase = new MyImage(MyAssets.mapObjectsAtlas.findRegion("40"), 439, 445, 4);
		// distancePar is the fill that runLastDistance clips to show progress.
		distancePar = new MyImage(MyAssets.mapObjectsAtlas.findRegion("39"), 444, 445, 4);

		// The head region is "h" plus role_playId + 35.
		MyImage roleHead = new MyImage(MyAssets.mapObjectsAtlas.findRegion("h" + (MyGamePlayData.role_playId + 35)), 260, 443, 4);

		distanceLast = new GNumSprite(MyAssets.mapObjectsAtlas.findRegion("069"), 0, 0, (byte) 4);
		distanceLast.setPosition(460, 420);
		MyImage julizhongdian = new MyImage(MyAssets.mapObjectsAtlas.findRegion("120"), 347, 410, 0);
		// A particle is played at the distance readout while the widgets are built.
		MyParticleTools.getGAp(75).create(464, 430, MyRankMap.group_particle1_stop);
		addActor(distaceParBase);
		addActor(distancePar);
		addActor(roleHead);
		addActor(julizhongdian);
		addActor(distanceLast);

	}

	/**
	 * 西游3:左上角人头和距离终点的距离
	 */
	private void runLastDistance() {
		// The fill width is distance / (length - 11) of the region width; length 41 and distance
		// 15 give 15 / 30, half the bar.
		distancePar.setClipArea(MyAssets.mapObjectsAtlas.findRegion("39").getRegionX(), MyAssets.mapObjectsAtlas.findRegion("39").getRegionY() - MyAssets.mapObjectsAtlas.findRegion("39")
				.getRegionHeight(), MyGamePlayData.distance / (float) (MyRank.generalModeTask.getLength() - 11) * MyAssets.mapObjectsAtlas.findRegion("39").getRegionWidth(), MyAssets.mapObjectsAtlas
				.findRegion("39").getRegionHeight());
		// Remaining distance is clamped at 0, e.g. 41 - 11 - 15 = 15.
		distanceLast.setNum(Math.max(0, MyRank.generalModeTask.getLength() - 11 - MyGamePlayData.distance));

		// At 0 this calls runRankOver on every refresh until MyGamePlayData.isRankOver turns true.
		if (distanceLast.getNum() == 0 && !MyGamePlayData.isRankOver) {
			MyRank.gameItem.runRankOver();
		}
	}

	/**
	 * 西游3:更新积分和任务数字
	 */
	private void runTaskNum() {
		if (numSprite1 != null && numSprite2 != null) {
			// Score comes from MySettlementData and task progress from judgeTask for the current
			// task type.
			finish1 = MySettlementData.getScore();
			finish2 = MyRank.judgeTask.getNum(MyRank.generalModeTask.getType());
			numSprite1.setNum(finish1 + "/" + goal1);
			numSprite2.setNum(finish2 + "/" + goal2);

			if (finish1 >= goal1) {
				isFinish1 = true;
			}
			if (finish2 >= goal2) {
				isFinish2 = true;
			}

			// Each check mark appears once: scaled from 3 down to 1 in 0.5 s while spinning 10
			// turns, at x 640 for the task and 324 for the score.
			if (isFinish2 && !isAddYes2) {
				MyImage gouImage = new MyImage(MyAssets.mapObjectsAtlas.findRegion("118"), 640, MyLabelText.isJinLi ? MyLabelText.isJinLiH + 13 : 13, 0);
				addActor(gouImage);
				gouImage.setOrigin(gouImage.getWidth() / 2, gouImage.getHeight() / 2);
				gouImage.setScale(3);
				Action action = Actions.parallel(Actions.scaleTo(1, 1, 0.5f, Interpolation.pow2Out), Actions.rotateBy(360 * 10, 0.5f, Interpolation.pow3Out));
				gouImage.addAction(action);
				isAddYes2 = true;
				GSound.playSound(43);
				MyParticleTools.getGAp(78).create(424, 30, MyRankMap.group_particle1_stop);
			}
			if (isFinish1 && !isAddYes1) {
				MyImage gouImage = new MyImage(MyAssets.mapObjectsAtlas.findRegion("118"), 324, MyLabelText.isJinLi ? MyLabelText.isJinLiH + 13 : 13, 0);
				addActor(gouImage);
				gouImage.setOrigin(gouImage.getWidth() / 2, gouImage.getHeight() / 2);
				gouImage.setScale(3);
				Action action = Actions.parallel(Actions.scaleTo(1, 1, 0.5f, Interpolation.pow2Out), Actions.rotateBy(360 * 10, 0.5f, Interpolation.pow3Out));
				gouImage.addAction(action);
				isAddYes1 = true;
				GSound.playSound(43);
				MyParticleTools.getGAp(76).create(190, 30, MyRankMap.group_particle1_stop);
			}
		}
	}

	/**
	 * 更新地宫的完成状态
	 */
	private void runInfernoTaskNum() {
		if (numSprite1 != null) {
			if (MyGamePlayData.modeType == MyConstant.ModeType.inferno) {
				// Score and distance are pushed into judgeTask before reading, so tasks of those
				// types track live values.
				MyRank.judgeTask.setNum(MyJudgeTask.infernoTaskType.biaoxianfen, MySettlementData.getScore());
			}
			if (MyGamePlayData.modeType == MyConstant.ModeType.inferno) {
				MyRank.judgeTask.setNum(MyJudgeTask.infernoTaskType.juli, MyGamePlayData.distance);
			}
			finish1 = MyRank.judgeTask.getNum(MyRank.infernoTask.getTaskType1());
			finish2 = MyRank.judgeTask.getNum(MyRank.infernoTask.getTaskType2());
			finish3 = MyRank.judgeTask.getNum(MyRank.infernoTask.getTaskType3());

			// This local hides the field of the same name; it only decides whether to pulse this
			// refresh.
			boolean isadd = false;
			// Shows the first tier whose value has not passed its target; <= keeps a tier on
			// screen when reached exactly: with goal1 10, finish1 10 still shows "10" "/10", while
			// 11 moves on to tier two.
			if (finish1 <= goal1) {
				numSprite1.setNum(finish1);
				numSprite2.setNum("/" + goal1);
				if (finish1 != tempNum) {
					isadd = true;
				}
				tempNum = finish1;
			} else if (finish2 <= goal2) {
				numSprite1.setNum(finish2);
				numSprite2.setNum("/" + goal2);
				if (finish2 != tempNum) {
					isadd = true;
				}
				tempNum = finish2;
			} else if (finish3 <= goal3) {
				numSprite1.setNum(finish3);
				numSprite2.setNum("/" + goal3);
				if (finish3 != tempNum) {
					isadd = true;
				}
				tempNum = finish3;
			} else {
				numSprite1.setNum(finish3);
			}
			// The pulse starts only when no action is running, so rapid changes do not stack: 0.2
			// s up to 2x, then back to 1.2x.
			if (isadd && numSprite1.getActions().size == 0) {
				numSprite1.clearActions();
				numSprite1.setScale(1.2f, 1.2f);
				Action action1 = Actions.scaleTo(2, 2, 0.2f, Interpolation.swingOut);
				Action action2 = Actions.scaleTo(1.2f, 1.2f, 0);
				numSprite1.addAction(Actions.sequence(action1, action2));
			}
			// Layout is redone each refresh because the digit count changes the sprite widths.
			numSprite1.setPosition(numSprite2.getX() - numSprite2.getNumImageWidth() - numSprite1.getNumImageWidth() / 2, 31.5f);
			taskImg.setPosition(numSprite1.getX() - numSprite1.getNumImageWidth() / 2 - 5, MyLabelText.isJinLi ? MyLabelText.isJinLiH + 22 : 22);

			if (finish1 >= goal1) {
				isFinish1 = true;
			}
			if (finish2 >= goal2) {
				isFinish2 = true;
			}
			if (finish3 >= goal3) {
				isFinish3 = true;
			}

			// Each star adds one to MyGamePlayData.finishNum and shows a hint once.
			if (isFinish1 && !isAddYes1) {
				isAddYes1 = true;
				MyGamePlayData.finishNum++;
				GSound.playSound(50);
				MyHit.hint("完成一星任务！", new Color(1, 1, 1, 1), 75);
			}
			if (isFinish2 && !isAddYes2) {
				isAddYes2 = true;
				MyGamePlayData.finishNum++;
				GSound.playSound(50);
				MyHit.hint("完成两星任务！", new Color(1, 1, 1, 1), 75);
			}
			// The third star ends play by setting status to ST_OVER.
			if (isFinish3 && !isAddYes3) {
				isAddYes3 = true;
				MyGamePlayData.finishNum++;
				GSound.playSound(46);
				MyGamePlayData.playStatus = MyConstant.GamePlayStatus.ST_OVER;
			}
		}
	}

	/**
	 * 无尽1:得分和累计时长
	 */
	private void addEndLessNum() {
		// Score and distance numbers are built from the current values; runEndLessNum keeps them
		// updated.
		numSprite1 = new GNumSprite(MyAssets.mapObjectsAtlas.findRegion("061"), MyGamePlayData.score, "/", 0, 6);
		numSprite2 = new GNumSprite(MyAssets.mapObjectsAtlas.findRegion("061"), MyGamePlayData.distance, "/", 0, 6);

		numSprite1.setPosition(220, MyLabelText.isJinLi ? MyLabelText.isJinLiH + 22 : 22);
		numSprite2.setPosition(484, MyLabelText.isJinLi ? MyLabelText.isJinLiH + 22 : 22);
		addActor(numSprite1);
		addActor(numSprite2);
	}

	/**
	 * 无尽1:得分和累计时长
	 */
	private void runEndLessNum() {
		if (numSprite1 != null && numSprite2 != null) {
			// Score is read from MySettlementData rather than MyGamePlayData.score.
			numSprite1.setNum(MySettlementData.getScore());
			numSprite2.setNum(MyGamePlayData.distance);
		}
	}

	/**
	 * 暂停键
	 */
	private void addPause() {
		MyImgButton pause = new MyImgButton(MyAssets.mapObjectsAtlas.findRegion("059"), MyAssets.mapObjectsAtlas.findRegion("059"), 787, MyLabelText.isJinLi ? MyLabelText.isJinLiH + 10 : 10,
				"pause", 0);
		// touchDown returns true so scene2d delivers touchUp, where the pause screen opens.
		pause.addListener(new MyInputListener() {
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// Constructing MyGamePause is the whole action here; its toMean forwards to this
				// class's abstract toMean.
				new MyGamePause() {
					@Override
					public void toMean() {
						MyRankUI.this.toMean();
					}
				};
			}

			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}
		});
		addActor(pause);
	}

	/**
	 * 历史最高记录
	 */
	private void addHistoryMaxDistace() {
		historyMaxDistace = new GNumSprite(MyAssets.mapObjectsAtlas.findRegion("069"), MyData.medalData.getMaxDistance(), 0, (byte) 6);
		// The y positions are absolute (160 or 130), not an offset from isJinLiH like the other
		// widgets.
		historyMaxDistace.setPosition(788, MyLabelText.isJinLi ? 160 : 130);
		// The badge region is "m" plus the history role id + 127.
		MyImage historyMaxDistaceBase = new MyImage(MyAssets.mapObjectsAtlas.findRegion("m" + (MyData.gameData.getHistoryDistanceRoleId() + 127)), 843, MyLabelText.isJinLi ? 128 : 98,
				2);
		addActor(historyMaxDistaceBase);
		addActor(historyMaxDistace);
	}

	private void runHistoryMaxDistace() {
		if (historyMaxDistace != null) {
			// Shows the larger of the stored record and the current distance, so the readout
			// climbs live once the record is passed.
			historyMaxDistace.setNum(Math.max(MyData.medalData.getMaxDistance(), MyGamePlayData.distance));
		}
	}

	/**
	 * 飞鸟1：能量百分比
	 */
	private void addPower() {
		MyImage powerBase = new MyImage(MyAssets.mapObjectsAtlas.findRegion("071"), 453, 446, 4);
		MyImage powerLinght = new MyImage(MyAssets.mapObjectsAtlas.findRegion("072"), 309, 446, 4);
		powerBar = new MyImage(MyAssets.mapObjectsAtlas.findRegion("070"), 463, 446, 4);

		// Power maps to percent by dividing by 8, so 800 shows 100.
		numberPer = new GNumSprite(MyAssets.mapObjectsAtlas.findRegion("069"), MyGamePlayData.power / 8, 0, (byte) 6);
		numberPer.setPosition(451, 437);
		MyImage percentage = new MyImage(MyAssets.mapObjectsAtlas.findRegion("073"), 471, 446, 4);
		addActor(powerBase);
		addActor(powerBar);
		addActor(powerLinght);
		addActor(numberPer);
		addActor(percentage);
	}

	/**
	 * 付费1：进度条
	 */
	private void addHuaFeiBase() {
		MyImage huaFeiBase = new MyImage(MyAssets.mapObjectsAtlas.findRegion("211"), 280, MyLabelText.isJinLi ? MyLabelText.isJinLiH + 63 : 63, 0);
		huaFeiKaBar = new MyImage(MyAssets.mapObjectsAtlas.findRegion("210"), 351, MyLabelText.isJinLi ? MyLabelText.isJinLiH + 81 : 81, 0);
		// A '/' character is passed to the number sprite, as with the other counters.
		huaFeiNum = new GNumSprite(MyAssets.mapObjectsAtlas.findRegion("061"), MyGamePlayData.huaFeiKaNum, "/", 0, 4);
		huaFeiNum.setPosition(314, MyLabelText.isJinLi ? MyLabelText.isJinLiH + 98 : 98);
		huaFeiNum.setScale(0.6f);
		addActor(huaFeiBase);
		addActor(huaFeiKaBar);
		addActor(huaFeiNum);
	}

	/**
	 * 付费1：进度条更新
	 */
	private void runHuaFeiNum() {
		// The bar shows huaFeiKaNum percent of its width, e.g. 50 shows half.
		huaFeiKaBar.setClipArea(MyAssets.mapObjectsAtlas.findRegion("210").getRegionX(), MyAssets.mapObjectsAtlas.findRegion("210").getRegionY()
				- MyAssets.mapObjectsAtlas.findRegion("210").getRegionHeight(), MyGamePlayData.huaFeiKaNum / 100f * huaFeiKaBar.getWidth(), huaFeiKaBar.getHeight());
		// The clamp to 99 happens after the clip is set, so this refresh's clip uses the raw
		// value.
		MyGamePlayData.huaFeiKaNum = Math.min(99, MyGamePlayData.huaFeiKaNum);
		huaFeiNum.setNum(MyGamePlayData.huaFeiKaNum);
	}

	/**
	 * 攻击光效跟随角色
	 */
	private void runHitImage() {
		// hitLight is moved to the role's horizontal centre on each refresh, and the hit particle
		// follows it.
		hitLight.setPosition(MyGamePlayData.role.getX() + MyGamePlayData.role.getWidth() / 2, MyGamePlayData.role.getY());
		if (hitlightsSprite != null)
			hitlightsSprite.setPosition(hitLight.getX() + hitLight.getWidth() / 2, hitLight.getY() - hitLight.getHeight() / 2);
		// Counts down the 10 refreshes set by a hit press, stopping at 0.
		if (MyGamePlayData.hitLightIndex > 0) {
			MyGamePlayData.hitLightIndex--;
		}
	}

	/**
	 * 魅影:boss血条
	 */
	private void addBossHP() {
		bossHpBase = new MyImage(MyAssets.mapObjectsAtlas.findRegion("bosshp1"), 453, 430, 4);
		// The base and bar are added together; runBoss moves both and clips only the bar.
		bossHpBar = new MyImage(MyAssets.mapObjectsAtlas.findRegion("bosshp2"), 452, 431, 4);

		addActor(bossHpBase);
		addActor(bossHpBar);
	}

	/**
	 * 魅影:更新boss血条
	 */
	private void runBoss() {
		if (bossHpBar != null && bossHpBase != null) {
			// Both images follow the boss, placed below its y by its height.
			bossHpBar.setPosition(MyGamePlayData.boss.getX(), MyGamePlayData.boss.getY() - MyGamePlayData.boss.getHeight());
			bossHpBase.setPosition(MyGamePlayData.boss.getX(), MyGamePlayData.boss.getY() - MyGamePlayData.boss.getHeight());
		}
		if (!MyGamePlayData.isBossBeKill) {
			// The clip width is blood / max HP of the bar width, e.g. 30 of 120 shows a quarter;
			// it stops updating once the boss is marked killed.
			bossHpBar.setClipArea(MyAssets.mapObjectsAtlas.findRegion("bosshp2").getRegionX(), MyAssets.mapObjectsAtlas.findRegion("bosshp2").getRegionY()
					- MyAssets.mapObjectsAtlas.findRegion("bosshp2").getRegionHeight(), MyGamePlayData.boss.getBossBlood() / (float) MyGamePlayData.boss.getBossMaxHP() * bossHpBar.getWidth(),
					bossHpBar.getHeight());
		}
	}

	/**
	 * 魅影:检测boss血量，执行boss动画，屏幕震荡
	 */
	private void checkBossBeKill() {
		// Runs once per kill: the boss must exist, have no blood left and not yet be marked
		// killed.
		if (MyGamePlayData.boss != null && MyGamePlayData.boss.getBossBlood() <= 0 && !MyGamePlayData.isBossBeKill) {
			MyParticleTools.getGAp(14).create(MyGamePlayData.boss.getX(), MyGamePlayData.boss.getY() - MyGamePlayData.boss.getHeight() / 2, MyRankMap.group_particle1_stop);
			final GShapeSprite mengban = new GShapeSprite();
			// Full-screen 848 by 480 red overlay added to MyRankMap.mengbanEx; the slow flag is
			// set and the GStage timers are reset.
			mengban.createRectangle(true, 0, 0, 848, 480);
			mengban.setColor(1, 0, 0, 1);
			MyRankMap.mengbanEx.addActor(mengban);
			MyGamePlayData.slow = true;
			GStage.bossDeathDelta = 0;
			GStage.delayTime = 0;

			Action aphleAction1 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

				@Override
				public boolean run(float delta, Actor actor) {
					mengban.setColor(1, 0, 0, 1);
					return true;
				}
			});

			Action aphleAction2 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

				@Override
				public boolean run(float delta, Actor actor) {
					mengban.setColor(1, 1, 1, 1);
					return true;
				}
			});

			Action delayAphle1 = Actions.delay(0.05f);
			Action delayAphle2 = Actions.delay(0.05f);
			// The map background drives three red/white overlay flashes of 0.1 s each, 0.3 s in
			// all.
			MyRank.playMap.getMapbg().addAction(Actions.repeat(3, Actions.sequence(aphleAction1, delayAphle1, aphleAction2, delayAphle2))); //配合震屏。其实也就是改个颜色。

			MyRank.gameItem.clearBossKill(); //将非承伤物体清屏
			MyGamePlayData.isBossBeKill = true;
			MyData.medalData.saveMedalData(2, 1);
			if (MyGamePlayData.modeType == MyConstant.ModeType.GourdLegend) {
				MyRank.judgeTask.setNum(MyJudgeTask.generalModeTaskType.Boss, 1);//战胜boss
			}
			if (MyGamePlayData.modeType == MyConstant.ModeType.inferno) {
				MyRank.judgeTask.setNum(MyJudgeTask.infernoTaskType.boss, 1);//战胜boss1次
			}
			if (MyGamePlayData.modeType == MyConstant.ModeType.inferno) {
				MyRank.judgeTask.setNum(MyJudgeTask.infernoTaskType.boss, 1);//战胜boss
			}
			// Play is paused and scrolling set to 1.5 while the death effect plays.
			MyGamePlayData.playStatus = MyConstant.GamePlayStatus.ST_PAUSE;

			MyRank.playMap.setScorllSpeed(1.5f, false, false);

			// After 0.4 s on this group, the stored scroll speed is restored, the boss and its HP
			// images are removed, the overlay is cleared, the timers are reset and status goes
			// back to ST_RUN.
			Action delay = Actions.delay(0.4f);
			Action action1 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

				@Override
				public boolean run(float delta, Actor actor) {
					MyRank.playMap.setScorllSpeed(MyRank.playMap.getTempCurScorllSpeed(), false, false);//恢复之前的速度;
					MyParticleTools.getGAp(21).create(424, 240, MyRank.playMap);
					GSound.playSound(15);
					MyGamePlayData.boss.free();
					GStage.removeActor(GLayer.sprite, MyGamePlayData.boss);
					MyRankUI.this.removeActor(bossHpBar);
					MyRankUI.this.removeActor(bossHpBase);
					MyGamePlayData.playStatus = MyConstant.GamePlayStatus.ST_RUN;
					MyRankMap.mengbanEx.removeActor(mengban);
					mengban.remove();
					mengban.clear();
					MyGamePlayData.slow = false;
					GStage.bossDeathDelta = 0;
					GStage.delayTime = 0;
					return true;
				}
			});
			Action action = Actions.sequence(delay, action1);
			addAction(action);
		}
	}

	/**
	 * 更新能量
	 * 天空地图中会消耗能量
	 */
	private void runPower() {
		if (MyGamePlayData.mapType == MyConstant.MapType.sky) {
			if (MyGamePlayData.power <= 0) {
				return;
			} else {
				MyGamePlayData.power -= 4;//飞行会消耗能力
			}
		}
		if (MyGamePlayData.power >= (MyData.playerAbility.isFastGoSky() ? 600 : 800)) {
			MyGamePlayData.power = MyData.playerAbility.isFastGoSky() ? 600 : 800;//能量值上限
		}
		numberPer.setNum(Math.min(100, MyGamePlayData.power / 8));
		powerBar.setClipArea(MyAssets.mapObjectsAtlas.findRegion("070").getRegionX(), MyAssets.mapObjectsAtlas.findRegion("070").getRegionY()
				- MyAssets.mapObjectsAtlas.findRegion("070").getRegionHeight(), MyGamePlayData.power / 8f / 100 * MyAssets.mapObjectsAtlas.findRegion("070").getRegionWidth(), MyAssets
				.mapObjectsAtlas.findRegion("070").getRegionHeight());
	}

	@Override
	public void exit() {

	}

	private void addEndLessBaoxiang() {

		// Three arrow images sit on three bases, 81 units apart; only the second and third start
		// visible.
		MyImage baoxiangBase = new MyImage(MyAssets.mapObjectsAtlas.findRegion("bao00"), 550, MyLabelText.isJinLi ? MyLabelText.isJinLiH + 10 : 10, 0);
		bxJianTou1 = new MyImage(MyAssets.mapObjectsAtlas.findRegion("bao199"), 519, MyLabelText.isJinLi ? MyLabelText.isJinLiH + 28 : 28, 0);
		bxJianTou2 = new MyImage(MyAssets.mapObjectsAtlas.findRegion("bao199"), 600, MyLabelText.isJinLi ? MyLabelText.isJinLiH + 28 : 28, 0);
		bxJianTou3 = new MyImage(MyAssets.mapObjectsAtlas.findRegion("bao199"), 681, MyLabelText.isJinLi ? MyLabelText.isJinLiH + 28 : 28, 0);

		MyImage jiantouBase1 = new MyImage(MyAssets.mapObjectsAtlas.findRegion("bao200"), 519, MyLabelText.isJinLi ? MyLabelText.isJinLiH + 28 : 28, 0);
		MyImage jiantouBase2 = new MyImage(MyAssets.mapObjectsAtlas.findRegion("bao200"), 600, MyLabelText.isJinLi ? MyLabelText.isJinLiH + 28 : 28, 0);
		MyImage jiantouBase3 = new MyImage(MyAssets.mapObjectsAtlas.findRegion("bao200"), 681, MyLabelText.isJinLi ? MyLabelText.isJinLiH + 28 : 28, 0);

		bxJianTou1.setVisible(false);

		addActor(baoxiangBase);
		addActor(jiantouBase1);
		addActor(jiantouBase2);
		addActor(jiantouBase3);
		addActor(bxJianTou1);
		addActor(bxJianTou2);
		addActor(bxJianTou3);

		// The particle is centred on the first arrow and stored in the static jianTouSprite.
		jianTouSprite = MyParticleTools.getGAp(74).create(bxJianTou1.getX() + bxJianTou1.getWidth() / 2, bxJianTou1.getY() + bxJianTou1.getHeight() / 2, MyRankMap.group_particle1_stop);
	}

	/**
	 * Slides the bonus panel in from off-screen (x 1070 and 1022) over 0.3 s, holds 5 s, slides
	 * back over 0.5 s, then each actor removes itself; the three chains run in parallel.
	 */
	public void addRoleAddition() {
		final MyImage roleAddition = new MyImage(MyAssets.mapObjectsAtlas.findRegion("roleAddition"), 1070, 160, 2);
		final GNumSprite goldAddition = new GNumSprite(MyAssets.mapObjectsAtlas.findRegion("061"), MyData.playerAbility.getGoldBonus(), "/", 0, 4);
		final GNumSprite scoreAddition = new GNumSprite(MyAssets.mapObjectsAtlas.findRegion("061"), MyData.playerAbility.getScoreBonus(), "/", 0, 4);

		scoreAddition.setPosition(1022, 178);
		goldAddition.setPosition(1022, 204);
		Action move1 = Actions.moveTo(840, 160, 0.3f, Interpolation.pow2Out);
		Action move2 = Actions.moveTo(792, 204, 0.3f, Interpolation.pow2Out);
		Action move3 = Actions.moveTo(792, 178, 0.3f, Interpolation.pow2Out);
		Action delay1 = Actions.delay(5);
		Action delay2 = Actions.delay(5);
		Action delay3 = Actions.delay(5);
		Action moveBack1 = Actions.moveTo(1070, 160, 0.5f);
		Action moveBack2 = Actions.moveTo(1022, 204, 0.5f);
		Action moveBack3 = Actions.moveTo(1022, 178, 0.5f);
		Action remove1 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

			@Override
			public boolean run(float delta, Actor actor) {
				roleAddition.remove();
				roleAddition.clear();
				return true;
			}
		});
		Action remove2 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

			@Override
			public boolean run(float delta, Actor actor) {
				goldAddition.remove();
				goldAddition.clear();
				return true;
			}
		});
		Action remove3 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

			@Override
			public boolean run(float delta, Actor actor) {
				scoreAddition.remove();
				scoreAddition.clear();
				return true;
			}
		});

		Action action1 = Actions.sequence(move1, delay1, moveBack1, remove1);
		Action action2 = Actions.sequence(move2, delay2, moveBack2, remove2);
		Action action3 = Actions.sequence(move3, delay3, moveBack3, remove3);

		roleAddition.addAction(action1);
		goldAddition.addAction(action2);
		scoreAddition.addAction(action3);

		addActor(roleAddition);
		addActor(goldAddition);
		addActor(scoreAddition);
	}

	/**
	 * 添加愿望或道具的提示
	 */
	public void addItemTitle(int type, MyPoolSprite s) {
		// Clears any earlier banner so a new one replaces it instead of stacking.
		if (itemTitle != null)
			itemTitle.clear();
		MyImage itemTitleBase = new MyImage(MyAssets.mapObjectsAtlas.findRegion("equipment41"), 640, 230, 0);
		TextureAtlas.AtlasRegion regionIcon = null;
		String labelName = null;
		float offx = 0;
		switch (type) {
			case 0:
				String name = MyGamePlayData.wish.getWish().getImgName();
				// The wish image name loses its last four characters to give the region name, e.g.
				// "abc.png" becomes "abc".
				regionIcon = MyAssets.mapObjectsAtlas.findRegion(name.substring(0, name.length() - 4));
				labelName = MyGamePlayData.wish.getWish().getName();

				break;
			case 1:
				// Only flags 10, 11 and 16 set an icon, and only for names item1 to item9 or
				// flyitem1 to flyitem7; anything else leaves regionIcon and labelName null.
				switch (s.getFlag()) {
					case 10:
					case 11:
					case 16:
						if (s.getName().equals("item1") || s.getName().equals("flyitem1")) {
							regionIcon = MyAssets.mapObjectsAtlas.findRegion("016");
							labelName = "飞行冲刺";
							offx = -10;
						}
						if (s.getName().equals("item2") || s.getName().equals("flyitem2")) {
							regionIcon = MyAssets.mapObjectsAtlas.findRegion("015");
							labelName = "飞行冲刺";
							offx = -10;
						}
						if (s.getName().equals("item3") || s.getName().equals("flyitem3")) {
							regionIcon = MyAssets.mapObjectsAtlas.findRegion("017");
							labelName = "金币磁石";
						}
						if (s.getName().equals("item4") || s.getName().equals("flyitem4")) {
							regionIcon = MyAssets.mapObjectsAtlas.findRegion("018");
							labelName = "浮梯";
						}
						if (s.getName().equals("item5") || s.getName().equals("flyitem5")) {
							regionIcon = MyAssets.mapObjectsAtlas.findRegion("019");
							labelName = "护盾";
						}
						if (s.getName().equals("item6") || s.getName().equals("flyitem6")) {
							regionIcon = MyAssets.mapObjectsAtlas.findRegion("020");
							labelName = "点石成金";
						}
						if (s.getName().equals("item7") || s.getName().equals("flyitem7")) {
							regionIcon = MyAssets.mapObjectsAtlas.findRegion("021");
							labelName = "巨人神力";
						}
						if (s.getName().equals("item8")) {
							regionIcon = MyAssets.mapObjectsAtlas.findRegion("giftlight1");//天神闪电
							labelName = "雷霆一击";
						}
						if (s.getName().equals("item9")) {
							regionIcon = MyAssets.mapObjectsAtlas.findRegion("giftball1");//万剑穿心
							labelName = "万剑穿心";
						}
						break;
				}
				break;
		}
		MyImage itemIcon = new MyImage(regionIcon, 650, 240, 4);
		Label itemLabel = new Label(labelName, new Label.LabelStyle(MyAssets.font, new Color(1, 1, 1, 1)));
		// 8 is libGDX Align.left, so the label grows rightward from its position.
		itemLabel.setAlignment(8);
		// The label sits just right of the icon; offx pulls it 10 units further left for the rush
		// item.
		itemLabel.setPosition(itemIcon.getX() + itemIcon.getWidth() - 17 + offx, 238);

		itemTitle.addActor(itemTitleBase);
		itemTitle.addActor(itemLabel);
		itemTitle.addActor(itemIcon);
		// The group starts at x 250, slides to 30 in 0.2 s, holds 1.5 s, slides back in 0.15 s,
		// then clears its children.
		itemTitle.setPosition(250, 0);
		Action moveAction1 = Actions.moveTo(30, 0, 0.2f);
		Action delay = Actions.delay(1.5f);
		Action moveAction2 = Actions.moveTo(250, 0, 0.15f);
		Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

			@Override
			public boolean run(float delta, Actor actor) {
				itemTitle.clear();
				return true;
			}
		});
		Action action = Actions.sequence(moveAction1, delay, moveAction2, remove);
		itemTitle.addAction(action);
	}

	/**
	 * Same banner keyed by item id 0 to 5; any other id leaves regionIcon and labelName null.
	 */
	public void addItemTitle(int id) {
		if (itemTitle != null)
			itemTitle.clear();
		MyImage itemTitleBase = new MyImage(MyAssets.mapObjectsAtlas.findRegion("equipment41"), 640, 230, 0);
		TextureAtlas.AtlasRegion regionIcon = null;
		String labelName = null;
		float offx = 0;
		switch (id) {
			case 0:
				regionIcon = MyAssets.mapObjectsAtlas.findRegion("016");
				labelName = "飞行冲刺";
				offx = -10;
				break;
			case 1:
				regionIcon = MyAssets.mapObjectsAtlas.findRegion("017");
				labelName = "金币磁石";
				break;
			case 2:
				regionIcon = MyAssets.mapObjectsAtlas.findRegion("018");
				labelName = "浮梯";
				break;
			case 3:
				regionIcon = MyAssets.mapObjectsAtlas.findRegion("019");
				labelName = "防护盾";
				break;
			case 4:
				regionIcon = MyAssets.mapObjectsAtlas.findRegion("020");
				labelName = "点石成金";
				break;
			case 5:
				regionIcon = MyAssets.mapObjectsAtlas.findRegion("021");
				labelName = "巨大胶囊";
				break;
		}
		MyImage itemIcon = new MyImage(regionIcon, 650, 240, 4);
		Label itemLabel = new Label(labelName, new Label.LabelStyle(MyAssets.font, new Color(1, 1, 1, 1)));
		itemLabel.setAlignment(8);
		itemLabel.setPosition(itemIcon.getX() + itemIcon.getWidth() - 17 + offx, 238);

		itemTitle.addActor(itemTitleBase);
		itemTitle.addActor(itemLabel);
		itemTitle.addActor(itemIcon);
		itemTitle.setPosition(250, 0);
		// This variant slides only to x 65 before returning to 250.
		Action moveAction1 = Actions.moveTo(65, 0, 0.2f);
		Action delay = Actions.delay(1.5f);
		Action moveAction2 = Actions.moveTo(250, 0, 0.15f);
		Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

			@Override
			public boolean run(float delta, Actor actor) {
				itemTitle.clear();
				return true;
			}
		});
		Action action = Actions.sequence(moveAction1, delay, moveAction2, remove);
		itemTitle.addAction(action);
	}

	/**
	 * Called from the pause screen's toMean; each subclass decides what happens there.
	 */
	public abstract void toMean();

}
