/*
 * Turns pull-down into a full history refresh and pull-up into a request for the next page. Both
 * first mark the fragment as loading and then call AllHistoryFragment.requestPage.
 */
package com.calsazo.education;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class AllHistoryRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

	private final AllHistoryFragment fragment;

	AllHistoryRefreshListener(AllHistoryFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		fragment.setLoading(true);
		AllHistoryFragment.requestPage(fragment, AllHistoryFragment.REQUEST_REFRESH);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		fragment.setLoading(true);
		AllHistoryFragment.requestPage(fragment, AllHistoryFragment.REQUEST_MORE);
	}
}
