// Stand-in for com.sg.abc.GameSpecial, which fetches cloud parameters from the publisher's server
// and is not in the project. There is no server, so the game keeps its default parameters.
package com.sg.abc;

/**
 * 云参数替身。
 */
public class GameSpecial {
	/** 初始化云参数：没有服务器，游戏沿用默认值。 */
	public static void initCloudNew() {
	}
}
