/*
 * Passes error messages straight to Log.e with the given tag.
 */
package com.calsazo.education.util;

import android.util.Log;

public class LogUtil {

	public static void e(String tag, String message) {
		Log.e(tag, message);
	}
}
