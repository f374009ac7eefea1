/*
 * Runs the player role's timed power-ups and passive skills during a run, driven once per frame
 * through runItem(delta). The eatItem_* methods start an effect: they write a duration into the
 * shared static timers in MyGamePlayData and replace the follow particles held in this object's
 * fields. Each frame, runItem first applies every active effect to the map's sprites (pulling
 * pickups in, upgrading coins, destroying obstacles). It then has the runItem*Time methods count
 * those timers down and restore scale, color, scroll speed and particles when one reaches zero.
 * Skill countdowns refill themselves and fire eatItem_* calls, and free() zeroes the shared timers
 * and releases the particles.
 */
package com.sg.synefen.gameLogic.playScene;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.SnapshotArray;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.animation.GSimpleAnimation;
import com.sg.synefen.core.exSprite.GNumSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSprite;
import com.sg.synefen.core.util.GGroupEx;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.core.util.GTools;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyPoolImage;
import com.sg.synefen.gameLogic.MyPoolSprite;
import com.sg.synefen.gameLogic.MyRoleSprite;
import com.sg.synefen.gameLogic.MyTrackAction;
import com.sg.synefen.gameLogic.assets.MyAssets;
import com.sg.synefen.gameLogic.assets.MyParticleTools;
import com.sg.synefen.gameLogic.assets.PAK_ASSETS;
import com.sg.synefen.gameLogic.data.MyConstant;
import com.sg.synefen.gameLogic.data.MyData;
import com.sg.synefen.gameLogic.data.MyGamePlayData;
import com.sg.synefen.gameLogic.data.MyJudgeTask;
import com.sg.synefen.gameLogic.scene.group.MyUItools;

import java.util.Comparator;

/**
 * 玩家道具时间管理
 * 道具实现
 */
public class MyGameItem {
	/**
	 * Countdowns in seconds for the four passive skills. Each one is refilled from playerAbility
	 * on the frame it is found at zero, then counts down and fires its effect on the frame it
	 * reaches zero again.
	 */
	private float 					armorShieldTime;
	private float 					magicSprintTime;
	private float 					jadeRuyiTimeTime;
	private float 					treasureBoxTime;
	
	/**
	 * Number sprites showing each skill countdown. They are created only in initRoleSkill and only
	 * when the matching ability is positive, which is the same condition under which the runSkill*
	 * methods call setNum on them. initRoleSkill must therefore run before the first runItem call.
	 */
	private GNumSprite 				skillArmorShieldTime;
	private GNumSprite 				skillMagicSprintTime;
	private GNumSprite 				skillTreasureBoxTime;
	private GNumSprite 				skillJadeRuyiTime;
	
	/**
	 * roleSkillEx holds the skill icons inside rankUI. itemDeathFlyEx and itemRelayEx are the
	 * revive and relay prompts, and each one frees the other when it is used or times out.
	 */
	private GGroupEx 				roleSkillEx;
	private GGroupEx 				itemDeathFlyEx;
	private GGroupEx 				itemRelayEx;
	
	/**
	 * Follow particles for the role's effects, with the S fields created at the same spot as a
	 * companion burst. The eatItem_* methods free whatever a field holds before assigning a new
	 * sprite.
	 */
	private GParticleSprite 		magnet;
	private GParticleSprite 		magnetS;
	private GParticleSprite 		rush;
	private GParticleSprite 		rushS;
	private GParticleSprite 		space;	
	private GParticleSprite 		big;	
	private GParticleSprite 		bigS;	
	private GParticleSprite 		shield;
	private GParticleSprite 		shieldS;
	private GParticleSprite 		shieldClear;
	
	/**
	 * tempRushDistace is the map run distance when a rush started in GourdLegend mode. tempTaskNum
	 * is the whole 50-unit steps of rush distance summed over finished rushes. runItemRushTime
	 * adds the two to report the cumulative rush task.
	 */
	private float 					tempRushDistace;
	private int						tempTaskNum;
	
	/**
	 * Scroll speed applied while rushing; eatItem_rush triples it to 42 when an open-fly length is
	 * pending.
	 */
	private final float 			RUSHSPEED					= 14;
	
	// 道具的使用
	private float 					openSpritBarLenght;
	/**
	 * Remaining visible widths of the prompt countdown bars. Each shrinks by 0.55 on every run of
	 * its repeating action, and its prompt closes once the width is at or below zero.
	 */
	private float 					rushOverBarLenght;
	private float 					relayOverBarLenght;
	/**
	 * Flags that are only stored here and exposed through the accessors near the end of the class.
	 */
	private boolean 				isUseItemOpenFly;
	private boolean 				isUseItemDeathFly;
	private boolean 				isUseItemRelay;

	// 冲刺期间吃到的道具，冲刺时暂停计时
	private boolean 				isRushEatBig;
	/**
	 * All three pause flags are cleared together when the rush timer reaches zero in
	 * runItemRushTime, so the paused timers resume on the next countdown pass.
	 */
	private boolean 				isRushEatChangeGold;
	private boolean 				isRushEatMagnet;
	private boolean 				isEatBossKillPlaySound;
	
	// 击杀boss时的攻击
	private int 					indexKill;
	/**
	 * Field written by runBossKillGJ to select the attack particle for the current role. It
	 * persists between attacks, so an unlisted role id reuses the previous choice.
	 */
	private int 					particleName;
	
	public GParticleSprite getMagnet() {
		return magnet;
	}

	public GParticleSprite getMagnetS() {
		return magnetS;
	}

	public GParticleSprite getRush() {
		return rush;
	}

	public GParticleSprite getRushS() {
		return rushS;
	}

	public GParticleSprite getSpace() {
		return space;
	}

	public GParticleSprite getBig() {
		return big;
	}

	public GParticleSprite getBigS() {
		return bigS;
	}

	public GParticleSprite getShield() {
		return shield;
	}

	public GParticleSprite getShieldS() {
		return shieldS;
	}

	public GParticleSprite getShieldClear() {
		return shieldClear;
	}

	/**
	 * Setters only replace the reference and do not free the sprite they overwrite. The eatItem_*
	 * methods and free() release whatever a field holds at the time they run.
	 */
	public void setMagnet(GParticleSprite magnet) {
		this.magnet = magnet;
	}

	public void setMagnetS(GParticleSprite magnetS) {
		this.magnetS = magnetS;
	}

	public void setRush(GParticleSprite rush) {
		this.rush = rush;
	}

	public void setRushS(GParticleSprite rushS) {
		this.rushS = rushS;
	}

	public void setSpace(GParticleSprite space) {
		this.space = space;
	}

	public void setBig(GParticleSprite big) {
		this.big = big;
	}

	public void setBigS(GParticleSprite bigS) {
		this.bigS = bigS;
	}

	public void setShield(GParticleSprite shield) {
		this.shield = shield;
	}

	public void setShieldS(GParticleSprite shieldS) {
		this.shieldS = shieldS;
	}

	public void setShieldClear(GParticleSprite shieldClear) {
		this.shieldClear = shieldClear;
	}

	// ---------------------------------道具使用start
	// ------------------------------------------
	public void eatItem_magnet() {
		// The ability's magnet time replaces any remaining time instead of adding to it, so a
		// second magnet restarts the full duration.
		GSound.playSound(38);
		// Collected mid-rush: runItemMagnetTime stops decrementing until the rush ends, so the
		// magnet lasts beyond the rush.
		if (MyGamePlayData.itemTime_rush > 0) {
			isRushEatMagnet = true;
		}
		MyGamePlayData.itemTime_magnet = MyData.playerAbility.getMagnetTime();
		if (magnet != null) {
			magnet.free();
			magnet = null;
		}
		if (magnetS != null) {
			magnetS.free();
			magnetS = null;
		}
		// 粒子效果
		magnet = MyParticleTools.getGAp(41).create(
				MyGamePlayData.role.getArea()[0]
						+ MyGamePlayData.role.getArea()[2] / 2,
				MyGamePlayData.role.getArea()[1]
						+ MyGamePlayData.role.getArea()[3] / 2,
				MyRankMap.group_particle1_Role);
		// runRoleParticle moves magnet to its offset relative to the role before magnetS copies
		// magnet's position, so this call must come between the two creations.
		runRoleParticle();
		magnetS = MyParticleTools.getGAp(42).create(
				magnet.getX(), magnet.getY(), MyRankMap.group_particle1_Role);
	}

	private void runItem_magnet() {
		// Stops and clamps the timer at 0 once it has run out or the role is dead. Otherwise it
		// scans map group 1 every frame and gives in-range pickups an absorb action toward the
		// role.
		if (MyGamePlayData.itemTime_magnet <= 0 || MyGamePlayData.role.getDead()) {
			MyGamePlayData.itemTime_magnet = 0;
			return;
		}
		SnapshotArray<Actor> sprites = MyRank.playMap.getMap().getGroup(1)
				.getChildren();
		for (int i = 0; i < sprites.size; i++) {
			MyPoolSprite inv = (MyPoolSprite)sprites.get(i);
			// Converts the sprite to screen x by adding the map's scroll x and the hit area's x
			// offset; y uses only the sprite's own y plus the area offset.
			float invX = inv.getX() + MyRank.playMap.getMap().getX()
					+ inv.getArea(0);
			// Sprites whose hit area starts beyond x = 948 are skipped before any box test.
			if (invX > 800 + 148) {
				continue;
			}
			
			float invY = inv.getY() + inv.getArea(1);
			
			float invW = inv.getArea(2);
			float invH = inv.getArea(3);
			
			// Attraction box from 220 left of the role to 320 right of it (width 540) over heights
			// 0 to 480. For example, a role at x = 150 covers x from -70 to 470.
			float roleX = MyGamePlayData.role.getX() - 220;
			float roleY = 0;
			float roleW = 540;
			float roleH = 480;
			
			// Flags 2 and 10 get an absorb action only while they have no action at all, so a
			// sprite that is already moving keeps its current action.
			switch (inv.getFlag()) {
			case 2:
			case 10:
				if (GTools.hit(roleX, roleY, roleW, roleH, invX, invY, invW, invH)
						&& inv.getActions().size == 0) {
					Action trackAction = MyTrackAction
							.absorb(MyGamePlayData.role, 900, true);
					inv.addAction(trackAction);
				}
				break;
			case 9:
			case 11:
				// Flags 9 and 11 use a wider box, reaching 500 right of the role. When isCanEat is
				// true, their existing actions are cleared first so the absorb action can replace
				// them.
				roleW = 720;
				if (GTools.hit(roleX, roleY, roleW, roleH, invX, invY, invW, invH)) {
					// 当道具是不吸附道具则，清除已有动作，
					if (inv.isCanEat()) {
						inv.clearActions();
					}
					if (inv.getActions().size == 0) {
						Action trackAction = MyTrackAction.absorb(
								MyGamePlayData.role, 900, true);
						inv.addAction(trackAction);
					}
				}
				
				break;
			default:
				break;
			}
		}
	}
	
