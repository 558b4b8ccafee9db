/*
 * Covers the sign-in flow against the stub server: where SplashAct routes by the stored login and
 * profile, with and without a connection, and LoginAct's checks and storage. It also covers
 * sending and verifying an OTP through VerificationAct, OTPAct and WarningAct, logging out, and
 * social login. Robolectric records started activities without launching them, so the tests read
 * each started intent with nextStarted and build the next screen from it themselves.
 */
package com.welvano.mitrapengepul.ui.activity.auth;

import static com.welvano.mitrapengepul.TestSupport.MITRA;
import static com.welvano.mitrapengepul.TestSupport.PASSWORD;
import static com.welvano.mitrapengepul.TestSupport.dialog;
import static com.welvano.mitrapengepul.TestSupport.loginAs;
import static com.welvano.mitrapengepul.TestSupport.nextStarted;
import static com.welvano.mitrapengepul.TestSupport.waitFor;
import static com.welvano.mitrapengepul.TestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.welvano.mitrapengepul.R;
import com.welvano.mitrapengepul.TestSupport;
import com.welvano.mitrapengepul.model.post.auth.register.RegisterBody;
import com.welvano.mitrapengepul.model.response.auth.login.Login;
import com.welvano.mitrapengepul.persistence.Preferences;
import com.welvano.mitrapengepul.presenter.AuthPresenter;
import com.welvano.mitrapengepul.presenter.ProfilePresenter;
import com.welvano.mitrapengepul.ui.activity.account.AccountAct;
import com.welvano.mitrapengepul.ui.activity.auth.login.LoginAct;
import com.welvano.mitrapengepul.ui.activity.auth.otp.OTPAct;
import com.welvano.mitrapengepul.ui.activity.auth.register.RegisterAct;
import com.welvano.mitrapengepul.ui.activity.auth.splash.SplashAct;
import com.welvano.mitrapengepul.ui.activity.auth.verification.VerificationAct;
import com.welvano.mitrapengepul.ui.activity.home.HomeAct;
import com.welvano.mitrapengepul.ui.activity.notification.NotificationsAct;
import com.welvano.mitrapengepul.ui.activity.warning.WarningAct;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    private StubServer server;

    @Before
    public void setUp() {
        server = TestSupport.server();
    }

    /**
     * Builds a SplashAct and returns the first intent it starts.
     */
    private static Intent splashRoute() {
        Robolectric.buildActivity(SplashAct.class).setup();
        return nextStarted();
    }

    @Test
    public void splashRoutesByTheStoredLoginAndProfile() {
        // With nothing stored, splash goes to LoginAct.
        assertEquals(LoginAct.class.getName(), splashRoute().getComponent().getClassName());

        // Each loginAs replaces the stored login and profile, so the same splash routes
        // differently. The verified partner goes to HomeAct, the OTP account to OTPAct with its
        // phone, the new account to RegisterAct with name and email, and the inactive account back
        // to LoginAct.
        loginAs(MITRA);
        assertEquals(HomeAct.class.getName(), splashRoute().getComponent().getClassName());

        loginAs("otp@contoh.id");
        Intent otp = splashRoute();
        assertEquals(OTPAct.class.getName(), otp.getComponent().getClassName());
        assertEquals("081311112222", otp.getStringExtra("phoneNumber"));

        loginAs("baru@contoh.id");
        Intent register = splashRoute();
        assertEquals(RegisterAct.class.getName(), register.getComponent().getClassName());
        assertEquals("Mitra Baru", register.getStringExtra("name"));
        assertEquals("baru@contoh.id", register.getStringExtra("email"));

        loginAs("nonaktif@contoh.id");
        assertEquals(LoginAct.class.getName(), splashRoute().getComponent().getClassName());

        // With the push-notification extra set to "1", splash goes to NotificationsAct.
        Robolectric.buildActivity(SplashAct.class, new Intent().putExtra("pushnotification", "1")).setup();
        assertEquals(NotificationsAct.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void splashWithoutAConnectionSaysSoAndRoutesByTheStoredProfile() {
        loginAs(MITRA);
        // The login and profile are stored while the server is up. Once offline, splash shows the
        // connection toast and still routes to HomeAct from the stored profile.
        TestSupport.offline();
        Robolectric.buildActivity(SplashAct.class).setup();
        waitForToast("Gagal terhubung ke server, coba lagi");
        assertEquals(HomeAct.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void loginChecksItsFieldsAndStoresTheLogin() {
        LoginAct activity = Robolectric.buildActivity(LoginAct.class).setup().get();
        EditText email = activity.findViewById(R.id.et_email);
        EditText password = activity.findViewById(R.id.et_password);

        // Email is checked before password. No ProgressDialog shows that no request is sent while
        // a field is empty.
        activity.findViewById(R.id.btn_login).performClick();
        waitForToast("Email wajib diisi");
        email.setText(MITRA);
        activity.findViewById(R.id.btn_login).performClick();
        waitForToast("Kata sandi wajib diisi");
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("ProgressDialog"));

        password.setText("salah");
        activity.findViewById(R.id.btn_login).performClick();
        // The server's message is shown as a toast, and nothing is stored after the failed login.
        waitForToast("Email atau kata sandi salah");
        assertNull(Preferences.getLoginResponse());

        password.setText(PASSWORD);
        activity.findViewById(R.id.btn_login).performClick();
        // A successful login restarts at SplashAct with the task cleared.
        Intent splash = nextStarted();
        assertEquals(SplashAct.class.getName(), splash.getComponent().getClassName());
        assertTrue((splash.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertNotNull(Preferences.getLoginResponse());
        String token = Preferences.getLoginResponse().getAccess_token();
        // Neither the password nor the access token may appear in logs under the BGR-Access tag.
        assertTrue(ShadowLog.getLogsForTag("BGR-Access").stream().noneMatch(log ->
                log.msg.contains(PASSWORD) || log.msg.contains(token)));
    }

    @Test
    public void verificationSendsTheOtpAndOtpActVerifiesIt() {
        loginAs("otp@contoh.id");
        String phone = "081311112222";
        VerificationAct verification = Robolectric.buildActivity(VerificationAct.class,
                new Intent().putExtra("phoneNumber", phone)).setup().get();
        verification.findViewById(R.id.btn_send).performClick();
        Intent toOtp = nextStarted();
        assertEquals(OTPAct.class.getName(), toOtp.getComponent().getClassName());
        String code = server.lastOtp(phone);

        OTPAct otp = Robolectric.buildActivity(OTPAct.class, toOtp).setup().get();
        assertEquals(phone, ((TextView) otp.findViewById(R.id.tv_phone_number)).getText().toString());
        EditText otpView = otp.findViewById(R.id.otp_view);
        // Three characters are too few, and clicking verify then gives the required-field toast.
        otpView.setText(code.substring(0, 3));
        otp.findViewById(R.id.btn_verification).performClick();
        waitForToast("Field is required");

        // A full-length wrong code is submitted without a click, giving the server's wrong-code
        // toast; the correct code then leads to WarningAct.
        otpView.setText(code.equals("0000") ? "1111" : "0000");
        waitForToast("Kode OTP salah");
        otpView.setText(code);
        Intent toWarning = nextStarted();
        assertEquals(WarningAct.class.getName(), toWarning.getComponent().getClassName());
        // Verification is checked on the server's side through a fresh profile request.
        assertTrue(ProfilePresenter.getProfile().toBlocking().single().getData().isIs_verify());

        WarningAct warning = Robolectric.buildActivity(WarningAct.class, toWarning).setup().get();
        TextView alert = warning.findViewById(R.id.tv_alert);
        // The alert text is set asynchronously, so the test waits for it.
        waitFor(() -> alert.getText().toString().startsWith("Terima kasih, nomor Anda sudah terverifikasi"));
        warning.findViewById(R.id.btn_kembali_login).performClick();
        assertEquals(LoginAct.class.getName(), nextStarted().getComponent().getClassName());
        // Runs the looper once so the click debounce is re-enabled before the back button is
        // clicked.
        waitFor(() -> true);
        warning.findViewById(R.id.btn_back).performClick();
        assertTrue(warning.isFinishing());
    }

    @Test
    public void otpActOpenedBySplashResendsTheCode() {
        loginAs("otp@contoh.id");
        OTPAct otp = Robolectric.buildActivity(OTPAct.class, splashRoute()).setup().get();
        // OTPAct opened from splash sends no code by itself; the server has none for the phone
        // until resend is clicked.
        assertNull(server.lastOtp("081311112222"));
        otp.findViewById(R.id.btn_resend).performClick();
        waitForToast("Kode OTP berhasil dikirim");
        String code = server.lastOtp("081311112222");
        assertNotNull(code);

        ((EditText) otp.findViewById(R.id.otp_view)).setText(code);
        assertEquals(WarningAct.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void logoutForgetsTheTokenEverywhere() {
        loginAs(MITRA);
        Login oldLogin = Preferences.getLoginResponse();
        AccountAct account = Robolectric.buildActivity(AccountAct.class).setup().get();
        account.findViewById(R.id.btn_logout).performClick();
        // The account's logout button opens a LogoutDialog, whose own btn_logout confirms.
        dialog(account, "LogoutDialog").findViewById(R.id.btn_logout).performClick();

        Intent login;
        // Other activities may be started first, so started intents are skipped until LoginAct's.
        do {
            login = nextStarted();
        } while (!login.getComponent().getClassName().equals(LoginAct.class.getName()));
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertNull(Preferences.getLoginResponse());
        assertNull(Preferences.getProfileResponse());

        // Putting the old login back shows that its token no longer gets past splash.
        Preferences.saveLoginResponse(oldLogin);
        assertEquals(LoginAct.class.getName(), splashRoute().getComponent().getClassName());
    }

    @Test
    public void socialLoginCreatesOrFindsTheAccount() {
        // The first social login of an unknown id gives a login whose splash route is RegisterAct.
        // The account is then registered with that login stored.
        Login first = AuthPresenter.postLoginMedsos("g-123", "google", -6.2, 106.8).toBlocking().single().getData();
        Preferences.saveLoginResponse(first);
        assertEquals(RegisterAct.class.getName(), splashRoute().getComponent().getClassName());
        AuthPresenter.postRegister(new RegisterBody("Mitra Google", "g@contoh.id", "081377778888",
                "Jl. Anggrek 3", "-6.2", "106.8", 1, 11, "1", "BRI", "12345678", "Rina", "", ""))
                .toBlocking().single();

        Login again = AuthPresenter.postLoginMedsos("g-123", "google", -6.2, 106.8).toBlocking().single().getData();
        // Logging in again with the same id returns a new token that leads to the registered
        // profile.
        assertNotEquals(first.getAccess_token(), again.getAccess_token());
        Preferences.saveLoginResponse(again);
        assertEquals("Mitra Google", ProfilePresenter.getProfile().toBlocking().single().getData().getName());
    }
}
