/*
 * Connects EditNoRekeningDialog's spinner, its two inputs, and its cancel and save handlers to
 * views under a given root, and reverses that in unbind. There is no single-argument constructor,
 * so the caller must supply the root view. Each required lookup throws, naming the field or
 * method, if its id is missing or the view has the wrong class.
 */
package com.welvano.mitrapengepul.ui.dialog.account;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvano.mitrapengepul.R;

public class EditNoRekeningDialog_ViewBinding implements Unbinder {
  private EditNoRekeningDialog target;

  private View cancelView;

  private View saveView;

  @UiThread
  public EditNoRekeningDialog_ViewBinding(EditNoRekeningDialog target, View source) {
    this.target = target;

    target.spinMasterBank = Utils.findRequiredViewAsType(source, R.id.spin_master_bank, "field 'spinMasterBank'", Spinner.class);
    target.etRekening1 = Utils.findRequiredViewAsType(source, R.id.et_rekening_1, "field 'etRekening1'", EditText.class);
    target.etNameRekening1 = Utils.findRequiredViewAsType(source, R.id.et_name_rekening_1, "field 'etNameRekening1'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_batalkan, "method 'cancel'");
    cancelView = view;
    // Both buttons get ButterKnife's debounced listener, so a very fast double tap on save runs
    // the validation and submission once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_simpan, "method 'save'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditNoRekeningDialog target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinMasterBank = null;
    target.etRekening1 = null;
    target.etNameRekening1 = null;

    // The button views are kept after construction only so that their listeners can be removed
    // here.
    cancelView.setOnClickListener(null);
    cancelView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
