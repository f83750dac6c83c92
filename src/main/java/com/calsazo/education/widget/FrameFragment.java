package com.calsazo.education.widget;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.*;

/**
 * Template fragment: a subclass builds the view, loadData runs once the activity exists, and
 * onLazyLoad runs each time the fragment is marked visible.
 */
public abstract class FrameFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return createContentView(inflater, savedInstanceState);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		loadData();
	}

	/**
	 * The visible hint can arrive before onCreateView, so onLazyLoad must cope with a missing
	 * view.
	 */
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser) {
			onLazyLoad();
		}
	}

	protected abstract View createContentView(LayoutInflater inflater, Bundle savedInstanceState);

	protected abstract void loadData();

	public abstract void onLazyLoad();
}
