/*
 * Hosts an AnswerDetailFragment for a single question. The intent extras are read before
 * super.onCreate, so the public fields are filled before the fragment is added. Activity results
 * are passed on to the fragment. The left button and back both release the fragment's controller
 * before finishing, and the right button opens an AnswerHelper for logged-in users.
 */
package com.calsazo.education;

import android.content.Intent;
import android.os.Bundle;

import com.calsazo.base.BaseFragmentActivity;
import com.calsazo.education.request.DataCallback;
import com.calsazo.education.fragment.AnswerDetailFragment;
import com.calsazo.education.util.AnswerHelper;
import com.calsazo.education.util.LoginHelper;
import com.calsazo.education.model.ReplyItemNew;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;
import com.zye.pzstsq.edu.R;

public class AnswerDetailActivity extends BaseFragmentActivity implements DataCallback {

	public ReplyItemNew      reply;
	public String            id;
	public String            authorId;
	public String questionId;
	public boolean firstLaunch = false;
	public AnswerDetailFragment fragment;
	public String isAccept;
	public String postScore;
	public String topicAuthorId;
	public String defaultFilter="0";

	@Override
	public void onCreate(Bundle bundle) {
		Intent intent = getIntent();
		id = intent.getStringExtra("_id");
		authorId = intent.getStringExtra("author_id");
		topicAuthorId = intent.getStringExtra("topic_author_id");
		// questionId and id both hold the "_id" extra.
		questionId = id;
		isAccept = intent.getStringExtra("is_accept");
		postScore = intent.getStringExtra("post_score");
		super.onCreate(bundle);
		setContentView(R.layout.answer_detail);
		fragment = new AnswerDetailFragment();
		// commitAllowingStateLoss lets the fragment be added even if the activity state has
		// already been saved.
		getSupportFragmentManager().beginTransaction().replace(R.id.answer_detail, fragment).commitAllowingStateLoss();
		reply = new ReplyItemNew();
	}

	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		fragment.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public final void onSuccess(Object obj) {
	}

	@Override
	public final void onFailure(Object obj) {
	}

	@Override
	public int titleRes() {
		return R.string.answer_detail;
	}

	@Override
	public void onResume() {
		super.onResume();
		Intent data = getIntent();
		// A "type" extra marks an entry from a push notification. It is removed after logging, so
		// later resumes do not count the entry again.
		if(data != null && data.hasExtra("type")) {
			MobclickAgent.onEvent(AnswerDetailActivity.this,"PushEnter_PreAnswer");
			TCAgent.onEvent(AnswerDetailActivity.this,"PushEnter_PreAnswer");
			data.removeExtra("type");
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	public void onLeftClicked() {
		closeDetail();
		
	}

	@Override
	public void onBackPressed() {
		closeDetail();
	}

	@Override
	public void onRightClicked() {
		if (!LoginHelper.isNotLoggedIn()) {
			new AnswerHelper(AnswerDetailActivity.this, "1", questionId).show();
		}
	}

	@Override
	public int rightBtnRes() {
		return 0;
	}

	/**
	 * fragment.controller must be non-null here. It is released before finish so that the
	 * controller's work stops together with the screen.
	 */
	private void closeDetail() {
		fragment.controller.release();
		finish();
	}
	
	
}
