/*
 * Builds a panel that slides in from the left. It shows the chosen character's spine, an optional
 * mount spine behind it and an optional bobbing pet image, along with a particle effect at the
 * character's position and three buttons. The constructor does all of the building, and init is
 * empty. One listener on this group plays a sound when any button is pressed. On release it looks
 * up the button by name, calls the matching abstract hook that a subclass implements, and sends a
 * statistics event. exit frees the spine players that were created.
 */
package com.sg.synefen.gameLogic.scene.group;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GameAction;
import com.sg.synefen.core.util.StatisticsTotal;
import com.sg.synefen.gameLogic.GEffectGroup;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.assets.MyAssetsTools;
import com.sg.synefen.gameLogic.assets.MyParticleTools;
import com.sg.synefen.gameLogic.data.MyData;
import com.sg.synefen.gameLogic.data.MyPet;
import com.sg.synefen.gameLogic.scene.spine.Player;

import java.util.HashMap;
import java.util.Map;

/**
* @类说明 :角色判断
*/
public abstract class MyAddition extends MyGroup{
	/**
	 * mount stays null when mountID is -1; role is always assigned by the constructor.
	 */
	private Player mount,role;
	/**
	 * Holds the particle effect. It is added after the role and pet but before the buttons, so the
	 * effect draws over the characters and under the buttons.
	 */
	private GEffectGroup group;
	
	/**
	 * 骑乘、宠物 -1 表示没有
	 */
	
	public MyAddition(int roleID,int mountID,int petID) {
		initRoleAndMountAndPet(roleID,mountID,petID);
		// The sound is keyed by the same roleID that picked the spine.
		MyUItools.playRoleSound(roleID);
	}
	
	@Override
	public void init() {
	}

	@Override
	public void exit() {
	// The null check matches the -1 case, which never creates a mount; role needs no check because
	// it is always created.
	if(mount!=null)	mount.free();
		role.free();
	}
	
	//初始化角色/骑乘/宠物
	private void initRoleAndMountAndPet(int roleID,int mountID,int petID){
		group=new GEffectGroup();
		// The mount is added first so that the role, added later, draws in front of it.
		if(mountID!=-1){
			mount=MyUItools.getMountSpine(mountID);
		mount.setPosition(115, 300);
		mount.setScale(0.66f);
		addActor(mount);
		}													
		role=MyUItools.getRoleSpine(roleID);
		// Default spot for the role. The switch below may move it, based on the mount selected in
		// game data rather than the mountID argument. For example, role 0 with selected mount 1
		// ends at 295,190.
		role.setPosition(280, 220);
		
		switch (roleID) {
		case 0:
			if(MyData.gameData.getMountSelectId()==1){
				role.setPosition(295, 190);
			}
			if(MyData.gameData.getMountSelectId()==0){
				role.setPosition(270, 180);
			}
			if(MyData.gameData.getMountSelectId()==2){
				role.setPosition(280, 170);
			}
			// The particle is placed at the role's final position, so every setPosition call must
			// happen before this line.
			MyParticleTools.getUIp(36).create(role.getX(),role.getY(), group);
			break;
		case 1:
			if(MyData.gameData.getMountSelectId()==0){
				role.setPosition(280,190);
			}
			MyParticleTools.getUIp(40).create(role.getX(),role.getY(), group);
			break;
		case 2:
			if(MyData.gameData.getMountSelectId()==2){
				role.setPosition(260,220);
			}
			MyParticleTools.getUIp(37).create(role.getX(),role.getY(), group);
			break;
		case 3:
			MyParticleTools.getUIp(39).create(role.getX(),role.getY(), group);
			break;
		case 4:
			MyParticleTools.getUIp(38).create(role.getX(),role.getY(), group);
			break;
		// Any other role ID keeps the default position and gets no particle.
		default:
			break;
		}
		addActor(role);									
		
		if(petID!=-1){
			// The image name comes from the pet selected in game data; petID only decides whether
			// any pet is shown.
			String petNameString=MyPet.petData.get(MyData.gameData.getPetSelectId()).getName()+".png";
			MyImage pet=new MyImage(petNameString,380,280,4);	
			// A repeat count of -1 loops forever. Each cycle rises 5, falls 5 (0.7s each) and
			// pauses 0.1s, so one cycle is 1.5s and the pet ends where it started.
			Action cwAction=Actions.repeat(-1, Actions.sequence(Actions.moveBy(0, 5, 0.7f,Interpolation.sine),
					Actions.moveBy(0, -5, 0.7f,Interpolation.sine),Actions.delay(0.1f)));
			pet.addAction(cwAction);
			addActor(pet);		
		}
		
		
		// These names are the strings that touchUp compares to choose a hook.
		MyImgButton mountButton=new MyImgButton(MyAssetsTools.getRegion(53), 132, 340, "mountButton",0);
		MyImgButton roleButton=new MyImgButton(MyAssetsTools.getRegion(55), 208, 340, "roleButton",0);
		MyImgButton petButton=new MyImgButton(MyAssetsTools.getRegion(54), 278, 340, "petButton",0);
		addActor(group);
		addActor(mountButton);
		addActor(roleButton);
		addActor(petButton);
		addListener();
		// Starts 500 px to the left, off the panel's area, then slides to 0,0 in 0.3s.
		setPosition(-500, 0);
		moveToAction(0, 0, this, true,1);
	}
	
	
	private void addListener(){
		addListener(new InputListener() {
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				Actor actor=event.getTarget();
				// Returning true only for buttons makes this listener receive touchUp for that
				// touch; other targets return false and get no touchUp.
				if(actor instanceof MyImgButton){
					GSound.playSound(83);
					return true;
				}
				return false;
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				// Only the first pointer triggers actions, so a second finger cannot fire a
				// button.
				if(event.getPointer()!=0)return;
				Actor target=event.getTarget();
				// The hook runs before the statistics call, and each button sends its own category
				// and field.
				if(target.getName().equals("mountButton")){
					mountButton();
					//统计-----------追加字段
		 			Map<String,Object> map0=new HashMap<String,Object>();
					map0.put("点击坐骑按钮", "点击坐骑按钮");
					StatisticsTotal.statistics(0,"坐骑",map0);
				}
				if(target.getName().equals("roleButton")){
					roleButton();
					//统计-----------追加字段
		 			Map<String,Object> map1=new HashMap<String,Object>();
					map1.put("点击角色按钮", "点击角色按钮");
					StatisticsTotal.statistics(0,"角色",map1);
				}
				if(target.getName().equals("petButton")){
					petButton();
					//统计-----------追加字段
		 			Map<String,Object> map1=new HashMap<String,Object>();
					map1.put("点击宠物按钮", "点击宠物按钮");
					StatisticsTotal.statistics(0,"宠物",map1);
				}
			}

		});
	}
	
	public void moveToAction(float movex,float movey,Actor actor,boolean isSequence,int repeatNum){
		// Transform is switched on for this group before the move action is queued and started on
		// the actor.
		this.setTransform(true);
		GameAction.clean();
		GameAction.moveTo(movex, movey, 0.3f, Interpolation.pow3Out);
		GameAction.startAction(actor,isSequence,repeatNum);
	}
	
	
	/**
	 * Called from touchUp once the mount button is released; subclasses decide what opens.
	 */
	public abstract void mountButton();
	
	public abstract void roleButton();
	
	public abstract void petButton();

}
