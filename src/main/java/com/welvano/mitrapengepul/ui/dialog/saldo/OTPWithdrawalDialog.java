/*
 * Collects the OTP for a withdrawal, verifies it with the server, and on success submits a
 * withdrawal of the amount to the account given in the arguments. Completing the OTP input and
 * pressing the verify button both start the same chain: a length check, the verify request, then
 * the withdraw request sent with the same code. After a successful withdrawal it shows the success
 * dialog with the same amount and account and dismisses itself. Errors from either request are
 * only printed.
 */
package com.welvano.mitrapengepul.ui.dialog.saldo;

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
import com.welvano.mitrapengepul.model.post.withdrawal.WithdrawalBody;
import com.welvano.mitrapengepul.model.response.bank.Bank;
import com.welvano.mitrapengepul.persistence.Preferences;
import com.welvano.mitrapengepul.presenter.OTPPresenter;
import com.welvano.mitrapengepul.presenter.WithdrawalPresenter;
import com.welvano.mitrapengepul.utils.handler.RxUtils;
import com.mukesh.OtpView;

public class OTPWithdrawalDialog extends BaseDialogFragment {

    @BindView(R.id.otp_view)
    OtpView otpView;

    private int amount;
    private Bank bank;
    /**
     * The code read from the input by the latest verification; the requests send it.
     */
    private String verificationNumber = "";

    public static OTPWithdrawalDialog newInstance(int amount, Bank bank) {
        Bundle args = new Bundle();
        OTPWithdrawalDialog fragment = new OTPWithdrawalDialog();
        args.putInt("amount", amount);
        args.putParcelable("bank", bank);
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

        amount = getArguments().getInt("amount");
        bank = getArguments().getParcelable("bank");

        // Filling the OTP input to completion starts verification without a button press.
        otpView.setOtpCompletionListener(otp -> verifyOTPWithdrawal());
        return dialog;
    }

    public void show(FragmentManager manager) {
        try {
            manager.beginTransaction().add(this, OTPWithdrawalDialog.class.getSimpleName()).commitAllowingStateLoss();
        } catch (Exception e) {
        }
    }

    @OnClick(R.id.btn_verification)
    void verifyOTPWithdrawal() {
        // The code is the current input. Codes shorter than 4 characters are rejected with a toast.
        verificationNumber = otpView.getText().toString();
        if(verificationNumber.length() < 4) {
            Toast.makeText(mContext, "Field is required", Toast.LENGTH_SHORT).show();
        } else {
            getBaseActivity().hideSoftKeyboard();
            postVerifyOTP();
        }
    }

    private void postVerifyOTP() {
        // The loading indicator is cleared in doOnTerminate, which runs on success and on error
        // alike.
        getBaseActivity().showLoading();
        OTPPresenter.postVerifyOTP(Preferences.getProfileResponse().getPhone(), verificationNumber)
                .doOnTerminate(() -> getBaseActivity().runOnUiThread(() -> getBaseActivity().dismissLoading()))
                .compose(RxUtils.applyApiCall())
                .subscribe(response -> getBaseActivity().runOnUiThread(() -> postWithdraw()),
                        Throwable::printStackTrace);
    }

    private void postWithdraw() {
        // The account id is sent as a string. The code is the one just verified, since
        // verificationNumber is only reassigned by the next verifyOTPWithdrawal.
        WithdrawalPresenter.postWithdraw(new WithdrawalBody(amount, bank.getId()+"", verificationNumber))
                .compose(RxUtils.applyApiCall())
                .subscribe(responseObject -> getBaseActivity().runOnUiThread(() -> {
                    // The success dialog is added before this one dismisses, so the user moves
                    // straight from one dialog to the next.
                    SuccessWithdrawalDialog.newInstance(amount, bank).show(getFragmentManager());
                    dismissAllowingStateLoss();
                }),
                        Throwable::printStackTrace);
    }

}
