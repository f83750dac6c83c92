// Stand-in for the Umeng analytics service: each call only logs its event.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {

	public static void onEvent(Context context, String event) {
		Log.i("MobclickAgent", event);
	}

	/**
	 * Umeng times a page between start and end; this stub doesn't.
	 */
	public static void onPageStart(String page) {
		Log.i("MobclickAgent", "start " + page);
	}

	public static void onPageEnd(String page) {
		Log.i("MobclickAgent", "end " + page);
	}

	public static void onResume(Context context) {
		Log.i("MobclickAgent", "resume " + context);
	}

	public static void onPause(Context context) {
		Log.i("MobclickAgent", "pause " + context);
	}
}
