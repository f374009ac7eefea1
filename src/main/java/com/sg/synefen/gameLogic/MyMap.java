/*
 * Lays out a side-scrolling level from a sequence of map-data chunks and streams its elements into
 * pooled actors as the player advances. init recycles any previous content and loads the chunks
 * through MyData. It shifts every element right by the total length of the chunks before it and
 * sorts it into one list per barrier type. updateMap is called repeatedly, directly or through the
 * action returned by updata. Each call compares the next unspawned entry of each list with the run
 * distance, spawns entries that are within range and advances that type's cursor in refreshIndex.
 * A round counter, bumped every 100 units of run distance, staggers which types are spawned and
 * which off-screen actors are recycled.
 */
package com.sg.synefen.gameLogic;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.utils.SnapshotArray;
import com.sg.synefen.core.exSprite.particle.GParticleSprite;
import com.sg.synefen.core.util.GGroupEx;
import com.sg.synefen.core.util.GTools;
import com.sg.synefen.gameLogic.assets.MyAssets;
import com.sg.synefen.gameLogic.assets.MyParticleTools;
import com.sg.synefen.gameLogic.assets.PAK_ASSETS;
import com.sg.synefen.gameLogic.data.MyConstant;
import com.sg.synefen.gameLogic.data.MyData;
import com.sg.synefen.gameLogic.data.MyData.CoinLumpData;
import com.sg.synefen.gameLogic.data.MyData.MapData;
import com.sg.synefen.gameLogic.data.MyData.MapElement;
import com.sg.synefen.gameLogic.data.MyData.MapObjectData;
import com.sg.synefen.gameLogic.data.MyGamePlayData;
import com.sg.synefen.gameLogic.data.MyJudgeTask;
import com.sg.synefen.gameLogic.playScene.MyRank;
import com.sg.synefen.gameLogic.playScene.MyRankMap;

import java.util.ArrayList;

/**
 * 游戏地图
 */
public class MyMap extends GGroupEx {
    /**
     * Selectors accepted by getGroup; they are unrelated to the D_ values below.
     */
    public static final int G_FLOOR = 0;//地面组
    public static final int G_OBJECT = 1;//物体组
    public static final int G_ESCALATOR = 2;//楼梯组
    //D开头的是barrierData中的type
    public static final int D_FLOOR = 0;//地面
    public static final int D_HANG = 1;//悬挂物
    public static final int D_COIN = 2;//铜钱
    public static final int D_ENEMY = 3;//敌人
    public static final int D_BOSS = 4;//BOSS
    public static final int D_TRAP = 5;//陷阱
    public static final int D_MISSILE = 6;//导弹
    public static final int D_SPRING = 7;//弹簧
    public static final int D_ESCALATOR = 8;//楼梯
    public static final int D_FLYCOIN = 9;//飞行铜钱
    public static final int D_ITEM = 10;//道具
    public static final int D_FLYITEM = 11;//飞行道具
    public static final int D_DIAMONDS = 12;//钻石
    public static final int D_FLYDIAMONDS = 13;//飞行钻石
    public static final int D_HUAFEIKA = 14;//话费卡
    public static final int D_BOSSKILL = 15;//BOSS要杀死的
    public static final int D_BOSSKILLITEM = 16;//BOSS杀死的道具
    public static final int D_XUANFUTI = 17;//悬浮梯
    public static final int D_FLOORUP = 18;//上浮的地面
    public static final int D_FLOORDOWN = 19;//下沉的地面
    public static final int D_DATANHUANG = 20;//大难荒星专属
    public static final int D_HUOQUAN = 21;//火圈
    public static final int D_HUOQUANPASS = 22;//可通关的火圈


    /**
     * The four variant ids are appended to image names to pick art; initObjectId sets them and
     * changeMapObject cycles them. coinLumpIndex numbers coin lumps from 0 to 99 and then wraps.
     */
    private int trapId, enemyId, enemyTallId, floorAndHangId, coinLumpIndex;
    //地图上划分为三个批量
    private GGroupEx floor = new GGroupEx();
    private GGroupEx mapObject = new GGroupEx();
    private GGroupEx escalator = new GGroupEx();

    /**
     * Set only when a new round begins, and cleared by whichever remove pass runs, so each round
     * recycles at most once.
     */
    private boolean remove;//在地图没偏移后刷新前触发
    private int indexRefresh;//刷新轮次，0为初始，之后在1~11之间循环
    /**
     * Sizes refreshIndex; 23 slots cover every D_ value from 0 to 22.
     */
    private final int MAPELEMENTMAX = 23;
    /**
     * refreshIndex[type] is the position in that type's list of the next element not yet spawned.
     * The refresh loops stop at the first out-of-range element, so they expect each list to be in
     * ascending x.
     */
    private int[] refreshIndex;
    /**
     * Look-ahead window: an element is spawned once its x is at most run distance plus this value,
     * e.g. run distance 500 admits x up to 2448.
     */
    private final int REFRESHRANGE = 1948;
    private MyPoolSprite flag;
    /**
     * One-shot markers: each is set the first time its marker is placed, and nothing in this class
     * clears them.
     */
    private boolean isAddFlag, isAddHistory, isAddBaoXiang1, isAddBaoXiang2, isAddBaoXiang3;
    /**
     * roleHead and roleHeadbase are assigned by refershHistory; baoXiang holds whichever chest
     * refershBaoxiang placed last.
     */
    private MyPoolImage roleHead, roleHeadbase, baoXiang;


    /**
     * Null until refershHistory has placed the record marker.
     */
    public MyPoolImage getRoleHeadbase() {
        return roleHeadbase;
    }


    public MyPoolImage getRoleHead() {
        return roleHead;
    }

    private GParticleSprite rankHole;



    /**
     * Scratch names shared by the refresh methods. floorName keeps its previous value when no
     * branch in refresh_Floor assigns it.
     */
    private String floorName, hangName, enemyName, imgName;
    /**
     * Run distance at which the current refresh round began.
     */
    private float tempRefreshDistance;

    /**
     * One list per element type, filled by init in chunk order and cleared by freeMap.
     */
    private ArrayList<MapElement> array_floor = new ArrayList<MapElement>();
    private ArrayList<MapElement> array_hang = new ArrayList<MapElement>();
    private ArrayList<MapElement> array_cionLump = new ArrayList<MapElement>();
    private ArrayList<MapElement> array_enemy = new ArrayList<MapElement>();
    private ArrayList<MapElement> array_boss = new ArrayList<MapElement>();
    private ArrayList<MapElement> array_trap = new ArrayList<MapElement>();
    private ArrayList<MapElement> array_missile = new ArrayList<MapElement>();
    private ArrayList<MapElement> array_spring = new ArrayList<MapElement>();
    private ArrayList<MapElement> array_escalator = new ArrayList<MapElement>();
    private ArrayList<MapElement> array_item = new ArrayList<MapElement>();
    private ArrayList<MapElement> array_diaminds = new ArrayList<MapElement>();
    private ArrayList<MapElement> array_flydiaminds = new ArrayList<MapElement>();
    private ArrayList<MapElement> array_huafeika = new ArrayList<MapElement>();
    private ArrayList<MapElement> array_xuanfuti = new ArrayList<MapElement>();
    private ArrayList<MapElement> array_floorup = new ArrayList<MapElement>();
    private ArrayList<MapElement> array_floordown = new ArrayList<MapElement>();
    private ArrayList<MapElement> array_datanhuang = new ArrayList<MapElement>();
    private ArrayList<MapElement> array_huoqian = new ArrayList<MapElement>();
    private ArrayList<MapElement> array_huoqianpass = new ArrayList<MapElement>();
    /**
     * Set once the legend-mode end zone is reached. From then on updateMap stops calling the
     * non-floor refresh methods.
     */
    private boolean addTaskOver;
    /**
     * Converts the task length into run-distance units. A length of 100 puts the end zone at 100 *
     * 50 - 2500 = 2500.
     */
    private final int LASTMETER = 50;

