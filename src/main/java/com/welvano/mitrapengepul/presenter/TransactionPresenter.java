/*
 * Covers the transaction screens: paged history, one transaction's details, summary statistics,
 * and the verify and approve actions. Each method creates an ApiService from NetworkModule's
 * Retrofit instance and returns an Observable that does its work on the computation scheduler once
 * subscribed. Callers handle threading for the UI.
 */
package com.welvano.mitrapengepul.presenter;

import com.welvano.mitrapengepul.model.post.transaction.VerifyTransactionBody;
import com.welvano.mitrapengepul.model.response.response.ResponseList;
import com.welvano.mitrapengepul.model.response.response.ResponseObject;
import com.welvano.mitrapengepul.model.response.transaction.Statistic;
import com.welvano.mitrapengepul.model.response.transaction.Transaction;
import com.welvano.mitrapengepul.network.ApiService;
import com.welvano.mitrapengepul.network.NetworkModule;

import rx.Observable;
import rx.schedulers.Schedulers;

public class TransactionPresenter {

    /**
     * The page number is passed straight to the API, so callers track which page comes next and
     * when to stop.
     */
    public static Observable<ResponseList<Transaction>> getHistoryTransaction(int page) {
        ApiService apiService = NetworkModule.provideRetrofit().create(ApiService.class);
        return apiService.getHistoryTransaction(page).subscribeOn(Schedulers.computation());
    }

    public static Observable<ResponseObject<Transaction>> getDetailTransaction(String transactionId) {
        ApiService apiService = NetworkModule.provideRetrofit().create(ApiService.class);
        return apiService.getDetailTransaction(transactionId).subscribeOn(Schedulers.computation());
    }

    public static Observable<ResponseObject<Statistic>> getStatistic() {
        ApiService apiService = NetworkModule.provideRetrofit().create(ApiService.class);
        return apiService.getStatistic().subscribeOn(Schedulers.computation());
    }

    public static Observable<ResponseObject<Transaction>> postVerifyTransaction(VerifyTransactionBody body) {
        ApiService apiService = NetworkModule.provideRetrofit().create(ApiService.class);
        return apiService.postVerifyTransaction(body).subscribeOn(Schedulers.computation());
    }

    /**
     * Takes the same VerifyTransactionBody type as postVerifyTransaction but calls a separate
     * approve endpoint. Both return the updated Transaction, so the caller can refresh the detail
     * view from the response.
     */
    public static Observable<ResponseObject<Transaction>> postApproveTransaction(VerifyTransactionBody body) {
        ApiService apiService = NetworkModule.provideRetrofit().create(ApiService.class);
        return apiService.postApproveTransaction(body).subscribeOn(Schedulers.computation());
    }

}