	public void eatItem_big(int itemType , boolean isRoleSkill){
		// Quest type 24 counts every big item, including ones granted by skills or the treasure
		// box.
		if (MyData.MainQuestData.get(MyData.gameData.getMainQusetId()).getType() == 24) {
			MyGamePlayData.questFinishNum++;
		}
		// Collected mid-rush: runItemBigTime returns early until the rush ends, so the big
		// duration does not run down during the rush.
		if(MyGamePlayData.itemTime_rush > 0){
			isRushEatBig = true;
		}
		// Resets the role to opaque white so any red or translucent blink tint left by the
		// countdowns is cleared.
		MyGamePlayData.role.setColor(1, 1, 1, 1);
		// itemType 0 uses the ability's power time and 1 sets 100 seconds. Any other value leaves
		// the existing big timer unchanged, though the scale and particles are still applied.
		if (itemType == 0) {
			MyGamePlayData.itemTime_big = MyData.playerAbility
					.getPowerTime();
		} else if (itemType == 1) {
			
			MyGamePlayData.itemTime_big = 100;
		}
		// Grows the role to 1.5x over 0.3 s. runItemBigTime and runItem_big set the scale back to
		// 1 when the timer ends.
		Action scale = Actions.scaleTo(1.5f, 1.5f, 0.3f);
		MyGamePlayData.role.addAction(scale);
		
		if (big != null) {
			big.free();
			big = null;
		}
		if (bigS != null) {
			bigS.free();
			bigS = null;
		}
		// Mount ids 2 and 3 pick a second particle set, and isRoleSkill picks between the skill
		// and pickup variants, giving four choices for the big particle.
		if (MyData.gameData.getMountSelectId()!=-1&&(MyData.gameData.getMountSelectId() == 2 || MyData.gameData.getMountSelectId() == 3)) {
			if (isRoleSkill) {
				big = MyParticleTools.getGAp(12).create(
						MyGamePlayData.role.getArea()[0]
								+ MyGamePlayData.role.getArea()[2] / 2,
						MyGamePlayData.role.getArea()[1]
								+ MyGamePlayData.role.getArea()[3] / 2,
						MyRankMap.group_particle1_Role);
			} else {
				big = MyParticleTools.getGAp(11)
						.create(MyGamePlayData.role.getArea()[0]
								+ MyGamePlayData.role.getArea()[2] / 2,
								MyGamePlayData.role.getArea()[1]
										+ MyGamePlayData.role.getArea()[3] / 2,
								MyRankMap.group_particle1_Role);
			}
		} else {
			if (isRoleSkill) {
				big = MyParticleTools.getGAp(10).create(
						MyGamePlayData.role.getArea()[0]
								+ MyGamePlayData.role.getArea()[2] / 2,
						MyGamePlayData.role.getArea()[1]
								+ MyGamePlayData.role.getArea()[3] / 2,
						MyRankMap.group_particle1_Role);
			} else {
				big = MyParticleTools.getGAp(9).create(
						MyGamePlayData.role.getArea()[0]
								+ MyGamePlayData.role.getArea()[2] / 2,
						MyGamePlayData.role.getArea()[1]
								+ MyGamePlayData.role.getArea()[3] / 2,
						MyRankMap.group_particle1_Role);
			}
		}
		
		// Active rush and shield particles are rebuilt in their big-state variants so every follow
		// effect matches the enlarged role. runItemBigTime swaps them back to the normal variants
		// when big ends.
		if (rush != null) {
			rush.free();
			if (MyData.gameData.getMountSelectId()!=-1&&(MyData.gameData.getMountSelectId() == 2 || MyData.gameData.getMountSelectId() == 3)) {
				rush = MyParticleTools.getGAp(32).create(
						MyGamePlayData.role.getArea()[0]
								+ MyGamePlayData.role.getArea()[2] / 2,
						MyGamePlayData.role.getArea()[1]
								+ MyGamePlayData.role.getArea()[3] / 2,
						MyRankMap.group_particle1_Role);
			} else {
				rush = MyParticleTools.getGAp(31)
						.create(MyGamePlayData.role.getArea()[0]
								+ MyGamePlayData.role.getArea()[2] / 2,
								MyGamePlayData.role.getArea()[1]
										+ MyGamePlayData.role.getArea()[3] / 2,
								MyRankMap.group_particle1_Role);
			}
		}
		
		if (shield != null) {
			shield.free();
			if (MyData.gameData.getMountSelectId()!=-1&&(MyData.gameData.getMountSelectId() == 2 || MyData.gameData.getMountSelectId() == 3)) {
				shield = MyParticleTools.getGAp(58)
						.create(MyGamePlayData.role.getArea()[0]
								+ MyGamePlayData.role.getArea()[2] / 2,
								MyGamePlayData.role.getArea()[1]
										+ MyGamePlayData.role.getArea()[3] / 2,
								MyRankMap.group_particle1_Role);
			} else {
				shield = MyParticleTools.getGAp(57).create(
						MyGamePlayData.role.getArea()[0]
								+ MyGamePlayData.role.getArea()[2] / 2,
						MyGamePlayData.role.getArea()[1]
								+ MyGamePlayData.role.getArea()[3] / 2,
						MyRankMap.group_particle1_Role);
			}
		}
		
		// Repositions big before bigS copies its coordinates, mirroring the order in
		// eatItem_magnet.
		runRoleParticle();
		if (isRoleSkill) {
			bigS = MyParticleTools.getGAp(8)
					.create(big.getX(), big.getY(),
							MyRankMap.group_particle1_Role);
		} else {
			bigS = MyParticleTools.getGAp(7)
					.create(big.getX(), big.getY(),
							MyRankMap.group_particle1_Role);
		}
		int roleID ;
		// A relay role id other than -1 takes precedence over role_playId when choosing the role's
		// voice sound.
		if (MyGamePlayData.relayTemp_role_Id != -1) {
			roleID = MyGamePlayData.relayTemp_role_Id;
		} else {
			roleID = MyGamePlayData.role_playId;
		}
		MyUItools.playRoleGameSound(roleID);
		GSound.playSound(45);
	}
	
	private void runItem_big() {
		// Runs every frame. While invincibility is active it leaves the scale untouched; once the
		// big timer is zero it keeps the role at scale 1 and frees any remaining big particle.
		if (MyGamePlayData.invincibleTime > 0) {
			return;
		}
		if (MyGamePlayData.itemTime_big <= 0) {
			MyGamePlayData.role.setScale(1);
			if (big != null) {
				big.free();
				big = null;
			}
		}
	}

	public void eatItem_changeGold() {
		// Collected mid-rush: runItemChangeGoldTime is held until the rush ends.
		if(MyGamePlayData.itemTime_rush>0){
			isRushEatChangeGold = true;
		}
		// Coin conversion lasts a fixed 6 seconds, independent of playerAbility.
		MyGamePlayData.itemTime_changeGold = 6;
		GSound.playSound(37);
	}

	private void runItem_changeGold() {
		// When playerAbility.isChangeGold() is true, the empty branch skips the timer and death
		// check, so the conversion scan runs every frame. Otherwise the method stops and clamps
		// the timer at 0 once it has run out or the role is dead.
		if (MyData.playerAbility.isChangeGold() || MyData.playerAbility.isChangeGold()) {
			
		} else if (MyGamePlayData.itemTime_changeGold <= 0 || MyGamePlayData.role.getDead()) {
			MyGamePlayData.itemTime_changeGold = 0;
			return;
		}
		SnapshotArray<Actor> sprites = MyRank.playMap.getMap().getGroup(1)
				.getChildren();
		for (int i = 0; i < sprites.size; i++) {
			MyPoolSprite inv = (MyPoolSprite)sprites.get(i);
			// Only flag 2 sprites in map group 1 are considered for conversion.
			switch (inv.getFlag()) {
			case 2:
				// 判断是否在屏幕内，不在不判断事件
				float invX = inv.getX() + MyRank.playMap.getMap().getX()
						+ inv.getArea(0);
				if (invX > 800 + 148) {
					continue;
				}

				float invY = inv.getY() + inv.getArea(1);
				float invW = inv.getArea(2);
				float invH = inv.getArea(3);

				// Conversion box from 200 left of the role to 400 right of it, over the full
				// height of 480.
				float roleX = MyGamePlayData.role.getX() - 200;
				float roleY = 0;
				float roleW = 600;
				float roleH = 480;
				if (GTools.hit(roleX, roleY, roleW, roleH, invX, invY, invW, invH)) {
					if (inv == null) {

					} else {
						// Sprites worth 6 or more, or already marked changed, are left as they
						// are. A sprite named gold1 becomes gold2 worth 6, and any other becomes
						// gold1 worth 3. Because the sprite is marked changed right after, a plain
						// coin stops at gold1 with a score of 3.
						if (inv.getScore() >= 6 || inv.isChange()) {
						} else {
							// 将金币换成更高分值的金币动画
							boolean isGold2;
							if (inv.getName().equals("gold1")) {
								isGold2 = true;
							} else {
								isGold2 = false;
							}
							if (!isGold2) {
								inv.changeAnimation(
										PAK_ASSETS.ANIMATION_NAME[19], "gold1");
								inv.setScore(3);
								// The sparkle particle is created only when gameData.isFluency()
								// is false.
								if (!MyData.gameData.isFluency()) {
									MyParticleTools.getGAp(27)
											.create(inv.getX()
													+ inv.getWidth() / 2,
													inv.getY()
															+ inv.getHeight()
															/ 2,
													MyRankMap.group_move);
								}
							} else {
								inv.changeAnimation(
										PAK_ASSETS.ANIMATION_NAME[19], "gold2");
								inv.setScore(6);
								if (!MyData.gameData.isFluency()) {
									MyParticleTools.getGAp(27)
											.create(inv.getX()
													+ inv.getWidth() / 2,
													inv.getY()
															+ inv.getHeight()
															/ 2,
													MyRankMap.group_move);
								}
							}
						}
					}
					// Every in-range flag 2 sprite is marked, including those skipped above, so
					// each sprite is converted at most once.
					inv.setChange(true);
				}
				
				break;
			default:
				break;
			}
		}
	}

	public void eatItem_shield() {
		// Quest type 17 counts every shield pickup, even when a shield is already up and nothing
		// else changes.
		if (MyData.MainQuestData.get(MyData.gameData.getMainQusetId()).getType() == 17) {
			MyGamePlayData.questFinishNum++;
		}
		GSound.playSound(41);
		// Shields do not stack. With a shield already active, or with the role dead, only the
		// companion burst is replayed at the existing shield's position, and the method returns.
		if (MyGamePlayData.item_isShield || MyGamePlayData.role.getDead()) {
			if (shield != null) {
				shieldS = MyParticleTools.getGAp(56)
						.create(shield.getX(), shield.getY(),
								MyRankMap.group_particle1_Role);
			}
			return;
		}
		MyGamePlayData.item_isShield = true;
		if (shield != null) {
			shield.free();
			shield = null;
		}
		if (shieldS != null) {
			shieldS.free();
			shieldS = null;
		}
		// The shield particle depends on both the big state and the mount. Big uses 58 or 57 and
		// normal uses 57 or 54, and eatItem_big and runItemBigTime swap between these same ids.
		if (MyGamePlayData.itemTime_big > 0) {
			if (MyData.gameData.getMountSelectId()!=-1&&(MyData.gameData.getMountSelectId() == 2 || MyData.gameData.getMountSelectId() == 3)) {
				shield = MyParticleTools.getGAp(58)
						.create(MyGamePlayData.role.getArea()[0]
								+ MyGamePlayData.role.getArea()[2] / 2,
								MyGamePlayData.role.getArea()[1]
										+ MyGamePlayData.role.getArea()[3] / 2,
								MyRankMap.group_particle1_Role);
			} else {
				shield = MyParticleTools.getGAp(57).create(
						MyGamePlayData.role.getArea()[0]
								+ MyGamePlayData.role.getArea()[2] / 2,
						MyGamePlayData.role.getArea()[1]
								+ MyGamePlayData.role.getArea()[3] / 2,
						MyRankMap.group_particle1_Role);
			}
		} else {
			if (MyData.gameData.getMountSelectId()!=-1&&(MyData.gameData.getMountSelectId() == 2 || MyData.gameData.getMountSelectId() == 3)) {
				shield = MyParticleTools.getGAp(57).create(
						MyGamePlayData.role.getArea()[0]
								+ MyGamePlayData.role.getArea()[2] / 2,
						MyGamePlayData.role.getArea()[1]
								+ MyGamePlayData.role.getArea()[3] / 2,
						MyRankMap.group_particle1_Role);
			} else {
				shield = MyParticleTools.getGAp(54).create(
						MyGamePlayData.role.getArea()[0]
								+ MyGamePlayData.role.getArea()[2] / 2,
						MyGamePlayData.role.getArea()[1]
								+ MyGamePlayData.role.getArea()[3] / 2,
						MyRankMap.group_particle1_Role);
			}
		}
		// The shield is positioned before shieldS copies its coordinates.
		runRoleParticle();
		shieldS = MyParticleTools.getGAp(56).create(
				shield.getX(), shield.getY(), MyRankMap.group_particle1_Role);
	}

