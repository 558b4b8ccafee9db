/*
 * Wires HomeAct's five menu buttons to onMenuSelected for ButterKnife. The constructor finds each
 * button in the source view, stores it in a field and gives it a debouncing listener that passes
 * the tapped view to the activity. unbind clears target and detaches every listener; a second call
 * throws IllegalStateException because target is already null.
 */
package com.welvano.mitrapengepul.ui.activity.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvano.mitrapengepul.R;

public class HomeAct_ViewBinding implements Unbinder {
  private HomeAct target;

  /**
   * Each field keeps one bound button so unbind can remove its listener; which button each holds
   * is set by the constructor.
   */
  private View view2131296356;

  private View view2131296359;

  private View view2131296358;

  private View view2131296357;

  private View view2131296355;

  @UiThread
  public HomeAct_ViewBinding(HomeAct target) {
    // With no source given, the lookup searches the activity's whole window through its decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeAct_ViewBinding(final HomeAct target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout; the text names the bound method for
    // that error message.
    view = Utils.findRequiredView(source, R.id.btn_menu_home, "method 'onMenuSelected'");
    view2131296356 = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not call
    // onMenuSelected twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuSelected(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_menu_transaksi, "method 'onMenuSelected'");
    view2131296359 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuSelected(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_menu_saldo, "method 'onMenuSelected'");
    view2131296358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuSelected(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_menu_notifikasi, "method 'onMenuSelected'");
    view2131296357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuSelected(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_menu_akun, "method 'onMenuSelected'");
    view2131296355 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuSelected(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Stops a second unbind, whose view fields would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296356.setOnClickListener(null);
    view2131296356 = null;
    view2131296359.setOnClickListener(null);
    view2131296359 = null;
    view2131296358.setOnClickListener(null);
    view2131296358 = null;
    view2131296357.setOnClickListener(null);
    view2131296357 = null;
    view2131296355.setOnClickListener(null);
    view2131296355 = null;
  }
}
