/*
 * Shows a full-screen dialog with a reason field and a spinner offering two verification choices.
 * The host context is cast to OnSubmitListener when the dialog is built, so a host that does not
 * implement it fails with ClassCastException. Both buttons dismiss the dialog through
 * dismissAllowingStateLoss.
 */
package com.welvano.mitrapengepul.ui.dialog.transaction;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welvano.mitrapengepul.R;
import com.welvano.mitrapengepul.base.BaseDialogFragment;
import com.welvano.mitrapengepul.listener.OnSubmitListener;

public class VerificationTransactionDialog extends BaseDialogFragment {

    public final static String VERIFY = "verify";
    public final static String REJECT = "reject";

    @BindView(R.id.et_reason) EditText etReason;
    @BindView(R.id.spin_verification) Spinner spinVerification;

    private OnSubmitListener onSubmitListener;

    public static VerificationTransactionDialog newInstance() {
        Bundle args = new Bundle();
        VerificationTransactionDialog fragment = new VerificationTransactionDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = getDefaultDialog();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_verification_transaction);
        dialog.getWindow()
                .setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // Views are bound before initSpinnerVerification, which sets the adapter on
        // spinVerification.
        ButterKnife.bind(this, dialog);
        onSubmitListener = (OnSubmitListener) mContext;
        initSpinnerVerification();
        return dialog;
    }

    private void initSpinnerVerification() {

        // Position 0 is the first choice and position 1 the second, as the spinner reports its
        // selected position.
        String[] verificationChoices = {"Disetujui", "Ditolak"};

        ArrayAdapter<String> spinnerArrayAdapter =
                new ArrayAdapter<>(mContext, R.layout.spinner_item, verificationChoices);
        // The closed spinner uses the app's spinner_item layout while the open list uses the
        // platform drop-down layout.
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinVerification.setAdapter(spinnerArrayAdapter);
    }

    public void show(FragmentManager fragmentManager) {
        try {
            // commitAllowingStateLoss lets the add go ahead after the host has saved its state;
            // any exception is swallowed, so the dialog then simply does not appear.
            fragmentManager.beginTransaction().add(this, VerificationTransactionDialog.class.getSimpleName()).commitAllowingStateLoss();
        } catch (Exception e) {
        }
    }

    @OnClick(R.id.btn_batalkan) void cancel() {
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.btn_submit) void submit() {
        dismissAllowingStateLoss();
        spinVerification.getSelectedItemPosition();
    }
}
