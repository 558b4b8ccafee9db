/*
 * Connects VerificationTransactionDialog to its layout, filling spinVerification and etReason by
 * id and routing the btn_batalkan and btn_submit clicks to cancel and submit. unbind clears those
 * fields and listeners and throws if called a second time.
 */
package com.welvano.mitrapengepul.ui.dialog.transaction;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvano.mitrapengepul.R;

public class VerificationTransactionDialog_ViewBinding implements Unbinder {
  private VerificationTransactionDialog target;

  private View cancelView;

  private View submitView;

  @UiThread
  public VerificationTransactionDialog_ViewBinding(VerificationTransactionDialog target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or has the wrong view type, naming the field from
    // the quoted text.
    target.spinVerification = Utils.findRequiredViewAsType(source, R.id.spin_verification, "field 'spinVerification'", Spinner.class);
    target.etReason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'etReason'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_batalkan, "method 'cancel'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'submit'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VerificationTransactionDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a repeated unbind stops at the check above.
    this.target = null;

    target.spinVerification = null;
    target.etReason = null;

    // Only the two button views are kept, since they are the only ones with listeners to remove.
    cancelView.setOnClickListener(null);
    cancelView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
