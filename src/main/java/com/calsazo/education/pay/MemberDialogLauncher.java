/*
 * Shows a membership dialog and, when the user confirms, starts a payment check for the given pay
 * type.
 */
package com.calsazo.education.pay;

import android.app.*;
import android.content.DialogInterface;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;

import com.calsazo.education.BasePayResultActivity;

import java.util.UUID;

public class MemberDialogLauncher implements DialogInterface.OnClickListener {

	private final BasePayResultActivity activity;
	private final PayType payType;

	private MemberDialogLauncher(BasePayResultActivity activity, PayType payType) {
		this.activity = activity;
		this.payType = payType;
	}

	/**
	 * The activity must be a BasePayResultActivity, or the cast fails. data must hold both
	 * drawable ids.
	 */
	public static void launch(Activity activity, Bundle data, int titleRes, PayType payType) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(titleRes).setNegativeButton("取消", null)
				.setPositiveButton("开通", new MemberDialogLauncher((BasePayResultActivity) activity, payType));
		StateListDrawable cancelIcon = new StateListDrawable();
		// The pressed state is added first, because a StateListDrawable uses the first state that
		// matches. The empty array that follows matches every state.
		cancelIcon.addState(new int[] {android.R.attr.state_pressed},
				activity.getDrawable(data.getInt("rightBtnPressedResId")));
		cancelIcon.addState(new int[0], activity.getDrawable(data.getInt("rightBtnNormalResId")));
		// The button exists only once the dialog is shown, so its background is set after show().
		builder.show().getButton(DialogInterface.BUTTON_NEGATIVE).setBackground(cancelIcon);
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Each confirm uses a fresh random order id and the price of the pay type as the amount.
		activity.checkPayResult(UUID.randomUUID().toString(), payType.price);
	}
}
