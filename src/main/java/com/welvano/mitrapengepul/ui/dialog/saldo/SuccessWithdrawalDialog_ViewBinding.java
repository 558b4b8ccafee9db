/*
 * Assigns the success dialog's amount and bank text views from the view tree and wires the close
 * button, then clears all of it again in unbind.
 */
package com.welvano.mitrapengepul.ui.dialog.saldo;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvano.mitrapengepul.R;

public class SuccessWithdrawalDialog_ViewBinding implements Unbinder {
  private SuccessWithdrawalDialog target;

  private View btnTutup;

  @UiThread
  public SuccessWithdrawalDialog_ViewBinding(final SuccessWithdrawalDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not a TextView.
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvBank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tvBank'", TextView.class);
    // btn_tutup is routed to close.
    view = Utils.findRequiredView(source, R.id.btn_tutup, "method 'close'");
    btnTutup = view;
    // The debouncing listener ignores further clicks until its posted re-enable runs, so one quick
    // double tap triggers the history reload once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SuccessWithdrawalDialog target = this.target;
    // Guarding on target makes a second unbind fail loudly instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAmount = null;
    target.tvBank = null;

    btnTutup.setOnClickListener(null);
    btnTutup = null;
  }
}
