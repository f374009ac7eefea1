/*
 * Runs a one-time tutorial sequence on the play screen, driven by how far the run has progressed.
 * act() calls teach() every frame, and teach() compares MyRank.playMap.getRunOverX() against six
 * thresholds. The first time each threshold is reached, it pauses via MyFail.setPause() and adds a
 * dimming rectangle, a tip image and a touch area to MyRank.rankUI. Touching the area removes the
 * overlay and calls MyUItools.setALLRun(), and most steps also trigger the move being taught. The
 * last step hands control to the subclass through agian() and finish().
 */
package com.sg.synefen.gameLogic.scene.group;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.sg.synefen.core.exSprite.GShapeSprite;
import com.sg.synefen.core.util.GGroupEx;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.GEffectGroup;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.MyPoolSprite;
import com.sg.synefen.gameLogic.assets.MyAssets;
import com.sg.synefen.gameLogic.assets.MyAssetsTools;
import com.sg.synefen.gameLogic.assets.MyParticleTools;
import com.sg.synefen.gameLogic.assets.PAK_ASSETS;
import com.sg.synefen.gameLogic.data.MyGamePlayData;
import com.sg.synefen.gameLogic.playScene.MyFail;
import com.sg.synefen.gameLogic.playScene.MyRank;
import com.sg.synefen.gameLogic.playScene.MyRankUI;

public abstract class MyTeach extends GGroupEx {

	/**
	 * Full-screen touch catcher made by the first step; it stays in rankUI after that step and is
	 * removed only in the fifth step's touchUp.
	 */
	private Actor actorBg;

	/**
	 * One flag per step, set when the step fires and never cleared here, so each step fires at
	 * most once per instance.
	 */
	private boolean isAddTeach1;
	private boolean isAddTeach2;
	private boolean isAddTeach3;
	private boolean isAddTeach4;
	private boolean isAddTeach5;
	private boolean isAddTeach6;

	@Override
	public void act(float delta) {
		super.act(delta);
		teach();
	}

