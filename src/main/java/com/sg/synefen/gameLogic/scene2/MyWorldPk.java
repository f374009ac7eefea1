/*
 * Builds the world arena screen: a background, a panel, four arena buttons, a look button and a
 * treasure button, plus a menu bar whose exit and shop actions switch to the main menu or the shop
 * screen. Button presses play a sound and print the button's name to standard output. Everything
 * sits in allGroup on the map layer, and dispose takes down both the menu bar's group and
 * allGroup.
 */
package com.sg.synefen.gameLogic.scene2;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.sg.synefen.core.util.GGroupEx;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.assets.PAK_ASSETS;
import com.sg.synefen.gameLogic.scene.group.MyMenuBar;

/**
 * 世界竞技场UI
 *
 */
public class MyWorldPk extends GScreen{
    Group allGroup;
	MyMenuBar myMenuBar;
    GGroupEx pkWorldGroup;

	@Override
	public void init() {
	    // Creates allGroup, so it has to run before allGroup is added to the map layer below.
	    initPkWorld();
		//创建退出ActionBar
		myMenuBar = new MyMenuBar(){
			//退出按钮事件
			@Override
			public void exchangeMenu(){
				MyWorldPk.this.setScreen(new MyMainMenu());
			}



			@Override
			public void goShop(int id) {
				// The id argument is ignored; every shop request opens the same shop screen.
				MyWorldPk.this.setScreen(new MyShop());
			}
		};

        GStage.addToLayer(GLayer.map,allGroup);
		myMenuBar.initBackAndMission();
		GStage.addToLayer(GLayer.map,myMenuBar);

	}

	@Override
	public void run() {

	}

    @Override
    public void dispose() {
        // The menu bar's inner group is detached and emptied before its free call, then the
        // screen's own group is taken down the same way.
        myMenuBar.allGroup.remove();
        myMenuBar.allGroup.clear();
        myMenuBar.free();

        allGroup.remove();
        allGroup.clear();
    }

    public void initPkWorld() {
        allGroup = new Group();
        pkWorldGroup = new GGroupEx();

	    MyImage bottom = new MyImage(PAK_ASSETS.imageNameStr[748], 0, 0, 0);
	    MyImage pkBlack = new MyImage(466, 35, 71, 0);
        // Made touchable so taps on the panel stop there instead of reaching actors beneath;
        // touchDown only claims touches whose target is a MyImgButton.
        pkBlack.setTouchable(Touchable.enabled);
        // Each button's name string is what touchUp compares against, so renaming one here means
        // changing the matching check as well.
        MyImgButton pk1 = new MyImgButton(467, 65, 99,"pk1", 0);
        MyImgButton pk2 = new MyImgButton(468, 239, 99,"pk2", 0);
        MyImgButton pk3 = new MyImgButton(469, 409, 99,"pk3", 0);
        MyImgButton pk4 = new MyImgButton(470, 579, 99,"pk4", 0);
        MyImage pkPrompt = new MyImage(471, 219, 412, 0);
        MyImage pkAnimal = new MyImage(472, 711, 251, 0);
        MyImgButton look = new MyImgButton(59, 77, 404,"look", 0);
        MyImage point = new MyImage(493, 169, 400, 0);
        MyImgButton xunBao = new MyImgButton(492, 694, 25,"xunbao", 0);

        pkWorldGroup.addActor(bottom);
        pkWorldGroup.addActor(pkBlack);
        pkWorldGroup.addActor(pk1);
        pkWorldGroup.addActor(pk2);
        pkWorldGroup.addActor(pk3);
        pkWorldGroup.addActor(pk4);
        pkWorldGroup.addActor(pkPrompt);
        pkWorldGroup.addActor(pkAnimal);
        pkWorldGroup.addActor(look);
        pkWorldGroup.addActor(point);
        pkWorldGroup.addActor(xunBao);

        allGroup.addActor(pkWorldGroup);

        allGroup.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Returning true claims the touch, which is what lets this listener receive the
                // matching touchUp; only MyImgButton targets are claimed, each with sound 83, so
                // touchUp runs only for button presses.
                boolean result = false;
                Actor actor = event.getTarget();
                if(actor instanceof MyImgButton){
                    GSound.playSound(83);
                    result = true;
                }
                return result;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Only the first pointer is handled, so a second finger's release does nothing.
                if(event.getPointer() == 0){
                    Actor actor = event.getTarget();
                    // The checks are independent exact string matches, so case matters and each
                    // name prints at most once per release.
                    if(actor.getName().equals("pk1")){
                        System.out.println("pk1");
                    }

                    if(actor.getName().equals("pk2")){
                        System.out.println("pk2");
                    }

                    if(actor.getName().equals("pk3")){
                        System.out.println("pk3");
                    }

                    if(actor.getName().equals("pk4")){
                        System.out.println("pk4");
                    }

                    if(actor.getName().equals("xunbao")){
                        System.out.println("xunbao");
                    }

                    if(actor.getName().equals("look")){
                        System.out.println("look");
                    }
                    super.touchUp(event, x, y, pointer, button);
                }
            }
        });
    }
}
