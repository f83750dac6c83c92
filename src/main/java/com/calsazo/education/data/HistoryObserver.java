/*
 * Content observer whose callbacks are delivered on the main looper. Each change is forwarded to
 * the listener, and nothing happens while no listener is set.
 */
package com.calsazo.education.data;

import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;

public class HistoryObserver extends ContentObserver {

	private HistoryCursorAdapter adapter;
	private HistoryChangeListener listener;

	public HistoryObserver(Context context) {
		super(new Handler(context.getMainLooper()));
	}

	public void setAdapter(HistoryCursorAdapter adapter) {
		this.adapter = adapter;
	}

	public void setListener(HistoryChangeListener listener) {
		this.listener = listener;
	}

	@Override
	public void onChange(boolean selfChange) {
		if (listener != null) {
			listener.onHistoryChanged();
		}
	}
}
