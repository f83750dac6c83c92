/*
 * Keeps the answer and help message counts in "score" preferences, with 0 as the default.
 */
package com.calsazo.education.store;

import android.content.*;

public class ScoreStore {

	public static int getAnswerMessageCount(Context context) {
		return preferences(context).getInt("answers", 0);
	}

	public static int getHelpMessageCount(Context context) {
		return preferences(context).getInt("helps", 0);
	}

	/**
	 * apply writes asynchronously, but later reads in this process already see the new value.
	 */
	public static void saveAnswerMessageCount(Context context, int count) {
		preferences(context).edit().putInt("answers", count).apply();
	}

	public static void saveHelpMessageCount(Context context, int count) {
		preferences(context).edit().putInt("helps", count).apply();
	}

	private static SharedPreferences preferences(Context context) {
		return context.getSharedPreferences("score", Context.MODE_PRIVATE);
	}
}
