/*
 * Runs a two-step profile screen over a dim layer that takes touches: first an avatar grid, then a
 * nickname screen, with sliding transitions between them. The grid keeps the chosen index in
 * myHeadId, which an action reads to place a highlight frame. Its confirm builds the name screen,
 * which shows that avatar, a randomly drawn preset name in the shared infoLabel2, and a field
 * button that calls GMain.payInter.getName(). Tapping the avatar there rebuilds the grid and
 * slides back. Confirming clears everything and copies the label text and avatar index into
 * MyData.gameData.
 */
package com.sg.synefen.gameLogic.scene.group;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sg.synefen.GMain;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.exSprite.GShapeSprite;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GameAction;
import com.sg.synefen.gameLogic.GetName;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.MyInputListener;
import com.sg.synefen.gameLogic.assets.MyAssets;
import com.sg.synefen.gameLogic.data.MyData;
import com.sg.synefen.gameLogic.data.MyGamePlayData;

import java.util.Random;

public class MyHeadChoice extends MyGroup {

	/**
	 * Static, so each build of the name screen replaces it, and the confirm handler reads whatever
	 * text it holds at that moment.
	 */
	public static Label infoLabel2;
	// 头像选择界面与昵称界面
	private Group group_ChoiceHead, group_ChoiceName;
	// 头像index
	private int myHeadId = 0;
	// 玩家昵称
	private String myName = "";
	// 头像信息
	private final int[] headinfo = { 335, 336, 341, 342, 343, 344, 345, 346 };

