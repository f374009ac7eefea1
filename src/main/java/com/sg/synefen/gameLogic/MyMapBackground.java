/*
 * A scrolling background actor built from one bg entry. init turns each element into a Layer
 * holding either one region or one animation per copy. act moves every layer's offset and ticks
 * its animations, and draw paints the layers in list order, each repeated loopNum times along x.
 * The offset wraps into (-loopLength, 0], so the copies follow one another without a gap. setPause
 * stops both scrolling and animation ticks, because act returns before both. init appends to the
 * existing layers, so free must run before it is called with another id.
 */
package com.sg.synefen.gameLogic;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.sg.synefen.core.animation.GSimpleAnimation;
import com.sg.synefen.gameLogic.assets.MyAssetsTools;
import com.sg.synefen.gameLogic.data.MyData;
import com.sg.synefen.gameLogic.data.MyData.BGData;
import com.sg.synefen.gameLogic.data.MyData.BGElement;

/**
 * 跑酷关卡的循环滚动背景，由 data/bg.json 中 id 对应的一项构成（MyData.bgData）。
 * 每个元素是一层，按数据顺序从远到近绘制：type 0 为图片（imageName，图片包中的图片），
 * 其它 type 为 animationPack 中名为 imageName 的动画。一层在 (x, y) 起横向排 loopNum 份、
 * 间隔 loopLength，每 loopTime 秒向左滚过 loopLength 后首尾相接；loopTime 为 0 的层不动。
 */
public class MyMapBackground extends Actor {
	private int id;
	private final Array<Layer> layers = new Array<Layer>();
	private boolean pause;

	/** 一层背景 */
	private static class Layer {
		BGElement data;
		TextureRegion region;// 图片层
		GSimpleAnimation[] animations;// 动画层，每份一个
		float offset;// 当前滚动偏移，在 (-loopLength, 0] 之间
	}

	public MyMapBackground() {
		setSize(848, 480);
	}

	/** 按 bg.json 的 id 建立背景 */
	public void init(int id) {
		this.id = id;
		BGData bg = MyData.bgData.get(id);
		for (BGElement e : bg.bgElement) {
			Layer layer = new Layer();
			layer.data = e;
			if (e.type == 0) {
				layer.region = MyAssetsTools.getRegion(e.imageName);
			} else {
				layer.animations = new GSimpleAnimation[e.loopNum];
				for (int i = 0; i < e.loopNum; i++) {
					layer.animations[i] = new GSimpleAnimation(bg.animationPack, e.imageName);
				}
			}
			layers.add(layer);
		}
	}

	public int getId() {
		return id;
	}

	/** 暂停/恢复滚动 */
	public void setPause(boolean pause) {
		this.pause = pause;
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		if (pause) {
			return;
		}
		for (Layer layer : layers) {
			BGElement e = layer.data;
			if (e.loopTime > 0 && e.loopLength > 0) {
				// Speed is loopLength / loopTime pixels per second. For example, loopLength 848
				// and loopTime 10 give 84.8 px/s, which is about 1.36 px in a 0.016 s frame.
				layer.offset -= e.loopLength / e.loopTime * delta;
				// A while loop is used instead of an if so the offset returns to range even when
				// one long frame moves it past several loopLengths.
				while (layer.offset <= -e.loopLength) {
					layer.offset += e.loopLength;
				}
			}
			if (layer.animations != null) {
				for (GSimpleAnimation a : layer.animations) {
					a.act(delta);
				}
			}
		}
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		Color c = getColor();
		// The batch colour is saved and restored because image layers tint the batch with this
		// actor's colour.
		float oldColor = batch.getPackedColor();
		for (Layer layer : layers) {
			BGElement e = layer.data;
			for (int i = 0; i < e.loopNum; i++) {
				// For example, with x 0, loopLength 848 and offset -100, copy 0 starts at -100 and
				// copy 1 at 748.
				float x = getX() + e.x + layer.offset + i * e.loopLength;
				float y = getY() + e.y;
				if (layer.region != null) {
					batch.setColor(c.r, c.g, c.b, c.a * parentAlpha);
					batch.draw(layer.region, x, y);
				} else {
					// An animation layer keeps one GSimpleAnimation per copy, indexed by i,
					// because each copy is positioned separately before it draws.
					GSimpleAnimation a = layer.animations[i];
					a.setPosition(x, y);
					a.setColor(c);
					a.draw(batch, parentAlpha);
				}
			}
		}
		batch.setPackedColor(oldColor);
	}

	/** 清除当前背景的所有层（换背景前调用） */
	public void free() {
		layers.clear();
	}

	/** 退出关卡：清除背景并移出舞台 */
	public void freeMapbg() {
		free();
		clearActions();
		remove();
	}
}
