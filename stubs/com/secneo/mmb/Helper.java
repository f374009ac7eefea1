// Stand-in for com.secneo.mmb.Helper, the loader of an app-protection (packing) service, which no
// package registry serves. The build is not packed, so there is nothing to load.
package com.secneo.mmb;

import android.content.Context;

/**
 * 加固壳加载器替身。
 */
public class Helper {
	/** Does nothing: no protected code to unpack. */
	public static void install(Context context) {
	}
}
