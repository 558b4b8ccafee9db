/*
 * Drives one-time-code checks: asks the server to send a code, then submits the phone number and
 * code for verification. Both calls run on the computation scheduler when subscribed.
 */
package com.welvano.mitrapengepul.presenter;

import com.welvano.mitrapengepul.model.post.otp.OTPBody;
import com.welvano.mitrapengepul.model.response.otp.SendOTP;
import com.welvano.mitrapengepul.model.response.otp.StatusOTP;
import com.welvano.mitrapengepul.model.response.response.ResponseObject;
import com.welvano.mitrapengepul.network.ApiService;
import com.welvano.mitrapengepul.network.NetworkModule;

import rx.Observable;
import rx.schedulers.Schedulers;

public class OTPPresenter {

    public static Observable<ResponseObject<SendOTP>> postSendOTP() {
        ApiService apiService = NetworkModule.provideRetrofit().create(ApiService.class);
        return apiService.postSendOTP().subscribeOn(Schedulers.computation());
    }

    /**
     * Normally follows postSendOTP; phone and code are wrapped unchanged into an OTPBody, and the
     * result reports the verification status.
     */
    public static Observable<ResponseObject<StatusOTP>> postVerifyOTP(String phone, String code) {
        ApiService apiService = NetworkModule.provideRetrofit().create(ApiService.class);
        OTPBody otpBody = new OTPBody(phone, code);
        return apiService.postVerifyOTP(otpBody).subscribeOn(Schedulers.computation());
    }

}
