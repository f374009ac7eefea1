/*
 * Calls Helper.install with this application right after the base context is attached.
 */
package com.sg.sytatro;

import android.app.Application;
import android.content.Context;

import com.secneo.mmb.Helper;

public class MyAppcation extends Application {
	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		Helper.install(MyAppcation.this);
	}
}
