/*
 * Plays a dialogue scene from PlotData one element at a time over a half-transparent black
 * overlay. On each act, playIndex catches up with index by one. While isPlay is set, runplot
 * clears groupEx and rebuilds it for that element: a portrait, a base image, a name label, wrapped
 * text and a full-screen touch catcher. Releasing a touch on the catcher raises index, which
 * advances the scene on the next frame. Once playIndex passes the last element, the abstract
 * change hook is called.
 */
package com.sg.synefen.gameLogic.scene.group;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sg.synefen.core.exSprite.GShapeSprite;
import com.sg.synefen.core.util.GGroupEx;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.assets.MyAssets;
import com.sg.synefen.gameLogic.data.MyData;
import com.sg.synefen.gameLogic.scene.spine.Player;

public abstract class MyInfernoPlot extends GGroupEx {
    private MyData.PlotData plotData;
    /**
     * index counts the taps received and playIndex is the element on screen. They start at 0 and
     * -1, so the first act moves playIndex to 0 and shows element 0.
     */
    private byte index,playIndex;
    /**
     * Set by act only when playIndex moves, so runplot rebuilds once per step and not on every
     * frame.
     */
    private boolean isPlay;
    private GGroupEx groupEx;

    public MyInfernoPlot(MyData.PlotData plotData) {
        this.plotData=plotData;

        GShapeSprite mengban = new GShapeSprite();
        mengban.createRectangle(true, 0, 0, 848, 480);
        mengban.setColor(new Color(0f, 0f, 0f, 0.5f));
        this.addActor(mengban);
        this.groupEx=new GGroupEx();
        this.addActor(groupEx);
        this.index=0;
        this.playIndex=-1;
    }

    private void runplot(){
        if(isPlay) {
            isPlay = false;
            // After the last element, for example playIndex 3 with 3 elements, the scene ends
            // through change without building anything.
            if(playIndex >= plotData.plotElement.length){
                change();
            }else{
                groupEx.clear();
                byte imgtype = plotData.plotElement[playIndex].imgtype;
                String imgname = plotData.plotElement[playIndex].imgname;
                byte weizhi = plotData.plotElement[playIndex].weizhi;
                String name = plotData.plotElement[playIndex].name;
                String font = plotData.plotElement[playIndex].font;

                // imgtype 0 means imgname holds a numeric role id for a spine player; any other
                // value loads it as an image shown at 1.5x scale. weizhi 0 puts the portrait on
                // the left, anything else on the right.
                if (imgtype == 0) {
                    Player rolePlayer = MyUItools.getRoleSpine(Integer.parseInt(imgname));
                    if (weizhi == 0) {
                        rolePlayer.setPosition(250,270);
                    } else {
                        rolePlayer.setPosition(630,270);
                    }
                    groupEx.addActor(rolePlayer);
                } else {
                    MyImage pet = new MyImage(imgname,0,0,0);
                    pet.setScale(1.5f);
                    if (weizhi == 0) {
                        pet.setPosition(80,200);
                    } else {
                         pet.setPosition(600,200);
                    }
                    groupEx.addActor(pet);
                }

                MyImage base = new MyImage(37, 424, 400, 4);
                groupEx.addActor(base);

                Label nameLabel = new Label(name, new Label.LabelStyle(MyAssets.font, new Color(0xff6600ff)));
                nameLabel.setPosition(72, 356);

                Label fonLabel = new Label(font, new Label.LabelStyle(MyAssets.font, new Color(0x0c2e5bff)));
                fonLabel.setPosition(72, 383);
                fonLabel.setWrap(true);
                // 10 is libGDX Align.top | Align.left, so wrapped text flows down from the
                // top-left inside the 690-wide label.
                fonLabel.setAlignment(10);

                fonLabel.setWidth(690);

                groupEx.addActor(nameLabel);
                groupEx.addActor(fonLabel);

                // Added last, so it sits above everything in groupEx and catches taps anywhere on
                // the 848x480 area. touchDown returns true so that touchUp is delivered.
                Actor actor = new Actor();
                actor.setBounds(0, 0, 848, 480);
                groupEx.addActor(actor);
                actor.addListener(new InputListener() {
                    @Override
                    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                        return true;
                    }

                    @Override
                    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                       index++;
                    }
                });
            }
        }
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // Moves playIndex by one step per frame at most, however far index has gone ahead.
        if (playIndex != index) {
            isPlay = true;
            playIndex++;

        }
        runplot();
    }

    public abstract void  change();
}
