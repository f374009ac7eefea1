package com.sg.synefen.gameLogic.playScene;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.sg.synefen.gameLogic.data.MyData;
import com.sg.synefen.gameLogic.data.MyGamePlayData;

/**
 * 跑步数据
 *
 */
public class MyRoleRun {

    //是否不能下滑
    private boolean canNotDown = true;

    //是否不能下滑
    public boolean isCanNotDown() {
        return canNotDown;
    }

    public void setCanNotDown(boolean canNotDown) {
        this.canNotDown = canNotDown;
    }

    public void runRole(float delta) {
        // The squat or move choice is made before role.run, so this frame's movement uses it.
        runRole_toSquat();
        //********* 运行角色 **********//
        MyGamePlayData.role.run(MyRank.playMap.getMap());
        // Scrolling is checked before death, and death requires isMoveScreen, so the role cannot
        // die off the left edge before the map starts moving.
        runRole_startMoveScreen();
        runRole_toDead();
        runRole_toGlide(delta);
    }

    /**
     * 判断角色是否死亡
     */
    private void runRole_toDead() {
        // The role counts as gone when x plus half of getArea(2) is at most 0; for example, with
        // getArea(2) of 80, an x of -40 gives 0 and marks it dead.
        if (!MyGamePlayData.role.getDead()//没有死亡
                && MyGamePlayData.role.getX() + MyGamePlayData.role.getArea(2) / 2f <= 0//角色消失
                && MyGamePlayData.isMoveScreen) {//且地图已开始移动
            MyGamePlayData.role.setDead(true);
        }
    }

    /**
     * 判断角色到某个位置，地图开始移动，并应改所有元素的移动速度
     */
    private void runRole_startMoveScreen() {
        // The isMoveScreen guard makes this a one-time switch: the repeat actions are reset only
        // the first time x reaches 220.
        if (MyGamePlayData.role.getX() >= 220//角色移动到某一值 重新设置元素移动速度
                && !MyGamePlayData.isMoveScreen) {//且地图未开始移动过
            //移除以往所有的重复Action
            setRunMap();
            MyGamePlayData.isMoveScreen = true;
        }
    }

    /**
     * 移除以往所有的重复Action 开始移动所有元素
     */
    private void setRunMap() {
        int i = 0;
        // After removeIndex, i-- makes the loop check the element that shifted into slot i.
        for (i = 0; i < MyRank.playMap.getMap().getActions().size; i++) {
            if (MyRank.playMap.getMap().getActions().get(i) instanceof RepeatAction) {
                MyRank.playMap.getMap().getActions().removeIndex(i);
                i--;
            }
        }

        for (i = 0; i < MyRankMap.group_move.getActions().size; i++) {
            if (MyRankMap.group_move.getActions().get(i) instanceof RepeatAction) {
                MyRankMap.group_move.getActions().removeIndex(i);
                i--;
            }
        }

        Action actionMove;
        //地图滚动
        actionMove = Actions.repeat(-1, Actions.moveBy(-MyRank.playMap.getCurScorllSpeed(), 0, 0));
        MyRank.playMap.getMap().addAction(actionMove);

        //地图效果更新
        MyRank.playMap.getMap().addAction(Actions.repeat(-1, MyRank.playMap.getMap().updata()));

        //地图上浮动元素
        actionMove = Actions.repeat(-1, Actions.moveBy(-MyRank.playMap.getCurScorllSpeed(), 0, 0));
        MyRankMap.group_move.addAction(actionMove);
    }

    //判断是否下蹲
    private void runRole_toSquat() {
        // Any positive squatPressedIndex means squat; otherwise toMove is called on every frame.
        if (MyRankUI.squatPressedIndex > 0) {
            MyGamePlayData.role.toSquat();
        } else {
            MyGamePlayData.role.toMove();
        }
    }
    
    private void runRole_toGlide(float delta) {
        if (MyData.playerAbility.isCanGilde()) {
            if (MyRankUI.glideTime > 0) {
                MyRankUI.glideTime -= delta;
                MyRankUI.glideTime = Math.max(MyRankUI.glideTime, 0);
            } else {
                MyRankUI.glidePressedIndex = 0;
                if (MyGamePlayData.role.getName().equals("glide")) {
                    canNotDown = false;
                }
            }

            if (MyRankUI.glidePressedIndex > 0) {
                MyGamePlayData.role.toGlide();
            } else {
                if (!canNotDown) {
                    if (MyRankUI.glidePressedIndex == 0) {
                        MyRankUI.glideTime = 0;
                        MyGamePlayData.role.toDown();
                        canNotDown = true;
                    }
                }
            }
        }
    }
}
