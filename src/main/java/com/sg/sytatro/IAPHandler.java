package com.sg.sytatro;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Receives IAPListener's messages on the main thread; what 10000 carries the readable MM SDK init
 * result in obj, which is printed as it comes.
 */
public class IAPHandler extends Handler {
	/**
	 * Bound to the main looper, so messages arrive on the UI thread whatever thread sends them.
	 */
	public IAPHandler() {
		super(Looper.getMainLooper());
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 10000) {
			System.out.println(msg.obj);
		}
	}
}
