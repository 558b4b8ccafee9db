/*
 * Checks that both fields are filled and sends the login request. On success it stores the
 * returned data and restarts the app at SplashAct in a fresh task. The fields are bound in
 * onCreate after setContentView, so login can only run once the layout is in place. The loading
 * dialog covers the request from start to end.
 */
package com.welvano.mitrapengepul.ui.activity.auth.login;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welvano.mitrapengepul.R;
import com.welvano.mitrapengepul.base.BaseActivity;
import com.welvano.mitrapengepul.persistence.Preferences;
import com.welvano.mitrapengepul.presenter.AuthPresenter;
import com.welvano.mitrapengepul.ui.activity.auth.splash.SplashAct;
import com.welvano.mitrapengepul.utils.handler.RxUtils;

/**
 * Logs in by email and password. The stored login is then routed by SplashAct, which fetches the
 * profile.
 */
public class LoginAct extends BaseActivity {

    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.et_password)
    EditText etPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btn_login)
    void login() {
        hideSoftKeyboard();
        // Only an empty field is refused, so a value of spaces passes and is sent as typed. The
        // email check comes first, so with both fields empty only the email toast shows.
        if (etEmail.getText().toString().isEmpty()) {
            Toast.makeText(this, "Email wajib diisi", Toast.LENGTH_SHORT).show();
            return;
        }
        if (etPassword.getText().toString().isEmpty()) {
            Toast.makeText(this, "Kata sandi wajib diisi", Toast.LENGTH_SHORT).show();
            return;
        }

        // doOnTerminate below dismisses the loading dialog on success and on error alike, so it
        // never stays up after the request ends.
        showLoading();
        // A wrong password comes back as an error whose message RxUtils shows.
        AuthPresenter.postLogin(etEmail.getText().toString(), etPassword.getText().toString())
                .doOnTerminate(() -> runOnUiThread(this::dismissLoading))
                .compose(RxUtils.applyApiCall())
                .subscribe(response -> runOnUiThread(() -> {
                    // Saving comes before navigation, so SplashAct finds the stored login when it
                    // starts.
                    Preferences.saveLoginResponse(response.getData());
                    // NEW_TASK with CLEAR_TASK removes this screen and everything below it, so
                    // Back from SplashAct does not return to the login form.
                    startActivity(new Intent(this, SplashAct.class)
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                }), Throwable::printStackTrace);
    }
}
