/*
 * Builds one screen that lets the player browse, deploy, buy, level up and advance either roles or
 * mounts; the constructor flag picks which. A carousel of smallrole figures sits at the top, a
 * left panel shows the chosen figure's animation, level bar and skill icons, and a right panel
 * shows its stats and a cost or upgrade button. Each frame run() steps the carousel, and when
 * automatic motion ends the figure at x 221 becomes roleid. initRight then copies that figure's
 * stats into fields, and both panels are freed and rebuilt from them. Every purchase, upgrade or
 * advance changes MyData.gameData, rebuilds the panels and saves the record.
 */
package com.sg.synefen.gameLogic.scene2;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.sg.synefen.core.exSprite.GNumSprite;
import com.sg.synefen.core.exSprite.GShapeSprite;
import com.sg.synefen.core.util.GClipGroup;
import com.sg.synefen.core.util.GGroupEx;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GRecord;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.core.util.GameAction;
import com.sg.synefen.gameLogic.GEffectGroup;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.assets.MyAssets;
import com.sg.synefen.gameLogic.assets.MyAssetsTools;
import com.sg.synefen.gameLogic.assets.MyParticleTools;
import com.sg.synefen.gameLogic.assets.PAK_ASSETS;
import com.sg.synefen.gameLogic.data.MyCharacter;
import com.sg.synefen.gameLogic.data.MyConstant.Money;
import com.sg.synefen.gameLogic.data.MyConstant.MyInterface;
import com.sg.synefen.gameLogic.data.MyData;
import com.sg.synefen.gameLogic.data.MyGamePlayData;
import com.sg.synefen.gameLogic.data.MyLabelText;
import com.sg.synefen.gameLogic.scene.group.MyGift;
import com.sg.synefen.gameLogic.scene.group.MyHit;
import com.sg.synefen.gameLogic.scene.group.MyInterfaceControl;
import com.sg.synefen.gameLogic.scene.group.MyMenuBar;
import com.sg.synefen.gameLogic.scene.group.MyUItools;
import com.sg.synefen.gameLogic.scene.spine.Player;
import com.sg.synefen.gameLogic.scene.spine.State;
import com.tendcloud.tenddata.TDGAItem;
import com.tendcloud.tenddata.TalkingDataGA;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MyCharacterChoice extends GScreen {
	/**
	 * Holds the carousel figures and receives the drag and tap input that turns them.
	 */
	Group smallgGroup;
	/**
	 * Clip window around slidingGroup inside the advance view; it limits the list of drop ranks to
	 * a 272 by 69 strip.
	 */
	GClipGroup slidingClipGroup;
	Group slidingGroup;
	Group rolegroupleft;
	GGroupEx rolegroupright;
	MyMenuBar myMenuBar;
	GEffectGroup effectGroup;
	/**
	 * Static so the removal runnable in the static buyAfter can reach it; it is the outer group
	 * that is scaled in and out.
	 */
	public static Group buyRoleAndMount1;
	public static Group buyRoleAndMount3;
	/**
	 * Full-screen 848 by 480 touch-enabled rectangle placed under the buy popup so taps cannot
	 * reach the screen behind it.
	 */
	public static GShapeSprite mengban;
	/**
	 * Scratch slot that holds the skill record most recently looked up while building icons or the
	 * advance view.
	 */
	MyData.roleSkill currentRoleSkill;
	/**
	 * Skill records in the order their icons were built in initRoleAndMountsLeft;
	 * initDescribeSkill reads a popup's record from this list by index.
	 */
	ArrayList<MyData.roleSkill> listD;
	GGroupEx describeSkill;
	GEffectGroup upEffectGroup;
	GGroupEx upEffectLayer;
	Group advanceGroup;
	MyImage selectImage;
	MyImage go1;
	/**
	 * Clamped drag delta between two drag events, limited to -50..50; it is zeroed on touch up and
	 * by runClearMove.
	 */
	public static int moveX = 0;
	/**
	 * Last x seen by the carousel listener, so each drag event measures only the distance since
	 * the previous one.
	 */
	private float down;
	/**
	 * Copy of the last moveX set by a drag; runClearMove compares against it to detect a finger
	 * that has stopped.
	 */
	private int moveXC;
	/**
	 * Counts the run() calls for which moveX has stayed unchanged since the last drag.
	 */
	private int time;
	/**
	 * Becomes true once a drag passes the 5 pixel dead zone; touchUp uses it to tell a swipe from
	 * a tap.
	 */
	private boolean isMove = false;
	/**
	 * True while the last carousel figure reports isMove; taps and arrow buttons are ignored
	 * during that time so a second move cannot start.
	 */
	private boolean isAutomaticMoving = false;
	private boolean isRole;
	/**
	 * True while the advance view covers the right panel; the back button and the carousel switch
	 * use it to tear that view down.
	 */
	private boolean backWhere = false;
	/**
	 * Fragments needed for the next advance tier, filled in by initRoleAndMountsRight; the advance
	 * button compares against it and then subtracts it.
	 */
	public int totalFalg = 0;
	public static ArrayList<smallrole> smallList = new ArrayList<smallrole>();
	public static int smallRoleDir; // -1 none, 0 moving left, 1 moving right
	int gold;
	int achievement;
	int upCost;
	float offx;

	Money goldordiamond;
	MyCharacter roleOrMount;
	int roleAndMountId;
	float magnetTime;
	int goldFrequently;
	float powerTime;
	float escalatorTime;
	float rushTime;
	/**
	 * Id of the role or mount on show; the carousel switch and the select button read and write
	 * it.
	 */
	public static int roleid;
	/**
	 * Blocks a second upgrade while the 0.85 second upgrade effect of the first one is still
	 * running.
	 */
	boolean upIsonce = false;
	/**
	 * Cleared by a drag on a rank button so that releasing after a scroll does not open that rank.
	 */
	boolean isGoTo = false;
	/**
	 * Marks the current interface in MyGamePlayData.face so other code can tell whether role or
	 * mount selection is open.
	 */
	public  MyCharacterChoice(boolean isRole) {

		this.isRole = isRole;
		if (isRole) {
			MyGamePlayData.face = MyInterface.roleSelection;
		} else {
			MyGamePlayData.face = MyInterface.MountSelection;
		}
	}
	
	public boolean isRole() {
		return isRole;
	}

	public void setRole(boolean isRole) {
		this.isRole = isRole;
	}

	/**
	 * Loads the character record for this id, level and advance tier, then copies its stats, costs
	 * and currency types into fields. Both panel builders read only these fields, so this must run
	 * before them on every switch. achievement and gold each add the base percent to the equipment
	 * percent, for example 10 plus 5 gives 15.
	 */
	private void initRight(boolean isRole, int id, int lev, int advanceLv) {
		roleOrMount = MyCharacter.getCharacter(id, lev, advanceLv,isRole);
		roleAndMountId = roleOrMount.getId();
		magnetTime = roleOrMount.getMagnetTime();
		goldFrequently = roleOrMount.getGoldFrequently();
		powerTime = roleOrMount.getPowerTime();
		escalatorTime = roleOrMount.getEscalatorTime();
		rushTime = roleOrMount.getRushTime();
		achievement = roleOrMount.getScorePercent()
				+ roleOrMount.getScorePercentEquip();
		gold = roleOrMount.getCoinPercent()
				+ roleOrMount.getCoinPercentEquip();
		upCost = roleOrMount.getUpCost();
		goldordiamond = roleOrMount.getUpCostType();
		buyCost = roleOrMount.getBuyCost();
		buyRoleOrMountsType = roleOrMount.getBuyCostType();
	}

	/**
	 * Sets roleid from the saved selection, builds the menu bar, loads stats, slides both panels
	 * in, then builds the carousel and slides it in from x -438.
	 */
	@Override
	public void init() {
		
		smallgGroup = new Group();
		// 先算出这个id
		if (isRole) {

			roleid = (MyData.gameData.getRoleSelectId());
			MyUItools.playRoleSound(roleid);
		} else {
			roleid = (MyData.gameData.getMountSelectId());
		}

		MyImage blackGround = new MyImage(
				PAK_ASSETS.imageNameStr[748], 0, 0, 0);
		// The menu bar's back button is overridden so it first closes an open advance view and
		// only exits the screen when none is open.
		myMenuBar = new MyMenuBar() {

			@Override
			public void exchangeMenu() {
				// 如果是升阶的话。。回到原来的地点。
				if (backWhere) {

					moveAction(450, 0, advanceGroup, false, 1);
					moveAction(450, 0, slidingClipGroup, false, 1);
					moveAction(0, 0, rolegroupright, false, 1);

					// GameAction is a shared builder: clean drops earlier steps, then a delay and
					// the removal runnable are queued and started on advanceGroup.
					GameAction.clean();
					GameAction.delay(0.5f);
					Action action = Actions.run(new Runnable() {

						@Override
						public void run() {
							advanceGroup.remove();
							advanceGroup.clear();
							slidingClipGroup.remove();
							slidingClipGroup.clear();
						}
					});
					GameAction.addAction(action);
					GameAction.setAction(new int[] { 0, 1 }, true, 1);
					GameAction.startAction(advanceGroup, true, 1);
					backWhere = false;
				} else {
					MyInterfaceControl.exitRoleOrPet(MyCharacterChoice.this);
				}
			}

			@Override
			public void goShop(int id) {
				// Records roleSelection as the face to return to before the shop screen replaces
				// this one.
				MyInterfaceControl.lastFaceToshop = MyInterface.roleSelection;
				setScreen(new MyShop());

			}

		};
		myMenuBar.initBackAndMission();
		GStage.addToLayer(GLayer.map, myMenuBar);
		// 右边的界面,先要把当前的数据给取出来，如果哦，你换人了，要给设置数据
		if (isRole) {
			initRight(isRole, MyData.gameData.getRoleSelectId(), MyData.gameData
					.getRoleLev()[MyData.gameData
					.getRoleSelectId()],MyData.gameData.getRoleAdvance()[MyData.gameData
					                              					.getRoleSelectId()]);

		} else {
			// With no mount deployed (id -1), mount 0 is shown so that the level array lookup
			// below has a valid index.
			if(MyData.gameData.getMountSelectId() == -1 ){
				roleid = 0;
			}
			initRight(isRole, roleid, MyData.gameData
					.getMountLev()[roleid],0);
		}
		// Passing true makes both panels start off screen and slide in.
		initRoleAndMountsRight(true);
		initRoleAndMountsLeft(true);

		// 中间的部分 画布
		GStage.addToLayer(GLayer.bottom, blackGround);

		// The carousel starts 438 pixels to the left and moves to 0 in the same 0.3 second ease as
		// the panels.
		initSmallRole();
		smallgGroup.setPosition(-438, 0);
		moveAction(0, 0, smallgGroup, true, 1);
		GStage.addToLayer(GLayer.top, smallgGroup);

		// Once the first rank has been played but role upgrading is not yet unlocked, a tutorial
		// prompt and sound point at the upgrade area.
		if (MyData.teach.isPlayFisrtRank()
				&& !MyData.teach.isRoleUp()) {
			MyData.teach.teach(730, 336);
			GSound.playSound(77);
		}

	}

	// 小人物动画
	public void initSmallRole() {

		// Replaces the static list so figures from an earlier visit are dropped; there are 5 slots
		// for roles and 3 for mounts, and the count is kept in the static smallrole.maxRoleNum.
		smallList.clear();
		smallList = new ArrayList<smallrole>();

		moveX = 0;
		smallRoleDir = -1;
		smallrole.maxRoleNum = 5;
		if (!isRole) {
			smallrole.maxRoleNum = 3;
		}
		for (int i = 0; i < smallrole.maxRoleNum; i++) {
			smallList.add(new smallrole(smallgGroup, i, isRole));
		}

		// Returning true from touchDown makes the group receive the drag and touchUp events that
		// follow.
		smallgGroup.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				down = x;

				return true;
			}

			@Override
			public void touchDragged(InputEvent event, float x, float y,
					int pointer) {

				// Only the first pointer drives the carousel, so a second finger cannot add its
				// own deltas.
				if (event.getPointer() == 0) {
					// 得到滑动的方向
					if (!isMove) {

						// A 5 pixel dead zone separates taps from drags; down is reset when it is
						// crossed, so the first counted delta starts from that point.
						if (Math.abs(x - down) >= 5) {
							down = x;
							isMove = true;

						}

					} else {
						// The delta is measured from the previous event and clamped, so a jump of
						// 80 pixels in one event counts as 50; a negative delta sets direction 0
						// and a positive one sets 1.
						moveX = (int) (x - down);
						if (moveX > 50) {
							moveX = 50;
						}
						if (moveX < -50) {
							moveX = -50;
						}
						moveXC = moveX;
						time = 0;
						if (moveX < 0) {
							smallRoleDir = 0;
						} else if (moveX > 0) {
							smallRoleDir = 1;
						}

						down = x;
					}

				}

			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// After a swipe, each figure's point is updated and the carousel is told to settle
				// on a slot. A tap instead turns the carousel toward the tapped figure, judged by
				// its x against the centre slot at 221.
				moveX = 0;
				if (isMove) {
					// 先进行动画处理
					for (int i = 0; i < smallList.size(); i++) {
						smallList.get(i).changePoint();
					}
					// 进行点的判断在当点的位置停下来
					setUpMoveDistance();
					isMove = false;

				} else {
					if (!isAutomaticMoving) {
						Actor actor = event.getTarget();
						// A figure right of 221 turns the carousel with direction 0 and one left
						// of it with direction 1; tapping the figure already at 221 does nothing.
						if (actor.getX() > 221) {
							smallRoleDir = 0;
						} else if (actor.getX() < 221) {
							smallRoleDir = 1;
						} else {
							return;
						}
						setUpMoveDistance();
					}
				}
			}
		});
	}

	/**
	 * For direction 1 the first figure with x in [119, 221) gets setMaxSpeed; any other direction
	 * takes the first figure right of 221 and gives it setMaxSpeed2. Only the first match is
	 * changed, then every figure gets stopMoveChangePoint.
	 */
	private void setUpMoveDistance() {
		// 判断数据
		int i;
		for (i = 0; i < smallList.size(); i++) {

			if (smallRoleDir == 1) {
				if (smallList.get(i).img.getX() >= 119
						&& smallList.get(i).img.getX() < 221) {
					smallList.get(i).setMaxSpeed();
					break;
				}
			} else {
				if (smallList.get(i).img.getX() > 221) {
					smallList.get(i).setMaxSpeed2();
					break;
				}

			}
		}
		for (i = 0; i < smallList.size(); i++) {
			smallList.get(i).stopMoveChangePoint();
		}
	}

	/**
	 * Zeroes a stale drag delta so a finger that is held still stops pushing the carousel. After a
	 * drag sets moveX and moveXC to 30 with time 0, the fourth call with no new drag sees time 3 >
	 * 2 and resets moveX.
	 */
	private void runClearMove() {
		if (moveX == moveXC) {
			if (time++ > 2) {
				moveX = 0;
				time = 0;
			}
		}
	}

	/**
	 * Per-frame update; it steps every figure and then checks whether automatic motion has just
	 * ended.
	 */
	@Override
	public void run() {
		int i;
		for (i = 0; i < smallList.size(); i++) {
			smallList.get(i).run();
		}

		// The last figure's isMove stands for the whole carousel, so this indexing needs a
		// non-empty list.
		if (smallList.get(smallList.size() - 1).isMove) {
			isAutomaticMoving = true;
		} else if (isAutomaticMoving) {

			// On the first frame after motion stops, the figure resting exactly at x 221 is taken
			// as the new choice. The old panels, and the advance view if it is open, are torn down
			// before its stats are loaded and the panels are rebuilt without a slide.
			for (i = 0; i < smallList.size(); i++) {
				if (smallList.get(i).img.getX() == 221) {
					rolegroupright.free();
					rolegroupleft.remove();
					rolegroupleft.clear();
					if(backWhere){
					advanceGroup.remove();
					advanceGroup.clear();
					slidingClipGroup.remove();
					slidingClipGroup.clear();
					}
					
					if (isRole) {
						roleid = smallList.get(i).getLocationID();
						initRight(isRole, roleid, MyData.gameData.getRoleLev()[roleid],MyData.gameData.getRoleAdvance()[roleid]);
						MyUItools.playRoleSound(roleid);
					} else {
						roleid = smallList.get(i).getLocationID();
						initRight(isRole, roleid, MyData.gameData
								.getMountLev()[roleid],0);
					}
					System.out.println("切换");
					initRoleAndMountsRight(false);
					initRoleAndMountsLeft(false);
					break;

				}
			}
			isAutomaticMoving = false;

		}

		// changePoint runs on every figure each frame, after the switch check, so the check sees
		// the positions from the figures' own run().
		for (i = 0; i < smallList.size(); i++) {

			smallList.get(i).changePoint();

		}

		runClearMove();

	}

	/**
	 * Frees the panels and the carousel; a later init builds them again from scratch.
	 */
	@Override
	public void dispose() {
		rolegroupright.free();
		rolegroupleft.remove();
		rolegroupleft.clear();
		smallgGroup.remove();
		smallgGroup.clear();

	}

	// boolean isAddAction 是否添加飞人的动作
	// 这个是点击不同的人物的时候会重新画destory
	public void initRoleAndMountsRight(boolean isAddAction) {

	     // A fresh group is made on every call, so callers must free the previous rolegroupright
	     // first or two panels would overlap.
	     rolegroupright = new GGroupEx();
		MyImage roleblackground = new MyImage(
				MyAssetsTools.getRegion(203), 441, 67, 0);
		roleblackground.setTouchable(Touchable.enabled);
		MyImage roleachievement = new MyImage(
				MyAssetsTools.getRegion(145), 480, 311, 0);
		GNumSprite achievementnum = new GNumSprite(
				MyAssetsTools.getRegion(417), achievement + "", "x", -4, 4);
		achievementnum.setPosition(555, 323);

		// Picks the price to show and its currency icon. An owned mount shows its upgrade cost, an
		// unowned mount or role shows its buy cost, and an owned role shows no price here. Gold
		// uses region 486 and the other currency uses 491.
		int intImageGoldOrDiamond = 0;
		int upAndBuyNeedNum = 0;
		if (!isRole()) {
			if (MyData.gameData.getMountPurchased()[roleAndMountId]) {
				if (goldordiamond == Money.Gold) {
					intImageGoldOrDiamond = 486;
				} else {
					intImageGoldOrDiamond = 491;
				}
				upAndBuyNeedNum = upCost;
			} else {
				if (buyRoleOrMountsType == Money.Gold) {
					intImageGoldOrDiamond = 486;
				} else {
					intImageGoldOrDiamond = 491;
				}
				upAndBuyNeedNum = buyCost;
			}
		} else {
			if (!MyData.gameData.getRolePurchased()[roleAndMountId]) {
				if (buyRoleOrMountsType == Money.Gold) {
					intImageGoldOrDiamond = 486;
				} else {
					intImageGoldOrDiamond = 491;
				}
				upAndBuyNeedNum = buyCost;
			}
		}

		MyImage rolegold = new MyImage(
				MyAssetsTools.getRegion(146), 480, 340, 0);
		GNumSprite goldnum = new GNumSprite(
				MyAssetsTools.getRegion(417), gold + "", "x", -4, 4);
		goldnum.setPosition(555, 351);
		MyImgButton upgrade = null;
		// The upgrade button image depends on the cost currency and, for gold, on whether role
		// upgrading has been unlocked.
		if (goldordiamond == Money.Gold) {
			if (MyData.teach.isRoleUp()) {
				upgrade = new MyImgButton(
						MyAssetsTools.getRegion(65), 668, 310, "upgrade",
						0);
			} else {
				upgrade = new MyImgButton(
						MyAssetsTools.getRegion(94), 668, 310, "upgrade",
						0);
			}
			
		} else {
			upgrade = new MyImgButton(
					MyAssetsTools.getRegion(87), 668, 310, "upgrade", 0);
		}

		GNumSprite upgradenum = new GNumSprite(
				MyAssetsTools.getRegion(416), upCost, 0);
		upgradenum.setPosition(720, 340);

		MyImgButton advance = new MyImgButton(
				MyAssetsTools.getRegion(86), 668, 379, "advance", 0);
		// Shown only below the maximum level; for roles the advance tier checks below decide
		// visibility again.
		if (roleOrMount.getLev() < roleOrMount.getLevelMax()) {
			advance.setVisible(true);
		} else {
			advance.setVisible(false);
		}
		MyImage advanceRoleImage = null;
		int advanceRoleName = 0;
		// The tier image for the role is chosen by id; for an id outside 0..4 the region index
		// stays 0.
		if (MyData.gameData.getRoleSelectId() != -1) {
			switch (roleAndMountId) {
			case 0:
				advanceRoleName = 501;
				break;
			case 1:
				advanceRoleName = 499;
				break;
			case 2:
				advanceRoleName = 502;
				break;
			case 3:
				advanceRoleName = 498;
				break;
			case 4:
				advanceRoleName = 503;
				break;
			default:
				break;
			}
			advanceRoleImage = new MyImage(
					MyAssetsTools.getRegion(advanceRoleName), 484,
					374, 0);

		}

		MyImage advanceRoleRightImage1 = new MyImage(
				MyAssetsTools.getRegion(208), 524, 399, 0);
		MyImage advanceRoleRightImage2 = new MyImage(
				MyAssetsTools.getRegion(207), 528, 403, 0);

		GNumSprite advanceRoleNumLeft = new GNumSprite(
				MyAssetsTools.getRegion(432),
				MyData.gameData.getRoleFrag()[roleAndMountId], 0,
				(byte) 4);
		advanceRoleNumLeft.setScale(0.85f);
		advanceRoleNumLeft.setPosition(568, 414);
		MyImage advanceRoleCenter = new MyImage(
				MyAssetsTools.getRegion(3), 580, 405, 0);
		GNumSprite advanceRoleNumRight = null;
		if (isRole()) {
			// getAdvance holds two entries per tier: fragments needed at 2t and gold cost at 2t+1.
			// For tier t below 3 the bar shows min(fragments, needed) / needed of its width; with
			// 20 needed, 8 owned gives 0.4 and 30 owned gives a full bar. totalFalg keeps the
			// needed count for the advance button.
			if (MyData.gameData.getRoleAdvance()[roleAndMountId] != 3) {

				advance.setVisible(true);
				advanceRoleNumRight = new GNumSprite(
						MyAssetsTools.getRegion(432),
						roleOrMount.getAdvance()[MyData.gameData
								.getRoleAdvance()[roleAndMountId] * 2], 0,
						(byte) 4);
				advanceRoleRightImage2
						.setClipArea(
								MyAssetsTools.getRegion(207).getRegionX(),
								MyAssetsTools.getRegion(207).getRegionY()
										- MyAssetsTools.getRegion(207).getRegionHeight(),
								(float) (MyData.gameData.getRoleFrag()[roleAndMountId] >
								roleOrMount.getAdvance()[MyData.gameData
								.getRoleAdvance()[roleAndMountId] * 2]? roleOrMount.getAdvance()[MyData.gameData
								.getRoleAdvance()[roleAndMountId] * 2]
										: MyData.gameData.getRoleFrag()[roleAndMountId])
										/ roleOrMount.getAdvance()[MyData.gameData
												.getRoleAdvance()[roleAndMountId] * 2]
										* advanceRoleRightImage2.getWidth(),
								advanceRoleRightImage2.getHeight());
				totalFalg = roleOrMount.getAdvance()[MyData.gameData
				                    								.getRoleAdvance()[roleAndMountId] * 2];
			} else {// 3已经是满阶的状态了
				// Tier 3 is the last tier, so the advance button is hidden and the bar measures
				// against entry 4.
				advance.setVisible(false);
				advanceRoleNumRight = new GNumSprite(
						MyAssetsTools.getRegion(432),
						roleOrMount.getAdvance()[4], 0,
						(byte) 4);
				advanceRoleRightImage2
						.setClipArea(
								MyAssetsTools.getRegion(207).getRegionX(),
								MyAssetsTools.getRegion(207).getRegionY()
										- MyAssetsTools.getRegion(207).getRegionHeight(),
								(float) (MyData.gameData.getRoleFrag()[roleAndMountId] >roleOrMount.getAdvance()[4]? roleOrMount.getAdvance()[4]
								: MyData.gameData.getRoleFrag()[roleAndMountId])/roleOrMount.getAdvance()[4]
										* advanceRoleRightImage2.getWidth(),
								advanceRoleRightImage2.getHeight());
				totalFalg = roleOrMount.getAdvance()[4];
			}

			advanceRoleNumRight.setScale(0.85f);
			advanceRoleNumRight.setPosition(610, 414);

		}

		MyImgButton advanceLook = new MyImgButton(
				MyAssetsTools.getRegion(210), 627, 398,
				"advanceLook", 0);

		MyImage mountsGoldAndDiamondImage = new MyImage(
				MyAssetsTools.getRegion(intImageGoldOrDiamond), 491,
				396, 0);
		GNumSprite mountsGoldAndDiamondNum = new GNumSprite(
				MyAssetsTools.getRegion(426), upAndBuyNeedNum, 0,
				(byte) 0);
		mountsGoldAndDiamondNum.setPosition(539, 397);

		rolegroupright.addActor(roleblackground);
		rolegroupright.addActor(roleachievement);
		rolegroupright.addActor(achievementnum);
		rolegroupright.addActor(rolegold);
		rolegroupright.addActor(goldnum);
		rolegroupright.addActor(advance);
		// At tier 3 a static image covers the advance button slot. The upgrade button appears only
		// for owned roles below max level, and its cost number only after role upgrading is
		// unlocked.
		if (isRole()) {
			
			if (MyData.gameData.getRoleAdvance()[roleAndMountId]==3) {

				MyImage advance1 = new MyImage(173, 668, 379, 0);
				rolegroupright.addActor(advance1);
				
			} 
			
			if(roleOrMount.getLev() != roleOrMount.getLevelMax()){
				if (MyData.gameData.getRolePurchased()[roleAndMountId]) {
					rolegroupright.addActor(upgrade);
					if (MyData.teach.isRoleUp()) {
						rolegroupright
						.addActor(upgradenum);
					}
				}


			}
			
			// Owned roles show fragment progress and the button for rank sources; unowned roles
			// show the buy price instead.
			if (MyData.gameData.getRolePurchased()[roleAndMountId]) {
				rolegroupright
						.addActor(advanceRoleRightImage1);
				rolegroupright
						.addActor(advanceRoleRightImage2);
				rolegroupright.addActor(advanceRoleImage);
				rolegroupright.addActor(advanceLook);
				rolegroupright.addActor(advanceRoleNumLeft);
				rolegroupright.addActor(advanceRoleCenter);
				rolegroupright.addActor(advanceRoleNumRight);
			} 
			if (!MyData.gameData.getRolePurchased()[roleAndMountId]) {
				rolegroupright.addActor(mountsGoldAndDiamondNum);
				rolegroupright.addActor(mountsGoldAndDiamondImage);
			}
		} else {
			
			// Mounts always show a price, either the buy cost or the upgrade cost chosen above.
			rolegroupright.addActor(mountsGoldAndDiamondNum);
			rolegroupright.addActor(mountsGoldAndDiamondImage);
		}

		// Particles are created inside rolegroupright so that freeing the panel also removes them.
		if (isRole() && MyData.teach.isRoleUp()
				&& roleOrMount.getLev()!= roleOrMount.getLevelMax()
				 && MyData.gameData.getRolePurchased()[roleAndMountId]) {
			MyParticleTools.getUIp(51)
					.create(upgrade.getX()
							+ upgrade.getWidth() / 2,
							upgrade.getY()
									+ upgrade.getHeight() / 2,
									rolegroupright);
		}
		if (isRole()) {

			if (MyData.gameData.getRoleAdvance()[roleAndMountId] != 3
					&& MyData.gameData.getRolePurchased()[roleAndMountId]) {
				MyParticleTools.getUIp(48).create(
						advance.getX() + advance.getWidth() / 2,
						advance.getY() + advance.getHeight() / 2,
						rolegroupright);
			}

			if (!MyData.gameData.getRolePurchased()[roleAndMountId]) {
				MyParticleTools
						.getUIp(47)
						.create(advance.getX()
								+ advance.getWidth() / 2,
								advance.getY()
										+ advance.getHeight() / 2,
										rolegroupright);

			}
		} else {
			if (!MyData.gameData.getMountPurchased()[roleAndMountId]) {
				MyParticleTools
						.getUIp(47)
						.create(advance.getX()
								+ advance.getWidth() / 2,
								advance.getY()
										+ advance.getHeight() / 2,
										rolegroupright);

			} else {
				if (roleOrMount.getLev()< roleOrMount.getLevelMax()) {
					MyParticleTools.getUIp(52).create(
							advance.getX() + advance.getWidth() / 2,
							advance.getY() + advance.getHeight() / 2,
							rolegroupright);

				}
			}

		}

		// The three arrays run in parallel, one entry per stat row, with rows spaced 43 pixels
		// apart from y 92 for icons and y 103 for labels.
		int[] attributeLift = { 131, 132, 133, 134,
				135 };
		int[] attributeRift = { 143, 140, 139, 144, 138 };
		float[] intAttributeRight = { magnetTime, goldFrequently,
				powerTime, escalatorTime, rushTime };

		for (int i = 0; i < 5; i++) {
			MyImage attributeLiftImage = new MyImage(
					MyAssetsTools.getRegion(attributeLift[i]), 473, i
							* 43 + 92, 0);
			MyImage attributeRightImage = new MyImage(
					MyAssetsTools.getRegion(attributeRift[i]), 657, i
							* 43 + 103, 0);
			rolegroupright.addActor(attributeLiftImage);
			rolegroupright.addActor(attributeRightImage);
			// Row 1 shows goldFrequently as an integer at its own offset; the other rows print the
			// float stat as text.
			if (i != 1) {

				GNumSprite attributeRightNum = new GNumSprite(
						MyAssetsTools.getRegion(424),
						intAttributeRight[i] + "", ".", -3, 0);
				attributeRightNum.setPosition(739, i * 43 + 103);
				rolegroupright.addActor(attributeRightNum);
			} else {
				GNumSprite goldFrequentlyNum = new GNumSprite(
						MyAssetsTools.getRegion(424), goldFrequently, ".", 0, 4);
				goldFrequentlyNum.setPosition(758, i * 43 + 111);
				rolegroupright.addActor(goldFrequentlyNum);
			}
			MyImage attributeCenterClip = new MyImage(
					MyAssetsTools.getRegion(136), 534, i * 43 + 105,
					0);
			// Each bar shows the current stat as a share of the same stat at max level and the
			// same tier; a magnet time of 4 against 8 at max fills half the bar.
			float barTime = 0;
			float barMaxTime = 0;
			switch (i) {
			case 0:
				barTime = roleOrMount.getMagnetTime();
				barMaxTime = MyCharacter.getCharacter(roleOrMount.getId(),
						roleOrMount.getLevelMax(),roleOrMount.getAdvanceLv(), isRole)
						.getMagnetTime();
				break;
			case 1:
				barTime = roleOrMount.getGoldFrequently();
				barMaxTime = MyCharacter.getCharacter(roleOrMount.getId(),
						roleOrMount.getLevelMax(),roleOrMount.getAdvanceLv(), isRole).getGoldFrequently();
				break;
			case 2:
				barTime = roleOrMount.getPowerTime();
				barMaxTime = MyCharacter.getCharacter(roleOrMount.getId(),
						roleOrMount.getLevelMax(),roleOrMount.getAdvanceLv(), isRole)
						.getPowerTime();
				break;
			case 3:
				barTime = roleOrMount.getEscalatorTime();
				barMaxTime = MyCharacter.getCharacter(roleOrMount.getId(),
						roleOrMount.getLevelMax(),roleOrMount.getAdvanceLv(), isRole)
						.getEscalatorTime();
				break;
			case 4:
				barTime = roleOrMount.getRushTime();
				barMaxTime = MyCharacter.getCharacter(roleOrMount.getId(),
						roleOrMount.getLevelMax(),roleOrMount.getAdvanceLv(), isRole)
						.getRushTime();

				break;
			default:
				break;
			}
			attributeCenterClip
					.setClipArea(
							MyAssetsTools.getRegion(136).getRegionX(),
							MyAssetsTools.getRegion(136).getRegionY()
									- MyAssetsTools.getRegion(136)
											.getRegionHeight(), barTime
									/ barMaxTime
									* attributeCenterClip.getWidth(),
							attributeCenterClip.getHeight());
			MyImage attributeCenterImage = new MyImage(
					MyAssetsTools.getRegion(137), 533, i * 43 + 104,
					0);

			rolegroupright.addActor(attributeCenterImage);
			rolegroupright.addActor(attributeCenterClip);
		}

		// touchDown claims only presses on MyImgButton actors, so touchUp runs only for buttons
		// and other taps pass through to other listeners.
		rolegroupright.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				Actor actor = event.getTarget();
				if (actor instanceof MyImgButton) {
					GSound.playSound(83);
				} else {
					return false;
				}

				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				if (event.getPointer() == 0) {

					Actor actor = event.getTarget();
					if (actor.getName().equals("upgrade")) {
						 // 升级
						System.out.println("人物升级");
						
						// The currency check runs only after role upgrading is unlocked, matching
						// the upgrade effect, which charges only in that state.
						if(MyData.teach.isRoleUp()){

							if (roleOrMount.getUpCostType() == Money.Gold) {
								if (MyData.gameData.getGold() < roleOrMount
										.getUpCost()) {
									MyGift.lackOf("金币", MyGift.gift.hhlb);
									return;
								}
								
							} else {
								if (MyData.gameData.getDiamond() < roleOrMount
										.getUpCost()) {
									MyGift.lackOf("钻石",  MyGift.gift.hhlb);
									
									return;
								}
							}
						}

						if (roleOrMount.getLev() < roleOrMount.getLevelMax()) {

							upDateRoleAndMount(true);
						}

					}
					// The button named advance does four jobs: an owned role opens the advance
					// view, an unowned role or mount is bought, and an owned mount is upgraded.
					// Each spend first checks the balance and opens a gift offer on a shortage,
					// with a different gift argument for roles and for mounts.
					if (actor.getName().equals("advance")) {
						if (isRole()) {

							if (MyData.gameData.getRolePurchased()[roleAndMountId]) {
								System.out.println("进入人物进阶");
								// 进阶
								advanceRole(true);
							} else {
								System.out.println("人物购买");
								if (roleOrMount.getBuyCostType() == Money.Gold) {
									if (MyData.gameData.getGold() < roleOrMount
											.getBuyCost()) {

										MyGift.lackOf("金币", MyGift.gift.hhlb);
										return;
									}
								} else {
									if (MyData.gameData.getDiamond() < roleOrMount
											.getBuyCost()) {

										MyGift.lackOf("钻石", MyGift.gift.hhlb);
										return;
									}

								}
								buyRoleOrMount();

							}

						} else {

							if (MyData.gameData.getMountPurchased()[roleAndMountId]) {
								// 升级
								System.out.println("坐骑升级");

								if (roleOrMount.getUpCostType() == Money.Gold) {
									if (MyData.gameData.getGold() < roleOrMount
											.getUpCost()) {
										
										MyGift.lackOf("金币", MyGift.gift.czlb);
										return;
									}
								} else {
									if (MyData.gameData.getDiamond() < roleOrMount
											.getUpCost()) {
										
										MyGift.lackOf("钻石", MyGift.gift.czlb);
										return;
									}

								}

								
								if (roleOrMount.getLev() < roleOrMount.getLevelMax()) {

									upDateRoleAndMount(false);
								}
							} else {
								System.out.println("坐骑购买");

								if (roleOrMount.getBuyCostType() == Money.Gold) {
									if (MyData.gameData.getGold() < roleOrMount
											.getBuyCost()) {
										MyGift.lackOf("金币", MyGift.gift.czlb);
										return;
									}
								} else {
									if (MyData.gameData.getDiamond() < roleOrMount
											.getBuyCost()) {
										
										MyGift.lackOf("钻石", MyGift.gift.czlb);

										return;
									}

								}
								buyRoleOrMount();

							}

						}
					}
					// The rank-source button opens the same advance view, which holds the list of
					// ranks that drop fragments.
					if (actor.getName().equals("advanceLook")) {
						System.out.println("查看那些关卡出进阶材料");
						advanceRole(true);
					}
					super.touchUp(event, x, y, pointer, button);
				}
			}
		});

		// On first entry the panel starts at x 450 and slides in.
		if (isAddAction) {
			rolegroupright.setPosition(450, 0);
			moveAction(0, 0, rolegroupright, true, 1);
		}
		GStage.addToLayer(GLayer.map, rolegroupright);

	}

	/**
	 * Queues a 0.3 second pow3Out move on the shared GameAction builder; clean comes first so
	 * steps from an earlier call are not replayed on this actor.
	 */
	public void moveAction(float movex, float movey, Actor actor,
			boolean isSequence, int repeatNum) {
		GameAction.clean();
		GameAction.moveTo(movex, movey, 0.3f, Interpolation.pow3Out);
		GameAction.startAction(actor, isSequence, repeatNum);
	}

	/**
	 * effectGroup is added first so its particles draw beneath every actor added later.
	 */
	public void initRoleAndMountsLeft(boolean isAction) {
		rolegroupleft = new Group();
		effectGroup = new GEffectGroup();
		rolegroupleft.addActor(effectGroup);
		MyImage leftBlack = new MyImage(MyAssetsTools.getRegion(156),
				39, 65, 0);

		int advanceNum = 0;
		// Picks the tier badge for the current advance tier; only roles add it to the panel.
		switch (roleOrMount.getAdvanceLv()) {
		case 0:
			advanceNum = 153;
			break;
		case 1:
			advanceNum = 154;
			break;
		case 2:
			advanceNum = 155;
			break;
		case 3:
			advanceNum = 152;
			break;
		default:
			break;
		}
		MyImage roleAdvance = new MyImage(
				MyAssetsTools.getRegion(advanceNum), 0, 63, 0);

		MyImage levelImage = new MyImage(
				MyAssetsTools.getRegion(162), 207, 78, 0);
		GNumSprite levelNum = new GNumSprite(
				MyAssetsTools.getRegion(432), roleOrMount.getLev(), -3, (byte) 4);
		levelNum.setPosition(242, 86);

		GNumSprite levelMaxNum = new GNumSprite(MyAssetsTools.getRegion(432), roleOrMount.getLevelMax(), -3,
				(byte) 4);
		levelMaxNum.setPosition(285, 86);

		MyImage blackImage = new MyImage(
				MyAssetsTools.getRegion(158), 171, 97, 0);
		MyImage lookImage = new MyImage(MyAssetsTools.getRegion(157),
				172, 98, 0);
		// The level bar clips to lev / levelMax of its width; the float cast stops integer
		// division, so level 15 of 30 gives half the bar rather than zero.
		lookImage
				.setClipArea(
						MyAssetsTools.getRegion(157).getRegionX(),
						MyAssetsTools.getRegion(157).getRegionY()
								- MyAssetsTools.getRegion(157)
										.getRegionHeight(),
						roleOrMount.getLev()
								/ (float) roleOrMount.getLevelMax()
								* lookImage.getWidth(), lookImage
								.getHeight());
		MyImage maxImage = new MyImage(
				MyAssetsTools.getRegion(161), 229, 98, 0);

		if (roleOrMount.getLev() == roleOrMount.getLevelMax()) {
			maxImage.setVisible(true);
		} else {
			maxImage.setVisible(false);
		}

		// Owned roles show region 175 and lose touch once deployed, or region 174 and stay
		// touchable when not deployed. Owned mounts show 176 when deployed and stay touchable so
		// they can be undeployed, and unowned mounts are greyed and untouchable.
		if (isRole()) {

			if (MyData.gameData.getRolePurchased()[roleAndMountId]) {
				if (MyData.gameData.getRoleSelectId() == roleid) {// 已经出战的情况
					selectImage = new MyImage(
							MyAssetsTools.getRegion(175), 279, 322, 0);
					selectImage.setTouchable(Touchable.disabled);
				} else { // 没有出战
					selectImage = new MyImage(
							MyAssetsTools.getRegion(174), 279, 322, 0);
					selectImage.setTouchable(Touchable.enabled);

				}
			} else {
				selectImage.setTextureRegion(MyAssetsTools.getRegion(174));
				selectImage.setColor(0.5f, 0.5f, 0.5f, 1f);
				selectImage.setTouchable(Touchable.disabled);
			}
		} else {
			if (MyData.gameData.getMountPurchased()[roleAndMountId]) {
				if (MyData.gameData.getMountSelectId() == roleid) {// 已经出战的情况
					selectImage = new MyImage(
							MyAssetsTools.getRegion(176), 279, 322, 0);
					selectImage.setTouchable(Touchable.enabled);
				} else { // 没有出战
					selectImage = new MyImage(
							MyAssetsTools.getRegion(174), 279, 322, 0);
					selectImage.setTouchable(Touchable.enabled);

				}
			} else {
				selectImage = new MyImage(
						MyAssetsTools.getRegion(174), 279, 322, 0);
				selectImage.setColor(0.5f, 0.5f, 0.5f, 1f);
				selectImage.setTouchable(Touchable.disabled);
			}
		}

		selectImage.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {

				GSound.playSound(83);

				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// Deploying a role sets the selection and locks the button. Tapping a mount
				// toggles its selection between its id and -1 and swaps the image to match. Both
				// paths save record 0.
				if (isRole()) {
					
					System.out.println("人物出击");
					MyData.gameData.setRoleSelectId(roleid);
					selectImage.setTextureRegion(MyAssetsTools
							.getRegion(175));
					selectImage.setTouchable(Touchable.disabled);
					GRecord.writeRecord(0, MyData.gameData);

				} else {
					if (MyData.gameData.getMountSelectId() == roleid) {
						MyData.gameData.setMountSelectId(-1);
						selectImage.setTextureRegion(MyAssetsTools
								.getRegion(174));
					} else {
						MyData.gameData.setMountSelectId(roleid);
						selectImage.setTextureRegion(MyAssetsTools
								.getRegion(176));
					}
					GRecord.writeRecord(0, MyData.gameData);

				}
				super.touchUp(event, x, y, pointer, button);
			}
		});

		MyImgButton leftButton = new MyImgButton(
				MyAssetsTools.getRegion(506), 10, 410, "leftButton", 0);
		MyImgButton rightButton = new MyImgButton(
				MyAssetsTools.getRegion(504), 407, 410, "rightButton", 0);

		String roleOrSpineName = null;

		int roleAndMountsNameInt = 0;
		if (isRole()) {
			// Each id maps to a spine name, a name image and a particle effect; the figure is
			// drawn at (240, 270) with the effect at the same point in effectGroup.
			switch (roleid) {
			case 0:
				roleOrSpineName = PAK_ASSETS.SPINE_NAME[4];
				roleAndMountsNameInt = 211;
				break;
			case 1:
				roleOrSpineName = PAK_ASSETS.SPINE_NAME[10];
				roleAndMountsNameInt = 213; 
				break;
			case 2:
				roleOrSpineName = PAK_ASSETS.SPINE_NAME[6];
				roleAndMountsNameInt = 214; 
				break;
			case 3:
				roleOrSpineName = PAK_ASSETS.SPINE_NAME[9];
				roleAndMountsNameInt = 212; 
				break;
			case 4:
				roleOrSpineName = PAK_ASSETS.SPINE_NAME[7];
				roleAndMountsNameInt = 215; 
				break;
			default:
				break;
			}
			// This local Player named roleOrMount shadows the MyCharacter field only inside this
			// block; after it, roleOrMount again means the stats record.
			Player roleOrMount = Player.createPlayer(roleOrSpineName, true, 
					State.animation,true);
			roleOrMount.setPosition(240, 270);
			rolegroupleft.addActor(roleOrMount);
			switch (roleid) {
			case 0:
				MyParticleTools.getUIp(36).create(
						roleOrMount.getX(), roleOrMount.getY(),
						effectGroup);
				break;
			case 1:
				MyParticleTools.getUIp(40).create(
						roleOrMount.getX(), roleOrMount.getY(),
						effectGroup);
				break;
			case 2:
				MyParticleTools.getUIp(37).create(
						roleOrMount.getX(), roleOrMount.getY(),
						effectGroup);
				break;
			case 3:
				MyParticleTools.getUIp(39).create(
						roleOrMount.getX(), roleOrMount.getY(),
						effectGroup);
				break;
			case 4:
				MyParticleTools.getUIp(38).create(
						roleOrMount.getX(), roleOrMount.getY(),
						effectGroup);
				break;
			default:
				break;
			}

		} else {
			switch (roleid) {
			case 0:
				roleOrSpineName = PAK_ASSETS.SPINE_NAME[11];
				roleAndMountsNameInt = 164;
				break;
			case 1:
				roleOrSpineName = PAK_ASSETS.SPINE_NAME[13];
				roleAndMountsNameInt = 163;
				break;
			case 2:
				roleOrSpineName = PAK_ASSETS.SPINE_NAME[12];
				roleAndMountsNameInt = 165;
				break;
			default:
				break;
			}

			Player roleOrMount = Player.createPlayer(roleOrSpineName, true, 
					State.animation,true);
			roleOrMount.setPosition(240, 270);
			rolegroupleft.addActor(roleOrMount);
			switch (roleid) {
			case 0:
				MyParticleTools.getUIp(108).create(
						roleOrMount.getX(), roleOrMount.getY(),
						effectGroup);
				break;
			case 1:
				MyParticleTools.getUIp(110).create(
						roleOrMount.getX(), roleOrMount.getY(),
						effectGroup);
				break;
			case 2:
				MyParticleTools.getUIp(109).create(
						roleOrMount.getX(), roleOrMount.getY(),
						effectGroup);
				break;
			default:
				break;
			}

		}

		MyImage roleAndMountsName = new MyImage(
				MyAssetsTools.getRegion(roleAndMountsNameInt), 56, 79, 0);

		rolegroupleft.addActor(leftBlack);
		if (isRole()) {
			rolegroupleft.addActor(roleAdvance);
		}
		
		rolegroupleft.addActor(roleAndMountsName);
		rolegroupleft.addActor(levelImage);
		rolegroupleft.addActor(levelNum);
		rolegroupleft.addActor(levelMaxNum);
		rolegroupleft.addActor(blackImage);
		rolegroupleft.addActor(lookImage);
		rolegroupleft.addActor(maxImage);
		rolegroupleft.addActor(selectImage);

		// Particles are placed at the centres of the arrow buttons and live in rolegroupleft, so
		// clearing the panel removes them.
		MyParticleTools.getUIp(74).create(
				leftButton.getX() + leftButton.getWidth() / 2,
				leftButton.getY() + leftButton.getHeight() / 2,
				rolegroupleft);

		MyParticleTools.getUIp(75).create(
				rightButton.getX() + rightButton.getWidth() / 2,
				rightButton.getY() + rightButton.getHeight() / 2,
				rolegroupleft);

		rolegroupleft.addActor(leftButton);
		rolegroupleft.addActor(rightButton);

		// allSkill is the tier 3 list, taken as the full skill set; currentSkill is the list
		// unlocked at the current tier and decides which icons use the a or b image.
		int[] allSkill = roleOrMount.getSkill3();

		int[] currentSkill = null;

		switch (roleOrMount.getAdvanceLv()) {
		case 0:
			currentSkill = roleOrMount.getSkill0();
			break;
		case 1:
			currentSkill = roleOrMount.getSkill1();
			break;
		case 2:
			currentSkill = roleOrMount.getSkill2();
			break;
		case 3:
			currentSkill = roleOrMount.getSkill3();

			break;
		default:
			break;
		}

		listD = new ArrayList<MyData.roleSkill>();
		// 这边记录一下点击技能的值！
		MyImage[] skills = new MyImage[allSkill.length];
		// Icons sit in two columns 50 pixels apart: x = 337 + (i % 2) * 50 and y = 80 + (i / 2) *
		// 50, so i = 3 lands at (387, 130). Each shown skill is also added to listD in icon order.
		for (int i = 0; i < allSkill.length; i++) {
			// skill ids 25..30 get no icon
			if (allSkill[i] < 25 || allSkill[i] > 30) {
				currentRoleSkill = MyData.roleSkillData.get(allSkill[i]);
				listD.add(currentRoleSkill);

				if (i < currentSkill.length) {

					if (allSkill[i] == currentSkill[i]) {

						skills[i] = new MyImage(
								MyAssetsTools.getRegion(currentRoleSkill.getImgName() + "a.png"),
								i % 2 * 50 + 337, i / 2 * 50 + 80, 0);

					}

				} else {
					skills[i] = new MyImage(
							MyAssetsTools.getRegion(currentRoleSkill.getImgName()
									+ "b.png"), i % 2 * 50 + 337,
							i / 2 * 50 + 80, 0);

				}

				// The index is copied into a final local so the listener can pass it to
				// initDescribeSkill.
				final int no = i;
				skills[i].setTouchable(Touchable.enabled);
				skills[i].addListener(new InputListener() {

					@Override
					public boolean touchDown(InputEvent event, float x,
							float y, int pointer, int button) {
						GSound.playSound(83);

						return true;
					}

					@Override
					public void touchUp(InputEvent event, float x,
							float y, int pointer, int button) {

						initDescribeSkill(no);
						super.touchUp(event, x, y, pointer, button);
					}

				});
				skills[i].setScale(0.6f);
				rolegroupleft.addActor(skills[i]);
			}

		}

		// Mounts also show their tier 0 skills, appended to listD after any earlier ones and laid
		// out in the same two columns starting at y 125.
		if (!isRole) {

			currentSkill = roleOrMount.getSkill0();
			MyImage[] mountsSkills = new MyImage[ currentSkill.length];
			for (int i = 0; i < currentSkill.length; i++) {

				currentRoleSkill = MyData.roleSkillData.get(currentSkill[i]);
				listD.add(currentRoleSkill);

				mountsSkills[i] = new MyImage(
						MyAssetsTools.
								getRegion(currentRoleSkill.getImgName() + "a.png"),
						i % 2 * 50+337, i / 2 * 50+125, 0);

				final int no = i;
				mountsSkills[i].setTouchable(Touchable.enabled);
				mountsSkills[i].addListener(new InputListener() {

					@Override
					public boolean touchDown(InputEvent event, float x, float y,
							int pointer, int button) {
						GSound.playSound(83);
						return true;
					}

					@Override
					public void touchUp(InputEvent event, float x, float y,
							int pointer, int button) {

						initDescribeSkill(no);
						super.touchUp(event, x, y, pointer, button);
					}

				});
				mountsSkills[i].setScale(0.6f);
				rolegroupleft.addActor(mountsSkills[i]);
				
			}
		
		}
		
		// Arrow buttons turn the carousel exactly as a tap would, direction 0 for left and 1 for
		// right, unless a move is already running.
		rolegroupleft.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				Actor actor = event.getTarget();
				if (actor instanceof MyImgButton) {
					GSound.playSound(83);
				} else {
					return false;
				}

				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {

				Actor actor = event.getTarget();
				if (actor.getName().equals("leftButton")) {
					System.out.println("左边的按钮");
					if (!isAutomaticMoving) {
						smallRoleDir = 0;
						setUpMoveDistance();
					}
				}
				if (actor.getName().equals("rightButton")) {
					System.out.println("右边的按钮");
					if (!isAutomaticMoving) {
						smallRoleDir = 1;
						setUpMoveDistance();
					}
				}

				super.touchUp(event, x, y, pointer, button);
			}

		});

		// On first entry the panel starts 438 pixels off the left edge and slides in.
		if (isAction) {

			rolegroupleft.setPosition(-438, 0);

			moveAction(0, 0, rolegroupleft, true, 1);
		}
		GStage.addToLayer(GLayer.map, rolegroupleft);

	}

	/**
	 * Adds an invisible 240 by 160 hit area at (82, 153) whose listener hands every event to the
	 * InputListener defaults.
	 */
	private void addMoveRoleLeft() {

		// 这边来判断滑动
		Actor actor = new Actor();
		actor.setBounds(82, 153, 240, 160);
		rolegroupleft.addActor(actor);
		actor.addListener(new InputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {

				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchDragged(InputEvent event, float x, float y,
					int pointer) {

				super.touchDragged(event, x, y, pointer);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {

				super.touchUp(event, x, y, pointer, button);
			}

		});

	}

	/**
	 * Opens a modal popup for one skill icon; the local full-screen rectangle blocks touches on
	 * the screen beneath until OK frees the group.
	 */
	public void initDescribeSkill(int id) {
		describeSkill = new GGroupEx();
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(MyGamePlayData.mengBanColor);
		mengban.setTouchable(Touchable.enabled);

		MyImage skillGround = new MyImage(MyAssetsTools.getRegion(108),
				211, 87, 0);

		MyImage skillIcon = null;
		MyImage skillAttribute = null;
		MyImgButton skillOk = null;
		Label skillText = null;
		if (isRole()) {
			// For roles the icon index is shifted by two when reading listD, so icon index 3 reads
			// listD entry 1. The cases for indexes 2..6 all build the same layout.
			MyData.roleSkill d = listD.get(id - 2);
			switch (id) {
			case 2:
				skillIcon = new MyImage(
						MyAssetsTools.getRegion(d.getImgName() + "a.png"),
						283, 134, 0);
				skillAttribute = new MyImage(
						MyAssetsTools.getRegion(d.getImgName1() + ".png"),
						321, 134, 0);
				skillOk = new MyImgButton(
						MyAssetsTools.getRegion(69), 335, 316,
						"skillOk", 0);
				skillText = new Label(d.getInfo(),
						new LabelStyle(MyAssets.font, new Color(
								Color.PURPLE)));
				skillText.setPosition(370, 190);
				break;

			case 3:
				skillIcon = new MyImage(
						MyAssetsTools.getRegion(d.getImgName() + "a.png"),
						283, 134, 0);
				skillAttribute = new MyImage(
						MyAssetsTools.getRegion(d.getImgName1() + ".png"),
						321, 134, 0);
				skillOk = new MyImgButton(
						MyAssetsTools.getRegion(69), 335, 316,
						"skillOk", 0);
				skillText = new Label(d.getInfo(),
						new LabelStyle(MyAssets.font, new Color(
								Color.PURPLE)));
				skillText.setPosition(370, 190);
				break;
			case 4:
				skillIcon = new MyImage(
						MyAssetsTools.getRegion(d.getImgName() + "a.png"),
						283, 134, 0);
				skillAttribute = new MyImage(
						MyAssetsTools.getRegion(d.getImgName1() + ".png"),
						321, 134, 0);
				skillOk = new MyImgButton(
						MyAssetsTools.getRegion(69), 335, 316,
						"skillOk", 0);

				skillText = new Label(d.getInfo(),
						new LabelStyle(MyAssets.font, new Color(
								Color.PURPLE)));
				skillText.setPosition(370, 190);
				break;
			case 5:
				skillIcon = new MyImage(
						MyAssetsTools.getRegion(d.getImgName() + "a.png"),
						283, 134, 0);
				skillAttribute = new MyImage(
						MyAssetsTools.getRegion(d.getImgName1() + ".png"),
						321, 134, 0);
				skillOk = new MyImgButton(
						MyAssetsTools.getRegion(69), 335, 316,
						"skillOk", 0);
				skillText = new Label(d.getInfo(),
						new LabelStyle(MyAssets.font, new Color(
								Color.PURPLE)));
				skillText.setPosition(370, 190);

				break;
			case 6:
				skillIcon = new MyImage(
						MyAssetsTools.getRegion(d.getImgName() + "a.png"),
						283, 134, 0);
				skillAttribute = new MyImage(
						MyAssetsTools.getRegion(d.getImgName1() + ".png"),
						321, 134, 0);
				skillOk = new MyImgButton(
						MyAssetsTools.getRegion(69), 335, 316,
						"skillOk", 0);
				skillText = new Label(d.getInfo(),
						new LabelStyle(MyAssets.font, new Color(
								Color.PURPLE)));
				skillText.setPosition(370, 190);
				break;
			default:
				break;
			}
		} else {
			// For mounts the icon index reads listD directly, and cases 0..2 share one layout.
			MyData.roleSkill d = listD.get(id );

			switch (id) {
			case 0:
				skillIcon = new MyImage(
						MyAssetsTools.getRegion(d.getImgName() + "a.png"),
						283, 134, 0);
				skillAttribute = new MyImage(
						MyAssetsTools.getRegion(d.getImgName1() + ".png"),
						321, 134, 0);
				skillOk = new MyImgButton(
						MyAssetsTools.getRegion(69), 335, 316,
						"skillOk", 0);
				skillText = new Label(d.getInfo(),
						new LabelStyle(MyAssets.font, new Color(
								Color.PURPLE)));
				skillText.setPosition(370, 190);
				break;
			case 1:
				skillIcon = new MyImage(
						MyAssetsTools.getRegion(d.getImgName() + "a.png"),
						283, 134, 0);
				skillAttribute = new MyImage(
						MyAssetsTools.getRegion(d.getImgName1() + ".png"),
						321, 134, 0);
				skillOk = new MyImgButton(
						MyAssetsTools.getRegion(69), 335, 316,
						"skillOk", 0);
				skillText = new Label(d.getInfo(),
						new LabelStyle(MyAssets.font, new Color(
								Color.PURPLE)));
				skillText.setPosition(370, 190);
				break;
			case 2:
				skillIcon = new MyImage(
						MyAssetsTools.getRegion(d.getImgName() + "a.png"),
						283, 134, 0);
				skillAttribute = new MyImage(
						MyAssetsTools.getRegion(d.getImgName1() + ".png"),
						321, 134, 0);
				skillOk = new MyImgButton(
						MyAssetsTools.getRegion(69), 335, 316,
						"skillOk", 0);
				skillText = new Label(d.getInfo(),
						new LabelStyle(MyAssets.font, new Color(
								Color.PURPLE)));
				skillText.setPosition(370, 190);
				break;

			default:
				break;
			}
		}
		skillText.setWrap(true);
		skillText.setWidth(190);
		skillText.setAlignment(10); // top | left

		describeSkill.addActor(mengban);
		describeSkill.addActor(skillGround);
		describeSkill.addActor(skillIcon);
		describeSkill.addActor(skillAttribute);
		describeSkill.addActor(skillOk);
		describeSkill.addActor(skillText);

		// Only button presses are claimed; the OK button frees the whole popup, including its
		// mask.
		describeSkill.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				Actor actor = event.getTarget();
				if (actor instanceof MyImgButton) {

					GSound.playSound(83);
				} else {
					return false;
				}

				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				if ("skillOk".equals(event.getTarget().getName())) {
					describeSkill.free();
				}
				super.touchUp(event, x, y, pointer, button);
			}

		});
		GStage.addToLayer(GLayer.top, describeSkill);

	}

	/**
	 * upIsonce blocks repeat presses until the delayed runnable finishes and resets it. The
	 * effects play in the sprite layer, and after 0.85 seconds the level, currency, panels and
	 * save are updated together.
	 */
	public void upDateRoleAndMount(final boolean isrole) {
		if(!upIsonce){
			upIsonce = true;

			MyUItools.addActive(5);
		upEffectGroup = new GEffectGroup();
		upEffectLayer = new GGroupEx();
		GStage.addToLayer(GLayer.sprite, upEffectGroup);
		GStage.addToLayer(GLayer.sprite, upEffectLayer);
		 
		if (isrole) {

			MyParticleTools.getUIp(90).create(237, 273,
					upEffectGroup);
			MyParticleTools.getUIp(91).create(235, 86,
					upEffectGroup);
			MyParticleTools.getUIp(92).create(221, 251,
					upEffectLayer);

			Action detime = Actions.delay(0.85f);

			Action action = Actions.run(new Runnable() {

				@Override
				public void run() {

					// Roles are charged only once upgrading is unlocked. Before that, the level
					// still rises, and once role 0 is above level 4 the unlock flag is set, saved
					// as record 2 and a tutorial prompt is shown.
					if(MyData.teach.isRoleUp()){
						if (roleOrMount.getUpCostType() == Money.Gold) {
							MyData.gameData
							.addGold(-roleOrMount.getUpCost());
							MyMenuBar.gold.setNum(MyData.gameData.getGold());
							if(MyLabelText.isStatistical)  TDGAItem.onPurchase("人物金币升级", 1, roleOrMount.getUpCost());
						} else {
							MyData.gameData.setDiamond(MyData.gameData
									.getDiamond() - roleOrMount.getUpCost());
							
							MyMenuBar.diamond.setNum(MyData.gameData.getDiamond());
							if(MyLabelText.isStatistical)  TDGAItem.onPurchase("人物钻石升级", 1, roleOrMount.getUpCost());
						}
						GRecord.writeRecord(2, MyData.teach);
					}else{
						if(MyData.gameData.getRoleLev()[0]>4){
							if(!MyData.teach.isRoleUp()){
								MyData.teach.setRoleUp(true);
								GRecord.writeRecord(2, MyData.teach);
								MyData.teach.teach(818, 30); // 角色提升
							}
						}

					}
					
					upEffectLayer.free();
					rolegroupright.free();
					rolegroupleft.remove();
					rolegroupleft.clear();
					// The level is raised before initRight so the rebuilt panels load the new
					// level's stats; the old panels are freed first so the rebuild does not stack
					// a second copy.
					MyData.gameData.getRoleLev()[roleOrMount.getId()] = MyData.gameData
							.getRoleLev()[roleOrMount.getId()] + 1;
					

					// Analytics events are sent only when MyLabelText.isStatistical is set, keyed
					// by role id with the new level as the value.
					if(MyLabelText.isStatistical){
						
						 Map<String, Object> upRole = new HashMap<String,Object>();
						 String roleName = null;
						 switch (roleAndMountId) {
						 	case 0:
								roleName = "大娃";
								break;
							case 1:
								roleName = "蝎子大王";
								break;
							case 2:
								roleName = "金蛇大王";
								break;
							case 3:
								roleName = "葫芦金刚";
								break;
							case 4:
								roleName = "蝴蝶小妖";
								break;
							default:
								break;
						 	}
						upRole.put(roleName, "人物等级"+MyData.gameData
								.getRoleLev()[roleAndMountId]);
						 TalkingDataGA.onEvent("人物升级", upRole);
					}
					initRight(isrole, roleAndMountId,
							MyData.gameData
							.getRoleLev()[roleAndMountId],roleOrMount.getAdvanceLv());

					 initRoleAndMountsRight(false);

					initRoleAndMountsLeft(false);
					
					GRecord.writeRecord(0, MyData.gameData);
					
					upIsonce = false;

				}
			});
			upEffectGroup.addAction(Actions.sequence(detime, action));
	
		} else { // 坐骑升级

			MyParticleTools.getUIp(90).create(237, 273,
					upEffectGroup);
			MyParticleTools.getUIp(91).create(235, 86,
					upEffectGroup);
	 
			MyParticleTools.getUIp(92).create(221, 251,
					upEffectLayer);
			

			Action detime = Actions.delay(0.85f);

			Action action = Actions.run(new Runnable() {

				@Override
				public void run() {

					// The mount path always charges the upgrade cost, in gold or diamonds, before
					// the level rises and the panels are rebuilt with advance tier 0.
					upEffectLayer.free();
					rolegroupright.free();
					rolegroupleft.remove();
					rolegroupleft.clear();
					if (roleOrMount.getUpCostType() == Money.Gold) {
						MyData.gameData.addGold(-roleOrMount.getUpCost());
						MyMenuBar.gold.setNum(MyData.gameData.getGold());
						 if(MyLabelText.isStatistical)  TDGAItem.onPurchase("坐骑金币升级", 1, roleOrMount.getUpCost());
					} else {
						MyData.gameData.setDiamond(MyData.gameData
								.getDiamond() - roleOrMount.getUpCost());
						MyMenuBar.diamond.setNum(MyData.gameData.getDiamond());
						 if(MyLabelText.isStatistical)  TDGAItem.onPurchase("坐骑钻石升级", 1, roleOrMount.getUpCost());
						
					}
					MyData.gameData.getMountLev()[roleAndMountId] = MyData.gameData
							.getMountLev()[roleAndMountId] + 1;
					

					 if(MyLabelText.isStatistical){
						 Map<String, Object> upMount = new HashMap<String,Object>();
						 String mountName = null;
						 switch (roleAndMountId) {
						 	case 0:
						 		mountName = "紫晶葫芦";
								break;
							case 1:
								mountName = "熊猫胖达";
								break;
							case 2:
								mountName = "业火麒麟";
								break;
						
							default:
								break;
						 	}
						 upMount.put(mountName, "坐骑等级"+MyData.gameData
										.getMountLev()[roleAndMountId]);
						 TalkingDataGA.onEvent("坐骑升级", upMount);
					 }
					
					initRight(isrole, roleAndMountId,
							MyData.gameData
							.getMountLev()[roleAndMountId],0);

					
					 initRoleAndMountsRight(false);

					initRoleAndMountsLeft(false);
					
					GRecord.writeRecord(0, MyData.gameData);
					
					upIsonce = false;

					
				}
			});
		
			upEffectGroup.addAction(Actions.sequence(detime, action));
		
		}
		
		}
	}

	int buyCost;
	Money buyRoleOrMountsType;
	boolean advanceIsonce = false;
	/**
	 * Swaps the right panel for an advance view: backWhere is set, the stats panel slides out to x
	 * 450 and a new group is built in the same place. It previews the last skill of the next
	 * tier's skill list and the equipment bonuses at the next tier, capped at tier 3.
	 */
	public void advanceRole(boolean isAction) {

		advanceGroup = new Group();

		backWhere = true;
		moveAction(450, 0, rolegroupright, true, 1);
		MyImage advanceBlackGround = new MyImage(
				MyAssetsTools.getRegion(203), 441, 67, 0);
		advanceBlackGround.setTouchable(Touchable.enabled);

		Label getSkillText = new Label("获得技能:", new LabelStyle(MyAssets.font,
				new Color(0x02506BFF)));
		getSkillText.setPosition(482, 113);

		Label getSkill1Text = new Label("获得加成:", new LabelStyle(MyAssets.font,
				new Color(0x02506BFF)));
		getSkill1Text.setPosition(482, 204);
		int[] currentSkill = null;
		switch (roleOrMount.getAdvanceLv() + 1) {
		case 1:
			currentSkill = roleOrMount.getSkill1();
			break;
		case 2:
			currentSkill = roleOrMount.getSkill2();
			break;
		case 3:
			currentSkill = roleOrMount.getSkill3();

			break;
		default:
			currentSkill = roleOrMount.getSkill3();
			break;
		}

		currentRoleSkill = MyData.roleSkillData.get(currentSkill[currentSkill.length - 1]);

		MyImage advanceImage = new MyImage(MyAssetsTools.getRegion(currentRoleSkill
				.getImgName() + "a.png"), 573, 112, 0);
		advanceImage.setScale(0.8f);
		Label advanceImageText = new Label(currentRoleSkill.getInfo(), new LabelStyle(MyAssets.font,
				new Color(0x02506BFF)));
		advanceImageText.setPosition(645, 117);

		MyCharacter advanceMyCharacter;
		// At tier 3 there is no next tier, so the preview uses the current one.
		if(roleOrMount.getAdvanceLv()<=2){
		 advanceMyCharacter = MyCharacter
				.getCharacter(roleAndMountId, roleOrMount.getLev(),roleOrMount.getAdvanceLv()+1, true);
		}else{
			advanceMyCharacter = MyCharacter
					.getCharacter(roleAndMountId, roleOrMount.getLev(),roleOrMount.getAdvanceLv(), true);
		}

		MyImage advanceMyCharacterImage1 = new MyImage(145, 572, 202, 0);
		MyImage advanceMyCharacterImage2 = new MyImage(146, 572, 233, 0);

		GNumSprite advanceMyCharacterNum1 = new GNumSprite(MyAssetsTools
				.getRegion(417), advanceMyCharacter.getScorePercentEquip(), "x", 0, 0);
		advanceMyCharacterNum1.setPosition(633, 203);
		GNumSprite advanceMyCharacterNum2 = new GNumSprite(MyAssetsTools
				.getRegion(417), advanceMyCharacter.getCoinPercentEquip(), "x", 0, 0);
		advanceMyCharacterNum2.setPosition(633, 234);
		MyImage advanceMyCharacterTitle = new MyImage(170, 472, 261, 0);
		// 这个就是滑动的界面
		slidingGroup = new GGroupEx();

		slidingClipGroup = new GClipGroup();
		slidingClipGroup.addActor(slidingGroup);

		slidingClipGroup.setClipArea(507, 287, 272, 69);
		// Lists the ranks that drop this role's fragments, 68 pixels apart. An open rank (rankOpen
		// at id - 1 equal to 1) becomes a button that opens that rank, and a locked one is a grey
		// image. The move listener receives the content width, for example 5 ranks give 340
		// against the 272 pixel window.
		byte[] debrisRank = MyData.dropRankID.get(roleAndMountId);
		for (int i = 0; i < debrisRank.length; i++) {

			if (MyData.gameData.getRankOpen()[debrisRank[i] - 1] == 1) {
				MyImgButton slidingButton = new MyImgButton(
						478, i * 68 + 513, 301, "s", 0);
				slidingGroup.addActor(slidingButton);

				final byte rankId = debrisRank[i];
				slidingButton.addListener(new InputListener() {

					// A press arms navigation, any drag disarms it, and release opens the rank
					// only if still armed, so scrolling the list does not open a rank.
					@Override
					public boolean touchDown(InputEvent event, float x,
							float y, int pointer, int button) {
							GSound.playSound(83);
							isGoTo = true;
							return true;
					
					}
					
					@Override
					public void touchUp(InputEvent event, float x, float y,
							int pointer, int button) {
						if(isGoTo){
							goToNeedRank(rankId);
						}
					
						super.touchUp(event, x, y, pointer, button);
					}

					@Override
					public void touchDragged(InputEvent event, float x,
							float y, int pointer) {
						isGoTo = false;
					}

				});

			} else {
				MyImage slidingImage= new MyImage(
						478, i * 68 + 513, 301, 0);
				 slidingImage.setColor(0.5f, 0.5f, 0.5f, 1);
				 slidingImage.setTouchable(Touchable.enabled);
				 slidingGroup.addActor(slidingImage);
			}
				
			GNumSprite sildingNum = new GNumSprite(
					426, debrisRank[i], 0,(byte) 4);
			sildingNum.setPosition(i * 68 + 540, 306);
			slidingGroup.addActor(sildingNum);

		}

		
		slidingGroup.addListener(MyUItools.getMoveListener(slidingGroup,
				debrisRank.length * 68, 272, 5, true));

		MyImgButton advance = new MyImgButton(
				MyAssetsTools.getRegion(86), 668, 379, "advanceRole",
				0);

		MyImage advanceRoleImage = null;
		int advanceRoleName = 0;
		if (MyData.gameData.getRoleSelectId() != -1) {
			switch (roleAndMountId) {
			case 0:
				advanceRoleName = 501;
				break;
			case 1:
				advanceRoleName = 499;
				break;
			case 2:
				advanceRoleName = 502;
				break;
			case 3:
				advanceRoleName = 498;
				break;
			case 4:
				advanceRoleName = 503;
				break;
			default:
				break;
			}
			advanceRoleImage = new MyImage(
					MyAssetsTools.getRegion(advanceRoleName), 484,
					374, 0);

		}

		MyImage advanceRoleRightImage1 = new MyImage(
				MyAssetsTools.getRegion(208), 524, 399, 0);
		MyImage advanceRoleRightImage2 = new MyImage(
				MyAssetsTools.getRegion(207), 528, 403, 0);

		GNumSprite advanceRoleNumLeft = new GNumSprite(
				MyAssetsTools.getRegion(432),
				MyData.gameData.getRoleFrag()[roleAndMountId], 0,
				(byte) 4);
		advanceRoleNumLeft.setScale(0.85f);
		advanceRoleNumLeft.setPosition(568, 414);
		MyImage advanceRoleCenter = new MyImage(
				MyAssetsTools.getRegion(3), 580, 405, 0);
		GNumSprite advanceRoleNumRight = null;
		if (isRole()) {
			if (MyData.gameData.getRoleAdvance()[roleAndMountId] != 3) {

				advance.setVisible(true);
				advanceRoleNumRight = new GNumSprite(
						MyAssetsTools.getRegion(432),
						roleOrMount.getAdvance()[MyData.gameData
								.getRoleAdvance()[roleAndMountId] * 2], 0,
						(byte) 4);
				advanceRoleRightImage2
				.setClipArea(
						MyAssetsTools.getRegion(207).getRegionX(),
						MyAssetsTools.getRegion(207).getRegionY()
								- MyAssetsTools.getRegion(207).getRegionHeight(),
									(float) (MyData.gameData.getRoleFrag()[roleAndMountId] >roleOrMount.getAdvance()[MyData.gameData
				    				.getRoleAdvance()[roleAndMountId] * 2]? roleOrMount.getAdvance()[MyData.gameData
				    					    				.getRoleAdvance()[roleAndMountId] * 2]
				    								: MyData.gameData.getRoleFrag()[roleAndMountId])
				    								/roleOrMount.getAdvance()[MyData.gameData
				    			    								.getRoleAdvance()[roleAndMountId] * 2]
										* advanceRoleRightImage2.getWidth(),
						advanceRoleRightImage2.getHeight());
			} else {// 3已经是满阶的状态了
				advanceRoleNumRight = new GNumSprite(
						MyAssetsTools.getRegion(432),
						roleOrMount.getAdvance()[4], 0,
						(byte) 4);
				advanceRoleRightImage2
						.setClipArea(
								MyAssetsTools.getRegion(207).getRegionX(),
								MyAssetsTools.getRegion(207).getRegionY()
										- MyAssetsTools.getRegion(207).getRegionHeight(),
								(float) (MyData.gameData.getRoleFrag()[roleAndMountId] >roleOrMount.getAdvance()[4]? roleOrMount.getAdvance()[4]
								: MyData.gameData.getRoleFrag()[roleAndMountId])/roleOrMount.getAdvance()[4]
										* advanceRoleRightImage2.getWidth(),
								advanceRoleRightImage2.getHeight());
			}
			advanceRoleNumRight.setScale(0.85f);
			advanceRoleNumRight.setPosition(610, 414);
		}

		advanceImageText
				.setWrap(true);
		advanceImageText.setWidth(140);
		advanceImageText.setAlignment(10); // top | left

		advanceGroup.addActor(advanceBlackGround);

		advanceGroup.addActor(getSkillText);
		advanceGroup.addActor(getSkill1Text);
		advanceGroup.addActor(advanceImage);
		advanceGroup.addActor(advanceImageText);
		advanceGroup.addActor(advanceMyCharacterImage1);
		advanceGroup.addActor(advanceMyCharacterImage2);
		advanceGroup.addActor(advanceMyCharacterNum1);
		advanceGroup.addActor(advanceMyCharacterNum2);
		advanceGroup.addActor(advanceMyCharacterTitle);
		// Below tier 3 the advance button and its gold cost, entry 2t+1 of getAdvance, are shown;
		// at tier 3 a static image stands in.
		if (MyData.gameData.getRoleAdvance()[roleAndMountId] != 3) {
			advanceGroup.addActor(advance);

			GNumSprite advanceType = new GNumSprite(MyAssetsTools
					.getRegion(424), roleOrMount.getAdvance()[MyData.gameData
                                .getRoleAdvance()[roleAndMountId] * 2+1], ".", 0, 4);
			advanceType.setPosition(615, 387);
			advanceGroup.addActor(advanceType);

			MyImage advanceTypeImage = new MyImage(486,  549, 374, 0);
			advanceTypeImage.setScale(0.9f);
			advanceGroup.addActor(advanceTypeImage);
		} else {
			MyImage advance1 = new MyImage(173, 668, 379, 0);

			advanceGroup.addActor(advance1);
			
		}

		advanceGroup.addActor(advanceRoleRightImage1);
		advanceGroup.addActor(advanceRoleRightImage2);
		advanceGroup.addActor(advanceRoleImage);
		advanceGroup.addActor(advanceRoleNumLeft);
		advanceGroup.addActor(advanceRoleCenter);
		advanceGroup.addActor(advanceRoleNumRight);

		if (MyData.gameData.getRoleAdvance()[roleAndMountId] != 3) {
			MyParticleTools.getUIp(48).create(
					advance.getX() + advance.getWidth() / 2,
					advance.getY() + advance.getHeight() / 2,
					advanceGroup);
		}

		advanceGroup.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				Actor actor = event.getTarget();
				if (actor instanceof MyImgButton) {
					GSound.playSound(83);
				} else {
					return false;
				}

				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				if (event.getPointer() == 0) {
					Actor actor = event.getTarget();
					if (actor.getName().equals("advanceRole")) {
						System.out.println("人物进阶");
						
						// Checks fragments against totalFalg and gold against the tier's cost
						// before the advanceIsonce guard, so a shortage message shows even while
						// an advance is running.
						if (MyData.gameData.getRoleFrag()[roleAndMountId] < totalFalg) {
							// 材料不够
							System.out.println("碎片不足");
							MyHit.hint("碎片不足", Color.WHITE, 75);
							return;
						}
						if (MyData.gameData.getGold() < roleOrMount
								.getAdvance()[MyData.gameData.getRoleAdvance()[roleAndMountId] * 2+1]) {
							System.out.println("金币不足");
							MyGift.lackOf("金币",  MyGift.gift.czlb);
							return;
						}
						if(advanceIsonce){
							return;
						}
						advanceIsonce = true;
						GEffectGroup jinJieEffectGroup = new GEffectGroup();
						MyParticleTools.getUIp(44).create(42, 94,
								jinJieEffectGroup);
						MyParticleTools.getUIp(46).create(630, 229,
								jinJieEffectGroup);
						MyParticleTools.getUIp(73).create(637, 268,
								jinJieEffectGroup);
						GStage.addToLayer(GLayer.map,  jinJieEffectGroup);
						GameAction.clean();
						GameAction.delay(0.6f);
						// After 0.6 seconds everything is torn down and rebuilt. Gold is charged
						// at index 2t+1 before the tier rises, so going from tier 1 charges entry
						// 3. totalFalg is subtracted before initRoleAndMountsRight resets it for
						// the new tier.
						Action action = Actions.run(new Runnable() {

							@Override
							public void run() {

								backWhere = false;

								rolegroupright.free();
								rolegroupleft.remove();
								rolegroupleft.clear();
								advanceGroup.remove();
								advanceGroup.clear();

								slidingGroup.remove();
								slidingGroup.clear();
								slidingClipGroup.remove();
								slidingClipGroup.clear();
								MyData.gameData.addGold(-roleOrMount
										.getAdvance()[MyData.gameData
										.getRoleAdvance()[roleAndMountId] * 2+1]);
								// 发送计量
								if(MyLabelText.isStatistical)  TDGAItem.onPurchase("进阶花费", 1, roleOrMount
										.getAdvance()[MyData.gameData
										.getRoleAdvance()[roleAndMountId] * 2+1]);
								MyMenuBar.gold.setNum(MyData.gameData.getGold());
								MyData.gameData.getRoleAdvance()[roleAndMountId] = MyData.gameData
										.getRoleAdvance()[roleAndMountId] + 1;
								// 发送计量
								 if(MyLabelText.isStatistical){
									 Map<String, Object> roleAdvance = new HashMap<String,Object>();
									 String advanceName = null;
								switch (roleAndMountId) {
								case 0:
									advanceName = "大娃";
									break;
								case 1:
									advanceName = "蝎子大王";
									break;
								case 2:
									advanceName = "金蛇大王";
									break;
								case 3:
									advanceName = "葫芦金刚";
									break;
								case 4:
									advanceName = "蝴蝶小妖";
									break;
								default:
									break;
								 }
								roleAdvance.put(advanceName, "角色阶级"+ MyData.gameData
										.getRoleAdvance()[roleAndMountId]);
								 TalkingDataGA.onEvent("进阶", roleAdvance);
								}
								 
								MyData.gameData.getRoleFrag()[roleAndMountId] -= totalFalg;
								MyCharacterChoice.this.initRight(true,
										roleAndMountId, roleOrMount.getLev(),
										MyData.gameData.getRoleAdvance()[roleAndMountId]);

								// The rebuilt stats panel is pushed to x 450, and the advance view
								// reopens without sliding, so the player stays on the advance
								// screen at the new tier.
								initRoleAndMountsRight(false);
								rolegroupright.setPosition(450, 0);
								advanceRole(false);

								initRoleAndMountsLeft(false);
							
								GRecord.writeRecord(0, MyData.gameData);
								
								advanceIsonce = false;

							}
						});
						GameAction.addAction(action);

						GameAction.setAction(
								new int[] { 0, 1 }, true);
						GameAction.startAction(advance, true, 1);

					}

					super.touchUp(event, x, y, pointer, button);

				}
			}

		});
		GStage.addToLayer(GLayer.map, advanceGroup);
		GStage.addToLayer(GLayer.map, slidingClipGroup);
		// On first entry both the view and its clip group start at x 450 and slide in together.
		if (isAction) {

			advanceGroup.setPosition(450, 0);
			slidingClipGroup.setPosition(450,0);
			moveAction(0, 0, advanceGroup, true, 1);
			moveAction(0, 0, slidingClipGroup, true, 1);
		}

	}

	/**
	 * Marks the item as owned before rebuilding so the panels show the owned state, then deducts
	 * the price, updates the menu bar and saves record 0. A hint and the reveal popup follow for
	 * the ids listed; role 0 has no case and gets neither.
	 */
	public void buyRoleOrMount() {
		if (isRole()) {
			rolegroupright.free();
			rolegroupleft.remove();
			rolegroupleft.clear();

			MyData.gameData.getRolePurchased()[roleAndMountId] = true;
			initRoleAndMountsRight(false);
			initRoleAndMountsLeft(false);
			if (roleOrMount.getBuyCostType() == Money.Gold) {
				MyData.gameData.addGold(-roleOrMount.getBuyCost());
				MyMenuBar.gold.setNum(MyData.gameData.getGold());
				
			} else {
				MyData.gameData.setDiamond(MyData.gameData.getDiamond()
						- roleOrMount.getBuyCost());
				
				MyMenuBar.diamond.setNum(MyData.gameData.getDiamond());
			}
			GRecord.writeRecord(0, MyData.gameData);
			switch (roleAndMountId) {
			case 1:
				MyHit.hint("获得蝎子大王", Color.WHITE, 50);
				buyAfter(true, 1);
				break;
			case 2:
				MyHit.hint("获得金蛇大王", Color.WHITE, 50);
				buyAfter(true, 2);
				break;
			case 3:
				MyHit.hint("获得葫芦金刚", Color.WHITE, 50);
				buyAfter(true, 3);
				break;
			case 4:
				MyHit.hint("获得蝴蝶小妖", Color.WHITE, 50);
				buyAfter(true, 4);
				break;
			default:
				break;

			}

		} else {
			rolegroupright.free();
			rolegroupleft.remove();
			rolegroupleft.clear();

			MyData.gameData.getMountPurchased()[roleAndMountId] = true;
			initRoleAndMountsRight(false);
			initRoleAndMountsLeft(false);
			if (roleOrMount.getBuyCostType() == Money.Gold) {
				MyData.gameData.addGold(-roleOrMount.getBuyCost());
				MyMenuBar.gold.setNum(MyData.gameData.getGold());
				
			} else {
				MyData.gameData.setDiamond(MyData.gameData.getDiamond()
						- roleOrMount.getBuyCost());
				
				MyMenuBar.diamond.setNum(MyData.gameData.getDiamond());
			}
			GRecord.writeRecord(0, MyData.gameData);
			switch (roleAndMountId) {
			case 0:
				MyHit.hint("获得紫金葫芦", Color.WHITE, 50);
				buyAfter(false, 0);
				break;
			case 1:
				MyHit.hint("获得熊猫胖达", Color.WHITE, 50);
				buyAfter(false, 1);
				break;
			case 2:
				MyHit.hint("获得业火麒麟", Color.WHITE, 50);
				buyAfter(false, 2);
				break;
			default:
				break;

			}

		}

	}

	/**
	 * Replaces this screen with the target screen for the chosen rank.
	 */
	public void goToNeedRank(byte id) {
		setScreen(new MyGourdLegendTarget(id));
	}
	/**
	 * Static reveal popup shown after a purchase, skipped while MyGamePlayData.isPlay is set. The
	 * spine scales from 0 to 1 in 0.3 seconds, holds for 1 second, shrinks back in 0.3 seconds and
	 * then the popup and mask are removed, 1.6 seconds in all.
	 */
	public static void buyAfter(boolean isRoleAndMount, int roleAndMountid) {
		if(!MyGamePlayData.isPlay){
			Player roleMount 			
			=null;
			if (isRoleAndMount) {
				 roleMount = MyUItools.getRoleSpine(roleAndMountid);
				 MyUItools.playRoleSound(roleAndMountid);
			} else {
				 roleMount = MyUItools.getMountSpine(roleAndMountid);
			}
			 buyRoleAndMount1 = new Group();
			 buyRoleAndMount3 = new GGroupEx();
			 mengban = new GShapeSprite();
			 mengban.createRectangle(true, 0, 0, 848, 480);
			 mengban.setColor(MyGamePlayData.mengBanColor);
			 mengban.setTouchable(Touchable.enabled);
			GStage.addToLayer(GLayer.most, mengban);
			roleMount.setPosition(424, 240);
			buyRoleAndMount3.addActor(roleMount);
			 buyRoleAndMount1.addActor(buyRoleAndMount3);
			GStage.addToLayer(GLayer.most, buyRoleAndMount1);
			 // The origin (424, 240) is the centre of the 848 by 480 mask, so the popup grows from
			 // and shrinks to the middle of the screen.
			 buyRoleAndMount1.setOrigin(424, 240);
			 buyRoleAndMount1.setScale(0);
			Action scale1 = Actions.scaleTo(1, 1, 0.3f,
					Interpolation.pow3Out);
			Action deltime = Actions.delay(1f);
			Action scale2 = Actions.scaleTo(0, 0, 0.3f,
					Interpolation.pow3Out);
			Action removeAction = Actions.run(new Runnable() {

				@Override
				public void run() {
					buyRoleAndMount1.remove();
					buyRoleAndMount1.clear();
					mengban.remove();
					mengban.clear();

				}
			});
			 buyRoleAndMount1.addAction(Actions.sequence(scale1,
					deltime, scale2, removeAction));
		}
	

	}

}
