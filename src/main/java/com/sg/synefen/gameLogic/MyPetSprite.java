package com.sg.synefen.gameLogic;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.SnapshotArray;
import com.sg.synefen.core.animation.GSimpleAnimation;
import com.sg.synefen.gameLogic.assets.MyAssets;
import com.sg.synefen.gameLogic.assets.PAK_ASSETS;
import com.sg.synefen.gameLogic.data.MyConstant;
import com.sg.synefen.gameLogic.data.MyGamePlayData;
import com.sg.synefen.gameLogic.playScene.MyRank;
import com.sg.synefen.gameLogic.scene.group.MyGift;

/**
 * 关卡中的宠物、boss，以及宝箱、礼包这类会跑动的小动物。位置是动画帧的底边中点，
 * 脚下有随地面移动的影子。宠物跟在角色身后；boss 停在屏幕右侧上下浮动，带血量，
 * 并不断丢出击杀 boss 的道具（item8、item9）。
 */
public class MyPetSprite extends GSimpleAnimation {
	/** boss 血量：基础值 + 每级增加值 */
	private static final int BOSS_HP_BASE = 30;
	private static final int BOSS_HP_LEVEL = 10;
	/** boss 停留的位置与浮动幅度 */
	private static final float BOSS_X = 640;
	private static final float BOSS_Y = 300;
	private static final float BOSS_FLOAT = 20;
	/** boss 丢出击杀道具的间隔（秒） */
	private static final float BOSS_DROP_TIME = 5;
	/** 宠物相对角色的位置 */
	private static final float PET_OFF_X = -50;
	private static final float PET_OFF_Y = -20;

	public MyImage shadow;// 影子
	private boolean isDrawShadow = true;
	private float[] area;// 动画 init 脚本给出的区域（宠物和 boss 不做碰撞，只保存）
	private boolean isPet;
	private boolean isBoss;
	private int bossBlood;
	private float bossMaxHP;
	private float time;// boss 浮动计时
	private float dropTime;// boss 丢道具计时

	/** 宝箱等小动物 */
	public MyPetSprite(String animationPack, String animationName, byte playMode) {
		super(animationPack, animationName, playMode, false);
		initShadow();
	}

	/** 携带礼包的小动物，礼包在被抓到时由调用者打开 */
	public MyPetSprite(String animationPack, String animationName, byte playMode, MyGift.gift gift) {
		this(animationPack, animationName, playMode);
	}

	/** 宠物，跟随角色 */
	public MyPetSprite(String animationPack, String animationName, byte playMode, boolean isDrawShadow) {
		super(animationPack, animationName, playMode, false);
		this.isDrawShadow = isDrawShadow;
		isPet = true;
		initShadow();
	}

	/** 剧情、炼狱关卡的 boss，level 为第几个 boss（1 起） */
	public MyPetSprite(String animationPack, String animationName, byte playMode, int level) {
		this(animationPack, animationName, playMode);
		initBoss(level);
	}

	/** 无尽模式的 boss，id 为 boss 编号（0 起） */
	public MyPetSprite(boolean isDrawShadow, String animationPack, String animationName, byte playMode, int id) {
		super(animationPack, animationName, playMode, false);
		this.isDrawShadow = isDrawShadow;
		initShadow();
		// id starts at 0, so boss 0 is level 1 and gets 30 + 10 = 40 HP.
		initBoss(id + 1);
	}

	private void initBoss(int level) {
		isBoss = true;
		// For example, level 3 gives 30 + 10 * 3 = 60 HP.
		bossMaxHP = BOSS_HP_BASE + BOSS_HP_LEVEL * level;
		bossBlood = (int) bossMaxHP;
	}

	private void initShadow() {
		if (isDrawShadow) {
			shadow = new MyImage(MyAssets.mapObjectsAtlas.findRegion("068"), getX(), getY(), 4);
			// Centred origin, so the scaling in runShadow shrinks the shadow about its middle.
			shadow.setOrigin(shadow.getWidth() / 2, shadow.getHeight() / 2);
		}
	}

	/** 由动画 init 脚本的 "area" 命令调用 */
	public void setArea(float[] area) {
		this.area = area;
	}

	public int getBossBlood() {
		return bossBlood;
	}

	public void setBossBlood(int bossBlood) {
		// Clamped so that damage never leaves negative blood.
		this.bossBlood = Math.max(0, bossBlood);
	}

	public float getBossMaxHP() {
		return bossMaxHP;
	}

	@Override
	public void act(float delta) {
		// The shadow joins the layer when the sprite does (callers add it later than they make it),
		// and is drawn just under it.
		if (shadow != null && shadow.getParent() == null && getParent() != null) {
			getParent().addActorBefore(this, shadow);
		}
		// The shadow is placed last, from the position this frame ends at.
		super.act(delta);
		if (isPet) {
			runPet(delta);
		} else if (isBoss) {
			runBoss(delta);
		}
		if (shadow != null && getParent() != null) {
			runShadow();
		}
	}

