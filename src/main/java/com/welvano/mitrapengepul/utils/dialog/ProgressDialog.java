/*
 * A dialog fragment around the platform progress dialog. create() stores the message in the
 * fragment arguments, and onCreateDialog reads it back, falling back to "Please wait..." when it
 * is null or empty. show() and dismiss() both accept state loss, so they can run after the host
 * has saved its state without throwing.
 */
package com.welvano.mitrapengepul.utils.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.welvano.mitrapengepul.base.BaseDialogFragment;

public class ProgressDialog extends BaseDialogFragment {

    private static final String MESSAGE = "message";

    public static ProgressDialog create() {
        // An empty message later shows the "Please wait..." fallback.
        return create("");
    }

    public static ProgressDialog create(String message) {
        Bundle arg = new Bundle();
        arg.putString(MESSAGE, message);
        ProgressDialog target = new ProgressDialog();
        // Arguments are kept when the framework recreates the fragment, so the message survives
        // recreation.
        target.setArguments(arg);
        return target;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        android.app.ProgressDialog progressDialog = new android.app.ProgressDialog(mContext);
        Bundle arg = getArguments();
        if (arg != null && arg.containsKey(MESSAGE)) {
            String message = arg.getString(MESSAGE);
            progressDialog.setMessage(TextUtils.isEmpty(message) ? "Please wait..." : message);
        }
        // Back presses and outside touches cannot close it; only dismiss() can. The fragment's
        // own flag is set too, as it overrides the dialog's.
        setCancelable(false);
        progressDialog.setCancelable(false);
        // show() is called here, before the dialog is returned to the fragment.
        progressDialog.show();
        return progressDialog;
    }

    public ProgressDialog uncancelable() {
        setCancelable(false);
        return this;
    }


    public ProgressDialog show(FragmentManager fragmentManager) {
        fragmentManager.beginTransaction()
                .add(this, ProgressDialog.class.getSimpleName())
                .commitAllowingStateLoss();
        return this;
    }

    @Override
    public void dismiss() {
        // All dismiss calls go through the state-loss-tolerant path.
        dismissAllowingStateLoss();
    }
}