    public MyMap() {
        // The group draws its children without pushing its own transform matrix, which is cheaper
        // but ignores rotation and scale on the map itself.
        setTransform(false);
    }

    /**
     * src names the map-data chunks in play order. The loop reads MyData.mapdata.get(i) for every
     * i below src.length, so loadMapData must leave one entry per name.
     */
    public void init(String[] src) {
        // Returns all actors from the previous map to their pools and empties the element lists
        // before new ones are appended.
        freeMap();

        // A fresh array of zeros, so every type starts spawning from its first element again.
        refreshIndex = new int[MAPELEMENTMAX];
        MapData mapdata;
        int offx = 0;
        //加载地图文件
        MyData.loadMapData(src);

        //设置数组
        for (int i = 0; i < src.length; i++) {
            // offx is the sum of the lengths of the chunks already read. Chunks of lengths 3000
            // and 2500 followed by a third give offsets 0, 3000 and 5500.
            mapdata = MyData.mapdata.get(i);
            MapElement mapElement;
            for (int j = 0; j < mapdata.mapElement.length; j++) {
                mapElement = mapdata.mapElement[j];
                int id = mapElement.id;
                // Types 9, 11, 15 and 16 (D_FLYCOIN, D_FLYITEM, D_BOSSKILL, D_BOSSKILLITEM) have
                // no case below, so such elements are never stored or spawned.
                int type = MyData.barrierData.get(id).type;
                //改变x坐标
                mapElement.offX = offx;
                switch (type) {
                    case D_FLOOR:
                        array_floor.add(mapElement);
                        break;
                    case D_HANG:
                        array_hang.add(mapElement);
                        break;
                    case D_COIN:
                        array_cionLump.add(mapElement);
                        break;
                    case D_ENEMY:
                        array_enemy.add(mapElement);
                        break;
                    case D_BOSS:
                        array_boss.add(mapElement);
                        break;
                    case D_TRAP:
                        array_trap.add(mapElement);
                        break;
                    case D_MISSILE:
                        array_missile.add(mapElement);
                        break;
                    case D_SPRING:
                        array_spring.add(mapElement);
                        break;
                    case D_ESCALATOR:
                        array_escalator.add(mapElement);
                        break;
                    case D_ITEM:
                        array_item.add(mapElement);
                        break;
                    case D_DIAMONDS:
                        array_diaminds.add(mapElement);
                        break;
                    case D_FLYDIAMONDS:
                        array_flydiaminds.add(mapElement);
                        break;
                    case D_HUAFEIKA:
                        array_huafeika.add(mapElement);
                        break;
                    case D_XUANFUTI:
                        array_xuanfuti.add(mapElement);
                        break;
                    case D_FLOORUP:
                        array_floorup.add(mapElement);
                        break;
                    case D_FLOORDOWN:
                        array_floordown.add(mapElement);
                        break;
                    case D_DATANHUANG:
                        array_datanhuang.add(mapElement);
                        break;
                    case D_HUOQUAN:
                        array_huoqian.add(mapElement);
                        break;
                    case D_HUOQUANPASS:
                        array_huoqianpass.add(mapElement);
                        break;
                }
            }
            //x坐标改变
            offx += mapdata.length;
        }

        //重新设置两个组的相对于Map的x，y轴
        floor.setPosition(0, 0);
        mapObject.setPosition(0, 0);
        //将两个组作为map的子组
        addActor(floor);
        addActor(mapObject);
        setPosition(0, 0);

        // The chunk data is no longer needed once its elements sit in the lists, which keep the
        // MapElement references.
        MyData.mapdata.clear();
        // Variant ids are chosen only after the lists are filled, before the first updateMap
        // spawns anything.
        initObjectId();
    }

    /**
     * trapId is random in every mode. Legend and inferno modes take a random enemy variant from
     * the current task's enemy list, plus the task's fixed tall-enemy and floor ids. Endless mode
     * randomizes all of them, and teach mode fixes them at 4. Any other mode keeps the previous
     * values, and a pending change request is then applied once.
     */
    private void initObjectId() {
        trapId = GTools.getRandom(1, 4);
        switch (MyGamePlayData.modeType) {
            case GourdLegend:
                enemyId = MyRank.generalModeTask.getEnemy()[GTools.getRandom(0, MyRank.generalModeTask.getEnemy().length - 1)];
                enemyTallId = MyRank.generalModeTask.getEnemyTallId();
                floorAndHangId = MyRank.generalModeTask.getFloorAndHangId();
                break;

            case endLess:
                enemyId = GTools.getRandom(1, 4);
                enemyTallId = GTools.getRandom(1, 4);
                floorAndHangId = GTools.getRandom(1, 4);
                break;
            case inferno:
                enemyId = MyRank.infernoTask.getEnemy()[GTools.getRandom(0, MyRank.infernoTask.getEnemy().length - 1)];
                enemyTallId = MyRank.infernoTask.getEnemyTall();
                floorAndHangId = MyRank.infernoTask.getFloorAndHang();
                break;

            case teach:
                enemyId = 4;
                enemyTallId = 4;
                floorAndHangId = 4;
                break;

        }
        changeMapObject();
    }

