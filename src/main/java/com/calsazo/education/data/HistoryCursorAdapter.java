/*
 * Binds history rows into history_item. While the loading flag is set, every row reports disabled,
 * so no row can be clicked.
 */
package com.calsazo.education.data;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.widget.SimpleCursorAdapter;

import com.zye.pzstsq.edu.R;

public class HistoryCursorAdapter extends SimpleCursorAdapter {

	private Boolean loading = false;

	public HistoryCursorAdapter(Context context, Cursor cursor, String[] from, int[] to) {
		super(context, R.layout.history_item, cursor, from, to, 0);
	}

	public void setLoading(Boolean loading) {
		this.loading = loading;
	}

	@Override
	public boolean isEnabled(int position) {
		return !loading;
	}
}
