/*
 * Shop screen with two panels that slide in from opposite sides of an 848-wide stage. The left
 * panel holds a featured pack and, when third-party payment is on at open, two tabs. The right
 * panel is a clipped, horizontally draggable strip of product cards. It is built from one of two
 * catalogues: nine cards for the SMS mode and five for the third-party mode, and each tab clears
 * and rebuilds the strip. In the SMS catalogue the first four cards spend diamonds on power or
 * gold, and the rest start diamond recharges or a gift pack. The game record is saved after every
 * buy-button release, and the back action slides both panels out before leaving through
 * MyInterfaceControl.exitShop.
 */
package com.sg.synefen.gameLogic.scene2;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.sg.synefen.core.exSprite.GNumSprite;
import com.sg.synefen.core.util.GClipGroup;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GMessage;
import com.sg.synefen.core.util.GRecord;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.core.util.GameAction;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.assets.MyAssetsTools;
import com.sg.synefen.gameLogic.assets.PAK_ASSETS;
import com.sg.synefen.gameLogic.data.MyData;
import com.sg.synefen.gameLogic.data.MyGamePlayData;
import com.sg.synefen.gameLogic.data.MyLabelText;
import com.sg.synefen.gameLogic.scene.group.MyGift;
import com.sg.synefen.gameLogic.scene.group.MyHit;
import com.sg.synefen.gameLogic.scene.group.MyInterfaceControl;
import com.sg.synefen.gameLogic.scene.group.MyMenuBar;
import com.sg.synefen.gameLogic.scene.group.MyUItools;
import com.tendcloud.tenddata.TDGAItem;

/**
 * Description: 商店界面
 */
public class MyShop extends GScreen {
	/**
	 * Full-screen mask added to the map layer first, so the panels added later by initShop and
	 * init sit on top of it.
	 */
	MyImage blackGround; // 遮罩

	/**
	 * Left panel: featured pack, its buy button and either the tabs or a plain title; slides in
	 * from x = -848.
	 */
	public Group shop;
	/**
	 * Card strip. Its children and listeners are rebuilt by addNormalShop or addOtherWay, and its
	 * x offset is the drag position.
	 */
	public Group shopBase;
	/**
	 * Clip window around shopBase, so only the cards inside the 513x311 area starting at (250,128)
	 * are drawn; slides in from x = 848.
	 */
	GClipGroup shopCilp;
	MyMenuBar myMenuBar;// 菜单栏

	/** 短信商店价格 **/
	public int[] shopPrice = { 20, 180, 15, 130, 2, 6, 15, 20, 30 };
	/** 短信商店标题 **/
	public int[] shopTitle = { 650, 650, 649, 649, 651, 651, 651, 651, 0 };
	/** 短信商店内容 **/
	public int[] shopContent = { 633, 632, 635, 634, 625, 626, 627, 628, 653 };
	/** 短信商店图标 **/
	public int[] shopImage = { 491, 491, 491, 491, 621, 621, 621, 621, 621 };

	/** 第三方商店价格 **/
	public int[] shopPriceA = { 2, 6, 15, 20, 30 };
	/** 第三方商店标题 **/
	public int[] shopTitleA = { 651, 651, 651, 651, 0 };
	/** 第三方商店内容 **/
	public int[] shopContentA = { 625, 626, 627, 628, 653 };
	/** 第三方商店图标 **/
	public int[] shopImageA = { 621, 621, 621, 621, 621 };

	/** 第三方商店赠送 **/
	public int[] shopExtraA = { 2, 6, 18, 26, 40 };

	/**
	 * 计费方式 true:微信支付宝;false:短信
	 */
	public static boolean isWeixinOrZhifubao = false;

	int downx, movex;