	/** 宠物追随角色，稍有延迟 */
	private void runPet(float delta) {
		if (MyGamePlayData.role == null) {
			return;
		}
		// Closes a share of the gap each frame. At 60 fps k is 0.1, so about a tenth of the gap
		// goes per frame. The cap at 1 stops a long frame from overshooting.
		float k = Math.min(1, 6 * delta);
		float tx = MyGamePlayData.role.getX() + PET_OFF_X;
		float ty = MyGamePlayData.role.getY() + PET_OFF_Y;
		setPosition(getX() + (tx - getX()) * k, getY() + (ty - getY()) * k);
	}

	/** boss 飞到右侧浮动，战斗中定时丢出击杀道具 */
	private void runBoss(float delta) {
		// After the fight (killed, or the rank over) the boss is left to the callers' actions.
		if (MyGamePlayData.isBossBeKill || MyGamePlayData.isRankOver) {
			return;
		}
		time += delta;
		float k = Math.min(1, 2 * delta);
		// Floats 20 px either side of y 300. sin(time * 2) completes one cycle every π seconds,
		// about 3.1 s.
		float ty = BOSS_Y + BOSS_FLOAT * MathUtils.sin(time * 2);
		setPosition(getX() + (BOSS_X - getX()) * k, getY() + (ty - getY()) * k);

		// The boss keeps floating while play is paused or the role is dead, but the drop timer
		// only advances in running play.
		if (MyGamePlayData.playStatus != MyConstant.GamePlayStatus.ST_RUN || MyGamePlayData.role.getDead()) {
			return;
		}
		dropTime += delta;
		if (dropTime >= BOSS_DROP_TIME) {
			// Set back to zero, not reduced by 5, so any time past the interval is dropped.
			dropTime = 0;
			dropKillItem();
		}
	}

	/**
	 * Drops item8 or item9 into the map's object group as a flag-16 object, which floats and
	 * drifts towards the role the way MyRankMap.setScorllSpeed moves those objects.
	 */
	private void dropKillItem() {
		MyMap map = MyRank.playMap.getMap();
		String name = MathUtils.randomBoolean() ? "item8" : "item9";
		// The x is turned into map coordinates because the item joins the scrolling object group.
		// The item starts at the boss's middle height.
		MyPoolSprite item = MyPoolSprite.getInstance(PAK_ASSETS.ANIMATION_NAME[19], name, getX() - map.getX(), getY() - getHeight() / 2, null, 16);
		Action f1 = Actions.moveBy(0, -40, 0.23f, Interpolation.sineOut);
		Action f2 = Actions.moveBy(0, 40, 0.23f, Interpolation.sineIn);
		Action f3 = Actions.moveBy(0, 40, 0.23f, Interpolation.sineOut);
		Action f4 = Actions.moveBy(0, -40, 0.23f, Interpolation.sineIn);
		// The four 0.23 s moves add up to zero, so the item bobs 40 px each way in a 0.92 s cycle
		// without drifting.
		Action f5 = Actions.repeat(-1, Actions.sequence(f1, f2, f3, f4));
		// A zero-length moveBy repeated forever shifts the item once per frame, whatever the
		// delta. The scroll speed is read only once, at the drop.
		Action move = Actions.repeat(-1, Actions.moveBy(MyRank.playMap.getCurScorllSpeed() - 1.5f, 0, 0));
		item.addAction(Actions.parallel(move, f5));
		map.getGroup(MyMap.G_OBJECT).addActor(item);
	}

	/**
	 * As the role's shadow: it lies on the floor piece under the sprite and shrinks as the sprite
	 * rises; with no floor under it, it is hidden off screen.
	 */
	private void runShadow() {
		float dis = Math.abs(getY() - shadow.getY());
		// For example, 50 px away gives (100 - 15) / 100 = 0.85. From 100 px on it stays at 0.7.
		float scaleY = Math.max(100 - 0.3f * dis, 70) / 100;
		// A 64 px wide sprite gets 0.8 of the shadow's width, before the height factor.
		float scaleX = (getWidth() / 64) * 0.8f;
		shadow.setScale(scaleX * scaleY, scaleY);
		shadow.setX(getX() - shadow.getWidth() / 2);
		MyMap map = MyRank.playMap.getMap();
		SnapshotArray<Actor> children = map.getGroup(MyMap.G_FLOOR).getChildren();
		for (int j = 0; j < children.size; j++) {
			MyPoolImage floor = (MyPoolImage) children.get(j);
			// Floor pieces are in map coordinates; adding the map x brings them into the sprite's
			// coordinates.
			float x = floor.getX() + map.getX();
			float w = floor.getArea(2);
			// The first matching piece in child order wins.
			if (getX() > x && getX() < x + w && getY() - 10 <= floor.getY()) {
				shadow.setY(floor.getY() - shadow.getHeight() / 2);
				return;
			}
		}
		shadow.setY(-100);
	}

	/** 移出舞台（连同影子） */
	public void free() {
		if (shadow != null) {
			// The shadow is a separate actor in the parent, so it has to be removed on its own.
			shadow.remove();
		}
		clearActions();
		remove();
	}
}
