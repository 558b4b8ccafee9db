/*
 * Links WarningAct's tvAlert field and its two click handlers to the views of its layout, and
 * undoes that in unbind. Constructing with only the activity searches its window decor view, so
 * setContentView must have run first. Each id is required, and a missing one raises an error that
 * names the field or method.
 */
package com.welvano.mitrapengepul.ui.activity.warning;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvano.mitrapengepul.R;

public class WarningAct_ViewBinding implements Unbinder {
  private WarningAct target;

  private View backView;

  private View backToLoginView;

  @UiThread
  public WarningAct_ViewBinding(WarningAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WarningAct_ViewBinding(final WarningAct target, View source) {
    this.target = target;

    target.tvAlert = Utils.findRequiredViewAsType(source, R.id.tv_alert, "field 'tvAlert'", TextView.class);
    // One local view variable is reused for both buttons. Each button is kept in its own field
    // only so that unbind can remove its listener.
    View view = Utils.findRequiredView(source, R.id.btn_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_kembali_login, "method 'backToLogin'");
    backToLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backToLogin();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WarningAct target = this.target;
    // Calling unbind twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAlert = null;

    backView.setOnClickListener(null);
    backView = null;
    backToLoginView.setOnClickListener(null);
    backToLoginView = null;
  }
}