	private void runItem_shield() {
		// When item_isShield has been cleared while a shield particle still exists, this frees
		// that particle, plays the break effect at the role and plays the sound. Setting shield to
		// null makes this happen once per lost shield.
		if (!MyGamePlayData.item_isShield) {
			if (shield != null) {
				shield.free();
				shield = null;
				if (shieldClear != null) {
					shieldClear.free();
				}
				shieldClear = MyParticleTools.getGAp(55)
						.create(MyGamePlayData.role.getArea()[0]
								+ MyGamePlayData.role.getArea()[2] / 2,
								MyGamePlayData.role.getArea()[1]
										+ MyGamePlayData.role.getArea()[3] / 2,
								MyRankMap.group_particle1_Role);
				GSound.playSound(40);
			}
		}
	}

	public void eatItem_rush(int itemType) {
		// A rush in progress, or a dead role, does not restart. In that case itemType 5 only
		// raises the remaining time to at least 2 seconds, and every other type is ignored.
		if (MyGamePlayData.itemTime_rush != 0 || MyGamePlayData.role.getDead()) {
			if (itemType == 5) {
				if (MyGamePlayData.itemTime_rush <= 2) {
					MyGamePlayData.itemTime_rush = 2;
				}
			}
			return;
		}
		int roleID;
		if (MyGamePlayData.relayTemp_role_Id != -1) {
			// The relay role id, when not -1, chooses the voice played at rush start.
			roleID = MyGamePlayData.relayTemp_role_Id;
		} else {
			roleID = MyGamePlayData.role_playId;
		}
		MyUItools.playRoleGameSound(roleID);
		// Records the run distance at rush start so runItemRushTime can count rush distance for
		// the GourdLegend task.
		if (MyGamePlayData.modeType == MyConstant.ModeType.GourdLegend) {
			tempRushDistace = MyRank.playMap.getRunOverX();
		}
		MyGamePlayData.role.setColor(1, 1, 1, 1);
		GSound.playSound(39);
		// Each rush start adds the ability's bonus to the score when it is positive.
		if (MyData.playerAbility.getRushAddNum() > 0) {
			MyGamePlayData.score += MyData.playerAbility.getRushAddNum();
			MyParticleTools.getGAp(33).create(230, 34,
					MyRank.rankUI);

		}
		// Duration per itemType: 0 is rush time + 1.5, 1 is rush time / 2 + 1.5, 2, 4 and 7 are 5
		// s, 5 is 2 s and 6 is 0.5 s. Type 2 also sets isDeathFlyTime and type 7 subtracts 10
		// diamonds. Type 3 sets 100 s only when an open-fly length is pending. For example, a rush
		// time of 4 gives 5.5 for type 0 and 3.5 for type 1.
		if (itemType == 0) {
			MyGamePlayData.itemTime_rush = MyData.playerAbility
					.getRushTime() + 1.5f;
		} else if (itemType == 1) {
			MyGamePlayData.itemTime_rush = MyData.playerAbility
					.getRushTime() / 2 + 1.5f;
		} else if (itemType == 2) {
			MyGamePlayData.itemTime_rush = 5;
			MyGamePlayData.isDeathFlyTime = true;
		} else if (itemType == 3) {
			if (MyData.playerAbility.getOpenFlyLength() > 0) {
				MyGamePlayData.itemTime_rush = 100;
			}
		} else if (itemType == 4) {
			MyGamePlayData.itemTime_rush = 5;
		} else if (itemType == 5) {
			MyGamePlayData.itemTime_rush = 2;
		} else if (itemType == 6) {
			MyGamePlayData.itemTime_rush = 0.5f;
		} else if (itemType == 7) {
			MyGamePlayData.itemTime_rush = 5;
			MyData.gameData.setDiamond(MyData.gameData.getDiamond() - 10);
		}

		if (space != null) {
			space.free();
			space = null;
		}
		
		// The space burst is anchored at the top of the role's area while big and at its vertical
		// center otherwise. The same choice recurs wherever space is recreated.
		if (MyGamePlayData.itemTime_big > 0) {
			space = MyParticleTools.getGAp(59)
					.create(MyGamePlayData.role.getArea()[0]
							+ MyGamePlayData.role.getArea()[2] / 2,
							MyGamePlayData.role.getArea()[1],
							MyRankMap.group_particle1_Role);
		} else {
			space = MyParticleTools.getGAp(59)
					.create(MyGamePlayData.role.getArea()[0]
							+ MyGamePlayData.role.getArea()[2] / 2,
							MyGamePlayData.role.getArea()[1]
									+ MyGamePlayData.role.getArea()[3] / 2,
							MyRankMap.group_particle1_Role);
		}

		if (rush != null) {
			rush.free();
			rush = null;
		}
		if (rushS != null) {
			rushS.free();
			rushS = null;
		}
		// Rush particle 31 or 32 (by mount) is used while big and 29 otherwise, matching the swap
		// done in eatItem_big.
		if (MyGamePlayData.itemTime_big > 0) {
			if (MyData.gameData.getMountSelectId()!=-1&&(MyData.gameData.getMountSelectId() == 2 || MyData
					.gameData.getMountSelectId() == 3)) {
				rush = MyParticleTools.getGAp(32)
						.create(MyGamePlayData.role.getArea()[0]
								+ MyGamePlayData.role.getArea()[2] / 2,
								MyGamePlayData.role.getArea()[1]
										+ MyGamePlayData.role.getArea()[3] / 2,
								MyRankMap.group_particle1_Role);
			} else {
				rush = MyParticleTools.getGAp(31)
						.create(MyGamePlayData.role.getArea()[0]
								+ MyGamePlayData.role.getArea()[2] / 2,
								MyGamePlayData.role.getArea()[1]
										+ MyGamePlayData.role.getArea()[3] / 2,
								MyRankMap.group_particle1_Role);
			}
		} else {
			rush = MyParticleTools.getGAp(29).create(
					MyGamePlayData.role.getArea()[0]
							+ MyGamePlayData.role.getArea()[2] / 2,
					MyGamePlayData.role.getArea()[1]
							+ MyGamePlayData.role.getArea()[3] / 2,
					MyRankMap.group_particle1_Role);
		}
		rushS = MyParticleTools.getGAp(30)
				.create(
						MyGamePlayData.role.getArea()[0]
								+ MyGamePlayData.role.getArea()[2] / 2,
						MyGamePlayData.role.getArea()[1]
								+ MyGamePlayData.role.getArea()[3] / 2,
						MyRankMap.group_particle1_Role);
		// Puts the role into fly mode and raises the scroll speed to 14, or to 42 with a pending
		// open-fly length. runItemRushTime restores getTempCurScorllSpeed when the rush ends.
		MyGamePlayData.role.toFly();
		if (MyData.playerAbility.getOpenFlyLength() > 0) {
			MyRank.playMap.setScorllSpeed(RUSHSPEED * 3, false, false);
		} else {
			MyRank.playMap.setScorllSpeed(RUSHSPEED, false, false);
		}
	}