    /**
     * 更新地图 <br>
     * 主要是实现地图元素的刷新和回收
     */
    public void updateMap() {
        // Applies a pending variant switch before anything in this call is spawned.
        changeMapObject();

        // A new round starts each time the run distance has moved at least 100 past the start of
        // the last round. For example, if the last round began at 300, a distance of 405 advances
        // the round and records 405.
        if (MyRank.playMap.getRunOverX() != 0 && MyRank.playMap.getRunOverX() - tempRefreshDistance >= 100) {
            tempRefreshDistance = MyRank.playMap.getRunOverX();
            indexRefresh++;
            // Rounds cycle through 1 to 11; 0 only occurs before the first advance or after a
            // reset.
            if (indexRefresh == 12)
                indexRefresh = 1;
            remove = true;
        }
        // At run distance 0 the round returns to 0, in which every refresh method spawns whatever
        // is in range.
        if (MyRank.playMap.getRunOverX() == 0) {
            indexRefresh = 0;
            tempRefreshDistance = 0;
        }
        // Round 1 recycles floor, round 3 recycles escalator and every other round recycles
        // mapObject. Because remove is cleared, only one pass runs per round.
        if (remove && indexRefresh == 1) {
            remove_floor();
            remove = false;
        }
        if (remove && indexRefresh != 1 && indexRefresh != 3) {
            remove_object();
            remove = false;
        }
        if (remove && indexRefresh == 3) {
            remove_escalator();
            remove = false;
        }
        //地面每次必刷
        refresh_Floor();
        // These run on every update, but each one gates itself. xuanfuti, floorup and floordown
        // spawn in round 0 or 1 or while the role is dead; escalator spawns in round 0 or 3.
        refresh_xuanfuti();
        refresh_escalator();
        refresh_floorup();
        refresh_floordown();

        // Legend mode only: once the run distance reaches task length * LASTMETER - 2500, the flag
        // is added once and regular spawning stops.
        if (MyGamePlayData.modeType == MyConstant.ModeType.GourdLegend && !addTaskOver && MyRank.playMap.getRunOverX() >= MyRank.generalModeTask.getLength() * LASTMETER - 2500) {
            addTaskOver = true;
            addFlag();
        }
        if (addTaskOver) {
            // Until it is placed, the flag is snapped onto the first floor child flagged D_FLOOR
            // or D_ESCALATOR that lies to its right. It takes that piece's x and a y 14 below the
            // piece's y.
            if (!isAddFlag) {
                MyPoolImage obj;
                for (int i = 0; i < floor.getChildren().size; i++) {
                    obj = (MyPoolImage) floor.getChildren().get(i);
                    if (obj.getFlag() == MyMap.D_FLOOR || obj.getFlag() == MyMap.D_ESCALATOR) {
                        if (obj.getX() > flag.getX()) {
                            flag.setY(obj.getY() - 14);
                            flag.setX(obj.getX());
                            isAddFlag = true;
                            break;
                        }
                    }
                }
                return;
            }

        } else {
            //地图元素
            refresh_hang();
            refresh_coinLump();
            refresh_enemy();
            refresh_diaminds();
            refresh_flydiaminds();
            refresh_item();
            refresh_spring();
            refresh_trap();
            refresh_boss();
            refresh_huoquan();
            refresh_huoquanpass();
            refresh_missile();
            refershHistory();
            refershBaoxiang();
            refresh_chongzhika();
        }

    }

    /**
     * Spawns these cards only on the sky map in EndlessBill mode while fewer than 99 have been
     * collected. Look-ahead is REFRESHRANGE - 1100, i.e. 848 past the run distance.
     */
    private void refresh_chongzhika() {

        if (MyGamePlayData.mapType == MyConstant.MapType.sky && MyGamePlayData.playMode == MyConstant.PlayMode.EndlessBill && MyGamePlayData.huaFeiKaNum < 99) {

            MapElement mapElement;
            for (int i = refreshIndex[D_HUAFEIKA]; i < array_huafeika.size(); i++) {
                mapElement = array_huafeika.get(i);
                getMapElementX(mapElement);
                if (x > MyRank.playMap.getRunOverX() + REFRESHRANGE - 1100)
                    break;
                getMapElementData(mapElement);

                //偏移
                x += ox;
                y += oy;

                // The price range narrows as the count rises: up to 89 gives 1 to 4, 90 to 94
                // gives 1 to 3, 95 to 97 gives 1 to 2, and 98 gives 1.
                int price = GTools.getRandom(1, 4);
                if (MyGamePlayData.huaFeiKaNum <= 89)
                    price = GTools.getRandom(1, 4);
                else if (MyGamePlayData.huaFeiKaNum <= 94)
                    price = GTools.getRandom(1, 3);
                else if (MyGamePlayData.huaFeiKaNum <= 97)
                    price = GTools.getRandom(1, 2);
                else if (MyGamePlayData.huaFeiKaNum <= 98)
                    price = 1;


                GParticleSprite actor = MyParticleTools.getGAp(72).create(0, 0, MyRankMap.group_particle1_stop);    //获得远景特效

                // The price selects atlas region 205 + price, so prices 1 to 4 use regions "206"
                // to "209".
                MyPoolImage s = MyPoolImage.getInstance(MyAssets.mapObjectsAtlas.findRegion((205 + price) + ""), x, y, 0, null, MyMap.D_HUAFEIKA, actor);
                // Maps price to score: 1 gives 1, 2 gives 2, 3 gives 5 and 4 gives 10.
                switch (price) {
                    case 1:
                        s.setScore(1);
                        break;
                    case 2:
                        s.setScore(2);
                        break;
                    case 3:
                        s.setScore(5);
                        break;
                    case 4:
                        s.setScore(10);
                        break;
                }
                // The card is shown with probability 0.8 below 70 collected and 0.15 from 70 on.
                // Either way the cursor advances, so a card that is not shown is not offered
                // again.
                if (MyGamePlayData.huaFeiKaNum < 70) {
                    if (Math.random() < 0.80) {
                        floor.addActor(s);
                    }
                } else {
                    if (Math.random() < 0.15) {
                        floor.addActor(s);
                    }
                }
                refreshIndex[D_HUAFEIKA]++;
            }
        }


    }

    public boolean isAddBaoXiang1() {
        return isAddBaoXiang1;
    }

    public boolean isAddBaoXiang2() {
        return isAddBaoXiang2;
    }

    public boolean isAddBaoXiang3() {
        return isAddBaoXiang3;
    }

    public MyPoolImage getBaoXiang() {
        return baoXiang;
    }



    /**
     * Chests appear only while power is above 0 and at most 580 with the fast-go-sky ability (780
     * without), and only in the EndlessBill, EndlessBoss and EndlessRedPackets modes. They are
     * placed at distances 1600, 2600 and 3600, each once.
     */
    private void refershBaoxiang() {
        if (MyData.playerAbility.isFastGoSky() ? MyGamePlayData.power <= 580 && MyGamePlayData.power > 0 : MyGamePlayData.power <= 780 && MyGamePlayData.power > 0)
            if (MyGamePlayData.modeType == MyConstant.ModeType.endLess && (MyGamePlayData.playMode == MyConstant.PlayMode.EndlessBill || MyGamePlayData.playMode == MyConstant.PlayMode.EndlessBoss ||
                    MyGamePlayData.playMode == MyConstant.PlayMode.EndlessRedPackets)) {

                if (!isAddBaoXiang1 && MyGamePlayData.distance >= 1600)

                {
                    isAddBaoXiang1 = true;

                    // Region "121" is placed 848 past the run distance at y 0, and the chest goes
                    // 3 units to its right at y 80.
                    MyPoolImage f = MyPoolImage.getInstance(MyAssets.mapObjectsAtlas.findRegion("121"), MyRank.playMap.getRunOverX() + 848, 0, 0, null, 100);
                    baoXiang = MyPoolImage.getInstance(MyAssets.mapObjectsAtlas.findRegion("bao1"), f.getX() + f.getWidth() + 3, 80, 0, null, 98);

                    floor.addActor(f);
                    floor.addActor(baoXiang);
                }
                if (!isAddBaoXiang2 && MyGamePlayData.distance >= 2600) {
                    isAddBaoXiang2 = true;

                    MyPoolImage f = MyPoolImage.getInstance(MyAssets.mapObjectsAtlas.findRegion("121"), MyRank.playMap.getRunOverX() + 848, 0, 0, null, 100);
                    baoXiang = MyPoolImage.getInstance(MyAssets.mapObjectsAtlas.findRegion("bao2"), f.getX() + f.getWidth() + 3, 80, 0, null, 98);

                    floor.addActor(f);
                    floor.addActor(baoXiang);
                }
                if (!isAddBaoXiang3 && MyGamePlayData.distance >= 3600) {
                    isAddBaoXiang3 = true;
                    MyPoolImage f = MyPoolImage.getInstance(MyAssets.mapObjectsAtlas.findRegion("121"), MyRank.playMap.getRunOverX() + 848, 0, 0, null, 100);
                    baoXiang = MyPoolImage.getInstance(MyAssets.mapObjectsAtlas.findRegion("bao3"), f.getX() + f.getWidth() + 3, 80, 0, null, 98);

                    floor.addActor(f);
                    floor.addActor(baoXiang);
                }

            }
    }

