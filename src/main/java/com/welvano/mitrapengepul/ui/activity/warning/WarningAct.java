/*
 * Shows a screen whose alert text is fetched from the server on creation, with a back button and a
 * button that returns to login. onCreate sets the layout and binds the views before it starts the
 * fetch, because the result is written into tvAlert.
 */
package com.welvano.mitrapengepul.ui.activity.warning;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welvano.mitrapengepul.R;
import com.welvano.mitrapengepul.base.BaseActivity;
import com.welvano.mitrapengepul.presenter.MasterPresenter;
import com.welvano.mitrapengepul.ui.activity.auth.login.LoginAct;
import com.welvano.mitrapengepul.utils.handler.RxUtils;

public class WarningAct extends BaseActivity {
    @BindView(R.id.tv_alert) TextView tvAlert;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_only);
        ButterKnife.bind(this);

        getText();
    }

    @OnClick(R.id.btn_back) void back() {
        onBackPressed();
    }

    @OnClick(R.id.btn_kembali_login) void backToLogin() {
        // The new-task and clear-task flags discard every activity in the current task, so login
        // becomes the only screen and back cannot return here.
        startActivity(new Intent(this, LoginAct.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    private void getText() {
        // Loading is dismissed in doOnTerminate on success and on error alike. A failure only
        // prints its stack trace and leaves the alert text unchanged.
        showLoading();
        MasterPresenter
                .getText()
                .doOnTerminate(() -> runOnUiThread(this::dismissLoading))
                .compose(RxUtils.applyApiCall())
                .subscribe(response -> runOnUiThread(() -> tvAlert.setText(response.getData().getActivate())), Throwable::printStackTrace);
    }
}
