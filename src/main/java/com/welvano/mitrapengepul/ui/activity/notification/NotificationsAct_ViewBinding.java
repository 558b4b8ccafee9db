/*
 * Binds NotificationsAct's views: it assigns rv_notifications to the rvNotifications field and
 * wires btn_back to back() with a debouncing listener. unbind clears the target reference, nulls
 * the activity's rvNotifications field and removes the back listener, and it throws if bindings
 * are already cleared.
 */
package com.welvano.mitrapengepul.ui.activity.notification;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welvano.mitrapengepul.R;

public class NotificationsAct_ViewBinding implements Unbinder {
  private NotificationsAct target;

  private View view2131296339;

  @UiThread
  public NotificationsAct_ViewBinding(NotificationsAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotificationsAct_ViewBinding(final NotificationsAct target, View source) {
    this.target = target;

    View view;
    // The lookup is cast to RecyclerView and throws if the view is missing or has another type.
    target.rvNotifications = Utils.findRequiredViewAsType(source, R.id.rv_notifications, "field 'rvNotifications'", RecyclerView.class);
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
    // A local copy lets the target field be nulled first while the activity's rvNotifications can
    // still be cleared.
    NotificationsAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvNotifications = null;

    view2131296339.setOnClickListener(null);
    view2131296339 = null;
  }
}
