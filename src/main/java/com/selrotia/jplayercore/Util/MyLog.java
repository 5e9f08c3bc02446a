/*
 * Writes msg to the Android log at debug level under tag.
 */
package com.selrotia.jplayercore.Util;

import android.util.Log;

public class MyLog {
	public static void log(String tag, String msg) {
		Log.d(tag, msg);
	}
}
