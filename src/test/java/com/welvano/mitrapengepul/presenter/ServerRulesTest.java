/*
 * Checks the stub server's error answers through the app's presenters: calls without a token, a
 * wrong password, a wrong or expired OTP, and a withdrawal above the balance. Each test starts
 * from TestSupport.server(), which resets the server to its seeded state. The error helper turns a
 * failing request into "status message", for example "422 Kode OTP salah".
 */
package com.welvano.mitrapengepul.presenter;

import static com.welvano.mitrapengepul.TestSupport.MITRA;
import static com.welvano.mitrapengepul.TestSupport.loginAs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.google.gson.Gson;
import com.welvano.mitrapengepul.TestSupport;
import com.welvano.mitrapengepul.base.BaseResponse;
import com.welvano.mitrapengepul.model.post.withdrawal.WithdrawalBody;
import com.welvano.mitrapengepul.persistence.Preferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.time.Clock;
import java.time.Duration;

import retrofit2.adapter.rxjava.HttpException;
import rx.Observable;
import stubserver.StubServer;

/**
 * The server's rules that the jobs rest on, reached through the app's presenters.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerRulesTest {

    private StubServer server;

    @Before
    public void setUp() {
        server = TestSupport.server();
    }

    /** The status and the envelope's message of the error the request ends with. */
    private static String error(Observable<?> request) throws IOException {
        // Blocks on the request. An HttpException's error body is parsed as the BaseResponse
        // envelope, and its meta code must equal the HTTP status before the pair is returned.
        try {
            request.toBlocking().single();
        } catch (HttpException e) {
            BaseResponse.Meta meta = new Gson().fromJson(e.response().errorBody().string(), BaseResponse.class).getMeta();
            assertEquals(e.code(), meta.getCode());
            return e.code() + " " + meta.getMessage();
        }
        // A request that succeeds lands here. The return below is never reached because fail
        // throws, but Java requires it.
        fail("no error");
        return null;
    }

    @Test
    public void withoutATokenEveryCallIs401() throws IOException {
        // The first call is made before any login. After a login and a logout, another endpoint
        // gives the same 401.
        assertEquals("401 Sesi berakhir, silakan masuk kembali", error(ProfilePresenter.getProfile()));
        loginAs(MITRA);
        AuthPresenter.postLogout().toBlocking().single();
        assertEquals("401 Sesi berakhir, silakan masuk kembali", error(TransactionPresenter.getStatistic()));
    }

    @Test
    public void aWrongPasswordIs422() throws IOException {
        assertEquals("422 Email atau kata sandi salah", error(AuthPresenter.postLogin(MITRA, "salah")));
    }

    @Test
    public void anOtpMustBeTheLatestCodeAndUnexpired() throws IOException {
        loginAs(MITRA);
        String phone = Preferences.getProfileResponse().getPhone();
        OTPPresenter.postSendOTP().toBlocking().single();
        String code = server.lastOtp(phone);
        // Picks a wrong code that is sure to differ from the sent one: "1111" if the real code is
        // "0000", else "0000".
        String wrong = code.equals("0000") ? "1111" : "0000";
        assertEquals("422 Kode OTP salah", error(OTPPresenter.postVerifyOTP(phone, wrong)));

        // Moving the server clock six minutes ahead makes the correct code expire, so the OTP's
        // lifetime is shorter than six minutes.
        server.clock = Clock.offset(Clock.systemDefaultZone(), Duration.ofMinutes(6));
        assertEquals("422 Kode OTP sudah kedaluwarsa", error(OTPPresenter.postVerifyOTP(phone, code)));
    }

    @Test
    public void aWithdrawalAboveTheBalanceIs422() throws IOException {
        loginAs(MITRA);
        String phone = Preferences.getProfileResponse().getPhone();
        int saldo = ProfilePresenter.getSaldo().toBlocking().single().getData().getSaldo();
        OTPPresenter.postSendOTP().toBlocking().single();
        String code = server.lastOtp(phone);
        // The OTP is sent and verified first, so the 422 below is caused by the amount.
        OTPPresenter.postVerifyOTP(phone, code).toBlocking().single();

        assertEquals("422 Saldo tidak mencukupi",
                error(WithdrawalPresenter.postWithdraw(new WithdrawalBody(saldo + 1, "1", code))));
        // The rejected withdrawal leaves the balance unchanged.
        assertEquals(saldo, ProfilePresenter.getSaldo().toBlocking().single().getData().getSaldo());
    }
}
