/*
 * Builds and drives the scrolling play field for one run. init picks the background, map segment
 * names and scroll speed for the current game mode, then places everything on the map layer. Each
 * frame, run frees off-screen effects, derives distance from runOverX, and handles springs, death,
 * the ground-to-sky round trip, stepped speed-ups and background cycling. The static groups
 * (group_move, group_mapUp and the particle groups) are shared with other classes: setScorllSpeed
 * and spring keep them in step with the map, and changeMap resets them to the origin. exit frees
 * the background and each static group and sets the groups back to null.
 */
package com.sg.synefen.gameLogic.playScene;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.utils.SnapshotArray;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.exSprite.particle.GParticleSprite;
import com.sg.synefen.core.util.GGroupEx;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.core.util.GTools;
import com.sg.synefen.gameLogic.GEffectGroup;
import com.sg.synefen.gameLogic.MyCurveTracerAction;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyMap;
import com.sg.synefen.gameLogic.MyMapBackground;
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
import com.sg.synefen.gameLogic.data.MyLabelText;
import com.sg.synefen.gameLogic.scene.group.MyGroup;
import com.sg.synefen.gameLogic.scene.group.MyUItools;

import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 地图生成器
 * 
 */
public class MyRankMap extends MyGroup {
	public MyMap getMap() {
		return map;
	}

	public float getCurScorllSpeed() {
		return curScorllSpeed;
	}

	public void setCurScorllSpeed(float curScorllSpeed) {
		this.curScorllSpeed = curScorllSpeed;
	}

	public float getTempCurScorllSpeed() {
		return tempCurScorllSpeed;
	}

	public void setTempCurScorllSpeed(float tempCurScorllSpeed) {
		this.tempCurScorllSpeed = tempCurScorllSpeed;
	}

	public float getRunOverX() {
		return runOverX;
	}

	public void setRunOverX(float runOverX) {
		this.runOverX = runOverX;
	}

	/** 碰撞的矩形范围长度 */
	public final int CHECKRANGE = 400;

	/**
	 * Background index passed to changeBG when the sky map starts; initSpaceMap saves the ground
	 * background's id in bgIndex first so it can be restored on return.
	 */
	private final byte SKYBG = 100;

	/** 地图信息 **/
	private MyMap map;

	/** 背景层 **/
	private MyMapBackground mapbg;

	/** 滚动速度 **/
	private float curScorllSpeed;

	/** 临时滚动速度（用来取出跟换检测数据后的） **/
	private float tempCurScorllSpeed;

	/** 已经滚动的距离 **/
	private float runOverX;

	/**
	 * Makes sure checkOver starts the death sequence only once; it is set back to false when that
	 * sequence reaches its final action.
	 */
	private boolean isDead = false;

	/**
	 * A new group is created on every init and added to the map layer after the background and
	 * before the map.
	 */
	public static GGroupEx mengbanEx;

	/** 滚动速度组 跟随家长而动 **/
	public static GEffectGroup group_move;

	/** 地图上的滚动速度组，跟随家长而动 **/
	public static GGroupEx group_mapUp;

	/** 跟随人物的粒子组 **/
	public static GEffectGroup group_particle1_Role;

	/** 静止物体的粒子(比如加速圈等等那些不动的) **/
	public static GEffectGroup group_particle1_stop;

	/**
	 * Ground background index; kept while in the sky so the return trip can restore it, and
	 * stepped forward by runChangeMapObject.
	 */
	private int bgIndex;

	/**
	 * Latch that lets the power threshold in runChangeMap arm a map switch only once; it is
	 * re-armed when the fly-end counter reaches 40.
	 */
	private boolean go;

	/** 是否穿梭 **/
	public boolean isSpring;

	/**
	 * SPACESPEED caps the scroll speed on entering the sky map; SPRINGTIME is the duration, in
	 * seconds, of a spring shift.
	 */
	private final float SPACESPEED = 10F, SPRINGTIME = 0.86f;

	/**
	 * Distance a spring shifts the map and group_move to the left; flagged sprites are moved right
	 * by the same amount so they keep their on-screen position.
	 */
	private final int SPRING_X = 268;

	/** 地图名称数组 **/
	private String[] MAPNAME;

	/** 地面地图名称数组 **/
	public static final String[] MAPGROUND = new String[] { "EmptyMap_0", "EmptyMap_1", "EmptyMap_2", "EmptyMap_3", "EmptyMap_4", "EmptyMap_5", "EmptyMap_6",
			"EmptyMap_7", "EmptyMap_8", "EmptyMap_9", "EmptyMap_10", "EmptyMap_11", "EmptyMap_12", "EmptyMap_13", "EmptyMap_14", "EmptyMap_15", "EmptyMap_31",
			"EmptyMap_32", "EmptyMap_33", "EmptyMap_34" };

	/**
	 * Sky segment names; changeMap picks one at random for each sky map.
	 */
	public static final String[] MAPSKY = new String[] { "EmptyMap_16", "EmptyMap_17", "EmptyMap_18", "EmptyMap_19" };

	/**
	 * Distance at the last speed-up, so the 10-unit window after each multiple of 500 triggers
	 * only one step.
	 */
	private float tempLenght;

	/** 是否可以进入其他类型地图（比如普通进入太空或者太空进入普通地图） **/
	private boolean canEnterOtherMap, canChangeMap;

	/** 地图切换后为true，结束动画计数完成后恢复为false **/
	private boolean flyEnd;

	/** 地图的渐变 **/
	private float alpha;

	/**
	 * Frame counter that starts once flyEnd is set: frames 1 to 10 keep clearing the screen, frame
	 * 30 adds the sky particle, frame 40 ends the transition.
	 */
	private int indexChange;

	/** 加速光效 **/
	private GParticleSprite speed, space1;

	/** 太空背景 循环播放图片索引值 **/
	private int spaceIndex;

	/** 地面上的地图索引值 ,每次生成都是生成5个，用这个记录已生成的图片**/
	private int mapIndex;