	private void runItem_rush() {
		// Stops and clamps the timer at 0 once it has run out or the role is dead. Otherwise it
		// sweeps map group 1 and then group 0 every frame, pulling pickups in and destroying
		// obstacles by flag. After each free() or remove(), i is stepped back so the same index is
		// visited again, because the next child moves into that index when the removed one leaves
		// the array.
		if (MyGamePlayData.itemTime_rush <= 0 || MyGamePlayData.role.getDead()) {
			MyGamePlayData.itemTime_rush = 0;
			return;
		}

		SnapshotArray<Actor> sprites = MyRank.playMap.getMap().getGroup(1)
				.getChildren();
		for (int i = 0; i < sprites.size; i++) {
			MyPoolSprite inv = (MyPoolSprite)sprites.get(i);
			// The culling x here also adds the current scroll speed, unlike the pickup cases
			// below, which recompute invX without it.
			float invX = inv.getX() + MyRank.playMap.getMap().getX()
					+ MyRank.playMap.getCurScorllSpeed() + inv.getArea(0);
			if (invX > 800 + 148) {
				continue;
			}

			float invY = inv.getY() + inv.getArea(1);
			float invW = inv.getArea(2);
			float invH = inv.getArea(3);
			float roleX = MyGamePlayData.role.getX();
			float roleY = 0;
			// Default hit box runs from the role's x to 120 right of it over full height; the
			// cases below widen it.
			float roleW = 120;
			float roleH = 480;
			switch (inv.getFlag()) {
			case 2:
			case 9:
			case 10:
			case 11:
			case 16:
				// Pickup flags use a box from 300 left of the role, width 800, and recompute invX
				// without the scroll-speed term.
				roleX = MyGamePlayData.role.getX() - 300;
				roleY = 0;
				roleW = 800;
				roleH = 480;

				invX = inv.getX() + MyRank.playMap.getMap().getX()
						+ inv.getArea(0);
				invY = inv.getY() + inv.getArea(1);
				invW = inv.getArea(2);
				invH = inv.getArea(3);
				// Edible flags 9, 11 and 16 always lose their current actions for an absorb toward
				// the role at min(2000, 220 × scroll speed). For example, a speed of 14 gives
				// 3080, which is capped to 2000. The continue then skips the flag 2 and 10
				// handling.
				if (inv.getFlag() == 9 || inv.getFlag() == 11 || inv.getFlag() == 16) {
					if (GTools.hit(roleX, roleY, roleW, roleH, invX, invY, invW, invH)
							&& inv.isCanEat()) {
						inv.clearActions();
						if (inv.getActions().size == 0) {
							Action trackAction = MyTrackAction
									.absorb(
											MyGamePlayData.role,
											Math.min(2000,220*MyRank.playMap.getCurScorllSpeed()),
											true);
							inv.addAction(trackAction);
						}
					}
					continue;
				}

				// Flags 2 and 10 use width 720, reaching 420 right of the role. They are absorbed
				// only when idle, at min(6000, 220 × scroll speed), which is 3080 at speed 14 or
				// 9240 capped to 6000 at speed 42.
				roleW = 720;
				if (GTools.hit(roleX, roleY, roleW, roleH, invX, invY, invW, invH)) {
					if (inv.getActions().size == 0) {
						Action trackAction = MyTrackAction.absorb(
								MyGamePlayData.role, Math.min(6000,220*MyRank.playMap.getCurScorllSpeed()), true);
						inv.addAction(trackAction);
					}
				}
				
				break;
			case 3:
				// Flag 3 box widens to 220. On a hit the sprite is flung off, its score is shown,
				// and it counts toward the kill tasks for GourdLegend and inferno, quest type 16
				// and medal 32 before being freed.
				roleW += 100;
				if (GTools.hit(roleX, roleY, roleW, roleH, invX, invY, invW, invH)) {
					MyRank.playMap.flyThing(inv, 760 + 0);
					if (!MyData.gameData.isFluency()) {
						MyParticleTools
								.getGAp(65)
								.create(inv.getX() + MyRank.playMap.getX(),
										inv.getY(), MyRankMap.group_move);
					}
					MyRoleSprite.addScoreNumber(inv,
							-MyRank.playMap.getRunOverX());
					if (MyGamePlayData.modeType == MyConstant.ModeType.GourdLegend) {
						MyRank.judgeTask
								.setNum(MyJudgeTask.generalModeTaskType.shaGuai,
										1);
					}
					if (MyGamePlayData.modeType == MyConstant.ModeType.inferno) {
						MyRank.judgeTask
								.setNum(MyJudgeTask.infernoTaskType.shaguai,
										1);
					}
					// 任务
					if (MyData.MainQuestData.get(MyData.gameData.getMainQusetId()).getType() == 16) {
						MyGamePlayData.questFinishNum++;
					}
					MyData.medalData
							.saveMedalData(
									32,
									1);
					
					inv.free();
					i--;
				}
				break;
			
			// Flag 4 falls through into case 5's hit test and removal, and counts the quest and
			// medal on a hit.
			case 4:
			case 5:
				if (GTools.hit(roleX, roleY, roleW, roleH, invX, invY, invW, invH)) {
					if (!MyData.gameData.isFluency()) {
						MyParticleTools
								.getGAp(65)
								.create(inv.getX() + MyRank.playMap.getX(),
										inv.getY(), MyRankMap.group_move);
					}
					// Only flag 4 counts toward the quest, the medal and the kill tasks; flag 5 is
					// only destroyed.
					if (inv.getFlag() == 4) {
						// 任务
						if (MyData.MainQuestData.get(MyData.gameData.getMainQusetId()).getType() == 16) {
							MyGamePlayData.questFinishNum++;
						}
						MyData.medalData.saveMedalData(32,
								1);
						if (MyGamePlayData.modeType == MyConstant.ModeType.GourdLegend) {
							MyRank.judgeTask
									.setNum(
											MyJudgeTask.generalModeTaskType.shaGuai,
											1);
						}
						if (MyGamePlayData.modeType == MyConstant.ModeType.inferno) {
							MyRank.judgeTask
									.setNum(
											MyJudgeTask.infernoTaskType.shaguai,
											1);
						}
					}
					inv.free();
					i--;
				}
				break;
			case 6:
				// Flag 6 counts toward the interception task in GourdLegend and then falls into
				// case 15. Neither case makes a box test, so every flag 6 or 15 sprite not culled
				// by the x check is destroyed.
				if (MyGamePlayData.modeType == MyConstant.ModeType.GourdLegend) {
					MyRank.judgeTask
							.setNum(
									MyJudgeTask.generalModeTaskType.lanJieDaoDan,
									1);
				}
			case 15:
				if (!MyData.gameData.isFluency()) {
					MyParticleTools
							.getGAp(65)
							.create(inv.getX() + MyRank.playMap.getX(),
									inv.getY() - inv.getHeight() / 2,
									MyRankMap.group_move);
				}
				// Only flag 6, and only when the ability is positive, adds the interception bonus
				// to the score.
				if (inv.getFlag() == 6 && MyData.playerAbility.getInterceptMissileNum() > 0) {
					// 拦截弹幕
					MyGamePlayData.score += MyData.playerAbility.getInterceptMissileNum();
					MyParticleTools.getGAp(33).create(108, 34,
							MyRank.rankUI);
				}
				inv.free();
				i--;
				break;
			case 12:
			case 13:
				// Flags 12 and 13 use a box widened by 400 to 520. They are flung, scored and
				// freed like flag 3, but count toward no task or quest.
				roleW += 400;
				if (GTools.hit(roleX, roleY, roleW, roleH, invX, invY, invW, invH)) {

					MyRank.playMap.flyThing(inv, 760 + 0);
					if (!MyData.gameData.isFluency()) {
						MyParticleTools
								.getGAp(65)
								.create(inv.getX() + MyRank.playMap.getX(),
										inv.getY(), MyRankMap.group_move);
					}
					MyRoleSprite.addScoreNumber(inv,
							-MyRank.playMap.getRunOverX());
					inv.free();
					i--;
				}
				break;
			}
		}
		// The second pass checks group 0 images against a box from x = 0 to 80 past the role's x.
		// Flag 1 images hit by it get three particles at quarter heights and are detached with
		// remove() and clear() instead of free().
		SnapshotArray<Actor> sprites2 = MyRank.playMap.getMap().getGroup(0)
				.getChildren();
		for (int i = 0; i < sprites2.size; i++) {
			MyPoolImage inv = (MyPoolImage) sprites2.get(i);
			float invX = inv.getX() + MyRank.playMap.getMap().getX()
					+ inv.getArea(0);
			if (invX > 800 + 148) {
				continue;
			}

			float invY = inv.getY() + inv.getArea(1);
			float invW = inv.getArea(2);
			float invH = inv.getArea(3);
			float roleX = 0;
			float roleY = 0;
			float roleW = 80 + MyGamePlayData.role.getX();
			float roleH = 480;
			switch (inv.getFlag()) {
			case 1:
				if (GTools.hit(roleX, roleY, roleW, roleH, invX, invY, invW, invH)) {
					if (!MyData.gameData.isFluency()) {
						MyParticleTools.getGAp(65).create(
								inv.getX() + MyRank.playMap.getX(),
								inv.getY() + inv.getArea(3) / 4, MyRankMap.group_move);
						MyParticleTools.getGAp(65).create(
								inv.getX() + MyRank.playMap.getX(),
								inv.getY() + inv.getArea(3) / 2, MyRankMap.group_move);
						MyParticleTools.getGAp(65).create(
								inv.getX() + MyRank.playMap.getX(),
								inv.getY() + inv.getArea(3) / 4 * 3, MyRankMap.group_move);
					}
					inv.remove();
					inv.clear();
					i--;
					GSound.playSound(66);
				}
				break;
			}
		}
	}

	public void eatItem_escalator() {
		// The sound plays before the death check, so a dead role still hears it but gets no timer.
		GSound.playSound(38);
		if (MyGamePlayData.role.getDead()) {
			return;
		}
		MyGamePlayData.itemTime_escalator = MyData.playerAbility
				.getEscalatorTime();
		
	}

	private void runItem_escalator() {
		// While the escalator timer is positive, scans map group 2. Its box spans x from 0 to 948,
		// which is the whole range the culling lets through.
		if (MyGamePlayData.itemTime_escalator <= 0 || MyGamePlayData.role.getDead()) {
			MyGamePlayData.itemTime_escalator = 0;
			return;
		}
		SnapshotArray<Actor> sprites = MyRank.playMap.getMap().getGroup(2)
				.getChildren();
		for (int i = 0; i < sprites.size; i++) {
			MyPoolImage inv = (MyPoolImage) sprites.get(i);
			float invX = inv.getX() + MyRank.playMap.getMap().getX()
					+ inv.getArea(0);
			if (invX > 800 + 148) {
				continue;
			}

			float invY = inv.getY() + inv.getArea(1);
			float invW = inv.getArea(2);
			float invH = inv.getArea(3);
			float roleX = 0;
			float roleY = 0;
			float roleW = 948;
			float roleH = 480;
			switch (inv.getFlag()) {
			case 8:
				// Each flag 8 image that is not culled is moved into group 0, which is then
				// re-sorted by ascending x. The loop does not step i back after a move, so the
				// image that shifts into index i is handled on a later frame.
				if (GTools.hit(roleX, roleY, roleW, roleH, invX, invY, invW, invH)) {
					MyRank.playMap.getMap().getGroup(0).addActor(inv);
					GStage.sort(MyRank.playMap.getMap().getGroup(0),new Comparator<Actor>() {
						@Override
						public int compare(Actor o1, Actor o2) {
							return o1.getX() < o2.getX() ? -1 : o1.getX() > o2.getX() ? 1 : 0;
						}
					});
				}
				break;
			}
		}
	}

	private void runInvincibleTime(float delta) {
		// Counts invincibility down and blinks the role. Alpha drops to 0.7 when the time is
		// within delta of 2.1, 1.5, 0.9 or 0.3, and returns to 1 near 1.8, 1.2 and 0.6 and at the
		// end. For example, with delta 0.016 the 2.1 window is 2.084 to 2.116, giving a 0.3 s
		// on/off flicker.
		if (MyGamePlayData.invincibleTime > 0) {
			MyGamePlayData.invincibleTime -= delta;
			MyGamePlayData.invincibleTime = Math.max(
					MyGamePlayData.invincibleTime, 0);
			if ((MyGamePlayData.invincibleTime < (2.1 + delta) && MyGamePlayData.invincibleTime > (2.1 - delta))
					|| (MyGamePlayData.invincibleTime < (1.5 + delta) && MyGamePlayData.invincibleTime > (1.5 - delta))
					|| (MyGamePlayData.invincibleTime < (0.9 + delta) && MyGamePlayData.invincibleTime > (0.9 - delta))
					|| (MyGamePlayData.invincibleTime < (0.3 + delta) && MyGamePlayData.invincibleTime > (0.3 - delta))) {
				MyGamePlayData.role.setColor(1, 1, 1, 0.7f);
			}
			if ((MyGamePlayData.invincibleTime < (1.8 + delta) && MyGamePlayData.invincibleTime > (1.8 - delta))
					|| (MyGamePlayData.invincibleTime < (1.2 + delta) && MyGamePlayData.invincibleTime > (1.2 - delta))
					|| (MyGamePlayData.invincibleTime < (0.6 + delta) && MyGamePlayData.invincibleTime > (0.6 - delta))
					|| (MyGamePlayData.invincibleTime < 0 + delta && MyGamePlayData.invincibleTime > 0)) {
				MyGamePlayData.role.setColor(1, 1, 1, 1);
			}
			if (MyGamePlayData.invincibleTime <= 0) {
				MyGamePlayData.role.setColor(1, 1, 1, 1);
			}
		}
	}

	private void runItemRushTime(float delta) {
		// Only acts while a rush is active; the timer is clamped so it never goes below zero.
		if (MyGamePlayData.itemTime_rush > 0) {
			MyGamePlayData.itemTime_rush -= delta;
			MyGamePlayData.itemTime_rush = Math.max(
					MyGamePlayData.itemTime_rush, 0);
			
			// An open-fly rush ends by distance, not by time. Once distance reaches the length,
			// the rush is cut to 0.5 s and the length is cleared, so this triggers once and later
			// rushes use the normal speed.
			if(MyData.playerAbility.getOpenFlyLength()>0){
				if (MyGamePlayData.distance >= MyData.playerAbility.getOpenFlyLength()) {
					MyGamePlayData.itemTime_rush = 0.5f;
					MyData.playerAbility.setOpenFlyLength(0);
				}
			}
			// Reports finished-rush units plus this rush's distance / 50. For example, tempTaskNum
			// 3 with 260 covered gives 3 + 5 = 8.
			if (MyGamePlayData.modeType == MyConstant.ModeType.GourdLegend) {
				MyRank.judgeTask
						.setNum(
								MyJudgeTask.generalModeTaskType.leiJiChongCi,
								(int) (tempTaskNum + ((MyRank.playMap.getRunOverX() - tempRushDistace) / 50)));
			}
			// On the frame the rush ends, this rush's units are added to tempTaskNum, the saved
			// scroll speed is restored, the screen is cleared and the space burst is replayed. It
			// also ends fly mode and frees the rush particle.
			if (MyGamePlayData.itemTime_rush <= 0) {
				tempTaskNum += (int) ((MyRank.playMap.getRunOverX() - tempRushDistace) / 50);
				MyRank.playMap.setScorllSpeed(MyRank.playMap
						.getTempCurScorllSpeed(), false, false);
				MyRank.playMap.clearScreen(true, false);
				GSound.playSound(67);
				if (space != null) {
					space.free();
					space = null;
				}
				if (MyGamePlayData.itemTime_big > 0) {
					space = MyParticleTools.getGAp(59)
							.create(MyGamePlayData.role.getArea()[0]
									+ MyGamePlayData.role.getArea()[2] / 2,
									MyGamePlayData.role.getArea()[1],
									MyRankMap.group_particle1_Role);
				} else {
					space = MyParticleTools.getGAp(59)
							.create(MyGamePlayData.role.getArea()[0]
									+ MyGamePlayData.role.getArea()[2] / 2,
									MyGamePlayData.role.getArea()[1]
											+ MyGamePlayData.role.getArea()[3] / 2,
									MyRankMap.group_particle1_Role);
				}
				MyGamePlayData.role.flyEnd();
				if (rush != null) {
					rush.free();
					rush = null;
				}
				// 角色结束状态
				isRushEatBig = false;
				isRushEatChangeGold = false;
				isRushEatMagnet = false;
			}

		}
	}

