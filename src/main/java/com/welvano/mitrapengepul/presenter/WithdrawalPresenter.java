/*
 * Lists past withdrawals and submits new ones. Each request runs on the computation scheduler once
 * subscribed, with a fresh ApiService per call.
 */
package com.welvano.mitrapengepul.presenter;

import com.welvano.mitrapengepul.model.post.withdrawal.WithdrawalBody;
import com.welvano.mitrapengepul.model.response.response.ResponseList;
import com.welvano.mitrapengepul.model.response.response.ResponseObject;
import com.welvano.mitrapengepul.model.response.withdrawal.Withdrawal;
import com.welvano.mitrapengepul.network.ApiService;
import com.welvano.mitrapengepul.network.NetworkModule;

import rx.Observable;
import rx.schedulers.Schedulers;

public class WithdrawalPresenter {

    public static Observable<ResponseList<Withdrawal>> getHistoryWithdrawal() {
        ApiService apiService = NetworkModule.provideRetrofit().create(ApiService.class);
        return apiService.getHistoryWithdrawal().subscribeOn(Schedulers.computation());
    }

    /**
     * The WithdrawalBody is sent unchanged, and the created withdrawal comes back as a single
     * object.
     */
    public static Observable<ResponseObject<Withdrawal>> postWithdraw(WithdrawalBody body) {
        ApiService apiService = NetworkModule.provideRetrofit().create(ApiService.class);
        return apiService.postWithdraw(body).subscribeOn(Schedulers.computation());
    }

}
