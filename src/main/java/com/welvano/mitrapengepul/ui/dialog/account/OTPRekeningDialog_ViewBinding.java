/*
 * Binds OTPRekeningDialog's otpView field and its verify-button handler under a given root view,
 * and clears both in unbind. otp_view is required and must be an OtpView. The button is kept only
 * so that unbind can remove its listener, and a second unbind throws.
 */
package com.welvano.mitrapengepul.ui.dialog.account;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvano.mitrapengepul.R;
import com.mukesh.OtpView;

public class OTPRekeningDialog_ViewBinding implements Unbinder {
  private OTPRekeningDialog target;

  private View verificationView;

  @UiThread
  public OTPRekeningDialog_ViewBinding(OTPRekeningDialog target, View source) {
    this.target = target;

    target.otpView = Utils.findRequiredViewAsType(source, R.id.otp_view, "field 'otpView'", OtpView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_verification, "method 'verifyOTP'");
    verificationView = view;
    // Two very fast taps on verify send one request. The dialog's own completion listener is
    // separate and not debounced by this.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.verifyOTP();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OTPRekeningDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.otpView = null;

    verificationView.setOnClickListener(null);
    verificationView = null;
  }
}
