/*
 * Builds one row of a ranking list inside MyRankList.listGroup, each row placed 60 units on from
 * the previous one by index i. A row shows a background, the rank, an avatar, a name and a score,
 * taking the name and avatar from the ranking or challenge tables as the static
 * MyRankList.bool_Rank selects.
 */
package com.sg.synefen.gameLogic.scene2;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sg.synefen.core.exSprite.GNumSprite;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.assets.MyAssets;

class rankList{
    //头像图片
    public static final int[] handListImg = { 335, 336,
        341, 342,
        343, 344,
        345, 346};
    //前三名的排名图标
    final int[] topThree = {535,536,537};
    public rankList(int i,MyRankList mRankList) {

        boolean isRank = MyRankList.bool_Rank;
        int blackID;
        // The player's own row, at index myRankListLocation, gets background 529; every other row
        // gets 534.
        if(i==mRankList.myRankListLocation){
            blackID = 529;
        }else{
            blackID = 534;
        }
        MyImage black1 = new MyImage(blackID, 48+125, i*60+117, 0);
        mRankList.listGroup.addActor(black1);
        // 给出排名
        if(i==mRankList.myRankListLocation&&mRankList.recordRankList[i]+1>5000){
            // recordRankList holds zero-based ranks that are shown one higher. Only the player's
            // own row past rank 5000 shows image 528 in place of a number; other rows show any
            // rank as digits.
            MyImage imgwenhao = new MyImage(528,226,i*60+149,4);
            mRankList.listGroup.addActor(imgwenhao);
        }else if(mRankList.recordRankList[i]+1>3){
            //GNumSprite 的阿拉伯数字
            GNumSprite numSprite1 = new GNumSprite(418, mRankList.recordRankList[i]+1, 0, (byte) 4);
            // Ranks above 3 are drawn as digits, e.g. stored 41 shows 42.
            numSprite1.setPosition(225, i*60+148);
            mRankList.listGroup.addActor(numSprite1);
        }else{
            // Ranks 1 to 3 pick an icon by the stored zero-based rank: stored 0 gives topThree[0],
            // image 535.
            MyImage imgtopThree = new MyImage(topThree[mRankList.recordRankList[i]], 226,i*60+147,4);
            mRankList.listGroup.addActor(imgtopThree);
        }
        //添加头像
        int handRandom1;
        if(isRank){
            // The head value indexes handListImg, so it must lie in 0 to 7.
            handRandom1 = MyRankList.rankHead[i];
        }else{
            handRandom1 = MyRankList.challHead[i];
        }

        MyImage hand1 = new MyImage(handListImg[handRandom1], 275, i*60+125,0);
        mRankList.listGroup.addActor(hand1);
        hand1.setScale(0.6f);
        //添加名字
        String s;
        if(isRank){
            s = MyRankList.recordRankName[i];
        }else{
            s = MyRankList.recordChallName[i];
        }
        Label ListName = new Label(s, new Label.LabelStyle(MyAssets.font, new Color(Color.BLUE)));
        ListName.setPosition(358,i*60+140);
        ListName.setFontScale(1.2f);
        mRankList.listGroup.addActor(ListName);
        //添加积分
        GNumSprite numSprite2 = new GNumSprite(426, mRankList.recordScore[i], 0, (byte) 4);
        // The score always comes from recordScore, whichever table supplied the name.
        numSprite2.setPosition(569, i*60+149);
        mRankList.listGroup.addActor(numSprite2);
    }
}
