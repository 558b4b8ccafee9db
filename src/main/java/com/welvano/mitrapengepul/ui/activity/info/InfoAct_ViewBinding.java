/*
 * Binds InfoAct's two click targets: btn_back goes to back() and linearLayout6 goes to
 * navigateToDetailInfo(), each through a debouncing listener on the view found in the source.
 * unbind nulls the target and removes both listeners, and a repeat call throws.
 */
package com.welvano.mitrapengepul.ui.activity.info;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvano.mitrapengepul.R;

public class InfoAct_ViewBinding implements Unbinder {
  private InfoAct target;

  /**
   * Each field holds one bound view so unbind can detach its listener later.
   */
  private View view2131296339;

  private View view2131296533;

  @UiThread
  public InfoAct_ViewBinding(InfoAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InfoAct_ViewBinding(final InfoAct target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'back'");
    view2131296339 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // Any layout, not only a button, can take a click binding; it throws if linearLayout6 is
    // absent.
    view = Utils.findRequiredView(source, R.id.linearLayout6, "method 'navigateToDetailInfo'");
    view2131296533 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navigateToDetailInfo();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is null only after an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296339.setOnClickListener(null);
    view2131296339 = null;
    view2131296533.setOnClickListener(null);
    view2131296533 = null;
  }
}
