/*
 * Builds and runs the level-clear results screen: a background, the score and gold from
 * MySettlementData, three task rows, up to three animated stars and four buttons, all held in one
 * group on the map layer. Each completed task row increments MyGamePlayData.finishNum, and
 * initStarNum reads that count right after addTask1 to addTask3, so the number of stars depends on
 * that call order. The retry, strengthen and continue buttons set different shared MyGamePlayData
 * flags, fade the group out over 0.5 seconds and then switch to MyOpenBox. Retry costs 40 diamonds
 * unless the current rank's isCunNanDu entry is already true. The customer-service button opens a
 * popup on the ui layer, and run calls MyUItools.screenShake on each call.
 */
package com.sg.synefen.gameLogic.playScene;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.exSprite.GNumSprite;
import com.sg.synefen.core.util.GGroupEx;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.GEffectGroup;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.MyInputListener;
import com.sg.synefen.gameLogic.assets.MyAssetsTools;
import com.sg.synefen.gameLogic.assets.MyParticleTools;
import com.sg.synefen.gameLogic.assets.PAK_ASSETS;
import com.sg.synefen.gameLogic.data.MyData;
import com.sg.synefen.gameLogic.data.MyGamePlayData;
import com.sg.synefen.gameLogic.data.MyJudgeTask;
import com.sg.synefen.gameLogic.data.MyLabelText;
import com.sg.synefen.gameLogic.scene.group.MyCustomerService;
import com.sg.synefen.gameLogic.scene.group.MyGift;
import com.sg.synefen.gameLogic.scene.group.MyUItools;
import com.tendcloud.tenddata.TDGAItem;

/**
 * 结算
 *
 */
public class MyRankSuccess extends GScreen {

    /**
     * Root group for every results actor; the button handlers fade this group to alpha 0 before
     * changing screen.
     */
    private GGroupEx rankSuccessEx;
    /**
     * Passed to initStarNum so that each landing star can spawn its particle effect into it.
     */
    private GEffectGroup particleEffectGroup;

    @Override
    public void init() {
        // The UI is built before the tutorial check, so a tutorial step is added after every
        // results actor.
        initUI();
        // A tutorial step is shown only when isXslb() is true and isPlayFisrtRank() is false.
        if (MyData.teach.isXslb()
                && !MyData.teach.isPlayFisrtRank()) {
            MyData.teach.teach(164f, 398f);
        }
    }

    @Override
    public void run() {
        MyUItools.screenShake();
    }

