/*
 * Shows the phone number passed in, reads the code typed into the OtpView, and sends number and
 * code for verification. Success opens WarningAct. The shown text view is also where the request
 * takes the phone number from. Resending asks for a new code without any number and shows a toast
 * once sent. Both requests show the loading dialog until they end.
 */
package com.welvano.mitrapengepul.ui.activity.auth.otp;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mukesh.OtpView;
import com.welvano.mitrapengepul.R;
import com.welvano.mitrapengepul.base.BaseActivity;
import com.welvano.mitrapengepul.presenter.OTPPresenter;
import com.welvano.mitrapengepul.ui.activity.warning.WarningAct;
import com.welvano.mitrapengepul.utils.handler.RxUtils;

/**
 * Verifies the code sent to the phone of the "phoneNumber" extra, then shows WarningAct.
 */
public class OTPAct extends BaseActivity {

    @BindView(R.id.tv_phone_number)
    TextView tvPhoneNumber;
    @BindView(R.id.otp_view)
    OtpView otpView;

    /**
     * The code read from the input by the latest verification; the requests send it.
     */
    private String verificationNumber = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp);
        ButterKnife.bind(this);

        // A missing extra leaves the text empty, and that empty text is what verifyOTP later sends
        // as the phone number.
        tvPhoneNumber.setText(getIntent().getStringExtra("phoneNumber"));
        // Completing the code verifies at once, the same path as the button.
        otpView.setOtpCompletionListener(otp -> verifyOTP());
    }

    @OnClick(R.id.btn_verification)
    void verifyOTP() {
        // The code is the current input.
        verificationNumber = otpView.getText().toString();
        // Any code shorter than four characters is refused. For example, "123" shows the toast and
        // no request is sent.
        if (verificationNumber.length() < 4) {
            Toast.makeText(this, "Field is required", Toast.LENGTH_SHORT).show();
            return;
        }

        hideSoftKeyboard();
        showLoading();
        // The loading dialog is dismissed on success or failure. On success WarningAct starts on
        // top, and this screen stays in the back stack.
        OTPPresenter.postVerifyOTP(tvPhoneNumber.getText().toString(), verificationNumber)
                .doOnTerminate(() -> runOnUiThread(this::dismissLoading))
                .compose(RxUtils.applyApiCall())
                .subscribe(response -> runOnUiThread(() ->
                        startActivity(new Intent(this, WarningAct.class))), Throwable::printStackTrace);
    }

    @OnClick(R.id.btn_resend)
    void resendOTP() {
        showLoading();
        // postSendOTP takes no phone number here, unlike the verify request.
        OTPPresenter.postSendOTP().doOnTerminate(() -> runOnUiThread(this::dismissLoading))
                .compose(RxUtils.applyApiCall())
                .subscribe(response -> runOnUiThread(() ->
                        Toast.makeText(this, "Kode OTP berhasil dikirim", Toast.LENGTH_SHORT).show()),
                        Throwable::printStackTrace);
    }
}
