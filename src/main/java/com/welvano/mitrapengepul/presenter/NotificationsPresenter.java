/*
 * Requests the user's notification list and returns it as an Observable that runs on the
 * computation scheduler once subscribed.
 */
package com.welvano.mitrapengepul.presenter;

import com.welvano.mitrapengepul.model.response.notifications.Notification;
import com.welvano.mitrapengepul.model.response.response.ResponseList;
import com.welvano.mitrapengepul.network.ApiService;
import com.welvano.mitrapengepul.network.NetworkModule;

import rx.Observable;
import rx.schedulers.Schedulers;

public class NotificationsPresenter {

    public static Observable<ResponseList<Notification>> getNotifications() {
        ApiService apiService = NetworkModule.provideRetrofit().create(ApiService.class);
        return apiService.getNotifications().subscribeOn(Schedulers.computation());
    }

}
