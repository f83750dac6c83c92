/*
 * Lists questions for the current mode and page, optionally filtered by grade and subject, and
 * opens the detail screen for a tapped question. questions holds the JSON objects in the same
 * order as the adapter rows, so a click position maps directly to its question. The fragment
 * reloads page 1 on every resume.
 */
package com.calsazo.education.fragment;

import android.content.*;
import android.net.Uri;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.*;

import com.calsazo.education.AnswerDetailActivity;
import com.calsazo.education.request.*;

import org.json.*;

import java.util.ArrayList;

public class AnswerEarnScoreFragment extends ListFragment implements DataCallback {

	public int mode;
	/**
	 * Holds the page of the most recent request, which onSuccess uses to decide whether to reset.
	 */
	private int page;
	private final ArrayList<JSONObject> questions = new ArrayList<>();
	private ArrayAdapter<String> adapter;

	@Override
	public void onResume() {
		super.onResume();
		refresh(1, 0L);
	}

	public void refresh(int page, long lastId) {
		this.page = page;
		// For example, mode 2, page 1, last id 0 and a saved filter with grade "G" and an empty
		// subject give "question?mode=2&page=1&last_id=0&grade=G". Empty values are skipped and
		// the others are URI-encoded.
		String path = "question?mode=" + mode + "&page=" + page + "&last_id=" + lastId;
		SharedPreferences filter = getActivity().getSharedPreferences("grade_subject", Context.MODE_PRIVATE);
		if ("true".equals(filter.getString("filter", "false"))) {
			for (String key : new String[] {"grade", "subject"}) {
				String value = filter.getString(key, "");
				if (!value.isEmpty()) {
					path += "&" + key + "=" + Uri.encode(value);
				}
			}
		}
		BaseRequest request = new BaseRequest(getActivity());
		request.setCallback(this);
		request.send(path, null);
	}

	@Override
	public void onSuccess(Object result) {
		JSONArray answer = (JSONArray) result;
		// Page 1 starts a fresh list and adapter, and later pages append to the existing ones.
		if (page == 1) {
			questions.clear();
			adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1);
			setListAdapter(adapter);
		}
		for (int i = 0; i < answer.length(); i++) {
			questions.add(answer.optJSONObject(i));
			adapter.add(answer.optJSONObject(i).optString("title"));
		}
	}

	@Override
	public void onFailure(Object error) {
	}

	@Override
	public void onListItemClick(ListView list, View view, int position, long id) {
		JSONObject question = questions.get(position);
		Intent intent = new Intent(getActivity(), AnswerDetailActivity.class);
		intent.putExtra("_id", question.optString("id"));
		for (String key : new String[] {"author_id", "topic_author_id", "is_accept", "post_score"}) {
			intent.putExtra(key, question.optString(key));
		}
		// The request goes through the activity, so result code 88 reaches the activity, not this
		// fragment.
		getActivity().startActivityForResult(intent, 88);
	}
}
