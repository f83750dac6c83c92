/*
 * Sets the empty view of a pull-to-refresh list to a centered message for the current state.
 */
package com.calsazo.education.util;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshAdapterViewBase;

public class ListLoadHelper<T extends PullToRefreshAdapterViewBase<?>> {

	public static final int TYPE_HISTORY = 0;
	public static final int TYPE_AUDIO_EXERCISE = 1;
	public static final int STATE_LOADING = 0;
	public static final int STATE_NO_NETWORK = 1;

	private final T listView;
	private final int type;

	public ListLoadHelper(T listView, Context context, int type) {
		this.listView = listView;
		this.type = type;
	}

	public void setState(int state) {
		TextView text = new TextView(listView.getContext());
		text.setGravity(Gravity.CENTER);
		// Any state other than STATE_NO_NETWORK shows the loading text. TYPE_HISTORY names
		// questions and every other type names audio lessons.
		text.setText(state == STATE_NO_NETWORK ? "没有网络了，检查一下吧！" : "正在加载" + (type == TYPE_HISTORY ? "题目" : "音频课") + "…");
		listView.setEmptyView(text);
	}
}
