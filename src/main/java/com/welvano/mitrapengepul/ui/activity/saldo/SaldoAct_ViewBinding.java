/*
 * Binds SaldoAct's balance text and withdrawal list and routes the back and withdraw buttons,
 * removing all of it on unbind. The activity constructor searches the decor view, so it only works
 * once setContentView has run.
 */
package com.welvano.mitrapengepul.ui.activity.saldo;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvano.mitrapengepul.R;
import androidx.recyclerview.widget.RecyclerView;

public class SaldoAct_ViewBinding implements Unbinder {
  private SaldoAct target;

  private View backView;

  private View withdrawView;

  @UiThread
  public SaldoAct_ViewBinding(SaldoAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SaldoAct_ViewBinding(final SaldoAct target, View source) {
    this.target = target;

    View view;
    target.tvSaldo = Utils.findRequiredViewAsType(source, R.id.tv_saldo, "field 'tvSaldo'", TextView.class);
    // The RecyclerView is looked up with its type, so a mismatched view fails at bind time.
    target.rvWithdrawal = Utils.findRequiredViewAsType(source, R.id.rv_withdrawal, "field 'rvWithdrawal'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_withdraw, "method 'withdraw'");
    withdrawView = view;
    // A repeat tap that arrives before the main thread handles the first is dropped, so one quick
    // tap opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.withdraw();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SaldoAct target = this.target;
    // Clearing target first makes any second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSaldo = null;
    target.rvWithdrawal = null;

    // Listeners are removed before the views are released, so the buttons no longer call into the
    // activity.
    backView.setOnClickListener(null);
    backView = null;
    withdrawView.setOnClickListener(null);
    withdrawView = null;
  }
}
