/*
 * Connects VerificationTransactionNewDialog to its layout. The constructor stores eight views in
 * the dialog's fields and attaches click listeners that route btn_terima to submit, btn_tolak to
 * cancel, btn_min_qty to minQty and btn_add_qty to addQty. The four clickable views are also kept
 * here so that unbind can detach their listeners after clearing the dialog's fields; a second
 * unbind throws.
 */
package com.welvano.mitrapengepul.ui.dialog.transaction;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvano.mitrapengepul.R;

public class VerificationTransactionNewDialog_ViewBinding implements Unbinder {
  private VerificationTransactionNewDialog target;

  private View btnTerimaView;

  private View btnTolakView;

  private View minQtyView;

  private View addQtyView;

  @UiThread
  public VerificationTransactionNewDialog_ViewBinding(VerificationTransactionNewDialog target,
      View source) {
    this.target = target;

    View view;
    target.linQty = Utils.findRequiredViewAsType(source, R.id.lin_qty, "field 'linQty'", LinearLayout.class);
    target.etQty = Utils.findRequiredViewAsType(source, R.id.et_qty, "field 'etQty'", EditText.class);
    target.etNotes = Utils.findRequiredViewAsType(source, R.id.et_notes, "field 'etNotes'", EditText.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // btn_terima is both a field and a click target, so it is found once as a plain View, cast to
    // Button for the field and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.btn_terima, "field 'btnTerima' and method 'submit'");
    target.btnTerima = Utils.castView(view, R.id.btn_terima, "field 'btnTerima'", Button.class);
    btnTerimaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tolak, "field 'btnTolak' and method 'cancel'");
    target.btnTolak = Utils.castView(view, R.id.btn_tolak, "field 'btnTolak'", Button.class);
    btnTolakView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    // The dividers are typed as View, so they need no cast and findRequiredView is used directly.
    target.vDividerLeft = Utils.findRequiredView(source, R.id.v_divider_left, "field 'vDividerLeft'");
    target.vDividerRight = Utils.findRequiredView(source, R.id.v_divider_right, "field 'vDividerRight'");
    // The stepper buttons have no fields in the dialog; only their listeners are attached.
    view = Utils.findRequiredView(source, R.id.btn_min_qty, "method 'minQty'");
    minQtyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.minQty();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_qty, "method 'addQty'");
    addQtyView = view;
    // Every listener here is a DebouncingOnClickListener, so a rapid second tap on a stepper
    // button is ignored until the main thread has handled the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addQty();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VerificationTransactionNewDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind stops at the null check.
    this.target = null;

    target.linQty = null;
    target.etQty = null;
    target.etNotes = null;
    target.tvTitle = null;
    target.btnTerima = null;
    target.btnTolak = null;
    target.vDividerLeft = null;
    target.vDividerRight = null;

    btnTerimaView.setOnClickListener(null);
    btnTerimaView = null;
    btnTolakView.setOnClickListener(null);
    btnTolakView = null;
    minQtyView.setOnClickListener(null);
    minQtyView = null;
    addQtyView.setOnClickListener(null);
    addQtyView = null;
  }
}