    private void refershHistory() {
        if (MyGamePlayData.modeType == MyConstant.ModeType.endLess) {
            // The threshold is the stored best distance minus 20, clamped at 0. It uses the PK
            // distance in EndlessGlobalPK and the medal maximum otherwise, so a best of 500 places
            // the marker at distance 480.
            if (MyGamePlayData.distance >= Math.max(0, MyGamePlayData.playMode == MyConstant.PlayMode.EndlessGlobalPK ? MyData.gameData.getMyPwsDistance() - 20 : MyData.medalData.getMaxDistance() - 20)) {
                if (!isAddHistory) {
                    isAddHistory = true;
                    // The base image sits at the run distance while that is at most 780, and 1220
                    // further ahead otherwise.
                    MyPoolImage f = MyPoolImage.getInstance(MyAssets.mapObjectsAtlas.findRegion("121"), MyRank.playMap.getRunOverX() <= 780 ? MyRank.playMap.getRunOverX() : MyRank.playMap.getRunOverX() + 1220, 0, 0, null, 99);
                    roleHeadbase = MyPoolImage.getInstance(MyAssets.mapObjectsAtlas.findRegion("122"), f.getX() + f.getWidth() + 3, 65, 0, null, 98);
                    // The head region name is "i" followed by role id + 124, so role id 2 gives
                    // "i126".
                    roleHead = MyPoolImage.getInstance(MyAssets.mapObjectsAtlas.findRegion("i" + (MyData.gameData.getHistoryDistanceRoleId() + 124)), f.getX() + f.getWidth() + 21, 89, 0, null, 98);
                    // Centered origins make any later scaling or rotation pivot on the middle of
                    // each image.
                    roleHeadbase.setOrigin(roleHeadbase.getWidth() / 2, roleHeadbase.getHeight() / 2);
                    roleHead.setOrigin(roleHead.getWidth() / 2, roleHead.getHeight() / 2);
                    floor.addActor(f);
                    floor.addActor(roleHeadbase);
                    floor.addActor(roleHead);

                }
            }
        }
    }




    /**
     * Placed 2170 past the run distance at y 100. updateMap later moves it onto the first suitable
     * floor piece to its right.
     */
    private void addFlag() {
        flag = MyPoolSprite.getInstance(PAK_ASSETS.ANIMATION_NAME[19], "flag", MyRank.playMap.getRunOverX() + 2170, 100, null, 100);
        mapObject.addActor(flag);
    }

    /**
     * 获取一个执行地图更新的动作
     *
     * @return
     */
    public Action updata() {
        return Actions.run(new Runnable() {
            @Override
            public void run() {
                updateMap();
            }
        });
    }


    /**
     * Scratch fields shared by every refresh method. getMapElementX sets x and getMapElementData
     * sets the rest, including y, so each loop calls them in that order before applying ox and oy.
     */
    private float x, y;
    private int ox, oy;
    private int id, offsetX, offsetY, width, height;

    /**
     * No round gate. Missiles spawn once their x is within REFRESHRANGE - 1050 (898) of the run
     * distance, and the sprite is then drawn 1700 further right than that x.
     */
    private void refresh_missile() {
        MapElement mapElement;
        for (int i = refreshIndex[D_MISSILE]; i < array_missile.size(); i++) {
            mapElement = array_missile.get(i);
            getMapElementX(mapElement);
            if (x > MyRank.playMap.getRunOverX() + REFRESHRANGE - 850 - 200)
                break;
            // In boss mode while the boss is alive, the first missile in range is skipped for good
            // and the loop stops, so at most one is discarded per call.
            if (MyGamePlayData.playMode == MyConstant.PlayMode.bossMode && !MyGamePlayData.isBossBeKill) {
                refreshIndex[D_MISSILE]++;
                break;
            }
            getMapElementData(mapElement);

            //偏移
            x += ox;
            y += oy;

            // getX() here is the map's own x, not the scratch field. The particle is repositioned
            // two lines below relative to the sprite plus the play map's x, because it lives in a
            // separate particle group.
            GParticleSprite actor2 = MyParticleTools.getGAp(43).create(getX() + 150, getY(), MyRankMap.group_particle1_stop);    //获得远景特效
            MyPoolSprite s = MyPoolSprite.getInstance(
                    PAK_ASSETS.ANIMATION_NAME[19], imgName, x + 1700, y,
                    null, MyMap.D_MISSILE, actor2);
            actor2.setPosition(s.getX() + 50 + MyRank.playMap.getX(), s.getY() - 13);
            mapObject.addActor(s);
            refreshIndex[D_MISSILE]++;
        }
    }

    private void refresh_item() {
        // Items spawn in round 8 or 0. Their particle is centered on the sprite, shifted by the
        // play map's x.
        if (indexRefresh == 8 || indexRefresh == 0) {
            MapElement mapElement;
            for (int i = refreshIndex[D_ITEM]; i < array_item.size(); i++) {
                mapElement = array_item.get(i);
                getMapElementX(mapElement);
                if (x > MyRank.playMap.getRunOverX() + REFRESHRANGE)
                    break;
                getMapElementData(mapElement);

                //偏移
                x += ox;
                y += oy;

                GParticleSprite actor = MyParticleTools.getGAp(47).create(0, 0, MyRankMap.group_particle1_stop);    //获得远景特效
                MyPoolSprite s = MyPoolSprite.getInstance(
                        PAK_ASSETS.ANIMATION_NAME[19], imgName, x, y,
                        null, MyMap.D_ITEM, actor);
                actor.setPosition(s.getX() + s.getWidth() / 2 + MyRank.playMap.getX(), s.getY() + s.getHeight() / 2);
                mapObject.addActor(s);
                refreshIndex[D_ITEM]++;
            }
        }
    }

