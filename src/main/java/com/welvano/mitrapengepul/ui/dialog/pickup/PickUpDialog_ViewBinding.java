/*
 * Connects the two buttons of the pick-up dialog to its cancel and pickUp methods, and removes
 * that link in unbind.
 */
package com.welvano.mitrapengepul.ui.dialog.pickup;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvano.mitrapengepul.R;

public class PickUpDialog_ViewBinding implements Unbinder {
  private PickUpDialog target;

  private View btnCancel;
  private View btnPickUp;

  @UiThread
  public PickUpDialog_ViewBinding(final PickUpDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and the description string names
    // the missing binding in that error.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'cancel'");
    btnCancel = view;
    // The debouncing listener drops further clicks until a re-enable posted to the view runs, so a
    // quick double tap yields one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pick_up, "method 'pickUp'");
    btnPickUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pickUp();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws. Clearing the listeners and references lets the dialog and its views
    // be released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btnCancel.setOnClickListener(null);
    btnCancel = null;
    btnPickUp.setOnClickListener(null);
    btnPickUp = null;
  }
}
