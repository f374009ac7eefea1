/*
 * Builds the title screen. It starts the background music, then places a background, title images,
 * three spine characters, two bobbing images, a tap prompt and a particle effect on the stage
 * layers. A transparent actor spanning 848 by 480 on the ui layer takes any touch in that area,
 * plays a sound and replaces this screen with MyMainMenu. All setup happens in init, while run and
 * dispose do nothing.
 */
package com.sg.synefen.gameLogic.scene2;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.GEffectGroup;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.assets.MyParticleTools;
import com.sg.synefen.gameLogic.assets.PAK_ASSETS;
import com.sg.synefen.gameLogic.data.MyData;
import com.sg.synefen.gameLogic.data.MyGamePlayData;
import com.sg.synefen.gameLogic.data.MyLabelText;
import com.sg.synefen.gameLogic.scene.group.MyUItools;
import com.sg.synefen.gameLogic.scene.spine.Player;

public class MyCover extends GScreen {

	@Override
	public void init() {
		
		// Sets the shared loading flag on MyGamePlayData before any assets or actors are created
		// here.
		MyGamePlayData.isFinishLoading = true;
		GSound.initMusic("gamebg.mp3");
		// The track is always loaded and started, then paused straight away when the saved setting
		// has music off, so with music off it sits loaded but paused rather than never started.
		GSound.playMusic();
		if(!MyData.gameData.isMusic()){
			GSound.pauseMusic();
		}
		
		//背景图片
		MyImage bottom = new MyImage(PAK_ASSETS.imageNameStr[748],0,0,0);
		
		MyImage title = new MyImage(219,0,0,0);
		Player dawa = MyUItools.getRoleSpine(0);//角色动画
		Player jingang = MyUItools.getRoleSpine(3);
		Player hudie = MyUItools.getRoleSpine(4);
		dawa.setPosition(460, 328);
		dawa.setScale(1.5f);
		jingang.setPosition(620, 200);
		jingang.setScale(1.2f);
		hudie.setPosition(374, 211);
		hudie.setScale(0.8f);
		MyImage ciwei = new MyImage(PAK_ASSETS.imageNameStr[760],392,35,0);//辞尾鸟
		ciwei.setScale(0.6f);
		MyImage jiuweihu = new MyImage(PAK_ASSETS.imageNameStr[762],592,250,0);//九尾狐
		jiuweihu.setScale(1.4f);
		MyImage dianjibase = new MyImage(507,424,420,4);//点击按钮
		MyImage dianji = new MyImage(220,424,420,4);//点击按钮
		
		//辞尾鸟动画
		Action cwAction = Actions.repeat(-1,Actions.sequence(
				Actions.moveBy(0, 5, 0.7f,Interpolation.sine),
				Actions.moveBy(0, -5, 0.7f,Interpolation.sine),
				Actions.delay(0.1f)
		));
		// repeat(-1, ...) loops forever: up 5 px over 0.7 s, back down 5 px over 0.7 s, then a 0.1
		// s pause, giving a 1.5 s cycle that ends where it began, so the image never drifts.
		ciwei.addAction(cwAction);
		
		//九尾狐动作
		Action jiuweihuAction = Actions.sequence(
				Actions.delay(0.5f),//延迟0.5秒再开始
				Actions.repeat(-1,Actions.sequence(
				Actions.moveBy(0, 5, 0.7f,Interpolation.sine),
				Actions.moveBy(0, -5, 0.7f,Interpolation.sine),
				Actions.delay(0.1f)
		)));
		// Same 1.5 s bob, but the 0.5 s lead-in delay sits outside the repeat and runs once,
		// keeping this image out of step with the bird.
		jiuweihu.addAction(jiuweihuAction);
		
		GEffectGroup group = new GEffectGroup();
		// The particle is created at 424, 420, the same point as the two tap-prompt images, inside
		// group, which is added to the map layer after them.
		MyParticleTools.getUIp(8).create(424, 420, group);
		Actor actor = new Actor();
		actor.setBounds(0, 0, 848, 480);
		
		//添加角色
		GStage.addToLayer(GLayer.bottom, bottom);
		GStage.addToLayer(GLayer.map, title);
		if(MyLabelText.isXiaoMi){
			MyImage xiaoMiTitle = new MyImage(221,108,118,0);
			GStage.addToLayer(GLayer.map, xiaoMiTitle);
		}
		
		GStage.addToLayer(GLayer.map, ciwei);
		GStage.addToLayer(GLayer.map, hudie);
		GStage.addToLayer(GLayer.map, jingang);
		GStage.addToLayer(GLayer.map, dawa);
		GStage.addToLayer(GLayer.map, jiuweihu);
		GStage.addToLayer(GLayer.map, dianjibase);
		GStage.addToLayer(GLayer.map, dianji);
		GStage.addToLayer(GLayer.map, group);
		GStage.addToLayer(GLayer.ui, actor);
		
		//监听按钮----------------------------------------------------
		actor.addListener(new InputListener(){

			@Override
			public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
				// The screen switch happens on touch down, not up. Returning true still makes
				// scene2d route the matching touchUp to this listener, which only defers to the
				// base class.
				GSound.playSound(83);
				setScreen(new MyMainMenu());
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				super.touchUp(event, x, y, pointer, button);
			}
			
		});
	}

	@Override
	public void run() {
		
	}
	
	@Override
	public void dispose() {
		
	}
}
