/*
 * Requests questions in mode page+3, for example mode 4 for page 1.
 */
package com.calsazo.education.request;

import android.content.Context;

public class ScoreRequest extends BaseRequest {

	public ScoreRequest(Context context) {
		super(context);
	}

	public void request(int page) {
		send("question?mode=" + (page + 3), null);
	}
}
