/*
 * Drives the player character of a side-scrolling runner. Input calls (jump, squat, glide, drop,
 * fly) become scene2d action sequences that move the sprite and switch its animation. A repeating
 * check action tests the sprite against the map's object groups every frame: a head pass, a floor
 * pass, a side pass, a timing-bonus pass and an upper-layer pass. It then holds the sprite at
 * screen x 220 and marks it dead once y passes the area height plus 480. Collisions read and write
 * game-wide static state in MyGamePlayData, MyData, MyRank and MyRankUI (score, item timers,
 * shield, invincibility, tasks); the dead flag, the jump-in-progress flag and the check action are
 * static here too. Vertical motion treats y as growing downward: rises use negative offsets, and
 * every fall moves +580 until landing code removes it through removeJumpAction.
 */
package com.sg.synefen.gameLogic;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.SnapshotArray;
import com.sg.synefen.GMain;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.animation.GAnimationManager;
import com.sg.synefen.core.animation.GSimpleAnimation;
import com.sg.synefen.core.exSprite.particle.GParticleSprite;
import com.sg.synefen.core.util.GGroupEx;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GShapeTools;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.core.util.GTools;
import com.sg.synefen.gameLogic.assets.MyAssets;
import com.sg.synefen.gameLogic.assets.MyParticleTools;
import com.sg.synefen.gameLogic.assets.PAK_ASSETS;
import com.sg.synefen.gameLogic.data.MyConstant;
import com.sg.synefen.gameLogic.data.MyData;
import com.sg.synefen.gameLogic.data.MyGamePlayData;
import com.sg.synefen.gameLogic.data.MyJudgeTask;
import com.sg.synefen.gameLogic.data.MyLabelText;
import com.sg.synefen.gameLogic.playScene.MyRank;
import com.sg.synefen.gameLogic.playScene.MyRankMap;
import com.sg.synefen.gameLogic.playScene.MyRankUI;

/**
 * The animation name from getName() doubles as the movement state: every state test in this class
 * compares it with the ST_ constants, and changeAnimation is how the state changes.
 */
public class MyRoleSprite extends GSimpleAnimation {
	public static final String ST_MOVE = "move";//移动
	public static final String ST_JUMP_UP = "jump_up";//跳1段
	public static final String ST_JUMP_DOWN = "jump_down";
	public static final String ST_JUMP2_UP = "jump2_up";//跳2段
	public static final String ST_JUMP2_DOWN = "jump2_down";
	/**
	 * The third- and fourth-jump constants hold the same strings as the second-jump ones. Jumps 3
	 * and 4 therefore play the second-jump animations, and every equals test against ST_JUMP2_UP
	 * or ST_JUMP2_DOWN also matches them; toJump relies on this to chain jump 3 into jump 4.
	 */
	public static final String ST_JUMP3_UP = "jump2_up";//跳3段
	public static final String ST_JUMP3_DOWN = "jump2_down";
	public static final String ST_JUMP4_UP = "jump2_up";//跳4段
	public static final String ST_JUMP4_DOWN = "jump2_down";
	public static final String ST_ROLL = "roll";//翻滚
	public static final String ST_SQUAT = "squat";//蹲下
	public static final String ST_GLIDE = "glide";//滑翔
	public static final String ST_FLY = "fly";//超能飞行
	public static final String ST_DEAD = "dead";//死亡
	/**
	 * Heights are y offsets in pixels, with up negative, and times are seconds. A first jump rises
	 * 138 over 0.265 s, a second 81 over 0.21 s, and a third or fourth 65 over 0.25 s.
	 */
	private static final float JUMPUP_TIME = 0.265f;
	private static final int JUMPUP_HEIGHT = -138;
	private static final float JUMPUP2_TIME = 0.21f;
	private static final int JUMPUP2_HEIGHT = -81;
	private static final float JUMPUP3_TIME = 0.25f;
	private static final int JUMPUP3_HEIGHT = -65;
	private static final float FLYTO_TIME = 0.15f;
	/**
	 * FLY_HEIGHT is an absolute y for the moveTo in addFlyAction, not an offset like the jump
	 * heights.
	 */
	private static final int FLY_HEIGHT = 175;
	private static final float JUMPDOWN_TIME = 0.6f;
	private static final float JUMPDOWN_TIME2 = 0.58f;
	/**
	 * Every fall moves +580 no matter where the floor is. The motion only stops early when landing
	 * code removes the action; otherwise the sprite keeps dropping until checkScreen's death line.
	 */
	private static final int JUMPDOWN_HEIGHT = 580;
	/**
	 * These pairs set three bounces: off a spring (170 up over 0.32 s), off a stomped flag 3 enemy
	 * (75 over 0.166 s), and off flags 12 or 13 from above (50 over 0.166 s).
	 */
	private static final int SPRING_HEIGHT = -170;
	private static final float SPRING_TIME = 0.32f;
	private static final int TREAD_HEIGHT = -75;
	private static final float TREAD_TIME = 0.166f;
	private static final int DIAMONDS_HEIGHY = -50;
	private static final float DIAMONDS_TIME = 0.166f;
	private static final float SPRINGDOWN_TIME = 0.7f;
	/**
	 * Static: each constructor replaces it, so getCheckAction returns the check of the most
	 * recently built role.
	 */
	private static Action checkAction;
	/**
	 * Static and shared by every instance. It is set while a jump's rise runs and cleared by the
	 * rise's end step, by fall and by land; addJumpAction refuses to start while it is set.
	 */
	private static boolean isJump = false;//是否在连续跳
	public static boolean canFly = false;//是否可以飞行
	/**
	 * Static, so setDead on one role is seen by getDead on every role; the constructor resets it
	 * to false.
	 */
	private static boolean isDead = false;//死亡
	/**
	 * Collision box as {offsetX, offsetY, width, height}, relative to the sprite position.
	 */
	private float[] area;

	/**
	 * Set by completeListener and cleared on each changeAnimation, so it only reports completion
	 * of the animation now playing.
	 */
	private boolean animationComplete;//当前动画是否播放完毕

	GAnimationManager.GAnimationCompleteListener completeListener = new GAnimationManager.GAnimationCompleteListener() {
		@Override
		public void complete(Actor animation) {
			animationComplete = true;
		}
	};

	/**
	 * Target slot for the chest flight in the flag 100 case. These are fields because the particle
	 * step at the end of that flight reads them later.
	 */
	private float ox = 0;
	private float oy = 0;
	
	/**
	 * Created only when shadows are drawn; runShadow dereferences it whenever getIsDrawShadow is
	 * true.
	 */
	public MyImage shadow;
	/**
	 * The map's groups 0 and 1, cached at construction and scanned by the head, floor, side and
	 * timing passes.
	 */
	private GGroupEx[] group;//地图objet盟组
	/**
	 * Coin-lump state for flag 2 coins. bonusIndex counts coins eaten from the current lump,
	 * tempCoinLumpIndex and lastCoinlumpName identify that lump, and isChangeGold counts the
	 * changed coins among them; bonusGroup is the bonus banner on screen.
	 */
	private GGroupEx bonusGroup;
	private int bonusIndex;
	private int tempCoinLumpIndex;
	private int isChangeGold;
	private String lastCoinlumpName;
	private GParticleSprite roleParticle;

	
	/**
	 * Set when the head hits something in hitObject_up. While set, the next toJump only clears it
	 * instead of jumping, and addDownAction uses a linear 0.7 s fall.
	 */
	boolean isHitDiamnbds = false;

	private boolean pause;

	public boolean isPause() {
		return pause;
	}
	
	/**
	 * MyRank.playMap must already hold its map, because both object groups are read here. The
	 * check action is built, stored statically and attached before the particle is kept.
	 */
	public MyRoleSprite(String animationPack, String animationName, boolean isDrawShadow, GParticleSprite actor) {
		super(animationPack, animationName);
		group = new GGroupEx[2];
		group[0] = MyRank.playMap.getMap().getGroup(0);
		group[1] = MyRank.playMap.getMap().getGroup(1);

		// A 40 by 72 box centred on x and reaching 72 up from y, so the sprite position sits at
		// the feet. For example, at (200, 400) the box spans x 180..220 and y 328..400.
		setArea(-20, -72, 40f, 72f);
		setDead(false);
		setIsDrawShadow(isDrawShadow);
		if (getIsDrawShadow()) {
			initShadow();
		}
		// A repeat count of -1 never ends, so the check runs once per act for as long as the
		// action stays attached.
		setAction(Actions.repeat(-1, check()));	
		addAction(checkAction);
		roleParticle = actor;
	}
	
	/**
	 * A null array falls back to the full sprite size at offset 0.
	 */
	public void setArea(float[] area) {
		if (area == null) {
			setArea(0, 0, getWidth(), getHeight());
		} else {
			setArea(area[0], area[1], area[2], area[3]);
		}
	}

	public void setPause(boolean pause) {
		this.pause = pause;
	}

	/**
	 * Allocates a new array each time, so an array returned earlier by getArea keeps the old
	 * values.
	 */
	public void setArea(float offX, float offY, float w, float h) {
		area = new float[] { offX, offY, w, h };
	}

	public float[] getArea() {
		return area;
	}

	/**
	 * Index 0 and 1 are the offsets, 2 the width and 3 the height.
	 */
	public float getArea(int index) {
		return area[index];
	}
	
	public void setAnimationComplete(boolean b) {
		animationComplete = b;
	}
	
	public boolean getAnimationComplete() {
		return animationComplete;
	}
	
	/**
	 * Reinstalls the listener on every change and clears the completion flag, so
	 * getAnimationComplete reflects only the new animation.
	 */
	@Override
	public void changeAnimation(String animationPack, String animationName, byte playMode, boolean isFastMode) {
		super.changeAnimation(animationPack, animationName, playMode, isFastMode);
		setCompleteListener(completeListener);
		animationComplete = false;
	}
	
	@Override
	public void act(float delta) {
		// While dead or paused, the animation is held at frame 0 every frame; otherwise it resumes
		// from its current frame. super.act is called either way, so this method does not skip the
		// actions.
		if (!getDead() && !isPause()) {
			resumeAnimation(getAnimationFrameIndex());
		} else {
			stopAnimation(0);
		}
		super.act(delta);
	}
	
	/**
	 * clear drops the actions, including the check, before the sprite leaves its parent. The
	 * particle is freed once and nulled, so a second call skips it.
	 */
	public void free() {
		clear();
		remove();
		if (roleParticle != null) {
			roleParticle.free();
			roleParticle = null;
		}
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		// Debug outlines built only from the area: green is the full box, orange a side probe
		// capped at 80 wide, blue a lower box, and red a head strip at most 5 high. They
		// approximate the boxes the collision passes build.
		if (GMain.isDebug) {
			GShapeTools.drawRectangle(batch, Color.GREEN, getX() + area[0], getY() + area[1], area[2], area[3], false);
          //撞右边
			float roleW = Math.min(getArea(2), 80);
			GShapeTools.drawRectangle(batch, Color.ORANGE, getX() + getArea(0) + getArea(2) - roleW, getY() + getArea(1), roleW, getArea(3) - 5, false);
			//撞上下
			GShapeTools.drawRectangle(batch, Color.BLUE, getX() + getArea(0), getY() + getArea(1) + 5, getArea(2) - 5, getArea(3) - 5, false);
			GShapeTools.drawRectangle(batch, Color.RED, getX() + getArea(0), getY() + getArea(1), getArea(2) - 15, Math.min(getArea(3) / 5, 5), false);
		}
	}

	public void setDead(boolean b) {
		isDead = b;

	}
	
	public boolean getDead() {
		return isDead;
	}
	
	public void setIsDrawShadow(boolean b) {
		isDrawShadow = b;
	}
	
	public boolean getIsDrawShadow() {
		return isDrawShadow;
	}

	private boolean isDrawShadow = true;

	/**
	 * While glide is held (glidePressedIndex above 0), the finished second-jump rise pose stays;
	 * otherwise it turns into the falling pose. A finished roll returns to running with play mode
	 * 2, the mode used for the run and squat states throughout.
	 */
	private void autoChangeAnimation() {
		if (getName().equals(ST_JUMP2_UP) && getAnimationComplete()) {
			if (MyRankUI.glidePressedIndex <= 0) {
				changeAnimation(getAnimationPack(), ST_JUMP2_DOWN, (byte) 0, false);
			}
		} else
		if (getName().equals(ST_ROLL) && getAnimationComplete()) {
			changeAnimation(getAnimationPack(), ST_MOVE, (byte) 2, false);
		}
	}

	/**
	 * Scratch box that setTemp enlarges per animation pack; each collision case first copies the
	 * role box into the parts it reads.
	 */
	private float tempW;
	private float tempH;	
	private float tempX;
	private float tempY;
	
	/**
	 * Rush and a pending head bump block jumping; a head bump is cleared instead. The narrow
	 * headroom probe must be free. From the ground, a normal jump starts, or a second jump if the
	 * role is falling in squat. In the air, a first jump becomes a second. A role with both extra
	 * abilities then goes jump 2 to 3 (hasJump3) to 4 (hasJump4), because jump 3 keeps the
	 * second-jump names. Glide matches no branch, and land clears both flags.
	 */
	public void toJump() {
		if (!getDead()) {
			if (!(MyGamePlayData.itemTime_rush > 0) && !isHitDiamnbds) {
				if (canJumpUp(MyRank.playMap.getMap().getGroup(0), MyRank.playMap.getMap().getX(), false)) {
					if (!getName().equals(ST_MOVE) && !getName().equals(ST_SQUAT) && !getName().equals(ST_ROLL)) {
						if (getName().equals(ST_JUMP_UP) || getName().equals(ST_JUMP_DOWN)) {
							addJump2Action();
						} else
							if (MyData.playerAbility.isCanJumpThice() && !hasJump3) {
								if (getName().equals(ST_JUMP2_UP) || getName().equals(ST_JUMP2_DOWN)) {
									addJump3Action();
								}
							} else
								if (MyData.playerAbility.isCanJumpFour() && !hasJump4) {
									if (getName().equals(ST_JUMP2_UP) || getName().equals(ST_JUMP2_DOWN)) {
										addJump4Action();
									}
								}
					} else {
						if (isSquatDown) {
							addJump2Action();
						} else {
							addJumpAction(JUMPUP_HEIGHT, JUMPUP_TIME, false);
						}
					}
				}
			} else {
				isHitDiamnbds = false;
			}
		}		
	}

