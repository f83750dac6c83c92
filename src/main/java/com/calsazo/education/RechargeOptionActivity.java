/*
 * Offers recharge amounts from a string array and starts a payment check for the chosen one.
 */
package com.calsazo.education;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.*;

import com.calsazo.education.request.PayResultRequest;
import com.zye.pzstsq.edu.R;

import java.util.UUID;

public class RechargeOptionActivity extends BasePayResultActivity implements AdapterView.OnItemClickListener {

	private String[] options;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		payRequest = new PayResultRequest(this);
		// Each entry must parse as an integer, or the click throws a NumberFormatException.
		options = getResources().getStringArray(R.array.recharge_options);
		ListView list = new ListView(this);
		list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, options));
		list.setOnItemClickListener(this);
		setContentView(list);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Every click makes a fresh random order id and passes the parsed amount, for example "50"
		// becomes 50.
		checkPayResult(UUID.randomUUID().toString(), Integer.parseInt(options[position]));
	}

	@Override
	public void checkPayResult(String orderId, int xxbNum) {
		payRequest.check(orderId, xxbNum);
	}

	/**
	 * Result code 1001 tells the caller that the recharge was paid.
	 */
	@Override
	protected void onPaySuccess(Context context) {
		setResult(1001);
		finish();
	}

	@Override
	public int titleRes() {
		return R.string.my_wallet_title;
	}
}
