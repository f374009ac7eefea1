/*
 * Robolectric tests that start the game before each test, wait for the intro so the data tables
 * are loaded, and compare the game's computed values with the rules behind them. They cover role
 * upgrade cost from roleData's "up" array, main quest completion one step below and at its target,
 * in-run task counters, medal progress percentages, and ability sums of role, mount and pet. Most
 * tests write fields of MyData.gameData or medalData directly and call the checker, without going
 * through screens.
 */
package com.sg.sytatro;

import static org.junit.Assert.*;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.sg.synefen.gameLogic.data.MyCharacter;
import com.sg.synefen.gameLogic.data.MyConstant.Money;
import com.sg.synefen.gameLogic.data.MyData;
import com.sg.synefen.gameLogic.data.MyGameData;
import com.sg.synefen.gameLogic.data.MyJudgeTask;
import com.sg.synefen.gameLogic.data.MyJudgeTask.generalModeTaskType;
import com.sg.synefen.gameLogic.data.MyMainQuest;
import com.sg.synefen.gameLogic.data.MyMedalData;
import com.sg.synefen.gameLogic.data.MyMedalData.Achievement;
import com.sg.synefen.gameLogic.data.MyPet;
import com.sg.synefen.gameLogic.data.MyPlayerAbility;
import com.sg.synefen.gameLogic.scene.group.MyMainQuestGroup;
import com.sg.synefen.gameLogic.scene2.MyCG;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Rules the collection jobs rest on, checked on the tables the game loaded at start. */
@RunWith(RobolectricTestRunner.class)
public class DataRulesTest {
	@Before
	public void startGame() {
		// @Before runs before each test, so each one gets the static state that start() resets.
		DeviceStandIn.start().until(MyCG.class, 300); // the data is loaded before the intro
	}

	@Test
	public void roleUpgradeCostAndMoneyComeFromRoleData() {
		JsonValue roles = new JsonReader().parse(Gdx.files.internal("data/roleData.json"));
		for (JsonValue role : roles) {
			int[] up = role.get("up").asIntArray(); // cost at level 1, added per level, money
			for (int lev : new int[] { 1, 7 }) {
				MyCharacter c = MyCharacter.getCharacter(role.getInt("id"), lev, 0, true);
				// For example, with up = [100, 50, 0], level 7 costs 100 + 50 * 6 = 400.
				assertEquals(up[0] + up[1] * (lev - 1), c.getUpCost());
				// A third entry of 0 means gold; any other value means diamonds.
				assertEquals(up[2] == 0 ? Money.Gold : Money.Diamond, c.getUpCostType());
			}
		}
	}

