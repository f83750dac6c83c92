/*
 * Forwards a history change to loader 3 of the fragment, so a started loader reloads.
 */
package com.calsazo.education;

import com.calsazo.education.data.HistoryChangeListener;

class AllHistoryDataListener implements HistoryChangeListener {

	private final AllHistoryFragment fragment;

	AllHistoryDataListener(AllHistoryFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onHistoryChanged() {
		fragment.getLoaderManager().getLoader(3).onContentChanged();
	}
}
