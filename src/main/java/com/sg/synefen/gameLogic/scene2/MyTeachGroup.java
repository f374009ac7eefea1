/*
 * Tracks which tutorial hints the player has already seen, as a set of flags, and draws a
 * spotlight-style guide overlay that darkens the screen around one point. The seven flags are
 * saved by write and restored by read as booleans in one fixed order, so the two methods must stay
 * in step. teach builds a fresh overlay group on the top stage layer rather than inside this
 * group, and removeTeach takes it down again; isTeach reports whether an overlay is up.
 */
package com.sg.synefen.gameLogic.scene2;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.sg.synefen.core.exSprite.GShapeSprite;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GRecord;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.assets.MyParticleTools;
import com.sg.synefen.gameLogic.data.MyData;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class MyTeachGroup extends Group implements GRecord.RecordReader,GRecord.RecordWriter{
    /**
     * The overlay currently shown; null until the first teach call, and replaced on each later
     * call.
     */
    private Group group;
    public boolean isTeach = false;

    //玩法说明（类似复活币用法）
    private boolean playFisrtRank;
    //挑战,玩法教程（关卡总引导）
    private boolean playGame;
    //稀世琅嬛,强化技能等提示
    private boolean xslb;
    //角色升级提示
    private boolean roleUp;
    //主线任务提示
    private boolean mainQuest;
    //捕捉界面
    private boolean pet;

    //什么时候提示自动挑战奖励
    private boolean hintBillOpen;

    public boolean isPlayFisrtRank() {
        return playFisrtRank;
    }

    public void setPlayFisrtRank(boolean playFisrtRank) {
        this.playFisrtRank = playFisrtRank;
    }

    public boolean isPlayGame() {
        return playGame;
    }

    public void setPlayGame(boolean playGame) {
        this.playGame = playGame;
    }

    public boolean isXslb() {
        return xslb;
    }

    public void setXslb(boolean xslb) {
        this.xslb = xslb;
    }

    public boolean isRoleUp() {
        return roleUp;
    }

    public void setRoleUp(boolean roleUp) {
        this.roleUp = roleUp;
    }

    public boolean isMainQuest() {
        return mainQuest;
    }

    public void setMainQuest(boolean mainQuest) {
        this.mainQuest = mainQuest;
    }

    public boolean isPet() {
        return pet;
    }

    public void setPet(boolean pet) {
        this.pet = pet;
    }

    public boolean isHintBillOpen() {
        return hintBillOpen;
    }

    public void setHintBillOpen(boolean hintBillOpen) {
        this.hintBillOpen = hintBillOpen;
    }
    /**
     * playFisrtRank is not a parameter, so it stays false until read restores it.
     */
    public MyTeachGroup(boolean playGame, boolean xslb, boolean roleUp,
                       boolean mainQuest, boolean pet, boolean hintBillOpen) {
        this.playGame = playGame;
        this.xslb = xslb;
        this.roleUp = roleUp;
        this.mainQuest = mainQuest;
        this.pet = pet;
        this.hintBillOpen = hintBillOpen;
    }

    public void teachPlayGame(){
        // Checks and sets the flag on the shared MyData.teach object, not on this one, and writes
        // record 2 before the overlay is shown, so once saved this guide is not offered again.
        if(!MyData.teach.isPlayGame()){
            MyData.teach.setPlayGame(true);
            GRecord.writeRecord(2, MyData.teach);
            // The spot is centred at (648, 128) in the 848x480 space that teach assumes.
            teach(848-200,128);
            GSound.playSound(25);
        }
    }

    /**
     * 去除引导图
     */
    public void removeTeach(){
        isTeach = false;
        if(group != null){
            group.remove();
            // Detaches the overlay from the top layer, then drops its children; group keeps its
            // reference, so calling this twice just repeats the same calls.
            group.clear();
        }
    }
    /**
     * 显示引导图，只留出指定位置周围的区域
     * @param x 局部坐标
     * @param y  局部坐标
     */
    public void teach(float x,float y){
        isTeach = true;
        // Any overlay already up is taken down first, so repeated calls never stack overlays.
        if(group != null){
            group.remove();
            group.clear();
        }
        group = new Group();
        GStage.addToLayer(GLayer.top,group);

        //创建蒙版
        GShapeSprite mengban1 = new GShapeSprite();
        // The four half-transparent rectangles frame a 220x220 clear square centred on (x, y)
        // across an 848x480 area. For teach(648, 128): the full-width band from y 0 is 18 high,
        // the left band is 538 wide, the right band starts at x 758 and is 90 wide, and the last
        // band starts at y 238 and is 242 high.
        mengban1.createRectangle(true, 0, 0, 848, y-110);
        mengban1.setColor(new Color(0, 0, 0, 0.5f));
        GShapeSprite mengban2 = new GShapeSprite();
        mengban2.createRectangle(true, 0, y-110, x-110, 220);
        mengban2.setColor(new Color(0, 0, 0, 0.5f));
        GShapeSprite mengban3 = new GShapeSprite();
        mengban3.createRectangle(true, 110+x, y-110, 848-(110+x), 220);
        mengban3.setColor(new Color(0, 0, 0, 0.5f));
        GShapeSprite mengban4 = new GShapeSprite();
        mengban4.createRectangle(true, 0, y+110, 848, 480-(110+y));
        mengban4.setColor(new Color(0, 0, 0, 0.5f));

        // 创建提示图片
        MyImage imgImage = new MyImage(513, x, y, 4);
        // Disabled so touches on the hint image pass through to what lies beneath it, including
        // the open square.
        imgImage.setTouchable(Touchable.disabled);


        //拦截触摸的区域，只留出中间部分
        Actor actor1  = new Actor();
        Actor actor2  = new Actor();
        Actor actor3  = new Actor();
        Actor actor4  = new Actor();
        // These actors draw nothing but are touchable by default, so they become the hit target
        // for any touch outside a 60x60 square around (x, y), much smaller than the 220x220 lit
        // area. With (648, 128) the open square spans x 618 to 678 and y 98 to 158.
        actor1.setBounds(0, 0, 848, y-30);
        actor2.setBounds(0, y-30, x-30, 60);
        actor3.setBounds(x+30, y-30, 848-(30+x), 60);
        actor4.setBounds(0, y+30, 848, 480-(30+y));
        //创建粒子效果
        MyParticleTools.getUIp(9).create(x,y, group);




        group.addActor(mengban1);
        group.addActor(mengban2);
        group.addActor(mengban3);
        group.addActor(mengban4);

        group.addActor(imgImage);

        // Added after the masks and the image, so they sit above them in hit order.
        group.addActor(actor1);
        group.addActor(actor2);
        group.addActor(actor3);
        group.addActor(actor4);
    }

    @Override
    public void write(DataOutputStream dos) throws IOException {
        // The order here must match read exactly; playGame is written before playFisrtRank even
        // though the fields are declared the other way round.
        dos.writeBoolean(playGame);
        dos.writeBoolean(playFisrtRank);
        dos.writeBoolean(xslb);
        dos.writeBoolean(roleUp);
        dos.writeBoolean(mainQuest);
        dos.writeBoolean(pet);
        dos.writeBoolean(hintBillOpen);
    }

    @Override
    public void read(DataInputStream dis) throws IOException {
        playGame = dis.readBoolean();
        playFisrtRank = dis.readBoolean();
        xslb = dis.readBoolean();
        roleUp = dis.readBoolean();
        mainQuest = dis.readBoolean();
        pet = dis.readBoolean();
        hintBillOpen = dis.readBoolean();
    }
}