	/**
	 * The dim rectangle is 848x960, twice the 480 slide distance, and touchable, so it takes
	 * touches aimed at whatever lies beneath.
	 */
	public MyHeadChoice() {

		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848,
				960);
		mengban.setColor(MyGamePlayData.mengBanColor);
		mengban.setTouchable(Touchable.enabled);
		addActor(mengban);
		init_ChoiceHead();// 默认头像界面
	}

	private void init_ChoiceName() {
		// A rebuild first empties the previous group's children, then makes a fresh group and adds
		// it to this one.
		if (group_ChoiceName != null) {
			group_ChoiceName.clear();
		}
		group_ChoiceName = new Group();

		// The background is placed at (424, 240) with anchor argument 4; x and y are derived from
		// its resulting position, and every other actor on this screen is laid out relative to
		// them.
		MyImage image_headBG = new MyImage(348, 424, 240, 4);
		int x = (int) image_headBG.getX() - 288;
		int y = (int) image_headBG.getY() - 182;

		group_ChoiceName.addActor(image_headBG);

		MyImage image_headchenge = new MyImage(337, x + 210, y - 20, 0);
		// 头像
		MyImgButton headButton = new MyImgButton(headinfo[myHeadId], x + 250,
				y + 45, "" + myHeadId, 0);

		// Frame drawn 5 pixels left of and 5 pixels from the avatar button on each axis, framing
		// it.
		MyImage image_headdi = new MyImage(338, headButton.getX() - 5,
				headButton.getY() - 5, 0);
		// Tapping the avatar goes back: the grid is rebuilt, keeping myHeadId so the frame returns
		// to the current choice, the name screen slides to y 480, and the grid slides in from y
		// -480.
		headButton.addListener(new MyInputListener() {
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				init_ChoiceHead();
				nameActionDown();
				HeadActionDown();
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound(83);
				return true;
			}

		});

		String info = "点击更换头像";
		Label infoLabel = new Label(info, new Label.LabelStyle(MyAssets.font,
				new Color(Color.BLACK)));
		// Alignment 10 is libGDX's top (2) combined with left (8).
		infoLabel.setAlignment(10);
		infoLabel.setPosition(image_headdi.getX() - 17,
				image_headdi.getY() + 95);

		info = "请输入您的昵称：";
		Label infoLabel1 = new Label(info, new Label.LabelStyle(MyAssets.font,
				new Color(Color.BLACK)));
		infoLabel1.setAlignment(10);
		infoLabel1.setPosition(x + 60, infoLabel.getY() + 40);

		MyImgButton nameDi = new MyImgButton(339, infoLabel1.getX(),
				infoLabel1.getY() + 25, "name", 0);
		nameDi.addListener(new MyInputListener() {
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				GMain.payInter.getName();
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound(83);
				return true;
			}

		});

		// A new preset name is drawn on every build, so going back to the grid and confirming
		// again replaces the name shown earlier.
		myName = getMyName();
		infoLabel2 = new Label(myName, new Label.LabelStyle(MyAssets.font,
				new Color(Color.WHITE)));
		infoLabel2.setAlignment(10);
		infoLabel2.setPosition(nameDi.getX() + 10, nameDi.getY() + 12);

		// Same region, position and anchor as the grid's confirm button, so the button sits in the
		// same place on both screens.
		MyImgButton sureButton = new MyImgButton(69, x + 292, y + 306, "sure",
				4);
		sureButton.setCanDrawOutside(true);
		sureButton.addListener(new MyInputListener() {
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {

				// Confirm clears this whole screen and then stores the name shown (the preset or
				// the one typed in the nickname dialog) and avatar index. It does not write a
				// record here.
				MyHeadChoice.this.clear();
				MyData.gameData.setPlayerName(infoLabel2.getText().toString());
				MyData.gameData.setPlayerHeadId(myHeadId);

			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound(83);
				return true;
			}

		});

		group_ChoiceName.addActor(image_headBG);
		group_ChoiceName.addActor(image_headchenge);
		group_ChoiceName.addActor(image_headdi);
		group_ChoiceName.addActor(headButton);
		group_ChoiceName.addActor(infoLabel);
		group_ChoiceName.addActor(infoLabel1);
		group_ChoiceName.addActor(nameDi);
		group_ChoiceName.addActor(infoLabel2);
		group_ChoiceName.addActor(sureButton);
		addActor(group_ChoiceName);
	}

	private void init_ChoiceHead() {
		if (group_ChoiceHead != null) {
			group_ChoiceHead.clear();
		}
		group_ChoiceHead = new Group();

		MyImage image_headBG = new MyImage(348, 424, 240, 4);
		int x = (int) image_headBG.getX() - 288;
		int y = (int) image_headBG.getY() - 182;

		MyImage image_headchenge = new MyImage(347, x + 210, y - 20, 0);
		MyImgButton sureButton = new MyImgButton(69, x + 292, y + 306, "sure",
				4);
		sureButton.setCanDrawOutside(true);
		sureButton.addListener(new MyInputListener() {

			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				init_ChoiceName();
				nameActionUp();
				HeadActionUp();
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound(83);
				return true;
			}

		});

		String info = "请选择头像";
		Label infoLabel = new Label(info, new Label.LabelStyle(MyAssets.font,
				new Color(Color.BLACK)));
		infoLabel.setWrap(true);// 设置自动换行
		infoLabel.setWidth(160); // 设置label宽度
		infoLabel.setAlignment(10);
		infoLabel.setPosition(sureButton.getX() - 50, sureButton.getY() - 60);

		group_ChoiceHead.addActor(image_headBG);
		group_ChoiceHead.addActor(image_headchenge);
		group_ChoiceHead.addActor(sureButton);
		group_ChoiceHead.addActor(infoLabel);

		// An action on the frame re-reads myHeadId each time it runs and moves the frame over that
		// avatar; -1 hides it. For index 5 the column is 5 % 4 = 1 and the row is 5 / 4 = 1, so
		// the frame goes to (x+202, y+141), 5 pixels off the button at (x+207, y+146).
		final MyImage image_headkuang = new MyImage(340, 424, 240, 0);
		image_headkuang.addAction(GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

			@Override
			public boolean run(float delta, Actor actor) {
				if (myHeadId == -1) {
					image_headkuang.setVisible(false);
				} else {
					image_headkuang.setVisible(true);
					image_headkuang.setPosition(x + 113 + myHeadId % 4 * 89, y
							+ 52 + myHeadId / 4 * 89);
				}
				return false;
			}
		}));
		// Eight buttons in a 4x2 grid spaced 89 pixels apart, each named with its index so the tap
		// handler can read it back with parseInt.
		for (int i = 0; i < 8; i++) {
			MyImgButton headButton = new MyImgButton(headinfo[i], x + 118 + i
					% 4 * 89, y + 57 + i / 4 * 89, "" + i, 0);
			group_ChoiceHead.addActor(headButton);
			headButton.addListener(new MyInputListener() {

				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
					myHeadId = Integer.parseInt(headButton.getName());
				}

				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					GSound.playSound(83);
					return true;
				}

			});

		}
		// Added after the buttons so it is drawn over them.
		group_ChoiceHead.addActor(image_headkuang);
		addActor(group_ChoiceHead);
	}

	private String getMyName() {
		String name;
		Random rd = new Random();
		// nextInt(10) returns 0 to 9: the four values 6 to 9 use GetName.getUserName(), and the
		// six values 0 to 5 use GetName.getName().
		int s = rd.nextInt(10);
		if (s > 5) {
			name = GetName.getUserName();
		} else {
			name = GetName.getName();
		}
		return name;

	}

	/**
	 * nameActionUp and HeadActionDown first jump their group to its off-screen start, wait 0.1
	 * seconds, then slide it to (0, 0) in 0.2 seconds, so the incoming screen lands as the
	 * outgoing 0.3-second move ends. Every animation here calls GameAction.clean() before queuing
	 * steps and startAction last.
	 */
	private void nameActionUp() {
		group_ChoiceName.setPosition(0, 480);
		GameAction.clean();
		GameAction.delay(0.1f);
		GameAction
				.moveTo(0, 0, 0.2f);
		GameAction.startAction(group_ChoiceName, true, 1);
	}

	/**
	 * Sends the grid to y -480 while the name screen comes in.
	 */
	private void HeadActionUp() {
		GameAction.clean();
		GameAction.moveTo(0, -480, 0.3f);
		GameAction.startAction(group_ChoiceHead, true, 1);
	}

	private void nameActionDown() {
		GameAction.clean();
		GameAction.moveTo(0, 480, 0.3f);
		GameAction.startAction(group_ChoiceName, true, 1);
	}

	private void HeadActionDown() {
		group_ChoiceHead.setPosition(0, -480);
		GameAction.clean();
		GameAction.delay(0.1f);
		GameAction.moveTo(0,
				0, 0.2f);
		GameAction.startAction(group_ChoiceHead, true, 1);
	}

	@Override
	public void init() {

	}

	@Override
	public void exit() {

	}
}
