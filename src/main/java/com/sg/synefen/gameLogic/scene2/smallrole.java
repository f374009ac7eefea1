/*
 * One image in a horizontally scrolling carousel of role or mount images, spaced 102 units apart
 * and shrinking as they move away from centerPointX. Each run call moves the image, either by
 * MyCharacterChoice.moveX while the carousel is dragged or by an easing step once
 * stopMoveChangePoint starts a snap, then rescales it and hides it when too far out. changePoint
 * wraps items that pass either end round to the other side, placing them beside their neighbour in
 * MyCharacterChoice.smallList, whose index must equal locationID.
 */
package com.sg.synefen.gameLogic.scene2;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.data.MyData;

class smallrole {
    private static final int AwayFromCenterDistance = 1;
    public static final int centerPointX = 221;
    private static final int spacing = 102;
    /**
     * Static, so the value set by setMaxSpeed or setMaxSpeed2 on one instance is what every
     * instance reads in stopMoveChangePoint; run resets it to 0 whenever an instance is not
     * snapping.
     */
    private static int maxSpeed = 0;
    public static final  String[] imgName={"button0","button1","button2","button3","button4"};
    private final int[] imgRoleId=
            {
                    216,
                    102,
                    103,
                    104,
                    105
            };
    /**
     * Only three mount images, so a mount instance needs locationID 0 to 2, while a role instance
     * may use 0 to 4.
     */
    private final int[] imgPetId=
            {
                    147,
                    148,
                    149,
            };

    //最小缩放比例
    private final float minScale = 0.6f;
    public static  int maxRoleNum = 5;
    public static final int DIR_LEFT = 0;
    public static final int DIR_RIGHT = 1;
    public static final int DIR_NULL = -1;
    MyImage img ;
    //控制动画
    private float speedx = 0,scaleMove,speedIndex = 0;
    public boolean isMove = false;
    private int locationID;

    public int getLocationID() {
        return locationID;
    }

    public static final int srcx = 119;
    public static final int srcy = 422;

    public smallrole(Group smallgGroup,int locationID ,boolean isRole) {
        // Start offset by roleid: 0 shifts every item one spacing right, 2 or more shifts left by
        // (selectId-1) spacings, and 1 applies no shift. With selectId 3, item 3 starts at
        // 3*102+119-204 = 221, which is centerPointX.
        int rolepx = 0;
        int petpx = 0;
        if(isRole){
            if(MyCharacterChoice.roleid == 0){
                rolepx = spacing ;
            }else if(MyCharacterChoice.roleid >= 2){
                rolepx = (MyData.gameData.getRoleSelectId()-1)*(-spacing);
            }
            img = new MyImage(imgRoleId[locationID], locationID*spacing + srcx +rolepx, srcy, 4);
        }else{
            if(MyCharacterChoice.roleid == 0){
                petpx = spacing ;
            }else if(MyCharacterChoice.roleid >= 2){
                petpx = (MyData.gameData.getMountSelectId()-1)*(-spacing);
            }
            img = new MyImage(imgPetId[locationID], locationID*spacing + srcx +petpx, srcy, 4);
        }
        img.setName(imgName[locationID]);
        img.setCanDrawOutside(true);
        img.setTouchable(Touchable.enabled);
        // Origin at the image centre so setScale in run shrinks it around its middle.
        img.setOrigin(img.getWidth() / 2.0f, img.getHeight() / 2.0f);
        smallgGroup.addActor(img);
        this.locationID = locationID;
        // Applies the first scale and visibility; with isMove false it also moves the image by the
        // current moveX.
        run();
    }
    public void run() {
        //缓动算法
        if(isMove){
            if(MyCharacterChoice.smallRoleDir == DIR_RIGHT){
                // Rightward snap: the step grows by 0.5 each call until the remaining distance
                // runs out, then the overshoot is taken back so the steps add up to the start
                // distance. From speedIndex 2: steps 0.5 and 1, then 1.5 overshoots to -1 and is
                // cut to 0.5, total 2.
                speedx+=0.5f;
                speedIndex-=speedx;
                if(speedIndex<=0){
                    isMove = false;
                    speedx+=speedIndex;
                }
            }else{
                // Leftward snap keeps speedx negative between calls, so it is turned positive,
                // grown and cut as on the right, then negated to move left.
                if(speedx<0){
                    speedx=-speedx;
                }
                speedx+=0.5f;
                speedIndex-=speedx;
                //剩余的部分
                if(speedIndex<=0){
                    isMove = false;
                    speedx+=speedIndex;
                }
                speedx=-speedx;
            }
        }else{
            // Not snapping: the image follows the drag step from MyCharacterChoice.moveX.
            speedx = MyCharacterChoice.moveX;
            maxSpeed = 0;
        }
        img.setX(img.getX()+speedx);
        //按与中点的距离用抛物线计算缩放，距离越近图片越大
        float max = 153.0f;
        // Scale is 1 at the centre and falls to 0.6 at 153 units away: with a = -0.4/153², one
        // spacing off (102) gives 1 - 0.4*(102/153)² ≈ 0.82.
        float a = -0.39999998f / (max * max);
        float c = 1.0f;
        float x = Math.abs(img.getX() - centerPointX);
        scaleMove = x * x * a + c;
        img.setScale(scaleMove);
        // Images more than 153 units from centerPointX drop below minScale and are hidden.
        if(scaleMove<minScale||scaleMove>1){
            img.setVisible(false);
        }else{
            img.setVisible(true);
        }
    }
    public void changePoint() {
        // With five items the left bound is 221 - 3*102 - 51 = -136; past it the image jumps to
        // one spacing right of the previous item in smallList, index locationID-1 wrapping to the
        // last.
        if(img.getX()<(centerPointX-(maxRoleNum-2)*spacing-spacing/2.0f)){
            img.setX(MyCharacterChoice.smallList.get((locationID==0)?(maxRoleNum-1):(locationID-1)).img.getX()+spacing);
        }
        // The right bound is 221 + 306 + 51 = 578; past it the image jumps to one spacing left of
        // the next item, the last wrapping to index 0.
        if(img.getX()>((maxRoleNum-2)*spacing+centerPointX+spacing/2.0f)){
            img.setX(MyCharacterChoice.smallList.get((locationID==(maxRoleNum-1))?0:(locationID+1)).img.getX()-spacing);
        }
    }
    //进程停止时，本来该退应该继续退
    public void setMaxSpeed(){
        // Distance left to reach the centre, truncated to int; a distance beyond one spacing loses
        // one spacing, e.g. an image at x 21 gives 200, then 98.
        maxSpeed = (int) (centerPointX-img.getX());
        if(maxSpeed>spacing){
            maxSpeed-=spacing;
        }
    }
    public void setMaxSpeed2(){
        // Mirror of setMaxSpeed for an image right of centre: x 351 gives 130, then 28.
        maxSpeed = (int) (img.getX()-centerPointX);
        if(maxSpeed>spacing){
            maxSpeed-=spacing;
        }
    }
    //停止移动后，归类到正处
    public void stopMoveChangePoint(){
        // Starts a snap from a standstill over the shared maxSpeed distance; later run calls carry
        // it out and clear isMove when it ends.
        isMove = true;
        speedx = 0;
        speedIndex=maxSpeed;
    }
}
