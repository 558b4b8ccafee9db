/*
 * Connects the back button of any PlainTextAct screen to its back method and undoes that link on
 * unbind. The one-argument constructor searches the activity's decor view. The two-argument one
 * searches whatever view it is given, so one class serves every plain screen.
 */
package com.welvano.mitrapengepul.ui.activity.account;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvano.mitrapengepul.R;

/**
 * Binds btn_back to back; the plain screens that extend PlainTextAct have no binding of their own.
 */
public class PlainTextAct_ViewBinding implements Unbinder {
  private PlainTextAct target;

  private View backView;

  @UiThread
  public PlainTextAct_ViewBinding(PlainTextAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlainTextAct_ViewBinding(final PlainTextAct target, View source) {
    this.target = target;

    View view;
    // A missing btn_back id throws here, and the quoted text names the method the view was meant
    // for.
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
    PlainTextAct target = this.target;
    // Clearing target first makes a second unbind find null and throw, so each binding is cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
