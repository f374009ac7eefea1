// Stand-in for the TalkingData game analytics SDK (com.tendcloud.tenddata.TalkingDataGA), which no
// package registry serves. It sends nothing: every call it is given is kept in memory in EVENTS.
package com.tendcloud.tenddata;

import android.content.Context;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * 统计替身：不联网，把收到的事件按调用顺序记在 EVENTS 里（测试可读）。
 */
public class TalkingDataGA {
	/** Every analytics call of TalkingDataGA, TDGAAccount, TDGAItem, TDGAMission and TDGAVirtualCurrency, as text. */
	public static final List<String> EVENTS = Collections.synchronizedList(new ArrayList<String>());

	static void record(String event) {
		EVENTS.add(event);
	}

	public static void init(Context context, String appId, String channelId) {
		record("init " + appId + " " + channelId);
	}

	/** The device's Android id. */
	public static String getDeviceId(Context context) {
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	public static void onPause(Context context) {
		record("onPause");
	}

	public static void onResume(Context context) {
		record("onResume");
	}

	public static void onEvent(String eventId, Map<String, Object> map) {
		record("onEvent " + eventId + " " + map);
	}
}
