/*
 * Lets the user pick a grade and a subject filter, saves the choice in "grade_subject" preferences
 * and returns it as the result.
 */
package com.calsazo.education;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.*;

import com.calsazo.base.BaseFragmentActivity;
import com.zye.pzstsq.edu.R;

public class GradeSubjectActivity extends BaseFragmentActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Both arrays must already be loaded through EDUApplication.loadGrades and loadSubjects.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.grade_subject);
		((Spinner) findViewById(R.id.grade)).setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, EDUApplication.grades));
		((Spinner) findViewById(R.id.subject)).setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, EDUApplication.subjects));
	}

	/**
	 * Position 0 counts as no choice and gives an empty string.
	 */
	private String choice(int spinnerId) {
		Spinner spinner = findViewById(spinnerId);
		return spinner.getSelectedItemPosition() == 0 ? "" : (String) spinner.getSelectedItem();
	}

	// The layout's "确定" button calls this.
	public void onConfirm(View view) {
		String grade = choice(R.id.grade);
		String subject = choice(R.id.subject);
		// The filter is stored as the string "true" or "false". For example, no grade chosen but
		// the subject at position 2 gives "true". AnswerEarnScoreFragment compares this text
		// exactly.
		String filter = String.valueOf(!grade.isEmpty() || !subject.isEmpty());
		getSharedPreferences("grade_subject", MODE_PRIVATE).edit().putString("grade", grade)
				.putString("subject", subject).putString("filter", filter).apply();
		setResult(RESULT_OK, new Intent().putExtra("filter", filter));
		finish();
	}

	@Override
	public int titleRes() {
		return R.string.answer_earn_score;
	}
}
