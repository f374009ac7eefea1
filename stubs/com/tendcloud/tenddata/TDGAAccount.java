// Stand-in for TalkingData's account API (com.tendcloud.tenddata.TDGAAccount), which no package
// registry serves. It sends nothing: the call is kept in TalkingDataGA.EVENTS.
package com.tendcloud.tenddata;

/**
 * 统计替身：玩家账号。
 */
public class TDGAAccount {
	public static void setAccount(String accountId) {
		TalkingDataGA.record("setAccount " + accountId);
	}
}