	/**
	 * The six checks are separate ifs rather than else-ifs, so a frame whose distance jumps past
	 * several thresholds fires all of them; e.g. going from 1500 to 2600 in one frame shows steps
	 * two and three together.
	 */
	private void teach() {
		// 第一次触发本关指导操作
		if ((MyRank.playMap.getRunOverX()==0)
				&& !isAddTeach1) {
			// Fires only when the distance is exactly 0.
			actorBg = new Actor();
			isAddTeach1 = true;
			MyFail.setPause();
			GShapeSprite mengban = new GShapeSprite();
			mengban.createRectangle(true, 0, 0, 848, 480);
			mengban.setColor(MyGamePlayData.mengBanColor);
			
			MyImage t1 = new MyImage(MyAssetsTools.getRegion(716), 848 / 2, 480 / 2, 4);
			actorBg.setBounds(0, 0, 848, 480);
			MyRank.rankUI.addActor(mengban);
			MyRank.rankUI.addActor(t1);
			MyRank.rankUI.addActor(actorBg);
			// touchDown returns true so this actor also gets the matching touchUp. touchUp removes
			// the tip and dimming and resumes play. clear() then drops this listener, while
			// actorBg itself stays attached.
			actorBg.addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					return true;
				}

				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
					MyRank.rankUI.removeActor(t1);
					MyRank.rankUI.removeActor(mengban);
					MyUItools.setALLRun();
					actorBg.clear();
				}
			});
		}
		// 第二次触发本关指导操作 （蹲下展示）
		if ((MyRank.playMap.getRunOverX()>=1534)
				&& !isAddTeach2) {
			isAddTeach2 = true;
			GSound.playSound(7);

			MyFail.setPause();
			GShapeSprite mengban = new GShapeSprite();
			mengban.createRectangle(true, 0, 0, 848, 480);
			mengban.setColor(MyGamePlayData.mengBanColor);
			MyImage t1 = new MyImage(MyAssetsTools.getRegion(712), 848 / 2, 480 / 2, 4);
			// The arrow and map image mark the 110×110 hotspot set on the actor below, near the
			// left edge (x 30–140).
			MyImage jiantou = new MyImage(MyAssetsTools.getRegion(708), 30, 260, 0);
			MyImage chan = new MyImage(MyAssets.mapObjectsAtlas.findRegion("056"), 0, 340, 0);
			final Actor actor = new Actor();
			actor.setBounds(30, 370, 110, 110);
			MyRank.rankUI.addActor(mengban);
			MyRank.rankUI.addActor(t1);
			MyRank.rankUI.addActor(jiantou);
			MyRank.rankUI.addActor(chan);
			MyRank.rankUI.addActor(actor);
			// The squat input is held, not tapped. touchDown sets squatPressedIndex to 1 and
			// touchUp sets it back to 0, so it stays pressed while the finger is down; the hotspot
			// is removed only on release.
			actor.addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					MyRank.rankUI.removeActor(t1);
					MyRank.rankUI.removeActor(mengban);
					MyRank.rankUI.removeActor(jiantou);
					MyRank.rankUI.removeActor(chan);
					MyUItools.setALLRun();
					MyRankUI.squatPressedIndex = 1;
					return true;
				}

				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
					MyRankUI.squatPressedIndex = 0;
					actor.remove();
					actor.clear();
				}
			});
		}
		// 第三次触发本关指导操作
		if ((MyRank.playMap.getRunOverX()>=2565)
				&& !isAddTeach3) {
			isAddTeach3 = true;
			GSound.playSound(6);

			MyFail.setPause();
			GShapeSprite mengban = new GShapeSprite();
			mengban.createRectangle(true, 0, 0, 848, 480);
			mengban.setColor(MyGamePlayData.mengBanColor);
			MyImage t1 = new MyImage(MyAssetsTools.getRegion(713), 848 / 2, 480 / 2, 4);
			MyImage jiantou = new MyImage(MyAssetsTools.getRegion(708), 736, 260, 0);
			MyImage chan = new MyImage(MyAssets.mapObjectsAtlas.findRegion("054"), 708, 340, 0);
			final Actor actor = new Actor();
			// Same layout as step two, moved to the right edge (x 705–815).
			actor.setBounds(705, 370, 110, 110);
			MyRank.rankUI.addActor(mengban);
			MyRank.rankUI.addActor(t1);
			MyRank.rankUI.addActor(jiantou);
			MyRank.rankUI.addActor(chan);
			MyRank.rankUI.addActor(actor);
			// A jump is a single action, so it fires on touchDown; touchUp only removes and clears
			// the hotspot.
			actor.addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					MyRank.rankUI.removeActor(t1);
					MyRank.rankUI.removeActor(mengban);
					MyRank.rankUI.removeActor(jiantou);
					MyRank.rankUI.removeActor(chan);
					MyUItools.setALLRun();
					MyGamePlayData.role.toJump();
					return true;
				}

				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
					actor.remove();
					actor.clear();
				}
			});
		}
		// 第四次触发本关指导操作
		if ((MyRank.playMap.getRunOverX()>=3773)
				&& !isAddTeach4) {
			// Repeats step three's jump prompt with the same tip image and hotspot, but plays no
			// sound.
			isAddTeach4 = true;
			MyFail.setPause();
			GShapeSprite mengban = new GShapeSprite();
			mengban.createRectangle(true, 0, 0, 848, 480);
			mengban.setColor(MyGamePlayData.mengBanColor);
			MyImage t1 = new MyImage(MyAssetsTools.getRegion(713), 848 / 2, 480 / 2, 4);
			MyImage jiantou = new MyImage(MyAssetsTools.getRegion(708), 736, 260, 0);
			MyImage chan = new MyImage(MyAssets.mapObjectsAtlas.findRegion("054"), 708,340, 0);
			final Actor actor = new Actor();
			actor.setBounds(705, 370, 110, 110);
			MyRank.rankUI.addActor(mengban);
			MyRank.rankUI.addActor(t1);
			MyRank.rankUI.addActor(jiantou);
			MyRank.rankUI.addActor(chan);
			MyRank.rankUI.addActor(actor);
			actor.addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					MyRank.rankUI.removeActor(t1);
					MyRank.rankUI.removeActor(mengban);
					MyRank.rankUI.removeActor(jiantou);
					MyRank.rankUI.removeActor(chan);
					MyUItools.setALLRun();
					MyGamePlayData.role.toJump();
					return true;
				}

				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
					actor.remove();
					actor.clear();
				}
			});
		}
		// 第五次触发本关指导操作
		if ((MyRank.playMap.getRunOverX()>=3900) && !isAddTeach5) {
			isAddTeach5 = true;
			GSound.playSound(5);
			MyFail.setPause();
			GShapeSprite mengban = new GShapeSprite();
			mengban.createRectangle(true, 0, 0, 848, 480);
			mengban.setColor(MyGamePlayData.mengBanColor);
			MyImage t1 = new MyImage(MyAssetsTools.getRegion(714), 848 / 2, 480 / 2, 4);
			MyImage jiantou1 = new MyImage(MyAssetsTools.getRegion(708), 736, 260, 0);
			MyImage jiantou2 = new MyImage(MyAssetsTools.getRegion(708), 30, 260, 0);
			MyImage chan = new MyImage(MyAssets.mapObjectsAtlas.findRegion("054"), 708,340, 0);
			// Each arrow loops forever (repeat count -1), moving up 5 over 0.3 s and back down 5
			// over 0.1 s, so it bobs without drifting. Separate Action instances are needed
			// because a libGDX Action belongs to one actor at a time.
			Action move1 = Actions.moveBy(0, 5, 0.3f);
			Action move2 = Actions.moveBy(0, -5, 0.1f);
			Action move3 = Actions.moveBy(0, 5, 0.3f);
			Action move4 = Actions.moveBy(0, -5, 0.1f);
			jiantou1.addAction(Actions.repeat(-1,
					Actions.sequence(move1, move2)));
			jiantou2.addAction(Actions.repeat(-1,
					Actions.sequence(move3, move4)));
			final Actor actor = new Actor();
			actor.setBounds(705, 370, 110, 110);
			MyRank.rankUI.addActor(mengban);
			MyRank.rankUI.addActor(t1);
			MyRank.rankUI.addActor(jiantou1);
			MyRank.rankUI.addActor(chan);
			MyRank.rankUI.addActor(actor);
			// touchDown removes the dimming, tip and map image and only now adds the left arrow;
			// the right arrow is left in place. touchUp also removes actorBg from step one.
			actor.addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					MyRank.rankUI.removeActor(t1);
					MyRank.rankUI.removeActor(mengban);
					MyRank.rankUI.addActor(jiantou2);
					MyRank.rankUI.removeActor(chan);
					MyUItools.setALLRun();
					MyGamePlayData.role.toJump();
					return true;
				}

				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
					actorBg.remove();
					actorBg.clear();
					actor.remove();
					actor.clear();
				}
			});
			// Takes a flag animation from the pool and places it in map layer group 1 at (9400,
			// 416).
			MyPoolSprite flag = MyPoolSprite.getInstance(
					PAK_ASSETS.ANIMATION_NAME[19],
					"flag", 9400, 416, null, 100);
			MyRank.playMap.getMap().getGroup(1)
					.addActor(flag);
		}
		// 第六次触发本关指导操作
		if ((MyRank.playMap.getRunOverX()>=9200) && !isAddTeach6) {
			// Unlike the other steps, this one never calls setALLRun. The two buttons hand off to
			// agian() and finish(). The particle effects go on the topmost stage layer in their
			// own group.
			isAddTeach6 = true;
			MyFail.setPause();
			GShapeSprite mengban = new GShapeSprite();
			mengban.createRectangle(true, 0, 0, 848, 480);
			mengban.setColor(MyGamePlayData.mengBanColor);
			MyImage t1 = new MyImage(MyAssetsTools.getRegion(709), 848 / 2, 480 / 2, 4);
			MyImgButton actor1 = new MyImgButton(710, 130, 400, "actor1",
					0);
			MyImgButton actor2 = new MyImgButton(711, 512, 400, "actor2",
					0);
			MyRank.rankUI.addActor(mengban);
			MyRank.rankUI.addActor(t1);
			MyRank.rankUI.addActor(actor1);
			MyRank.rankUI.addActor(actor2);
			GEffectGroup group = new GEffectGroup();
			GStage.addToLayer(GLayer.most, group);
			MyParticleTools.getGAp(77).create(674, 290, group);
			MyParticleTools.getGAp(77).create(174, 190, group);
			// Both buttons act on touchUp; touchDown returns true only so the release reaches the
			// same button.
			actor1.addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					return true;
				}

				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
					agian();
				}
			});
			actor2.addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					return true;
				}

				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
					finish();
				}
			});
		}
	}

	/**
	 * Called from the first button of the final step; finish() is called from the second.
	 */
	public abstract void agian();

	public abstract void finish();

}
