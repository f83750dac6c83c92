// Stand-in for the TalkingData analytics service: each call only logs its event.
package com.tendcloud.tenddata;

import android.content.Context;
import android.util.Log;

public class TCAgent {

	public static void onEvent(Context context, String event) {
		Log.i("TCAgent", event);
	}

	public static void onResume(Context context) {
		Log.i("TCAgent", "resume " + context);
	}

	public static void onPause(Context context) {
		Log.i("TCAgent", "pause " + context);
	}
}
