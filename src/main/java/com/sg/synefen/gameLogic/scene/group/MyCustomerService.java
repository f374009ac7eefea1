/*
 * Builds a customer-service contact dialog. It has a mask on the map layer, and a group holding a
 * background, a title, a character spine, five text labels from MyLabelText, and ok and no
 * buttons. The dialog slides up from 450 below. Pressing either button plays a sound. Releasing
 * "no" shrinks the group to nothing around an origin that the subclass sets in setOrigin, then
 * removes the mask and the group. Releasing "ok" passes a fixed number string to
 * GMain.payInter.call and leaves the dialog open. exit does nothing.
 */
package com.sg.synefen.gameLogic.scene.group;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sg.synefen.GMain;
import com.sg.synefen.core.exSprite.GShapeSprite;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.core.util.GameAction;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.assets.MyAssets;
import com.sg.synefen.gameLogic.assets.MyAssetsTools;
import com.sg.synefen.gameLogic.data.MyGamePlayData;
import com.sg.synefen.gameLogic.data.MyLabelText;
import com.sg.synefen.gameLogic.scene.spine.Player;

/**
* @类说明 :客服电话
*/
public abstract class MyCustomerService extends MyGroup{
	
	/**
	 * Everything that the close animation shrinks and removes lives in this group.
	 */
	public Group customerServiceGroup;
	/**
	 * A full-screen touchable rectangle on the map layer. It is not a child of this group, so
	 * closing removes it on its own.
	 */
	GShapeSprite mengban;

	@Override
	public void init() {
		initCustomerService();
	}

	@Override
	public void exit() {
		
	}
	
	public void initCustomerService() {
		customerServiceGroup = new Group();
		addActor(customerServiceGroup);
		mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(MyGamePlayData.mengBanColor);
		mengban.setTouchable(Touchable.enabled);
		GStage.addToLayer(GLayer.map, mengban);
		MyImage blackGround = new MyImage(MyAssetsTools.getRegion(482), 145,
				58,0);// 背景
		// A touchable background takes taps on empty parts of the panel itself. touchDown returns
		// false for it, so those taps do nothing.
		blackGround.setTouchable(Touchable.enabled);
		MyImage title = new MyImage(MyAssetsTools.getRegion(481), 353, 33,
				0);// 客服标题
		MyImgButton ok = new MyImgButton(MyAssetsTools.getRegion(96), 300, 360,
				"ok",4);// 确定键
		MyImgButton no = new MyImgButton(MyAssetsTools.getRegion(97), 550, 360,
				"no",4);// 取消键
		// Role spine 4 is placed on the right side of the panel.
		Player rolePlayer = MyUItools.getRoleSpine(4);
		rolePlayer.setPosition(620, 300);
		// All five labels share one font and colour. The contact lines sit 30 px apart, from y 186
		// to 276, under the title line at 116.
		Label customerTitle=new Label(MyLabelText.customerServiceTitle, new Label.LabelStyle(MyAssets.font, new Color(0x02506bff)));
		customerTitle.setPosition(195, 116);
		Label customerTelephone=new Label(MyLabelText.customerServiceTelephone, new Label.LabelStyle(MyAssets.font, new Color(0x02506bff)));
		customerTelephone.setPosition(195, 186);
		Label customerEmail=new Label(MyLabelText.customerServiceEmail, new Label.LabelStyle(MyAssets.font, new Color(0x02506bff)));
		customerEmail.setPosition(195, 216);
		Label customerSms=new Label(MyLabelText.customerServiceSms, new Label.LabelStyle(MyAssets.font, new Color(0x02506bff)));
		customerSms.setPosition(195, 246);
		Label customerWeixin=new Label(MyLabelText.customerServiceWeXin, new Label.LabelStyle(MyAssets.font, new Color(0x02506bff)));
		customerWeixin.setPosition(195, 276);
		customerServiceGroup.addActor(blackGround);
		customerServiceGroup.addActor(title);
		customerServiceGroup.addActor(customerTitle);
		customerServiceGroup.addActor(customerTelephone);
		customerServiceGroup.addActor(customerEmail);
		customerServiceGroup.addActor(customerSms);
		customerServiceGroup.addActor(customerWeixin);
		// Added before the buttons so the buttons draw over the spine.
		customerServiceGroup.addActor(rolePlayer);
		customerServiceGroup.addActor(ok);
		customerServiceGroup.addActor(no);
		customerServiceGroup.addListener(new InputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				Actor actor = event.getTarget();
				// Only buttons claim the touch, so touchUp is delivered only for a press that
				// began on a button.
				if (actor instanceof MyImgButton) {
					GSound.playSound(83);
					return true;
				}
				return false;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// Ignores any pointer but the first, so only one finger acts on the dialog.
				if (event.getPointer() != 0)
					return;
				Actor actor = event.getTarget();

    			if (actor.getName().equals("no")) {
 
    				// scaleTo shrinks toward the group's origin, so the subclass must set the
    				// origin before the action is queued.
    				setOrigin(customerServiceGroup);
    				Action actiontuichu = Actions.scaleTo(0.0f, 0.0f, 0.3f,
				    			Interpolation.pow3Out);
					Action exitAction = Actions.run(new Runnable() {
						
						@Override
						public void run() {
							// The mask and group are removed only after the 0.3s shrink, and this
							// outer group stays attached.
							mengban.remove();
							mengban.clear();
							customerServiceGroup.remove();
							customerServiceGroup.clear();
						}
					});
					customerServiceGroup.addAction(Actions.sequence(actiontuichu, exitAction));
				}
    			if(actor.getName().equals("ok")){
    				// Only makes the call; nothing here closes the dialog or removes the mask.
    				GMain.payInter.call("00000000000");	
    			}
				super.touchUp(event, x, y, pointer, button);
			}

		});
		this.setPosition(0, -450);
		moveToAction(0, 0, this, true, 1);
	}
	
	/**
	 * Must set the scaling origin of the given group. It is called only when "no" is released,
	 * just before the shrink.
	 */
	public abstract void setOrigin(Group customerServiceGroup);
	
	public void moveToAction(float movex, float movey, Actor actor,
			boolean isSequence, int repeatNum) {
		GameAction.clean();
		GameAction.moveTo(movex, movey, 0.3f, Interpolation.pow3Out);
		GameAction.startAction(actor, isSequence, repeatNum);
	}

}