    private void refresh_boss() {
        // Bosses spawn in round 11 or 0.
        if (indexRefresh == 11 || indexRefresh == 0) {
            MapElement mapElement;
            for (int i = refreshIndex[D_BOSS]; i < array_boss.size(); i++) {
                mapElement = array_boss.get(i);
                getMapElementX(mapElement);
                if (x > MyRank.playMap.getRunOverX() + REFRESHRANGE)
                    break;
                getMapElementData(mapElement);

                //偏移
                x += ox;
                y += oy;

                MyPoolSprite s = MyPoolSprite.getInstance(
                        PAK_ASSETS.ANIMATION_NAME[19], imgName, x, y,
                        null, MyMap.D_BOSS);
                mapObject.addActor(s);

                refreshIndex[D_BOSS]++;
            }
        }
    }

    private void refresh_huoquan() {
        // Same round as bosses. Unlike most types, no ox/oy offset is added.
        if (indexRefresh == 11 || indexRefresh == 0) {
            MapElement mapElement;
            for (int i = refreshIndex[D_HUOQUAN]; i < array_huoqian.size(); i++) {
                mapElement = array_huoqian.get(i);
                getMapElementX(mapElement);
                if (x > MyRank.playMap.getRunOverX() + REFRESHRANGE)
                    break;
                getMapElementData(mapElement);


                TextureAtlas.AtlasRegion temp = MyAssets.mapObjectsAtlas.findRegion(imgName);

                final MyPoolImage f = MyPoolImage.getInstance(temp, x, y, 0, new float[]{offsetX, offsetY, width, height}, MyMap.D_HUOQUAN);
                // The list index decides placement: odd entries go into floor, and even entries go
                // into MyRankMap.group_mapUp with particle 40 at their vertical center.
                if (i % 2 != 0)
                    floor.addActor(f);
                else {
                    MyRankMap.group_mapUp.addActor(f);
                    MyParticleTools.getGAp(40).create(x, y + f.getHeight() / 2, MyRankMap.group_move);
                }
                refreshIndex[D_HUOQUAN]++;

            }
        }
    }

    private void refresh_huoquanpass() {
        // Spawned in round 11 or 0 into floor, with no ox/oy offset.
        if (indexRefresh == 11 || indexRefresh == 0) {
            MapElement mapElement;
            for (int i = refreshIndex[D_HUOQUANPASS]; i < array_huoqianpass.size(); i++) {
                mapElement = array_huoqianpass.get(i);
                getMapElementX(mapElement);
                if (x > MyRank.playMap.getRunOverX() + REFRESHRANGE)
                    break;
                getMapElementData(mapElement);


                TextureAtlas.AtlasRegion temp = MyAssets.mapObjectsAtlas.findRegion(imgName);

                final MyPoolImage f = MyPoolImage.getInstance(temp, x, y, 0, new float[]{offsetX, offsetY, width, height}, MyMap.D_HUOQUANPASS);
                floor.addActor(f);
                refreshIndex[D_HUOQUANPASS]++;

            }
        }
    }


    private void refresh_trap() {
        // Traps spawn in round 10 or 0.
        if (indexRefresh == 10 || indexRefresh == 0) {
            MapElement mapElement;
            for (int i = refreshIndex[D_TRAP]; i < array_trap.size(); i++) {
                mapElement = array_trap.get(i);
                getMapElementX(mapElement);
                if (x > MyRank.playMap.getRunOverX() + REFRESHRANGE)
                    break;
                getMapElementData(mapElement);

                //偏移
                x += ox;
                y += oy;

                // The trap variant and a "_0" suffix are appended, so image name T with trapId 2
                // becomes "T2_0".
                String trapName = imgName + trapId + "_0";
                MyPoolSprite s = MyPoolSprite.getInstance(
                        PAK_ASSETS.ANIMATION_NAME[19], trapName, x, y,
                        null, MyMap.D_TRAP);
                mapObject.addActor(s);
                refreshIndex[D_TRAP]++;
            }
        }
    }

    private void refresh_spring() {
        // Springs spawn in round 9 or 0.
        if (indexRefresh == 9 || indexRefresh == 0) {
            MapElement mapElement;
            for (int i = refreshIndex[D_SPRING]; i < array_spring.size(); i++) {
                mapElement = array_spring.get(i);
                getMapElementX(mapElement);
                if (x > MyRank.playMap.getRunOverX() + REFRESHRANGE)
                    break;
                getMapElementData(mapElement);

                //偏移
                x += ox;
                y += oy;

                MyPoolSprite spr = MyPoolSprite.getInstance(
                        PAK_ASSETS.ANIMATION_NAME[19], imgName, x, y,
                        null, MyMap.D_SPRING);
                mapObject.addActor(spr);
                refreshIndex[D_SPRING]++;
            }
        }
    }

    private void refresh_enemy() {
        // Enemies spawn in round 5 or 0 and are worth 50.
        if (indexRefresh == 5 || indexRefresh == 0) {
            MapElement mapElement;
            for (int i = refreshIndex[D_ENEMY]; i < array_enemy.size(); i++) {
                mapElement = array_enemy.get(i);
                getMapElementX(mapElement);
                if (x > MyRank.playMap.getRunOverX() + REFRESHRANGE)
                    break;
                getMapElementData(mapElement);

                //偏移
                x += ox;
                y += oy;

                // Image name "enemy" takes the enemyId variant (e.g. "enemy3"); any other name
                // takes enemyTallId.
                if (imgName.equals("enemy")) {
                    enemyName = imgName + enemyId;
                } else {
                    enemyName = imgName + enemyTallId;
                }
                MyPoolSprite emy = MyPoolSprite.getInstance(PAK_ASSETS.ANIMATION_NAME[19], enemyName, x, y, null, MyMap.D_ENEMY);
                emy.setScore(50);
                mapObject.addActor(emy);
                refreshIndex[D_ENEMY]++;
            }
        }
    }

    /**
     * Runs only when MyGamePlayData.changObjectType is set. It advances all four ids, and as soon
     * as any of them hits 5 all four restart at 1. With enemyId 4 and trapId 2, both become 1. The
     * flag is cleared, so each request causes one step.
     */
    private  void changeMapObject() {
        if (MyGamePlayData.changObjectType) {
            enemyId++;
            enemyTallId++;
            trapId++;
            floorAndHangId++;
            if (enemyId == 5 || enemyTallId == 5
                    || trapId == 5 || floorAndHangId == 5) {
                enemyId = 1;
                enemyTallId = 1;
                trapId = 1;
                floorAndHangId = 1;
            }
            MyGamePlayData.changObjectType = false;
        }
    }

