/*
 * Fills the dialog's spinner and amount fields from the given view tree, routes the withdraw
 * button to withdrawal, and reverses both in unbind.
 */
package com.welvano.mitrapengepul.ui.dialog.saldo;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvano.mitrapengepul.R;

public class ChooseRekeningDialog_ViewBinding implements Unbinder {
  private ChooseRekeningDialog target;

  private View btnTarik;

  @UiThread
  public ChooseRekeningDialog_ViewBinding(final ChooseRekeningDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class, so
    // a layout change shows up at bind time.
    target.spinRekening = Utils.findRequiredViewAsType(source, R.id.spin_rekening, "field 'spinRekening'", Spinner.class);
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'etAmount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_tarik, "method 'withdrawal'");
    btnTarik = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.withdrawal();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseRekeningDialog target = this.target;
    // The local copy lets the fields be cleared after this.target is reset, and a second unbind
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinRekening = null;
    target.etAmount = null;

    btnTarik.setOnClickListener(null);
    btnTarik = null;
  }
}
