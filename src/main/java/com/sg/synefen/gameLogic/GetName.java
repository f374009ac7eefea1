/*
 * Both methods draw from one shared Random; getName joins pinyin syllables and getUserName joins a
 * word with a number.
 */
package com.sg.synefen.gameLogic;

import java.util.Random;

/**
 * 随机玩家名字，用于昵称对话框的“随机取名”和排行榜上的其他玩家。
 * 只用英文字母和数字，最长 11 个字符，能通过昵称对话框的检查。
 */
public class GetName {
	/**
	 * Unseeded, so names differ from run to run.
	 */
	private static final Random random = new Random();

	/** 姓（拼音） */
	private static final String[] SURNAMES = { "Li", "Wang", "Zhang", "Liu", "Chen", "Yang", "Zhao", "Huang", "Zhou",
			"Wu", "Xu", "Sun", "Hu", "Zhu", "Gao", "Lin", "He", "Guo", "Ma", "Luo" };
	/** 名（拼音音节） */
	private static final String[] GIVEN = { "Wei", "Fang", "Na", "Min", "Jing", "Li", "Qiang", "Lei", "Jun", "Yang",
			"Yong", "Yan", "Jie", "Tao", "Ming", "Chao", "Xia", "Ping", "Hui", "Bo", "Xin", "Yu", "Hao", "Kai" };
	/** 网名用的词 */
	private static final String[] WORDS = { "hulu", "wawa", "runner", "gourd", "tiger", "panda", "snake", "bee", "fox",
			"dragon", "storm", "star", "moon", "hero", "ninja", "king" };

	/** 姓加一到两个字的名，如 "ZhangWei"、"LiXinYu" */
	public static String getName() {
		String name = SURNAMES[random.nextInt(SURNAMES.length)] + GIVEN[random.nextInt(GIVEN.length)];
		String second = GIVEN[random.nextInt(GIVEN.length)];
		// The surname and the first syllable are at most 5 letters each, so a base name can be 10
		// long; "ZhangQiang" plus "Qiang" would make 15, so the second syllable is skipped, while
		// "LiXin" plus "Yu" makes 7 and is kept.
		if (random.nextBoolean() && name.length() + second.length() <= 11) {
			name += second;
		}
		return name;
	}

	/** 词加数字的网名，如 "panda2718" */
	public static String getUserName() {
		String word = WORDS[random.nextInt(WORDS.length)];
		// nextInt(10000) gives 0 to 9999 with no zero padding, so "fox7" is possible; the longest
		// word, 6 letters, plus 4 digits makes 10 characters.
		return word + random.nextInt(10000);
	}
}
