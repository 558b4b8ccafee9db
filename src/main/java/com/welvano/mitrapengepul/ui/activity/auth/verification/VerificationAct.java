/*
 * Shows the phone number passed in the phoneNumber extra. When the send button is tapped it asks
 * the server to send an OTP and then opens OTPAct with the same number. A loading indicator covers
 * the request and is dismissed whether the request succeeds or fails.
 */
package com.welvano.mitrapengepul.ui.activity.auth.verification;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welvano.mitrapengepul.R;
import com.welvano.mitrapengepul.base.BaseActivity;
import com.welvano.mitrapengepul.presenter.OTPPresenter;
import com.welvano.mitrapengepul.ui.activity.auth.otp.OTPAct;
import com.welvano.mitrapengepul.utils.handler.RxUtils;

public class VerificationAct extends BaseActivity {

    @BindView(R.id.tv_phone_number)
    TextView tvPhoneNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verification);
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        String phoneNumber = getIntent().getStringExtra("phoneNumber");
        tvPhoneNumber.setText(phoneNumber);
    }

    @OnClick(R.id.btn_send)
    void sendCodeOTP() {
        postSendOTP();
    }

    private void postSendOTP() {
        showLoading();
        // doOnTerminate dismisses the loading on both success and error; on error nothing else is
        // shown, and only the stack trace is printed.
        OTPPresenter.postSendOTP().doOnTerminate(() -> runOnUiThread(this::dismissLoading))
                .compose(RxUtils.applyApiCall())
                .subscribe(responseObject -> runOnUiThread(() -> {
                    Toast.makeText(VerificationAct.this, "Kode OTP berhasil dikirim", Toast.LENGTH_SHORT).show();
                    // The number is read back from the label, which holds the extra set in
                    // initView.
                    String phoneNumber = tvPhoneNumber.getText().toString();
                    startActivity(new Intent(VerificationAct.this, OTPAct.class)
                            .putExtra("phoneNumber", phoneNumber));
                }), e -> e.printStackTrace());
    }
}
