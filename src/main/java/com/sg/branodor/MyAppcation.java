/*
 * Loads the native library megjb once, when the application process starts.
 */
package com.sg.branodor;

import android.app.Application;

public class MyAppcation extends Application{
	@Override
	public void onCreate() {
		super.onCreate();
		System.loadLibrary("megjb");
	}
}
