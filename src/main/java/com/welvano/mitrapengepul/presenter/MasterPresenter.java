/*
 * Fetches reference data used to fill pickers and static screens: banks, cities, a city's
 * districts, a text block and a partner network list. Each method creates an ApiService from
 * NetworkModule's Retrofit instance and returns a cold Observable on the computation scheduler.
 * Callers subscribe and move results to their own thread.
 */
package com.welvano.mitrapengepul.presenter;

import com.welvano.mitrapengepul.model.response.master.CityDistrict;
import com.welvano.mitrapengepul.model.response.master.MasterBank;
import com.welvano.mitrapengepul.model.response.mitra.Mitra;
import com.welvano.mitrapengepul.model.response.response.ResponseList;
import com.welvano.mitrapengepul.model.response.response.ResponseObject;
import com.welvano.mitrapengepul.model.response.text.TextResponse;
import com.welvano.mitrapengepul.network.ApiService;
import com.welvano.mitrapengepul.network.NetworkModule;

import rx.Observable;
import rx.schedulers.Schedulers;

public class MasterPresenter {

    public static Observable<ResponseList<MasterBank>> getMasterBank() {
        ApiService apiService = NetworkModule.provideRetrofit().create(ApiService.class);
        return apiService.getMasterBank().subscribeOn(Schedulers.computation());
    }

    public static Observable<ResponseList<CityDistrict>> getCity() {
        ApiService apiService = NetworkModule.provideRetrofit().create(ApiService.class);
        return apiService.getCity().subscribeOn(Schedulers.computation());
    }

    /**
     * Expects a cityId taken from a CityDistrict returned by getCity, so the district list is
     * normally loaded after the city list.
     */
    public static Observable<ResponseList<CityDistrict>> getDistrict(String cityId) {
        ApiService apiService = NetworkModule.provideRetrofit().create(ApiService.class);
        return apiService.getDistrict(cityId).subscribeOn(Schedulers.computation());
    }

    public static Observable<ResponseObject<TextResponse>> getText() {
        ApiService apiService = NetworkModule.provideRetrofit().create(ApiService.class);
        return apiService.getText().subscribeOn(Schedulers.computation());
    }

    /**
     * Like the other list calls, this returns every entry in one ResponseList with no page
     * argument.
     */
    public static Observable<ResponseList<Mitra>> getMitraJaringan() {
        ApiService apiService = NetworkModule.provideRetrofit().create(ApiService.class);
        return apiService.getMitraJaringan().subscribeOn(Schedulers.computation());
    }

}
