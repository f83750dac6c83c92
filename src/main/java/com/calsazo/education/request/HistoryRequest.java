/*
 * Fetches history pages and writes them into the problem provider on the background thread.
 */
package com.calsazo.education.request;

import android.content.*;

import com.calsazo.education.data.HistoryLoader;
import com.calsazo.education.model.Problem;

import org.json.*;

public class HistoryRequest extends BaseRequest {

	private boolean isRefresh;

	public HistoryRequest(Context context) {
		super(context);
	}

	/**
	 * A null lastId fetches the first page. isRefresh decides whether stored rows are wiped first.
	 */
	public void request(boolean isRefresh, String lastId) {
		this.isRefresh = isRefresh;
		send(lastId == null ? "history" : "history?last_id=" + lastId, null);
	}

	@Override
	protected Object onResult(Object json) throws Exception {
		// A refresh deletes all rows before inserting. Each row needs "id" or it throws, and rows
		// inserted before that stay. Missing display fields become empty strings. Two rows return
		// 2.
		JSONArray rows = (JSONArray) json;
		ContentResolver resolver = context.getContentResolver();
		if (isRefresh) {
			resolver.delete(Problem.Columns.URI, null, null);
		}
		for (int i = 0; i < rows.length(); i++) {
			JSONObject row = rows.getJSONObject(i);
			ContentValues values = new ContentValues();
			values.put("id", row.getString("id"));
			for (String column : HistoryLoader.FROM_COLUMNS) {
				values.put(column, row.optString(column));
			}
			resolver.insert(Problem.Columns.URI, values);
		}
		return rows.length();
	}
}