    private void initUI() {
        rankSuccessEx = new GGroupEx();
        particleEffectGroup = new GEffectGroup();
        GStage.addToLayer(GLayer.map, rankSuccessEx);
        GStage.addToLayer(GLayer.map, particleEffectGroup);

        MyImage bottom = new MyImage(PAK_ASSETS.imageNameStr[748], 0, 0, 0);
        MyImage base = new MyImage(550, 424, 270, 4);
        MyImage base1 = new MyImage(488, 424, 114, 4);
        MyImage base2 = new MyImage(613, 424, 204, 4);
        MyImage starBase = new MyImage(497, 424, 104, 4);
        MyImage scoreImage = new MyImage(617, 34, 20, 0);
        MyImage goldget = new MyImage(570, 34, 46, 0);
        // The number sprite is placed at the right edge of its label and shifted 4 units in y; the
        // gold number below uses the label's y unchanged.
        GNumSprite score = new GNumSprite(436, MySettlementData.getScore(), 0, (byte) 0);
        score.setPosition(scoreImage.getX() + scoreImage.getWidth(), scoreImage.getY() + 4);
        GNumSprite gold = new GNumSprite(436, MySettlementData.getGold(), 0, (byte) 0);
        gold.setPosition(goldget.getX() + goldget.getWidth(), goldget.getY());
        MyImage star1 = new MyImage(618, 16, 22, 0);
        MyImage star2 = new MyImage(618, 16, 50, 0);
        MyImgButton goOn = new MyImgButton(62, 62, 368, "goOn", 0);
        MyImgButton goStrong = new MyImgButton(63, 320, 368, "goStrong", 0);
        MyImgButton reBegin = new MyImgButton(64, 580, 368, "reBegin", 0);
        MyImage cundownImage = new MyImage(577, 684, 448, 4);
        MyImgButton kefu = new MyImgButton(400, 766, 53, "kefu", 0);
        // The background is added first so that it draws behind everything; the particle created
        // next sits above it but below the panels added after it.
        rankSuccessEx.addActor(bottom);

        MyParticleTools.getUIp(58).create(424, 140, rankSuccessEx);

        rankSuccessEx.addActor(base);
        rankSuccessEx.addActor(base1);
        rankSuccessEx.addActor(starBase);
        rankSuccessEx.addActor(base2);
        rankSuccessEx.addActor(scoreImage);
        rankSuccessEx.addActor(goldget);
        rankSuccessEx.addActor(score);
        rankSuccessEx.addActor(gold);
        rankSuccessEx.addActor(star1);
        rankSuccessEx.addActor(star2);
        rankSuccessEx.addActor(goOn);
        rankSuccessEx.addActor(goStrong);
        rankSuccessEx.addActor(reBegin);
        rankSuccessEx.addActor(kefu);
        rankSuccessEx.addActor(cundownImage);

        // These three calls must come before initStarNum because they are what raise finishNum;
        // for example, two finished tasks give a finishNum of 2 and two stars.
        addTask1();
        addTask2();
        addTask3();
        initStarNum(MyGamePlayData.finishNum, rankSuccessEx, particleEffectGroup);
        /**
         *  再试一次 GOGO！
         */
        reBegin.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y,
                    int pointer, int button) {
                // touchDown returns true so that scene2d keeps delivering this touch and touchUp
                // is called.
                GSound.playSound(83);
                return true;
            }

