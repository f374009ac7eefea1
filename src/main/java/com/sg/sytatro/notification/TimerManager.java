/*
 * Runs a listener once a day at a fixed wall-clock time. The constructor stores the hour, minute
 * and second, and setListener stores the callback. begin() schedules a daemon Timer whose first
 * run is the next occurrence of that time and which then repeats every DAY. setListener has to
 * come before the first run, because run() calls the stored listener directly.
 */
package com.sg.sytatro.notification;

import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 每日定时器：begin() 之后，每天在给定的时、分、秒调用一次 TimerListener.toDO()。
 */
public class TimerManager {
	private static final long DAY = 24 * 60 * 60 * 1000L;

	private int hour;
	private int minute;
	private int second;
	private TimerListener listener;

	public interface TimerListener {
		void toDO();
	}

	public TimerManager(int hour, int minute, int second) {
		this.hour = hour;
		this.minute = minute;
		this.second = second;
	}

	public void setListener(TimerListener listener) {
		this.listener = listener;
	}

	public void begin() {
		// 第一次在下一个到点的时刻（今天已过则为明天），之后每隔一天
		Calendar first = Calendar.getInstance();
		first.set(Calendar.HOUR_OF_DAY, hour);
		first.set(Calendar.MINUTE, minute);
		first.set(Calendar.SECOND, second);
		first.set(Calendar.MILLISECOND, 0);
		// A time equal to now counts as passed. For example, begin() at 21:00 with hour 20 first
		// fires tomorrow at 20:00.
		if (!first.after(Calendar.getInstance())) {
			first.add(Calendar.DAY_OF_MONTH, 1);
		}
		// Daemon thread: the timer alone does not keep the process alive.
		new Timer(true).schedule(new TimerTask() {
			@Override
			public void run() {
				listener.toDO();
			}
		}, first.getTime(), DAY);
	}
}