	@Override
	public void init() {
		// The payment mode comes from game data each time the screen opens. It is then kept in the
		// static flag, which the tab handlers and the card builders read.
		isWeixinOrZhifubao=MyGamePlayData.isOtherWayPay;
		blackGround = new MyImage(PAK_ASSETS.imageNameStr[748], 0, 0, 0);
		GStage.addToLayer(GLayer.map, blackGround);
		initShop();

		// 菜单栏
		myMenuBar = new MyMenuBar() {

			@Override
			public void goShop(int i) {

			}

			@Override
			public void exchangeMenu() {
				/**
				 * 商店界面基本View消失
				 */
				GameAction.clean();
				// Right panel leaves to the right over 0.2 s.
				GameAction.moveTo(848, 0, 0.2f);// 将shopCilp移出屏幕
				GameAction.startAction(shopCilp, true, 1);
				/**
				 * 返回的shopGroup消失
				 */
				GameAction.clean();
				// Left panel leaves to the left; the run action below is added after this move.
				GameAction.moveTo(-848, 0, 0.2f);
				Action actionRun = Actions.run(new Runnable() {

					@Override
					public void run() {
						MyInterfaceControl.exitShop(MyShop.this);
					}
				});
				GameAction.addAction(actionRun);
				// The left panel is started with the sequence flag true, so exitShop runs once its
				// slide ends, not while both panels are still visible.
				GameAction.setAction(new int[] { 0, 1 }, true);
				GameAction.startAction(shop, true, 1);
			}
		};
		myMenuBar.initBackAndMission();
		GStage.addToLayer(GLayer.map, myMenuBar);

	}

	/**
	 * 执行每帧调用
	 */
	public void run() {

	}

	@Override
	public void dispose() {
		// The flag is static and outlives the screen, so it is put back to the SMS mode here.
		isWeixinOrZhifubao = false;
		myMenuBar.free();
		blackGround.remove();
		blackGround.clear();
		shopCilp.remove();
		shopCilp.clear();
		shop.remove();
		shop.clear();
		shopBase.remove();
		shopBase.clear();
	}

