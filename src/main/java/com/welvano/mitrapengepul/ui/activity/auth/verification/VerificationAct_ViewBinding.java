/*
 * Binds the phone label of a VerificationAct, connects the send button to sendCodeOTP, and undoes
 * both in unbind. The button is kept only so its listener can be removed later, and unbind throws
 * if called a second time.
 */
package com.welvano.mitrapengepul.ui.activity.auth.verification;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvano.mitrapengepul.R;

public class VerificationAct_ViewBinding implements Unbinder {
  private VerificationAct target;

  private View btnSendView;

  @UiThread
  public VerificationAct_ViewBinding(VerificationAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerificationAct_ViewBinding(final VerificationAct target, View source) {
    this.target = target;

    View view;
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_send, "method 'sendCodeOTP'");
    btnSendView = view;
    // Debounced, so a quick double tap sends one OTP request rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendCodeOTP();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VerificationAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhoneNumber = null;

    // Removing the listener drops the button's reference to the activity.
    btnSendView.setOnClickListener(null);
    btnSendView = null;
  }
}
