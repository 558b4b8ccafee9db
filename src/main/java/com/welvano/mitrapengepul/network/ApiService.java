/*
 * Declares the server endpoints as Retrofit methods. NetworkModule's Retrofit turns each method
 * into an HTTP call: the path is resolved against Constant.BASE_URL, bodies and replies go through
 * Gson, and the bearer token and cookies are added. Each method returns an RxJava 1 Observable
 * made by RxJavaCallAdapterFactory.create(), so nothing is sent until it is subscribed, the call
 * runs on the subscribing thread, and a non-2xx status reaches onError as an HttpException instead
 * of a body. Replies come wrapped in ResponseObject for one item or ResponseList for many.
 */
package com.welvano.mitrapengepul.network;

import com.welvano.mitrapengepul.model.post.auth.login.LoginBody;
import com.welvano.mitrapengepul.model.post.auth.register.RegisterBody;
import com.welvano.mitrapengepul.model.post.auth.sosmed.SocialMediaBody;
import com.welvano.mitrapengepul.model.post.bank.BankBody;
import com.welvano.mitrapengepul.model.post.otp.OTPBody;
import com.welvano.mitrapengepul.model.post.profile.ProfileBody;
import com.welvano.mitrapengepul.model.post.status.CloseStatus;
import com.welvano.mitrapengepul.model.post.transaction.VerifyTransactionBody;
import com.welvano.mitrapengepul.model.post.withdrawal.WithdrawalBody;
import com.welvano.mitrapengepul.model.response.auth.login.Login;
import com.welvano.mitrapengepul.model.response.auth.register.Register;
import com.welvano.mitrapengepul.model.response.bank.Bank;
import com.welvano.mitrapengepul.model.response.image.UploadImage;
import com.welvano.mitrapengepul.model.response.master.CityDistrict;
import com.welvano.mitrapengepul.model.response.master.MasterBank;
import com.welvano.mitrapengepul.model.response.mitra.Mitra;
import com.welvano.mitrapengepul.model.response.notifications.Notification;
import com.welvano.mitrapengepul.model.response.otp.SendOTP;
import com.welvano.mitrapengepul.model.response.otp.StatusOTP;
import com.welvano.mitrapengepul.model.response.pengepul.MitraStatus;
import com.welvano.mitrapengepul.model.response.profile.Profile;
import com.welvano.mitrapengepul.model.response.response.ResponseList;
import com.welvano.mitrapengepul.model.response.response.ResponseObject;
import com.welvano.mitrapengepul.model.response.saldo.Saldo;
import com.welvano.mitrapengepul.model.response.text.TextResponse;
import com.welvano.mitrapengepul.model.response.transaction.Statistic;
import com.welvano.mitrapengepul.model.response.transaction.Transaction;
import com.welvano.mitrapengepul.model.response.withdrawal.Withdrawal;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface ApiService {

    @POST("register")
    Observable<ResponseObject<Register>> postRegister(@Body RegisterBody registerBody);

    /**
     * The two login methods post to the same path and differ only in body type; Gson writes
     * whichever body is given.
     */
    @POST("shipper/auth")
    Observable<ResponseObject<Login>> postLogin(@Body LoginBody loginBody);

    @POST("shipper/auth")
    Observable<ResponseObject<Login>> postLoginMedsos(@Body SocialMediaBody body);

    @POST("otp-verify")
    Observable<ResponseObject<StatusOTP>> postVerifyOTP(@Body OTPBody otpBody);

    /**
     * Sends no body, so the only client data the server gets is the Authorization header and
     * cookies that NetworkModule adds.
     */
    @POST("otp-send")
    Observable<ResponseObject<SendOTP>> postSendOTP();

    @GET("dict/cities")
    Observable<ResponseList<CityDistrict>> getCity();

    /**
     * idCity goes into the query string as id; Retrofit leaves out the parameter when the value is
     * null.
     */
    @GET("dict/district")
    Observable<ResponseList<CityDistrict>> getDistrict(@Query("id") String idCity);

    @POST("shipper/upload-image")
    @Multipart
    Observable<ResponseObject<UploadImage>> postUploadImage(@Part MultipartBody.Part file);

    @GET("saldo")
    Observable<ResponseObject<Saldo>> getSaldo();

    /**
     * page is sent as a query value, so each page of history takes a separate call.
     */
    @GET("transactions")
    Observable<ResponseList<Transaction>> getHistoryTransaction(@Query("page") int page);

    /**
     * idTransaction is URL-encoded and put in place of the placeholder in the path.
     */
    @GET("transactions/{idTransaction}")
    Observable<ResponseObject<Transaction>> getDetailTransaction(@Path("idTransaction") String idTransaction);

    /**
     * Approve and verify take the same body type and both return a Transaction.
     */
    @POST("transactions/approve")
    Observable<ResponseObject<Transaction>> postApproveTransaction(@Body VerifyTransactionBody approveBody);

    @POST("transactions/verify")
    Observable<ResponseObject<Transaction>> postVerifyTransaction(@Body VerifyTransactionBody verifyTransactionBody);

    /**
     * The same path serves both calls: GET lists withdrawals and POST sends a new one.
     */
    @GET("balance/withdraw")
    Observable<ResponseList<Withdrawal>> getHistoryWithdrawal();

    @POST("balance/withdraw")
    Observable<ResponseObject<Withdrawal>> postWithdraw(@Body WithdrawalBody body);

    @GET("me/bankaccount")
    Observable<ResponseList<Bank>> getListBankAccount();

    @POST("me/bankaccount")
    Observable<ResponseObject<Bank>> postBankAccount(@Body BankBody body);

    @POST("me/update-profile")
    Observable<ResponseObject<Profile>> postUpdateProfile(@Body ProfileBody body);

    @GET("me/get-profile")
    Observable<ResponseObject<Profile>> getProfile();

    @GET("mitra-network")
    Observable<ResponseList<Mitra>> getMitraJaringan();

    @GET("dict/bank")
    Observable<ResponseList<MasterBank>> getMasterBank();

    @GET("texts")
    Observable<ResponseObject<TextResponse>> getText();

    @GET("notifications")
    Observable<ResponseList<Notification>> getNotifications();

    @GET("stats")
    Observable<ResponseObject<Statistic>> getStatistic();

    /**
     * ResponseObject<String> expects data to be a JSON string value.
     */
    @POST("me/logout")
    Observable<ResponseObject<String>> postLogout();

    /**
     * Three methods share the close path: GET reads the status, the POST with a CloseStatus body
     * closes, and the open call differs only by sending an empty body.
     */
    @GET("close")
    Observable<ResponseObject<MitraStatus>> getMitraStatus();

    @POST("close")
    Observable<ResponseObject<MitraStatus>> postMitraStatusClose(@Body CloseStatus closeStatus);

    @POST("close")
    Observable<ResponseObject<MitraStatus>> postMitraStatusOpen();

}
