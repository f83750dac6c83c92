/*
 * Lists wallet records in a plain text list. When attached, the fragment registers itself with its
 * host, which must be an AudioWalletActivity. It then loads page 1. Each response must be a JSON
 * array, and each element is shown as its title and xxb fields joined by a space.
 */
package com.calsazo.education;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.widget.ArrayAdapter;

import com.calsazo.education.request.*;

import org.json.*;

public class AudioWalletRecordFragment extends ListFragment implements DataCallback {

	private ArrayAdapter<String> adapter;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		((AudioWalletActivity) activity).setRecordFragment(this);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1);
		setListAdapter(adapter);
		refresh(false, 1);
	}

	/**
	 * The adapter is created in onActivityCreated, so refresh must not run before then. Without
	 * append, rows are cleared when the request is sent, not when it answers.
	 */
	public void refresh(boolean append, int page) {
		if (!append) {
			adapter.clear();
		}
		BaseRequest request = new BaseRequest(getActivity());
		request.setCallback(this);
		request.send("record?page=" + page, null);
	}

	@Override
	public void onSuccess(Object result) {
		JSONArray records = (JSONArray) result;
		for (int i = 0; i < records.length(); i++) {
			JSONObject record = records.optJSONObject(i);
			adapter.add(record.optString("title") + " " + record.optString("xxb"));
		}
	}

	/**
	 * A failed load leaves the list as it was.
	 */
	@Override
	public void onFailure(Object error) {
	}
}