	private void runItemBigTime(float delta) {
		// Held while the big item was collected mid-rush.
		if (isRushEatBig) {
			return;
		}
		if (MyGamePlayData.itemTime_big > 0) {
			MyGamePlayData.itemTime_big -= delta;
			MyGamePlayData.itemTime_big = Math.max(
					MyGamePlayData.itemTime_big, 0);

			// When big runs out: the screen is cleared, scale, color and the move script are
			// reset, and the big particle is freed. Rush and shield particles are rebuilt in their
			// normal variants. The timer is already zero here, so space is recreated at the role's
			// vertical center. An active invincibility returns before the blink checks.
			if (MyGamePlayData.itemTime_big <= 0) {
				MyRank.playMap.clearScreen(false, false);

				MyGamePlayData.role.setScale(1);
				MyGamePlayData.role.setColor(1, 1, 1, 1);
				MyGamePlayData.role.runInitScript("move");
				
				if (big != null) {
					big.free();
					big = null;
				}
				if (rush != null) {
					rush.free();
					rush = MyParticleTools.getGAp(30).create(
							MyGamePlayData.role.getArea()[0]
									+ MyGamePlayData.role.getArea()[2] / 2,
							MyGamePlayData.role.getArea()[1]
									+ MyGamePlayData.role.getArea()[3] / 2,
							MyRankMap.group_particle1_Role);
				}
				if (shield != null) {
					shield.free();
					if (MyData.gameData.getMountSelectId()!=-1&&(MyData.gameData.getMountSelectId() == 2 || MyData.gameData.getMountSelectId() == 3)) {
						shield = MyParticleTools.getGAp(57).create(
								MyGamePlayData.role.getArea()[0]
										+ MyGamePlayData.role.getArea()[2] / 2,
								MyGamePlayData.role.getArea()[1]
										+ MyGamePlayData.role.getArea()[3] / 2,
								MyRankMap.group_particle1_Role);
					} else {
						shield = MyParticleTools.getGAp(54).create(
								MyGamePlayData.role.getArea()[0]
										+ MyGamePlayData.role.getArea()[2] / 2,
								MyGamePlayData.role.getArea()[1]
										+ MyGamePlayData.role.getArea()[3] / 2,
								MyRankMap.group_particle1_Role);
					}
				}
				
				if (space != null) {
					space.free();
					space = null;
				}
				if (MyGamePlayData.itemTime_big > 0) {
					space = MyParticleTools.getGAp(59)
							.create(MyGamePlayData.role.getArea()[0]
									+ MyGamePlayData.role.getArea()[2] / 2,
									MyGamePlayData.role.getArea()[1],
									MyRankMap.group_particle1_Role);
				} else {
					space = MyParticleTools.getGAp(59)
							.create(MyGamePlayData.role.getArea()[0]
									+ MyGamePlayData.role.getArea()[2] / 2,
									MyGamePlayData.role.getArea()[1]
											+ MyGamePlayData.role.getArea()[3] / 2,
									MyRankMap.group_particle1_Role);
				}
				GSound.playSound(40);

				// 持续时间结束时如果处于无敌状态则直接跳出
				if (MyGamePlayData.invincibleTime > 0) {
					return;
				}
			}

			// Red tint at 3.3, 2.7, 2.1, 1.5 and 0.9, then every 0.2 s down to 0.1, each within
			// delta/2 of the value, so each mark usually matches on one frame. For example, at
			// delta 0.02 the 3.3 window is 3.29 to 3.31. The blink speeds up below one second.
			if ((MyGamePlayData.itemTime_big < (3.3 + delta / 2) && MyGamePlayData.itemTime_big > (3.3 - delta / 2))
					|| (MyGamePlayData.itemTime_big < (2.7 + delta / 2) && MyGamePlayData.itemTime_big > (2.7 - delta / 2))
					|| (MyGamePlayData.itemTime_big < (2.1 + delta / 2) && MyGamePlayData.itemTime_big > (2.1 - delta / 2))
					|| (MyGamePlayData.itemTime_big < (1.5 + delta / 2) && MyGamePlayData.itemTime_big > (1.5 - delta / 2))
					|| (MyGamePlayData.itemTime_big < (0.9 + delta / 2) && MyGamePlayData.itemTime_big > (0.9 - delta / 2))
					|| (MyGamePlayData.itemTime_big < (0.7 + delta / 2) && MyGamePlayData.itemTime_big > (0.7 - delta / 2))
					|| (MyGamePlayData.itemTime_big < (0.5 + delta / 2) && MyGamePlayData.itemTime_big > (0.5 - delta / 2))
					|| (MyGamePlayData.itemTime_big < (0.3 + delta / 2) && MyGamePlayData.itemTime_big > (0.3 - delta / 2))
					|| (MyGamePlayData.itemTime_big < (0.1 + delta / 2) && MyGamePlayData.itemTime_big > (0.1 - delta / 2))) {
				// The return skips the white check too, so rush and invincibility keep their own
				// coloring during the blink.
				if (MyGamePlayData.itemTime_rush > 0 || MyGamePlayData.invincibleTime > 0) {
					return;
				}
				MyGamePlayData.role.setColor(1, 0, 0, 1);
			}
			// White between the red marks (3.0 down to 0.2) and on the last frame above zero, so
			// the role ends untinted.
			if ((MyGamePlayData.itemTime_big < (3 + delta / 2) && MyGamePlayData.itemTime_big > (3 - delta / 2))
					|| (MyGamePlayData.itemTime_big < (2.4 + delta / 2) && MyGamePlayData.itemTime_big > (2.4 - delta / 2))
					|| (MyGamePlayData.itemTime_big < (1.8 + delta / 2) && MyGamePlayData.itemTime_big > (1.8 - delta / 2))
					|| (MyGamePlayData.itemTime_big < (1.2 + delta / 2) && MyGamePlayData.itemTime_big > (1.2 - delta / 2))
					|| (MyGamePlayData.itemTime_big < (0.8 + delta / 2) && MyGamePlayData.itemTime_big > (0.8 - delta / 2))
					|| (MyGamePlayData.itemTime_big < (0.6 + delta / 2) && MyGamePlayData.itemTime_big > (0.6 - delta / 2))
					|| (MyGamePlayData.itemTime_big < (0.4 + delta / 2) && MyGamePlayData.itemTime_big > (0.4 - delta / 2))
					|| (MyGamePlayData.itemTime_big < (0.2 + delta / 2) && MyGamePlayData.itemTime_big > (0.2 - delta / 2))
					|| (MyGamePlayData.itemTime_big < (0 + delta) && MyGamePlayData.itemTime_big > 0)) {
				if (MyGamePlayData.itemTime_rush > 0 || MyGamePlayData.invincibleTime > 0) {
					return;
				}
				MyGamePlayData.role.setColor(1, 1, 1, 1);
			}
		}
	}

	private void runItemMagnetTime(float delta) {
		// Held while the magnet was collected mid-rush.
		if (isRushEatMagnet) {
			return;
		}
		if (MyGamePlayData.itemTime_magnet > 0) {
			MyGamePlayData.itemTime_magnet -= delta;
			MyGamePlayData.itemTime_magnet = Math.max(
					MyGamePlayData.itemTime_magnet, 0);

			// When the magnet runs out, the particle is freed and the end sound plays.
			// runItem_magnet stops attracting because the timer is now 0.
			if (MyGamePlayData.itemTime_magnet <= 0) {
				if (magnet != null) {
					magnet.free();
				}
				GSound.playSound(40);
			}
		}
	}

	private void runSkillArmorShield(float delta) {
		// Skipped while MyFail.isPause is set or the ability is zero. The countdown is refilled to
		// the ability's value on the frame it is found at zero, then fires a shield on the frame
		// it reaches zero. For example, an ability of 20 grants a shield about every 20 seconds
		// plus one frame.
		if (MyData.playerAbility.getArmorShield() > 0&&!MyFail.isPause) {

			if (armorShieldTime > 0) {
				armorShieldTime -= delta;
				armorShieldTime = Math.max(armorShieldTime, 0);

				if (armorShieldTime <= 0) {
					eatItem_shield();
					MyRank.rankUI.addItemTitle(3);
					MyParticleTools.getGAp(5)
							.create(skillArmorShieldTime.getX(),
									skillArmorShieldTime.getY(),
									MyRankMap.group_particle1_stop);
				}

			} else {
				armorShieldTime = MyData.playerAbility.getArmorShield();
			}
			// The display shows the countdown truncated to whole seconds.
			skillArmorShieldTime.setNum((int) armorShieldTime);
		}
	}

	private void runSkillJadeRuyi(float delta) {
		// Same refill-and-fire cycle as the armor shield. On expiry it clears the screen and
		// replays the space burst instead of granting an item.
		if (MyData.playerAbility.getJadeRuyi() > 0&&!MyFail.isPause) {

			if (jadeRuyiTimeTime > 0) {
				jadeRuyiTimeTime -= delta;
				jadeRuyiTimeTime = Math.max(jadeRuyiTimeTime, 0);

				if (jadeRuyiTimeTime <= 0) {
					MyRank.playMap.clearScreen(false, false);
					if (space != null) {
						space.free();
						space = null;
					}
					if (MyGamePlayData.itemTime_big > 0) {
						space = MyParticleTools.getGAp(59)
								.create(MyGamePlayData.role.getArea()[0]
										+ MyGamePlayData.role.getArea()[2] / 2,
										MyGamePlayData.role.getArea()[1],
										MyRankMap.group_particle1_Role);
					} else {
						space = MyParticleTools.getGAp(59)
								.create(MyGamePlayData.role.getArea()[0]
										+ MyGamePlayData.role.getArea()[2] / 2,
										MyGamePlayData.role.getArea()[1]
												+ MyGamePlayData.role.getArea()[3] / 2,
										MyRankMap.group_particle1_Role);
					}
					MyParticleTools.getGAp(5)
							.create(skillJadeRuyiTime.getX(),
									skillJadeRuyiTime.getY(),
									MyRankMap.group_particle1_stop);
				}

			} else {
				jadeRuyiTimeTime = MyData.playerAbility.getJadeRuyi();
			}

			skillJadeRuyiTime.setNum((int) jadeRuyiTimeTime);
		}
	}

	private void runSkillTreasureBox(float delta) {
		// Same cycle, firing one of four effects (big, shield, escalator, magnet) chosen by
		// GTools.getRandom(0, 3). Each effect shows its matching item title.
		if (MyData.playerAbility.getTreasureBox() > 0&&!MyFail.isPause) {

			if (treasureBoxTime > 0) {
				treasureBoxTime -= delta;
				treasureBoxTime = Math.max(treasureBoxTime, 0);

				if (treasureBoxTime <= 0) {
					switch (GTools.getRandom(0, 3)) {
					case 0:
						eatItem_big(0,false);
						MyRank.rankUI.addItemTitle(5);
						break;
					case 1:
						eatItem_shield();
						MyRank.rankUI.addItemTitle(3);
						break;
					case 2:
						eatItem_escalator();
						MyRank.rankUI.addItemTitle(2);
						break;
					case 3:
						eatItem_magnet();
						MyRank.rankUI.addItemTitle(1);
						break;
					}

					MyParticleTools.getGAp(5).create(
							skillTreasureBoxTime.getX(),
							skillTreasureBoxTime.getY(),
							MyRankMap.group_particle1_stop);
				}

			} else {
				treasureBoxTime = MyData.playerAbility.getTreasureBox();
			}

			skillTreasureBoxTime.setNum((int) treasureBoxTime);

		}
	}

