package com.sg.synefen.gameLogic.scene2;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.sg.synefen.core.exSprite.GNumSprite;
import com.sg.synefen.core.util.GRecord;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.assets.MyAssetsTools;
import com.sg.synefen.gameLogic.data.MyData;
import com.sg.synefen.gameLogic.data.MyPet;
import com.sg.synefen.gameLogic.scene.group.MyUItools;

/**
 * One selectable pet card in the choice row; at most one card in myChoice.cPets shows the selected
 * frame and the check mark at a time.
 */
class CPet {
	private final MyImage baseImage;
	private final MyImage gouImage;
	private MyPet pet;

	/**
	 * Cards are spaced 163 pixels apart by column, so column 2 starts at x = 263 + 326 = 589.
	 */
	public CPet(Group shopBase, final int id, int column, final MyPetChoice myChoice) {
		pet = MyPet.getPet(id);
		int x = 263 + column * 163;
		int y = 123;

		baseImage = new MyImage(462, x, y, 0);
		baseImage.setCanDrawOutside(true);
		baseImage.setTouchable(Touchable.enabled);
		shopBase.addActor(baseImage);

		baseImage.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float xx, float yy, int pointer, int button) {
				GSound.playSound(83);
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float xx, float yy, int pointer, int button) {
				if (!MyUItools.isDragged) {
					// Selection state is read from the frame texture itself: region 463 means
					// selected, region 462 means not selected.
					if (baseImage.getTextureRegion() != MyAssetsTools.getRegion(463)) {
						// Clears every card, this one included, before marking this card, so only
						// one pet stays selected.
						for (int i = 0; i < myChoice.cPets.size(); i++) {
							myChoice.cPets.get(i).baseImage
									.setTextureRegion(MyAssetsTools.getRegion(462));
							myChoice.cPets.get(i).gouImage.setVisible(false);
						}
						baseImage.setTextureRegion(MyAssetsTools.getRegion(463));
						MyData.gameData.setPetSelectId(id);
						gouImage.setVisible(true);
					} else {
						baseImage.setTextureRegion(MyAssetsTools.getRegion(462));
						// A second tap on the selected card deselects it and stores -1 as the
						// selected pet id.
						MyData.gameData.setPetSelectId(-1);
						gouImage.setVisible(false);
					}
					// Saves after every change, so the choice survives a restart.
					GRecord.writeRecord(0, MyData.gameData);
				}
			}
		});

		// The check mark is created after the listener; this is fine because touchUp only runs
		// later, once the field is set.
		gouImage = new MyImage(464, x + 134, y + 116, 4);
		gouImage.setCanDrawOutside(true);
		// Restores the saved selection when the card is built.
		if (MyData.gameData.getPetSelectId() != id) {
			gouImage.setVisible(false);
		} else {
			baseImage.setTextureRegion(MyAssetsTools.getRegion(463));
		}
		MyImage petImg = new MyImage(pet.getName() + ".png", x + 78, y + 119, 4);
		// Without a level badge the name moves 17 pixels right to fill the gap.
		int px = pet.getLv() == 0 ? 17 : 0;
		MyImage nameImg = new MyImage(myChoice.getPetName(pet), x + 60 + px, y + 26, 4);
		nameImg.setCanDrawOutside(true);
		if (pet.getLv() > 0) {
			// Index is lv - 1, so level 1 uses lv[0]; a level larger than lv's length would throw.
			MyImage lvImg = new MyImage(myChoice.lv[pet.getLv() - 1], x + 110, y + 26, 4);
			lvImg.setCanDrawOutside(true);
			shopBase.addActor(lvImg);
		}
		int star = pet.getStar();
		for (int j = 0; j < star; j++) {
			// Centres the stars: with 3 stars the offset is (2 - 1) * 22 = 22, and with 5 stars it
			// is 0.
			MyImage StarImg = new MyImage(444,
					x + 37
							+ (int) ((2.0f - (pet.getStar() - 1) * 0.5f) * 22.0f) + 22 * j, y + 62,
					5);
			StarImg.setCanDrawOutside(true);
			shopBase.addActor(StarImg);
		}
		// From here px and py lay out the bonus rows; each shown bonus moves the next row down 18
		// pixels.
		px=30;
		int py = 203;
		if (pet.getCoinPercent() > 0) {
			MyImage moneyImg = new MyImage(457, x + px, y + py, 0);
			moneyImg.setCanDrawOutside(true);
			shopBase.addActor(moneyImg);
			py += 18;
			// The percent is truncated to an int for display.
			addNum(shopBase, "" + (int) (pet.getCoinPercent()), x, y, px, py);
		}
		if (pet.getScorePercent() > 0) {
			MyImage ScoreImg = new MyImage(455, x + px, y + py, 0);
			ScoreImg.setCanDrawOutside(true);
			shopBase.addActor(ScoreImg);
			py += 18;
			addNum(shopBase, "" + (int) (pet.getScorePercent()), x, y, px, py);
		}
		if (pet.getFlyCionMultiple() > 0) {
			MyImage FlyCionImg = new MyImage(456, x + px, y + py, 0);
			FlyCionImg.setCanDrawOutside(true);
			shopBase.addActor(FlyCionImg);
			py += 18;
			addNum(shopBase, "" + (int) (pet.getFlyCionMultiple()), x, y, px, py);
		}
		if (pet.getMagnetTime() > 0) {
			MyImage MagnetTimeImg = new MyImage(454, x + px, y + py, 0);
			MagnetTimeImg.setCanDrawOutside(true);
			shopBase.addActor(MagnetTimeImg);
			py += 18;
			addNum(shopBase, "" + pet.getMagnetTime(), x, y, px, py);
		}
		if (pet.getPowerTime() > 0) {
			MyImage PowerTimeImg = new MyImage(451, x + px, y + py, 0);
			PowerTimeImg.setCanDrawOutside(true);
			shopBase.addActor(PowerTimeImg);
			py += 18;
			addNum(shopBase, "" + pet.getPowerTime(), x, y, px, py);
		}
		if (pet.getRushTime() > 0) {
			MyImage RushTimeImg = new MyImage(453, x + px, y + py, 0);
			RushTimeImg.setCanDrawOutside(true);
			shopBase.addActor(RushTimeImg);
			py += 18;
			addNum(shopBase, "" + pet.getRushTime(), x, y, px, py);
		}
		if (pet.getEscalatorTime() > 0) {
			MyImage EscalatorTimeImg = new MyImage(452, x + px, y + py, 0);
			EscalatorTimeImg.setCanDrawOutside(true);
			shopBase.addActor(EscalatorTimeImg);
			py += 18;
			addNum(shopBase, "" + pet.getEscalatorTime(), x, y, px, py);
		}

		// These are added last so they draw above the stat rows.
		shopBase.addActor(petImg);
		shopBase.addActor(nameImg);
		shopBase.addActor(gouImage);
	}

	/**
	 * Draws a digit string; the number sits 73 pixels right of the row icon and 12 pixels above
	 * its py.
	 */
	public void addNum(Group shopBase, String strNum, int x, int y, int px, int py) {
		GNumSprite xGNumSprite = new GNumSprite(MyAssetsTools.getRegion(428), strNum, ".", -3,
				4);
		xGNumSprite.setPosition(x + px + 73, y + py - 12);
		shopBase.addActor(xGNumSprite);
	}
}
