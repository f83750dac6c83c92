/*
 * Builds a custom action bar for every subclass screen and sends its clicks to overridable hooks.
 * onCreate inflates the bar, sets the title from titleRes, and shows each right button only when
 * its hook returns a non-zero drawable. When getTextViewStyle is non-zero it appends a styled text
 * view. onCreate then installs the bar and calls initCustom last, so the button fields are already
 * set when a subclass customises the bar. The theme must provide an action bar, because
 * getActionBar is used directly.
 */
package com.calsazo.base;

import android.app.ActionBar;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.*;
import android.widget.*;

import com.zye.pzstsq.edu.R;

public abstract class BaseFragmentActivity extends FragmentActivity implements View.OnClickListener {

	protected ImageButton mRightInnerBtn;
	protected ImageButton mRightBtn;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View bar = getLayoutInflater().inflate(R.layout.actionbar, null);
		bar.findViewById(R.id.left_btn).setOnClickListener(this);
		((TextView) bar.findViewById(R.id.title)).setText(titleRes());
		mRightInnerBtn = rightButton(bar, R.id.right_inner_btn, rightInnerBtnRes());
		mRightBtn = rightButton(bar, R.id.right_btn, rightBtnRes());
		if (getTextViewStyle() != 0) {
			// The four-argument constructor takes the style resource as its default style, and the
			// bar's root view must be a ViewGroup for the cast below.
			TextView rightText = new TextView(this, null, 0, getTextViewStyle());
			rightText.setOnClickListener(this);
			((ViewGroup) bar).addView(rightText);
		}
		getActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		getActionBar().setCustomView(bar);
		initCustom(bar);
	}

	/**
	 * When backgroundRes is 0 the button keeps its layout visibility and gets no listener, but it
	 * is still returned, so the fields are set whenever the layout has the id.
	 */
	private ImageButton rightButton(View bar, int id, int backgroundRes) {
		ImageButton button = bar.findViewById(id);
		if (backgroundRes != 0) {
			button.setBackgroundResource(backgroundRes);
			button.setVisibility(View.VISIBLE);
			button.setOnClickListener(this);
		}
		return button;
	}

	/**
	 * The right buttons are matched by identity and the left one by id. Any other view using this
	 * activity as its listener, such as the styled text, falls through to rightTextViewClick.
	 */
	@Override
	public void onClick(View view) {
		if (view == mRightInnerBtn) {
			onRightInnerClicked();
		} else if (view == mRightBtn) {
			onRightClicked();
		} else if (view.getId() == R.id.left_btn) {
			onLeftClicked();
		} else {
			rightTextViewClick();
		}
	}

	public abstract int titleRes();

	public int rightInnerBtnRes() {
		return 0;
	}

	public int rightBtnRes() {
		return 0;
	}

	public int getTextViewStyle() {
		return 0;
	}

	public void initCustom(View bar) {
	}

	public void onLeftClicked() {
		finish();
	}

	public void onRightInnerClicked() {
	}

	public void onRightClicked() {
	}

	public void rightTextViewClick() {
	}
}