	private void runSkillMagicSprint(float delta) {
		// Same cycle, firing a half-length rush (type 1). eatItem_rush ignores it when a rush is
		// already running.
		if (MyData.playerAbility.getMagicSprintNum() > 0&&!MyFail.isPause) {
			if (magicSprintTime > 0) {
				magicSprintTime -= delta;
				magicSprintTime = Math.max(magicSprintTime, 0);

				if (magicSprintTime <= 0) {
					eatItem_rush(1);
					MyRank.rankUI.addItemTitle(0);
					MyParticleTools.getGAp(5).create(
							skillMagicSprintTime.getX(),
							skillMagicSprintTime.getY(),
							MyRankMap.group_particle1_stop);
				}
			} else {
				magicSprintTime = MyData.playerAbility.getMagicSprintNum();
			}
			skillMagicSprintTime.setNum((int) magicSprintTime);
		}
	}

	private void runItemChangeGoldTime(float delta) {

		// Held while the conversion was collected mid-rush; otherwise it counts down and plays the
		// end sound at zero.
		if (isRushEatChangeGold) {
			return;
		}
		if (MyGamePlayData.itemTime_changeGold > 0) {
			MyGamePlayData.itemTime_changeGold -= delta;
			MyGamePlayData.itemTime_changeGold = Math.max(
					MyGamePlayData.itemTime_changeGold, 0);
			if (MyGamePlayData.itemTime_changeGold <= 0) {
				GSound.playSound(40);
			}
		}
	}

	private void runItemEscalatorTime(float delta) {
		// The escalator timer has no mid-rush hold and keeps counting down during rushes.
		if (MyGamePlayData.itemTime_escalator > 0) {
			MyGamePlayData.itemTime_escalator -= delta;
			MyGamePlayData.itemTime_escalator = Math.max(
					MyGamePlayData.itemTime_escalator, 0);
		}
	}

	public void runItem(float delta) {
		// Effect passes run on the current timers before runItemTime decrements them, so an effect
		// still acts on the frame its timer expires.
		runItem_changeGold(); // 金币变换处理
		runItem_magnet(); // 磁铁吸附
		runItem_big(); // 倍增
		runItem_shield(); // 保护罩
		runItem_rush(); // 冲刺
		runItem_escalator(); // 扶梯
		runItemTime(delta); // 道具持续时间
		runBossKillGJ(delta); // 击杀boss的连续攻击

		runSkillArmorShield(delta);
		runSkillMagicSprint(delta);
		runSkillTreasureBox(delta);
		runSkillJadeRuyi(delta);
		// Particle repositioning runs last so that particles created by the skills this frame are
		// also placed relative to the role.
		runRoleParticle();
		
		// 角色用于技能播放时间
		if (MyUItools.rolePlayTime > 0) {
			MyUItools.rolePlayTime -= delta;
			MyUItools.rolePlayTime = Math.max(MyUItools.rolePlayTime, 0);
		}
	}

	private void runItemTime(float delta) {
		// Rush must run before big, magnet and gold, so the pause flags it clears at rush end take
		// effect in the same frame.
		runInvincibleTime(delta); // 无敌时间
		runItemRushTime(delta);									// 冲刺持续时间
		runItemBigTime(delta); // 倍增持续时间
		runItemMagnetTime(delta); // 磁铁持久时间
		runItemChangeGoldTime(delta); // 金币持续时间
		runItemEscalatorTime(delta); // 扶梯持续时间
		runRoleTimeBig(delta); // 时空间自动倍增时间
		runRoleTimeClear(delta); // 时空间自动清屏时间
	}

	public void initRoleSkill() {
		// Freeing any previous group first keeps repeated calls from stacking icons in rankUI.
		if (roleSkillEx != null) {
			roleSkillEx.free();
		}
		roleSkillEx = new GGroupEx();
		MyRank.rankUI.addActor(roleSkillEx);
		// Every enabled skill places its icon particle and counter sprite at (54, 304), with the
		// counter starting at the ability's value.
		if (MyData.playerAbility.getArmorShield() > 0) {
			MyParticleTools.getGAp(2).create(54, 304,
					roleSkillEx);
			skillArmorShieldTime = new GNumSprite(MyAssets.mapObjectsAtlas
					.findRegion("061"), MyData.playerAbility.getArmorShield(),
					"/", 0, 4);
			skillArmorShieldTime.setPosition(54, 304);
			roleSkillEx.addActor(skillArmorShieldTime);
		}
		if (MyData.playerAbility.getMagicSprintNum() > 0) {
			MyParticleTools.getGAp(3).create(54, 304,
					roleSkillEx);
			skillMagicSprintTime = new GNumSprite(MyAssets.mapObjectsAtlas
					.findRegion("061"), MyData.playerAbility.getMagicSprintNum(),
					"/", 0, 4);
			skillMagicSprintTime.setPosition(54, 304);
			roleSkillEx.addActor(skillMagicSprintTime);
		}
		if (MyData.playerAbility.getTreasureBox() > 0) {
			MyParticleTools.getGAp(0).create(54, 304,
					roleSkillEx);
			skillTreasureBoxTime = new GNumSprite(MyAssets.mapObjectsAtlas
					.findRegion("061"), MyData.playerAbility.getTreasureBox(),
					"/", 0, 4);
			skillTreasureBoxTime.setPosition(54, 304);
			roleSkillEx.addActor(skillTreasureBoxTime);
		}
		if (MyData.playerAbility.getJadeRuyi() > 0) {
			MyParticleTools.getGAp(4).create(54, 304,
					roleSkillEx);
			skillJadeRuyiTime = new GNumSprite(MyAssets.mapObjectsAtlas
					.findRegion("061"), MyData.playerAbility.getJadeRuyi(),
					"/", 0, 4);
			skillJadeRuyiTime.setPosition(54, 304);
			roleSkillEx.addActor(skillJadeRuyiTime);
		}
	}

	// 时空间自动倍增
	private void runRoleTimeBig(float delta) {

		// Runs only when the ability is positive and the UI counter exists, and it is not held by
		// MyFail.isPause. Because it tests >= 0, it fires on the frame after the countdown goes
		// negative, then refills and grants a skill-variant big item.
		if (MyData.playerAbility.getTimeSpaceBig() > 0
				&& MyRankUI.spaceBigTimeNum != null) {
			if (MyRankUI.spaceBigTime >= 0) {
				MyRankUI.spaceBigTimeNum.setNum((int) MyRankUI.spaceBigTime);
				MyRankUI.spaceBigTime -= delta;
			} else {
				MyRankUI.spaceBigTime = MyData.playerAbility.getTimeSpaceBig();
				MyParticleTools.getGAp(5).create(
						MyRankUI.roleSkillBase.getX()
								+ MyRankUI.roleSkillBase.getWidth() / 2,
						MyRankUI.roleSkillBase.getY()
								+ MyRankUI.roleSkillBase.getHeight() / 2,
						MyRankMap.group_particle1_stop);
				eatItem_big(0,true);
			}
		}
	}

	// 时空间自动清屏
	private void runRoleTimeClear(float delta) {

		// Same pattern as the auto big timer, but only when the mount id is -1; on firing it
		// clears the screen and replays the space burst.
		if (MyData.gameData.getMountSelectId() == -1
				&& MyData.playerAbility.getAutomaticScreen() > 0
				&& MyRankUI.spaceClearTimeNum != null) {
			if (MyRankUI.spaceClearTime >= 0) {
				MyRankUI.spaceClearTimeNum.setNum((int) MyRankUI.spaceClearTime);
				MyRankUI.spaceClearTime -= delta;
			} else {
				MyRankUI.spaceClearTime = MyData.playerAbility
						.getAutomaticScreen();
				MyParticleTools.getGAp(5).create(
						MyRankUI.roleSkillBase1.getX()
								+ MyRankUI.roleSkillBase1.getWidth() / 2,
						MyRankUI.roleSkillBase1.getY()
								+ MyRankUI.roleSkillBase1.getHeight() / 2,
						MyRankMap.group_particle1_stop);
				MyRank.playMap.clearScreen(false, false);
				if (space != null) {
					space.free();
					space = null;
				}
				if (MyGamePlayData.itemTime_big > 0) {
					space = MyParticleTools.getGAp(59)
							.create(MyGamePlayData.role.getArea()[0]
									+ MyGamePlayData.role.getArea()[2] / 2,
									MyGamePlayData.role.getArea()[1],
									MyRankMap.group_particle1_Role);
				} else {
					space = MyParticleTools.getGAp(59)
							.create(MyGamePlayData.role.getArea()[0]
									+ MyGamePlayData.role.getArea()[2] / 2,
									MyGamePlayData.role.getArea()[1]
											+ MyGamePlayData.role.getArea()[3] / 2,
									MyRankMap.group_particle1_Role);
				}
			}
		}
	}

