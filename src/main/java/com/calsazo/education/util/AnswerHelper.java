/*
 * Asks for an answer in a dialog and submits it as a form.
 */
package com.calsazo.education.util;

import android.app.*;
import android.content.DialogInterface;
import android.net.Uri;
import android.widget.EditText;

import com.calsazo.education.request.*;
import com.calsazo.util.ToastUtil;

public class AnswerHelper implements DialogInterface.OnClickListener, DataCallback {

	private final Activity activity;
	private final String type;
	private final String questionId;
	private EditText input;

	public AnswerHelper(Activity activity, String type, String questionId) {
		this.activity = activity;
		this.type = type;
		this.questionId = questionId;
	}

	/**
	 * A new input field is made on every show, and onClick reads the one from the latest call.
	 */
	public void show() {
		input = new EditText(activity);
		new AlertDialog.Builder(activity).setView(input).setPositiveButton("提交", this).show();
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		BaseRequest request = new BaseRequest(activity);
		request.setCallback(this);
		// Each form value is URI-encoded so that separators in the text cannot split the form.
		request.send("answer", "question_id=" + Uri.encode(questionId) + "&type=" + Uri.encode(type)
				+ "&content=" + Uri.encode(input.getText().toString()));
	}

	@Override
	public void onSuccess(Object result) {
		ToastUtil.show(activity, "回答已提交");
	}

	@Override
	public void onFailure(Object error) {
		ToastUtil.show(activity, "提交失败");
	}
}
