package com.sg.sytatro;

public final class BuildConfig {
	public final static boolean DEBUG = true;
}
