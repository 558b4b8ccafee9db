/*
 * Full-screen dialog that asks for a one-time code before the bank account can be edited.
 * Verification starts when the OTP view reports its input complete or when the verify button is
 * tapped, and both paths go through verifyOTP. The code is checked against the stored profile's
 * phone number. On success the dialog closes and the hosting AccountAct is asked to show the edit
 * dialog; a failure only prints its stack trace.
 */
package com.welvano.mitrapengepul.ui.dialog.account;

import android.app.Dialog;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welvano.mitrapengepul.R;
import com.welvano.mitrapengepul.base.BaseDialogFragment;
import com.welvano.mitrapengepul.persistence.Preferences;
import com.welvano.mitrapengepul.presenter.OTPPresenter;
import com.welvano.mitrapengepul.ui.activity.account.AccountAct;
import com.welvano.mitrapengepul.ui.dialog.saldo.OTPWithdrawalDialog;
import com.welvano.mitrapengepul.utils.handler.RxUtils;
import com.mukesh.OtpView;

public class OTPRekeningDialog extends BaseDialogFragment {
    @BindView(R.id.otp_view) OtpView otpView;

    /**
     * The code read from the input by the latest verification; the requests send it.
     */
    private String verificationNumber = "";

    public static OTPRekeningDialog newInstance() {
        Bundle args = new Bundle();
        OTPRekeningDialog fragment = new OTPRekeningDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = getDefaultDialog();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_verification_otp);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ButterKnife.bind(this, dialog);
        // Finishing the input takes the same path as the button, so the lambda ignores the code it
        // receives and verifyOTP reads the view again.
        otpView.setOtpCompletionListener(otp -> verifyOTP());
        return dialog;
    }

    public void show(FragmentManager fragmentManager) {
        // commitAllowingStateLoss lets the dialog be added after the host saved its state. Any
        // exception is swallowed, and the dialog is not shown.
        try {
            fragmentManager
                    .beginTransaction()
                    .add(this, OTPWithdrawalDialog.class.getSimpleName())
                    .commitAllowingStateLoss();
        } catch (Exception ignored) { }
    }

    @OnClick(R.id.btn_verification) void verifyOTP() {
        // The code is the current input. Fewer than four characters shows a toast and sends nothing.
        verificationNumber = otpView.getText().toString();
        if (verificationNumber.length() < 4) {
            Toast.makeText(mContext, "Field is required", Toast.LENGTH_SHORT).show();
            return;
        }

        getBaseActivity().hideSoftKeyboard();
        postVerifyOTP();
    }

    private void postVerifyOTP() {
        getBaseActivity().showLoading();
        // The phone number comes from the stored profile, so a profile must have been saved before
        // this runs. Loading is dismissed on success and on error.
        OTPPresenter.postVerifyOTP(Preferences.getProfileResponse().getPhone(), verificationNumber)
                .doOnTerminate(() -> getBaseActivity().runOnUiThread(() -> getBaseActivity().dismissLoading()))
                .compose(RxUtils.applyApiCall())
                .subscribe(response -> getBaseActivity().runOnUiThread(() -> {
                    // This dialog is dismissed before the edit dialog is requested, and the cast
                    // needs AccountAct as the host.
                    dismissAllowingStateLoss();
                    ((AccountAct) mContext).showEditRekeningDialog();
                }), Throwable::printStackTrace);
    }
}
