// Stand-in for TalkingData's virtual-currency API (com.tendcloud.tenddata.TDGAVirtualCurrency),
// which no package registry serves. It sends nothing: the call is kept in TalkingDataGA.EVENTS.
package com.tendcloud.tenddata;

/**
 * 统计替身：赠送虚拟币（奖励）。
 */
public class TDGAVirtualCurrency {
	public static void onReward(int amount, String reason) {
		TalkingDataGA.record("onReward " + amount + " " + reason);
	}
}
