package com.sg.synefen.gameLogic.data;

import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.sg.synefen.core.util.GRecord;
import com.sg.synefen.core.util.GRes;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * 成就数据, saved in record slot 1: the state of every medal (medalGet: 1 in progress, 0 done and
 * not yet claimed, 2 claimed) and the counters the medals are checked against.
 * <p>
 * A counter is addressed by the key passed to saveMedalData: 0 first training done, 2 bosses
 * killed, 3 total score, 4 revives, 5 best endless distance, 6 best endless score, 7 fly coins
 * eaten, 10 won 25 diamonds, 12 deaths, 24 runs with a mount, 26 challenge ranking, 27 story ranks
 * cleared, 28 story ranking, 29 inferno stages cleared, 30 story score total (playmaker), 32
 * enemies killed. The medals of data/medal.json name the key they watch.
 */
public class MyMedalData implements GRecord.RecordReader, GRecord.RecordWriter {

	/** 成就列表, in file order; entry i uses medalGet[i] */
	public static ArrayList<Achievement> achievementData = new ArrayList<Achievement>();

	/** Counter keys that hold a value (a flag, a best or a ranking) rather than a running total. */
	private static final int FIRST_TRAINING = 0, MAX_DISTANCE = 5, MAX_SCORE = 6, DIAMOND25 = 10,
			RANKING_CHALL = 26, RANKING_RANK = 28, PLAYMAKER = 30;

	/** 成就状态 */
	private int[] medalGet;
	/** 成就计数 */
	private int[] medalNum;

	/**
	 * medalGet needs an entry for every medal in achievementData. medalNum needs one slot per
	 * counter key up to 32, so at least 33. write and read use these lengths, so changing them
	 * changes the saved layout.
	 */
	public MyMedalData(int[] medalGet, int... medalNum) {
		this.medalGet = medalGet;
		this.medalNum = medalNum;
	}

	/**
	 * 加载成就数据: data/&lt;fileName&gt;.json, an array of {"name", "info", "key" (the counter),
	 * "target", "rewardType" (0 gold, 1 diamond), "reward"}.
	 */
	public void loadAchievementData(String fileName) {
		String fullName = GRes.getDataPath(fileName + ".json");
		JsonReader reader = new JsonReader();
		JsonValue array = reader.parse(GRes.readTextFile(fullName));
		achievementData.clear();
		for (int i = 0; i < array.size; i++) {
			JsonValue v = array.get(i);
			Achievement a = new Achievement();
			a.name = v.getString("name");
			a.info = v.getString("info");
			a.key = v.getInt("key");
			a.target = v.getInt("target");
			a.rewardType = v.getInt("rewardType") == 0 ? MyConstant.Money.Gold : MyConstant.Money.Diamond;
			a.reward = v.getInt("reward");
			achievementData.add(a);
		}
		// Medals whose targets are already met are marked done at load. A target lowered in the
		// file takes effect without a new event.
		updateMedalGet();
	}

	/**
	 * 记录成就数据
	 * @param key the counter (see the class comment)
	 * @param value added to a running total, or stored for a flag, best or ranking
	 */
	public void saveMedalData(int key, int value) {
		switch (key) {
		case FIRST_TRAINING:
		case DIAMOND25:
			// Flags store 1 whatever value is passed.
			medalNum[key] = 1;
			break;
		case MAX_DISTANCE:
		case MAX_SCORE:
			// Bests only grow. A lower value leaves the stored one unchanged.
			medalNum[key] = Math.max(medalNum[key], value);
			break;
		case RANKING_CHALL:
		case RANKING_RANK:
		case PLAYMAKER:
			// Rankings are stored as given. 0 counts as unranked in getProgress.
			medalNum[key] = value;
			break;
		default:
			// Running totals add up and are not capped, so a very large total can wrap past the
			// int range.
			medalNum[key] += value;
			break;
		}
		updateMedalGet();
	}

	/** Medals still in progress whose counter reached the target become done (0). */
	private void updateMedalGet() {
		for (int i = 0; i < achievementData.size(); i++) {
			// Only the state changes from 1 to 0. Done (0) and claimed (2) medals never move back,
			// even if a ranking gets worse.
			if (medalGet[i] == 1 && getProgress(achievementData.get(i)) >= 100) {
				medalGet[i] = 0;
			}
		}
	}

	/**
	 * 成就进度 as a whole percent 0..100 in text, as the medal screen shows it. A ranking medal is
	 * done when the ranking is at or above the target place (a smaller number).
	 */
	public String checkMedalProgress(Achievement achievement) {
		return "" + getProgress(achievement);
	}

	private int getProgress(Achievement a) {
		int num = medalNum[a.key];
		if (a.key == RANKING_CHALL || a.key == RANKING_RANK) {
			// For example, with target 10, ranking 7 gives 100, while ranking 12 or 0 gives 0.
			return num > 0 && num <= a.target ? 100 : 0;
		}
		// The long product keeps num × 100 from wrapping. For example, 30 of 40 gives 75. A target
		// of 0 throws ArithmeticException.
		return (int) Math.min(100, (long) num * 100 / a.target);
	}

	public int getFirstTraining() {
		return medalNum[FIRST_TRAINING];
	}

	public int getMaxDistance() {
		return medalNum[MAX_DISTANCE];
	}

	public int getMaxScore() {
		return medalNum[MAX_SCORE];
	}

	public int getRankingChall() {
		return medalNum[RANKING_CHALL];
	}

	/**
	 * This sets the value directly. Medal states follow only on the next saveMedalData or load.
	 */
	public void setRankingChall(int rankingChall) {
		medalNum[RANKING_CHALL] = rankingChall;
	}

	public int getRankingRank() {
		return medalNum[RANKING_RANK];
	}

	public void setRankingRank(int rankingRank) {
		medalNum[RANKING_RANK] = rankingRank;
	}

	public int getPlaymaker() {
		return medalNum[PLAYMAKER];
	}

	public void setPlaymaker(int playmaker) {
		// Unlike the ranking setters, this goes through saveMedalData, so medal states update at
		// once.
		saveMedalData(PLAYMAKER, playmaker);
	}

	public int[] getMedalGet() {
		return medalGet;
	}

	@Override
	public void write(DataOutputStream out) throws IOException {
		// No length prefix is written. read fills arrays of the current lengths, so they must
		// match the lengths that were saved.
		for (int i = 0; i < medalGet.length; i++) {
			out.writeInt(medalGet[i]);
		}
		for (int i = 0; i < medalNum.length; i++) {
			out.writeInt(medalNum[i]);
		}
	}

	@Override
	public void read(DataInputStream in) throws IOException {
		for (int i = 0; i < medalGet.length; i++) {
			medalGet[i] = in.readInt();
		}
		for (int i = 0; i < medalNum.length; i++) {
			medalNum[i] = in.readInt();
		}
	}

	/**
	 * 成就: one entry of data/medal.json.
	 */
	public static class Achievement {
		String name;
		String info;
		/** the counter it watches */
		int key;
		int target;
		MyConstant.Money rewardType;
		int reward;

		public String getName() {
			return name;
		}

		public String getInfo() {
			return info;
		}

		public MyConstant.Money getRewardType() {
			return rewardType;
		}

		public int getReward() {
			return reward;
		}
	}
}
