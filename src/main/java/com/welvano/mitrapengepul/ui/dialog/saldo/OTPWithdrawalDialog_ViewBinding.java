/*
 * Binds the OTP input field, routes the verify button to verifyOTPWithdrawal, and undoes both in
 * unbind.
 */
package com.welvano.mitrapengepul.ui.dialog.saldo;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvano.mitrapengepul.R;
import com.mukesh.OtpView;

public class OTPWithdrawalDialog_ViewBinding implements Unbinder {
  private OTPWithdrawalDialog target;

  private View btnVerification;

  @UiThread
  public OTPWithdrawalDialog_ViewBinding(final OTPWithdrawalDialog target, View source) {
    this.target = target;

    View view;
    // The view must be an OtpView; findRequiredViewAsType throws if the id is missing or the class
    // differs.
    target.otpView = Utils.findRequiredViewAsType(source, R.id.otp_view, "field 'otpView'", OtpView.class);
    view = Utils.findRequiredView(source, R.id.btn_verification, "method 'verifyOTPWithdrawal'");
    btnVerification = view;
    // Debounced so that a quick double tap starts one verification.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.verifyOTPWithdrawal();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OTPWithdrawalDialog target = this.target;
    // Throws on a second unbind. Afterwards the dialog no longer holds the field, and the button
    // no longer holds the listener.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.otpView = null;

    btnVerification.setOnClickListener(null);
    btnVerification = null;
  }
}
