/*
 * Shows a confirm-exit popup over the game. init sets the static isexitPause flag, calls
 * MyFail.setPause and pauses the UI layer. It then puts a touchable mask on the top layer and
 * grows a group of images and yes/no buttons from scale 0 to 1 around the screen centre. Releasing
 * a button clears the flag. "no" calls MyUItools.setALLRun, shrinks the group, then removes the
 * mask and the group. "yes" ends the process at once. exit does nothing.
 */
package com.sg.synefen.gameLogic.scene.group;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.sg.synefen.core.exSprite.GShapeSprite;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.data.MyGamePlayData;
import com.sg.synefen.gameLogic.playScene.MyFail;

/**
* @类说明 :退出界面
*/
public class MyExit extends MyGroup{

	Group exitGroup;
	/**
	 * Static, so other code can read it. It is true from init until a button on this popup is
	 * released.
	 */
	public static boolean isexitPause;
	public GShapeSprite mengban;
	@Override
	public void init() {
		isexitPause =true;
		exitGroup=new Group();
		MyFail.setPause();
		// The mask goes on the top layer so it covers the paused UI layer and blocks its input.
		GStage.getLayer(GLayer.ui).setPause(true);
		mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(MyGamePlayData.mengBanColor);
		mengban.setTouchable(Touchable.enabled);
		GStage.addToLayer(GLayer.top, mengban);
				
		MyImage black=new MyImage(510, 179, 106,0);
		MyImage tuichu =new MyImage(512, 424, 200,4);
		MyImgButton noBotton=new MyImgButton(99, 264, 278,"no",0);
		MyImgButton yesBotton=new MyImgButton(100, 465, 278,"yes",0);
		exitGroup.addActor(black);
		exitGroup.addActor(tuichu);
		exitGroup.addActor(noBotton);
		exitGroup.addActor(yesBotton);
		// Starts invisible. The scaleTo below grows it to full size in 0.3s.
		exitGroup.setScale(0.0f);
		// 424,240 is half of 848 by 480, so the popup grows out of the screen centre.
		exitGroup.setOrigin(424, 240);
    				Action scale = Actions.scaleTo(1.0f, 1.0f, 0.3f,
    			    		Interpolation.pow3Out);
        			exitGroup.addAction(scale);
					exitGroup.addListener(new InputListener(){
		    			@Override
		    			public boolean touchDown(InputEvent event, float x,
		    					float y, int pointer, int button) {
		    				Actor actor=event.getTarget();
		    				// Claiming only button touches means touchUp below is reached only for
		    				// a button press.
		    				if(actor instanceof MyImgButton ){
		    					GSound.playSound(83);
		    					return true;
		    				}
		    				return false;
		    			}
		    			@Override
		    			public void touchUp(InputEvent event, float x,
		    					float y, int pointer, int button) {
		    				super.touchUp(event, x, y, pointer, button);
		    				if(event.getPointer()!=0) return ;
		    				// Cleared before the name check, so either button ends the pause flag.
		    				isexitPause =false;
		    				Actor actor=event.getTarget();
		    				if(actor.getName().equals("no")){
		    					System.out.println("blackgameno");
		    					// MyUItools.setALLRun is called at once, before the 0.3s shrink
		    					// begins.
		    					MyUItools.setALLRun();
		    					Action exitscale =Actions.scaleTo(0.0f, 0.0f, 0.3f,
		    			    			Interpolation.pow3Out);
		    					Action exitAction=Actions.run(new Runnable() {
		    						
		    						@Override
		    						public void run() {
		    							mengban.remove();
		    							mengban.clear();
		    							exitGroup.remove();
		    							exitGroup.clear();
		    						}
		    					});
		    					// The runnable removes the mask and group only after the shrink
		    					// ends.
		    					exitGroup.addAction(Actions.sequence(exitscale,exitAction));
		    				}
		    				if(actor.getName().equals("yes")){
		    					System.out.println("exitgameyes");
		    					// Ends the process right away, with no closing animation and no
		    					// cleanup of the mask or group.
		    					System.exit(0);
		    				}							
		    			}
		    		});
		addActor(exitGroup );
	}

	@Override
	public void exit() {
		
	}

}
