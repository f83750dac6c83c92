/*
 * Shows the combined message count on the badge and the per-kind counts in the popup menu. It
 * touches views, so it must run on the main thread.
 */
package com.calsazo.education;

import android.view.View;

class ScoreTipsUpdater implements Runnable {

	private final AnswerEarnScoresActivity activity;

	ScoreTipsUpdater(AnswerEarnScoresActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// For example, 3 answers and 2 helps show "5". A total of 0 hides the badge.
		int total = activity.answerMessageCount + activity.helpMessageCount;
		activity.numberTip.setText(String.valueOf(total));
		activity.numberTip.setVisibility(total == 0 ? View.GONE : View.VISIBLE);
		if (activity.popupMenu != null) {
			activity.popupMenu.setTip(2, activity.answerMessageCount);
			activity.popupMenu.setTip(3, activity.helpMessageCount);
		}
	}
}