	@Test
	public void mainQuestCompletesWhenItsTargetIsMet() {
		MyGameData g = MyData.gameData;
		for (Map.Entry<Integer, MyMainQuest> e : MyData.MainQuestData.entrySet()) {
			if (e.getKey() == 0) continue; // id 0 stands for 1 (no quest claimed yet)
			g.setMainQusetId(e.getKey());
			MyMainQuest q = e.getValue();
			for (int met = 0; met <= 1; met++) {
				// With target 5, the checker sees 4 and then 5. Type 1 ignores n and writes met
				// into rankOpen at the target index.
				int n = q.getTarget() - 1 + met; // one short of the target, then the target
				// Reset on each pass so a count left by an earlier default-type quest cannot
				// finish this one.
				g.setMainQusetFinishNum(0);
				switch (q.getType()) {
				case 1: g.getRankOpen()[q.getTarget()] = met; break; // rank N passed
				// Adds pets 0 through n-1, so exactly n pets are held.
				case 3: g.getPetHave().clear(); for (int i = 0; i < n; i++) g.addPet(i); break;
				case 5: g.getRoleLev()[0] = n; break;
				case 11: g.getRankStar()[0] = n; break;
				case 19: g.getMountPurchased()[0] = met == 1; break;
				default: g.setMainQusetFinishNum(n); break; // counted when runs end
				}
				// The quest's info is the failure message, which names the quest that broke.
				assertEquals(q.getInfo(), met == 1, MyMainQuestGroup.isFinishMainQuest());
			}
		}
		// In-run tasks: most counters add up, a few keep the last value, "金币少于" holds below it.
		MyJudgeTask task = new MyJudgeTask();
		task.setNum(generalModeTaskType.zhuaBaoXiang, 1);
		// After one set of 1 the counter is 1, short of 2; a second set of 1 brings it to 2, so
		// this counter adds up.
		assertFalse(task.isFinished(generalModeTaskType.zhuaBaoXiang, 2));
		task.setNum(generalModeTaskType.zhuaBaoXiang, 1);
		assertTrue(task.isFinished(generalModeTaskType.zhuaBaoXiang, 2));
		task.setNum(generalModeTaskType.leiJiChongCi, 5);
		task.setNum(generalModeTaskType.leiJiChongCi, 3);
		// The second value replaces the first: 5 then 3 reads back as 3.
		assertEquals(3, task.getNum(generalModeTaskType.leiJiChongCi));
		task.setNum(generalModeTaskType.jinBiShaoYu, 99);
		assertTrue(task.isFinished(generalModeTaskType.jinBiShaoYu, 100));
		task.setNum(generalModeTaskType.jinBiShaoYu, 1);
		// The assertion expects 99 plus 1 to reach 100, which is not below 100, so the task is no
		// longer finished.
		assertFalse(task.isFinished(generalModeTaskType.jinBiShaoYu, 100));
	}

	@Test
	public void medalProgressFollowsItsCounter() {
		MyMedalData m = MyData.medalData;
		m.saveMedalData(7, 40); // flying coins add up to 100
		assertEquals("40", m.checkMedalProgress(medal("飞币收集")));
		m.saveMedalData(7, 60);
		assertEquals("100", m.checkMedalProgress(medal("飞币收集")));
		// The entry is found by the medal's position in achievementData; 0 here means the medal is
		// complete but not yet claimed.
		assertEquals(0, m.getMedalGet()[MyMedalData.achievementData.indexOf(medal("飞币收集"))]);
		m.saveMedalData(5, 800); // the best endless distance of 1000 is kept, not added
		m.saveMedalData(5, 500);
		// 800 of 1000 is 80 percent, and the later 500 does not lower it.
		assertEquals("80", m.checkMedalProgress(medal("长跑健将")));
		assertEquals("0", m.checkMedalProgress(medal("排位高手"))); // ranking 5001, top 100 wanted
		m.saveMedalData(28, 100);
		assertEquals("100", m.checkMedalProgress(medal("排位高手")));
	}

	@Test
	public void abilitiesAddUpFromRoleMountAndPet() {
		MyCharacter role = MyCharacter.getCharacter(1, 3, 0, true);
		MyCharacter mount = MyCharacter.getCharacter(0, 2, 0, false);
		MyPet pet = MyPet.getPet(14);
		MyPlayerAbility all = new MyPlayerAbility();
		all.initPlayerAbility(role, mount, pet);
		assertEquals(role.getCoinPercent() + mount.getCoinPercent() + pet.getCoinPercent(), all.getCoinPercent());
		// The float sums are compared within 0.001.
		assertEquals(role.getRushTime() + mount.getRushTime() + pet.getRushTime(), all.getRushTime(), 0.001f);
		MyPlayerAbility alone = new MyPlayerAbility(); // no mount, no pet
		// A null mount and pet are accepted and add nothing to the role's values.
		alone.initPlayerAbility(role, null, null);
		assertEquals(role.getCoinPercent(), alone.getCoinPercent());
		assertEquals(role.getRushTime(), alone.getRushTime(), 0.001f);
	}

	private static Achievement medal(String name) {
		for (Achievement a : MyMedalData.achievementData) {
			// Searches by name and throws when nothing matches, so a renamed medal fails with its
			// name instead of causing a null dereference.
			if (a.getName().equals(name)) return a;
		}
		throw new AssertionError("no medal " + name);
	}
}
