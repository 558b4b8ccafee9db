/*
 * Binds a HomeFragment's views and clicks. The constructor finds the name and status labels, the
 * reason spinner and the status button in the source view and stores them in the fragment's
 * fields. It also attaches debounced click listeners that call changeStatus for the status button
 * and navigateToInfo for the info button. unbind undoes this: it nulls the fragment's fields and
 * detaches both listeners, and a second call throws IllegalStateException.
 */
package com.welvano.mitrapengepul.ui.fragment.home;

import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvano.mitrapengepul.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Both button views are kept here so that unbind can remove their listeners; the info button has
   * no fragment field of its own.
   */
  private View changeStatusView;

  private View navigateToInfoView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // The quoted description names the binding in the error raised when the id is missing or the
    // view has another type.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.spinReason = Utils.findRequiredViewAsType(source, R.id.spin_reason, "field 'spinReason'", Spinner.class);
    // btn_status is looked up once, and that one view serves both as the field and as the click
    // target.
    view = Utils.findRequiredView(source, R.id.btn_status, "field 'btnStatus' and method 'changeStatus'");
    target.btnStatus = Utils.castView(view, R.id.btn_status, "field 'btnStatus'", Button.class);
    changeStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeStatus();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_info, "method 'navigateToInfo'");
    navigateToInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navigateToInfo();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // target doubles as the bound flag: it is nulled first, so a repeated unbind fails here before
    // touching already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvStatus = null;
    target.spinReason = null;
    target.btnStatus = null;

    changeStatusView.setOnClickListener(null);
    changeStatusView = null;
    navigateToInfoView.setOnClickListener(null);
    navigateToInfoView = null;
  }
}