    private void refresh_diaminds() {
        // Diamonds spawn in round 6 or 0 and are worth 50.
        if (indexRefresh == 6 || indexRefresh == 0) {
            MapElement mapElement;
            for (int i = refreshIndex[D_DIAMONDS]; i < array_diaminds.size(); i++) {
                mapElement = array_diaminds.get(i);
                getMapElementX(mapElement);
                if (x > MyRank.playMap.getRunOverX() + REFRESHRANGE)
                    break;
                getMapElementData(mapElement);

                //偏移
                x += ox;
                y += oy;
                MyPoolSprite diaminds = MyPoolSprite.getInstance(
                        PAK_ASSETS.ANIMATION_NAME[19], imgName, x, y,
                        new float[]{offsetX, offsetY, width, height},
                        MyMap.D_DIAMONDS);
                diaminds.setScore(50);
                mapObject.addActor(diaminds);
                refreshIndex[D_DIAMONDS]++;
            }
        }
    }

    private void refresh_flydiaminds() {
        // Flying diamonds spawn in round 7 or 0 and are worth 50.
        if (indexRefresh == 7 || indexRefresh == 0) {
            MapElement mapElement;
            for (int i = refreshIndex[D_FLYDIAMONDS]; i < array_flydiaminds.size(); i++) {
                mapElement = array_flydiaminds.get(i);
                getMapElementX(mapElement);
                if (x > MyRank.playMap.getRunOverX() + REFRESHRANGE)
                    break;
                getMapElementData(mapElement);

                //偏移
                x += ox;
                y += oy;
                MyPoolSprite diaminds = MyPoolSprite.getInstance(
                        PAK_ASSETS.ANIMATION_NAME[19], imgName, x, y,
                        new float[]{offsetX, offsetY, width, height},
                        MyMap.D_FLYDIAMONDS);
                diaminds.setScore(50);
                mapObject.addActor(diaminds);
                refreshIndex[D_FLYDIAMONDS]++;
            }
        }
    }


    private void refresh_coinLump() {
        // Coin lumps spawn in round 4 or 0. The lump's image name keys MyData.coinLumpData, whose
        // entries give each coin's id and position relative to the lump.
        if (indexRefresh == 4 || indexRefresh == 0) {
            MapElement mapElement;
            MyPoolSprite coin = null;
            for (int i = refreshIndex[D_COIN]; i < array_cionLump.size(); i++) {
                mapElement = array_cionLump.get(i);
                getMapElementX(mapElement);
                if (x > MyRank.playMap.getRunOverX() + REFRESHRANGE)
                    break;
                getMapElementData(mapElement);
                //获取铜板数据
                CoinLumpData coinLumpData = MyData.coinLumpData.get(
                        imgName);

                // Keeps lump numbers in 0 to 99; the 101st lump reuses 0.
                if (coinLumpIndex >= 100) {
                    coinLumpIndex = 0;
                }
                //设置铜板干扰区域
                float[] area = new float[]{
                        -0, -0, 0, 0};
                //循环创建铜板
                for (int j = 0; j < coinLumpData.coinData.length; j++) {

                    int id = coinLumpData.coinData[j].id;
                    // Each coin sits at the lump position plus its own offset plus its coin data's
                    // ox/oy. Local ox/oy shadow the fields of the same name.
                    float coinX = x + coinLumpData.coinData[j].x;
                    float coinY = y + coinLumpData.coinData[j].y;
                    MapObjectData coinData = MyData.coinData.get(
                            id);

                    String imageName = coinData.imageName;
                    int coinScore = coinData.type;
                    int w = coinData.width;
                    int h = coinData.height;
                    int ox = coinData.ox;
                    int oy = coinData.oy;
                    coinX += ox;
                    coinY += oy;
                    // The area is filled as (-ox, -oy, width, height) for this coin. The same
                    // array is refilled for every coin of the lump.
                    area[0] = -ox;
                    area[1] = -oy;
                    area[2] = w;
                    area[3] = h;
                    coin = MyPoolSprite.getInstance(
                            PAK_ASSETS.ANIMATION_NAME[19],
                            imageName, coinX, coinY, area,
                            MyMap.D_COIN, imgName, false, coinLumpIndex);
                    // Each coin's score is its coin data's type. Every coin also carries the
                    // lump's image name and current coinLumpIndex.
                    coin.setScore(coinScore);
                    mapObject.addActor(coin);
                }
                coinLumpIndex++;
                refreshIndex[D_COIN]++;
            }
        }
    }

    private void refresh_Floor() {
        // While the role is dead, floor spawns on every update and its look-ahead grows by 380, to
        // run distance + 2328.
        if (indexRefresh == 1 || indexRefresh == 0
                || MyGamePlayData.role.getDead()) {
            MapElement mapElement;
            for (int i = refreshIndex[D_FLOOR]; i < array_floor.size(); i++) {
                mapElement = array_floor.get(i);
                getMapElementX(mapElement);
                if (MyGamePlayData.role.getDead() ? x > MyRank.playMap
                        .getRunOverX() + REFRESHRANGE + 380
                        : x > MyRank.playMap
                        .getRunOverX() + REFRESHRANGE
                )
                    break;

                getMapElementData(mapElement);
                // On the ground map the suffix follows floorAndHangId: none for 1, "a" for 2, "b"
                // for 3 and "c" otherwise. Image "4" is mapped to "3", so "4" with id 3 becomes
                // "3b".
                if (MyGamePlayData.mapType == MyConstant.MapType.ground) {
                    if (floorAndHangId == 1) {
                        floorName = imgName;
                        if (floorName.equals("4"))
                            floorName = "3";
                    } else if (floorAndHangId == 2) {
                        floorName = imgName + "a";
                        if (floorName.equals("4a"))
                            floorName = "3a";
                    } else if (floorAndHangId == 3) {
                        floorName = imgName + "b";
                        if (floorName.equals("4b"))
                            floorName = "3b";
                    } else {
                        floorName = imgName + "c";
                        if (floorName.equals("4c"))
                            floorName = "3c";
                    }
                } else {
                    // On other maps, images "14" and "16" use "14", and "15" and "17" use "14b".
                    if (imgName.equals("14") || imgName.equals("16"))
                        floorName = "14";
                    if (imgName.equals("15") || imgName.equals("17"))
                        floorName = "14b";
                }

                TextureAtlas.AtlasRegion temp = MyAssets.mapObjectsAtlas
                        .findRegion(floorName);
                MyPoolImage f = MyPoolImage.getInstance(
                        temp, x, y, 0, new float[]{offsetX, offsetY,
                                width, height},
                        MyMap.D_FLOOR);
                floor.addActor(f);
                refreshIndex[D_FLOOR]++;
            }
        }
    }

