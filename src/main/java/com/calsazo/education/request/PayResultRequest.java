/*
 * Checks an order's payment and reports it to the activity, acting as its own callback.
 */
package com.calsazo.education.request;

import com.calsazo.education.BasePayResultActivity;

import org.json.JSONArray;

public class PayResultRequest extends BaseRequest implements DataCallback {

	private final BasePayResultActivity activity;

	public PayResultRequest(BasePayResultActivity activity) {
		super(activity);
		this.activity = activity;
		setCallback(this);
	}

	public void check(String orderId, int xxbNum) {
		send("pay?order_id=" + orderId + "&xxb_num=" + xxbNum, null);
	}

	@Override
	public void onSuccess(Object result) {
		// The order counts as paid only when the returned array is not empty. Any failure counts
		// as unpaid.
		activity.onPayResult(((JSONArray) result).length() > 0);
	}

	@Override
	public void onFailure(Object error) {
		activity.onPayResult(false);
	}
}