	@Override
	public void exit() {
		// The background is freed first; each static group is then cleared, detached and nulled so
		// the next init starts from empty groups.
		mapbg.freeMapbg();
		if (group_move != null) {
			group_move.clear();
			group_move.remove();
			group_move = null;
		}
		if (group_mapUp != null) {
			group_mapUp.clear();
			group_mapUp.remove();
			group_mapUp = null;
		}
		if (group_particle1_Role != null) {
			// Particle children are freed one by one before the group is cleared.
			for (int i = 0; i < group_particle1_Role.getChildren().size; i++) {
				((GParticleSprite) group_particle1_Role.getChildren().get(i)).free();
			}
			group_particle1_Role.clear();
			group_particle1_Role.remove();
			group_particle1_Role = null;
		}
		if (group_particle1_stop != null) {
			for (int i = 0; i < group_particle1_stop.getChildren().size; i++) {
				((GParticleSprite) group_particle1_stop.getChildren().get(i)).free();
			}
			group_particle1_stop.clear();
			group_particle1_stop.remove();
			group_particle1_stop = null;
		}
	}

	/**
	 * Sets the starting scroll speed and the segment names that changeMap reads on the ground,
	 * based on the game mode. Any other mode leaves MAPNAME null and the speed at its current
	 * value.
	 */
	private void initMapData() {

		switch (MyGamePlayData.modeType) {
		case GourdLegend:
			curScorllSpeed = MyData.generalModeTaskData.get(MyGamePlayData.generalModeRankID).getSpeed();
			MAPNAME = new String[MyData.generalModeTaskData.get(MyGamePlayData.generalModeRankID).getMap().length];
			for (int i = 0; i < MAPNAME.length; i++) {
				// Each configured name gets a suffix of "_" plus GTools.getRandom(0, 2), so the
				// same rank can load a different variant of each segment.
				MAPNAME[i] = MyData.generalModeTaskData.get(MyGamePlayData.generalModeRankID).getMap()[i] + "_" + GTools.getRandom(0, 2);
			}
			break;
		case inferno:
			curScorllSpeed = MyData.infernoTaskTaskData.get(MyGamePlayData.infernoRankID).getSpeed();
			MAPNAME = new String[MyData.infernoTaskTaskData.get(MyGamePlayData.infernoRankID).getMap().length];
			for (int i = 0; i < MAPNAME.length; i++) {
				MAPNAME[i] = MyData.infernoTaskTaskData.get(MyGamePlayData.infernoRankID).getMap()[i];
			}
			break;
		case endLess:
			// Endless mode starts at speed 7 and uses every MAPGROUND name (20 of them), each with
			// its own random variant suffix.
			curScorllSpeed = 7f;
			MAPNAME = new String[MAPGROUND.length];
			for (int i = 0; i < MAPNAME.length; i++) {
				MAPNAME[i] = MAPGROUND[i] + "_" + GTools.getRandom(0, 2);
			}
			break;

		case teach:
			curScorllSpeed = 8f;
			MAPNAME = new String[] { "teachMap", "teachMap2" };
			break;
		default:
			break;
		}
		// Stores the mode's speed as the baseline that setScorllSpeed returns to after the sky
		// map.
		setTempCurScorllSpeed(curScorllSpeed);
	}

	/**
	 * Replaces the map's segments according to mapType and mode, then restarts the coordinates.
	 * rushDistance only matters for endless ground maps when isWishRush is true.
	 */
	private void changeMap(boolean isWishRush, int rushDistance) {
		// runOverX is reset to 0 below, so the distance covered so far is banked here; run adds it
		// back when computing distance.
		MyGamePlayData.lastDistance = MyGamePlayData.distance;
		String[] mapName = null;
		switch (MyGamePlayData.mapType) {
		case sky:
			// A sky map is a single random segment; spaceIndex counts how many have been built.
			mapName = new String[] { MAPSKY[GTools.getRandom(0, MAPSKY.length - 1)] };
			spaceIndex++;
			break;
		case ground:
			switch (MyGamePlayData.modeType) {
			case GourdLegend:
			case inferno:
			case teach:
				mapName = MAPNAME;
				break;
			case endLess:
				if (isWishRush) {
					// Wish rush uses the first five names, or the first rushDistance/300 + 1 names
					// once that quotient reaches 3, e.g. 1200 gives 5 names and 1500 gives 6.
					mapName = new String[] { MAPNAME[0], MAPNAME[1], MAPNAME[2], MAPNAME[3], MAPNAME[4] };
					if (rushDistance / 300 >= 3) {
						int nums = rushDistance / 300 + 1;
						mapName = new String[nums];
						for (int i = 0; i < nums; i++) {
							mapName[i] = MAPNAME[i];
						}
					}
				} else {
					// Normal endless play walks MAPNAME in windows of five: with 20 names,
					// mapIndex goes 0, 5, 10, 15. From 15 on, the last five names are reused on
					// every call.
					mapName = new String[5];
					if (mapIndex >= MAPNAME.length - mapName.length) {
						mapIndex = MAPNAME.length - mapName.length;
						for (int i = 0; i < mapName.length; i++) {
							mapName[i] = MAPNAME[mapIndex + i];
						}
						// Arrays.asList is backed by mapName, so the shuffle reorders mapName
						// itself and the repeated last window comes in a different order each
						// time.
						List<String> list = Arrays.asList(mapName);
						Collections.shuffle(list);
					} else {
						for (int i = 0; i < mapName.length; i++) {
							mapName[i] = MAPNAME[mapIndex + i];
						}
						mapIndex += mapName.length;
					}
				}
				break;
			default:
				break;
			}
			break;
		}
		// clearActions also drops the scrolling moveBy added by setScorllSpeed; only the updata
		// repeat is put back here, so scrolling resumes when setScorllSpeed is next called.
		map.clearActions();
		map.init(mapName);
		map.addAction(Actions.repeat(-1, map.updata()));
		// New segments start at zero, so the run distance and the offsets of every static group
		// restart from the origin.
		runOverX = 0;
		if (group_move != null)
			group_move.setPosition(0, 0);
		if (group_mapUp != null)
			group_mapUp.setPosition(0, 0);
		if (group_particle1_Role != null)
			group_particle1_Role.setPosition(0, 0);
		if (group_particle1_stop != null)
			group_particle1_stop.setPosition(0, 0);
	}

	public int getBgIndex() {
		return bgIndex;
	}

	/**
	 * Must be called after mapType is already sky, because changeMap picks sky segments from it.
	 * The current background id is saved into bgIndex before switching to SKYBG.
	 */
	private void initSpaceMap() {
		changeMap(false, 0);
		bgIndex = mapbg.getId();
		changeBG(SKYBG);
	}

	public MyMapBackground getMapbg() {
		return mapbg;
	}

