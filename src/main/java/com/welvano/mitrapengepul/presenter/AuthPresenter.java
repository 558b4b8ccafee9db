/*
 * Builds the sign-in, social sign-in, registration and sign-out requests and returns each one as
 * an RxJava Observable. Every method creates a fresh ApiService from NetworkModule's Retrofit
 * instance and sets subscribeOn to the computation scheduler. The request runs only once the
 * caller subscribes, and results arrive off the main thread unless the caller adds observeOn. No
 * returned Login is stored here, so saving it is up to the caller.
 */
package com.welvano.mitrapengepul.presenter;

import com.welvano.mitrapengepul.BGRAccessApp;
import com.welvano.mitrapengepul.constant.Constant;
import com.welvano.mitrapengepul.model.post.auth.login.LoginBody;
import com.welvano.mitrapengepul.model.post.auth.register.RegisterBody;
import com.welvano.mitrapengepul.model.post.auth.sosmed.SocialMediaBody;
import com.welvano.mitrapengepul.model.response.auth.login.Login;
import com.welvano.mitrapengepul.model.response.auth.register.Register;
import com.welvano.mitrapengepul.model.response.response.ResponseObject;
import com.welvano.mitrapengepul.network.ApiService;
import com.welvano.mitrapengepul.network.NetworkModule;
import com.welvano.mitrapengepul.utils.Utils;

import rx.Observable;
import rx.schedulers.Schedulers;

public class AuthPresenter {

    public static Observable<ResponseObject<Login>>
    postLogin(String username, String password) {
        ApiService apiService = NetworkModule.provideRetrofit().create(ApiService.class);
        // The body mixes fixed literals with the client credentials from Constant and the caller's
        // username and password, passed in the order LoginBody's constructor expects.
        LoginBody loginBody = new LoginBody("password"
                , Constant.CLIENT_ID
                , Constant.CLIENT_SECRET
                , username
                , password
                , "email"
                , "2");

        return apiService.postLogin(loginBody).subscribeOn(Schedulers.computation());
    }

    public static Observable<ResponseObject<Login>>
    postLoginMedsos(String socialId, String provider, double latitude, double longitude) {
        ApiService apiService = NetworkModule.provideRetrofit().create(ApiService.class);
        // Each call draws two new random 15-character alphanumeric values, reads the device id
        // through the application context and fetches the Firebase token at call time, then adds
        // the caller's social id, provider and coordinates, so two logins with the same account
        // still send different random fields.
        SocialMediaBody socialMediaBody = new SocialMediaBody("password"
                , Constant.CLIENT_ID
                , Constant.CLIENT_SECRET
                , Utils.randomAlphaNumeric(15)
                , Utils.randomAlphaNumeric(15)
                , "social_media"
                , socialId
                , provider
                , "2"
                , Utils.getDeviceId(BGRAccessApp.getContext())
                , Utils.getFirebaseTokenId()
                , latitude
                , longitude);

        return apiService.postLoginMedsos(socialMediaBody).subscribeOn(Schedulers.computation());
    }

    public static Observable<ResponseObject<Register>> postRegister(RegisterBody registerBody) {
        ApiService apiService = NetworkModule.provideRetrofit().create(ApiService.class);
        return apiService.postRegister(registerBody).subscribeOn(Schedulers.computation());
    }

    public static Observable<ResponseObject<String>> postLogout() {
        ApiService apiService = NetworkModule.provideRetrofit().create(ApiService.class);
        return apiService.postLogout().subscribeOn(Schedulers.computation());
    }

}