    private void refresh_xuanfuti() {
        if (indexRefresh == 1 || indexRefresh == 0
                || MyGamePlayData.role.getDead()) {
            MapElement mapElement;
            for (int i = refreshIndex[D_XUANFUTI]; i < array_xuanfuti.size(); i++) {
                mapElement = array_xuanfuti.get(i);
                getMapElementX(mapElement);
                if (MyGamePlayData.role.getDead() ? x > MyRank.playMap
                        .getRunOverX() + REFRESHRANGE + 380
                        : x > MyRank.playMap
                        .getRunOverX() + REFRESHRANGE
                )
                    break;

                getMapElementData(mapElement);
                // Same variant suffixes and "4"-to-"3" swap as the ground floor, except
                // "companionladder", which keeps its name.
                if (!imgName.equals("companionladder")) {
                    if (floorAndHangId == 1) {
                        floorName = imgName;
                        if (floorName.equals("4"))
                            floorName = "3";
                    } else if (floorAndHangId == 2) {
                        floorName = imgName + "a";
                        if (floorName.equals("4a"))
                            floorName = "3a";
                    } else if (floorAndHangId == 3) {
                        floorName = imgName + "b";
                        if (floorName.equals("4b"))
                            floorName = "3b";
                    } else {
                        floorName = imgName + "c";
                        if (floorName.equals("4c"))
                            floorName = "3c";
                    }
                } else {
                    floorName = imgName;
                }


                TextureAtlas.AtlasRegion temp = MyAssets.mapObjectsAtlas
                        .findRegion(floorName);
                MyPoolImage f = MyPoolImage.getInstance(
                        temp, x, y, 0, new float[]{offsetX, offsetY,
                                width, height},
                        MyMap.D_XUANFUTI);
                floor.addActor(f);
                refreshIndex[D_XUANFUTI]++;
            }
        }
    }

