/*
 * Static map images shared through one static pool. getInstance takes an instance from the pool,
 * places it by a 3x3 anchor and fills its collision area. free detaches the image, releases any
 * attached particle and returns the image to the pool, and reset then clears actions, listeners,
 * colour and transform. act keeps an optional particle on the image's centre by converting through
 * stage coordinates, because the two can sit in different groups. freePool discards every pooled
 * instance.
 */
package com.sg.synefen.gameLogic;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Pool;
import com.sg.synefen.core.exSprite.particle.GParticleSprite;

/**
 * 地图上的静止图片物体（地面、悬挂物、楼梯、火圈、话费卡、宝箱等），从对象池取用，free() 后放回池中。
 * 碰撞区域 area 为相对位置的 {x, y, w, h}；没有给出时为整张图片。
 */
public class MyPoolImage extends Actor implements Pool.Poolable {
	private static final Pool<MyPoolImage> pool = new Pool<MyPoolImage>() {
		@Override
		protected MyPoolImage newObject() {
			return new MyPoolImage();
		}
	};

	/**
	 * A scratch vector shared by every instance's act, so no vector is allocated each frame.
	 */
	private static final Vector2 tmp = new Vector2();

	private TextureAtlas.AtlasRegion region;
	private final float[] area = new float[4];// 碰撞区域
	private int flag;// 类型，MyMap.D_* 或 98/99/100 等标记
	private int score;// 分值（话费卡面值）
	private GParticleSprite particle;// 跟随的粒子（在图片中心）
	private boolean inPool;// 已放回池中

	private MyPoolImage() {
	}

	/**
	 * @param anchor 锚点 0..8：按行从左上(0)到右下(8)，4 为中心
	 */
	public static MyPoolImage getInstance(TextureAtlas.AtlasRegion region, float x, float y, int anchor, float[] area, int flag) {
		MyPoolImage image = pool.obtain();
		// Cleared so that a recycled instance can be freed into the pool again.
		image.inPool = false;
		image.region = region;
		float w = region.getRegionWidth();
		float h = region.getRegionHeight();
		image.setSize(w, h);
		// anchor % 3 picks the column and anchor / 3 the row. For example, anchor 4 on a 100x60
		// region at (200, 300) puts the corner at (150, 270).
		image.setPosition(x - w * (anchor % 3) / 2, y - h * (anchor / 3) / 2);
		if (area != null) {
			// The values are copied so the caller can reuse the same array for the next image.
			System.arraycopy(area, 0, image.area, 0, 4);
		} else {
			image.area[0] = 0;
			image.area[1] = 0;
			image.area[2] = w;
			image.area[3] = h;
		}
		image.flag = flag;
		// score and particle are cleared here because reset() does not touch them.
		image.score = 0;
		image.particle = null;
		return image;
	}

	/** 带粒子的物体，粒子每帧放到图片中心，free 时一并回收 */
	public static MyPoolImage getInstance(TextureAtlas.AtlasRegion region, float x, float y, int anchor, float[] area, int flag, GParticleSprite particle) {
		MyPoolImage image = getInstance(region, x, y, anchor, area, flag);
		image.particle = particle;
		return image;
	}

	/** 清空对象池（进入新关卡时） */
	public static void freePool() {
		pool.clear();
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		if (particle != null && getParent() != null && particle.getParent() != null) {
			// The centre is taken in local space, mapped to the stage, then into the particle's
			// parent, so the particle follows the image while the map group scrolls.
			localToStageCoordinates(tmp.set(getWidth() / 2, getHeight() / 2));
			particle.getParent().stageToLocalCoordinates(tmp);
			particle.setPosition(tmp.x, tmp.y);
		}
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		Color c = getColor();
		float oldColor = batch.getPackedColor();
		batch.setColor(c.r, c.g, c.b, c.a * parentAlpha);
		batch.draw(region, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
		batch.setPackedColor(oldColor);
	}

	/** 回收：移出父组、回收粒子，放回对象池 */
	public void free() {
		// An image may be freed by more than one sweep; it must enter the pool only once.
		if (inPool) {
			// The image is already pooled, so it is only detached again; this keeps the pool from
			// holding it twice.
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
		clearActions();
		clearListeners();
		setColor(1, 1, 1, 1);
		setScale(1);
		setRotation(0);
		setOrigin(0, 0);
		setVisible(true);
		// The region is dropped when the image is pooled; getInstance sets a new one before the
		// image is used again.
		region = null;
	}

	public float[] getArea() {
		return area;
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
}
