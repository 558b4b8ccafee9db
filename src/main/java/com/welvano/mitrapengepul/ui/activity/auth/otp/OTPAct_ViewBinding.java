/*
 * Binds OTPAct's phone text and code input and routes the verify and resend buttons to their
 * methods, undoing all of it on unbind. Binding must follow setContentView. A missing id or a view
 * of the wrong type fails at bind time, with the quoted text naming the field or method.
 */
package com.welvano.mitrapengepul.ui.activity.auth.otp;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvano.mitrapengepul.R;
import com.mukesh.OtpView;

public class OTPAct_ViewBinding implements Unbinder {
  private OTPAct target;

  private View verifyOTPView;

  private View resendOTPView;

  @UiThread
  public OTPAct_ViewBinding(OTPAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OTPAct_ViewBinding(final OTPAct target, View source) {
    this.target = target;

    View view;
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
    target.otpView = Utils.findRequiredViewAsType(source, R.id.otp_view, "field 'otpView'", OtpView.class);
    // The single local view is reused for each button, while the fields keep each one so unbind
    // can detach its listener.
    view = Utils.findRequiredView(source, R.id.btn_verification, "method 'verifyOTP'");
    verifyOTPView = view;
    // Debouncing drops a repeat tap that arrives before the first is handled, so completion and a
    // quick tap still run verifyOTP once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.verifyOTP();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_resend, "method 'resendOTP'");
    resendOTPView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resendOTP();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OTPAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of running twice.
    this.target = null;

    target.tvPhoneNumber = null;
    target.otpView = null;

    // Detaching the listeners stops a late click from reaching an activity whose bound fields are
    // now null.
    verifyOTPView.setOnClickListener(null);
    verifyOTPView = null;
    resendOTPView.setOnClickListener(null);
    resendOTPView = null;
  }
}
