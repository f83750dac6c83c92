/*
 * Ends a history request the same way on success and on failure, and also shows a failure toast
 * when the request fails.
 */
package com.calsazo.education;

import com.calsazo.education.request.DataCallback;
import com.calsazo.util.ToastUtil;

class AllHistoryRequestCallback implements DataCallback {

	private final AllHistoryFragment fragment;

	AllHistoryRequestCallback(AllHistoryFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(Object count) {
		finishLoading();
	}

	@Override
	public void onFailure(Object error) {
		finishLoading();
		ToastUtil.show(fragment.getActivity(), "加载失败");
	}

	/**
	 * Clears the loading flag, stops the pull indicator, then recomputes the empty view.
	 */
	private void finishLoading() {
		fragment.setLoading(false);
		fragment.listView.onRefreshComplete();
		fragment.updateEmptyState();
	}
}
