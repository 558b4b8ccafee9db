/*
 * Connects DetailInfoAct's btn_back to back() through a debouncing click listener on the view
 * found in the source. unbind drops the target and that listener, and throws if it is called a
 * second time.
 */
package com.welvano.mitrapengepul.ui.activity.info;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvano.mitrapengepul.R;

public class DetailInfoAct_ViewBinding implements Unbinder {
  private DetailInfoAct target;

  /**
   * Kept so unbind can detach the back button's listener.
   */
  private View view2131296339;

  @UiThread
  public DetailInfoAct_ViewBinding(DetailInfoAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailInfoAct_ViewBinding(final DetailInfoAct target, View source) {
    this.target = target;

    View view;
    // Throws if btn_back is missing from the layout.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'back'");
    view2131296339 = view;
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

    view2131296339.setOnClickListener(null);
    view2131296339 = null;
  }
}
