/*
 * Places an image by an anchor index while scene2d still treats the image's top-left as local
 * (0,0), so the anchor offset is added or subtracted at each step. It handles coordinate
 * conversion in both directions, drawing, and the off-screen test. A clip area swaps in a separate
 * region with its own drawn size while the actor keeps its full width and height.
 */
package com.sg.synefen.gameLogic;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.ObjectMap;
import com.sg.synefen.core.util.GRes;
import com.sg.synefen.gameLogic.assets.MyAssetsTools;

/**
 * 图片精灵：画一张 TextureRegion。位置 (getX, getY) 是锚点，图片按锚点摆放：
 * 0 左上，1 左下，2 右上，3 右下，4 中心，5 底边中点。
 * 局部坐标（origin、触摸）仍以图片左上角为 (0,0)，默认 origin 在锚点上。
 * 不接收触摸（需要时调用者 setTouchable）；整张图在屏幕外时不画，除非 setCanDrawOutside(true)。
 */
public class MyImage extends Actor {
	/** 各锚点在图片宽、高上的比例 */
	private static final float[] ANCHOR_X = { 0, 0, 1, 1, 0.5f, 0.5f };
	/**
	 * Index 5 is (0.5, 1): half the width in from the left, the full height down from the top.
	 */
	private static final float[] ANCHOR_Y = { 0, 1, 0, 1, 0.5f, 1 };

	/** imageOther/ 下的散图，第一次用到时加载，之后一直保留 */
	private static final ObjectMap<String, TextureRegion> otherRegions = new ObjectMap<String, TextureRegion>();

	/**
	 * One scratch vector for all instances, overwritten by every isOutside call.
	 */
	private static final Vector2 tmp = new Vector2();

	private TextureRegion region;
	/** setClipArea 截取的部分，为 null 时画整张 */
	private TextureRegion clipRegion;
	private float clipWidth, clipHeight;
	private final int anchor;
	private boolean canDrawOutside;

	public MyImage(TextureRegion region, float x, float y, int anchor) {
		this(region, x, y, anchor, false);
	}

	public MyImage(TextureRegion region, float x, float y, int anchor, boolean canDrawOutside) {
		this.region = region;
		this.anchor = anchor;
		this.canDrawOutside = canDrawOutside;
		// The actor takes the region's pixel size; later calls to setTextureRegion keep it.
		setSize(region.getRegionWidth(), region.getRegionHeight());
		// Setting the origin to the anchor offset makes scaling and rotation pivot on the anchor
		// point.
		setOrigin(getAnchorX(), getAnchorY());
		setPosition(x, y);
		setTouchable(Touchable.disabled);
	}

	/** PAK_ASSETS 中的图片序号 */
	public MyImage(int imageIndex, float x, float y, int anchor) {
		this(MyAssetsTools.getRegion(imageIndex), x, y, anchor, false);
	}

	/** imageOther/ 下的散图，如 "1.png"、"a1.jpg"、宠物 "<name>.png" */
	public MyImage(String fileName, int x, int y, int anchor) {
		this(getOtherRegion(fileName), x, y, anchor, false);
	}

	private static TextureRegion getOtherRegion(String fileName) {
		TextureRegion region = otherRegions.get(fileName);
		if (region == null) {
			region = GRes.loadTextureRegion(fileName);
			otherRegions.put(fileName, region);
		}
		return region;
	}

	/** 锚点离图片左边的距离（MyNumber 也按同样的锚点摆放） */
	static float anchorX(int anchor, float width) {
		return width * ANCHOR_X[anchor];
	}

	/** 锚点离图片顶边的距离 */
	static float anchorY(int anchor, float height) {
		return height * ANCHOR_Y[anchor];
	}

	private float getAnchorX() {
		// The width is read on each call, so after setWidth the anchor offset follows the new
		// size.
		return anchorX(anchor, getWidth());
	}

	private float getAnchorY() {
		return anchorY(anchor, getHeight());
	}

	public TextureRegion getTextureRegion() {
		return region;
	}

	/** 换图，不改大小（需要时调用者自己 setWidth/setHeight），截取区域取消 */
	public void setTextureRegion(TextureRegion region) {
		this.region = region;
		// A clip cut from the old region's texture no longer applies to the new one.
		clipRegion = null;
	}

