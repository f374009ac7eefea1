// Stand-in for TalkingData's mission API (com.tendcloud.tenddata.TDGAMission), which no package
// registry serves. It sends nothing: the calls are kept in TalkingDataGA.EVENTS.
package com.tendcloud.tenddata;

/**
 * 统计替身：关卡（任务）开始、完成、失败。
 */
public class TDGAMission {
	public static void onBegin(String missionId) {
		TalkingDataGA.record("onBegin " + missionId);
	}

	public static void onCompleted(String missionId) {
		TalkingDataGA.record("onCompleted " + missionId);
	}

	public static void onFailed(String missionId, String cause) {
		TalkingDataGA.record("onFailed " + missionId + " " + cause);
	}
}
