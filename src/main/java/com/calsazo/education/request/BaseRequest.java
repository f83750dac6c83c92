/*
 * Runs one network call off the main thread and delivers its parsed JSON to the callback.
 */
package com.calsazo.education.request;

import android.content.Context;
import android.os.AsyncTask;

import com.calsazo.network.NetworkUtil;

import org.json.JSONTokener;

public class BaseRequest {

	protected final Context context;
	private DataCallback callback;

	public BaseRequest(Context context) {
		this.context = context;
	}

	public void setCallback(DataCallback callback) {
		this.callback = callback;
	}

	public void release() {
		callback = null;
	}

	public void send(String path, String form) {
		new CallTask().execute(path, form);
	}

	/**
	 * Runs on the background thread, so subclasses may do blocking work such as database writes
	 * here.
	 */
	protected Object onResult(Object json) throws Exception {
		return json;
	}

	private class CallTask extends AsyncTask<String, Void, Object> {

		@Override
		protected Object doInBackground(String... args) {
			try {
				// nextValue returns whatever the top-level JSON is, such as an array or an object.
				// Any exception is returned as the result so that it reaches the callback.
				return onResult(new JSONTokener(NetworkUtil.call(context, args[0], args[1])).nextValue());
			} catch (Exception e) {
				return e;
			}
		}

		/**
		 * This runs on the main thread. After release the callback is null and the result is
		 * dropped.
		 */
		@Override
		protected void onPostExecute(Object result) {
			if (callback == null) {
				return;
			}
			if (result instanceof Exception) {
				callback.onFailure(result);
			} else {
				callback.onSuccess(result);
			}
		}
	}
}
