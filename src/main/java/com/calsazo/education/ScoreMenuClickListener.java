/*
 * Handles a popup-menu choice: it closes and clears the menu, then reloads the score fragment in
 * the chosen mode.
 */
package com.calsazo.education;

import android.view.View;
import android.widget.AdapterView;

import com.calsazo.education.fragment.AnswerEarnScoreFragment;
import com.zye.pzstsq.edu.R;

class ScoreMenuClickListener implements AdapterView.OnItemClickListener {

	private final AnswerEarnScoresActivity activity;

	ScoreMenuClickListener(AnswerEarnScoresActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.popupMenu.dismiss();
		AnswerEarnScoresActivity.clearPopupMenu(activity);
		AnswerEarnScoreFragment fragment = (AnswerEarnScoreFragment) activity.getSupportFragmentManager()
				.findFragmentById(R.id.answer_earn_score);
		// The mode is offset by two, so the first item, at position 0, gives mode 2. The reload
		// starts at page 1 with last id 0.
		fragment.mode = position + 2;
		fragment.refresh(1, 0L);
	}
}
