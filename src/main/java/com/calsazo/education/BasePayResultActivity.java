/*
 * Shared base for payment screens. A subclass sends the check through checkPayResult, and
 * PayResultRequest reports back through onPayResult, which calls onPaySuccess or shows a
 * not-completed toast.
 */
package com.calsazo.education;

import android.content.Context;

import com.calsazo.base.BaseFragmentActivity;
import com.calsazo.education.request.PayResultRequest;
import com.calsazo.util.ToastUtil;

public abstract class BasePayResultActivity extends BaseFragmentActivity {

	protected PayResultRequest payRequest;

	public abstract void checkPayResult(String orderId, int xxbNum);

	protected abstract void onPaySuccess(Context context);

	public void onPayResult(boolean paid) {
		if (paid) {
			onPaySuccess(this);
		} else {
			ToastUtil.show(this, "支付未完成");
		}
	}
}