	/**
	 * Chooses the ground background from the rank data or at random, depending on the mode. Any
	 * other mode keeps the current bgIndex.
	 */
	private void initMapBG() {
		switch (MyGamePlayData.modeType) {
		case GourdLegend:
			bgIndex = MyData.generalModeTaskData.get(MyGamePlayData.generalModeRankID).getBgId();
			break;
		case endLess:
			bgIndex = GTools.getRandom(0, 7);
			break;
		case inferno:
			bgIndex = MyData.infernoTaskTaskData.get(MyGamePlayData.infernoRankID).getBg();
			break;
		case teach:
			bgIndex = GTools.getRandom(0, 7);
			break;
		default:
			break;
		}
		changeBG(bgIndex);
	}

	/**
	 * 切换背景
	 * 
	 * @param index
	 *            地图背景 索引
	 */
	private void changeBG(final int index) {
		// On the ground, the swap is hidden by fading to 0.1 alpha over 0.4s, switching inside an
		// action, then fading back to full over 0.8s. In the sky the swap is immediate. The first
		// call creates the background and adds it to the map layer.
		if (mapbg != null) {
			if (MyGamePlayData.mapType == MyConstant.MapType.ground) {
				Action alpha1 = Actions.alpha(0.1f, 0.4f);
				Action show = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

					@Override
					public boolean run(float delta, Actor actor) {
						mapbg.free();
						mapbg.init(index);
						return true;
					}
				});

				Action alpha2 = Actions.alpha(1f, 0.8f);
				mapbg.addAction(Actions.sequence(alpha1, show, alpha2));

			} else {
				mapbg.free();
				mapbg.init(index);
			}
		} else {
			mapbg = new MyMapBackground();
			mapbg.init(index);
			mapbg.setPosition(0, 0);

			GStage.addToLayer(GLayer.map, mapbg);
		}
	}

	/**
	 * Covers the screen with a scaled "clear" image that fades in over ten 0.05s steps, sets
	 * canChangeMap so runChangeMap swaps maps while the screen is covered, then fades out over ten
	 * steps and removes the image. The parameter is not read.
	 */
	private void clsEffects(boolean isSpaceRward) {
		final MyImage gs = new MyImage(MyAssets.mapObjectsAtlas.findRegion("clear"), 0, 0, 4);
		gs.setScale(21);
		Action cls = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

			@Override
			public boolean run(float delta, Actor actor) {
				GStage.addToLayer(GLayer.ui, gs);
				// The alpha field persists between calls and starts at 0.5 after init. Because the
				// clamp runs before the += 0.1, the first fade-in shows about 0.5, 0.6 … 0.9, then
				// 1 five times, leaving the field near 1.1. The fade-out then shows about 1.1 down
				// to 0.2 and leaves about 0.1 for the next call.
				if (alpha >= 1) {
					alpha = 1;
				}
				gs.setColor(1, 1, 1, alpha);
				alpha += 0.1;
				return true;
			}
		});
		Action cls_g1 = Actions.delay(0.05f);
		Action cls_g2 = Actions.repeat(10, Actions.sequence(cls, cls_g1));

		Action cls1 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

			@Override
			public boolean run(float delta, Actor actor) {
				gs.setColor(1, 1, 1, alpha);
				alpha -= 0.1;
				return true;
			}
		});
		Action cls_g11 = Actions.delay(0.05f);
		Action cls_g21 = Actions.repeat(10, Actions.sequence(cls1, cls_g11));

		Action cls_done = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

			@Override
			public boolean run(float delta, Actor actor) {
				canChangeMap = true;
				return true;
			}
		});
		Action cls_clear = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

			@Override
			public boolean run(float delta, Actor actor) {
				GStage.removeActor(GLayer.ui, gs);
				gs.remove();
				gs.clear();
				return true;
			}
		});
		Action cls_add = Actions.sequence(cls_g2, cls_done, cls_g21, cls_clear);
		// The action runs on this group, so the overlay timing follows this group's act.
		addAction(cls_add);
	}

	public boolean isFlyEnd() {
		return flyEnd;
	}

	/**
	 * 切换地图动画
	 */
	private void runChangeMap(int power, boolean isWishRush) {
		if (isWishRush == false) {
			if (MyGamePlayData.modeType == MyConstant.ModeType.endLess) {

				// The power needed for the sky is 600 with the fast-go-sky ability and 800 without
				// it.
				int soup = 600;
				if (!MyData.playerAbility.isFastGoSky()) {
					soup = 800;
				}

				// && binds tighter than ||, so the switch arms on the ground once power reaches
				// the threshold, or in the sky once group_move has scrolled to x <= -11000.
				if (power >= soup && MyGamePlayData.mapType == MyConstant.MapType.ground
						|| MyGamePlayData.mapType == MyConstant.MapType.sky && group_move.getX() <= -11000) {
					if (go) {
						canEnterOtherMap = true;
					}
					go = false;
				}
				if (canEnterOtherMap) {
					/** 给玩家人物设置飞行动画 **/
					if (MyGamePlayData.itemTime_rush <= 0) {
						/** 清理场景中的物品 **/
						clearScreen(true, false);
						MyGamePlayData.role.toFly();

						if (MyRank.gameItem.getRush() != null) {
							MyRank.gameItem.getRush().free();
							MyRank.gameItem.setRush(null);
						}
						if (MyRank.gameItem.getSpace() != null) {
							MyRank.gameItem.getSpace().free();
							MyRank.gameItem.setSpace(null);
						}

						MyRank.gameItem.setRush(MyParticleTools.getParticleSystem(PAK_ASSETS.GAMEPARTICLE_NAME[29]).create(
								MyGamePlayData.role.getArea()[0] + MyGamePlayData.role.getArea()[2] / 2,
								MyGamePlayData.role.getArea()[1] + MyGamePlayData.role.getArea()[3] / 2, group_particle1_Role));
						if (MyGamePlayData.itemTime_big > 0) {
							MyRank.gameItem.setSpace(MyParticleTools.getParticleSystem(PAK_ASSETS.GAMEPARTICLE_NAME[59]).create(
									MyGamePlayData.role.getArea()[0] + MyGamePlayData.role.getArea()[2] / 2, MyGamePlayData.role.getArea()[1], group_particle1_Role));
						} else {
							MyRank.gameItem.setSpace(MyParticleTools.getParticleSystem(PAK_ASSETS.GAMEPARTICLE_NAME[59]).create(
									MyGamePlayData.role.getArea()[0] + MyGamePlayData.role.getArea()[2] / 2,
									MyGamePlayData.role.getArea()[1] + MyGamePlayData.role.getArea()[3] / 2, group_particle1_Role));
						}

						GSound.playSound(67);
					}
					// The covering fade starts even while a rush item is running; only the flight
					// set-up above is skipped.
					clsEffects(false);
					canEnterOtherMap = false;
				}
				// Set by clsEffects once the fade-in finishes. mapType is changed before changeMap
				// so the right segment list is picked.
				if (canChangeMap) {
					if (MyGamePlayData.mapType == MyConstant.MapType.ground) {
						MyGamePlayData.mapType = MyConstant.MapType.sky;
						/** 飞到spaceX时的飞行速度 **/
						initSpaceMap();
						// Sky speed is the lower of the current speed and 10, e.g. 11 becomes 10
						// while 7 stays 7. The baseline is not overwritten.
						setScorllSpeed(Math.min(curScorllSpeed, SPACESPEED), false, false);
						if (MyData.playerAbility.isGiantPoints()) {
							MyRank.gameItem.eatItem_big(1, false);
						}
					} else if (MyGamePlayData.mapType == MyConstant.MapType.sky) {
						MyGamePlayData.mapType = MyConstant.MapType.ground;
						// Returning to the ground ends the big item. An existing shield is freed
						// and recreated as effect 54 at the role's centre. The saved background
						// and the baseline speed are restored.
						MyGamePlayData.itemTime_big = 0;

						if (MyRank.gameItem.getShield() != null) {
							MyRank.gameItem.getShield().free();
							MyRank.gameItem.setShield(MyParticleTools.getGAp(54).create(
									MyGamePlayData.role.getArea()[0] + MyGamePlayData.role.getArea()[2] / 2,
									MyGamePlayData.role.getArea()[1] + MyGamePlayData.role.getArea()[3] / 2, group_particle1_Role));
						}

						changeMap(false, 0);
						changeBG(bgIndex);
						setScorllSpeed(tempCurScorllSpeed, false, false);
					}

					// A rush timer between 0.01 and 1 is raised to 1 so it does not run out during
					// the landing.
					if (MyGamePlayData.itemTime_rush <= 1 && MyGamePlayData.itemTime_rush > 0.01f) {
						MyGamePlayData.itemTime_rush = 1;
					}

					flyEnd = true;
					canChangeMap = false;
				}
				if (flyEnd) {
					/** 切换地图动画结束 **/
					indexChange++;
					// The sky particle starts 30 frames after the switch, replacing any previous
					// one.
					if (indexChange == 30) {
						if (MyGamePlayData.mapType == MyConstant.MapType.sky) {
							if (space1 != null) {
								space1.free();
							}
							space1 = MyParticleTools.getGAp(60).create(424, 240, MyRank.rankUI);
						}

					}
					// At frame 40 the role's flight ends, unless a rush item is still running; the
					// latch is re-armed and the counter reset.
					if (indexChange == 40) {
						if (MyGamePlayData.itemTime_rush <= 0) {
							if (MyRank.gameItem.getRush() != null) {
								MyRank.gameItem.getRush().free();
								MyRank.gameItem.setRush(null);
							}
							MyGamePlayData.role.flyEnd();
							if (MyGamePlayData.mapType == MyConstant.MapType.sky) {

							}
						}
						go = true;
						indexChange = 0;
						flyEnd = false;
					}
					if (indexChange <= 10) {
						clearScreen(true, false);
					}
				}
			}
		}
	}

	/**
	 * 清除地图上的物品
	 * 
	 * @param f
	 *            true->靠近物体吸收；false->物体遇到随角色不动
	 * @param isReBegin
	 *            true->清除范围内物体的吸收动作
	 */
	public void clearScreen(boolean f, boolean isReBegin) {
		int i = 0;
		if (MyGamePlayData.playMode == MyConstant.PlayMode.bossMode) {
			for (i = 0; i < MyRank.rankUI.getChildren().size; i++) {
				Actor item = (Actor) MyRank.rankUI.getChildren().get(i);
				if (item instanceof MyPoolSprite) {
					float a_x = 0, a_y = 0, a_w = 1696, a_h = 480;
					float b_x = ((MyPoolSprite) item).getX() + ((MyPoolSprite) item).getArea(0), b_y = item.getY() + ((MyPoolSprite) item).getArea(1), b_w = ((MyPoolSprite) item)
							.getArea(2), b_h = ((MyPoolSprite) item).getArea(3);
					if (GTools.hit(a_x, a_y, a_w, a_h, b_x, b_y, b_w, b_h)) {
						switch (((MyPoolSprite) item).getFlag()) {
						case 15:
							((MyPoolSprite) item).free();
							// Stepping i back keeps the loop on the slot the freed item held.
							i--;
							break;

						default:
							break;
						}
					}
				}
			}
		}
		for (i = 0; i < group_mapUp.getChildren().size; i++) {
			Actor item = (Actor) group_mapUp.getChildren().get(i);
			if (item instanceof MyPoolImage) {
				float a_x = 0, a_y = 0, a_w = 1696, a_h = 480;
				float b_x = ((MyPoolImage) item).getX() + ((MyPoolImage) item).getArea(0), b_y = item.getY() + ((MyPoolImage) item).getArea(1), b_w = ((MyPoolImage) item)
						.getArea(2), b_h = ((MyPoolImage) item).getArea(3);
				if (GTools.hit(a_x, a_y, a_w, a_h, b_x, b_y, b_w, b_h)) {
					switch (((MyPoolImage) item).getFlag()) {
					case 21:
						((MyPoolImage) item).free();
						i--;
						break;

					default:
						break;
					}
				}
			}
		}

		SnapshotArray<Actor> array = map.getGroup(1).getChildren();

		for (i = 0; i < array.size; i++) {
			MyPoolSprite item = (MyPoolSprite) array.get(i);
			// Positions are turned into screen space by adding the map's offset; anything right of
			// 948 is not yet on screen and is skipped.
			float b_x = item.getX() + map.getX() + item.getArea(0);

			if (b_x > 948) {
				continue;
			}

			float b_y = item.getY() + item.getArea(1), b_w = item.getArea(2), b_h = item.getArea(3);

			// The reach box starts at the role and widens with speed, e.g. at speed 7 it is 400 +
			// 420 = 820 px wide and covers the full height.
			float a_x = MyGamePlayData.role.getX(), a_y = 0, a_w = CHECKRANGE + curScorllSpeed * 60, a_h = 480;

			if (GTools.hit(a_x, a_y, a_w, a_h, b_x, b_y, b_w, b_h)) {

				switch (item.getFlag()) {
				case 2:
					// Flag 2 items use the narrower 400 px box. They are never removed here: with
					// f they get an absorb action towards the role (if they have none yet), and
					// with isReBegin their actions are dropped.
					a_w = CHECKRANGE;
					if (GTools.hit(a_x, a_y, a_w, a_h, b_x, b_y, b_w, b_h)) {
						if (f) {
							if (item.getActions().size == 0) {
								Action addAction = MyTrackAction.absorb(MyGamePlayData.role, 1200, true);
								item.addAction(addAction);
							}
						}
						if (isReBegin) {
							item.clearActions();
						}
					}

					continue;

				case 3:
					/** 敌人 **/
					if (MyGamePlayData.modeType == MyConstant.ModeType.GourdLegend) {
						MyRank.judgeTask.setNum(MyJudgeTask.generalModeTaskType.shaGuai, 1);
					}
					if (MyGamePlayData.modeType == MyConstant.ModeType.inferno) {
						MyRank.judgeTask.setNum(MyJudgeTask.infernoTaskType.shaguai, 1);
					}
					if (MyData.MainQuestData.get(MyData.gameData.getMainQusetId()).getType() == 16) {
						MyGamePlayData.questFinishNum++;
					}

					MyData.medalData.saveMedalData(32, 1);
					break;
				// Flag 4 counts its bonus task and medal, then falls through to flag 5's
				// collection: a puff (unless fluency mode is on) and the item is freed.
				case 4:
					if (MyGamePlayData.modeType == MyConstant.ModeType.GourdLegend) {
						MyRank.judgeTask.setNum(MyJudgeTask.generalModeTaskType.bonus, 1);
					}
					MyData.medalData.saveMedalData(32, 1);
				case 5:
					/** 自动吸取效果 **/
					if (!MyData.gameData.isFluency()) {
						MyParticleTools.getGAp(65).create(item.getX() + MyRank.playMap.getX(), item.getY() - item.getHeight() / 2,
								group_move);
					}

					item.free();
					item.clear();
					i--;

					continue;
				// Missiles count the intercept task and fall through to flag 15's removal. Only
				// flag 6 earns the intercept-missile bonus score and effect.
				case 6:
					if (MyGamePlayData.modeType == MyConstant.ModeType.GourdLegend) {
						MyRank.judgeTask.setNum(MyJudgeTask.generalModeTaskType.lanJieDaoDan, 1);
					}
				case 15:

					if (!MyData.gameData.isFluency()) {
						MyParticleTools.getGAp(65).create(item.getX() + MyRank.playMap.getX(), item.getY() - item.getHeight() / 2, group_move);
					}

					if (item.getFlag() == 6 && MyData.playerAbility.getInterceptMissileNum() > 0) {
						MyGamePlayData.score += MyData.playerAbility.getInterceptMissileNum();
						/** 显示特效 **/
						MyParticleTools.getGAp(33).create(108, 34, MyRank.rankUI);
					}

					item.free();
					item.clear();
					i--;
					continue;
				case 12:
				case 13:
					/** 单飞 障碍物（得到分数的） **/
					break;
				// Flags not listed here stay on the map untouched.
				default:
					continue;
				}

				/** 击飞物体，生成飞行物品并加分 **/
				flyThing(item, 760);
				if (!MyData.gameData.isFluency()) {
					MyParticleTools.getGAp(65).create(item.getX() + MyRank.playMap.getX(), item.getY() - item.getHeight() / 2, group_move);
				}
				MyRoleSprite.addScoreNumber(item, -runOverX);
				item.free();
				item.clear();
				i--;
			}

		}

		SnapshotArray<Actor> arrayGround = map.getGroup(0).getChildren();
		for (i = 0; i < arrayGround.size; i++) {
			MyPoolImage item = (MyPoolImage) arrayGround.get(i);
			float b_x = item.getX() + map.getX() + item.getArea(0);

			if (b_x > 948) {
				continue;
			}

			float b_y = item.getY() + item.getArea(1), b_w = item.getArea(2), b_h = item.getArea(3);

			float a_x = MyGamePlayData.role.getX(), a_y = 0, a_w = CHECKRANGE + curScorllSpeed * 60, a_h = 480;

			switch (item.getFlag()) {
			// Ground fragments burst into three puffs at a quarter, half and three quarters of
			// their height. They are removed from the group rather than freed.
			case 1:// 地面碎片
				if (GTools.hit(a_x, a_y, a_w, a_h, b_x, b_y, b_w, b_h)) {
					if (!MyData.gameData.isFluency()) {
						MyParticleTools.getGAp(65).create(item.getX() + MyRank.playMap.getX(), item.getY() + item.getArea(3) / 4, group_move);
						MyParticleTools.getGAp(65).create(item.getX() + MyRank.playMap.getX(), item.getY() + item.getArea(3) / 2, group_move);
						MyParticleTools.getGAp(65).create(item.getX() + MyRank.playMap.getX(), item.getY() + item.getArea(3) / 4 * 3, group_move);
					}
					item.remove();
					i--;
				}
				break;

			default:
				break;
			}
		}

		SnapshotArray<Actor> arrayMapUp = map.getGroup(2).getChildren();
		for (i = 0; i < arrayMapUp.size; i++) {
			MyPoolImage item = (MyPoolImage) arrayMapUp.get(i);
			float b_x = item.getX() + map.getX() + item.getArea()[0];

			if (b_x > 948) {
				continue;
			}

			float b_y = item.getY() + item.getArea()[1], b_w = item.getArea(2), b_h = item.getArea(3);

			float a_x = 0, a_y = 0, a_w = 1100, a_h = 480;
			if (GTools.hit(a_x, a_y, a_w, a_h, b_x, b_y, b_w, b_h)) {
				// addActor moves the image out of group 2, so i steps back. Group 0 is then
				// re-sorted by ascending x.
				map.getGroup(0).addActor(item);
				i--;
				GStage.sort(map.getGroup(0), new Comparator<Actor>() {

					@Override
					public int compare(Actor arg0, Actor arg1) {
						return arg0.getX() < arg1.getX() ? -1 : arg0.getX() > arg1.getX() ? 1 : 0;
					}
				});
			}
		}
	}

	/**
	 * Spawns a drop on rankUI at the knocked item's spot. It curves towards a random point near
	 * tarX, then moves into map group 1, where it drifts with the scroll and can be eaten, while
	 * bobbing forever.
	 */
	public void flyThing(MyPoolSprite item, float tarX) {
		MyPoolSprite flyThing;
		double ran = Math.random();

		if (MyGamePlayData.playMode != MyConstant.PlayMode.AttackMode) {
			// Outside attack mode, ran is fixed at 0.5, so only the coin branch can run. In attack
			// mode there is a 10% chance of an item instead.
			ran = 0.5;
		}

		if (ran < 0.1) {

			String[] itemName = null;
			if (MyGamePlayData.modeType == MyConstant.ModeType.endLess) {
				// Duplicates set the odds: among these 13 entries flyitem5 appears 4 times,
				// flyitem6 3 times, flyitem7 twice and the rest once. Outside endless mode,
				// flyitem5 is twice as likely as flyitem4.
				itemName = new String[] { "flyitem1", "flyitem2", "flyitem3", "flyitem4", "flyitem5", "flyitem6", "flyitem5", "flyitem6", "flyitem5", "flyitem6",
						"flyitem5", "flyitem7", "flyitem7" };
			} else {
				itemName = new String[] { "flyitem4", "flyitem5", "flyitem5" };

			}

			// The x is reduced by runOverX while the sprite lives on rankUI; the check action adds
			// runOverX back when it joins map group 1.
			flyThing = MyPoolSprite.getInstance(PAK_ASSETS.ANIMATION_NAME[19], itemName[GTools.getRandom(itemName.length - 1)], item.getX() - runOverX, item.getY(), null,
					11, false);
		} else {

			// The gold ability is a percentage, e.g. 30 gives a 30% chance of a coin. While the
			// role is dead the check is skipped, so a coin always spawns.
			float gold = MyData.playerAbility.getGoldFrequently() / 100f;

			ran = Math.random();

			if (ran > gold && !MyGamePlayData.role.getDead()) {
				return;
			}

			String[] golds = new String[] { "flygold1", "flygold2", "flycopper1", "flycopper2", "flysilver1", "flysilver2" };

			String goldFlag = golds[GTools.getRandom(5)];

			flyThing = MyPoolSprite.getInstance(PAK_ASSETS.ANIMATION_NAME[19], goldFlag, item.getX() - runOverX, item.getY(), null, 9, false);

			if (goldFlag.equals("flycopper2")) {
				flyThing.setScore(10);
			}
			if (goldFlag.equals("flysilver2")) {
				flyThing.setScore(20);
			}
			if (goldFlag.equals("flygold2")) {
				flyThing.setScore(60);
			}
			if (goldFlag.equals("flycopper1")) {
				flyThing.setScore(40);
			}
			if (goldFlag.equals("flysilver1")) {
				flyThing.setScore(50);
			}
			if (goldFlag.equals("flygold1")) {
				flyThing.setScore(30);
			}
		}

		// The target is a 100x20 actor placed 0–80 px right of tarX, at a height of 80 plus a
		// multiple of 10 from the random value.
		final int fX = GTools.getRandom(0, 80), fY = GTools.getRandom(0, 20) * 10;
		final Actor f = new Actor();
		f.setWidth(100);
		f.setHeight(20);

		f.setPosition(fX + tarX, fY + 80);

		MyRank.rankUI.addActor(f);
		MyRank.rankUI.addActor(flyThing);

		MyCurveTracerAction absorb = MyCurveTracerAction.absorb(f, 1000, 5, 100);
		final MyPoolSprite sprite = flyThing;
		Action check = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

			@Override
			public boolean run(float delta, Actor actor) {
				sprite.setPosition(sprite.getX() + runOverX, sprite.getY());
				map.getGroup(1).addActor(sprite);
				sprite.setCanEat(true);
				// The drift uses the speed at the moment the drop lands. It is only added while
				// the role is alive, so drops that land after death stay put.
				Action addAction = Actions.repeat(-1, Actions.moveBy(curScorllSpeed - 1.5f, 0, 0));
				if (!MyGamePlayData.role.getDead()) {
					sprite.addAction(addAction);
				}

				f.clear();
				f.remove();

				MyRank.rankUI.removeActor(f);
				return true;
			}
		});

		Action f1 = Actions.moveBy(0, -60, 0.23f, Interpolation.sineOut);
		Action f2 = Actions.moveBy(0, 60, 0.23f, Interpolation.sineIn);
		Action f3 = Actions.moveBy(0, 60, 0.23f, Interpolation.sineOut);
		Action f4 = Actions.moveBy(0, -60, 0.23f, Interpolation.sineIn);
		Action f5 = Actions.repeat(-1, Actions.sequence(f1, f2, f3, f4));
		// The bob cycle moves 60 px down, back, 60 px up and back, taking 0.92s, and starts only
		// after the drop has landed.
		SequenceAction fly = Actions.sequence(absorb, check, f5);
		flyThing.addAction(fly);

	}

	/**
	 * Applies a new scroll speed: the per-frame drift of flagged map sprites is rebuilt, and the
	 * map and group_move are given a fresh leftward repeat of -speed per act. needRemenber also
	 * makes it the baseline; isRankOver pins coin and item drift at 1.
	 */
	public void setScorllSpeed(float speed, boolean needRemenber, boolean isRankOver) {
		curScorllSpeed = speed;
		int i;

		SnapshotArray<Actor> array = map.getGroup(1).getChildren();
		for (i = 0; i < array.size; i++) {
			MyPoolSprite item = (MyPoolSprite) array.get(i);
			switch (item.getFlag()) {
			// Flag 16 sprites lose all actions and get a drift of speed - 1.5 plus a ±40 px bob.
			case 16: {
				item.clearActions();
				Action f1 = Actions.moveBy(0, -40, 0.23f, Interpolation.sineOut);
				Action f2 = Actions.moveBy(0, 40, 0.23f, Interpolation.sineIn);
				Action f3 = Actions.moveBy(0, 40, 0.23f, Interpolation.sineOut);
				Action f4 = Actions.moveBy(0, -40, 0.23f, Interpolation.sineIn);
				Action f5 = Actions.repeat(-1, Actions.sequence(f1, f2, f3, f4));
				Action addAction = Actions.repeat(-1, Actions.moveBy(curScorllSpeed - 1.5f, 0, 0));

				item.addAction(Actions.parallel(addAction, f5));
				break;
			}
			case 6:
				for (int j = 0; j < item.getActions().size; j++) {
					if (item.getActions().get(j) instanceof RepeatAction) {
						// Missile drift scales with speed, e.g. speed 7.67 gives -6 per act.
						Action addAction = Actions.repeat(-1, Actions.moveBy(-6 * curScorllSpeed / 7.67f, 0, 0));
						item.getActions().removeIndex(j);
						item.addAction(addAction);
					}
				}

				break;

			case 11:
			case 9:
				for (int j = 0; j < item.getActions().size; j++) {
					if (item.getActions().get(j) instanceof RepeatAction) {
						// Coin and item drift is 6.5 * speed / 7.67, e.g. about 5.93 at speed 7.
						// At the end of a rank it becomes 1 so drops still move while scrolling
						// has stopped.
						float a = (float) (6.5 * curScorllSpeed / 7.67f);
						if (isRankOver) {
							a = 1;
						}
						Action addAction = Actions.repeat(-1, Actions.moveBy(a, 0, 0));
						item.getActions().removeIndex(j);

						item.addAction(addAction);
					}
				}

				break;

			default:
				break;
			}
		}
		// Old repeats are stripped from the map and group_move before new ones are added, so
		// speeds never stack.
		for (i = 0; i < map.getActions().size; i++) {
			if (map.getActions().get(i) instanceof RepeatAction) {
				map.getActions().removeIndex(i);
				i--;
			}
		}

		for (i = 0; i < group_move.getActions().size; i++) {
			if (group_move.getActions().get(i) instanceof RepeatAction) {
				group_move.getActions().removeIndex(i);
				i--;
			}
		}
		Action addAction = Actions.repeat(-1, Actions.moveBy(-speed, 0, 0));
		map.addAction(addAction);
		map.addAction(Actions.repeat(-1, map.updata()));

		addAction = Actions.repeat(-1, Actions.moveBy(-speed, 0, 0));
		group_move.addAction(addAction);
		// group_move is snapped to the map's x so effects stay aligned with the map.
		group_move.setPosition(map.getX(), 0);

		if (needRemenber) {
			tempCurScorllSpeed = curScorllSpeed;
		}
	}

	/**
	 * Runs when isSpring is set and clears it at once, so each request gives one shift: the map
	 * and group_move ease 268 px left over 0.86s.
	 */
	public void spring() {
		if (isSpring || (MyGamePlayData.role.getName().equals("jump_down") && MyGamePlayData.role.getName().equals("jump2_down"))) {
			isSpring = false;
			GSound.playSound(71);

			Action addAction = Actions.moveBy(-SPRING_X, 0, SPRINGTIME, Interpolation.pow2Out);
			map.addAction(addAction);
			addAction = Actions.moveBy(-SPRING_X, 0, SPRINGTIME, Interpolation.pow2Out);

			group_move.addAction(addAction);

			SnapshotArray<Actor> array = map.getGroup(1).getChildren();
			for (int i = 0; i < array.size; i++) {
				MyPoolSprite item = (MyPoolSprite) array.get(i);
				switch (item.getFlag()) {
				case 16:
				case 9:
				case 11:
					// Flags 16, 9 and 11 ease right by the same amount, which cancels the shift
					// for these sprites.
					addAction = Actions.moveBy(SPRING_X, 0, SPRINGTIME, Interpolation.pow2Out);
					item.addAction(addAction);

					break;
				default:
					break;
				}
			}
		}
	}

	/**
	 * Order matters: the background first, then the overlay group and the map on the map layer.
	 * initMapData then fills MAPNAME and the speed that changeMap and initRank rely on. This group
	 * is added last.
	 */
	@Override
	public void init() {
		mengbanEx = new GGroupEx();

		go = true;
		alpha = 0.5f;
		initMapBG();
		GStage.addToLayer(GLayer.map, mengbanEx);
		map = new MyMap();
		GStage.addToLayer(GLayer.map, map);
		initMapData();
		// isWishRush is false here, so the 400 has no effect on the segment choice.
		changeMap(false, 400);
		initRank();
		GStage.addToLayer(GLayer.map, this);
	}

	/**
	 * Sets the run to moving, picks music, and empties the image and sprite pools.
	 */
	private void initRank() {

		/** 关卡属性 **/
		MyGamePlayData.isMoveScreen = false;
		MyGamePlayData.playStatus = MyConstant.GamePlayStatus.ST_RUN;

		switch (MyGamePlayData.modeType) {
		case GourdLegend:
		case endLess:
		case teach:
			// GourdLegend, endless and teach pick one of four tracks at random. Boss music
			// replaces it when generalModeRankID is a multiple of 5 (e.g. 10) and isParentMM is
			// false; endless and teach read the same id.
			int[] soung = new int[] { 8, 9, 10, 11 };

			int r = GTools.getRandom(0, 3);

			String soundNmae = PAK_ASSETS.SOUND_NAME[soung[r]];
			GSound.initMusic(soundNmae);

			if (!MyLabelText.isParentMM) {
				if (MyGamePlayData.generalModeRankID % 5 == 0) {
					GSound.initMusic("bossbg.mp3");
				}
			}

			break;
		default:
			break;
		}

		GSound.playMusic();
		// The music is started and paused right away when music is switched off in the settings.
		if (!MyData.gameData.isMusic()) {
			GSound.pauseMusic();
		}

		MyPoolImage.freePool();
		MyPoolSprite.freePool();
	}

	/**
	 * Death sequence for GourdLegend and endless: scrolling stops with rank-over drift, 40 burst
	 * drops spawn 0.02s apart (0.8s), and after a further 1s the status becomes ST_WAIT. The
	 * screen shakes once at the start.
	 */
	private void checkOver() {
		if (MyGamePlayData.role.getDead() && isDead == false) {

			if (MyGamePlayData.isDeathFlyTime) {
				MyGamePlayData.isDeathFlyTime = false;
			}
			isDead = true;
			MyData.medalData.saveMedalData(12, 1);
			MyGamePlayData.playStatus = MyConstant.GamePlayStatus.ST_USEITEM;
			setScorllSpeed(0, false, true);

			Action delay = Actions.delay(0.02f);
			Action flyGold = Actions.repeat(40, Actions.sequence(GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

				@Override
				public boolean run(float delta, Actor actor) {
					// Each burst drop uses a new "enemy1" sprite as its source, aimed at x
					// 100–700. With the role dead, the gold roll always passes.
					flyThing(MyPoolSprite.getInstance(PAK_ASSETS.ANIMATION_NAME[19], "enemy1", runOverX + curScorllSpeed, 280, null, 3),
							GTools.getRandom(100, 700));
					return true;
				}
			}), delay));

			Action delay1 = Actions.delay(1);
			Action action = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

				@Override
				public boolean run(float delta, Actor actor) {
					MyGamePlayData.playStatus = MyConstant.GamePlayStatus.ST_WAIT;
					isDead = false;
					return true;
				}
			});
			addAction(Actions.sequence(flyGold, delay1, action));
			MyUItools.toShakeScreen(10, 5);
		}
	}

	/**
	 * Inferno death has no burst: the status goes straight to ST_WAIT. Because this only runs
	 * while ST_RUN, it fires once.
	 */
	private void checkOverInferno() {
		if (MyGamePlayData.role.getDead() && MyGamePlayData.playStatus == MyConstant.GamePlayStatus.ST_RUN) {
			if (MyGamePlayData.isDeathFlyTime) {
				MyGamePlayData.isDeathFlyTime = false;
			}
			MyData.medalData.saveMedalData(12, 1);
			setScorllSpeed(0, false, true);
			MyGamePlayData.playStatus = MyConstant.GamePlayStatus.ST_WAIT;
			MyUItools.toShakeScreen(10, 5);

		}
	}

	/**
	 * Teach mode has no death handling here.
	 */
	private void runOverTurn() {
		switch (MyGamePlayData.modeType) {
		case GourdLegend:
		case endLess:
			checkOver();
			break;
		case inferno:
			checkOverInferno();
			break;

		default:
			break;
		}
	}

	/**
	 * Frees children that have scrolled past the left screen edge: a child's x plus its group's
	 * negative offset is below 0.
	 */
	private void runGroup() {
		int i;
		if (group_move != null) {
			for (i = 0; i < group_move.getChildren().size; i++) {
				Actor item = (Actor) group_move.getChildren().get(i);
				if (item.getX() < -group_move.getX()) {
					((GParticleSprite) item).free();
					i--;
				}
			}
		}
		if (group_mapUp != null) {
			for (i = 0; i < group_mapUp.getChildren().size; i++) {
				Actor item = (Actor) group_mapUp.getChildren().get(i);

				if (item.getX() < -group_mapUp.getX()) {
					((MyPoolImage) item).free();
					i--;
				}
			}
		}
		if (group_particle1_Role != null && MyGamePlayData.role != null) {
			// The role particle group follows the role each frame, so its children are placed
			// relative to the role.
			group_particle1_Role.setPosition(MyGamePlayData.role.getX(), MyGamePlayData.role.getY());
		}
	}

	/**
	 * In the first 10 distance units after each multiple of 500, the baseline speed rises by
	 * 0.291, capped at 11, e.g. 7 becomes 7.291. Starting from 7, fourteen steps reach the cap.
	 * tempLenght stops the same window from firing twice.
	 */
	private void runChangeSpeed() {
		if (MyGamePlayData.distance % 500 >= 0 && MyGamePlayData.distance % 500 <= 10 && MyGamePlayData.distance > 0 && tempCurScorllSpeed <= 11) {
			if (Math.abs(MyGamePlayData.distance - tempLenght) <= 10) {
				return;
			} else {
				tempLenght = MyGamePlayData.distance;
			}
			
			tempCurScorllSpeed = (float) (tempCurScorllSpeed + 0.291);
			tempCurScorllSpeed = Math.min(11, tempCurScorllSpeed);
			if (speed != null) {
				speed.free();
			}

			speed = MyParticleTools.getGAp(62).create(424, 240, this);
			GSound.playSound(70);

			// During a rush, only the baseline changes; the faster speed is applied when
			// setScorllSpeed is next called with it.
			if (MyGamePlayData.itemTime_rush <= 0) {
				setScorllSpeed(tempCurScorllSpeed, true, false);
			}
		}

	}

	private void runChangeMapObject() {
		// Fires in distance units 1–10 past each multiple of 1657 (distance must be above 11),
		// with tempChangeMapObject as the same kind of one-shot guard.
		if (MyGamePlayData.distance % 1657 > 0 && MyGamePlayData.distance % 1657 <= 10 && MyGamePlayData.distance > 11) {
			if (Math.abs(MyGamePlayData.distance - tempChangeMapObject) <= 10) {
				return;
			} else {
				tempChangeMapObject = MyGamePlayData.distance;
			}
			
			// The index cycles 1 to 8: 8 wraps to 0 and then becomes 1. The background only
			// changes on the ground while power/8 is below 98, i.e. power below 784.
			if (bgIndex == 8) {
				bgIndex = 0;
			}
			bgIndex++;
			if (MyGamePlayData.mapType == MyConstant.MapType.ground && MyGamePlayData.power / 8 < 98) {
				changeBG(bgIndex);
			}
			MyGamePlayData.changObjectType = true;
		}

	}

	/**
	 * Distance at the last background cycle; read by runChangeMapObject.
	 */
	private float tempChangeMapObject;

	@Override
	public void run(float delta) {
		super.run(delta);
		runGroup();
		if (MyGamePlayData.playStatus == MyConstant.GamePlayStatus.ST_RUN) {

			// Distance is one unit per 50 px scrolled plus the banked total, e.g. runOverX -5000
			// with 120 banked gives 220.
			MyGamePlayData.distance = Math.abs((int) (runOverX / 50)) + MyGamePlayData.lastDistance;

			/** 弹跳穿梭 **/
			spring();

			runOverTurn();
			// A positive open-fly length counts as a wish rush, which turns off the ground/sky
			// transition.
			runChangeMap(MyGamePlayData.power, MyData.playerAbility.getOpenFlyLength() > 0 ? true : false);

			runChangeSpeed();
			runChangeMapObject();
			// group_mapUp is pinned to the map's x each frame so upper-layer images scroll with
			// the segments.
			group_mapUp.setPosition(map.getX(), 0);
		}

	}

}
