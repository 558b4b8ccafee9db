/*
 * Fills LoginAct's two input fields from the view tree and wires the login button, then clears
 * both on unbind. Each lookup fails at once if its id is missing from the layout, and the quoted
 * text names the field or method involved.
 */
package com.welvano.mitrapengepul.ui.activity.auth.login;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvano.mitrapengepul.R;

public class LoginAct_ViewBinding implements Unbinder {
  private LoginAct target;

  private View loginView;

  @UiThread
  public LoginAct_ViewBinding(LoginAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginAct_ViewBinding(final LoginAct target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType also casts, so a view of another type under et_email fails here
    // rather than later.
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'login'");
    loginView = view;
    // The debouncing listener drops further clicks until the main thread has handled the current
    // one, so one quick tap sends one login.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity holding views after unbind, and touching them
    // afterwards throws a NullPointerException.
    target.etEmail = null;
    target.etPassword = null;

    loginView.setOnClickListener(null);
    loginView = null;
  }
}