	public boolean isFly = false;
	public boolean isSquatDown = false;

	/**
	 * A squat starts only from running or rolling, never while flying or rushing; jump states
	 * ignore it.
	 */
	public void toSquat() {
		if (!getDead()) {
			if (!(MyGamePlayData.itemTime_rush > 0)) {
				if (!getName().equals(ST_FLY)) {
					if (getName().equals(ST_MOVE) ||
							getName().equals(ST_ROLL)) {
						changeAnimation(getAnimationPack(), ST_SQUAT, (byte) 2, false);
					}
				}
			}
		}
	}

	/**
	 * Gliding starts once the second-jump rise animation has finished, or during its fall. The
	 * running jump actions are cancelled, so from then on each call only moves the sprite 0.5
	 * down. The glide pose is queued as an action and shows on the next act.
	 */
	public void toGlide() {
		if (!getDead()) {
			if (!(MyGamePlayData.itemTime_rush > 0)) {
				if ((getName().equals(ST_JUMP2_UP) && getAnimationComplete()) || getName().equals(ST_JUMP2_DOWN)) {
					removeJumpAction();
					addAction(changeAnimationAction(ST_GLIDE, (byte) 2, false));
					setPosition(getX(), getY() + 0.5f);
				} else
					if (getName().equals(ST_GLIDE)) {
						setPosition(getX(), getY() + 0.5f);
					}
			}
		}
	}
	private Action glideDownAction;
	
	/**
	 * Forced drop: cancels other motion and falls 580 over 0.6 s with circleIn easing. It is kept
	 * in glideDownAction so that removeJumpAction can cancel it on landing.
	 */
	public void toDown() {
		if (!getDead()) {
			removeJumpAction();
			Action setJumpDown = changeAnimationAction(ST_JUMP2_DOWN, (byte) 0, false);
			Action jumpDown = Actions.moveBy(0, JUMPDOWN_HEIGHT, JUMPDOWN_TIME, Interpolation.circleIn);
			glideDownAction = Actions.sequence(setJumpDown, jumpDown);
			addAction(glideDownAction);
		}
	}
	
	/**
	 * Standing up from a squat needs the wide headroom probe (toMove true) to be free; otherwise
	 * the role keeps squatting.
	 */
	public void toMove() {
		if (!getDead()) {
			if (!(MyGamePlayData.itemTime_rush > 0)) {
				if (getName().equals(ST_SQUAT)) {
					if (canJumpUp(MyRank.playMap.getMap().getGroup(0), MyRank.playMap.getMap().getX(), true)) {					
						changeAnimation(getAnimationPack(), ST_MOVE, (byte) 2, false);
						isSquatDown = false;
					}
				}
			}
		}
	}

	/**
	 * Flight replaces any running jump or fall; flyEnd cancels only the flight motion and returns
	 * to running.
	 */
	public void toFly() {
		if (!getDead()) {
			removeJumpAction();
			addFlyAction();
		}
	}
	
	public void flyEnd() {
		removeFlyAction();
	}
	
	/**
	 * Per-frame update from the map: automatic animation changes stop once dead, but the shadow
	 * still follows.
	 */
	public void run(MyMap map) {
		if (!getDead()) {
			autoChangeAnimation();
		}
		runShadow(map);
	}

	/**
	 * Called when the floor pass found nothing underneath. A pending isJump is cleared first. Only
	 * a grounded state (run, squat, roll) starts a fall, because jump states already carry their
	 * own fall.
	 */
	private void fall() {
		if (isJump) {
			isJump = false;
		} else if (getName().equals(ST_MOVE) || getName().equals(ST_SQUAT) || getName().equals(ST_ROLL)) {
			addDownAction();
		}
	}

	/**
	 * Runs after the floor pass set y to the floor top, and always rearms one glide and both extra
	 * jumps. A first-jump fall turns into running; a second-jump or glide fall turns into a roll.
	 * A squat fall only stops its downAction, and any other state just has isSquatDown and isJump
	 * cleared.
	 */
	private void land() {
		MyRankUI.glideOneTime = true;
		hasJump3 = false;
		hasJump4 = false;
		if (getName().equals(ST_JUMP_DOWN)) {
			// Inside the isJump window, a first-jump fall keeps going, and isSquatDown and isJump
			// are left as they are.
			if (isJump) return;
			changeAnimation(getAnimationPack(), ST_MOVE, (byte) 2, false);
			// The landing smoke is skipped when isFluency is true.
			if (!MyData.gameData.isFluency()) {
				MyParticleTools.getGAp(45).create(getX() + MyRank.playMap.getRunOverX(), getY(), MyRankMap.group_move);//落地烟
			}
			removeJumpAction();
			// With the big item active and no invincibility, landing shakes the nearby floors and
			// plays the other landing sound.
			if (MyGamePlayData.itemTime_big > 0 && MyGamePlayData.invincibleTime <= 0) {
				floorFloating();
			}
			if (MyGamePlayData.itemTime_big > 0 && MyGamePlayData.invincibleTime <= 0) {
				GSound.playSound(64);
			} else {
				GSound.playSound(63);
			}
		}
		else if (getName().equals(ST_JUMP2_DOWN) || getName().equals(ST_GLIDE)) {
			// The roll is played once (mode 0); autoChangeAnimation turns it into running when it
			// completes.
			removeJumpAction();
			changeAnimation(getAnimationPack(), ST_ROLL, (byte) 0, false);
			MyParticleTools.getGAp(45).create(getX() + MyRank.playMap.getRunOverX(), getY(), MyRankMap.group_move);//落地烟
			if (MyGamePlayData.itemTime_big > 0 && MyGamePlayData.invincibleTime <= 0) {
				floorFloating();
			}
			if (MyGamePlayData.itemTime_big > 0 && MyGamePlayData.invincibleTime <= 0) {
				GSound.playSound(64);
			} else {
				GSound.playSound(63);
			}
		} else if (getName().equals(ST_SQUAT)) {
			// A squat fall stops by removing only downAction; the squat pose stays.
			if (isSquatDown) {
				removeAction(downAction);
			}
		}
		isSquatDown = false;
		isJump = false;
	}
	
	/**
	 * 头顶是否没有挡住起跳的物体
	 */
	private boolean canJumpUp(GGroupEx group, float offX, boolean toMove) {
		// A null group reports free headroom, and the big item ignores every ceiling.
		if (group != null) {
			if (MyGamePlayData.itemTime_big > 0) {
				return true;
			}
			SnapshotArray<Actor> children;
			// The probe starts 30 above the box top. With the default area it spans y-102 to y-30.
			// For toMove it is twice the box width from the left edge (80 wide); otherwise it
			// covers only the right half (20 wide). Only image flag 1 blocks.
			float ox1 = getX() + getArea(0);
			float oy1 = getY() + getArea(1) - 30;
			float w1 = getArea(2) * 2;
			float h1 = getArea(3);
			if (!toMove) {
				ox1 = getX() + getArea(0) + getArea(2) / 2;
				w1 = getArea(2) / 2;
			}		
			children = group.getChildren();
			for (int j = 0; j < children.size; j++) {
				// An exact class match, so subclasses of MyPoolImage are not tested here.
				if (children.get(j).getClass() == MyPoolImage.class) {
					MyPoolImage obj = (MyPoolImage) children.get(j);
					int flag = obj.getFlag();
					switch (flag) {
					case 1:
						float ox2 = obj.getX() + offX;
						float oy2 = obj.getY() ;
						float w2 = obj.getArea(2);
						float h2 = obj.getArea(3);
						if (GTools.hit(ox1, oy1, w1, h1, ox2, oy2, w2, h2)) {
							return false;
						}
						break;
					}
				}
			}
		}
		return true;
	}
	
