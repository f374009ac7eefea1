package com.sg.synefen.core.util;

import com.sg.synefen.gameLogic.data.MyLabelText;
import com.tendcloud.tenddata.TalkingDataGA;

import java.util.Map;

public class StatisticsTotal {
	/**
	 * 
	 * @param mode 统计方式 0为TalkingData
	 * @param eventName
	 *            事件名称
	 * @param map
	 *            键值
	 */
	public static void statistics(int mode, String eventName, Map<String, Object> map) {
		System.out.println(eventName);
		// When the statistics switch is off, events are only printed and never sent.
		if (MyLabelText.isStatistical) {// 如果统计开关打开
			switch (mode) {
			case 0:
				// Mode 0 sends the event to TalkingData. Every other mode is ignored.
				TalkingDataGA.onEvent(eventName, map);
				break;
			default:
				break;
			}
		}

	}
}
