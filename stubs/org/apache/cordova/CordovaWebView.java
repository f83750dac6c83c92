// Stand-in for Cordova 2's CordovaWebView, which no registry serves: a plain WebView.
package org.apache.cordova;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class CordovaWebView extends WebView {

	public CordovaWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
