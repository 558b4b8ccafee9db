package com.welvano.mitrapengepul.ui.activity.account.tnc;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvano.mitrapengepul.R;

/**
 * Binds btn_back to back.
 */
public class TnCAct_ViewBinding implements Unbinder {
  private TnCAct target;

  private View backView;

  @UiThread
  public TnCAct_ViewBinding(TnCAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TnCAct_ViewBinding(final TnCAct target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
