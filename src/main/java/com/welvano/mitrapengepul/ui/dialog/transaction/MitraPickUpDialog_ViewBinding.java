/*
 * Connects MitraPickUpDialog to its layout: the constructor looks up each required view by id,
 * stores three text views in the dialog's fields and attaches click listeners that forward to
 * chooseTime, cancel and submit. unbind reverses this by clearing the dialog's fields and
 * detaching every listener, and it may run only once per binding.
 */
package com.welvano.mitrapengepul.ui.dialog.transaction;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvano.mitrapengepul.R;

public class MitraPickUpDialog_ViewBinding implements Unbinder {
  private MitraPickUpDialog target;

  private View tvHourView;

  private View tvMinutesView;

  private View cancelView;

  private View submitView;

  @UiThread
  public MitraPickUpDialog_ViewBinding(MitraPickUpDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not a TextView, and the
    // quoted text names the field in that error.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    // tv_hour and tv_minutes both call chooseTime. Each clickable view is kept in a field so
    // unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_hour, "field 'tvHour' and method 'chooseTime'");
    target.tvHour = Utils.castView(view, R.id.tv_hour, "field 'tvHour'", TextView.class);
    tvHourView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a double tap does not open two pickers or submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_minutes, "field 'tvMinutes' and method 'chooseTime'");
    target.tvMinutes = Utils.castView(view, R.id.tv_minutes, "field 'tvMinutes'", TextView.class);
    tvMinutesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tidak, "method 'cancel'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_terima, "method 'submit'");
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
    MitraPickUpDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a second unbind call fail at the check above
    // instead of touching cleared fields.
    this.target = null;

    target.tvDate = null;
    target.tvHour = null;
    target.tvMinutes = null;

    // Removing the listeners stops the views from holding the captured dialog through them.
    tvHourView.setOnClickListener(null);
    tvHourView = null;
    tvMinutesView.setOnClickListener(null);
    tvMinutesView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