    private void refresh_floorup() {
        if (indexRefresh == 1 || indexRefresh == 0
                || MyGamePlayData.role.getDead()) {
            MapElement mapElement;
            for (int i = refreshIndex[D_FLOORUP]; i < array_floorup.size(); i++) {
                mapElement = array_floorup.get(i);
                getMapElementX(mapElement);
                if (MyGamePlayData.role.getDead() ? x > MyRank.playMap
                        .getRunOverX() + REFRESHRANGE + 380
                        : x > MyRank.playMap
                        .getRunOverX() + REFRESHRANGE
                )
                    break;

                getMapElementData(mapElement);

                TextureAtlas.AtlasRegion temp = MyAssets.mapObjectsAtlas
                        .findRegion(imgName);

                // d below is the piece's screen x minus the role's x. While d is above 100, y =
                // max(target, target + 2d - 200) and alpha = 2 - 0.01d. For d = 150 this gives
                // target + 100 and alpha 0.5. Once d is 100 or less, the piece keeps its last
                // values.
                final MyPoolImage f = MyPoolImage.getInstance(temp, x, y, 0, new float[]{offsetX, offsetY, width, height}, D_FLOORUP);
                final float offy = y;
                // It starts 200 above its target y and fully transparent until the action first
                // runs.
                f.setPosition(x, y + 200);
                f.setColor(1, 1, 1, 0);
                Action action = Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        float offx = f.getX() + MyMap.this.getX() - MyGamePlayData.role.getX();
                        if (offx <= 100) {
                            return;
                        } else {
                            f.setY(Math.max(offy, offy + offx * 2 - 200));
                            f.setColor(1, 1, 1, (float) (-0.01 * offx + 2));
                        }
                    }
                });
                f.addAction(Actions.repeat(RepeatAction.FOREVER, action));
                floor.addActor(f);
                refreshIndex[D_FLOORUP]++;
            }
        }
    }

    private void refresh_floordown() {
        if (indexRefresh == 1 || indexRefresh == 0
                || MyGamePlayData.role.getDead()) {
            MapElement mapElement;
            for (int i = refreshIndex[D_FLOORDOWN]; i < array_floordown.size(); i++) {
                mapElement = array_floordown.get(i);
                getMapElementX(mapElement);
                if (MyGamePlayData.role.getDead() ? x > MyRank.playMap
                        .getRunOverX() + REFRESHRANGE + 380
                        : x > MyRank.playMap
                        .getRunOverX() + REFRESHRANGE
                )
                    break;

                getMapElementData(mapElement);

                TextureAtlas.AtlasRegion temp = MyAssets.mapObjectsAtlas
                        .findRegion(imgName);

                // d below is the piece's screen x minus 50 minus the role's x. Once d is 0 or
                // less, y = target + target * (-d) / 100 and alpha = max(0, 1 + d / 100). With
                // target 400 and d = -50 this gives y 600 and alpha 0.5, and alpha reaches 0 at d
                // = -100.
                final MyPoolImage f = MyPoolImage.getInstance(temp, x, y, 0, new float[]{offsetX, offsetY, width, height}, D_FLOORDOWN);
                final float offy = y;
                Action action = Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        float offx = f.getX() - 50 + MyMap.this.getX() - MyGamePlayData.role.getX();
                        if (offx <= 0) {
                            f.setY(offy - offy / 100 * offx);
                            f.setColor(1, 1, 1, Math.max(0, offx / 100 + 1));
                        }
                    }
                });
                f.addAction(Actions.repeat(RepeatAction.FOREVER, action));

                floor.addActor(f);

                refreshIndex[D_FLOORDOWN]++;
            }
        }
    }

    private void refresh_hang() {
        // Hanging pieces spawn in round 2 or 0. They use the same suffix per floorAndHangId as the
        // floor but have no "4"-to-"3" swap.
        if (indexRefresh == 2 || indexRefresh == 0) {
            MapElement mapElement;
            for (int i = refreshIndex[D_HANG]; i < array_hang.size(); i++) {
                mapElement = array_hang.get(i);
                getMapElementX(mapElement);
                if (x > MyRank.playMap
                        .getRunOverX() + REFRESHRANGE)
                    break;

                getMapElementData(mapElement);
                if (floorAndHangId == 1) {
                    hangName = imgName;
                } else if (floorAndHangId == 2) {
                    hangName = imgName + "a";
                } else if (floorAndHangId == 3) {
                    hangName = imgName + "b";
                } else {
                    hangName = imgName + "c";
                }
                TextureAtlas.AtlasRegion temp = MyAssets.mapObjectsAtlas
                        .findRegion(hangName);
                MyPoolImage f = MyPoolImage.getInstance(
                        temp, x, y, 0, new float[]{offsetX, offsetY,
                                width, height},
                        MyMap.D_HANG);
                floor.addActor(f);
                refreshIndex[D_HANG]++;
            }
        }
    }

    private void refresh_escalator() {
        // Escalator pieces spawn in round 3 or 0 into the escalator group.
        if (indexRefresh == 3 || indexRefresh == 0) {
            MapElement mapElement;
            for (int i = refreshIndex[D_ESCALATOR]; i < array_escalator.size(); i++) {
                mapElement = array_escalator.get(i);
                getMapElementX(mapElement);
                if (x > MyRank.playMap
                        .getRunOverX() + REFRESHRANGE)
                    break;

                getMapElementData(mapElement);


                TextureAtlas.AtlasRegion temp = MyAssets.mapObjectsAtlas
                        .findRegion(imgName);
                MyPoolImage f = MyPoolImage.getInstance(
                        temp, x, y, 0, new float[]{offsetX, offsetY,
                                width, height},
                        MyMap.D_ESCALATOR);
                escalator.addActor(f);
                refreshIndex[D_ESCALATOR]++;
            }
        }
    }

    /**
     * Removes every escalator piece whose right edge lies left of screen x 0. The edge is map x +
     * piece x + area entry 2, which the refresh methods fill with the element width. i-- re-reads
     * the slot the next child has moved into.
     */
    private void remove_escalator() {
        SnapshotArray<Actor> children = escalator.getChildren();
        MyPoolImage temp;
        for (int i = 0; i < children.size; i++) {
            temp = (MyPoolImage) children.get(i);
            if (getX() + temp.getX() + temp.getArea(2) < 0) {
                escalator.removeActor(temp);
                temp.free();
                i--;
            }
        }
    }

    /**
     * Walks from the first child and stops at the first piece whose right edge is not past -50.
     * Only leading children are recycled, so pieces further on stay even if they are off screen.
     */
    private void remove_floor() {
        SnapshotArray<Actor> children = floor.getChildren();
        MyPoolImage temp;
        for (int i = 0; i < children.size; i++) {
            temp = (MyPoolImage) children.get(i);
            if (getX() + temp.getX() + temp.getArea(2) < -50) {
                // The loop re-reads the same slot after free(), so it expects free() to take the
                // actor out of floor.
                temp.free();
                i--;
            } else
                break;
        }
    }

    /**
     * Children are recycled only once their right edge (map x + x + area[0] + area[2]) is left of
     * removeX, which is 0, or -848 for missiles. The scan ends at the first child still in view.
     */
    private void remove_object() {
        SnapshotArray<Actor> children = mapObject.getChildren();
        MyPoolSprite temp;
        for (int i = 0; i < children.size; i++) {
            temp = (MyPoolSprite) children.get(i);
            float removeX = 0;
            //区域碰撞消失的
            switch (temp.getFlag()) {
                case D_MISSILE:
                    removeX = -848;
                    // In inferno mode, each time a missile is examined here with its right edge
                    // left of the role's x minus half its width, 1 is reported to judgeTask for
                    // the duodaodan task.
                    if ((getX() + temp.getX()
                            + temp.getArea(0) + temp.getArea(2) < MyGamePlayData.role.getX()
                            - MyGamePlayData.role.getWidth() / 2)
                            && MyGamePlayData.modeType == MyConstant.ModeType.inferno) {
                        MyRank.judgeTask.setNum(MyJudgeTask.infernoTaskType.duodaodan, 1);
                    }
                    break;
            }
            if (getX() + temp.getX()
                    + temp.getArea(0) + temp.getArea(2) < removeX) {
                //只在对应类型的刷新轮次回收
                switch (temp.getFlag()) {
                    case MyMap.D_COIN:
                        if (MyGamePlayData.mapType == MyConstant.MapType.sky) {
                            temp.free();
                            i--;
                        } else {
                            if (indexRefresh == 4) {
                                temp.free();
                                i--;
                            }
                        }
                        break;
                    case MyMap.D_ENEMY:
                        if (indexRefresh == 5) {
                            temp.free();
                            i--;
                        }
                        break;
                    case MyMap.D_BOSS:
                        if (indexRefresh == 11) {
                            temp.free();
                            i--;
                        }
                        break;
                    case MyMap.D_TRAP:
                        if (indexRefresh == 10) {
                            temp.free();
                            i--;
                        }
                        break;
                    case MyMap.D_SPRING:
                        if (indexRefresh == 9) {
                            temp.free();
                            i--;
                        }
                        break;
                    case MyMap.D_ITEM:
                        if (indexRefresh == 8) {
                            temp.free();
                            i--;
                        }
                        break;
                    case MyMap.D_DIAMONDS:
                        if (indexRefresh == 6) {
                            temp.free();
                            i--;
                        }
                        break;
                    case D_HUAFEIKA:
                        if (indexRefresh == 12) {
                            temp.free();
                            i--;
                        }
                        break;
                    default:
                        temp.free();
                        i--;
                        break;
                }
            } else
                break;
        }
    }

    /**
     * Copies the element's barrier data into the scratch fields and sets y to the element's raw y.
     * It does not touch x, which getMapElementX must set first.
     */
    private void getMapElementData(MapElement mapElement) {
        id = mapElement.id;
        y = mapElement.y;
        MapObjectData dat = MyData.barrierData.get(id);
        imgName = dat.imageName;
        offsetX = dat.offsetX;
        offsetY = dat.offsetY;
        width = dat.width;
        height = dat.height;
        ox = dat.ox;
        oy = dat.oy;
    }

    /**
     * Map x is the element's x inside its chunk plus that chunk's start offset set in init.
     */
    private void getMapElementX(MapElement mapElement) {
        x = mapElement.x + mapElement.offX;
    }

    /**
     * 获取地图中类型为type的组 内部提供了三个组，
     * 通过上面常量设置 <code>G_FLOOR,G_OBJECT,G_ESCALATOR</code>
     *
     * @param type
     * @return
     */
    public GGroupEx getGroup(int type) {
        GGroupEx group = null;
        switch (type) {
            case G_FLOOR:
                group = floor;
                break;
            case G_OBJECT:
                group = mapObject;
                break;
            case G_ESCALATOR:
                group = escalator;
                break;
        }
        return group;
    }

    /**
     * 释放地图 <br>
     * 回收地图中所有元素
     */
    public void freeMap() {
        SnapshotArray<Actor> children = mapObject.getChildren();
        MyPoolSprite temp;
        int i = 0;
        // i-- then i++ leaves i at 0, so each loop frees the first child until the group is empty;
        // it expects free() to detach the actor.
        while (children.size > 0) {
            temp = (MyPoolSprite) children.get(i);
            temp.free();
            i--;
            i++;
        }
        SnapshotArray<Actor> floorChildren = floor.getChildren();
        MyPoolImage temp2;
        i = 0;
        while (floorChildren.size > 0) {
            temp2 = (MyPoolImage) floorChildren.get(i);
            temp2.free();
            i--;
            i++;
        }
        SnapshotArray<Actor> childrenEscalator = escalator.getChildren();
        MyPoolImage temp3;
        i = 0;
        while (childrenEscalator.size > 0) {
            temp3 = (MyPoolImage) childrenEscalator.get(i);
            temp3.free();
            i--;
            i++;
        }
        // Each direct child is cast to GGroupEx, so the map must hold only groups at this point.
        SnapshotArray<Actor> groupChildren = getChildren();
        GGroupEx tempGroup;
        i = 0;
        while (groupChildren.size > 0) {
            tempGroup = (GGroupEx) groupChildren.get(i);
            tempGroup.free();
            i--;
            i++;
        }

        //回收所有子组
        mapObject.free();
        floor.free();
        escalator.free();

        // The element lists that the update reads are cleared here, so entries from an earlier map
        // are not spawned again after init appends the new ones.
        array_floor.clear();
        array_hang.clear();
        array_cionLump.clear();
        array_enemy.clear();
        array_spring.clear();
        array_boss.clear();
        array_trap.clear();
        array_missile.clear();
        array_escalator.clear();
        array_item.clear();
        array_diaminds.clear();
        array_flydiaminds.clear();
        array_huafeika.clear();
        array_xuanfuti.clear();
        array_floorup.clear();
        array_floordown.clear();
        array_huoqian.clear();
        array_huoqianpass.clear();
    }
}
