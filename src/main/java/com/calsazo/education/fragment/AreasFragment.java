/*
 * Lists areas from a resource array. A tap saves the chosen area in "user" preferences, returns it
 * as the result and closes the host.
 */
package com.calsazo.education.fragment;

import android.app.Activity;
import android.content.*;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.*;

import com.zye.pzstsq.edu.R;

public class AreasFragment extends ListFragment {

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setListAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1,
				getResources().getStringArray(R.array.areas)));
	}

	@Override
	public void onListItemClick(ListView list, View view, int position, long id) {
		String area = (String) list.getItemAtPosition(position);
		Activity activity = getActivity();
		activity.getSharedPreferences("user", Context.MODE_PRIVATE).edit().putString("area", area).apply();
		activity.setResult(Activity.RESULT_OK, new Intent().putExtra("area", area));
		activity.finish();
	}
}
