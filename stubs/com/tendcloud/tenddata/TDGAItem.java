// Stand-in for TalkingData's item API (com.tendcloud.tenddata.TDGAItem), which no package registry
// serves. It sends nothing: the call is kept in TalkingDataGA.EVENTS.
package com.tendcloud.tenddata;

/**
 * 统计替身：道具消费。
 */
public class TDGAItem {
	public static void onPurchase(String item, int number, double price) {
		TalkingDataGA.record("onPurchase " + item + " " + number + " " + price);
	}
}