	// ---------------------------------道具使用
	// end------------------------------------------
	/**
	 * 清除地图和UI层中的击杀相关精灵
	 */
	public void clearBossKill() {
		// Frees flag 15 and 16 sprites in map group 1 whose screen box overlaps x from 0 to 1696.
		SnapshotArray<Actor> sps = MyRank.playMap.getMap().getGroup(1)
				.getChildren();
		for (int i = 0; i < sps.size; i++) {
			MyPoolSprite inv = (MyPoolSprite) sps.get(i);
			// 获取区域数据
			float roleX = 0;
			float roleY = 0;
			float roleW = 1696;
			float roleH = 480;

			float invX = inv.getX() + MyRank.playMap.getMap().getX()
					+ inv.getArea(0);
			float invY = inv.getY() + inv.getArea(1);

			float invW = inv.getArea(2);
			float invH = inv.getArea(3);
			if (GTools.hit(roleX, roleY, roleW, roleH, invX, invY, invW, invH)) {
				switch (inv.getFlag()) {
				case 15:
				case 16:
					inv.free();
					i--;
					break;
				}
			}
		}
		// Then frees rankUI children with those flags. These use their own x without a map offset,
		// and the instanceof check skips actors that are not MyPoolSprite.
		for (int i = 0; i < MyRank.rankUI.getChildren().size; i++) {
			Actor temp = MyRank.rankUI.getChildren().get(i);
			if (temp instanceof MyPoolSprite == false) {
				continue;
			}
			MyPoolSprite tempImage = (MyPoolSprite) temp;
			// 获取区域数据
			float roleX = 0;
			float roleY = 0;
			float roleW = 1696;
			float roleH = 480;

			float invX = tempImage.getX() + tempImage.getArea(0);
			float invY = temp.getY() + tempImage.getArea(1);

			float invW = tempImage.getArea(2);
			float invH = tempImage.getArea(3);
			if (GTools.hit(roleX, roleY, roleW, roleH, invX, invY, invW, invH)) {
				switch (tempImage.getFlag()) {
				case 15:
				case 16:
					tempImage.free();
					i--;
					break;
				}
			}
		}
	}
	/**
	 * 向boss发射三个追踪电球
	 */
	public void eatBossKill9() {
		int roleID;
		// The relay role id, when not -1, selects which role's particle the balls use.
		if (MyGamePlayData.relayTemp_role_Id != -1) {
			roleID = MyGamePlayData.relayTemp_role_Id;
		} else {
			roleID = MyGamePlayData.role_playId;
		}
		System.out.println(roleID+"roleid");
		// This local is separate from the particleName field. A role id outside 0 to 4 leaves it
		// at 0.
		int particleName = 0;
		switch (roleID) {
		case 0:
			particleName = 16;
			break;
		case 1:
			particleName = 20;
			break;
		case 2:
			particleName = 17;
			break;
		case 3:
			particleName = 19;
			break;
		case 4:
			particleName = 18;
			break;
		}
		
		// All three balls start at the role's x, half its height below its y, inside rankUI.
		final GParticleSprite dianqiu = MyParticleTools
				.getGAp(particleName).create(
				MyGamePlayData.role.getX(),
				MyGamePlayData.role.getY()-MyGamePlayData.role.getHeight()/2,
				MyRank.rankUI);
		final GParticleSprite dianqiu1 = MyParticleTools
				.getGAp(particleName).create(
				MyGamePlayData.role.getX(),
				MyGamePlayData.role.getY()-MyGamePlayData.role.getHeight()/2,
				MyRank.rankUI);
		
		final GParticleSprite dianqiu2 = MyParticleTools
				.getGAp(particleName).create(
				MyGamePlayData.role.getX(),
				MyGamePlayData.role.getY()-MyGamePlayData.role.getHeight()/2,
				MyRank.rankUI);

		Action delay = Actions.delay(0.2f);
		Action delay1 = Actions.delay(0.2f);
		Action delay2 = Actions.delay(0.2f);
		// Each ball runs track, kill, a 0.2 s delay and remove. Kill tints the boss red, spawns a
		// hit particle and hides the ball. Remove restores the boss color, takes 2 blood outside
		// EndlessBoss mode and frees the ball, for up to 6 blood in total. Only the first ball
		// plays the hit sound.
		Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

			@Override
			public boolean run(float delta, Actor actor) {
				if (MyGamePlayData.boss != null) {
					MyGamePlayData.boss.setColor(1, 1, 1, 1);
					if (MyGamePlayData.playMode == MyConstant.PlayMode.EndlessBoss) {
						Math.random();
					} else {
						MyGamePlayData.boss.setBossBlood(MyGamePlayData.boss.getBossBlood()-2);
						
					}
					GSound.playSound(13);
				}
				dianqiu.setVisible(true);
				dianqiu.free();
				return true;
			}
		});
		Action remove1 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			
			@Override
			public boolean run(float delta, Actor actor) {
				if (MyGamePlayData.boss != null) {
					MyGamePlayData.boss.setColor(1, 1, 1, 1);
					if (MyGamePlayData.playMode != MyConstant.PlayMode.EndlessBoss) {
						MyGamePlayData.boss.setBossBlood(MyGamePlayData.boss.getBossBlood()-2);
						
					}
				}
				dianqiu1.setVisible(true);
				dianqiu1.free();
				return true;
			}
		});
		Action remove2 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			
			@Override
			public boolean run(float delta, Actor actor) {
				if (MyGamePlayData.boss != null) {
					MyGamePlayData.boss.setColor(1, 1, 1, 1);
					if (MyGamePlayData.playMode != MyConstant.PlayMode.EndlessBoss) {
						MyGamePlayData.boss.setBossBlood(MyGamePlayData.boss.getBossBlood()-2);
						
					}
				}
				dianqiu2.setVisible(true);
				dianqiu2.free();
				return true;
			}
		});
		// The three tracks target the boss with different second arguments (600, 500, 400), so the
		// balls reach it at different moments.
		MyTrackAction track1 = MyTrackAction.absorb(MyGamePlayData.boss,500,false);
		
		MyTrackAction track2 = MyTrackAction.absorb(MyGamePlayData.boss,400,false);
		MyTrackAction track = MyTrackAction.absorb(MyGamePlayData.boss,600,false);
		
		Action kill = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			
			@Override
			public boolean run(float delta, Actor actor) {
				if (MyGamePlayData.boss != null) {
					MyGamePlayData.boss.setColor(1, 0, 0,1);
					MyParticleTools.getGAp(13)
					.create(MyGamePlayData.boss.getX(),MyGamePlayData.boss.getY()-MyGamePlayData.boss.getHeight()/2, MyRankMap.group_particle1_stop);
				}
				dianqiu.setVisible(false);
				return true;
			}
		});
		Action kill1 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				if (MyGamePlayData.boss != null) {
					MyGamePlayData.boss.setColor(1, 0, 0,1);
					MyParticleTools.getGAp(13)
					.create(MyGamePlayData.boss.getX(),MyGamePlayData.boss.getY()-MyGamePlayData.boss.getHeight()/2, MyRankMap.group_particle1_stop);
				}
				dianqiu1.setVisible(false);
				return true;
			}
		});
		
		Action kill2 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				if (MyGamePlayData.boss != null) {
					MyGamePlayData.boss.setColor(1, 0, 0,1);
					MyParticleTools.getGAp(13)
					.create(MyGamePlayData.boss.getX(),MyGamePlayData.boss.getY()-MyGamePlayData.boss.getHeight()/2, MyRankMap.group_particle1_stop);
				}
				dianqiu2.setVisible(false);
				return true;
			}
		});
		
		dianqiu.addAction(Actions.sequence( track,kill,delay,remove));
		dianqiu1.addAction(Actions.sequence( track1,kill1,delay1,remove1));
		dianqiu2.addAction(Actions.sequence( track2,kill2,delay2,remove2));
		
	}
	/**
	 * 启动连续三次的剑气攻击（每30帧一次）
	 */
	public void eatBossKill8() {
		// indexKill is decremented once per runItem call, not by delta, so attacks fire at 60, 30
		// and 0. The first comes 30 calls after this, and the rest follow every 30 calls.
		indexKill = 90;
	}
	private void runBossKillGJ(float delta) {
		if (indexKill > 0) {
			// Each multiple of 30 launches one attack; a fresh eatBossKill8 call restarts the
			// count at 90.
			indexKill--;
			if (indexKill%30 == 0) {
				
				int roleID;
				if (MyGamePlayData.relayTemp_role_Id != -1) {
					roleID = MyGamePlayData.relayTemp_role_Id;
				} else {
					roleID = MyGamePlayData.role_playId;
				}
				
				switch (roleID) {
				case 0:
					particleName = 48;
					break;
				case 1:
					particleName = 52;
					break;
				case 2:
					particleName = 49;
					break;
				case 3:
					particleName = 51;
					break;
				case 4:
					particleName = 50;
					break;
				}
				
				// MyGamePlayData.boss is dereferenced here without a check, so a boss must exist
				// whenever an attack frame is reached.
				MyGamePlayData.boss.setColor(1, 1, 1, 1);
				
				final GParticleSprite s = MyParticleTools
						.getGAp(particleName).create(
								MyGamePlayData.role.getX(),
								MyGamePlayData.role.getY(),
								MyRankMap.group_particle1_stop);
				// A 0.8-alpha copy of the role's attack animation is added to the sprite layer.
				// Its act override moves the attack particle s along with it.
				final GSimpleAnimation role = new GSimpleAnimation(
						MyGamePlayData.role.getAnimationPack(), "attack") {
					@Override
					public void act(float delta) {
						super.act(delta);
						s.setPosition(getX(), getY());
					}
				};
				role.setColor(1, 1, 1, 0.8f);
				role.setPosition(MyGamePlayData.role.getX(),
						MyGamePlayData.role.getY());
				GStage.addToLayer(GLayer.sprite, role);
				// 追踪boss的动画
				MyTrackAction track = MyTrackAction.absorb(
						MyGamePlayData.boss, 900, false);
				// On reaching the boss, kill takes 2 blood, tints the boss red and plays the hit
				// effects. remove then restores the boss color and detaches the copy.
				Action kill = GSimpleAction
						.simpleAction(new GSimpleAction.GActInterface() {

							@Override
							public boolean run(float delta, Actor actor) {
								if (MyGamePlayData.boss != null) {
									MyGamePlayData.boss.setColor(1, 0, 0,
											1);
									MyGamePlayData.boss
											.setBossBlood(MyGamePlayData.boss
													.getBossBlood() - 2);
									MyParticleTools
											.getGAp(13)
											.create(MyGamePlayData.boss
													.getX(),
													MyGamePlayData.boss
															.getY()
															- MyGamePlayData.boss
																	.getHeight()
															/ 2,
													MyRankMap.group_particle1_stop);
									GSound.playSound(13);
								}
								return true;
							}
						});
				Action remove = GSimpleAction
						.simpleAction(new GSimpleAction.GActInterface() {

							@Override
							public boolean run(float delta, Actor actor) {
								if (MyGamePlayData.boss != null) {
									MyGamePlayData.boss.setColor(1, 1, 1, 1);
								}
								role.remove();
								role.clear();
								return true;
							}
						});
				// -----------------连续动作
				role.addAction(Actions.sequence(track, kill, remove));
			}
		}
	}

	/**
	 * 游戏结束产生的额外精灵和效果
	 */
	public void runRankOver() {
		// Raises the rank-over flag and clears the map before the finish animation starts.
		MyGamePlayData.isRankOver = true;
		// 清除已有道具、敌人
		MyRank.playMap.clearScreen(false, true);

		// Resets timers and frees the particles through MyRank.gameItem before the flight particle
		// is assigned to rush.
		MyRank.gameItem.free();

		// 火焰spirit
		rush = MyParticleTools.getGAp(29).create(
				MyGamePlayData.role.getArea()[0]
						+ MyGamePlayData.role.getArea()[2] / 2,
				MyGamePlayData.role.getArea()[1]
						+ MyGamePlayData.role.getArea()[3] / 2,
				MyRankMap.group_particle1_Role);
		MyGamePlayData.role.removeJumpAction();
		GSound.playSound(39);
		clearBossKill();
		// Stops the scroll and pauses the background so only the role moves during the finish.
		MyRank.playMap.setScorllSpeed(0, false, false);
		MyRank.playMap.getMapbg().setPause(true);
		// 角色飞行移出屏幕并缩小
		MyGamePlayData.role.changeAnimation(MyGamePlayData.role.getAnimationPack(), "fly", (byte)2, false);
		// The role flies to (1000, 163) over 2 s with pow3Out while shrinking to 0.5. Then stop
		// plays the sounds, frees the item state again, spawns the finish particles at (424, 240)
		// and frees the role.
		Action moveto = Actions.moveTo(1000, 163, 2,
				Interpolation.pow3Out);
		Action stop = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				GSound.playSound(46);
				MyRank.gameItem.free();
				MyParticleTools.getGAp(34).create(
						424, 240, MyRankMap.group_particle1_stop);
				MyParticleTools.getGAp(35).create(424, 240,
						MyRank.rankUI);
				MyGamePlayData.role.free();
				GSound.playSound(50);
				return true;
			}
		});
		Action delay = Actions.delay(3.2f);
		Action shengli = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				MyGamePlayData.playStatus = MyConstant.GamePlayStatus.ST_OVER;
				return true;
			}
		});
		Action action = Actions.sequence(moveto, stop);
		//角色缩放
		Action scale1 = Actions.scaleTo(0.5f, 0.5f, 2);
		//角色粒子层缩放
		Action scale2 = Actions.scaleTo(0.3f, 0.3f, 2);
		// The role particle group shrinks to 0.3 around its own center. setTransform(true) makes
		// the group apply that scale to its children when drawn.
		MyRankMap.group_particle1_Role
				.setOrigin(MyRankMap.group_particle1_Role.getWidth() / 2,
						MyRankMap.group_particle1_Role.getHeight() / 2);
		
		
		MyRankMap.group_particle1_Role.addAction(scale2);
		MyGamePlayData.role.addAction(Actions.parallel(action, scale1));
		MyRankMap.group_particle1_Role.setTransform(true);

		// ST_OVER is set 3.2 s after this call, 1.2 s after the 2 s flight ends.
		MyRank.rankUI.addAction(Actions.sequence(delay, shengli));

		if (MyGamePlayData.boss != null) {
			// Any boss slides 500 to the right over 1 s.
			Action move = Actions.moveBy(500, 0, 1);
			MyGamePlayData.boss.addAction(move);
		}

	}

	public void runRoleParticle() {
		// Sets shield, magnet, big and rush to x 0 and y minus half the role height, overriding
		// their creation coordinates. The S companions and space keep the positions they were
		// created at.
		if (shield != null)
			shield
					.setPosition(0,
							-MyGamePlayData.role.getHeight() / 2);
		if (magnet != null)
			magnet.setPosition(0,
					-MyGamePlayData.role.getHeight() / 2);
		if (big != null)
			big
					.setPosition(0, -MyGamePlayData.role
							.getHeight() / 2);
		if (rush != null)
			rush
					.setPosition(0,
							-MyGamePlayData.role.getHeight() / 2);
	}

	public boolean isUseItemOpenFly() {
		return isUseItemOpenFly;
	}

	public void setUseItemOpenFly(boolean isUseItemOpenFly) {
		this.isUseItemOpenFly = isUseItemOpenFly;
	}

	public boolean isUseItemDeathFly() {
		return isUseItemDeathFly;
	}

	public void setUseItemDeathFly(boolean isUseItemDeathFly) {
		this.isUseItemDeathFly = isUseItemDeathFly;
	}
	public boolean isUseItemRelay() {
		return isUseItemRelay;
	}
	public void setUseItemRelay(boolean isUseItemRelay) {
		this.isUseItemRelay = isUseItemRelay;
	}
	
	public void runItemBegin(){
		// The group is added to the sprite layer even in teach and inferno modes, where nothing is
		// placed in it.
		final GGroupEx itemBeginEx = new GGroupEx();
		GStage.addToLayer(GLayer.sprite, itemBeginEx);
		if (MyGamePlayData.modeType != MyConstant.ModeType.teach
				&& MyGamePlayData.modeType != MyConstant.ModeType.inferno) {
			// The openShield ability grants a free starting shield. Otherwise one stocked shield
			// is consumed, and that use counts toward quest type 21.
			if (MyData.playerAbility.isOpenShield()) {
				eatItem_shield();
			} else {
				if (MyData.gameData.getItem_shield() > 0) {
					eatItem_shield();
					MyData.gameData
							.setItem_shield(MyData.gameData
									.getItem_shield() - 1);
					if (MyData.MainQuestData.get(MyData.gameData.getMainQusetId()).getType() == 21) {
						MyGamePlayData.questFinishNum++;
					}
				}
			}
			/***
			 * 游戏开始的加速道具
			 * */
			if (MyGamePlayData.modeType == MyConstant.ModeType.endLess
					&& MyData.playerAbility.getOpenFlyLength() <= 0
					&& MyData.gameData.getItem_openfly() > 0) {
				// The open-fly prompt appears only in endLess mode, with no open-fly length
				// pending and at least one item in stock. It shows the item, a countdown bar, a
				// hint image and a 107 × 108 touch area around the item.
				MyPoolSprite openFly = MyPoolSprite.getInstance(
						PAK_ASSETS.ANIMATION_NAME[19], "giftopenfly1", 424, 240,
						null, 0);
				final MyImage openSpritBar = new MyImage(
						MyAssets.mapObjectsAtlas.findRegion("092"), 377, 276,
						0, true);
				MyImage dianji = new MyImage(
						MyAssets.mapObjectsAtlas.findRegion("097"), 377 + 90,
						274 - 164, 0, true);
				Actor actor = new Actor();
				openSpritBarLenght = openSpritBar.getWidth();
				actor.setBounds(openFly.getX() - 52, openFly.getY() - 55, 107,
						108);
				actor.setColor(0f, 0f, 0f, 0.6f);
				actor.addListener(new InputListener() {

					@Override
					public boolean touchDown(InputEvent event, float x,
							float y, int pointer, int button) {
						// Returning true from touchDown is what makes scene2d deliver the touchUp
						// that triggers the item.
						return true;
					}

					@Override
					public void touchUp(InputEvent event, float x, float y,
							int pointer, int button) {
						// 任务
						MyData.gameData
								.setItem_openfly(MyData.gameData
										.getItem_openfly() - 1);
						if (MyData.MainQuestData.get(MyData.gameData.getMainQusetId()).getType() == 21) {
							MyGamePlayData.questFinishNum++;
						}
						// Consumes one item, counts quest type 21, and starts a type 3 rush. Its
						// 100 s timer is cut to 0.5 s by runItemRushTime once distance reaches
						// 400.
						MyData.playerAbility.setOpenFlyLength(400);
						eatItem_rush(3);
						itemBeginEx.free();
					}
				});
				itemBeginEx.addActor(openFly);
				itemBeginEx.addActor(openSpritBar);
				itemBeginEx.addActor(dianji);
				itemBeginEx.addActor(actor);
				// repeat(-1) runs the shrink on every act of the group. For example, a bar 110
				// wide empties after 200 frames, and the prompt closes then or as soon as the role
				// is dead.
				itemBeginEx
						.addAction(Actions.repeat(-1, Actions.run(new Runnable() {

							@Override
							public void run() {
								openSpritBarLenght -= 0.55f;
								openSpritBar.setClipArea(MyAssets.mapObjectsAtlas
										.findRegion("092").getRegionX(),
										MyAssets.mapObjectsAtlas
												.findRegion("092").getRegionY()
												- openSpritBar.getHeight(),
										openSpritBarLenght, openSpritBar
												.getHeight());
								if (openSpritBarLenght <= 0
										|| MyGamePlayData.role.getDead()) {
									itemBeginEx.free();
								}
							}
						})));
			}
		}
	}
	
	public void runItem_deathFly(){
		// Revive prompt on the UI layer. Its touch area reacts on touchDown, unlike the open-fly
		// prompt, which reacts on touchUp.
		itemDeathFlyEx = new GGroupEx();
		GStage.addToLayer(GLayer.ui, itemDeathFlyEx);
		MyPoolSprite rushOver = MyPoolSprite.getInstance(
				PAK_ASSETS.ANIMATION_NAME[19], "giftsoul1", 324, 240, null, 0);
		final MyImage rushOverBar = new MyImage(
				MyAssets.mapObjectsAtlas.findRegion("092"), 277, 276, 0, true);
		rushOverBarLenght = rushOverBar.getWidth();
		final Actor rushOverActor = new Actor();
		rushOverActor.setBounds(rushOver.getX() - 52, rushOver.getY() - 55,
				107, 108);
		rushOverActor.addListener(new InputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// 任务
				MyData.gameData.setItem_deathFly(MyData.gameData
						.getItem_deathFly() - 1);
				if (MyData.MainQuestData.get(MyData.gameData.getMainQusetId()).getType() == 21) {
					MyGamePlayData.questFinishNum++;
				}
				MyRank.reBirth(MyGamePlayData.role_playId);
				eatItem_rush(2);
				itemDeathFlyEx.free();
				if(itemRelayEx!=null){
					itemRelayEx.free();
				}
				MyUItools.setALLRun();
				MyGamePlayData.playStatus = MyConstant.GamePlayStatus.ST_RUN;
				MyGamePlayData.isUseCharacter_deathFly = true;
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
			}
		});
		itemDeathFlyEx.addActor(rushOver);
		itemDeathFlyEx.addActor(rushOverBar);
		itemDeathFlyEx.addActor(rushOverActor);
		itemDeathFlyEx.addAction(Actions.repeat(-1, Actions.run(new Runnable() {

			@Override
			public void run() {
				rushOverBarLenght -= 0.55f;
				rushOverBar.setClipArea(MyAssets.mapObjectsAtlas.findRegion(
						"092").getRegionX(), MyAssets.mapObjectsAtlas
						.findRegion("092").getRegionY()
						- rushOverBar.getHeight(), rushOverBarLenght,
						rushOverBar.getHeight());
				// When the bar runs out, the game moves to ST_WAIT with both revive options marked
				// used, and both prompts are closed.
				if (rushOverBarLenght <= 0) {
					MyUItools.setALLRun();
					MyGamePlayData.playStatus = MyConstant.GamePlayStatus.ST_WAIT;
					MyGamePlayData.isUseCharacter_deathFly = true;
					MyGamePlayData.isUseCharacter_Realy = true;
					itemDeathFlyEx.free();
					if(itemRelayEx!=null){
						itemRelayEx.free();
					}
				}
			}
		})));
	}
	/**
	 * 切换角色道具
	 */
	public void runItem_relay(){
		// Relay prompt on the UI layer, set 200 to the right of the revive prompt and sharing its
		// bar and timeout logic.
		itemRelayEx = new GGroupEx();
		GStage.addToLayer(GLayer.ui, itemRelayEx);
		MyPoolSprite relayOver = MyPoolSprite.getInstance(PAK_ASSETS.ANIMATION_NAME[19], "giftrelay1", 524, 240, null, 0);
		final MyImage relayOverBar = new MyImage(MyAssets.mapObjectsAtlas.findRegion("092"), 477, 276, 0, true);
		relayOverBarLenght = relayOverBar.getWidth();
		final Actor relayOverActor = new Actor();
		relayOverActor.setBounds(relayOver.getX() - 52, relayOver.getY() - 55, 107, 108);
		relayOverActor.addListener(new InputListener() {
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// Consumes one relay, switches the role through relayBirth, starts a half-length
				// type 1 rush and closes both prompts before resuming ST_RUN.
				MyUItools.setALLRun();
				MyData.gameData.setItem_relay(MyData.gameData.getItem_relay() - 1);
				MyRank.relayBirth();
				eatItem_rush(1);
				itemRelayEx.free();
				if(itemDeathFlyEx!=null){
					itemDeathFlyEx.free();
				}
				MyGamePlayData.isUseCharacter_Realy = true;
				MyGamePlayData.playStatus = MyConstant.GamePlayStatus.ST_RUN;
				return true;
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
			}
		});
		itemRelayEx.addActor(relayOver);
		itemRelayEx.addActor(relayOverBar);
		itemRelayEx.addActor(relayOverActor);
		itemRelayEx.addAction(Actions.repeat(-1, Actions.run(new Runnable() {
			
			@Override
			public void run() {
				relayOverBarLenght -= 0.55f;
				relayOverBar.setClipArea(MyAssets.mapObjectsAtlas.findRegion("092").getRegionX(), 
						MyAssets.mapObjectsAtlas.findRegion("092").getRegionY()- relayOverBar.getHeight(),
						relayOverBarLenght,relayOverBar.getHeight());
				// On timeout, the same ST_WAIT transition as the revive prompt, with both usage
				// flags set and both prompts closed.
				if (relayOverBarLenght <= 0) {
					MyUItools.setALLRun();
					MyGamePlayData.playStatus = MyConstant.GamePlayStatus.ST_WAIT;
					MyGamePlayData.isUseCharacter_Realy = true;
					MyGamePlayData.isUseCharacter_deathFly = true;
					itemRelayEx.free();
					if (itemDeathFlyEx != null) {
						itemDeathFlyEx.free();
					}
				}
			}
		})));
	}
	public void free() {
		// 道具时间重置为0
		MyGamePlayData.itemTime_magnet = 0;
		MyGamePlayData.itemTime_big = 0;
		MyGamePlayData.itemTime_changeGold = 0;
		MyGamePlayData.item_isShield = false;
		MyGamePlayData.itemTime_rush = 0;
		MyGamePlayData.itemTime_escalator = 0;
		MyGamePlayData.invincibleTime = 0;
		// 粒子效果
		if (magnet != null) {
			magnet.free();
		}
		if (magnetS != null) {
			magnetS.free();
		}
		if (rush != null) {
			rush.free();
		}
		if (rushS != null) {
			rushS.free();
		}
		if (space != null) {
			space.free();
		}
		if (big != null) {
			big.free();
		}
		if (bigS != null) {
			bigS.free();
		}
		if (shield != null) {
			shield.free();
		}
		if (shieldS != null) {
			shieldS.free();
		}
		if (shieldClear != null) {
			shieldClear.free();
		}

	}
}
