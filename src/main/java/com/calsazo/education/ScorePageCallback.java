/*
 * Stores the number of messages for one page. Page 1 fills the answer count and every other page
 * fills the help count. The count is kept both on the activity and in ScoreStore before the tips
 * refresh.
 */
package com.calsazo.education;

import com.calsazo.education.request.DataCallback;
import com.calsazo.education.store.ScoreStore;

import org.json.JSONArray;

class ScorePageCallback implements DataCallback {

	private final AnswerEarnScoresActivity activity;
	private final int page;

	ScorePageCallback(AnswerEarnScoresActivity activity, int page) {
		this.activity = activity;
		this.page = page;
	}

	@Override
	public void onSuccess(Object result) {
		int count = ((JSONArray) result).length();
		if (page == 1) {
			activity.answerMessageCount = count;
			ScoreStore.saveAnswerMessageCount(activity, count);
		} else {
			activity.helpMessageCount = count;
			ScoreStore.saveHelpMessageCount(activity, count);
		}
		activity.refreshTips();
	}

	/**
	 * A failure falls back to loadScores(true) on the activity.
	 */
	@Override
	public void onFailure(Object error) {
		activity.loadScores(true);
	}
}
