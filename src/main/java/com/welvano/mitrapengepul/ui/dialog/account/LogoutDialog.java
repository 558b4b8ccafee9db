/*
 * Full-screen confirmation dialog for logging out. Cancel just closes it. Confirm asks the server
 * to log out, and once that call ends in success or error, it deletes the stored profile and login
 * data, closes the dialog and opens the login screen as the only activity of a new task.
 */
package com.welvano.mitrapengepul.ui.dialog.account;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welvano.mitrapengepul.R;
import com.welvano.mitrapengepul.base.BaseDialogFragment;
import com.welvano.mitrapengepul.persistence.Preferences;
import com.welvano.mitrapengepul.presenter.AuthPresenter;
import com.welvano.mitrapengepul.ui.activity.auth.login.LoginAct;
import com.welvano.mitrapengepul.utils.handler.RxUtils;

public class LogoutDialog extends BaseDialogFragment {
    public static LogoutDialog newInstance() {
        Bundle args = new Bundle();
        LogoutDialog fragment = new LogoutDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = getDefaultDialog();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_logout);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ButterKnife.bind(this, dialog);
        return dialog;
    }

    public void show(FragmentManager fragmentManager) {
        // commitAllowingStateLoss lets the dialog be added after the host saved its state. Any
        // exception is swallowed, and nothing is shown.
        try {
            fragmentManager
                    .beginTransaction()
                    .add(this, LogoutDialog.class.getSimpleName())
                    .commitAllowingStateLoss();
        } catch (Exception ignored) { }
    }

    @OnClick(R.id.btn_batalkan) void cancel() {
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.btn_logout) void logout() {
        // The server forgets the token first, so the request still carries it; the stored login
        // is cleared once it has answered, whatever the answer.
        AuthPresenter.postLogout()
                .doOnTerminate(() -> getBaseActivity().runOnUiThread(this::clearLogin))
                .compose(RxUtils.applyApiCall())
                .subscribe(response -> { }, Throwable::printStackTrace);
    }

    private void clearLogin() {
        // Both stored responses are removed before the login screen is started.
        Preferences.removeProfileResponse();
        Preferences.removeLoginResponse();
        dismissAllowingStateLoss();
        // New-task plus clear-task drops every activity of the current task, so back from login
        // cannot return to the account screens.
        startActivity(new Intent(mContext, LoginAct.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }
}
