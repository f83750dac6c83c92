/*
 * Cordova DroidGap activity that loads the "url" extra into a WebView placed inside a layout with
 * its own title bar and back button. A static instance is set in onCreate and cleared in
 * onDestroy. The analytics services are told about each resume and pause.
 */
package com.calsazo.education;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;
import com.zye.pzstsq.edu.R;

import org.apache.cordova.DroidGap;

public class AnswerEarnScoreWebViewActivity extends DroidGap implements DialogInterface.OnDismissListener {

	private String url;
	private String content;
	public String titleText = null;
	public String subtitleText = null;
	private ImageButton leftButton;
	private TextView titleView;
	private static AnswerEarnScoreWebViewActivity instance;
	
	@Override
	public void onDismiss(DialogInterface dialog) {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    // Page loads that take longer than 30000 ms time out.
	    super.setIntegerProperty("loadUrlTimeoutValue", 30000);
	    super.setIntegerProperty("splashscreen", R.drawable.detail_bg);
		setContentView(R.layout.title_webview);
		instance=this;
		Intent intent = getIntent();
		url = intent.getStringExtra("url");
		content = intent.getStringExtra("content");
		leftButton = this.findViewById(R.id.nav_left_btn_web);
	    titleView = this.findViewById(R.id.nav_title_tv);
		// appView is replaced with the layout's WebView before loadUrl, so the page loads inside
		// the titled layout.
		appView = findViewById(R.id.webview);
		titleView.setText("帖子详情");
		leftButton.setOnClickListener(new WebViewBackClickListener(this));
		// Clearing the fullscreen flag keeps the status bar visible above the title bar.
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		loadUrl(url);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		TCAgent.onResume(this);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		TCAgent.onPause(this);
	}
	
	@Override
	public void onDestroy() {
		instance=null;
		super.onDestroy();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
	}
}
