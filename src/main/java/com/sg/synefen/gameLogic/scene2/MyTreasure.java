/*
 * Pet lottery screen: a menu bar and a panel with single and ten-draw buttons, scaled in from the
 * centre. A touch released on a button runs luckDraw, which checks and spends diamonds, draws pets
 * by a weighted roll over the luck table, adds the new ones, saves record 0 and opens a result
 * overlay on the top layer. The overlay is closed by its own button and rebuilt on every draw.
 * dispose removes the bar, panel, overlay and background.
 */
package com.sg.synefen.gameLogic.scene2;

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
import com.sg.synefen.core.util.GRecord;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.core.util.GTools;
import com.sg.synefen.core.util.GameAction;
import com.sg.synefen.gameLogic.GEffectGroup;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.assets.MyParticleTools;
import com.sg.synefen.gameLogic.assets.PAK_ASSETS;
import com.sg.synefen.gameLogic.data.MyConstant;
import com.sg.synefen.gameLogic.data.MyData;
import com.sg.synefen.gameLogic.data.MyGamePlayData;
import com.sg.synefen.gameLogic.data.MyLabelText;
import com.sg.synefen.gameLogic.data.MyPet;
import com.sg.synefen.gameLogic.scene.group.MyGift;
import com.sg.synefen.gameLogic.scene.group.MyInterfaceControl;
import com.sg.synefen.gameLogic.scene.group.MyMenuBar;
import com.tendcloud.tenddata.TDGAItem;

/**
 * 寻宝（宠物抽奖）：按抽宠概率表 luck.json（MyData.luckData）抽宠物。单抽 50 钻石，十连抽 500 钻石，
 * 十连抽必定有一只稀有宠物（抽奖表里星级最高的宠物）。抽到已有的宠物不再重复加入。
 * 返回由 MyInterfaceControl.exitTreasure 回到进入前的界面。
 */
public class MyTreasure extends GScreen {

	/** 单抽、十连抽的钻石 */
	private static final int ONE_COST = 50;
	/**
	 * Ten draws cost exactly ten singles; the guaranteed rare pet comes at no extra price.
	 */
	private static final int TEN_COST = 500;

	private MyImage bottom;
	private MyMenuBar menuBar;
	private Group treasureGroup;
	/**
	 * Holds the standby and draw particles; it sits inside treasureGroup, so it goes when the
	 * panel is removed.
	 */
	private GEffectGroup effectGroup;
	/** 抽奖结果，每次抽奖重建 */
	private Group resultGroup;

	@Override
	public void init() {
		MyGamePlayData.face = MyConstant.MyInterface.Treasure;
		//背景图片
		bottom = new MyImage(PAK_ASSETS.imageNameStr[748], 0, 0, 0);
		GStage.addToLayer(GLayer.bottom, bottom);

		//菜单栏
		menuBar = new MyMenuBar() {
			@Override
			public void exchangeMenu() {
				MyInterfaceControl.exitTreasure(MyTreasure.this);
			}

			@Override
			public void goShop(int type) {
				// The shop comes back here; lastFaceToTreasure is still set, so back from here
				// still reaches the screen the hunt was opened from.
				MyInterfaceControl.lastFaceToshop = MyConstant.MyInterface.Treasure;
				MyTreasure.this.setScreen(new MyShop());
			}
		};
		menuBar.initBackAndMission();
		GStage.addToLayer(GLayer.map, menuBar);

		initTreasure();
	}

	@Override
	public void run() {

	}

	@Override
	public void dispose() {
		menuBar.allGroup.remove();
		menuBar.allGroup.clear();
		menuBar.free();

		treasureGroup.remove();
		treasureGroup.clear();
		// resultGroup stays null until the first draw, so it is checked here.
		if (resultGroup != null) {
			resultGroup.remove();
			resultGroup.clear();
		}
		bottom.remove();
		bottom.clear();
	}