            public void touchUp(InputEvent event, float x, float y,
                    int pointer, int button) {
                // generalModeRankID is 1-based, hence the -1. When this rank's entry is false, a
                // retry needs 40 diamonds; with fewer, the shortage popup is shown and the handler
                // returns before any state changes.
                if (!MyGamePlayData.isCunNanDu[MyGamePlayData.generalModeRankID - 1]) {
                    if (MyData.gameData.getDiamond() < 40) {
                        MyGift.lackOf("钻石", MyGift.gift.czlb);
                        return;
                    }
                }

                // Only a paid retry deducts the 40 diamonds, and it is recorded with TalkingData
                // only while isStatistical is set.
                if (!MyGamePlayData.isCunNanDu[MyGamePlayData.generalModeRankID - 1]) {
                    //扣除钻石              
                    MyData.gameData.setDiamond(MyData.gameData.getDiamond() - 40);
                    //TalkingData统计代码
                    if (MyLabelText.isStatistical) {
                        TDGAItem.onPurchase("关卡成功后重新开始", 1, 40);
                    }
                }
                // Setting the entry to true makes later retries of this rank free until the
                // strengthen or continue buttons reset it to false.
                MyGamePlayData.isCunNanDu[MyGamePlayData.generalModeRankID - 1] = true;

                // This runs only after the 0.5 second fade finishes. It sets isReBegin first, so
                // the flag is already in place when MyOpenBox is created.
                Action toLottery = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                    public boolean run(float delta, Actor actor) {
                        MyGamePlayData.isReBegin = true;
                        setScreen(new MyOpenBox());
                        return true;
                    }
                });
                rankSuccessEx.addAction(Actions.sequence(Actions.alpha(0, 0.5f), toLottery));
            }
        });

        /**
         *  我要变强
         */
        goStrong.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y,
                    int pointer, int button) {
                GSound.playSound(83);
                return true;
            }

            public void touchUp(InputEvent event, float x, float y,
                    int pointer, int button) {
                // Clears the free-retry mark, so the next retry of this rank charges 40 diamonds
                // again; iWantToStrong is set later, inside the delayed action.
                MyGamePlayData.isCunNanDu[MyGamePlayData.generalModeRankID - 1] = false;

                Action toLottery = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                    public boolean run(float delta, Actor actor) {
                        MyGamePlayData.iWantToStrong = true;
                        setScreen(new MyOpenBox());
                        return true;
                    }
                });
                rankSuccessEx.addAction(Actions.sequence(Actions.alpha(0, 0.5f), toLottery));
            }
        });

        /**
         * 继续前进！
         */
        goOn.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y,
                    int pointer, int button) {
                GSound.playSound(83);
                return true;
            }

            public void touchUp(InputEvent event, float x, float y,
                    int pointer, int button) {
                // Continuing also clears the free-retry mark, but unlike the other two buttons it
                // sets no extra flag before switching screen.
                MyGamePlayData.isCunNanDu[MyGamePlayData.generalModeRankID - 1] = false;

                Action toLottery = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                    public boolean run(float delta, Actor actor) {
                        setScreen(new MyOpenBox());
                        return true;
                    }
                });
                rankSuccessEx.addAction(Actions.sequence(Actions.alpha(0, 0.5f), toLottery));
                // The tutorial is removed as soon as the button is released, not after the fade.
                MyData.teach.removeTeach();
            }
        });

        /**
         * 客服
         */
        kefu.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y,
                    int pointer, int button) {
                GSound.playSound(83);
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y,
                    int pointer, int button) {
                // The popup's origin is set to the centre of the customer-service button, so any
                // scaling or rotation it does pivots on that point.
                MyCustomerService s = new MyCustomerService() {

                    @Override
                    public void setOrigin(Group customerServiceGroup) {
                        customerServiceGroup.setOrigin(kefu.getX() + kefu.getWidth() / 2, kefu.getY() + kefu.getHeight() / 2);
                    }

                };
                // Added to the ui layer rather than to rankSuccessEx, so the button fades do not
                // affect it.
                GStage.addToLayer(GLayer.ui, s);
            }

        });
    }

    /**
     * The first task row always shows the 551 finish image and always adds 1 to finishNum;
     * isGourdLegendTask1finish is not consulted here.
     */
    private void addTask1() {
        MyImage task = new MyImage(552, 156, 282, 3);
        MyImage finish = new MyImage(551, 154, 238, 0);
        rankSuccessEx.addActor(task);
        rankSuccessEx.addActor(finish);
        MyGamePlayData.finishNum++;
    }

    private void addTask2() {
        MyImage task = new MyImage(553, 336, 244, 0);
        MyImage finish;
        // A finished task gets image 551 and adds 1 to finishNum; an unfinished one gets image 580
        // and adds nothing.
        if (MySettlementData.isGourdLegendTask2finish()) {
            finish = new MyImage(551, 450, 238, 0);
            MyGamePlayData.finishNum++;
        } else {
            finish = new MyImage(580, 450, 238, 0);
        }
        GNumSprite goal = new GNumSprite(436, MySettlementData.getGourdLegendTask2Goal(), 0, (byte) 6);
        goal.setPosition(422, 274);
        rankSuccessEx.addActor(task);
        rankSuccessEx.addActor(finish);
        rankSuccessEx.addActor(goal);
    }

    private void addTask3() {
        // The task icon is looked up by file name from the current general-mode task type.
        MyImage task = new MyImage(MyAssetsTools.getRegion(MySettlementData.getGeneralTaskimgName(MyRank.generalModeTask.getType())), 740, 244, 2);
        MyImage finish;
        if (MySettlementData.isGourdLegendTask3finish()) {
            finish = new MyImage(551, 736, 238, 0);
            MyGamePlayData.finishNum++;
        } else {
            finish = new MyImage(580, 736, 238, 0);
        }
        GNumSprite goal = new GNumSprite(436, MySettlementData.getGourdLegendTask3Goal(), 0, (byte) 6);
        goal.setPosition(710, 274);
        rankSuccessEx.addActor(task);
        rankSuccessEx.addActor(finish);
        // The goal number is hidden for the Boss and buYongZuoQiHeChongWu types, but their finish
        // image and finishNum count still follow isGourdLegendTask3finish.
        if (MyRank.generalModeTask.getType() != MyJudgeTask.generalModeTaskType.Boss
                && MyRank.generalModeTask.getType() != MyJudgeTask.generalModeTaskType.buYongZuoQiHeChongWu) {
            rankSuccessEx.addActor(goal);
        }
    }

    /**
     * Nothing is released here; both groups stay on the map layer as far as this method is
     * concerned.
     */
    @Override
    public void dispose() {

    }

    /**
     * Public and static, so it can be called with any group. It adds stars 1, 2 and 3 with delays
     * of 0.5, 1 and 1.5 seconds, so they land one after another; a num of 0 or above 3 adds no
     * stars.
     */
    public static void initStarNum(int num, Group group, GEffectGroup gEffectGroup) {
        MyImage star1Image = new MyImage(MyAssetsTools.getRegion(495), 344, 114, 4);
        MyImage star2Image = new MyImage(MyAssetsTools.getRegion(494), 424, 102, 4);
        MyImage star3Image = new MyImage(MyAssetsTools.getRegion(496), 506, 114, 4);
        switch (num) {
            case 1:
                addStar(group, 0.5f, star1Image, gEffectGroup);
                break;
            case 2:
                addStar(group, 0.5f, star1Image, gEffectGroup);
                addStar(group, 1f, star2Image, gEffectGroup);
                break;
            case 3:
                addStar(group, 0.5f, star1Image, gEffectGroup);
                addStar(group, 1f, star2Image, gEffectGroup);
                addStar(group, 1.5f, star3Image, gEffectGroup);
                break;
            default:
                break;
        }
    }

    /**
     * Each star starts hidden at scale 3. After the delay it becomes visible, then shrinks to
     * scale 1 while spinning 720 degrees, both over 0.5 seconds. When it lands, the simple action
     * plays the landing effects; for example, a delay of 1 gives a landing at 1.5 seconds.
     */
    public static void addStar(Group group, float delay, final MyImage starImage, final GEffectGroup gEffectGroup) {

        // A centred origin makes the scale and rotation pivot around the middle of the star
        // instead of its corner.
        starImage.setOrigin(starImage.getWidth() / 2, starImage.getHeight() / 2);
        starImage.setVisible(false);
        starImage.setScale(3f);

        Action star1ImagePa_Action = Actions.parallel(Actions.scaleTo(1f, 1f, 0.5f, Interpolation.pow2Out),
                Actions.rotateBy(720f, 0.5f, Interpolation.pow3Out));
        Action star1ImageSe_Action = Actions.sequence(Actions.delay(delay),
                Actions.visible(true),
                star1ImagePa_Action);

        Action UI_dexingAction = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

            @Override
            public boolean run(float delta, Actor actor) {
                // A null effect group skips only the particle; the screen shake and the sound
                // still play.
                if (gEffectGroup != null) {
                    // The particle is placed at the star's x and y, which is its position corner,
                    // not its centre.
                    MyParticleTools.getUIp(65).create(starImage.getX(), starImage.getY(), gEffectGroup);
                }

                MyUItools.toShakeScreen(3, 4);
                GSound.playSound(80);
                return true;
            }
        });

        starImage.addAction(Actions.sequence(star1ImageSe_Action,
                UI_dexingAction));

        // The actions were queued before the star is added; they start running once the group is
        // on the stage and updating.
        group.addActor(starImage);

    }
}
