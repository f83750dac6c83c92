/*
 * Hosts an AnswerEarnScoreFragment in mode 1, with a four-entry popup menu and a filter button in
 * the action bar. Grades and subjects are loaded on create and resume whenever they are still
 * null. Message counts come from two ScoreRequest pages on a fresh create, or from ScoreStore on
 * later resumes. Both paths end in ScoreTipsUpdater, which runs on the UI thread. A static
 * instance is kept between onCreate and onDestroy.
 */
package com.calsazo.education;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.calsazo.base.BaseFragmentActivity;
import com.calsazo.education.request.DataCallback;
import com.calsazo.education.request.ScoreRequest;
import com.calsazo.education.fragment.AnswerEarnScoreFragment;
import com.calsazo.education.store.ScoreStore;
import com.calsazo.education.util.LoginHelper;
import com.calsazo.education.widget.PopupMenu;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;
import com.zye.pzstsq.edu.R;

import java.util.ArrayList;

public class AnswerEarnScoresActivity extends BaseFragmentActivity implements DataCallback {

	PopupMenu popupMenu = null;
	TextView numberTip;
	private SharedPreferences preferences;
	int count1 = 0;
	int answerMessageCount = 0;
	int helpMessageCount = 0;
	private AnswerEarnScoreFragment fragment;
	/**
	 * Set by onCreate so that the first onResume does not also read ScoreStore while the requests
	 * are still running. onResume clears the flag, so each later resume reads the stored counts.
	 */
	private boolean initialized = false;

	private static AnswerEarnScoresActivity instance;
	
	/**
	 * Clears the activity's popupMenu and returns null, so that a caller can assign the result.
	 */
	static PopupMenu clearPopupMenu(AnswerEarnScoresActivity activity) {
		activity.popupMenu = null;
		return null;
	}

	public static AnswerEarnScoresActivity getInstance(){
		return instance;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance=this;
		initialized = true;
		EDUApplication app = EDUApplication.getInstance();
		if (EDUApplication.grades == null) {
			app.loadGrades();
		}
		if (EDUApplication.subjects == null) {
			app.loadSubjects();
		}
		setContentView(R.layout.answerearnscore);
		fragment = new AnswerEarnScoreFragment();
		fragment.mode = 1;
		getSupportFragmentManager().beginTransaction().replace(R.id.answer_earn_score, fragment).commitAllowingStateLoss();
		
		loadScores(false);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		instance=null;
	}

	/**
	 * With fromStore, only the two message counts are read from ScoreStore. Otherwise, pages 2 then 1
	 * are requested, and each result goes to ScorePageCallback.
	 */
	public final void loadScores(boolean fromStore) {
		if (fromStore) {
			answerMessageCount = ScoreStore.getAnswerMessageCount(this);
			helpMessageCount = ScoreStore.getHelpMessageCount(this);
			refreshTips();
		} else {
			// Page 2 is requested before page 1. Each ScorePageCallback keeps its own page number.
			loadPage(2);
			loadPage(1);
		}
	}

	final void refreshTips() {
		runOnUiThread(new ScoreTipsUpdater(this));
	}

	private void loadPage(final int page) {
		ScoreRequest request = new ScoreRequest(this);
		request.setCallback(new ScorePageCallback(this, page));
		request.request(page);
	}

	@Override
	public void onResume() {
		super.onResume();
		
		EDUApplication app = EDUApplication.getInstance();
		if (EDUApplication.grades == null) {
			app.loadGrades();
		}
		if (EDUApplication.subjects == null) {
			app.loadSubjects();
		}
		if (!initialized) {
			loadScores(true);
		}
		initialized = false;
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	public int titleRes() {
		return R.string.answer_earn_score;
	}

	@Override
	public void initCustom(View parent) {
		numberTip = parent.findViewById(R.id.right_btn_number_tip);
	}

	@Override
	public final void onSuccess(Object obj) {}

	@Override
	public final void onFailure(Object obj) {}

	@Override
	public void onRightInnerClicked() {
		if (!LoginHelper.isNotLoggedIn()) {
			//过滤
			MobclickAgent.onEvent(AnswerEarnScoresActivity.this,"Pre_Filter_Start");
			TCAgent.onEvent(AnswerEarnScoresActivity.this,"Pre_Filter_Start");
			Intent intent = new Intent(AnswerEarnScoresActivity.this,GradeSubjectActivity.class);
			intent.putExtra("answer_earn_filter", true);
			startActivityForResult(intent, 11);
			overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
		}
	}
	
	AdapterView.OnItemClickListener menuItemListener = new ScoreMenuClickListener(this);

	@Override
	public void onRightClicked() {
        ArrayList<String> menuTexts = new ArrayList<String>();
        menuTexts.add("我参与的抢答");
        menuTexts.add("我求助的题目");
        menuTexts.add("抢答的消息");
        menuTexts.add("求助的消息");
        // An empty image list shows the menu entries without icons.
        ArrayList<Integer> menuImgs = new ArrayList<Integer>();
        popupMenu = PopupMenu.show(AnswerEarnScoresActivity.this,menuItemListener,
                                menuTexts,
                                menuImgs, 0, mRightBtn);
		// Tips are refreshed after the menu appears, so the menu shows the current message counts.
		refreshTips();
	}

	@Override
	public int rightBtnRes() {
		return R.drawable.selector_actionbar_more;
	}

	@Override
	public int rightInnerBtnRes() {
		// The icon follows the "filter" preference in "grade_subject". A missing value defaults to
		// "false", which gives the unselected icon.
		preferences = getSharedPreferences("grade_subject",MODE_PRIVATE);
		String filter=preferences != null? preferences.getString("filter", "false"):"false";
		return "true".equals(filter)?R.drawable.filter_selected:R.drawable.selector_actionbar_filter;
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 11 comes back from the grade and subject filter. With RESULT_OK, data must carry
        // a "filter" extra.
        if(11 == requestCode){
        	 if(Activity.RESULT_OK == resultCode){
        		 // "true" sets the selected icon, any other value the plain one.
        		 if("true".equals(data.getExtras().getString("filter"))){
        			 mRightInnerBtn.setBackgroundResource(R.drawable.filter_selected);
        		 }else{
        			 mRightInnerBtn.setBackgroundResource(R.drawable.selector_actionbar_filter);
        		 }
        		 
        	 }
        }else if(88 == requestCode){
        	// Request 88 reloads the fragment with the arguments 1 and 0L.
        	if(null != fragment){
        		fragment.refresh(1, 0L);
        	}
        }
	}


}
