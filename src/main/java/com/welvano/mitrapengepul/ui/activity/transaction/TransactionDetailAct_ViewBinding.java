/*
 * Connects a TransactionDetailAct's view fields and click handlers to the views of its layout, and
 * later disconnects them. The constructor looks up each required id under a root view and stores
 * it in the activity's field. It also attaches debounced click listeners that call
 * approveTransactionClicked, back and openMaps. unbind then nulls those fields and removes the
 * listeners. Construction must come before any use of the fields, and unbind may run only once per
 * binding.
 */
package com.welvano.mitrapengepul.ui.activity.transaction;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvano.mitrapengepul.R;

public class TransactionDetailAct_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  private TransactionDetailAct target;

  /**
   * The approve, back and maps views are kept only so that unbind can take their listeners off
   * again.
   */
  private View btnApproveView;

  private View backView;

  private View openMapsView;

  @UiThread
  public TransactionDetailAct_ViewBinding(TransactionDetailAct target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransactionDetailAct_ViewBinding(final TransactionDetailAct target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent under source or the view is not of the given
    // class; the quoted text names the field in that error.
    target.linPengepul = Utils.findRequiredViewAsType(source, R.id.lin_pengepul, "field 'linPengepul'", LinearLayout.class);
    target.tvPengepulName = Utils.findRequiredViewAsType(source, R.id.tv_pengepul_name, "field 'tvPengepulName'", TextView.class);
    target.tvPengepulAddress = Utils.findRequiredViewAsType(source, R.id.tv_pengepul_address, "field 'tvPengepulAddress'", TextView.class);
    target.tvPengepulPhone = Utils.findRequiredViewAsType(source, R.id.tv_pengepul_phone, "field 'tvPengepulPhone'", TextView.class);
    target.tvDateId = Utils.findRequiredViewAsType(source, R.id.tv_date_n_id, "field 'tvDateId'", TextView.class);
    target.tvTotalItem = Utils.findRequiredViewAsType(source, R.id.tv_total_item, "field 'tvTotalItem'", TextView.class);
    target.tvTotalAmbilSendiri = Utils.findRequiredViewAsType(source, R.id.tv_total_item_mitra, "field 'tvTotalAmbilSendiri'", TextView.class);
    target.tvTotalAllItem = Utils.findRequiredViewAsType(source, R.id.tv_total_all_item, "field 'tvTotalAllItem'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvStatusTransaction = Utils.findRequiredViewAsType(source, R.id.tv_status_transaction, "field 'tvStatusTransaction'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.linAmbilBarang = Utils.findRequiredViewAsType(source, R.id.lin_ambil_barang, "field 'linAmbilBarang'", LinearLayout.class);
    // btn_approve is both a field and a click target, so it is found once as a plain View, cast
    // for the field, and kept in btnApproveView for unbind.
    view = Utils.findRequiredView(source, R.id.btn_approve, "field 'btnApprove' and method 'approveTransactionClicked'");
    target.btnApprove = Utils.castView(view, R.id.btn_approve, "field 'btnApprove'", TextView.class);
    btnApproveView = view;
    // ButterKnife's debounced listener ignores further clicks until the main thread has run its
    // re-enable step, so a very fast double tap calls approveTransactionClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.approveTransactionClicked();
      }
    });
    target.linTransactionItem = Utils.findRequiredViewAsType(source, R.id.lin_transaction_item, "field 'linTransactionItem'", LinearLayout.class);
    target.ivImageItem = Utils.findRequiredViewAsType(source, R.id.iv_image_item, "field 'ivImageItem'", ImageView.class);
    target.linImage = Utils.findRequiredViewAsType(source, R.id.lin_image, "field 'linImage'", LinearLayout.class);
    // The back and maps buttons have no field in the activity; only their listeners are wired.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_navigate_maps, "method 'openMaps'");
    openMapsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openMaps();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TransactionDetailAct target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the binding no longer refers to the activity even if a later
    // step throws.
    this.target = null;

    // The activity must not read any of these view fields after unbind, because they are all null
    // from here on.
    target.linPengepul = null;
    target.tvPengepulName = null;
    target.tvPengepulAddress = null;
    target.tvPengepulPhone = null;
    target.tvDateId = null;
    target.tvTotalItem = null;
    target.tvTotalAmbilSendiri = null;
    target.tvTotalAllItem = null;
    target.tvPrice = null;
    target.tvStatusTransaction = null;
    target.tvDescription = null;
    target.linAmbilBarang = null;
    target.btnApprove = null;
    target.linTransactionItem = null;
    target.ivImageItem = null;
    target.linImage = null;

    // Each anonymous listener captured the target, so removing it breaks the last link from the
    // button views back to the activity.
    btnApproveView.setOnClickListener(null);
    btnApproveView = null;
    backView.setOnClickListener(null);
    backView = null;
    openMapsView.setOnClickListener(null);
    openMapsView = null;
  }
}
