/*
 * Lists the user's notifications: onCreate binds views, attaches an adapter over notificationList,
 * starts the fetch and cancels all of this app's shown notifications. getNotifications shows a
 * loader, hides it when the call ends either way, and on success refills the shared list and
 * passes it to the adapter. Back navigation starts a fresh HomeAct in a cleared task instead of
 * popping this screen.
 */
package com.welvano.mitrapengepul.ui.activity.notification;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welvano.mitrapengepul.R;
import com.welvano.mitrapengepul.adapter.NotificationsAdapter;
import com.welvano.mitrapengepul.base.BaseActivity;
import com.welvano.mitrapengepul.model.response.notifications.Notification;
import com.welvano.mitrapengepul.presenter.NotificationsPresenter;
import com.welvano.mitrapengepul.ui.activity.home.HomeAct;
import com.welvano.mitrapengepul.utils.handler.RxUtils;

import java.util.ArrayList;
import java.util.List;

public class NotificationsAct extends BaseActivity {

	@BindView(R.id.rv_notifications) RecyclerView rvNotifications;

	/**
	 * The adapter is built on this same list, so it is cleared and refilled in place, never
	 * reassigned.
	 */
	private List<Notification> notificationList = new ArrayList<>();

	private NotificationsAdapter notificationsAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_notifications);
		ButterKnife.bind(this);
		// The adapter must exist before getNotifications, because the success callback uses
		// notificationsAdapter.
		initAdapter();
		getNotifications();
		NotificationManager notificationManager =
				(NotificationManager)getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
		// Clears every notification this app is currently showing in the system tray.
		notificationManager.cancelAll();
	}

	private void initAdapter() {
		notificationsAdapter = new NotificationsAdapter(this, notificationList);
		LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
		rvNotifications.setLayoutManager(layoutManager);
		rvNotifications.setAdapter(notificationsAdapter);
	}

	@OnClick(R.id.btn_back) void back() {
		onBackPressed();
	}

	public void getNotifications() {
		showLoading();
		// doOnTerminate fires on success and on error, so the loader is always dismissed;
		// runOnUiThread keeps view work on the main thread whatever thread delivers the result.
		NotificationsPresenter.getNotifications().doOnTerminate(() -> runOnUiThread(this::dismissLoading))
				.compose(RxUtils.applyApiCall()).subscribe(notificationResponse -> runOnUiThread(() -> {
			notificationList.clear();
			notificationList.addAll(notificationResponse.getData());
			notificationsAdapter.replaceItem(notificationList);
		}), Throwable::printStackTrace);
	}

	@Override
	public void onBackPressed() {
		// CLEAR_TASK with NEW_TASK removes every activity in the task, this one included, before
		// HomeAct starts; super is not called, and the zero transition turns off the animation.
		startActivity(new Intent(this, HomeAct.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
		overridePendingTransition(0, 0);
	}
}
