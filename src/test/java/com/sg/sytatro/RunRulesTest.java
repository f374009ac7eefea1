/*
 * Checks two pool and tracking rules in the running game. MyPoolSprite.getInstance must hand back
 * the sprite freed last, moved to the new coordinates. A double free must never let one sprite be
 * handed out twice. A MyTrackAction.absorb toward MyGamePlayData.role must bring a coin placed far
 * ahead and above to within 60 px of the role's middle, or off its parent, within 30 frames. Both
 * tests first go through Player so that the map and role statics exist.
 */
package com.sg.sytatro;

import static org.junit.Assert.*;

import com.sg.synefen.gameLogic.MyMap;
import com.sg.synefen.gameLogic.MyPoolSprite;
import com.sg.synefen.gameLogic.MyRoleSprite;
import com.sg.synefen.gameLogic.MyTrackAction;
import com.sg.synefen.gameLogic.assets.PAK_ASSETS;
import com.sg.synefen.gameLogic.data.MyGamePlayData;
import com.sg.synefen.gameLogic.playScene.MyRank;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules the run rests on: pooled map sprites and the magnet's tracking action. */
@RunWith(RobolectricTestRunner.class)
public class RunRulesTest {
	/**
	 * The animation pack the coins are built from; the tests only ask for its "gold1" and "gold2"
	 * frames.
	 */
	private static final String OBJECTS = PAK_ASSETS.ANIMATION_NAME[19];

	@Test
	public void aFreedSpriteIsTheNextOneHandedOutAndEntersThePoolOnce() {
		// The returned device is not kept; only the game state this call leaves behind is needed
		// before the pool is used.
		Player.returning();
		MyPoolSprite coin = MyPoolSprite.getInstance(OBJECTS, "gold1", 10, 20, null, MyMap.D_COIN);
		coin.free();
		MyPoolSprite next = MyPoolSprite.getInstance(OBJECTS, "gold2", 30, 40, null, MyMap.D_COIN);
		// The freed coin is reused, not a new sprite built, and it is moved to 30,40 even though
		// this call asks for a different frame.
		assertSame(coin, next);
		assertEquals(30, next.getX(), 0);
		assertEquals(40, next.getY(), 0);
		next.free();
		// The second free must not put the same sprite in the pool twice; if it did, the two
		// getInstance calls below would return one object and assertNotSame would fail.
		next.free(); // freed twice by two sweeps
		assertNotSame(MyPoolSprite.getInstance(OBJECTS, "gold1", 0, 0, null, MyMap.D_COIN),
				MyPoolSprite.getInstance(OBJECTS, "gold1", 0, 0, null, MyMap.D_COIN));
	}

	@Test
	public void theMagnetBringsACoinOutOfReachToTheRole() {
		// Reaches running rank "0" and advances to 100 before the coin is placed, so the map's
		// object group and the role exist.
		DeviceStandIn device = Player.runTo(Player.toRun(Player.returning(), "0"), 100);
		// high above the running role, ahead of it on the map
		MyPoolSprite coin = MyPoolSprite.getInstance(OBJECTS, "gold1", Player.x() + 700, 60, null, MyMap.D_COIN, "c1", false, 99);
		MyRank.playMap.getMap().getGroup(MyMap.G_OBJECT).addActor(coin);
		coin.addAction(MyTrackAction.absorb(MyGamePlayData.role, 1200, true));
		// One frame at a time, at most 30, stopping as soon as the coin leaves its parent or comes
		// within 60 px; the cap keeps a failing action from looping forever.
		for (int i = 0; i < 30 && coin.getParent() != null && toRole(coin) > 60; i++) device.frames(1);
		assertTrue("the coin stayed " + toRole(coin) + " px away", coin.getParent() == null || toRole(coin) <= 60);
	}

	/** The coin's distance to the role's middle on the screen. */
	private static float toRole(MyPoolSprite coin) {
		MyRoleSprite role = MyGamePlayData.role;
		// The coin sits in map coordinates, so the map's x is added to compare with the role; dy
		// measures against the role's y minus half its height, the point this test treats as its
		// middle.
		float dx = coin.getX() + MyRank.playMap.getMap().getX() - role.getX();
		float dy = coin.getY() - (role.getY() - role.getHeight() / 2);
		return (float) Math.sqrt(dx * dx + dy * dy);
	}
}
