/*
 * Connects TransactionAct's bound fields and back button to views in its layout, and releases them
 * again. The one-argument constructor searches from the activity window's decor view. Each
 * required lookup throws an exception naming the field or method when its id is missing or the
 * view has another type. unbind clears the fields and the click listener, and it can be called
 * only once.
 */
package com.welvano.mitrapengepul.ui.activity.transaction;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvano.mitrapengepul.R;

public class TransactionAct_ViewBinding implements Unbinder {
  private TransactionAct target;

  /**
   * Kept so that unbind can remove the click listener it was given.
   */
  private View backView;

  @UiThread
  public TransactionAct_ViewBinding(TransactionAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransactionAct_ViewBinding(final TransactionAct target, View source) {
    this.target = target;

    View view;
    target.rvTransaction = Utils.findRequiredViewAsType(source, R.id.rv_transaction, "field 'rvTransaction'", RecyclerView.class);
    target.tvTotalAllItem = Utils.findRequiredViewAsType(source, R.id.tv_total_all_item, "field 'tvTotalAllItem'", TextView.class);
    target.tvTotalTransaction = Utils.findRequiredViewAsType(source, R.id.tv_total_transaction, "field 'tvTotalTransaction'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'back'");
    backView = view;
    // Debounced, so rapid repeated taps do not each call back().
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
    TransactionAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTransaction = null;
    target.tvTotalAllItem = null;
    target.tvTotalTransaction = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
