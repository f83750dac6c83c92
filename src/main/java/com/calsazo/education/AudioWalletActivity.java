/*
 * Wallet screen that hosts an AudioWalletFragment. The right button opens the member purchase
 * dialog, and the right text opens RechargeOptionActivity with request 1000. A result of 1001
 * counts as a purchase: a toast is shown, and the record fragment registered through
 * setRecordFragment is refreshed. checkPayResult hands order checks to the PayResultRequest built
 * in onCreate. Leaving by the left button or by back always sets result 105.
 */
package com.calsazo.education;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.calsazo.network.NetworkUtil;
import com.calsazo.education.request.DataCallback;
import com.calsazo.education.request.PayResultRequest;
import com.calsazo.education.pay.MemberDialogLauncher;
import com.calsazo.education.pay.PayType;
import com.calsazo.education.util.LoginHelper;
import com.calsazo.util.ToastUtil;
import com.zye.pzstsq.edu.R;

public class AudioWalletActivity extends BasePayResultActivity implements DataCallback {


    private AudioWalletFragment walletFragment;
    public String payMessage = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.audio_wallet_activity);
        walletFragment = new AudioWalletFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.my_wallet_activity, walletFragment).commitAllowingStateLoss();
        // This inherited payRequest is the one that checkPayResult uses.
        payRequest = new PayResultRequest(this);
    }

    private AudioWalletRecordFragment recordFragment;

    public final void setRecordFragment(AudioWalletRecordFragment fragment) {
        this.recordFragment = fragment;
    }

    @Override
    public final void onSuccess(Object object) {

    }

    @Override
    public final void onFailure(Object object) {
    }

    @Override
    public int titleRes() {
        return R.string.my_wallet_title;
    }

    @Override
    public int rightBtnRes() {
        return R.drawable.selector_member;
    }

    @Override
    public void onRightClicked() {
        if (!LoginHelper.isNotLoggedIn()) {
            Bundle data = new Bundle();
            // Configures the dialog with no left button and cancel images for the right button.
            data.putBoolean("leftBtnShow", false);
            data.putInt("rightBtnNormalResId", R.drawable.ic_cancel_unpressed);
            data.putInt("rightBtnPressedResId", R.drawable.ic_cancel_pressed);
            MemberDialogLauncher.launch(AudioWalletActivity.this, data,
                    R.string.xxb_memenber, PayType.XXB_MEMBER);
        }
    }

    @Override
    public void rightTextViewClick() {
        if (!LoginHelper.isNotLoggedIn()) {
            // The network is checked before the recharge screen opens; when offline, only an error
            // toast is shown.
            if (NetworkUtil.isNetworkAvailable(this)) {
                Intent intent = new Intent(this, RechargeOptionActivity.class);
                startActivityForResult(intent, 1000);
            } else {
                ToastUtil.show(this, getResources().getString(R.string.network_error));
            }
        }
    }


    @Override
    public int getTextViewStyle() {
        return R.style.actionbar_right_text;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1000 returning code 1001 is treated as a successful purchase.
        if (requestCode == 1000 && resultCode == 1001) {
            onPaySuccess(AudioWalletActivity.this);
        }
    }

    @Override
    public final void checkPayResult(String orderId, int xxbNum) {
        payRequest.check(orderId, xxbNum);
    }

    @Override
    protected final void onPaySuccess(Context context) {
        ToastUtil.show(context, "恭喜您，购买成功");
        // The record fragment is optional and is refreshed only if one was registered. It is
        // called with false and page 1.
        if (recordFragment != null) {
            recordFragment.refresh(false, 1);
        }
    }

    /**
     * The caller receives 105 whether the user leaves by the left button or by back.
     */
    private void finishWithResult()
    {
        setResult(105);
        finish();
    }

    @Override
    public void onLeftClicked() {
        finishWithResult();
    }

    @Override
    public void onBackPressed() {
        finishWithResult();
    }

}
