/*
 * Builds and posts one notification in its constructor, so creating an instance is the whole call.
 */
package com.sg.sytatro.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.sg.sytatro.MainActivity;
import com.sg.sytatro.R;

public class NotifiManager {
	private Context context;

	public NotifiManager(Context context,String strShow,String strTitle,String strContent,Long time) {
		this.context = context;
		System.out.println(context);
		NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		System.out.println(nm);
		Notification nofi = new Notification(R.drawable.icon, 
				strShow, time);
		// Auto-cancel removes the notification once the user taps it.
		nofi.flags = Notification.FLAG_AUTO_CANCEL;
		Intent intent = new Intent(context, MainActivity.class);
		intent.setAction(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_LAUNCHER);
		// NEW_TASK is needed because the context may be a service rather than an activity; with
		// the launcher action and category, tapping reopens the app's task.
		intent.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED | Intent.FLAG_ACTIVITY_NEW_TASK);
		PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent, 0);
		nofi.setLatestEventInfo(context
				, strTitle, strContent, contentIntent);
		// Always uses id 0, so a newer notification replaces the one still showing.
		nm.notify(0, nofi);
	}

}
