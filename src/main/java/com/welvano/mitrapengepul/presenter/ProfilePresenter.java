/*
 * Loads and edits the user's profile, uploads an image and reads the balance, each as an
 * Observable on the computation scheduler. The Profile returned here is not saved; callers that
 * want it offline pass it to Preferences.saveProfileResponse. Every call builds its own ApiService
 * from NetworkModule, so the Retrofit configuration there applies to all.
 */
package com.welvano.mitrapengepul.presenter;

import com.welvano.mitrapengepul.model.post.profile.ProfileBody;
import com.welvano.mitrapengepul.model.response.image.UploadImage;
import com.welvano.mitrapengepul.model.response.profile.Profile;
import com.welvano.mitrapengepul.model.response.response.ResponseObject;
import com.welvano.mitrapengepul.model.response.saldo.Saldo;
import com.welvano.mitrapengepul.network.ApiService;
import com.welvano.mitrapengepul.network.NetworkModule;

import okhttp3.MultipartBody;

import rx.Observable;
import rx.schedulers.Schedulers;

public class ProfilePresenter {

    public static Observable<ResponseObject<Profile>> getProfile() {
        ApiService apiService = NetworkModule.provideRetrofit().create(ApiService.class);
        return apiService.getProfile().subscribeOn(Schedulers.computation());
    }

    public static Observable<ResponseObject<Profile>> postUpdateProfile(ProfileBody profileBody) {
        ApiService apiService = NetworkModule.provideRetrofit().create(ApiService.class);
        return apiService.postUpdateProfile(profileBody).subscribeOn(Schedulers.computation());
    }

    /**
     * The caller must build the MultipartBody.Part, including its form field name and media type.
     * The response carries the uploaded image's details, which the caller then uses in a later
     * profile update.
     */
    public static Observable<ResponseObject<UploadImage>> postUploadImage(MultipartBody.Part file) {
        ApiService apiService = NetworkModule.provideRetrofit().create(ApiService.class);
        return apiService.postUploadImage(file).subscribeOn(Schedulers.computation());
    }

    public static Observable<ResponseObject<Saldo>> getSaldo() {
        ApiService apiService = NetworkModule.provideRetrofit().create(ApiService.class);
        return apiService.getSaldo().subscribeOn(Schedulers.computation());
    }

}
