/*
 * Reads and changes whether the partner is open or closed. Opening and closing each return the
 * resulting MitraStatus, so callers can refresh their display from the response. All three calls
 * build a new ApiService and subscribe on the computation scheduler.
 */
package com.welvano.mitrapengepul.presenter;

import com.welvano.mitrapengepul.model.post.status.CloseStatus;
import com.welvano.mitrapengepul.model.response.pengepul.MitraStatus;
import com.welvano.mitrapengepul.model.response.response.ResponseObject;
import com.welvano.mitrapengepul.network.ApiService;
import com.welvano.mitrapengepul.network.NetworkModule;

import rx.Observable;
import rx.schedulers.Schedulers;

public class PengepulPresenter {

    public static Observable<ResponseObject<MitraStatus>> getMitraStatus() {
        ApiService apiService = NetworkModule.provideRetrofit().create(ApiService.class);
        return apiService.getMitraStatus().subscribeOn(Schedulers.computation());
    }

    public static Observable<ResponseObject<MitraStatus>> postMitraStatusOpen() {
        ApiService apiService = NetworkModule.provideRetrofit().create(ApiService.class);
        return apiService.postMitraStatusOpen().subscribeOn(Schedulers.computation());
    }

    /**
     * Closing needs both a status id and a reason id, packed into a CloseStatus body. Opening
     * takes no body.
     */
    public static Observable<ResponseObject<MitraStatus>> postMitraStatusClose(int statusId, int reasonId) {
        ApiService apiService = NetworkModule.provideRetrofit().create(ApiService.class);
        CloseStatus closeStatus = new CloseStatus(statusId, reasonId);
        return apiService.postMitraStatusClose(closeStatus).subscribeOn(Schedulers.computation());
    }

}
