/*
 * Cursor loader over every row and column of the problem URI. FROM_COLUMNS names the displayed
 * fields, and HistoryRequest uses it to copy JSON fields.
 */
package com.calsazo.education.data;

import android.content.Context;
import android.support.v4.content.CursorLoader;

import com.calsazo.education.model.Problem;

public class HistoryLoader extends CursorLoader {

	public static final String[] FROM_COLUMNS = {"name", "subject", "body", "photo"};

	public HistoryLoader(Context context) {
		super(context, Problem.Columns.URI, null, null, null, null);
	}
}
