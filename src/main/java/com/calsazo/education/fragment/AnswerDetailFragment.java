/*
 * Shows the answers to one question.
 */
package com.calsazo.education.fragment;

import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.widget.ArrayAdapter;

import com.calsazo.education.AnswerDetailActivity;
import com.calsazo.education.request.*;

import org.json.JSONArray;

public class AnswerDetailFragment extends ListFragment implements DataCallback {

	public BaseRequest controller;

	/**
	 * The host must be an AnswerDetailActivity, whose questionId selects the answers.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		controller = new BaseRequest(getActivity());
		controller.setCallback(this);
		controller.send("answer?question_id=" + ((AnswerDetailActivity) getActivity()).questionId, null);
	}

	/**
	 * Each success builds a new adapter with the "content" field of each answer. A failure leaves
	 * the list unset.
	 */
	@Override
	public void onSuccess(Object result) {
		JSONArray answers = (JSONArray) result;
		ArrayAdapter<String> contents = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1);
		for (int i = 0; i < answers.length(); i++) {
			contents.add(answers.optJSONObject(i).optString("content"));
		}
		setListAdapter(contents);
	}

	@Override
	public void onFailure(Object error) {
	}
}
