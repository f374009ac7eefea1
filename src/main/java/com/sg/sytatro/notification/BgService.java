/*
 * Schedules two TimerManager jobs, each of which posts the same game notification through
 * NotifiManager, and restarts the service when it is destroyed. Each timer is created and started
 * only while its field is null. tm is static, so it lasts across service instances in the process,
 * while tm2 belongs to the current instance.
 */
package com.sg.sytatro.notification;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import java.util.Calendar;

public class BgService extends Service {
	private TimerManager tm2;
	private static TimerManager tm;
	private Thread thread;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		Log.i("zl", "启动bgservice");
		
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (tm == null) {
			Calendar.getInstance();
			// This timer gets 18, 0, 0 and the one below gets 12, 0, 0; their listeners are
			// identical.
			tm = new TimerManager(18, 0, 00);
			tm.setListener(new TimerManager.TimerListener() {
				@Override
				public void toDO() {
					new NotifiManager(BgService.this,
							"葫芦娃（酷跑小金刚）","葫芦娃（酷跑小金刚）"
							, "葫芦兄弟送您金刚神力，助你斩妖除魔", System.currentTimeMillis());
				}
			});
			tm.begin();
		}
		if (tm2 == null) {
			Calendar.getInstance();
			tm2 = new TimerManager(12, 0, 00);
			tm2.setListener(new TimerManager.TimerListener() {
				@Override
				public void toDO() {
					new NotifiManager(BgService.this,
							"葫芦娃（酷跑小金刚）","葫芦娃（酷跑小金刚）"
							, "葫芦兄弟送您金刚神力，助你斩妖除魔", System.currentTimeMillis());
				}
			});
			tm2.begin();
		}
		return super.onStartCommand(intent, flags, startId);
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
		System.out.println("onLowMemory");
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Log.i("zl", "serv destory");
		Intent intent = new Intent();
		intent.setClass(this, BgService.class);
		// Starting the service again from onDestroy brings it back after it is stopped.
		startService(intent);
	}

}
