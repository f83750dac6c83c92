/*
 * Finishes the given activity when its view is clicked.
 */
package com.calsazo.education;

import android.app.Activity;
import android.view.View;

class WebViewBackClickListener implements View.OnClickListener {

	private final Activity activity;

	WebViewBackClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
