/*
 * Observable transformers meant for compose(). applyScheduler subscribes on the IO scheduler and
 * delivers on the main thread. applyApiCall does the same and adds error handling: an HTTP error
 * body is parsed with Gson into a NetworkException. A meta code of 401 restarts the app at the
 * login screen, another non-200 code shows the server message as a toast, and any other failure
 * shows a generic toast. In every case the error is still passed on to the subscriber.
 */
package com.welvano.mitrapengepul.utils.handler;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.welvano.mitrapengepul.BGRAccessApp;
import com.welvano.mitrapengepul.base.BaseResponse;
import com.welvano.mitrapengepul.ui.activity.auth.login.LoginAct;
import com.google.gson.Gson;

import java.io.IOException;

import retrofit2.adapter.rxjava.HttpException;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RxUtils {
    public static <T> Observable.Transformer<T, T> applyScheduler() {
        return tObservable -> tObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> Observable.Transformer<T, T> applyApiCall() {
        return tObservable -> tObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(throwable -> {
                    // Because onErrorResumeNext comes after observeOn, this runs on the main
                    // thread, where the toasts can be shown. The try block is the if's whole body:
                    // it returns on success, so control reaches the generic toast only for
                    // non-HTTP errors or an unreadable body.
                    if (throwable instanceof HttpException)
                        try {
                            HttpException e = (HttpException) throwable;
                            // The error body can be read only once; an IOException here falls
                            // through to the generic branch.
                            String responseBodyString = e.response().errorBody().string();

                            Gson gson = new Gson();
                            BaseResponse baseResponse = gson.fromJson(responseBodyString, BaseResponse.class);

                            final NetworkException networkException = new NetworkException(baseResponse, e.response().code());
                            // Branches on the meta code inside the body, not on
                            // e.response().code().
                            if (networkException.getResponse().getMeta().getCode() == 401) {
                                Context context = BGRAccessApp.getContext();
                                // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a
                                // non-activity context, and CLEAR_TASK removes the existing back
                                // stack so Back cannot return past login.
                                context.startActivity(new Intent(context, LoginAct.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                            } else if (networkException.getResponse().getMeta().getCode() != 200) {
                                Toast.makeText(BGRAccessApp.getContext(), networkException.getResponse().getMeta().getMessage(), Toast.LENGTH_SHORT).show();
                            }
                            // Even after the login redirect or the toast, subscribers still
                            // receive the NetworkException.
                            return Observable.error(networkException);
                        } catch (IOException ignored) {
                        }
                    // No usable answer came (no connection, a timeout or an unreadable body): the
                    // user is told, and subscribers receive the error.
                    Toast.makeText(BGRAccessApp.getContext(), "Gagal terhubung ke server, coba lagi", Toast.LENGTH_SHORT).show();
                    return Observable.error(throwable);
                });
    }
}