	/**
	 * @Title: initShop
	 * @Description: 初始化商店界面
	 */
	public void initShop() {
		shop = new Group();
		shopBase = new Group();

		// Panel backdrop for the left group; this local hides the mask field of the same name, so
		// only the field is removed in dispose.
		MyImage blackGround = new MyImage(MyAssetsTools.getRegion(620), 53, 99, 0);
		MyImage chaoZhi = new MyImage(MyAssetsTools.getRegion(623), 77, 131, 0);
		MyImage chaoZhiTitle = new MyImage(622, 87, 181, 0);
		MyImage chaoZhiContent = new MyImage(624, 61, 194, 0);
		MyImage title = new MyImage(619, 424, 106, 4);
		// Tab images get their real textures just below, so the regions passed here are only
		// initial values.
		final MyImage duanxin = new MyImage(637, 75, 55, 0);
		duanxin.setTouchable(Touchable.enabled);
		final MyImage disanfang = new MyImage(639, 295, 55, 0);
		disanfang.setTouchable(Touchable.enabled);
		// The highlighted tab follows the mode: the SMS mode uses the 638/639 pair and third-party
		// mode uses 637/640.
		if (!isWeixinOrZhifubao) {
			duanxin.setTextureRegion(MyAssetsTools.getRegion(638));
			disanfang.setTextureRegion(MyAssetsTools.getRegion(639));
		} else {
			duanxin.setTextureRegion(MyAssetsTools.getRegion(637));
			disanfang.setTextureRegion(MyAssetsTools.getRegion(640));
		}
		duanxin.addListener(new InputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound(83);
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// The flag is set before the rebuild, because addNormalShop and the texture choice
				// below both read the mode.
				isWeixinOrZhifubao = false;
				addNormalShop();
				if (!isWeixinOrZhifubao) {
					duanxin.setTextureRegion(MyAssetsTools.getRegion(638));
					disanfang.setTextureRegion(MyAssetsTools.getRegion(639));
				} else {
					duanxin.setTextureRegion(MyAssetsTools.getRegion(637));
					disanfang.setTextureRegion(MyAssetsTools.getRegion(640));
				}
			}
		});
		disanfang.addListener(new InputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound(83);
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// Same as the SMS tab, but switches to the five-card catalogue.
				isWeixinOrZhifubao = true;
				addOtherWay();
				if (!isWeixinOrZhifubao) {
					duanxin.setTextureRegion(MyAssetsTools.getRegion(638));
					disanfang.setTextureRegion(MyAssetsTools.getRegion(639));
				} else {
					duanxin.setTextureRegion(MyAssetsTools.getRegion(637));
					disanfang.setTextureRegion(MyAssetsTools.getRegion(640));
				}
			}
		});
		MyImgButton chaoZhiBuy = new MyImgButton(654, 95, 366, "chaoZhiBuy", 0);
		chaoZhiBuy.addListener(new InputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound(83);
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				System.out.println("超值购买");
				// The featured pack opens the czlb gift directly; it does not go through the card
				// strip's handler or save the record.
				MyGift.initAllGift(MyGift.gift.czlb, true);
				super.touchUp(event, x, y, pointer, button);
			}
		});
		MyImage chaoZhiPriceImage = new MyImage(621, 127, 373, 0);
		// Fixed price figure drawn from the digit region 435 next to the featured buy button.
		GNumSprite chaoZhiPrice = new GNumSprite(MyAssetsTools.getRegion(435), 25, 0, (byte) 4);
		chaoZhiPrice.setPosition(175, 385);

		shop.addActor(blackGround);
		shop.addActor(chaoZhi);
		shop.addActor(chaoZhiTitle);
		shop.addActor(chaoZhiContent);
		shop.addActor(chaoZhiBuy);
		shop.addActor(chaoZhiPriceImage);
		shop.addActor(chaoZhiPrice);
		// The tabs are added only if third-party payment was on at init; otherwise a title image
		// takes their place and the strip stays on the SMS catalogue.
		if (isWeixinOrZhifubao) {
			shop.addActor(duanxin);
			shop.addActor(disanfang);
		} else {
			shop.addActor(title);
		}
		// Starts off-screen to the left and eases to x = 0 over 0.3 s through moveToAction.
		shop.setPosition(-848, 0);
		moveToAction(0, 0, shop, false, 1);

		// The strip is filled before it is put into the clip group, so it has cards when the right
		// panel slides in.
		if (isWeixinOrZhifubao) {
			addOtherWay();
		} else {
			addNormalShop();
		}

		shopCilp = new GClipGroup();
		shopCilp.addActor(shopBase);
		shopCilp.setClipArea(250, 128, 513, 311);

		GStage.addToLayer(GLayer.map, shop);
		GStage.addToLayer(GLayer.map, shopCilp);

		shopCilp.setPosition(848, 0);
		moveToAction(0, 0, shopCilp, false, 1);

	}

	private void addNormalShop() {
		// Group.clear drops the old cards and the old listeners. Without it, switching tabs would
		// stack duplicate drag and purchase listeners.
		shopBase.clear();
		/** 显示商品底版 **/
		for (int i = 0; i < shopPrice.length; i++) {
			// Cards 0 to 7 share one layout. The last card (i = 8) uses another background, has no
			// title and adds a premium badge, so shopTitle[8] is never read. Cards are 175 apart:
			// for i = 3 the background x is 3*175 + 251 = 776.
			if (i < shopPrice.length - 1) {
				MyImage black = new MyImage(642, i * 175 + 251, 131, 0);
				black.setTouchable(Touchable.enabled);
				black.setCanDrawOutside(true);
				/** 标题 **/
				MyImage title1 = new MyImage(shopTitle[i], i * 175 + 283, 150, 0);
				title1.setCanDrawOutside(true);

				/** 内容 **/
				MyImage content = new MyImage(shopContent[i], i * 175 + 236, 177, 0);
				content.setCanDrawOutside(true);

				/** 购买按钮 **/
				MyImgButton buyButton = new MyImgButton(654, i * 175 + 269, 366, "buy" + i, 0);
				buyButton.setCanDrawOutside(true);
				/** 商品图标 **/
				MyImage buyImage = new MyImage(shopImage[i], i * 175 + 300, 373, 0);
				buyImage.setCanDrawOutside(true);
				// For the first four cards the icon is moved 10 to the left, from x + 300 to x +
				// 290.
				if (i < 4) {
					buyImage.setPosition(i * 175 + 290, 373);
				}
				/** 所需钻石数 **/
				GNumSprite buyZhiPrice = new GNumSprite(MyAssetsTools.getRegion(435), shopPrice[i], 0, (byte) 4);
				// The price figure stays at card x + 350 whatever the icon's position.
				buyZhiPrice.setPosition(i * 175 + 350, 385);

				shopBase.addActor(black);
				shopBase.addActor(title1);
				shopBase.addActor(content);
				shopBase.addActor(buyButton);
				shopBase.addActor(buyImage);
				shopBase.addActor(buyZhiPrice);
			} else {
				// Premium card background; its content, button, icon and price use the same
				// offsets as the other cards.
				MyImage black = new MyImage(631, i * 175 + 251, 131, 0);
				black.setTouchable(Touchable.enabled);
				black.setCanDrawOutside(true);
				/** 内容 **/
				MyImage content = new MyImage(shopContent[i], i * 175 + 236, 177, 0);
				content.setCanDrawOutside(true);
				/** 购买按钮 **/
				MyImgButton buyButton = new MyImgButton(654, i * 175 + 269, 366, "buy" + i, 0);
				buyButton.setCanDrawOutside(true);
				/** 商品图标 **/
				MyImage buyImage = new MyImage(shopImage[i], i * 175 + 300, 373, 0);
				buyImage.setCanDrawOutside(true);

				/** 所需钻石数 **/
				GNumSprite buyZhiPrice = new GNumSprite(MyAssetsTools.getRegion(435), shopPrice[i], 0, (byte) 4);
				buyZhiPrice.setPosition(i * 175 + 350, 385);
				/** 昂贵显示 **/
				MyImage haohua = new MyImage(652, i * 175 + 261, 181, 0);
				haohua.setCanDrawOutside(true);

				shopBase.addActor(black);
				shopBase.addActor(content);
				shopBase.addActor(buyButton);
				shopBase.addActor(buyImage);
				shopBase.addActor(buyZhiPrice);
				shopBase.addActor(haohua);
			}
		}

		/** 横板滑动 **/
		shopBase.addListener(MyUItools.getMoveListener(shopBase, 1580, 523, 5, true));
		shopBase.addListener(new InputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// Only buy buttons claim the touch. Taps on card backgrounds return false, so no
				// touchUp reaches this listener and dragging is left to the move listener.
				Actor target = event.getTarget();
				if (target instanceof MyImgButton) {
					GSound.playSound(83);
					return true;
				}
				return false;

			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// Only the first pointer buys, so a second finger cannot trigger a purchase.
				if (event.getPointer() == 0) {
					Actor target = event.getTarget();
					if (target.getName().equals("buy0")) {
						System.out.println("buy0");
						// Diamonds are checked before any change. With 25 diamonds, buy0 leaves 5
						// and adds 10 power. With 19 nothing changes and the shortage prompt
						// offers the czlb gift.
						if (MyData.gameData.getDiamond() >= 20) {
							MyData.gameData.setDiamond(MyData.gameData.getDiamond() - 20);
							MyData.gameData.setPower(MyData.gameData.getPower() + 10);
							// The menu bar counters are set from game data after the change, so
							// they show the stored totals.
							MyMenuBar.diamond.setNum(MyData.gameData.getDiamond());
							MyMenuBar.power.setNum(MyData.gameData.getPower());
							MyHit.hint("获得10点能量", Color.WHITE, 75);
							// The analytics event is sent only when statistics are on. It records
							// the item name, the quantity 1 and the diamond price.
							if (MyLabelText.isStatistical) {
								TDGAItem.onPurchase("购买10点体力", 1, 20);
							}
						} else {
							MyGift.lackOf("钻石", MyGift.gift.czlb);
						}
					}
					if (target.getName().equals("buy1")) {
						System.out.println("buy1");
						if (MyData.gameData.getDiamond() >= 180) {
							MyData.gameData.setDiamond(MyData.gameData.getDiamond() - 180);
							MyData.gameData.setPower(MyData.gameData.getPower() + 100);
							MyMenuBar.diamond.setNum(MyData.gameData.getDiamond());
							MyMenuBar.power.setNum(MyData.gameData.getPower());
							MyHit.hint("获得100点能量", Color.WHITE, 75);
							if (MyLabelText.isStatistical) {
								TDGAItem.onPurchase("购买100点体力", 1, 180);
							}
						} else {
							MyGift.lackOf("钻石", MyGift.gift.czlb);
						}
					}
					if (target.getName().equals("buy2")) {
						System.out.println("buy2");
						if (MyData.gameData.getDiamond() >= 15) {
							MyData.gameData.setDiamond(MyData.gameData.getDiamond() - 15);
							// Gold is added with addGold, while power above is written back as a
							// full value.
							MyData.gameData.addGold(5000);
							MyMenuBar.diamond.setNum(MyData.gameData.getDiamond());
							MyMenuBar.gold.setNum(MyData.gameData.getGold());
							MyHit.hint("获得5000金币", Color.WHITE, 75);
							if (MyLabelText.isStatistical) {
								TDGAItem.onPurchase("购买5000金币", 1, 15);
							}
						} else {
							MyGift.lackOf("钻石", MyGift.gift.czlb);
						}
					}
					if (target.getName().equals("buy3")) {
						System.out.println("buy3");
						if (MyData.gameData.getDiamond() >= 130) {
							MyData.gameData.setDiamond(MyData.gameData.getDiamond() - 130);
							MyData.gameData.addGold(50000);
							MyMenuBar.diamond.setNum(MyData.gameData.getDiamond());
							MyMenuBar.gold.setNum(MyData.gameData.getGold());
							MyHit.hint("获得50000金币", Color.WHITE, 75);
							if (MyLabelText.isStatistical) {
								TDGAItem.onPurchase("购买50000金币", 1, 130);
							}
						} else {
							MyGift.lackOf("钻石", MyGift.gift.czlb);
						}
					}
					// Cards 4 to 7 do not spend diamonds; they start a recharge tier.
					if (target.getName().equals("buy4")) {//购买钻石
						System.out.println("buy4");
						System.out.println(MyGamePlayData.isCaseA);
						// With isCaseA at 0 the recharge goes through MyGift.initDiamond with the
						// diamond amount and the price from shopPrice. For example, card 5 passes
						// (65, 6). Any other value sends the message with the tier index 0 to 3.
						if (MyGamePlayData.isCaseA == 0) {
							MyGift.initDiamond(20, 2);
						} else {
							GMessage.send(0);
						}

					}
					if (target.getName().equals("buy5")) {
						System.out.println("buy5");
						if (MyGamePlayData.isCaseA == 0) {
							MyGift.initDiamond(65, 6);
						} else {
							GMessage.send(1);
						}
					}
					if (target.getName().equals("buy6")) {
						System.out.println("buy6");
						if (MyGamePlayData.isCaseA == 0) {
							MyGift.initDiamond(180, 15);
						} else {
							GMessage.send(2);
						}
					}
					if (target.getName().equals("buy7")) {
						System.out.println("buy7");
						if (MyGamePlayData.isCaseA == 0) {
							MyGift.initDiamond(255, 20);
						} else {
							GMessage.send(3);
						}
					}
					if (target.getName().equals("buy8")) {
						System.out.println("buy8");
						// The premium card opens the hhlb gift pack.
						MyGift.initAllGift(MyGift.gift.hhlb, true);
					}
					// Slot 0 is saved after every buy-button release, including failed or
					// delegated purchases.
					GRecord.writeRecord(0, MyData.gameData);
					super.touchUp(event, x, y, pointer, button);

				}
			}
		});

	}

	private void addOtherWay() {
		shopBase.clear();
		// Keeps the current drag offset but never beyond -357, which is 880 - 523, the furthest
		// left the five-card strip can go. For example, x = -1000 from the nine-card strip becomes
		// -357, while x = -100 is kept.
		shopBase.setPosition(Math.max(-357, shopBase.getX()), shopBase.getY());

		/** 显示商品底版 **/
		for (int i = 0; i < shopPriceA.length; i++) {
			// Same card layout as the SMS list, plus a bonus label and number from shopExtraA. On
			// cards 0 to 3 these sit at y = 182/183; on the last card they sit 30 lower because
			// the premium badge is there.
			if (i < shopPriceA.length - 1) {
				MyImage black = new MyImage(642, i * 175 + 251, 131, 0);
				/** 赠送 **/
				MyImage extra = new MyImage(645, i * 175 + 263, 182, 0);
				/** 赠送图片和数字 **/
				GNumSprite parice = new GNumSprite(MyAssetsTools.getRegion(646), shopExtraA[i], -4, (byte) 0);
				parice.setPosition(i * 175 + 350, 183);

				black.setTouchable(Touchable.enabled);
				black.setCanDrawOutside(true);
				/** 标题 **/
				MyImage title1 = new MyImage(shopTitleA[i], i * 175 + 283, 150, 0);
				title1.setCanDrawOutside(true);

				/** 内容 **/
				MyImage content = new MyImage(shopContentA[i], i * 175 + 236, 177, 0);
				content.setCanDrawOutside(true);

				/** 购买按钮 **/
				MyImgButton buyButton = new MyImgButton(654, i * 175 + 269, 366, "buy" + i, 0);
				buyButton.setCanDrawOutside(true);
				/** 商品图标 **/
				MyImage buyImage = new MyImage(shopImageA[i], i * 175 + 300, 373, 0);
				buyImage.setCanDrawOutside(true);
				if (i < 4) {
					buyImage.setPosition(i * 175 + 290, 373);
				}
				/** 所需钻石数 **/
				GNumSprite buyZhiPrice = new GNumSprite(MyAssetsTools.getRegion(435), shopPriceA[i], 0, (byte) 4);
				buyZhiPrice.setPosition(i * 175 + 350, 385);

				shopBase.addActor(black);
				shopBase.addActor(title1);
				shopBase.addActor(content);
				shopBase.addActor(buyButton);
				shopBase.addActor(buyImage);
				shopBase.addActor(buyZhiPrice);
				shopBase.addActor(extra);
				shopBase.addActor(parice);
			} else {
				MyImage black = new MyImage(631, i * 175 + 251, 131, 0);
				black.setTouchable(Touchable.enabled);
				black.setCanDrawOutside(true);
				/** 内容 **/
				MyImage content = new MyImage(shopContentA[i], i * 175 + 236, 177, 0);
				content.setCanDrawOutside(true);
				/** 购买按钮 **/
				MyImgButton buyButton = new MyImgButton(654, i * 175 + 269, 366, "buy" + i, 0);
				buyButton.setCanDrawOutside(true);
				/** 商品图标 **/
				MyImage buyImage = new MyImage(shopImageA[i], i * 175 + 300, 373, 0);
				buyImage.setCanDrawOutside(true);

				/** 所需钻石数 **/
				GNumSprite buyZhiPrice = new GNumSprite(MyAssetsTools.getRegion(435), shopPriceA[i], 0, (byte) 4);
				buyZhiPrice.setPosition(i * 175 + 350, 385);
				/** 昂贵显示 **/
				MyImage haohua = new MyImage(652, i * 175 + 261, 181, 0);
				haohua.setCanDrawOutside(true);
				/** 赠送 **/
				MyImage extra = new MyImage(645, i * 175 + 263, 212, 0);
				extra.setCanDrawOutside(true);
				/** 赠送图片和数字 **/
				GNumSprite parice = new GNumSprite(MyAssetsTools.getRegion(646), shopExtraA[i], -4, (byte) 0);
				parice.setPosition(i * 175 + 350, 213);

				shopBase.addActor(black);
				shopBase.addActor(content);
				shopBase.addActor(buyButton);
				shopBase.addActor(buyImage);
				shopBase.addActor(buyZhiPrice);
				shopBase.addActor(haohua);
				shopBase.addActor(extra);
				shopBase.addActor(parice);
			}
		}

		/** 横板滑动 **/
		shopBase.addListener(MyUItools.getMoveListener(shopBase, 880, 523, 5, true));
		/** 商品点击购买 **/
		shopBase.addListener(new InputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				Actor target = event.getTarget();
				if (target instanceof MyImgButton) {
					GSound.playSound(83);
					return true;
				}
				return false;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				if (event.getPointer() == 0) {
					Actor target = event.getTarget();
					// Here buy0 to buy3 are the four recharge tiers and buy4 is the hhlb gift
					// pack. These are the same calls as SMS cards 4 to 8, with the index shifted
					// down by four.
					if (target.getName().equals("buy0")) {
						System.out.println("buy4");
						if (MyGamePlayData.isCaseA == 0) {
							MyGift.initDiamond(20, 2);
						} else {
							GMessage.send(0);
						}

					}
					if (target.getName().equals("buy1")) {
						System.out.println("buy5");
						if (MyGamePlayData.isCaseA == 0) {
							MyGift.initDiamond(65, 6);
						} else {
							GMessage.send(1);
						}
					}
					if (target.getName().equals("buy2")) {
						System.out.println("buy6");
						if (MyGamePlayData.isCaseA == 0) {
							MyGift.initDiamond(180, 15);
						} else {
							GMessage.send(2);
						}
					}
					if (target.getName().equals("buy3")) {
						System.out.println("buy7");
						if (MyGamePlayData.isCaseA == 0) {
							MyGift.initDiamond(255, 20);
						} else {
							GMessage.send(3);
						}
					}
					if (target.getName().equals("buy4")) {
						System.out.println("buy8");
						MyGift.initAllGift(MyGift.gift.hhlb, true);
					}
					// The record is saved after every handled release, as in the SMS list.
					GRecord.writeRecord(0, MyData.gameData);
					super.touchUp(event, x, y, pointer, button);
				}
			}
		});
	}

	/**
	 * @Title: moveToAction
	 * @Description: 将actor以缓动方式移动到指定位置
	 */
	public void moveToAction(int movex, int movey, Actor actor, boolean isSequence, int repeatNum) {
		// GameAction is used through static calls, so clean comes first so that steps queued
		// earlier are not applied to this actor. The move then runs 0.3 s with pow3Out easing,
		// which starts fast and slows into the target.
		GameAction.clean();
		GameAction.moveTo(movex, movey, 0.3f, Interpolation.pow3Out);
		GameAction.startAction(actor, isSequence, repeatNum);

	}

}
