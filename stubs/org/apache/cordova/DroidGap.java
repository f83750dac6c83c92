// Stand-in for Cordova 2's DroidGap, which no registry serves: keeps properties as intent extras.
package org.apache.cordova;

import android.app.Activity;

public class DroidGap extends Activity {

	protected CordovaWebView appView;

	public void setIntegerProperty(String name, int value) {
		getIntent().putExtra(name, value);
	}

	public void loadUrl(String url) {
		appView.loadUrl(url);
	}
}
