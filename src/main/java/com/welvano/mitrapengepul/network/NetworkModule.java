/*
 * Builds the Retrofit instance for ApiService. It sets up an OkHttpClient with timeouts, the
 * shared in-memory cookie store, request logging and an interceptor that adds the saved access
 * token to each request, plus Gson for bodies and the RxJava 1 call adapter. Each provideRetrofit
 * call builds a new client and Retrofit, but they all share cookieManager.
 */
package com.welvano.mitrapengepul.network;

import android.util.Log;

import com.welvano.mitrapengepul.constant.Constant;
import com.welvano.mitrapengepul.persistence.Preferences;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Modifier;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.concurrent.TimeUnit;

import okhttp3.JavaNetCookieJar;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetworkModule {

    // Cookies from every host are accepted and kept only in memory, shared by every client, so
    // they are lost when the process ends.
    private static final CookieManager cookieManager = new CookieManager(null, CookiePolicy.ACCEPT_ALL);

    public static Retrofit provideRetrofit() {

        OkHttpClient client = provideOkHttpClient();

        // Replaces Gson's default exclusions, so final fields are skipped along with static and
        // transient ones; serializeNulls sends null fields as JSON null instead of dropping them.
        Gson gson = new GsonBuilder()
                .excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC)
                .serializeNulls()
                .create();

        // Retrofit rejects a base URL that does not end in a slash, and ApiService's relative
        // paths are appended to it.
        return new Retrofit.Builder()
                .client(client)
                .baseUrl(Constant.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    private static OkHttpClient provideOkHttpClient() {

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(message ->
                Log.d("BGR-Access", message));
        // BASIC logs only the request line and the response status, never headers or bodies, so
        // passwords, the client secret and tokens stay out of the log.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);


        // Connect and read each time out after 40 seconds, while the write timeout keeps OkHttp's
        // default. Interceptors run in the order they are added, so the logger sees each request
        // before the auth and cache headers are added.
        return new OkHttpClient.Builder()
                .connectTimeout(40, TimeUnit.SECONDS)
                .readTimeout(40, TimeUnit.SECONDS)
                .cookieJar(new JavaNetCookieJar(cookieManager))
                .addInterceptor(loggingInterceptor)
                .addInterceptor(chain -> {
                    Request originalRequest = chain.request();

                    // The token is read from Preferences on every request, so login and logout
                    // take effect without rebuilding the client; with no saved login the header is
                    // just Bearer followed by a space.
                    String token = Preferences.getLoginResponse() != null ?
                            Preferences.getLoginResponse().getAccess_token() : "";
                    // addHeader appends rather than replaces, so the two Cache-Control values go
                    // out as two separate header lines.
                    Request request = originalRequest.newBuilder()
                            .addHeader("Authorization", "Bearer " + token)
                            .addHeader("Cache-Control", "no-cache")
                            .addHeader("Cache-Control", "no-store")
                            .build();
                    return chain.proceed(request);
                })
                .build();
    }
}
