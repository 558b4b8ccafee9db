/*
 * Wraps the bank-account endpoints: listing the user's saved accounts and adding one. Each call
 * builds its own ApiService and subscribes on the computation scheduler, leaving the choice of
 * observer thread to the caller.
 */
package com.welvano.mitrapengepul.presenter;

import com.welvano.mitrapengepul.model.post.bank.BankBody;
import com.welvano.mitrapengepul.model.response.bank.Bank;
import com.welvano.mitrapengepul.model.response.response.ResponseList;
import com.welvano.mitrapengepul.model.response.response.ResponseObject;
import com.welvano.mitrapengepul.network.ApiService;
import com.welvano.mitrapengepul.network.NetworkModule;

import rx.Observable;
import rx.schedulers.Schedulers;

public class BankPresenter {

    public static Observable<ResponseList<Bank>> getListBankAccount() {
        ApiService apiService = NetworkModule.provideRetrofit().create(ApiService.class);
        return apiService.getListBankAccount().subscribeOn(Schedulers.computation());
    }

    /**
     * The BankBody is sent as given, and the created account comes back as a single object rather
     * than a list.
     */
    public static Observable<ResponseObject<Bank>> postBankAccount(BankBody bankBody) {
        ApiService apiService = NetworkModule.provideRetrofit().create(ApiService.class);
        return apiService.postBankAccount(bankBody).subscribeOn(Schedulers.computation());
    }

}
