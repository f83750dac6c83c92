/*
 * Home screen that hosts AllHistoryFragment in its content frame and exposes itself through a
 * static instance.
 */
package com.calsazo.education;

import android.os.Bundle;

import com.calsazo.base.BaseFragmentActivity;
import com.zye.pzstsq.edu.R;

public class HomeActivity extends BaseFragmentActivity {

	/**
	 * Set in onCreate and cleared in onDestroy, so getInstance returns null outside that span.
	 */
	private static HomeActivity instance;

	public static HomeActivity getInstance() {
		return instance;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		setContentView(R.layout.content_frame);
		getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new AllHistoryFragment()).commit();
	}

	@Override
	protected void onDestroy() {
		instance = null;
		super.onDestroy();
	}

	@Override
	public int titleRes() {
		return R.string.app_name;
	}
}
