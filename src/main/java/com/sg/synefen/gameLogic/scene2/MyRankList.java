/*
 * Shows a five-row leaderboard for two modes, a level-score ranking and an endless-challenge
 * ranking, with the player placed among generated rivals. The player's rank is estimated from
 * their score through piecewise linear formulas, and the rivals' scores are rebuilt by inverting
 * those same formulas around that rank. Names, heads and score jitter live in static arrays, so
 * they persist between visits until changeName regenerates them. When a finished game has flagged
 * a ranking change and the rank improved, init first plays a climb animation that rolls the rank
 * number and saves the new rank, then builds the list through initUI; otherwise it returns to the
 * main menu.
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
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.exSprite.GNumSprite;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.core.util.GTools;
import com.sg.synefen.core.util.GameAction;
import com.sg.synefen.gameLogic.GEffectGroup;
import com.sg.synefen.gameLogic.GetName;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.assets.MyAssets;
import com.sg.synefen.gameLogic.assets.MyParticleTools;
import com.sg.synefen.gameLogic.assets.PAK_ASSETS;
import com.sg.synefen.gameLogic.data.MyConstant;
import com.sg.synefen.gameLogic.data.MyData;
import com.sg.synefen.gameLogic.data.MyGamePlayData;
import com.sg.synefen.gameLogic.scene.group.MyUItools;

import java.util.ArrayList;
import java.util.Random;

public class MyRankList extends GScreen {
    /**
     * True while the level-score list is shown and false for the endless-challenge list; the rank,
     * score and name arrays used everywhere below are chosen by this flag.
     */
    public static boolean bool_Rank = true;

    // 排行、挑战的前 5 个数据
    private static int peopleNum = 5;
    /**
     * Per-row jitter of 0 to 9 subtracted from each generated rival score, so neighbouring scores
     * are not exact formula values; both modes share it.
     */
    public static int[] score_random = new int[peopleNum];            // 随机分数，分数链
    public static String[] recordRankName = new String[peopleNum];    // 积分关卡的前5个名字
    public static String[] recordChallName = new String[peopleNum];   // 无尽挑战分数的前5个名字
    public static int[] rankHead = new int[peopleNum];         // 积分关卡的前5个人的头像
    public static int[] challHead = new int[peopleNum];        // 无尽模式的前5个人的头像
    public Group TGroup;
    public Group listGroup;
    public ArrayList<rankList> rankLists;
    public String MyName;
    public int MyHead;
    /**
     * Row index 0..4 of the player inside the five shown rows; row i displays rank myRankNum -
     * myRankListLocation + i.
     */
    public int myRankListLocation = 0;           // 我在显示的5人列表中的位置
    MyImage bottom;
    /**
     * Lowest rank the formulas can produce; a score of zero or less, or one that maps past it, is
     * clamped here.
     */
    private int maxRankNum = 5000;
    /**
     * A level score at or above this maps straight to rank 0, the first row.
     */
    private int maxScore_rank = 9682300;
    private int maxScore_chall = 3985200;
    public int[] recordScore = new int[peopleNum];            // 前五的分数
    public int[] recordRankList = new int[peopleNum];         // 前5的名次
    private int myRankScore;                                    // 关卡的分数
    private int myChallScore;                                   // 挑战的分数
    /**
     * Stored ranks are 1-based, while myRankNum is 0-based, so the new stored value is always
     * myRankNum + 1.
     */
    private int rankPM;                                        // 关卡名次 RankingMode
    private int challPM;                                       // 无尽名次 ChallengeMode
    /**
     * Middle index of the five rows, used whenever the player's rank has at least two rows above
     * and below it.
     */
    private final int ListCenterPoint = 2;
    private int myNum = 0;
    // 我的名次
    private int myRankNum;
    private int myChangeNum = 0;

    GEffectGroup RankingUpEffectGroup, otherEffectGroup;
    Group rankingGroup;
    Group playerGroup, computerGroup;

    /**
     * Reads the player's name, head, scores and stored ranks, then picks one of three paths: the
     * climb animation, a return to the menu, or the plain list. In every path TGroup is finally
     * placed 450 units below and slid up into view over 0.3 seconds.
     */
    @Override
    public void init() {
        // 根据情况更新排行榜
        TGroup = new Group();
        bool_Rank = true;

        MyName = MyData.gameData.getPlayerName();
        myRankScore = MyData.medalData.getPlaymaker();
        myChallScore = MyData.medalData.getMaxScore();
        rankPM = MyData.medalData.getRankingRank();
        challPM = MyData.medalData.getRankingChall();
        MyHead = MyData.gameData.getPlayerHeadId();

        // 是否是第一次进入排行榜
        if (MyGamePlayData.isFirstRankList) {
            // Rival names and heads are generated for both modes only on the first visit, because
            // MyGamePlayData.isFirstRankList is static and is cleared straight afterwards.
            changeName(recordRankName, rankHead);
            changeName(recordChallName, challHead);
            MyGamePlayData.isFirstRankList = false;
        }

        if (MyGamePlayData.isChangRanking) {
            MyUItools.addActive(5);

            if (MyGamePlayData.modeType == MyConstant.ModeType.GourdLegend) { // 关卡
                changeMyRankNum_rank(myRankScore);
                // myRankNum is 0-based and rankPM is 1-based, so this holds only when the new
                // displayed rank myRankNum + 1 is strictly better than the stored one; an equal
                // rank falls to the else branch.
                if (myRankNum < rankPM - 1) {   // 名次已经改变
                    bool_Rank = true;
                    // 开始制造新的排名
                    changeName(recordRankName, rankHead);
                    // The second call is needed because changeName just overwrote every name, head
                    // and jitter, including the player's own row, and this call puts the player
                    // back and recomputes the rival scores with the new jitter.
                    changeMyRankNum_rank(myRankScore);
                    changeRankList();
                } else {
                    System.err.println("关卡名次没有上升");
                    backToMenu();
                }
            } else {                                    // 挑战
                changeMyRankNum_chall(myChallScore);
                if (myRankNum < challPM - 1) {   // 名次已经改变
                    bool_Rank = false;
                    // 开始制造新的排名
                    changeName(recordChallName, challHead);
                    changeMyRankNum_chall(myChallScore);
                    changeRankList();
                } else {
                    System.err.println("挑战名次没有上升");
                    backToMenu();
                }
            }
            // Cleared so that a later visit shows the plain list instead of replaying the
            // animation.
            MyGamePlayData.isChangRanking = false;
        } else {
            bool_Rank = true;
            // Opening without a ranking change always shows the level list first.
            changeMyRankNum_rank(myRankScore);
            initUI();
        }

        GStage.addToLayer(GLayer.map, TGroup);
        TGroup.setPosition(0,-450);
        Action move = Actions.moveTo(0, 0, 0.3f, Interpolation.pow3Out);
        TGroup.addAction(move);
    }

    /**
     * Builds one rankList per row, each given its index and this screen; any previous list is
     * cleared first so switching tabs does not keep stale rows.
     */
    private void initRankList() {
        // 开始制造排行榜
        if (rankLists != null) {
            rankLists.clear();
        }

        rankLists = new ArrayList<rankList>();
        for (int i = 0; i < peopleNum; i++) {
            rankLists.add(new rankList(i, this));
        }
        TGroup.addActor(listGroup);
    }

    private void initUI() {
        // 创建 UI
        listGroup = new Group();
        bottom = new MyImage(PAK_ASSETS.imageNameStr[748], 0, 0, 0);
        bottom.setTouchable(Touchable.enabled);
        // This full-screen image is touchable and sits on the bottom layer, so touches under the
        // leaderboard are swallowed; it is removed in the close handler and in dispose.
        GStage.addToLayer(GLayer.bottom, bottom);   // 创建底部，消除下方的点击

        MyImage rankListBlack = new MyImage(521, 141, 32, 0);
        MyImage rankListTitle = new MyImage(520, 350, 4, 0);
        TGroup.addActor(rankListBlack);
        TGroup.addActor(rankListTitle);

        initRankList();

        MyImgButton close = new MyImgButton(44, 662, 31, "close", 0);
        MyImgButton scoreImage1 = new MyImgButton(530, 185, 56, "scoreImage1", 0);
        MyImgButton scoreImage2 = new MyImgButton(531, 185, 56, "scoreImage2", 0);
        MyImgButton endlessImage1 = new MyImgButton(532, 323, 56, "endlessImage1", 0);
        MyImgButton endlessImage2 = new MyImgButton(533, 323, 56, "endlessImage2", 0);
        TGroup.addActor(close);
        TGroup.addActor(scoreImage1);
        TGroup.addActor(scoreImage2);
        TGroup.addActor(endlessImage1);
        TGroup.addActor(endlessImage2);
        // Each tab has two images, and the visible pair marks the active tab: scoreImage1 with
        // endlessImage2 for the level list, scoreImage2 with endlessImage1 for the challenge list.
        if (bool_Rank) {
            scoreImage1.setVisible(true);
            scoreImage2.setVisible(false);
            endlessImage1.setVisible(false);
            endlessImage2.setVisible(true);
        } else {
            scoreImage1.setVisible(false);
            scoreImage2.setVisible(true);
            endlessImage1.setVisible(true);
            endlessImage2.setVisible(false);
        }

        TGroup.addListener(new InputListener() {
            // Returning true only for MyImgButton targets means scene2d delivers the matching
            // touchUp only for buttons, and the click sound plays on press.
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                boolean isButton = false;

                Actor actor = event.getTarget();
                if (actor instanceof MyImgButton) {
                    GSound.playSound(83);
                    isButton = true;
                }
                return isButton;
            }

            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Only the first pointer acts, so a second finger cannot trigger a tab switch or
                // close at the same time.
                if (event.getPointer() == 0) {
                    Actor actor = event.getTarget();
                    // The inactive tab is the touchable one: tapping scoreImage2 recomputes the
                    // level rank, which refills the shared arrays, and then rebuilds the rows.
                    // Recomputation must come before initRankList, which reads those arrays.
                    if (actor.getName().equals("scoreImage2")) {
                        listGroup.clear();
                        changeMyRankNum_rank(myRankScore);
                        bool_Rank = true;
                        initRankList();
                        scoreImage1.setVisible(true);
                        scoreImage2.setVisible(false);
                        endlessImage1.setVisible(false);
                        endlessImage2.setVisible(true);
                    }
                    if (actor.getName().equals("endlessImage2")) {
                        listGroup.clear();
                        changeMyRankNum_chall(myChallScore);
                        bool_Rank = false;
                        initRankList();
                        scoreImage1.setVisible(false);
                        scoreImage2.setVisible(true);
                        endlessImage1.setVisible(true);
                        endlessImage2.setVisible(false);
                    }
                    // Close first slides the panel back down over 0.3 seconds, and only when that
                    // move ends removes the blocking image and leaves, so the exit animation is
                    // seen.
                    if (actor.getName().equals("close")) {
                        Action move = Actions.moveTo(0, -450, 0.3f, Interpolation.pow3Out);
                        Action action = Actions.run(new Runnable() {
                            public void run() {
                                bottom.remove();
                                bottom.clear();
                                backToMenu();
                            }
                        });
                        TGroup.addAction(Actions.sequence(move, action));
                    }
                    super.touchUp(event, x, y, pointer, button);
                }
            }
        });
    }

    /**
     * Builds the climb animation: a player card that moves up and rolls its rank from the old
     * stored value to the new one, and a card for the rival in the next row that moves down to
     * myRankNum + 2. Saving the new rank and calling initUI both happen from actions, after the
     * animation completes, and never directly here.
     */
    public void changeRankList() {

        // 这是一次改变排行榜的动画,然后根据情况改变内部数据
        RankingUpEffectGroup = new GEffectGroup();
        otherEffectGroup = new GEffectGroup();
        rankingGroup = new Group();
        playerGroup = new Group();
        computerGroup = new Group();

        // 添加底部，防止点击下方
        MyImage bottom = new MyImage(PAK_ASSETS.imageNameStr[748],
                0, 0, 0);
        bottom.setTouchable(Touchable.enabled);
        rankingGroup.addActor(bottom);

        // 自己的排名列表
        MyImage black = new MyImage(522, 148, 250, 0);
        playerGroup.addActor(black);
        // Every part of the player card is laid out from this background's position, so moving the
        // background in the asset data moves the whole card.
        int playX = (int) black.getX();
        int playY = (int) black.getY();
        MyImage head = new MyImage(rankList.handListImg[MyHead], playX - 20,
                playY - 20, 0);
        playerGroup.addActor(head);
        Label.LabelStyle labelStyle = new Label.LabelStyle(MyAssets.font, new Color(
                Color.BLUE));
        Label name = new Label(MyName, labelStyle);
        name.setPosition(playX + 85, playY + 20);
        name.setFontScale(1.5f);
        playerGroup.addActor(name);
        GNumSprite sprite = new GNumSprite(426,
                bool_Rank ? myRankScore : myChallScore, 0, (byte) 0);
        sprite.setPosition(playX + 85, playY + 60);
        playerGroup.addActor(sprite);
        // 箭头
        MyImage arrow = new MyImage(526, playX + 85, playY - 81, 0);
        playerGroup.addActor(arrow);
        MyImage no = new MyImage(524, playX + 148, playY - 35, 0);
        playerGroup.addActor(no);
        // Starts at the old stored rank; the action below counts it down to the new rank.
        final GNumSprite RnumSprite = new GNumSprite(418,
                bool_Rank ? rankPM : challPM, 0, (byte) 0);
        RnumSprite.setPosition(playX + 206, playY - 32);
        playerGroup.addActor(RnumSprite);
        // 数字滚动动画
        RnumSprite.addAction(GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            int upindex = 0;
            // The new 1-based rank; for example, going from stored rank 3900 to myRankNum 3807
            // gives endRanking 3808 and upRanking 92.
            int endRanking = myRankNum + 1;
            int beginRanking = bool_Rank ? rankPM : challPM;
            int upRanking = beginRanking - endRanking;
            // 上升的名次越多，每次滚动的步长越大
            int random = upRanking < 100 ? 3 : (upRanking > 800 ? 20 : 8);

            @Override
            public boolean run(float delta, Actor target) {
                boolean ret = false;

                // Each frame advances by a random step from GTools.getRandom(0, random), so the
                // count runs at a varying speed; with upRanking 92 and random 3 it takes several
                // dozen frames.
                upindex += GTools.getRandom(0, random);
                RnumSprite.setNum(beginRanking - upindex);
                // Finishing only once the count passes the target, and then setting the exact
                // final value, hides any overshoot from the random step; the new rank is saved at
                // this moment.
                if (upindex > upRanking) {
                    ret = true;
                    RnumSprite.setNum(endRanking);
                    if (bool_Rank) {
                        rankPM = myRankNum + 1;
                        // 保存数据
                        MyData.medalData.saveMedalData(28, rankPM);
                    } else {
                        challPM = myRankNum + 1;
                        MyData.medalData.saveMedalData(26, challPM);
                    }
                }
                return ret;
            }
        }));
        MyImage upRank = new MyImage(525, playX + 20, playY + 135, 0);
        playerGroup.addActor(upRank);

        // Watches the player card each frame: once it has moved up to y -150 it fires the burst
        // particle and sound once, and once the rank number has settled it waits before swapping
        // to the list.
        playerGroup.addAction(GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            int time = 0;
            boolean iscreate = false;

            @Override
            public boolean run(float delta, Actor target) {
                boolean ret = false;
                if (!iscreate && playerGroup.getY() <= -150) {
                    MyParticleTools.getUIp(43).create(playX + 135, playY + 160,
                            RankingUpEffectGroup);
                    GSound.playSound(29);
                    iscreate = true;
                }

                // RnumSprite reaches myRankNum + 1 only when the rolling action has finished, so
                // the teardown cannot start before the new rank is saved.
                if (iscreate && RnumSprite.getNum() == myRankNum + 1) {
                    // time counts frames after the rank settled; the swap happens on the call
                    // where time was already 50, removing the whole animation group and building
                    // the normal list.
                    if (time++ >= 50) {
                        // 移除组件
                        GStage.removeActor(GLayer.map, rankingGroup);
                        rankingGroup.clear();
                        initUI();
                        ret = true;
                    }
                }
                return ret;
            }
        }));

        // 电脑的排名列表
        MyImage black1 = new MyImage(523, 481, 80, 0);
        computerGroup.addActor(black1);

        int playX1 = (int) black1.getX();
        int playY1 = (int) black1.getY();
        int imgheadID;

        // The rival card shows the row just below the player, so this reads index
        // myRankListLocation + 1 and needs the player's row to be 3 or less.
        if (bool_Rank) {
            imgheadID = rankHead[myRankListLocation + 1];
        } else {
            imgheadID = challHead[myRankListLocation + 1];
        }

        MyImage head1 = new MyImage(rankList.handListImg[imgheadID],
                playX1 - 20, playY1 - 20, 0);
        computerGroup.addActor(head1);
        String rankName = bool_Rank ? recordRankName[myRankListLocation + 1]
                : recordChallName[myRankListLocation + 1];
        Label name1 = new Label(rankName, new Label.LabelStyle(MyAssets.font, new Color(
                Color.BLUE)));
        name1.setPosition(playX1 + 85, playY1 + 20);
        name1.setFontScale(1.5f);
        computerGroup.addActor(name1);
        GNumSprite numSprite1 = new GNumSprite(426,
                recordScore[myRankListLocation + 1], 0, (byte) 0);
        numSprite1.setPosition(playX1 + 85, playY1 + 60);
        computerGroup.addActor(numSprite1);
        // The rival card places its arrow and rank 210 units lower than the player card does, and
        // its rank is myRankNum + 2, one below the player's new 1-based rank.
        playY1 += 210;
        MyImage downArrow = new MyImage(527, playX1 + 85, playY1 - 81, 0);
        computerGroup.addActor(downArrow);
        MyImage no1 = new MyImage(524, playX1 + 148, playY1 - 35 - 44, 0);
        computerGroup.addActor(no1);
        GNumSprite RnumSprite1 = new GNumSprite(418,
                myRankNum + 2, 0, (byte) 0);
        RnumSprite1.setPosition(playX1 + 206, playY1 - 32 - 44);
        computerGroup.addActor(RnumSprite1);

        MyParticleTools.getUIp(41).create(424, 220, otherEffectGroup);
        MyParticleTools.getUIp(42).create(424, 220, otherEffectGroup);
        MyParticleTools.getUIp(2).create(224, 270, otherEffectGroup);
        MyParticleTools.getUIp(34).create(434, 265, otherEffectGroup);

        playerGroup.addActor(RankingUpEffectGroup);
        rankingGroup.addActor(playerGroup);
        rankingGroup.addActor(computerGroup);
        rankingGroup.addActor(otherEffectGroup);
        GStage.addToLayer(GLayer.map, rankingGroup);

        // GameAction is driven as a builder: clean, then moveTo, then startAction on one target.
        // This runs once per card, so the player card rises to y -150 and the rival card drops to
        // y 160, each over 0.6 seconds.
        GameAction.clean();
        // 两者移动位置
        GameAction.moveTo(0, -150, 0.6f);
        GameAction.startAction(playerGroup, true, 1);
        GameAction.clean();
        GameAction.moveTo(0, 160, 0.6f);
        GameAction.startAction(computerGroup, true, 1);
    }

    @Override
    public void run() {
    }

    public void backToMenu() {
        setScreen(new MyMainMenu());
    }

    /**
     * Removes the panel and the touch-blocking image added in initUI from their stage layers.
     */
    public void dispose() {
        GStage.removeActor(GLayer.map, TGroup);
        TGroup.clear();
        GStage.removeActor(GLayer.bottom, bottom);
    }

    /**
     * Fills all five rows with a random head 0..7, a name from GetName.getUserName when
     * nextInt(10) gives 6 to 9 and from getName otherwise, and a fresh jitter in score_random.
     */
    private void changeName(String[] strings, int[] head) {
        for (int j = 0; j < peopleNum; j++) {
            // 产生随机名字
            head[j] = GTools.getRandom(0, 7);
            Random random = new Random();
            String name;
            if (random.nextInt(10) > 5) {
                name = GetName.getUserName();
            } else {
                name = GetName.getName();
            }
            score_random[j] = random.nextInt(10);
            strings[j] = name;
        }

    }

    /**
     * Maps a level score to a 0-based rank through seven linear pieces, places the player's row,
     * and fills the five rows. For example, a score of 1000000 gives -500 + 1450 = 950, and a
     * score of 100000 gives -1700000 / 1400 = -1214 in integer division, plus 5021, which is 3807.
     */
    private void changeMyRankNum_rank(int score) {
        if (score > 0) {
            if (score >= maxScore_rank) {
                myRankListLocation = 0;
                myRankNum = 0;
            } else {

                float tt;
                // Each branch takes a score band; the rank falls as the score rises, and the bands
                // are continuous enough that the clamp below only bites near the top.
                if (score <= 10000 && score > 0) {

                    tt = -score / 10 + 5900;
                } else if (score <= 150000 && score > 10000) {

                    tt = (float) (-score * 17 / 1400 + 5021);
                } else if (score <= 320000 && score > 150000) {

                    tt = -score / 170 + 4082;
                } else if (score <= 900000 && score > 320000) {

                    tt = (float) (-score * 3 / 1450 + 2862);
                } else if (score <= 2300000 && score > 900000) {

                    tt = -score / 2000 + 1450;
                } else if (score <= 3600000 && score > 2300000) {

                    tt = -score / 6500 + 653;
                } else {

                    tt = -score / 60823 + 159;
                }
                if (tt < 0) {
                    tt = 0;
                }
                // Any fractional part rounds the rank up, so the estimated rank is never better
                // than the formula value.
                if (tt % 1 == 0) {
                    myRankNum = (int) (tt);
                } else
                    myRankNum = (int) (tt) + 1;
                // Row placement: a rank clamped to 5000 goes in the last row. Rank 4999 goes in
                // row 4 - 1 = 3, so the row below it shows 5000. Ranks 0 and 1 sit in rows 0 and
                // 1, so no negative rank is shown. All other ranks sit in the centre row. A score
                // of 5000 gives 5400 here, which is clamped to rank 5000 in row 4.
                if (myRankNum >= maxRankNum) {
                    myRankListLocation = peopleNum - 1;
                    myRankNum = maxRankNum;
                } else if (maxRankNum - myRankNum < 2) {
                    myRankListLocation = peopleNum - 1
                            - (maxRankNum - myRankNum);
                } else if (myRankNum < 2) {
                    myRankListLocation = myRankNum;
                } else {
                    myRankListLocation = ListCenterPoint;
                }
            }
        } else {
            // A score of zero or less, for example a player who has never played this mode, goes
            // to the bottom rank in the last row.
            myRankNum = maxRankNum;
            myRankListLocation = peopleNum - 1;
        }
        // Always runs last, because it reads myRankNum and myRankListLocation just set above.
        arrangedList_rank(score);
    }

    /**
     * Rebuilds each row's rank and score by inverting the rank formulas, then writes the player's
     * own data into their row. Rows below the player take their score from the rank of the row
     * above them, so they stay under the player. With rank 3807 in row 2, row 3 gets (5021 - 3807)
     * * 1400 / 17 = 99976 minus jitter, and row 4 gets 99894 minus jitter.
     */
    private void arrangedList_rank(int score) {
        for (int i = 0; i < peopleNum; i++) {
            recordRankList[i] = myRankNum - myRankListLocation + i;
            // The band test uses this row's own rank, while the formula uses the previous row's
            // rank; the two normally fall in the same band.
            if (i > myRankListLocation) {
                if (recordRankList[i] >= 4900) {
                    recordScore[i] = (int) ((5900 - recordRankList[i - 1]) * 10 - score_random[i]);
                } else if (recordRankList[i] < 4900 && recordRankList[i] >= 3200) {
                    recordScore[i] = (int) ((5021 - recordRankList[i - 1]) * 1400 / 17 - score_random[i]);
                } else if (recordRankList[i] < 3200 && recordRankList[i] >= 2200) {
                    recordScore[i] = (int) ((4082 - recordRankList[i - 1]) * 170 - score_random[i]);
                } else if (recordRankList[i] < 2200 && recordRankList[i] >= 1000) {
                    recordScore[i] = (int) ((2862 - recordRankList[i - 1]) * 1450 / 3 - score_random[i]);
                } else if (recordRankList[i] < 1000 && recordRankList[i] >= 300) {
                    recordScore[i] = (int) ((1450 - recordRankList[i - 1]) * 2000 - score_random[i]);
                } else if (recordRankList[i] < 300 && recordRankList[i] >= 100) {
                    recordScore[i] = (int) ((653 - recordRankList[i - 1]) * 6500 - score_random[i]);
                } else {
                    recordScore[i] = (int) ((159 - recordRankList[i - 1]) * 60823 - score_random[i]);
                }
            } else {
                // 只有我的名次变了，上一个人的串才会改变，将之前的置0
                if (myRankListLocation > 0) {
                    // Zeroing the jitter of the row directly above the player during the first
                    // iteration means that row shows its exact formula score; with rank 3807 in
                    // row 2, row 1 becomes 100058.
                    score_random[myRankListLocation - 1] = 0;
                }
                if (recordRankList[i] >= 4900) {
                    recordScore[i] = (int) ((5900 - recordRankList[i]) * 10 - score_random[i]);
                } else if (recordRankList[i] < 4900 && recordRankList[i] >= 3200) {
                    recordScore[i] = (int) ((5021 - recordRankList[i]) * 1400 / 17 - score_random[i]);
                } else if (recordRankList[i] < 3200 && recordRankList[i] >= 2200) {
                    recordScore[i] = (int) ((4082 - recordRankList[i]) * 170 - score_random[i]);
                } else if (recordRankList[i] < 2200 && recordRankList[i] >= 1000) {
                    recordScore[i] = (int) ((2862 - recordRankList[i]) * 1450 / 3 - score_random[i]);
                } else if (recordRankList[i] < 1000 && recordRankList[i] >= 300) {
                    recordScore[i] = (int) ((1450 - recordRankList[i]) * 2000 - score_random[i]);
                } else if (recordRankList[i] < 300 && recordRankList[i] >= 100) {
                    recordScore[i] = (int) ((653 - recordRankList[i]) * 6500 - score_random[i]);
                } else {
                    recordScore[i] = (int) ((159 - recordRankList[i]) * 60823 - score_random[i]);
                }
            }
            // Overwrites whatever the loop computed for this row with the real rank, score, name
            // and head, writing them into the static arrays that rankList and the animation read.
            if (i == myRankListLocation) {
                recordRankList[i] = (int) (myRankNum);
                recordScore[i] = (int) (score);
                recordRankName[i] = (String) MyName;
                rankHead[i] = (int) (MyHead);
            }
        }
    }


    /**
     * Works like the level version with the challenge bands and cap. For example, a score of
     * 300000 gives -900000 / 1000 + 1600 = 700, and a score of 5000 gives -500000 / 4056 = -123
     * plus 5046.5 = 4923.5, which rounds up to rank 4924.
     */
    private void changeMyRankNum_chall(int score) {
        if (score > 0) {
            if (score >= maxScore_chall) {
                myRankListLocation = 0;
                myRankNum = 0;
            } else {

                double tt;
                if (score <= 10000 && score > 0) {

                    tt = -score * 100 / 4056 + 5046.5;
                } else if (score <= 25000 && score > 10000) {

                    tt = -score / 20 + 5250;
                } else if (score <= 60000 && score > 25000) {

                    tt = -score / 35 + 4714;
                } else if (score <= 100000 && score > 60000) {

                    tt = -score / 40 + 4500;
                } else if (score <= 200000 && score > 100000) {

                    tt = -score / 100 + 3000;
                } else if (score <= 500000 && score > 200000) {

                    tt = -score * 3 / 1000 + 1600;
                } else {

                    tt = -score / 34852 + 114;
                }
                if (tt < 0) {
                    tt = 0;
                }
                // The first challenge band adds 5046.5, so its result always ends in .5 and is
                // always rounded up by this check.
                if (tt % 1 == 0) {
                    myRankNum = (int) (tt);
                } else
                    myRankNum = (int) (tt) + 1;
                if (myRankNum >= maxRankNum) {
                    myRankListLocation = peopleNum - 1;
                    myRankNum = maxRankNum;
                } else if (maxRankNum - myRankNum < 2) {
                    myRankListLocation = peopleNum - 1
                            - (maxRankNum - myRankNum);
                } else if (myRankNum < 2) {
                    myRankListLocation = myRankNum;
                } else {
                    myRankListLocation = ListCenterPoint;
                }
            }
        } else {
            myRankNum = maxRankNum;
            myRankListLocation = peopleNum - 1;
        }
        arrangedList_chall(score);
    }

    /**
     * Rebuilds the challenge rows by inverting the challenge formulas around the player. The bands
     * are tested on this row's rank and use the previous row's rank below the player, as in the
     * level version.
     */
    private void arrangedList_chall(int score) {
        for (int i = 0; i < peopleNum; i++) {
            recordRankList[i] = (int) (myRankNum - myRankListLocation + i);
            if (i > myRankListLocation) {
                if (recordRankList[i] <= 5000 && recordRankList[i] >= 4800) {
                    recordScore[i] = (int) ((5046.5 - recordRankList[i - 1])
                            * 4056 / 100);
                } else if (recordRankList[i] < 4800 && recordRankList[i] >= 4000) {
                    recordScore[i] = (int) ((5250 - recordRankList[i - 1]) * 20 - score_random[i]);
                } else if (recordRankList[i] < 4000 && recordRankList[i] >= 3000) {
                    recordScore[i] = (int) ((4714 - recordRankList[i - 1]) * 35 - score_random[i]);
                } else if (recordRankList[i] < 3000 && recordRankList[i] >= 2000) {
                    recordScore[i] = (int) ((4500 - recordRankList[i - 1]) * 40 - score_random[i]);
                } else if (recordRankList[i] < 2000 && recordRankList[i] >= 1000) {
                    recordScore[i] = (int) ((3000 - recordRankList[i - 1]) * 100 - score_random[i]);
                } else if (recordRankList[i] < 1000 && recordRankList[i] >= 100) {
                    recordScore[i] = (int) ((1600 - recordRankList[i - 1]) * 1000 / 3 - score_random[i]);
                } else {
                    recordScore[i] = (int) ((114 - recordRankList[i - 1]) * 34852 - score_random[i]);
                }
            } else {
                // 只有我的名次变了，上一个人的串才会改变，将之前的置0
                if (myRankListLocation > 0) {
                    score_random[myRankListLocation - 1] = 0;
                }

                if (recordRankList[i] <= 5000 && recordRankList[i] >= 4800) {
                    recordScore[i] = (int) ((5046.5 - recordRankList[i])
                            * 4056 / 100 - score_random[i]);
                } else if (recordRankList[i] < 4800 && recordRankList[i] >= 4000) {
                    recordScore[i] = (int) ((5250 - recordRankList[i]) * 20);
                } else if (recordRankList[i] < 4000 && recordRankList[i] >= 3000) {
                    recordScore[i] = (int) ((4714 - recordRankList[i]) * 35 - score_random[i]);
                } else if (recordRankList[i] < 3000 && recordRankList[i] >= 2000) {
                    recordScore[i] = (int) ((4500 - recordRankList[i]) * 40 - score_random[i]);
                } else if (recordRankList[i] < 2000 && recordRankList[i] >= 1000) {
                    recordScore[i] = (int) ((3000 - recordRankList[i]) * 100 - score_random[i]);
                } else if (recordRankList[i] < 1000 && recordRankList[i] >= 100) {
                    recordScore[i] = (int) ((1600 - recordRankList[i]) * 1000 / 3 - score_random[i]);
                } else {
                    recordScore[i] = (int) ((114 - recordRankList[i]) * 34852 - score_random[i]);
                }
            }
            // As in the level version, the player's own row replaces the computed values and is
            // written into the static challenge name and head arrays.
            if (i == myRankListLocation) {
                recordRankList[i] = (int) (myRankNum);
                recordScore[i] = (int) (score);
                // 该位置显示我的名字
                recordChallName[i] = (String) MyName;
                // 该位置使用我的头像
                challHead[i] = (int) (MyHead);
            }
        }
    }

}