	/** 寻宝面板：单抽和十连抽两边，各有图、价格和按钮 */
	private void initTreasure() {
		treasureGroup = new Group();
		effectGroup = new GEffectGroup();

		MyImage base = new MyImage(PAK_ASSETS.IMG_TREASUREHUNT0, 424, 260, 4);// 面板
		MyImage title = new MyImage(PAK_ASSETS.IMG_TREASUREHUNT3, 424, 100, 4);// 标题
		MyImage oneCard = new MyImage(PAK_ASSETS.IMG_TREASUREHUNT4, 262, 240, 4);// 单抽
		MyImage tenCard = new MyImage(PAK_ASSETS.IMG_TREASUREHUNT5, 586, 240, 4);// 十连抽
		MyImage tenTip = new MyImage(PAK_ASSETS.IMG_TREASUREHUNT12, 586, 160, 4);// 十连抽必得稀有宠物
		MyImage onePrice = new MyImage(PAK_ASSETS.IMG_TREASUREHUNT10, 262, 330, 4);// 50钻石
		MyImage tenPrice = new MyImage(PAK_ASSETS.IMG_TREASUREHUNT11, 586, 330, 4);// 500钻石
		MyImgButton buyOne = new MyImgButton(PAK_ASSETS.IMG_TREASUREHUNT7, 262, 392, "buy1", 4);
		MyImgButton buyTen = new MyImgButton(PAK_ASSETS.IMG_TREASUREHUNT9, 586, 392, "buy10", 4);

		treasureGroup.addActor(base);
		treasureGroup.addActor(title);
		treasureGroup.addActor(oneCard);
		treasureGroup.addActor(tenCard);
		treasureGroup.addActor(tenTip);
		treasureGroup.addActor(onePrice);
		treasureGroup.addActor(tenPrice);
		// The effects go between the pictures and the buttons, so the buttons stay on top.
		treasureGroup.addActor(effectGroup);
		treasureGroup.addActor(buyOne);
		treasureGroup.addActor(buyTen);
		MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_XUNBAO).create(424, 100, effectGroup);
		MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_XUNBAO1_STANDBY).create(262, 240, effectGroup);
		MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_XUNBAO10_STANDBY).create(586, 240, effectGroup);

		// Same listener shape as the result overlay: buttons are claimed in touchDown with a click
		// sound, and the action happens on release.
		treasureGroup.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// Only touches that start on a button are claimed, so only they get touchUp.
				boolean res = false;
				if (event.getTarget() instanceof MyImgButton) {
					GSound.playSound(83);
					res = true;
				}
				return res;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// Only the first pointer triggers a draw, so other pointers' releases are ignored;
				// both name checks run, but at most one matches.
				if (event.getPointer() == 0) {
					Actor actor = event.getTarget();
					if (actor.getName().equals("buy1")) {
						System.out.println("寻宝单抽");
						luckDraw(1, ONE_COST, "寻宝单抽");
					}
					if (actor.getName().equals("buy10")) {
						System.out.println("寻宝十连抽");
						luckDraw(10, TEN_COST, "寻宝十连抽");
					}
					super.touchUp(event, x, y, pointer, button);
				}
			}
		});
		GStage.addToLayer(GLayer.map, treasureGroup);
		// The panel grows from the screen centre to full size over 0.3 s.
		treasureGroup.setScale(0);
		treasureGroup.setOrigin(424, 240);
		Action scale = Actions.scaleTo(1, 1, 0.3f, Interpolation.pow3Out);
		treasureGroup.addAction(scale);
	}

	/**
	 * 抽 num 次，花 cost 钻石；钻石不够时只提示，什么也不改。
	 * 新抽到的宠物加入已有宠物，然后保存记录 0 并显示结果。
	 */
	private void luckDraw(int num, int cost, String itemName) {
		if (MyData.gameData.getDiamond() < cost) {
			MyGift.lackOf("钻石", MyGift.gift.czlb);
			return;
		}
		// Diamonds go down here but reach storage only with the record write below.
		MyData.gameData.setDiamond(MyData.gameData.getDiamond() - cost);

		// The rare star is worked out once per draw and passed on, so the count check, the
		// guarantee and the result badges all use the same value.
		int rareStar = getRareStar();
		int[] petIds = new int[num];
		boolean hasRare = false;
		for (int i = 0; i < num; i++) {
			// With minStar 0 the star filter admits every pet with a star count of 0 or more.
			petIds[i] = drawPet(0);
			if (MyPet.petData.get(petIds[i]).getStar() == rareStar) {
				hasRare = true;
			}
		}
		// 十连抽没抽到稀有宠物时，最后一只只在稀有宠物里抽
		if (num == 10 && !hasRare) {
			// Only the last slot is replaced, and before any pet is added, so the pet it
			// overwrites is never granted: a ten-draw with no rare pet gives nine normal pets and
			// one rare.
			petIds[num - 1] = drawPet(rareStar);
		}
		// A pet drawn twice, or already owned, is added only once, so the owned list keeps no
		// duplicates.
		boolean[] isNew = new boolean[num];
		for (int i = 0; i < num; i++) {
			if (MyData.gameData.getPetHave().indexOf(petIds[i]) == -1) {
				MyData.gameData.addPet(petIds[i]);
				isNew[i] = true;
			}
		}
		// The added pets and the lower diamond count are saved together in one write.
		GRecord.writeRecord(0, MyData.gameData);
		MyMenuBar.diamond.setNum(MyData.gameData.getDiamond());
		//统计
		if (MyLabelText.isStatistical) {
			// Reported as one purchase of the whole draw at its diamond cost, for one or ten pets
			// alike.
			TDGAItem.onPurchase(itemName, 1, cost);
		}
		// The burst plays over the card that was bought: x 262 for a single, 586 for ten.
		MyParticleTools.getUIp(num == 1 ? PAK_ASSETS.UIPARTICLE_UI_XUNBAO1 : PAK_ASSETS.UIPARTICLE_UI_XUNBAO10)
				.create(num == 1 ? 262 : 586, 240, effectGroup);
		showResult(petIds, isNew, rareStar);
	}

	/**
	 * 按抽奖表抽一只宠物：先按 percent 区间选一类，再按 chance 区间选这一类里的宠物。
	 * 两次掷点合起来，每只宠物的机率正比于两个区间宽度之积，这里一次按这个权重抽。
	 * minStar 大于 0 时只在星级不低于它的宠物里抽。
	 */
	private int drawPet(int minStar) {
		// The first pass sums the weights of the admitted pets; the second walks the same order,
		// taking each weight off the roll until it reaches zero or below.
		int total = 0;
		for (MyData.LuckType type : MyData.luckData.values()) {
			for (MyData.LuckType.Luck luck : type.luck) {
				if (MyPet.petData.get(luck.luckPetId).getStar() >= minStar) {
					total += getWeight(type, luck);
				}
			}
		}
		// Worked example: weights 1500 and 500 give a total of 2000. A roll of 1600 leaves 100
		// after the first pet and -400 after the second, so the second is chosen, as for any roll
		// above 1500.
		int roll = GTools.getRandom(1, total);
		for (MyData.LuckType type : MyData.luckData.values()) {
			for (MyData.LuckType.Luck luck : type.luck) {
				if (MyPet.petData.get(luck.luckPetId).getStar() >= minStar) {
					roll -= getWeight(type, luck);
					if (roll <= 0) {
						return luck.luckPetId;
					}
				}
			}
		}
		return -1;
	}

	/** 区间两端都算在内 */
	private int getWeight(MyData.LuckType type, MyData.LuckType.Luck luck) {
		// Inclusive widths: percent 1..30 and chance 1..50 give 30 * 50 = 1500. A pet listed in
		// several entries gets the weight of each entry added.
		return (type.percentMax - type.percentMin + 1) * (luck.chanceMax - luck.chanceMin + 1);
	}

	/** 稀有宠物的星级：抽奖表里宠物的最高星级 */
	private int getRareStar() {
		int star = 0;
		for (MyData.LuckType type : MyData.luckData.values()) {
			for (MyData.LuckType.Luck luck : type.luck) {
				star = Math.max(star, MyPet.petData.get(luck.luckPetId).getStar());
			}
		}
		return star;
	}

	/** 抽奖结果：单抽一只居中，十连抽两行五只；稀有、新得到的宠物有标记，"sure" 关闭 */
	private void showResult(int[] petIds, boolean[] isNew, int rareStar) {
		// The field is reassigned on every draw, and dispose clears only the latest group.
		resultGroup = new Group();
		// The full-screen mask takes every touch, so the panel and the bar wait until "sure".
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(MyGamePlayData.mengBanColor);
		mengban.setTouchable(Touchable.enabled);
		resultGroup.addActor(mengban);

		Group showGroup = new Group();
		MyImage base = new MyImage(PAK_ASSETS.IMG_TREASUREHUNT13, 424, 240, 4);
		base.setCanDrawOutside(true);
		MyImage title = new MyImage(PAK_ASSETS.IMG_LUCKDRAW14, 424, 70, 4);
		title.setCanDrawOutside(true);
		showGroup.addActor(base);
		showGroup.addActor(title);
		GEffectGroup resultEffect = new GEffectGroup();
		showGroup.addActor(resultEffect);
		MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_XUNBAO2).create(424, 240, resultEffect);

		for (int i = 0; i < petIds.length; i++) {
			// One pet sits in the middle at full size; ten sit in two rows of five at 0.6.
			int x = petIds.length == 1 ? 424 : 184 + i % 5 * 120;
			// Ten pets use column i % 5 and row i / 5, so i = 7 sits at x 184 + 2 * 120 = 424, y
			// 170 + 140 = 310.
			int y = petIds.length == 1 ? 220 : 170 + i / 5 * 140;
			float scale = petIds.length == 1 ? 1 : 0.6f;
			MyPet pet = MyPet.petData.get(petIds[i]);

			MyImage frame = new MyImage(PAK_ASSETS.IMG_TREASUREHUNT14, x, y, 4);
			frame.setScale(scale);
			frame.setCanDrawOutside(true);
			MyImage petImg = new MyImage(pet.getName() + ".png", x, y, 4);
			petImg.setScale(scale);
			petImg.setCanDrawOutside(true);
			showGroup.addActor(frame);
			showGroup.addActor(petImg);
			// For three stars at scale 0.6 the offsets are -1, 0 and +1 times 22 * 0.6, that is x
			// - 13.2, x and x + 13.2, drawn 36 below the centre.
			for (int j = 0; j < pet.getStar(); j++) {
				// The star row is centred under the pet.
				MyImage star = new MyImage(444, x + (j - (pet.getStar() - 1) * 0.5f) * 22 * scale,
						y + 60 * scale, 4);
				star.setScale(scale);
				star.setCanDrawOutside(true);
				showGroup.addActor(star);
			}
			// This is an equality test against the table maximum, so only top-star pets get the
			// badge, including one from a normal roll.
			if (pet.getStar() == rareStar) {
				MyImage rare = new MyImage(PAK_ASSETS.IMG_LUCKDRAW15, x + 40 * scale, y - 50 * scale, 4);// 稀有
				rare.setScale(scale);
				rare.setCanDrawOutside(true);
				showGroup.addActor(rare);
			}
			// isNew is true only for a pet this draw added, so a repeat or an owned pet shows no
			// badge.
			if (isNew[i]) {
				MyImage newPet = new MyImage(PAK_ASSETS.IMG_LUCKDRAW16, x - 40 * scale, y - 50 * scale, 4);// 新宠物
				newPet.setScale(scale);
				newPet.setCanDrawOutside(true);
				showGroup.addActor(newPet);
			}
		}

		MyImgButton sure = new MyImgButton(PAK_ASSETS.IMG_TREASUREHUNT16, 424, 430, "sure", 4);
		sure.setCanDrawOutside(true);
		showGroup.addActor(sure);
		showGroup.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				boolean res = false;
				if (event.getTarget() instanceof MyImgButton) {
					GSound.playSound(83);
					res = true;
				}
				return res;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// Closing removes the whole overlay, mask included, so the panel and the bar take
				// touches again.
				if (event.getPointer() == 0 && event.getTarget().getName().equals("sure")) {
					resultGroup.remove();
					resultGroup.clear();
				}
			}
		});
		resultGroup.addActor(showGroup);
		GStage.addToLayer(GLayer.top, resultGroup);

		// Pops in from 0.1 with a small overshoot, as the pet egg result does.
		showGroup.setOrigin(424, 240);
		// The origin is set to the screen centre 424, 240, so the pop grows around the middle.
		showGroup.setScale(0.1f);
		// The three steps run in order: 0.1 to 1 in 0.2 s, then up to 1.1 and back to 1 in 0.05 s
		// each.
		GameAction.clean();
		GameAction.scaleTo(1f, 1f, 0.2f);
		GameAction.scaleTo(1.1f, 1.1f, 0.05f);
		GameAction.scaleTo(1f, 1f, 0.05f);
		GameAction.startAction(showGroup, true, 1);
	}
}