	/**
	 * 只画纹理页上 (x, y) 起、宽 width 高 height 的部分（纹理坐标，y 向下，即翻转区域的
	 * getRegionY() - getRegionHeight() 为图片顶边），画在图片左上角，用于进度条。
	 * 图片本身的宽高不变。
	 */
	public void setClipArea(int x, float y, float width, float height) {
		Texture texture = region.getTexture();
		// 进度可能减到负数，按 0 处理
		width = Math.max(0, width);
		height = Math.max(0, height);
		float tw = texture.getWidth();
		float th = texture.getHeight();
		// The clip region is made once and then reused on later calls.
		if (clipRegion == null) {
			clipRegion = new TextureRegion(texture);
		}
		// Pixels become texture coordinates: on a 256-pixel-wide texture, x 10 and width 50 give u
		// from 10/256 to 60/256.
		clipRegion.setRegion(x / tw, y / th, (x + width) / tw, (y + height) / th);
		// The vertical flip matches the y-down stage camera.
		clipRegion.flip(false, true);
		clipWidth = width;
		clipHeight = height;
	}

	public void setCanDrawOutside(boolean canDrawOutside) {
		this.canDrawOutside = canDrawOutside;
	}

	/** 局部坐标以图片左上角为原点，所以先把锚点偏移加回去 */
	@Override
	public Vector2 parentToLocalCoordinates(Vector2 parentCoords) {
		// For anchor 4 on a 100x40 image at (200,100), the point (200,100) becomes (250,120);
		// super then subtracts the position, leaving (50,20), the center measured from the
		// top-left.
		parentCoords.x += getAnchorX();
		parentCoords.y += getAnchorY();
		return super.parentToLocalCoordinates(parentCoords);
	}

	@Override
	public Vector2 localToParentCoordinates(Vector2 localCoords) {
		// The inverse runs the steps in reverse order: super first, then the anchor offset comes
		// off.
		super.localToParentCoordinates(localCoords);
		localCoords.x -= getAnchorX();
		localCoords.y -= getAnchorY();
		return localCoords;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		drawImage(batch, region, 1, parentAlpha);
	}

	/**
	 * 以图片左上角为准画 region（有截取时画截取部分），颜色乘上亮度 shade，origin、缩放、旋转照常；
	 * 整张图在镜头外时跳过，除非 canDrawOutside。
	 */
	void drawImage(Batch batch, TextureRegion region, float shade, float parentAlpha) {
		if (!canDrawOutside && isOutside()) {
			return;
		}
		Color color = getColor();
		batch.setColor(color.r * shade, color.g * shade, color.b * shade, color.a * parentAlpha);
		// For anchor 5 on an 80x60 image at (400,300), the top-left corner is at (360,240).
		float left = getX() - getAnchorX();
		float top = getY() - getAnchorY();
		if (clipRegion != null) {
			// A clipped draw keeps the same origin, scale and rotation but uses the clip size.
			batch.draw(clipRegion, left, top, getOriginX(), getOriginY(), clipWidth, clipHeight, getScaleX(), getScaleY(),
					getRotation());
		} else {
			batch.draw(region, left, top, getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(), getScaleY(),
					getRotation());
		}
		// Resetting the batch color keeps the tint and alpha from carrying over to later draws.
		batch.setColor(Color.WHITE);
	}

	/** 图片四角换到舞台坐标后，是否整个落在镜头之外 */
	private boolean isOutside() {
		float minX = Float.MAX_VALUE, minY = Float.MAX_VALUE;
		float maxX = -Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
		for (int i = 0; i < 4; i++) {
			// i%2 and i/2 walk the corners (0,0), (w,0), (0,h) and (w,h), so the test covers a
			// rotated or scaled image too.
			localToStageCoordinates(tmp.set(i % 2 * getWidth(), i / 2 * getHeight()));
			minX = Math.min(minX, tmp.x);
			maxX = Math.max(maxX, tmp.x);
			minY = Math.min(minY, tmp.y);
			maxY = Math.max(maxY, tmp.y);
		}
		Camera camera = getStage().getCamera();
		// The camera's position is its center, so the visible area spans half the viewport on each
		// side.
		float halfW = camera.viewportWidth / 2;
		float halfH = camera.viewportHeight / 2;
		// The image counts as outside only when all four corners lie beyond the same edge.
		return maxX < camera.position.x - halfW || minX > camera.position.x + halfW
				|| maxY < camera.position.y - halfH || minY > camera.position.y + halfH;
	}
}
