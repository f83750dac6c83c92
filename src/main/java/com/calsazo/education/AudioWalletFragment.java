/*
 * Gives the fragment a bare frame with a fixed id, then fills that frame with
 * AudioWalletRecordFragment.
 */
package com.calsazo.education;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.*;
import android.widget.FrameLayout;

import com.zye.pzstsq.edu.R;

public class AudioWalletFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		FrameLayout records = new FrameLayout(getActivity());
		records.setId(R.id.wallet_records);
		return records;
	}

	/**
	 * onActivityCreated runs after onCreateView, so the frame with this id already exists when the
	 * transaction looks up its container.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		getFragmentManager().beginTransaction().replace(R.id.wallet_records, new AudioWalletRecordFragment()).commit();
	}
}
