package com.sg.synefen.gameLogic;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Pool;
import com.sg.synefen.core.animation.GAnimationManager;
import com.sg.synefen.core.animation.GSimpleAnimation;
import com.sg.synefen.core.exSprite.particle.GParticleSprite;

/**
 * 地图上的动画物体（铜钱、敌人、陷阱、道具、旗子等），从对象池取用，free() 后放回池中。
 * 位置是动画帧的底边中点；碰撞区域 area 为相对位置的 {x, y, w, h}，来自 getInstance 的参数，
 * 或动画 init 脚本的 "area" 命令。
 */
public class MyPoolSprite extends GSimpleAnimation implements Pool.Poolable {
	/** 新建对象时使用的动画包与动画名（Pool.newObject 没有参数） */
	private static String newPack, newAnimation;

	/**
	 * newObject runs only when the pool is empty, and getInstance sets newPack and newAnimation
	 * just before that obtain.
	 */
	private static final Pool<MyPoolSprite> pool = new Pool<MyPoolSprite>() {
		@Override
		protected MyPoolSprite newObject() {
			return new MyPoolSprite(newPack, newAnimation);
		}
	};

	private static final Vector2 tmp = new Vector2();

	private float[] area;// 碰撞区域（super 构造时 init 脚本就会设置，故不在声明处创建）
	/**
	 * No initializer on area or areaSet: values set by the init script during super construction
	 * would otherwise be overwritten by the field initializers.
	 */
	private boolean areaSet;// 本次取用后区域是否已设置
	private int flag;// 类型，MyMap.D_*
	private int score;// 分值
	private boolean canEat = true;// 是否可被吃掉（飞行道具落定后才可吃）
	private boolean change;// 是否已被点石成金处理过
	private String coinLumpName;// 所属铜钱组名
	private int coinLumpIndex;// 所属铜钱组序号
	private GParticleSprite particle;// 跟随的粒子
	private float lastStageX, lastStageY;// 上一帧在舞台上的位置，粒子据此跟随
	private boolean particleStarted;
	private boolean inPool;// 已放回池中

	private boolean animationComplete;// 当前动画是否播放完毕

	private final GAnimationManager.GAnimationCompleteListener completeListener = new GAnimationManager.GAnimationCompleteListener() {
		@Override
		public void complete(Actor animation) {
			animationComplete = true;
		}
	};

	private MyPoolSprite(String animationPack, String animationName) {
		super(animationPack, animationName);
		// Attached again by both changeAnimation overrides, so the flag always follows this
		// sprite's current clip.
		setCompleteListener(completeListener);
	}

	public static MyPoolSprite getInstance(String animationPack, String animationName, float x, float y, float[] area, int flag) {
		MyPoolSprite sprite;
		if (pool.getFree() > 0) {
			sprite = pool.obtain();
			// Cleared before changeAnimation, so only an area set by the new clip's script counts.
			sprite.areaSet = false;
			// Loops as a new sprite does. Runs the new action's init script, which may set the
			// area.
			sprite.changeAnimation(animationPack, animationName, (byte) 2, false);
		} else {
			newPack = animationPack;
			newAnimation = animationName;
			sprite = pool.obtain();
		}
		sprite.inPool = false;
		if (area != null) {
			// Copied: callers reuse one array for several sprites.
			sprite.setArea(area);
		} else if (!sprite.areaSet) {
			// No area from the script either: the whole frame, which hangs above the position.
			sprite.setArea(-sprite.getWidth() / 2, -sprite.getHeight(), sprite.getWidth(), sprite.getHeight());
		}
		sprite.setPosition(x, y);
		// Every per-use field is set again here because reset() does not touch them.
		sprite.flag = flag;
		sprite.score = 0;
		sprite.canEat = true;
		sprite.change = false;
		sprite.coinLumpName = null;
		sprite.coinLumpIndex = 0;
		sprite.particle = null;
		// With this false, the next act only records the position, so the particle does not jump
		// by the sprite's whole stage offset.
		sprite.particleStarted = false;
		return sprite;
	}