	/**
	 * 碰撞物体
	 */
	private void hitObject_right(GGroupEx[] group, float offX) {
		// Side pass over both map groups. An object's screen x is its x plus offX. Cases push the
		// role back to an object's left edge, collect the object, or hurt the role. Several cases
		// return, which ends the remaining side tests for this frame.
		if (group != null) {	
			SnapshotArray<Actor> children;
			for (int i = 0; i < group.length; i++) {
				if (group[i] == null) continue;
				children = group[i].getChildren();
				for (int j = 0; j < children.size; j++) {
					// Objects starting at or beyond screen x 424 are skipped; checkScreen keeps
					// the role at x 220 or less.
					if (children.get(j).getX() + offX >= 424f) {
						continue;
					}
					// The role box is rebuilt for each child, because earlier cases may have moved
					// the role with setX. It is 5 short of the area height, so its bottom edge
					// sits 5 above the feet.
					float ox1 = getX() + getArea(0);
					float oy1 = getY() + getArea(1);
					float w1 = getArea(2);
					float h1 = getArea(3) - 5;
					float ox2, oy2, w2, h2;
					if (children.get(j).getClass() == MyPoolImage.class) {
						MyPoolImage obj = (MyPoolImage) children.get(j);
						int flag = obj.getFlag();
						ox2 = obj.getX() + offX;
						oy2 = obj.getY() ;
						w2 = obj.getArea(2);
						h2 = obj.getArea(3);
						switch (flag) {
						// Flag 0 as a wall. While falling, the box loses 30 of height with the big
						// item or 10 otherwise, plus the 10 removed in the test. On a hit, the
						// right edge is set on the object's left edge: object at screen x 300,
						// tempW 40 and offset -20 give setX(280), a box from 260 to 300.
						case 0:
							tempW = w1;		
							// Here setTemp only widens tempW; a pack in the first group gives 40 +
							// 10 = 50.
							setTemp(new float[] { 0, 0, 10, 0 }, new float[] { 0, 0, 20, 0 },	new float[] { 0, 0, 30, 0 },
								new float[] { 0, 0, 40, 0 }, new float[] { 0, 0, 40, 0 });
							if (getName().equals(ST_JUMP2_DOWN) || getName().equals(ST_JUMP_DOWN)) {
								if (MyGamePlayData.itemTime_big > 0) {
									h1 -= 30;
								} else {
									h1 -= 10;
								}
							}
							// Death flight and rush pass through these walls.
							if (!MyGamePlayData.isDeathFlyTime && !(MyGamePlayData.itemTime_rush > 0)) {
								if (GTools.hit(ox1, oy1, tempW, h1 - 10, ox2, oy2, w2, h2)) {
									ox1 = obj.getX() + offX - tempW - getArea(0);
									setX(ox1);
								}
							}
							break;
						// Flag 1 blocks act as walls based on the area width. With the big item or
						// rush they are smashed instead, with three smoke puffs at a quarter, half
						// and three quarters of their height.
						case 1:						
							if (GTools.hit(ox1, oy1, w1, h1, ox2, oy2, w2, h2)) {
								if (MyGamePlayData.itemTime_big <= 0 && MyGamePlayData.itemTime_rush <= 0) {
									ox1 = obj.getX() + offX - getArea(2) - getArea(0);
									setX(ox1);
								} else {
									// A smash nudges the role 10 back, never left of x 120; during
									// rush the position is left alone.
									if (MyGamePlayData.itemTime_rush <= 0)
										setPosition(Math.max(getX() - 10, 120), getY());
									if (!MyData.gameData.isFluency()) {
										MyParticleTools.getGAp(65).create(obj.getX() + MyRank.playMap.getMap().getX() + MyRank.playMap.getRunOverX(), obj.getY() + obj.getArea(3) / 4, MyRankMap.group_move);//撞碎烟
										MyParticleTools.getGAp(65).create(obj.getX() + MyRank.playMap.getMap().getX() + MyRank.playMap.getRunOverX(), obj.getY() + obj.getArea(3) / 2, MyRankMap.group_move);
										MyParticleTools.getGAp(65).create(obj.getX() + MyRank.playMap.getMap().getX() + MyRank.playMap.getRunOverX(), obj.getY() + obj.getArea(3) / 4 * 3, MyRankMap.group_move);
									}
									obj.remove();
									obj.clear();
									// remove() takes the block out of its group, so the next child
									// now sits at index j and is tested next.
									j--;
									GSound.playSound(66);
								}
							}
							break;
						// Flag 14 pickup with a box enlarged per pack. A first-group pack turns
						// the default box (x-20, y-72, 40, 67) into (x-40, y-92, 80, 87), and the
						// big item or rush reaches 20 higher. The object's score adds to
						// huaFeiKaNum and picks the effect for 1, 2, 5 and 10; other values show
						// none.
						case 14:
							tempX = ox1;
							tempY = oy1;
							tempW = w1;		
							tempH = h1;
							setTemp(new float[] { -20, -20, 40, 20 }, new float[] { -30, -20, 60, 20 },	new float[] { -40, -30, 80, 30 },
								new float[] { -50, -50, 110, 50 }, new float[] { -50, -50, 110, 50 });
							ox2 = obj.getX() + offX + obj.getArea(0);
							oy2 = obj.getY() + obj.getArea(1);
							w2 = obj.getArea(2);
							h2 = obj.getArea(3);
							if (GTools.hit(tempX, (MyGamePlayData.itemTime_big > 0 || MyGamePlayData.itemTime_rush > 0) ? tempY - 20 : tempY, tempW, (MyGamePlayData.itemTime_big > 0 || MyGamePlayData.itemTime_rush > 0) ? tempH + 20 : tempH, ox2, oy2, w2, h2)) {
								GSound.playSound(52);
								MyGamePlayData.huaFeiKaNum += obj.getScore();
								switch ((int) obj.getScore()) {
								case 1:
									MyParticleTools.getGAp(68).create(obj.getX() + obj.getWidth() + offX, obj.getY() - obj.getHeight(), MyRankMap.group_particle1_stop);
									break;
								case 2:
									MyParticleTools.getGAp(70).create(obj.getX() + obj.getWidth() + offX, obj.getY() - obj.getHeight(), MyRankMap.group_particle1_stop);
									break;
								case 5:
									MyParticleTools.getGAp(71).create(obj.getX() + obj.getWidth() + offX, obj.getY() - obj.getHeight(), MyRankMap.group_particle1_stop);
									break;
								case 10:
									MyParticleTools.getGAp(69).create(obj.getX() + obj.getWidth() + offX, obj.getY() - obj.getHeight(), MyRankMap.group_particle1_stop);
									break;
								}
								obj.free();
								j--;
							}	
							break;
						// Flag 21 hazard, tested with the central half of the box, inset a quarter
						// on each side. Death flight, rush, the big item and invincibility all
						// ignore it. A shield is used up instead of dying and sets invincibleTime
						// to 2.5.
						case 21:
							if (!MyGamePlayData.isDeathFlyTime && !(MyGamePlayData.itemTime_rush > 0) && !(MyGamePlayData.itemTime_big > 0)) {
								if (GTools.hit(ox1 + w1 / 4, oy1 + h1 / 4, w1 / 2, h1 / 2, ox2, oy2, w2, h2)) {
									if (MyGamePlayData.invincibleTime <= 0) {
										if (!MyGamePlayData.item_isShield) {
											setDead(true);
										} else {
											GSound.playSound(66);
											MyGamePlayData.item_isShield = false;
											MyGamePlayData.invincibleTime = 2.5f;
										}
									}
								}
							}
							break;
						// Flag 22 is consumed on contact and counts toward the inferno task.
						case 22:
							if (GTools.hit(ox1, oy1, w1, h1, ox2, oy2, w2, h2)) {
								obj.free();
								i--;
								if (MyGamePlayData.modeType == MyConstant.ModeType.inferno) {
									MyRank.judgeTask.setNum(MyJudgeTask.infernoTaskType.chuanhuoquan, 1);
								}
							}
							break;
						// Flag 99 sends getRoleHead and getRoleHeadbase spinning, shrinking to 0.1
						// and moving by (-400, -300) over 3 s.
						case 99:
							if (GTools.hit(ox1, oy1, w1, h1, ox2, oy2, w2, h2)) {
								// Each action is built twice because one Action instance belongs
								// to one actor at a time.
								Action moveTo = Actions.moveBy(-400, -300, 3, Interpolation.pow2Out);
								Action rotaBy = Actions.rotateBy(-720, 0.5f, Interpolation.pow3Out);
								Action moveTo2 = Actions.moveBy(-400, -300, 3, Interpolation.pow2Out);
								Action rotaBy2 = Actions.rotateBy(-720, 0.5f, Interpolation.pow3Out);
								Action scaleTo = Actions.scaleTo(0.1f, 0.1f, 0.5f);
								Action scaleTo2 = Actions.scaleTo(0.1f, 0.1f, 0.5f);
								Action parallel = Actions.parallel(moveTo, rotaBy, scaleTo);
								Action parallel2 = Actions.parallel(moveTo2, rotaBy2, scaleTo2);

								MyRank.playMap.getMap().getRoleHead().addAction(parallel);
								MyRank.playMap.getMap().getRoleHeadbase().addAction(parallel2);
								obj.free();
								i--;
							}
							break;
						// Flag 100 moves the chest out of the map into rankUI, with x corrected by
						// the distance run, and flies it to a UI slot. Slots are chosen by
						// isAddBaoXiang3, then 2, then 1, giving x 719, 636 or 552 at y 14; with
						// none set, ox and oy keep their previous values. The arrows shown and the
						// jianTouSprite position follow the slot.
						case 100:
							if (GTools.hit(ox1, oy1, w1, h1, ox2, oy2, w2, h2)) {
								MyRank.playMap.getMap().getBaoXiang().setPosition(MyRank.playMap.getMap().getBaoXiang().getX() - MyRank.playMap.getRunOverX(), MyRank.playMap.getMap().getBaoXiang().getY());
								MyRank.rankUI.addActor(MyRank.playMap.getMap().getBaoXiang());
								if (MyRank.playMap.getMap().isAddBaoXiang3()) {
									ox = 719;
									oy = 14;
									MyRankUI.bxJianTou1.setVisible(true);
									MyRankUI.bxJianTou2.setVisible(true);
									MyRankUI.bxJianTou3.setVisible(true);
									MyRankUI.jianTouSprite.setVisible(false);
								} else {
									if (MyRank.playMap.getMap().isAddBaoXiang2()) {
										ox = 636;
										oy = 14;
										MyRankUI.bxJianTou1.setVisible(true);
										MyRankUI.bxJianTou2.setVisible(true);
										MyRankUI.bxJianTou3.setVisible(false);
										MyRankUI.jianTouSprite.setPosition(MyRankUI.bxJianTou3.getX() + MyRankUI.bxJianTou3.getWidth() / 2,MyRankUI.bxJianTou3.getY() + MyRankUI.bxJianTou3.getHeight() / 2);
									} else {
										if (MyRank.playMap.getMap().isAddBaoXiang1()) {
											ox = 552;
											oy = 14;
											MyRankUI.bxJianTou1.setVisible(true);
											MyRankUI.bxJianTou2.setVisible(false);
											MyRankUI.bxJianTou3.setVisible(true);
											MyRankUI.jianTouSprite.setPosition(MyRankUI.bxJianTou2.getX() + MyRankUI.bxJianTou2.getWidth() / 2,MyRankUI.bxJianTou2.getY() + MyRankUI.bxJianTou2.getHeight() / 2);
										}
									}
								}
								// The target y is offset by isJinLiH when isJinLi is set. The
								// chest scales to 0.296 over 0.3 s, then one particle appears at
								// the slot offset by (20, 18).
								Action moveTo = Actions.moveTo(ox, MyLabelText.isJinLi ? oy + MyLabelText.isJinLiH : oy, 0.3f, Interpolation.sineIn);
								Action scaleTo = Actions.scaleTo(0.296f, 0.296f, 0.3f, Interpolation.sineIn);
								
								Action p = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
									@Override
									public boolean run(float delta, Actor actor) {
										MyParticleTools.getGAp(73).create(ox + 20, oy + 18, MyRankMap.group_particle1_stop);
										return true;
									}
								});
								MyRank.playMap.getMap().getBaoXiang().addAction(Actions.sequence(Actions.parallel(moveTo, scaleTo), p));
								obj.free();
								MyGamePlayData.baoXiangNum++;
								i--;
							}
							break;
						}
					} else if (children.get(j).getClass() == MyPoolSprite.class) {
						MyPoolSprite s = (MyPoolSprite) children.get(j);
						int flag = s.getFlag();
						switch (flag) {
						// Flags 2 and 9 are coins, tested with the same pack-enlarged box as flag
						// 14.
						case 2:
						case 9:
							tempX = ox1;
							tempY = oy1;
							tempW = w1;		
							tempH = h1;
							setTemp(new float[] { -20, -20, 40, 20 }, new float[] { -30, -20, 60, 20 },	new float[] { -40, -30, 80, 30 },
								new float[] { -50, -50, 110, 50 }, new float[] { -50, -50, 110, 50 });
							ox2 = s.getX() + offX + s.getArea(0);
							oy2 = s.getY() + s.getArea(1);
							w2 = s.getArea(2);
							h2 = s.getArea(3);
							if (GTools.hit(tempX, (MyGamePlayData.itemTime_big > 0 || MyGamePlayData.itemTime_rush > 0) ? tempY - 20 : tempY, tempW, (MyGamePlayData.itemTime_big > 0 || MyGamePlayData.itemTime_rush > 0) ? tempH + 20 : tempH, ox2, oy2, w2, h2)) {
								// Flag 2 coins build a lump bonus, and a coin from another lump
								// (after the first) restarts the counts. When the count equals the
								// lump's coin count, the bonus is the lump score times (1 +
								// changed share), truncated. For example, score 5 with 4 of 10
								// coins changed gives 5 × 1.4 = 7.
								if (s.getFlag() == 2) {
									if ((lastCoinlumpName != null) && (s.getCoinLumpIndex() != tempCoinLumpIndex)) {
										bonusIndex = 0;
										isChangeGold = 0;
									}
									lastCoinlumpName = s.getCoinLumpName();
									tempCoinLumpIndex = s.getCoinLumpIndex();
									bonusIndex++;
									if (s.isChange()) {
										isChangeGold++;
									}
									if (bonusIndex == MyData.coinLumpData.get(s.getCoinLumpName()).coinData.length) {
										float changePer = 1 + (float) isChangeGold / (float) bonusIndex;
										int addBonusNum = (int) (MyData.coinLumpData.get(s.getCoinLumpName()).score * changePer);
										// Two independent draws pick the sound: the first branch
										// runs 40% of the time, the second 0.6 × 0.6 = 36%, and
										// the last 24%. Bonuses of 7 to 9 and of 10 or more use
										// different sets; smaller ones play none here.
										if (addBonusNum > 6 && addBonusNum < 10) {
											if (Math.random() > 0.6) {
												GSound.playSound(44);
											} else if (Math.random() > 0.4) {
												GSound.playSound(19);
											} else {
												GSound.playSound(93);
											}
										} else if (addBonusNum > 9) {
											if (Math.random() > 0.6) {
												GSound.playSound(29);
											} else if (Math.random() > 0.4) {		
												GSound.playSound(18);
											} else {
												GSound.playSound(79);
											}
										}
										// The score gain is the bonus times the bonus multiple, at
										// least 1; addBonus only shows the banner and counts the
										// task.
										addBonus(addBonusNum);
										bonusIndex = 0;
										MyGamePlayData.score += Math.max(1, MyData.playerAbility.getBounsMultiple()) * addBonusNum;
									}
								}
								// Effects in group_move are placed at screen x plus getRunOverX,
								// as elsewhere in this class.
								float px = s.getX() + offX + MyRank.playMap.getRunOverX();
								float py = s.getY();
								if (!MyData.gameData.isFluency()) {
									MyParticleTools.getGAp(23).create(px, py, MyRankMap.group_move);
								}//吃金币烟雾
								// Power grows by one per coin only on the ground map type.
								if(MyGamePlayData.mapType == MyConstant.MapType.ground){
									MyGamePlayData.power ++;
								}
								// Normal coins add their score directly. The sound steps up with
								// scores 1 to 6, and every other score shares one sound. Scores
								// above 9, 1, 2, 3 and 6 feed different mode tasks.
								if (s.getFlag() != 9) {
									MyGamePlayData.score += s.getScore();
									if(s.getScore() == 1){
										GSound.playSound(54);									
									}else if(s.getScore() == 2){
										GSound.playSound(55);																				
									}else if(s.getScore() == 3){
										GSound.playSound(56);									
									}else if(s.getScore() == 4){
										GSound.playSound(57);									
									}else if(s.getScore() == 5){
										GSound.playSound(58);																				
									}else if(s.getScore() == 6){
										GSound.playSound(59);										
									}else{
										GSound.playSound(60);										
									}
									if(s.getScore() > 9){
										if (MyGamePlayData.modeType == MyConstant.ModeType.GourdLegend) {
											MyRank.judgeTask.setNum(MyJudgeTask.generalModeTaskType.hulu, 1);
										}
										if (MyGamePlayData.modeType == MyConstant.ModeType.inferno) {
											MyRank.judgeTask.setNum(MyJudgeTask.infernoTaskType.hulu, 1);
										}
									} else if (s.getScore() == 1) {
										if (MyGamePlayData.modeType == MyConstant.ModeType.inferno) {
											MyRank.judgeTask.setNum(MyJudgeTask.infernoTaskType.tongbi, 1);
										}
									} else if (s.getScore() == 2) {
										if (MyGamePlayData.modeType == MyConstant.ModeType.inferno) {
											MyRank.judgeTask.setNum(MyJudgeTask.infernoTaskType.yinbi, 1);
										}
									} else if (s.getScore() == 3 || s.getScore() == 6) {
										if (MyGamePlayData.modeType == MyConstant.ModeType.GourdLegend) {
											MyRank.judgeTask.setNum(MyJudgeTask.generalModeTaskType.jinBi, 1);
											MyRank.judgeTask.setNum(MyJudgeTask.generalModeTaskType.jinBiShaoYu, 1);
										}
										if (s.getScore() == 3) {
											if (MyGamePlayData.modeType == MyConstant.ModeType.inferno) {
												MyRank.judgeTask.setNum(MyJudgeTask.infernoTaskType.jinbi, 1);
											}
										}
									}
									s.free();
									j--;
								} else {
									if (s.isCanEat()) {
										addScoreNumber(s, offX);
										GSound.playSound(52);
										if (MyGamePlayData.modeType == MyConstant.ModeType.GourdLegend) {
											MyRank.judgeTask.setNum(MyJudgeTask.generalModeTaskType.feiBi, 1);
										}
										MyData.medalData.saveMedalData(7, 1);
										s.free();
										j--;
										if (MyData.MainQuestData.get(MyData.gameData.getMainQusetId()).getType() == 22) {
											MyGamePlayData.questFinishNum++;
										}
									}
								}
							}
							break;
						// Flag 3 enemy from the side; nothing happens while invincible. With no
						// big item and no shield, the role dies. A shield alone kills the enemy,
						// is used up and sets invincibleTime to 2.5. With the big item, the role
						// is nudged back (except in rush) and the enemy is killed. Each outcome
						// returns.
						case 3:
							tempW = w1;		
							setTemp(new float[] { 0, 0, 10, 0 }, new float[] { 0, 0, 20, 0 },	new float[] { 0, 0, 30, 0 },
								new float[] { 0, 0, 30, 0 }, new float[] { 0, 0, 30, 0 });
							ox2 = s.getX() + offX + s.getArea(0);
							oy2 = s.getY() + s.getArea(1);
							w2 = s.getArea(2);
							h2 = s.getArea(3);							
							if (GTools.hit(ox1, oy1, tempW , h1 - 13, ox2, oy2, w2, h2)) {
								if (MyGamePlayData.invincibleTime <= 0) {
									if (MyGamePlayData.itemTime_big <= 0 && !MyGamePlayData.item_isShield) {
										setDead(true);
										return;
									} else {
										if (MyGamePlayData.itemTime_big <= 0 && MyGamePlayData.item_isShield) {
											if (!MyData.gameData.isFluency()) {
												MyParticleTools.getGAp(65).create(s.getX() + offX + MyRank.playMap.getRunOverX(), s.getY() - s.getArea(3) / 2, MyRankMap.group_move);
											}
											// The killed enemy goes to the map's flyThing with
											// 760, as every kill in this class does, before
											// scoring.
											MyRank.playMap.flyThing(s, 760);
											addScoreNumber(s, offX);	
											if (MyGamePlayData.modeType == MyConstant.ModeType.GourdLegend) {
												MyRank.judgeTask.setNum(MyJudgeTask.generalModeTaskType.shaGuai, 1);
											}
											if (MyGamePlayData.modeType == MyConstant.ModeType.inferno) {
												MyRank.judgeTask.setNum(MyJudgeTask.infernoTaskType.shaguai, 1);
											}
											MyData.medalData.saveMedalData(32, 1);
											s.free();
											j--;
											if (MyData.MainQuestData.get(MyData.gameData.getMainQusetId()).getType() == 16) {
												MyGamePlayData.questFinishNum++;
											}
											MyGamePlayData.item_isShield = false;
											MyGamePlayData.invincibleTime = 2.5f;
											GSound.playSound(66);
											return;
										} 
										if (MyGamePlayData.itemTime_rush <= 0)
											setPosition(Math.max(getX() - 10, 120), getY());
										if (!MyData.gameData.isFluency()) {
											MyParticleTools.getGAp(65).create(s.getX() + offX + MyRank.playMap.getRunOverX(), s.getY() - s.getArea(3) / 2, MyRankMap.group_move);
										}
										MyRank.playMap.flyThing(s, 760);
										addScoreNumber(s, offX);
										if (MyGamePlayData.modeType == MyConstant.ModeType.GourdLegend) {
											MyRank.judgeTask.setNum(MyJudgeTask.generalModeTaskType.shaGuai, 1);
										}
										if (MyGamePlayData.modeType == MyConstant.ModeType.inferno) {
											MyRank.judgeTask.setNum(MyJudgeTask.infernoTaskType.shaguai, 1);
										}
										MyData.medalData.saveMedalData(32, 1);
										s.free();
										j--;	
										if (MyData.MainQuestData.get(MyData.gameData.getMainQusetId()).getType() == 16) {
											MyGamePlayData.questFinishNum++;
										}
										GSound.playSound(66);
										return ;
									}
								}
							}
							break;
						case 4:
							// During rush this object is skipped, and the scan goes on to the
							// remaining objects and groups for this frame.
							if (MyGamePlayData.itemTime_rush > 0) break;
							ox2 = s.getX() + offX + s.getArea(0);
							oy2 = s.getY() + s.getArea(1);
							w2 = s.getArea(2);
							h2 = s.getArea(3);
							// The probe starts 15 further right, is 15 narrower, and ends 30 above
							// the usual bottom; the big item extends it 30 higher. Unlike flag 3,
							// any overlap returns, even while invincible.
							if (GTools.hit((ox1 + 15), (MyGamePlayData.itemTime_big > 0) ? oy1 - 30 : oy1, w1 - 15, (MyGamePlayData.itemTime_big > 0) ? h1 : h1 - 30, ox2, oy2, w2, h2)) {
								if (MyGamePlayData.invincibleTime <= 0) {
									if (MyGamePlayData.itemTime_big <= 0 && !MyGamePlayData.item_isShield) {
										setDead(true);
										return;
									} else {
										if (MyGamePlayData.itemTime_big <= 0 && MyGamePlayData.item_isShield) {
											if (!MyData.gameData.isFluency()) {
												MyParticleTools.getGAp(65).create(s.getX() + offX + MyRank.playMap.getRunOverX(), s.getY() - s.getArea(3) / 2, MyRankMap.group_move);
											}
											if (MyGamePlayData.modeType == MyConstant.ModeType.GourdLegend) {
												MyRank.judgeTask.setNum(MyJudgeTask.generalModeTaskType.shaGuai, 1);
											}
											if (MyGamePlayData.modeType == MyConstant.ModeType.inferno) {
												MyRank.judgeTask.setNum(MyJudgeTask.infernoTaskType.shaguai, 1);
											}
											MyData.medalData.saveMedalData(32, 1);
											s.free();
											j--;
											if (MyData.MainQuestData.get(MyData.gameData.getMainQusetId()).getType() == 16) {
												MyGamePlayData.questFinishNum++;
											}
											GSound.playSound(66);
											MyGamePlayData.item_isShield = false;
											MyGamePlayData.invincibleTime = 2.5f;
											return ;
										}
										if (MyGamePlayData.itemTime_rush <= 0)
											setPosition(Math.max(getX() - 10, 120), getY());
										if (!MyData.gameData.isFluency()) {
											MyParticleTools.getGAp(65).create(s.getX() + offX + MyRank.playMap.getRunOverX(), s.getY() - s.getArea(3) / 2, MyRankMap.group_move);
										}
										if (MyGamePlayData.modeType == MyConstant.ModeType.GourdLegend) {
											MyRank.judgeTask.setNum(MyJudgeTask.generalModeTaskType.shaGuai, 1);
										}
										if (MyGamePlayData.modeType == MyConstant.ModeType.inferno) {
											MyRank.judgeTask.setNum(MyJudgeTask.infernoTaskType.shaguai, 1);
										}
										MyData.medalData.saveMedalData(32, 1);
										s.free();
										j--;
										if (MyData.MainQuestData.get(MyData.gameData.getMainQusetId()).getType() == 16) {
											MyGamePlayData.questFinishNum++;
										}
										GSound.playSound(66);
									}
								}
								return ;
							}
							break;
						// Flags 6 and 15 use the inset probe of flag 4 without its big-item
						// variant, with the same outcomes. Dying also clears the object's actions.
						// Only flag 6 counts the interception task when destroyed.
						case 6:
						case 15:
							if (MyGamePlayData.itemTime_rush > 0) break;
							ox2 = s.getX() + offX + s.getArea(0);
							oy2 = s.getY() + s.getArea(1);
							w2 = s.getArea(2);
							h2 = s.getArea(3);
							ox1 = getX() + getArea(0) + 15;
							if (GTools.hit(ox1, oy1, w1 - 15, h1 - 30, ox2, oy2, w2, h2)) {
								if (MyGamePlayData.invincibleTime <= 0) {
									if (MyGamePlayData.itemTime_big <= 0 && !MyGamePlayData.item_isShield) {
										setDead(true);
										s.clearActions();
										return;
									} else {
										if (MyGamePlayData.itemTime_big <= 0 && MyGamePlayData.item_isShield) {
											if (!MyData.gameData.isFluency()) {
												MyParticleTools.getGAp(65).create(s.getX() + offX + MyRank.playMap.getRunOverX(), s.getY() - s.getArea(3) / 2, MyRankMap.group_move);
											}
											if (s.getFlag() == 6 && MyGamePlayData.modeType == MyConstant.ModeType.GourdLegend) {
												MyRank.judgeTask.setNum(MyJudgeTask.generalModeTaskType.lanJieDaoDan, 1);
											}
											s.free();
											j--;
											MyGamePlayData.item_isShield = false;
											MyGamePlayData.invincibleTime = 2.5f;
											GSound.playSound(66);
											return ;
										}
										if (MyGamePlayData.itemTime_rush <= 0)
											setPosition(Math.max(getX() - 10, 120), getY());
										ox1 = s.getX() + offX + s.getArea(0) - getArea(2) - getArea(0);
										if (!MyData.gameData.isFluency()) {
											MyParticleTools.getGAp(65).create(s.getX() + offX + MyRank.playMap.getRunOverX(), s.getY() - s.getArea(3) / 2, MyRankMap.group_move);
										}
										if (s.getFlag() == 6 && MyGamePlayData.modeType == MyConstant.ModeType.GourdLegend) {
											MyRank.judgeTask.setNum(MyJudgeTask.generalModeTaskType.lanJieDaoDan, 1);
										}
										s.free();
										j--;										
										GSound.playSound(66);
									}
								}
								return ;
							}
							break;
						// Flag 5 animates by distance: within 400 of the role's x, a name ending
						// in 0 switches to the same stem ending in 1, then to 2 when that
						// completes ("a0" to "a1" to "a2"). Contact uses a probe 15 lower, 15
						// narrower and 20 shorter, with flag 6's outcomes.
						case 5:
							ox2 = s.getX() + offX + s.getArea(0);
							oy2 = s.getY() + s.getArea(1);
							w2 = s.getArea(2);
							h2 = s.getArea(3);	
							if(ox2 <= getX() + 400){
								String animationName =s.getName();
								String st = animationName.substring(animationName.length() - 1, animationName.length());
								String name = animationName.substring(0,animationName.length() - 1);
								if(st.equals("0")){
									s.changeAnimation(s.getAnimationPack(),name+"1",(byte) 0,false);
								}else if(st.equals("1") && s.getAnimationComplete()){
									s.changeAnimation(s.getAnimationPack(),name+"2",(byte) 0,false);
								}
							}
							if (GTools.hit(ox1, oy1 + 15, w1 - 15, h1 - 20, ox2, oy2, w2, h2)) {
								if (MyGamePlayData.invincibleTime <= 0) {
									if (MyGamePlayData.itemTime_big <= 0 && !MyGamePlayData.item_isShield) {
										setDead(true);
										return;
									} else {
										if (MyGamePlayData.itemTime_big <= 0 && MyGamePlayData.item_isShield) {
											if (!MyData.gameData.isFluency()) {
												MyParticleTools.getGAp(65).create(s.getX() + offX + MyRank.playMap.getRunOverX(), s.getY() - s.getArea(3) / 2, MyRankMap.group_move);
											}
											s.free();
											j--;
											MyGamePlayData.item_isShield = false;
											MyGamePlayData.invincibleTime = 2.5f;
											GSound.playSound(66);
											return ;
										}
										if (MyGamePlayData.itemTime_rush <= 0)
											setPosition(Math.max(getX() - 10, 120), getY());
										if (!MyData.gameData.isFluency()) {
											MyParticleTools.getGAp(65).create(s.getX() + offX + MyRank.playMap.getRunOverX(), s.getY() - s.getArea(3) / 2, MyRankMap.group_move);
										}
										s.free();
										j--;
										GSound.playSound(66);
									}
								}
								return ;
							}
							break;
						// Flag 7 springs block from the side like walls; landing on them is
						// handled by the floor pass.
						case 7:
							tempW = w1;		
							setTemp(new float[] { 0, 0, 10, 0 }, new float[] { 0, 0, 20, 0 },	new float[] { 0, 0, 30, 0 },
								new float[] { 0, 0, 40, 0 }, new float[] { 0, 0, 40, 0 });
							ox2 = s.getX() + offX + s.getArea(0);
							oy2 = s.getY() + s.getArea(1);
							w2 = s.getArea(2);
							h2 = s.getArea(3);
							if (GTools.hit(ox1, oy1, tempW, h1 - 15, ox2, oy2, w2, h2)) {								
								ox1 = s.getX() + offX + s.getArea(0) - w1 - getArea(0);
								setX(ox1);
							}
							break;

						// Flag 10 ground items are ignored after the round ends. The title shows
						// first. item1 to item7 each call one gameItem method, free the sprite and
						// return; only a name outside that list reaches the count for quest type
						// 10.
						case 10:
							tempX = ox1;
							tempY = oy1;
							tempW = w1;		
							tempH = h1;
							setTemp(new float[] { -10, -10, 20, 10 }, new float[] { -20, -10, 40, 10 },	new float[] { -30, -30, 60, 30 },
								new float[] { -50, -50, 100, 50 }, new float[] { -50, -50, 100, 50 });
							ox2 = s.getX() + offX + s.getArea(0);
							oy2 = s.getY() + s.getArea(1);
							w2 = s.getArea(2);
							h2 =s.getArea(3);
							if (GTools.hit(tempX, MyGamePlayData.itemTime_big > 0 ? tempY - 20 : tempY, tempW, MyGamePlayData.itemTime_big > 0 ? tempH + 20 : tempH, ox2, oy2, w2, h2)) {
								if (MyGamePlayData.isRankOver)break;
								if (MyGamePlayData.modeType == MyConstant.ModeType.GourdLegend) {
									MyRank.judgeTask.setNum(MyJudgeTask.generalModeTaskType.huoDeDaoJu, 1);
								}
								MyRank.rankUI.addItemTitle(1, s);
								if (s.getName().equals("item1")) {
									s.free();
									j--;
									MyRank.gameItem.eatItem_rush(0);
									return;
								}
								if (s.getName().equals("item2")) {
									s.free();
									j--;
									MyRank.gameItem.eatItem_rush(1);
									return;
								}
								if (s.getName().equals("item3")) {
									MyRank.gameItem.eatItem_magnet();
									s.free();
									j--;
									return;
								}
								if (s.getName().equals("item4")) {
									MyRank.gameItem.eatItem_escalator();
									s.free();
									j--;
									return;
								}
								if (s.getName().equals("item5")) {
									MyRank.gameItem.eatItem_shield();
									s.free();
									j--;
									return;
								}
								if (s.getName().equals("item6")) {
									MyRank.gameItem.eatItem_changeGold();
									s.free();
									j--;
									return;
								}
								if (s.getName().equals("item7")) {
									MyRank.gameItem.eatItem_big(0, false);
									s.free();
									j--;
									return;
								}
								if (MyData.MainQuestData.get(MyData.gameData.getMainQusetId()).getType() == 10) {
									MyGamePlayData.questFinishNum++;
								}
								break;
							}
							break;
						// Flag 11 flying items follow the same pattern with flyitem1 to flyitem7.
						// They are taken only when isCanEat is true and play their own pickup
						// sound.
						case 11:
							tempX = ox1;
							tempY = oy1;
							tempW = w1;	
							tempH = h1;
							setTemp(new float[] { -10, -10, 20, 10 }, new float[] { -20, -10, 40, 10 },	new float[] { -30, -30, 60, 30 },
								new float[] { -50, -50, 100, 50 }, new float[] { -50, -50, 100, 50 });
							ox2 = s.getX() + offX + s.getArea(0);
							oy2 = s.getY() + s.getArea(1);
							w2 = s.getArea(2);
							h2 =s.getArea(3);
							if (GTools.hit(tempX, MyGamePlayData.itemTime_big > 0 ? tempY - 20 : tempY, tempW, MyGamePlayData.itemTime_big > 0 ? tempH + 20 : tempH, ox2, oy2, w2, h2)) {
								if (MyGamePlayData.isRankOver)break;
								if (s.isCanEat()) {
									if (MyGamePlayData.modeType == MyConstant.ModeType.GourdLegend) {
										MyRank.judgeTask.setNum(MyJudgeTask.generalModeTaskType.huoDeDaoJu, 1);
									}
									MyRank.rankUI.addItemTitle(1, s);
									GSound.playSound(53);
										if (s.getName().equals("flyitem1")) {
											MyRank.gameItem.eatItem_rush(0);
											s.free();
											j--;
											return;
										}
										if (s.getName().equals("flyitem2")) {
											MyRank.gameItem.eatItem_rush(1);
											s.free();
											j--;
											return;
										}
										if (s.getName().equals("flyitem3")) {
											MyRank.gameItem.eatItem_magnet();
											s.free();
											j--;
											return;
										}
										if (s.getName().equals("flyitem4")) {
											MyRank.gameItem.eatItem_escalator();
											s.free();
											j--;
											return;
										}
										if (s.getName().equals("flyitem5")) {
											MyRank.gameItem.eatItem_shield();
											s.free();
											j--;
											return;
										}
										if (s.getName().equals("flyitem6")) {
											MyRank.gameItem.eatItem_changeGold();
											s.free();
											j--;
											return;
										}
										if (s.getName().equals("flyitem7")) {
											MyRank.gameItem.eatItem_big(0, false);
											s.free();
											j--;
											return;
										}
										if (MyData.MainQuestData.get(MyData.gameData.getMainQusetId()).getType() == 10) {
											MyGamePlayData.questFinishNum++;
										}
									}
									break;
								}
							break;
						// Flags 12 and 13 from the side. Normally the probe starts 20 lower and is
						// 40 shorter; with the big item it keeps the top and is 15 shorter.
						// Without the big item or rush they block like walls; otherwise they are
						// smashed like flag 1 blocks.
						case 12:
						case 13:
							tempW = w1;	
							setTemp(new float[] { 0, 0, 10, 0 }, new float[] { 0, 0, 20, 0 },	new float[] { 0, 0, 30, 0 },
								new float[] { 0, 0, 40, 0 }, new float[] { 0, 0, 40, 0 });
							ox2 = s.getX() + offX + s.getArea(0);
							oy2 = s.getY() + s.getArea(1);
							w2 = s.getArea(2);
							h2 = s.getArea(3);
							if (GTools.hit(ox1, (MyGamePlayData.itemTime_big > 0) ? oy1 : oy1 + 20, tempW, (MyGamePlayData.itemTime_big > 0) ? h1 - 15 : h1 - 40, ox2, oy2, w2, h2)) {
								if (MyGamePlayData.itemTime_big <= 0 && MyGamePlayData.itemTime_rush <= 0) {
									ox1 = s.getX() + offX - getArea(2) - getArea(0);
									setX(ox1);
								} else {
									if (MyGamePlayData.itemTime_rush <= 0)
										setPosition(Math.max(getX() - 10, 120), getY());
									if (!MyData.gameData.isFluency()) {
										MyParticleTools.getGAp(65).create(s.getX() + MyRank.playMap.getMap().getX() + MyRank.playMap.getRunOverX(), s.getY() + s.getArea(3) / 4, MyRankMap.group_move);
										MyParticleTools.getGAp(65).create(s.getX() + MyRank.playMap.getMap().getX() + MyRank.playMap.getRunOverX(), s.getY() + s.getArea(3) / 2, MyRankMap.group_move);
										MyParticleTools.getGAp(65).create(s.getX() + MyRank.playMap.getMap().getX() + MyRank.playMap.getRunOverX(), s.getY() + s.getArea(3) / 4 * 3, MyRankMap.group_move);
									}
									s.free();
									j--;
									GSound.playSound(66);
								}
							}
							break;
						// Flag 16 boss items: once the boss is killed, any of them is just
						// removed; otherwise item9 and item8 call their boss-kill methods.
						case 16:
							tempX = ox1;
							tempY = oy1;
							tempW = w1;	
							tempH = h1;
							setTemp(new float[] { -10, -10, 20, 10 }, new float[] { -20, -10, 40, 10 },	new float[] { -30, -30, 60, 30 },
								new float[] { -50, -50, 100, 50 }, new float[] { -50, -50, 100, 50 });
							ox2 = s.getX() + offX + s.getArea(0);
							oy2 = s.getY() + s.getArea(1);
							w2 = s.getArea(2);
							h2 =s.getArea(3);
							if (GTools.hit(tempX, (MyGamePlayData.itemTime_big > 0) ? tempY - 20 : tempY, tempW, (MyGamePlayData.itemTime_big > 0) ? tempH + 20 : tempH, ox2, oy2, w2, h2)) {
								if (MyGamePlayData.isRankOver)break;
								MyParticleTools.getGAp(79).create(getArea()[0] + getArea()[2] / 2, getArea()[1] + getArea()[3] / 2, MyRankMap.group_particle1_Role);
								MyRank.rankUI.addItemTitle(1, s);
								if (MyGamePlayData.isBossBeKill) {
									s.free();
									j--;
									return;
								}
								if (s.getName().equals("item9")) {
									MyRank.gameItem.eatBossKill9();
									s.free();
									j--;
									return;
								}
								if (s.getName().equals("item8")) {
									MyRank.gameItem.eatBossKill8();
									s.free();
									j--;
									return;
								}
							}
							break;
						}
					}
				}
			}
		}
	}
	
	/**
	 * Tests only flag 21 hazards in group_mapUp, with the same rules as in hitObject_right. This
	 * group is read fresh each frame, and children of other classes are skipped.
	 */
	private void hit_rightMapUp(float offX) {
		
		SnapshotArray<Actor> children;
		children = MyRankMap.group_mapUp.getChildren();
		for (int j = 0; j < children.size; j++) {
		 
			if (children.get(j).getX() + offX >= 424f) {
				continue;
			}
			float ox1 = getX() + getArea(0);
			float oy1 = getY() + getArea(1);
			float w1 = getArea(2);
			float h1 = getArea(3) - 5;
			float ox2, oy2, w2, h2;
		if (children.get(j).getClass() == MyPoolImage.class) {
			MyPoolImage obj = (MyPoolImage) children.get(j);
			int flag = obj.getFlag();
			ox2 = obj.getX() + offX;
			oy2 = obj.getY() ;
			w2 = obj.getArea(2);
			h2 = obj.getArea(3);
			switch (flag) {
			case 21:
				if (!MyGamePlayData.isDeathFlyTime && !(MyGamePlayData.itemTime_rush > 0) && !(MyGamePlayData.itemTime_big > 0)) {
					if (GTools.hit(ox1 + w1 / 4, oy1 + h1 / 4, w1 / 2, h1 / 2, ox2, oy2, w2, h2)) {
						if (MyGamePlayData.invincibleTime <= 0) {
							if (!MyGamePlayData.item_isShield) {
								setDead(true);
							} else {
								GSound.playSound(66);
								MyGamePlayData.item_isShield = false;
								MyGamePlayData.invincibleTime = 2.5f;
							}
						}
					}
				}
				break;
			}
		}
		}
	}
	
	/**
	 * Adds one offset array to the scratch box according to the role's animation pack. Packs are
	 * compared with fixed PAK_ASSETS.ANIMATION_NAME entries in four groups of five, applying
	 * temp1, temp3, temp4 or temp5; a pack in none leaves the box unchanged. Callers reset only
	 * the fields they read, such as tempW alone in the floor pass.
	 */
	private void setTemp(float[] temp1, float[] temp2, float[] temp3, float[] temp4, float[] temp5) {
		if (getAnimationPack().equals(PAK_ASSETS.ANIMATION_NAME[3]) || 
				getAnimationPack().equals(PAK_ASSETS.ANIMATION_NAME[27]) ||
				getAnimationPack().equals(PAK_ASSETS.ANIMATION_NAME[21]) ||
				getAnimationPack().equals(PAK_ASSETS.ANIMATION_NAME[12]) ||
				getAnimationPack().equals(PAK_ASSETS.ANIMATION_NAME[8])) {
			tempX += temp1[0];
			tempY += temp1[1];
			tempW += temp1[2];
			tempH += temp1[3];
		}
		if (getAnimationPack().equals(PAK_ASSETS.ANIMATION_NAME[4]) || 
				getAnimationPack().equals(PAK_ASSETS.ANIMATION_NAME[29]) ||
				getAnimationPack().equals(PAK_ASSETS.ANIMATION_NAME[22]) ||
				getAnimationPack().equals(PAK_ASSETS.ANIMATION_NAME[13]) ||
				getAnimationPack().equals(PAK_ASSETS.ANIMATION_NAME[9])) {
			tempX += temp3[0];
			tempY += temp3[1];
			tempW += temp3[2];
			tempH += temp3[3];
		}
		if (getAnimationPack().equals(PAK_ASSETS.ANIMATION_NAME[6]) || 
				getAnimationPack().equals(PAK_ASSETS.ANIMATION_NAME[31]) ||
				getAnimationPack().equals(PAK_ASSETS.ANIMATION_NAME[24]) ||
				getAnimationPack().equals(PAK_ASSETS.ANIMATION_NAME[15]) ||
				getAnimationPack().equals(PAK_ASSETS.ANIMATION_NAME[11])) {
			tempX += temp4[0];
			tempY += temp4[1];
			tempW += temp4[2];
			tempH += temp4[3];
		}
		if (getAnimationPack().equals(PAK_ASSETS.ANIMATION_NAME[5]) || 
				getAnimationPack().equals(PAK_ASSETS.ANIMATION_NAME[30]) ||
				getAnimationPack().equals(PAK_ASSETS.ANIMATION_NAME[23]) ||
				getAnimationPack().equals(PAK_ASSETS.ANIMATION_NAME[14]) ||
				getAnimationPack().equals(PAK_ASSETS.ANIMATION_NAME[10])) {
			tempX += temp5[0];
			tempY += temp5[1];
			tempW += temp5[2];
			tempH += temp5[3];
		}
	}
	
	/**
	 * Static popup and scoring for killed or eaten sprites. The multiplier is the kill multiple
	 * for flags 3, 12 and 13 and the flying-coin multiple for flag 9, at least 1; any other flag
	 * leaves it 0 and adds nothing. The gain is score × multiplier, for example 3 × 2 = 6.
	 */
	public static void addScoreNumber(MyPoolSprite s, float offX) {
		int scoreAdd = 0;
		switch (s.getFlag()) {
		case 3:
		case 12:
		case 13:
			scoreAdd = Math.max(1, MyData.playerAbility.getKillEnemyMultiple());
			break;
		case 9:
			scoreAdd = Math.max(1, MyData.playerAbility.getFlyCionMultiple());
			break;
		}
		// The popup sits 50 above the object with a random vertical jitter of up to 30 either way;
		// during rush it is placed at y 150.
		int offy = GTools.getRandom(-30, 30);
		float ox2 = s.getX() + offX + s.getArea(0);
		float oy2 = s.getY() + s.getArea(1);
		if (MyGamePlayData.itemTime_rush > 0) {
			oy2 = 150;
		}
		final MyImage addImage = new MyImage(MyAssets.mapObjectsAtlas.findRegion("077"),ox2 + 22, oy2 - 50 - offy, 0);
		final MyNumber getImage = new MyNumber(MyAssets.mapObjectsAtlas.findRegion("076"), ox2 + 55, oy2 - 50 - offy, 0, 0, (int)s.getScore(), 10);
		final MyImage xImage1 = new MyImage(MyAssets.mapObjectsAtlas.findRegion("074"),ox2 + 102, oy2 -48 - offy, 0);	
		final MyNumber getImage1 = new MyNumber(MyAssets.mapObjectsAtlas.findRegion("075"), ox2+115, oy2 - 49 - offy, 0, 0, scoreAdd, 10);
		
		// The x sign and multiplier digits appear only for multipliers above 1.
		if (scoreAdd > 1) {
			MyRank.rankUI.addActor(xImage1);
			MyRank.rankUI.addActor(getImage1);
		}
		MyRank.rankUI.addActor(addImage);
		MyRank.rankUI.addActor(getImage);

		Action delay1 = Actions.delay(0.4f);
		Action delay2 = Actions.delay(0.4f);
		Action disAction1 = Actions.alpha(0, 0.4f);
		Action disAction2 = Actions.alpha(0, 0.4f);
		Action disAction3 = Actions.alpha(0, 0.4f);
		Action disAction4 = Actions.alpha(0, 0.4f);
		Action dispose = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				addImage.addAction(disAction1);
				getImage.addAction(disAction2);
				if (xImage1 != null) {
					xImage1.addAction(disAction3);
					getImage1.addAction(disAction4);
				}
				
				return true;
			}
		});
		
		Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				if (xImage1 != null) {
					MyRank.rankUI.removeActor(xImage1);
					MyRank.rankUI.removeActor(getImage1);
				}
				MyRank.rankUI.removeActor(addImage);
				MyRank.rankUI.removeActor(getImage);			
				return true;
			}
		});
		
		// The popup stays still 0.4 s, then every part fades over 0.4 s while the second 0.4 s
		// delay runs, so removal lands as the fades end. The sequence runs on rankUI, so freeing
		// the object does not stop it.
		Action action = Actions.sequence(delay1, dispose, delay2, remove);
		
		MyRank.rankUI.addAction(action);
		MyGamePlayData.score += s.getScore()  * scoreAdd;
	}
	
	/**
	 * Shows the lump bonus banner in the map layer; a banner still on screen is removed first, so
	 * only one shows at a time.
	 */
	private void addBonus(int score) {
		if (bonusGroup != null) {
			Action moveAction = Actions.moveTo(0, MyLabelText.isJinLi ? MyLabelText.isJinLiH + 0 : 0, 0.1f);
			bonusGroup.addAction(moveAction);
			GStage.removeActor(GLayer.map, bonusGroup);
			bonusGroup.remove();
			bonusGroup.clear();
		}
		GSound.playSound(48);
		bonusGroup = new GGroupEx();
		MyImage addImage = new MyImage(MyAssets.mapObjectsAtlas.findRegion("077"), 7, MyLabelText.isJinLi ? MyLabelText.isJinLiH + 80 : 80, 0);
		MyImage bonusImage = new MyImage(MyAssets.mapObjectsAtlas.findRegion("bonus"), -60, MyLabelText.isJinLi ? MyLabelText.isJinLiH + 80 : 80, 0, true);
		MyNumber getImage1 = new MyNumber(MyAssets.mapObjectsAtlas.findRegion("076"), 30, MyLabelText.isJinLi ? MyLabelText.isJinLiH + 80 : 80, 0, 0, score, 10);		
		// The x sign moves 23 right per tens digit of the score: 7 places it at 55, 12 at 78.
		MyImage xImage1 = new MyImage(MyAssets.mapObjectsAtlas.findRegion("074"), 23 * (score / 10) + 55, MyLabelText.isJinLi ? MyLabelText.isJinLiH + 82 : 82, 0);
		MyNumber getImage2 = new MyNumber(MyAssets.mapObjectsAtlas.findRegion("075"), 23 * (score / 10) + 67, MyLabelText.isJinLi ? MyLabelText.isJinLiH + 81 : 81, 0, 0, MyData.playerAbility.getBounsMultiple(), 10);
		bonusGroup.addActor(addImage);
		bonusGroup.addActor(bonusImage);
		bonusGroup.addActor(getImage1);
		// The multiplier part shows when the bonus multiple is positive.
		if (MyData.playerAbility.getBounsMultiple() > 0)
		{
			bonusGroup.addActor(xImage1);
			bonusGroup.addActor(getImage2);
		}
		GStage.addToLayer(GLayer.map, bonusGroup);
		
		Action moveAction1 = Actions.moveTo(100, MyLabelText.isJinLi ? MyLabelText.isJinLiH : 0, 0.1f);
		Action delay = Actions.delay(2);
		Action moveAction2 = Actions.moveTo(0, MyLabelText.isJinLi ? MyLabelText.isJinLiH : 0, 0.1f);
		Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				bonusGroup.remove();
				bonusGroup.clear();
				return true;
			}
		});
		// The banner slides to x 100 in 0.1 s, holds 2 s, slides back and removes itself. The
		// removal step reads the bonusGroup field at the moment it runs.
		Action action = Actions.sequence(moveAction1, delay, moveAction2, remove);	
		bonusGroup.addAction(action);
		if (MyGamePlayData.modeType == MyConstant.ModeType.GourdLegend) {
			MyRank.judgeTask.setNum(MyJudgeTask.generalModeTaskType.bonus, 1);
		}
	}	

	/**
	 * Fall started by addDownAction; land removes it to stop a squat fall.
	 */
	private Action downAction;
	

	/**
	 * 下落物体
	 */
	private void hitObject_down(GGroupEx[] group, float offX) {
		// Floor pass. The box starts 5 below the top. With the default area it reaches 20 below
		// the feet when falling, or stops 20 above them while rising. The first floor hit sets y
		// to the floor top, runs land and returns. If nothing was hit in either group, fall runs.
		if (group != null) {
		if (!MyGamePlayData.isDeathFlyTime) {
			SnapshotArray<Actor> children;
			for (int i = 0; i < group.length; i++) {
				if (group[i] == null) continue;
				float correctY = 0;
				children = group[i].getChildren();
				for (int j = 0; j < children.size; j++) {
					if (children.get(j).getX() + offX >= 424f) {
						continue;
					}
					float ox1 = getX() + getArea(0);
					float oy1 = getY() + getArea(1) + 5;
					float w1 = getArea(2) - 5;
					float h1 = getArea(3) - 5;
					if (getName().equals(ST_JUMP_UP) || getName().equals(ST_JUMP2_UP)) {
						h1 -= 20;
					} else {
						h1 += 20;
					}
					float ox2, oy2, w2, h2;
					if (children.get(j).getClass() == MyPoolImage.class) {
						MyPoolImage obj = (MyPoolImage) children.get(j);
						int flag = obj.getFlag();
						switch (flag) {
						// Floors are image flags 0, 8, 18 and 19. Flag 17 uses a 10-high strip
						// just above the feet, and every other image flag is skipped.
						case 0:
						case 8:
						case 18:
						case 19:
							break;
						case 17:
							ox1 = getX() + getArea(0);
							oy1 = getY() - 10;
							w1 = getArea(2) - 5;
							h1 = 10;
							break;
						default:
							continue;
						}
						ox2 = obj.getX() + offX;
						oy2 = obj.getY();
						w2 = obj.getArea(2);
						h2 = obj.getArea(3);
						tempW = w1;		
						setTemp(new float[] { 0, 0, 5, 0 }, new float[] { 0, 0, 8, 0 },	new float[] { 0, 0, 10, 0 },
							new float[] { 0, 0, 25, 0 }, new float[] { 0, 0, 25, 0 });
						// During rush, floors are never landed on.
						if (MyGamePlayData.itemTime_rush > 0) continue;
						
						// With the default area, the probe width is 40 - 5 - 15 = 20, unless
						// setTemp widened it.
						if (GTools.hit(ox1, oy1, tempW - 15, h1, ox2, oy2, w2, h2)) {
							correctY = obj.getY();
							setY(correctY);
							land();
							return;
						}	
					} else if (children.get(j).getClass() == MyPoolSprite.class) {
						MyPoolSprite s = (MyPoolSprite) children.get(j);
						int flag = s.getFlag();

						switch (flag) {
						// Flag 7 spring: y is set to the spring's y minus its area height, the
						// map's isSpring is set, and the spring bounce starts.
						case 7:
							ox2 = s.getX() + offX + s.getArea(0);
							oy2 = s.getY() + s.getArea(1);
							w2 = s.getArea(2);
							h2 = s.getArea(3);
							
							if (MyGamePlayData.itemTime_rush > 0) continue;
							if (GTools.hit(ox1, oy1, w1 - 10, h1, ox2, oy2, w2, h2)) {
								MyRankUI.glideOneTime = true;
								oy2 = s.getY() - s.getArea(3);
								setY(oy2);
								MyRank.playMap.isSpring = true;
								addSpringAction();
								GSound.playSound(71);
								return;
							}						
							break;
						// Flag 3 stomp, skipped in attack mode; the probe reaches 5 further left
						// and 15 lower. The enemy is killed and scored. The role then bounces with
						// the tread values, unless the big item is active, which only lifts it 30
						// (not in rush).
						case 3:
							if (MyGamePlayData.playMode == MyConstant.PlayMode.AttackMode) {
								continue;
							}
							tempW = w1;		
							setTemp(new float[] { 0, 0, 10, 0 }, new float[] { 0, 0, 20, 0 },	new float[] { 0, 0, 30, 0 },
								new float[] { 0, 0, 40, 0 }, new float[] { 0, 0, 40, 0 });
							ox2 = s.getX() + offX + s.getArea(0);
							oy2 = s.getY() + s.getArea(1);
							w2 = s.getArea(2);
							h2 = s.getArea(3);

							if (GTools.hit(ox1 - 5, oy1, tempW + 5, h1 + 15, ox2, oy2, w2, h2)) {
								MyRankUI.glideOneTime = true;
								correctY = s.getY() - s.getArea(3) - 10;
								if (!MyData.gameData.isFluency()) {
									MyParticleTools.getGAp(65).create(s.getX() + offX + MyRank.playMap.getRunOverX(), s.getY() - s.getArea(3) / 2, MyRankMap.group_move);
								}
								MyRank.playMap.flyThing(s, 760);
								addScoreNumber(s, offX);
								if (MyGamePlayData.modeType == MyConstant.ModeType.GourdLegend) {
									MyRank.judgeTask.setNum(MyJudgeTask.generalModeTaskType.shaGuai, 1);
								}
								if (MyGamePlayData.modeType == MyConstant.ModeType.inferno) {
									MyRank.judgeTask.setNum(MyJudgeTask.infernoTaskType.shaguai, 1);
								}
								MyData.medalData.saveMedalData(32, 1);
								s.free();
								j--;
								if (MyData.MainQuestData.get(MyData.gameData.getMainQusetId()).getType() == 16) {
									MyGamePlayData.questFinishNum++;
								}
								if (MyGamePlayData.itemTime_big <= 0) {
									addJumpAction(TREAD_HEIGHT, TREAD_TIME, true);
								} else {
									if (MyGamePlayData.itemTime_rush <= 0)
										setPosition(getX(), getY() - 30);
								}
								GSound.playSound(66);
							}	
							break;
						// Flags 12 and 13 from above: the enemy is squashed to 0.8 vertically over
						// 0.07 s, then freed with smoke, and the role bounces with the diamonds
						// values. The sound plays here and again when the free step runs.
						case 12:
						case 13:
							if (MyGamePlayData.itemTime_rush > 0) continue;
							tempW = w1;		
							setTemp(new float[] { 0, 0, 5, 0 }, new float[] { 0, 0, 10, 0 },	new float[] { 0, 0, 15, 0 },
								new float[] { 0, 0, 20, 0 }, new float[] { 0, 0, 20, 0 });
							ox2 = s.getX() + offX + s.getArea(0);
							oy2 = s.getY() + s.getArea(1);
							w2 = s.getArea(2);
							h2 = s.getArea(3);

							if (GTools.hit(ox1, oy1 + 25, tempW - 20, h1 - 25, ox2, oy2, w2, h2)) {
								MyRankUI.glideOneTime = true;

									MyRank.playMap.flyThing(s, 760);

									addScoreNumber(s, offX);
									s.setPosition(s.getX(), s.getY() + s.getHeight());	
									s.setOriginY(s.getHeight());
									Action scale = Actions.scaleTo(1, 0.8f, 0.07f, Interpolation.swingOut);
									Action free = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
										@Override
										public boolean run(float delta, Actor actor) {
											if (!MyData.gameData.isFluency()) {
												MyParticleTools.getGAp(65).create(((MyPoolSprite) actor).getX() + offX + MyRank.playMap.getRunOverX(), ((MyPoolSprite) actor).getY() - ((MyPoolSprite) actor).getArea(3) / 2, MyRankMap.group_move);
											}
											((MyPoolSprite) actor).free();
											GSound.playSound(66);
											return true;
										}
									});

									s.addAction(Actions.sequence(scale,free));

									addJumpAction(DIAMONDS_HEIGHY, DIAMONDS_TIME, true);
									GSound.playSound(66);
							}
							break;
						}									
					}
				}
				// A stomp sets correctY, which is applied once this group is fully scanned; a
				// floor hit returns before reaching this.
				if (correctY != 0) {
					setY(correctY);
				} 
			}		
			fall();
		} else {
			if ((getName().equals(ST_MOVE) || getName().equals(ST_SQUAT)) && !isFly && !isSquatDown) {
				Action setJumpDown = changeAnimationAction(ST_JUMP2_DOWN, (byte) 0, false);
				Action jumpDown = Actions.moveBy(0, JUMPDOWN_HEIGHT, JUMPDOWN_TIME, Interpolation.circleIn);
				Action downAction = Actions.sequence(setJumpDown, jumpDown);
				addAction(downAction);
			}
		}
	}
	}
	
	/**
	 * Attack-mode timing bonus, active only while hitLightIndex is positive and outside rush. Two
	 * probes lie ahead: with the default area, the first starts at x+20 and 115.2 above y and is
	 * 80 by 139; the second starts at x+50. Flag 3, 4, 6 or 15 in the first gives perfect, in the
	 * second great; the first match ends the pass.
	 */
	private void hitGreatOrPerfect(GGroupEx[] group, float offX) {
		if (getDead() || MyGamePlayData.playMode != MyConstant.PlayMode.AttackMode || MyGamePlayData.hitLightIndex <= 0) return;
		if (MyGamePlayData.itemTime_rush > 0) return;
		if (group != null) {
			SnapshotArray<Actor> children;
			for (int i = 0; i < group.length; i++) {
				if (group[i] == null) continue;
				children = group[i].getChildren();
				for (int j = 0; j < children.size; j++) {
					if (children.get(j).getX() + offX >= 424f) {
						continue;
					}
					float ox1 = getX() - getArea(0);
					float oy1 = getY() + getArea(1) * 1.6f;
					float w1 = getArea(2) * 2;
					float h1 = getArea(3) * 2 - 5;
					float ox12 = getX() - getArea(0) * 2 + 10;
					float ox2, oy2, w2, h2;
					if (children.get(j).getClass() == MyPoolSprite.class) {
						MyPoolSprite s = (MyPoolSprite) children.get(j);
						int flag = s.getFlag();
						switch (flag) {
						case 3:
							tempW = w1;		
							setTemp(new float[] { 0, 0, 10, 0 }, new float[] { 0, 0, 20, 0 },	new float[] { 0, 0, 30, 0 },
								new float[] { 0, 0, 30, 0 }, new float[] { 0, 0, 30, 0 });
							ox2 = s.getX() + offX + s.getArea(0);
							oy2 = s.getY() + s.getArea(1);
							w2 = s.getArea(2);
							h2 = s.getArea(3);
							if (GTools.hit(ox1, oy1, tempW, h1 - 13, ox2, oy2, w2, h2)) {								
								refreshGreat(s, offX, false);
								j--;
								return;
							} else if (GTools.hit(ox12, oy1, tempW, h1 - 13, ox2, oy2, w2, h2)) {
								refreshGreat(s, offX, true);
								j--;
								return;
							}
							break;
						case 4:
							ox2 = s.getX() + offX + s.getArea(0);
							oy2 = s.getY() + s.getArea(1);
							w2 = s.getArea(2);
							h2 = s.getArea(3);
							
							// Flags 4, 6 and 15 use probes inset by 15 and 30 shorter.
							ox1 += 15;
							if (GTools.hit(ox1, oy1, w1 - 15, h1 - 30, ox2, oy2, w2, h2)) {
								refreshGreat(s, offX, false);
								j--;
								return;
							} else if (GTools.hit(ox12 + 15, oy1, w1 - 15, h1 - 30, ox2, oy2, w2, h2)) {
								refreshGreat(s, offX, true);
								j--;
								return;
							}
							break;
						case 6:
						case 15:
							ox2 = s.getX() + offX + s.getArea(0);
							oy2 = s.getY() + s.getArea(1);
							w2 = s.getArea(2);
							h2 = s.getArea(3);
							ox1 += 15;
							if (GTools.hit(ox1, oy1, w1 - 15, h1 - 30, ox2, oy2, w2, h2)) {
								refreshGreat(s, offX, false);
								j--;
								return;
							} else if (GTools.hit(ox12 + 15, oy1, w1 - 15, h1 - 30, ox2, oy2, w2, h2)) {
								refreshGreat(s, offX, true);
								j--;
								return;
							}
							break;
						}	
					}
				}
			}
		}
	}
	
	/**
	 * Knocks the enemy into rankUI: smoke and sound, its actions cleared, x moved back by the
	 * distance run, then a 0.4 s flight to (900, -10) with two turns before it is freed. A label
	 * appears 50 above it, grows from 0.6 to 1 over 0.3 s and removes itself. In inferno mode
	 * every hit counts as great, and a perfect also counts as perfect.
	 */
	private void refreshGreat(final MyPoolSprite s, final float offX, final boolean isGreat) {
		MyParticleTools.getGAp(13).create(s.getX() + offX + MyRank.playMap.getRunOverX(), s.getY() - s.getArea(3) / 2, MyRankMap.group_move);
		GSound.playSound(49);
		s.clearActions();
		
		s.setPosition(s.getX() - MyRank.playMap.getRunOverX(), s.getY());
		MyRank.rankUI.addActor(s);
		Action moveTo = Actions.moveTo(900, -10, 0.4f, Interpolation.linear);
		Action rota = Actions.rotateBy(720, 0.4f);
		Action p = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {		
			@Override
			public boolean run(float delta, Actor actor) {
				if (MyGamePlayData.modeType == MyConstant.ModeType.inferno) {
					MyRank.judgeTask.setNum(MyJudgeTask.infernoTaskType.shaguai, 1);
				}
				s.free();
				return true;
			}
		});
		Action action2 = Actions.parallel(moveTo, rota);
		s.addAction(Actions.sequence(action2, p));
		
		float ox2 = s.getX() + s.getArea(0);
		float oy2 = s.getY() + s.getArea(1);
		final MyImage g;
		if (isGreat) {
			g = new MyImage(MyAssets.mapObjectsAtlas.findRegion("great"),ox2 + 22, oy2 - 50, 0);
		} else {
			g = new MyImage(MyAssets.mapObjectsAtlas.findRegion("perfect"),ox2 + 22, oy2 - 50, 0);
			if (MyGamePlayData.modeType == MyConstant.ModeType.inferno) {
				MyRank.judgeTask.setNum(MyJudgeTask.infernoTaskType.perfect, 1);
			}
		}
		if (MyGamePlayData.modeType == MyConstant.ModeType.inferno) {
			MyRank.judgeTask.setNum(MyJudgeTask.infernoTaskType.great, 1);
		}
		MyRank.rankUI.addActor(g);

		g.setScale(0.6f);
		Action action = Actions.scaleTo(1, 1, 0.3f, Interpolation.swingOut);
		Action p2 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				g.remove();
				return true;
			}
		});
		g.addAction(Actions.sequence(action, p2));
	}

	/**
	 * 上升物体
	 */
	private void hitObject_up(GGroupEx[] group, float offX) {
		// Head pass with a strip at the top of the box, 20 narrower and at most 5 high (72 / 5 =
		// 14.4, so 5 for the default area). Flag 1 blocks and flags 12 and 13 stop a rising role:
		// y becomes object y + area height + object height + 4, motion stops, the state returns to
		// running and isHitDiamnbds is set. Contact returns even if the flag was already set.
		if (group != null) {
		SnapshotArray<Actor> children;
		float ox1 = getX() + getArea(0);
		float oy1 = getY() + getArea(1);
		float w1 = getArea(2) - 20;
		float h1 = Math.min(getArea(3) / 5, 5);
		
        
		float ox2, oy2;
		float w2, h2;
		for (int i = 0; i < group.length; i++) {			
			if (group[i] == null) continue;
			children = group[i].getChildren();
			for (int j = 0; j < children.size; j++) {
				if (children.get(j).getX() + offX >= 424f) {
					continue;
				}		
				if (children.get(j).getClass() == MyPoolImage.class) {
					MyPoolImage obj = (MyPoolImage) children.get(j);
					int flag = obj.getFlag();
					ox2 = obj.getX() + offX;
					oy2 = obj.getY();
					w2 = obj.getArea(2);
					h2 = obj.getArea(3);
					switch (flag) {
					case 1:
							// Rush passes through blocks; here the strip is the area width minus
							// 10.
							if (MyGamePlayData.itemTime_rush > 0) continue;
							tempW = getArea(2) - 10;
			
							if (GTools.hit(ox1, oy1, tempW, h1, ox2, oy2, w2, h2)) {	 
								float addY = obj.getY() + getArea(3) + h2 + 4;
								if (!isHitDiamnbds) {
									setY(addY);
									removeJumpAction();
									isHitDiamnbds = true;
									changeAnimation(getAnimationPack(), ST_MOVE, (byte) 2, false);
									isSquatDown = false;
									isFly = false;
									isJump = false;
								}
								return ;
							}
						break;
					}
				} else if (children.get(j).getClass() == MyPoolSprite.class) {
					MyPoolSprite s = (MyPoolSprite) children.get(j);
					int flag = s.getFlag();

					switch (flag) {
					case 12:
					case 13:
						// setTemp extends the strip upward per pack; a first-group pack moves it
						// 10 up and makes it 10 taller.
						tempY = oy1;
						tempH = h1;
						setTemp(new float[] { 0, -10, 0, 10 }, new float[] { 0, -20, 0, 20 }, new float[] { 0, -30, 0, 30 },
							new float[] { 0, -40, 0, 40 }, new float[] { 0, -40, 0, 40 });
						ox2 = s.getX() + offX + s.getArea(0);
						oy2 = s.getY() + s.getArea(1);
						w2 = s.getArea(2);
						h2 = s.getArea(3);

						if (GTools.hit(ox1, tempY, w1, tempH, ox2, oy2, w2, h2) ) {
							float addY = s.getY() + getArea(3) + h2 + 4;
							if (!isHitDiamnbds) {
								GSound.playSound(66);
								setY(addY);
								removeJumpAction();
								isHitDiamnbds = true;
								changeAnimation(getAnimationPack(), ST_MOVE, (byte) 2, false);
								isSquatDown = false;
								isFly = false;
								isJump = false;
								MyRank.playMap.flyThing(s, 760);
									
								addScoreNumber(s, offX);
								s.setPosition(s.getX(), s.getY() + s.getHeight() - 20);	
								s.setOriginY(s.getHeight());
								// The enemy's area is zeroed for its 0.07 s stretch, and its free
								// step clears isHitDiamnbds again.
								s.setArea(0, 0, 0, 0);
								Action scale = Actions.scaleTo(1, 1.2f, 0.07f, Interpolation.swingOut);
								Action free = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
									@Override
									public boolean run(float delta, Actor actor) {
										isHitDiamnbds = false;
										if (!MyData.gameData.isFluency()) {
											MyParticleTools.getGAp(65).create(((MyPoolSprite) actor).getX() + ((MyPoolSprite) actor).getWidth() / 2, ((MyPoolSprite) actor).getY() - ((MyPoolSprite) actor).getHeight() / 2, MyRankMap.group_move);
										}
										((MyPoolSprite) actor).free();
										return true;
									}
								});
								s.addAction(Actions.sequence(scale,free));
							}
							return ;
						}
						break;
					}
				}
			}
		}
	}
	}
	
	
	/**
	 * The origin is centred so that scaling in runShadow keeps the shadow in place.
	 */
	private void initShadow() {
		if (getIsDrawShadow()) {
			TextureAtlas.AtlasRegion aRegion = MyAssets.mapObjectsAtlas.findRegion("068");
			shadow = new MyImage(aRegion, getX(), getY(), 4);
			shadow.setOrigin(shadow.getWidth() / 2, shadow.getHeight() / 2);
			GStage.addToLayer(GLayer.sprite, shadow);
		}
	}
	
	/**
	 * The shadow shrinks with height: a distance of 50 gives 100 - 15 = 85, that is 0.85, and from
	 * 100 up it stays at 0.7. It rests on the first group 0 floor whose span holds its x and whose
	 * y is at least the role's y minus 10; with none it goes to y -100. Every group 0 child is
	 * cast to MyPoolImage.
	 */
	private void runShadow(MyMap map) {
		if (getIsDrawShadow()) {
			float dis = Math.abs(getY() - shadow.getY());
			float scaleY = Math.max(100 - 0.3f * dis, 70);
			scaleY /= 100;
			
			float scaleX = (getWidth() / 64) * 0.8f;
			shadow.setScale(scaleX * scaleY, scaleY);
			shadow.setX(getX());
			GGroupEx g = map.getGroup(0);
			SnapshotArray<Actor> children = g.getChildren();
			for (int j = 0; j < children.size; j++) {
				MyPoolImage floor = (MyPoolImage) children.get(j);
				float x = floor.getX() + map.getX();
				float w = floor.getArea(2);
				if (shadow.getX() > x && shadow.getX() < x + w) {
					if (getY() - 10 <= floor.getY()) {
						shadow.setY(floor.getY());
						return;
					}
				}		
			}
			shadow.setY(-100);
		}
	}
	
	private Action flyAction;
	
	/**
	 * Flight: the jump pose, a 0.15 s move to (220, 175), then the fly pose and an endless bob of
	 * -40, +40, +40, -40, each 0.4 s long. y therefore swings between 135 and 215 around 175 every
	 * 1.6 s.
	 */
	private void addFlyAction() {
		isFly = true;
		isSquatDown = false;
		removeJumpAction();
		Action setJump = changeAnimationAction(ST_JUMP_UP, (byte) 0, false);
		Action move = Actions.moveTo(220, FLY_HEIGHT, FLYTO_TIME, Interpolation.pow2Out);
		Action setFly = changeAnimationAction(ST_FLY, (byte) 2, false);
		Action flying1 = Actions.moveBy(0, -40, 0.4f, Interpolation.sineOut);
		Action flying2 = Actions.moveBy(0, 40, 0.4f, Interpolation.sineIn);
		Action flying3 = Actions.moveBy(0, 40, 0.4f, Interpolation.sineOut);
		Action flying4 = Actions.moveBy(0, -40, 0.4f, Interpolation.sineIn);
		Action flying = Actions.repeat(-1, Actions.sequence(flying1, flying2, flying3, flying4));
		flyAction = Actions.sequence(setJump, move, setFly, flying);
		addAction(flyAction);	
	}
	
	/**
	 * Only the flight motion is removed, and the role returns to running wherever it is.
	 */
	private void removeFlyAction() {
		isFly = false;
		removeAction(flyAction);
		changeAnimation(getAnimationPack(), ST_MOVE, (byte) 2, false);
	}
	
	/**
	 * Cancels every stored motion action; removeAction ignores a null field or an action no longer
	 * attached.
	 */
	public void removeJumpAction() {
		removeAction(flyAction);
		removeAction(downAction);
		removeAction(jumpAction);
		removeAction(jump2Action);
		removeAction(jump3Action);
		removeAction(jump4Action);
		removeAction(glideDownAction);
	}
		
	
	/**
	 * Starts a fall from a grounded state, unless flying or already squat-falling. A squatting
	 * role keeps the squat pose and sets isSquatDown, which lets toJump start a second jump and
	 * makes land stop only this action.
	 */
	private void addDownAction() {
		if (isFly || isSquatDown) return;
		removeJumpAction();
		Action setJumpDown;
		Action jumpDown;
		if (getName().equals(ST_SQUAT)) {
			setJumpDown = changeAnimationAction(ST_SQUAT, (byte) 2, false);
			isSquatDown = true;
		} else {
			setJumpDown = changeAnimationAction(ST_JUMP_DOWN, (byte) 0, false);
		}
		
		// After a head bump the fall is linear over 0.7 s instead of sine-eased over 0.6 s.
		if (isHitDiamnbds) {
			jumpDown = Actions.moveBy(0, JUMPDOWN_HEIGHT, 0.70000005f);
		} else {
			jumpDown = Actions.moveBy(0, JUMPDOWN_HEIGHT, JUMPDOWN_TIME, Interpolation.sineIn);
		}
		downAction = Actions.sequence(setJumpDown, jumpDown);
		addAction(downAction);
	}
	
	private Action jumpAction;
	private Action jump2Action;
	private Action jump3Action;
	private Action jump4Action;
	
	/**
	 * One jump shape for the normal jump and for bounces: h and time set the rise, then the fixed
	 * 580 fall follows. For example, a tread bounce rises 75 over 0.166 s. isDownEnemy marks
	 * bounces, which skip the floor shake. The jump is blocked while isJump is set, and the rise's
	 * end step clears it.
	 */
	private void addJumpAction(float h, float time, final boolean isDownEnemy) {
		if (isJump) return;
		removeJumpAction();
		isJump = true;
		if (MyGamePlayData.itemTime_big > 0 && MyGamePlayData.invincibleTime <= 0 && !isDownEnemy) {
			floorFloating();
		}
		Action setJumpUp = changeAnimationAction(ST_JUMP_UP, (byte) 0, false);
		Action jumpUp = Actions.moveBy(0, h, time, Interpolation.sineOut);
		Action addJump = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				isJump = false;
				return true;
			}
		});
		Action setJumpDown = changeAnimationAction(ST_JUMP_DOWN, (byte) 0, false);
		Action jumpDown = Actions.moveBy(0, JUMPDOWN_HEIGHT, JUMPDOWN_TIME, Interpolation.sineIn);
		jumpAction = Actions.sequence(setJumpUp, jumpUp, addJump, setJumpDown, jumpDown);
		addAction(jumpAction);	
		if (MyGamePlayData.itemTime_big > 0 && MyGamePlayData.invincibleTime <= 0) {
			GSound.playSound(62);
		} else {
			GSound.playSound(61);
		}
	}
	
	/**
	 * The spring bounce ignores isJump but not flight: it rises 170 over 0.32 s, then falls over
	 * 0.7 s.
	 */
	private void addSpringAction() {
		if (isFly) return;
		removeJumpAction();
		Action setJumpUp = changeAnimationAction(ST_JUMP_UP, (byte) 0, false);
		Action jumpUp = Actions.moveBy(0, SPRING_HEIGHT, SPRING_TIME, Interpolation.pow3Out);
		Action setJumpDown = changeAnimationAction(ST_JUMP_DOWN, (byte) 0, false);
		Action jumpDown = Actions.moveBy(0, JUMPDOWN_HEIGHT, SPRINGDOWN_TIME, Interpolation.sineIn);
		jumpAction = Actions.sequence(setJumpUp, jumpUp, setJumpDown, jumpDown);
		addAction(jumpAction);		
		if (MyGamePlayData.itemTime_big > 0 && MyGamePlayData.invincibleTime <= 0) {
			GSound.playSound(62);
		} else {
			GSound.playSound(61);
		}
	}
	
	
	/**
	 * Starts only once MyGamePlayData.go is set. It rises 81 in 0.21 s and falls over 0.58 s,
	 * against 0.6 s elsewhere. The third and fourth jumps below repeat this pattern with 65 over
	 * 0.25 s and set hasJump3 or hasJump4.
	 */
	private void addJump2Action() {
		if (MyGamePlayData.go) {
			isJump = true;	
			if (!MyData.gameData.isFluency()) {
				MyParticleTools.getGAp(38).create(getX() + MyRank.playMap.getRunOverX(), getY(), MyRankMap.group_move);
			}
			removeJumpAction();
			Action setJumpUp = changeAnimationAction(ST_JUMP2_UP, (byte) 0, false);
			Action jumpUp = Actions.moveBy(0, JUMPUP2_HEIGHT, JUMPUP2_TIME, Interpolation.sineOut);
			Action addJump = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
				@Override
				public boolean run(float delta, Actor actor) {
					isJump = false;
					return true;
				}
			});
			Action setJumpDown = changeAnimationAction(ST_JUMP2_DOWN, (byte) 0, false);
			Action jumpDown = Actions.moveBy(0, JUMPDOWN_HEIGHT, JUMPDOWN_TIME2, Interpolation.sineIn);
			jump2Action = Actions.sequence(setJumpUp, jumpUp, addJump, setJumpDown, jumpDown);
			addAction(jump2Action);
			if (MyGamePlayData.itemTime_big > 0 && MyGamePlayData.invincibleTime <= 0) {
				GSound.playSound(69);
			} else {
				GSound.playSound(68);
			}
		}		
	}
	
	private boolean hasJump3 = false;
	
	private void addJump3Action() {
		if (MyGamePlayData.go) {
			isJump = true;
			if (!MyData.gameData.isFluency()) {
				MyParticleTools.getGAp(38).create(getX() + MyRank.playMap.getRunOverX(), getY(), MyRankMap.group_move);
			}
			removeJumpAction();
			hasJump3 = true;
			Action setJumpUp = changeAnimationAction(ST_JUMP3_UP, (byte) 0, false);
			Action jumpUp = Actions.moveBy(0, JUMPUP3_HEIGHT, JUMPUP3_TIME, Interpolation.sineOut);
			Action addJump = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
				@Override
				public boolean run(float delta, Actor actor) {
					isJump = false;
					return true;
				}
			});
			Action setJumpDown = changeAnimationAction(ST_JUMP3_DOWN, (byte) 0, false);
			Action jumpDown = Actions.moveBy(0, JUMPDOWN_HEIGHT, JUMPDOWN_TIME, Interpolation.sineIn);
			jump3Action = Actions.sequence(setJumpUp, jumpUp, addJump, setJumpDown, jumpDown);
			addAction(jump3Action);
			if (MyGamePlayData.itemTime_big > 0 && MyGamePlayData.invincibleTime <= 0) {
				GSound.playSound(69);
			} else {
				GSound.playSound(68);
			}
		}		
	}
	
	private boolean hasJump4 = false;
	
	private void addJump4Action() {
		if (MyGamePlayData.go) {
			isJump = true;
			if (!MyData.gameData.isFluency()) {
				MyParticleTools.getGAp(38).create(getX() + MyRank.playMap.getRunOverX(), getY(), MyRankMap.group_move);
			}
			removeJumpAction();
			hasJump4 = true;
			Action setJumpUp = changeAnimationAction(ST_JUMP4_UP, (byte) 0, false);
			Action jumpUp = Actions.moveBy(0, JUMPUP3_HEIGHT, JUMPUP3_TIME, Interpolation.sineOut);
			Action addJump = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
				@Override
				public boolean run(float delta, Actor actor) {
					isJump = false;
					return true;
				}
			});
			Action setJumpDown = changeAnimationAction(ST_JUMP4_DOWN, (byte) 0, false);
			Action jumpDown = Actions.moveBy(0, JUMPDOWN_HEIGHT, JUMPDOWN_TIME, Interpolation.sineIn);
			jump4Action = Actions.sequence(setJumpUp, jumpUp, addJump, setJumpDown, jumpDown);
			addAction(jump4Action);
			if (MyGamePlayData.itemTime_big > 0 && MyGamePlayData.invincibleTime <= 0) {
				GSound.playSound(69);
			} else {
				GSound.playSound(68);
			}
		}		
	}
	
	/**
	 * Wraps an animation switch in an action, so it happens when a sequence reaches it, for
	 * example between rise and fall. The actor must be a MyRoleSprite, because it is cast.
	 */
	public Action changeAnimationAction(final String animatoinName, final byte playMode, final boolean isFastMode) {
		Action action = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {	
			@Override
			public boolean run(float delta, Actor actor) {
				MyRoleSprite role = (MyRoleSprite) actor;									
				role.changeAnimation(role.getAnimationPack(), animatoinName, playMode, false);
				return true;
			}
		});
		return action;
	}
	
	
	/**
	 * Big-item landing effect: each group 0 floor of flag 0, 8, 17 or 18 overlapping x -100 to
	 * 3400 and y 0 to 480 moves 7 and back over 0.2 s. Each child of group 0 is cast to
	 * MyPoolImage.
	 */
	private void floorFloating() {
		SnapshotArray<Actor> children = MyRank.playMap.getMap().getGroup(0).getChildren();
		for (int i = 0; i < children.size; i++) {
			MyPoolImage s = (MyPoolImage) children.get(i);
			switch (s.getFlag()) {
			case 0:
			case 8:
			case 17:
			case 18:
				float x1 = -100;
				float y1 = 0;
				float w1 = 3500;
				float h1 = 480;
				
				float x2 = s.getX() + MyRank.playMap.getMap().getX() + s.getArea(0);
				float y2 = s.getY() + s.getArea(1);
				float w2 = s.getArea(2);
				float h2 = s.getArea(3);
				if (GTools.hit(x1, y1, w1, h1, x2, y2, w2, h2)) {
					Action move1 = Actions.moveBy(0, 7, 0.1f);
					Action move2 = Actions.moveBy(0, -7, 0.1f);
					Action action = Actions.sequence(move1, move2);
					s.addAction(action);
				}
				break;
			}
		}
	}
	
	private Action moveToFocusAction;
	private boolean isBegin;
	/**
	 * Pulls the role right while it lags behind x 220: each call adds an instant move of 1 when
	 * isMoveScreen is set, else half the scroll speed. Endless mode, screen moving, an open fly
	 * length, or a set isBegin all pull at once. Otherwise the pull waits 1 s and sets isBegin, so
	 * later pulls are immediate.
	 */
	private void addMoveToFocusAction() {
		if (getName().equals(ST_FLY)) return;
		if (getDead()) return;	
		Action delay = Actions.delay(1f);
		moveToFocusAction = Actions.moveBy(MyGamePlayData.isMoveScreen ? 1 : MyRank.playMap.getCurScorllSpeed() / 2, 0);
		if (MyGamePlayData.modeType == MyConstant.ModeType.endLess || MyGamePlayData.isMoveScreen || MyData.playerAbility.getOpenFlyLength() > 0 || isBegin) {
			addAction(moveToFocusAction);
		} else {
			addAction(Actions.sequence(delay, moveToFocusAction));
			isBegin = true;
		}
	}
	
	/**
	 * Removes only the pull stored last in moveToFocusAction.
	 */
	public void removeMoveToFocusAction() {
		removeAction(moveToFocusAction);
	}
	
	public static Action getCheckAction() {
		return checkAction;
	}

	public static void setAction(Action action) {
		MyRoleSprite.checkAction = action;
	}

	/**
	 * The order matters: the head pass can reposition the role before the floor pass tests
	 * landing, and the side pushback follows both. offX = -(getRunOverX + scroll speed) turns an
	 * object's x into the screen x used by every test. When dead, the check only cancels motion
	 * actions.
	 */
	private Action check() {
		return Actions.run(new Runnable() {
			
			@Override
			public void run() {
				if (!getDead()) {
					float offX = -MyRank.playMap.getRunOverX() - MyRank.playMap.getCurScorllSpeed();
					hitObject_up(group, offX);
					hitObject_down(group, offX);
					hitObject_right(group, offX);
					hitGreatOrPerfect(group, offX);
					hit_rightMapUp(offX);
					checkScreen();
				} else {
					removeJumpAction();
				}
			}
		});
	}

	/**
	 * Keeps the role at x 220, and skips this during rush or after the round. The death line is
	 * area height + 480, which is 552 for the default area; y is clamped there.
	 */
	private void checkScreen() {
		if (MyGamePlayData.isRankOver) return;
		if (MyGamePlayData.itemTime_rush > 0) return;
		if (getX() < 220) {
			addMoveToFocusAction();
		} 
		if (getX() > 220) {
			setX(220);
			removeMoveToFocusAction();
		}
		
		if (getY() >= getArea(3) + 480) {
			setDead(true);
			setY(getArea(3) + 480);
		}
	}
}