	/** 飞行道具：canEat 为 false 时落定前不能被吃 */
	public static MyPoolSprite getInstance(String animationPack, String animationName, float x, float y, float[] area, int flag, boolean canEat) {
		MyPoolSprite sprite = getInstance(animationPack, animationName, x, y, area, flag);
		sprite.canEat = canEat;
		return sprite;
	}

	/** 带粒子的物体（导弹尾焰、道具光效），粒子随物体移动，free 时一并回收 */
	public static MyPoolSprite getInstance(String animationPack, String animationName, float x, float y, float[] area, int flag, GParticleSprite particle) {
		MyPoolSprite sprite = getInstance(animationPack, animationName, x, y, area, flag);
		sprite.particle = particle;
		return sprite;
	}

	/** 铜钱组中的一枚铜钱 */
	public static MyPoolSprite getInstance(String animationPack, String animationName, float x, float y, float[] area, int flag, String coinLumpName, boolean isChange,
			int coinLumpIndex) {
		MyPoolSprite sprite = getInstance(animationPack, animationName, x, y, area, flag);
		sprite.coinLumpName = coinLumpName;
		sprite.change = isChange;
		sprite.coinLumpIndex = coinLumpIndex;
		return sprite;
	}

	/** 清空对象池（进入新关卡时） */
	public static void freePool() {
		// Drops only the sprites waiting in the pool. Sprites still on the map go back to the pool
		// when freed.
		pool.clear();
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		if (particle != null && getParent() != null) {
			// The particle keeps the offset the caller gave it: it is moved by however far this
			// sprite moved on the stage since the last frame (the map scroll included).
			localToStageCoordinates(tmp.set(0, 0));
			// The first frame after obtain only records the stage position.
			if (particleStarted) {
				particle.moveBy(tmp.x - lastStageX, tmp.y - lastStageY);
			}
			lastStageX = tmp.x;
			lastStageY = tmp.y;
			particleStarted = true;
		}
	}

	/** 回收：移出父组、回收粒子，放回对象池 */
	public void free() {
		// A sprite may be freed by more than one sweep; it must enter the pool only once.
		if (inPool) {
			remove();
			return;
		}
		inPool = true;
		remove();
		if (particle != null) {
			particle.free();
			particle = null;
		}
		pool.free(this);
	}

	@Override
	public void reset() {
		// Leaves area, flag, particle and the other per-use fields to getInstance, which sets them
		// on every obtain.
		clearActions();
		clearListeners();
		setColor(1, 1, 1, 1);
		setScale(1);
		setRotation(0);
		setOrigin(0, 0);
		setVisible(true);
	}

	@Override
	public void changeAnimation(String animationPack, String animationName) {
		super.changeAnimation(animationPack, animationName);
		setCompleteListener(completeListener);
		animationComplete = false;
	}

	@Override
	public void changeAnimation(String animationPack, String animationName, byte playMode, boolean isFastMode) {
		super.changeAnimation(animationPack, animationName, playMode, isFastMode);
		// Re-attached after every change, so the flag only reflects the newly started clip.
		setCompleteListener(completeListener);
		animationComplete = false;
	}

	public boolean getAnimationComplete() {
		return animationComplete;
	}

	/** 由动画 init 脚本的 "area" 命令调用 */
	public void setArea(float[] area) {
		// Only the first four values are read, and the array itself is not kept.
		setArea(area[0], area[1], area[2], area[3]);
	}

	public void setArea(float offX, float offY, float w, float h) {
		// Created on first use, which can be during super construction.
		if (area == null) {
			area = new float[4];
		}
		area[0] = offX;
		area[1] = offY;
		area[2] = w;
		area[3] = h;
		areaSet = true;
	}

	public float getArea(int index) {
		return area[index];
	}

	public int getFlag() {
		return flag;
	}

	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public boolean isCanEat() {
		return canEat;
	}

	public void setCanEat(boolean canEat) {
		this.canEat = canEat;
	}

	public boolean isChange() {
		return change;
	}

	public void setChange(boolean change) {
		this.change = change;
	}

	public String getCoinLumpName() {
		return coinLumpName;
	}

	public int getCoinLumpIndex() {
		return coinLumpIndex;
	}
}
