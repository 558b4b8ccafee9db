/*
 * Runs the launch screen, which either forwards a push-notification launch straight to the
 * notifications list or shows the app version and refreshes the profile from the server. After the
 * refresh it routes to login, registration, OTP entry or home. The fetch and the routing share
 * state only through Preferences: a successful fetch saves the profile, and addValidationProfile
 * later reads that saved copy after a three-second delay. A failed fetch still routes by whatever
 * profile was saved before, except on a 401 response.
 */
package com.welvano.mitrapengepul.ui.activity.auth.splash;

import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welvano.mitrapengepul.R;
import com.welvano.mitrapengepul.base.BaseActivity;
import com.welvano.mitrapengepul.persistence.Preferences;
import com.welvano.mitrapengepul.presenter.ProfilePresenter;
import com.welvano.mitrapengepul.ui.activity.auth.login.LoginAct;
import com.welvano.mitrapengepul.ui.activity.auth.otp.OTPAct;
import com.welvano.mitrapengepul.ui.activity.auth.register.RegisterAct;
import com.welvano.mitrapengepul.ui.activity.home.HomeAct;
import com.welvano.mitrapengepul.ui.activity.notification.NotificationsAct;
import com.welvano.mitrapengepul.utils.handler.NetworkException;
import com.welvano.mitrapengepul.utils.handler.RxUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SplashAct extends BaseActivity {

    /**
     * Filled by ButterKnife.bind in onCreate and null before that call.
     */
    @BindView(R.id.tv_version_name)
    TextView tvVersionName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        ButterKnife.bind(this);

        // A launch with the pushnotification extra skips the version label, profile fetch and
        // notification clearing, and closes the splash so back does not return to it.
        if (getIntent().hasExtra("pushnotification")) {
            Intent intent = new Intent(SplashAct.this, NotificationsAct.class);
            startActivity(intent);
            finish();
        } else {
            // getVersionName falls back to an empty string, so the label is blank instead of
            // failing when package info cannot be read.
            tvVersionName.setText(getVersionName());
            initKeyhash();
            getProfile();

            // Clears every notification this app has posted, but only on the normal launch path.
            NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(NOTIFICATION_SERVICE);
            notificationManager.cancelAll();
        }
    }

    /**
     * Logs a Base64 SHA digest of each signing certificate of package "com.welvano.logistics". Lookup
     * or digest failures are swallowed and nothing is logged.
     */
    private void initKeyhash() {
        try {
            PackageInfo info = getPackageManager().getPackageInfo("com.welvano.logistics", PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                // A fresh digest per signature means each logged hash covers exactly one
                // certificate.
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Log.d("KeyHash:", Base64.encodeToString(md.digest(), Base64.DEFAULT));
            }
        } catch (PackageManager.NameNotFoundException e) {
        } catch (NoSuchAlgorithmException e) {
        }
    }

    private String getVersionName() {
        try {
            // Flag 0 requests no extra package data, because only versionName is read.
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            return packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Schedules the routing on a Handler bound to the calling thread's looper, so that thread
     * needs a looper; both callers reach this method through runOnUiThread.
     */
    private void addValidationProfile() {
        // Route by the stored profile: inactive -> login, unverified -> register or OTP, verified -> home
        new Handler().postDelayed(() -> {
            if (Preferences.getProfileResponse() != null) {
                if (Preferences.getProfileResponse().isIs_active()) {
                    if (Preferences.getProfileResponse().isIs_verify()) {
                        startActivity(new Intent(SplashAct.this, HomeAct.class));
                        finish();
                    } else {
                        // A longitude that is null, empty or parses to 0.0 reopens RegisterAct
                        // with the saved name and email. For example, "" or "0" leads there, while
                        // "106.8" falls through to OTPAct.
                        if (Preferences.getProfileResponse().getLon() == null) {
                            startActivity(new Intent(SplashAct.this, RegisterAct.class)
                                    .putExtra("name", Preferences.getProfileResponse().getName())
                                    .putExtra("email", Preferences.getProfileResponse().getEmail()));
                            finish();
                        } else if (Preferences.getProfileResponse().getLon().isEmpty()) {
                            startActivity(new Intent(SplashAct.this, RegisterAct.class)
                                    .putExtra("name", Preferences.getProfileResponse().getName())
                                    .putExtra("email", Preferences.getProfileResponse().getEmail()));
                            finish();
                        } else if (Double.parseDouble(Preferences.getProfileResponse().getLon()) == 0.0) {
                            startActivity(new Intent(SplashAct.this, RegisterAct.class)
                                    .putExtra("name", Preferences.getProfileResponse().getName())
                                    .putExtra("email", Preferences.getProfileResponse().getEmail()));
                            finish();
                        } else {
                            // Any non-zero longitude leads to OTP entry, passing the saved phone
                            // under the phoneNumber key.
                            startActivity(new Intent(SplashAct.this, OTPAct.class)
                                    .putExtra("phoneNumber", Preferences.getProfileResponse().getPhone()));
                            finish();
                        }
                    }
                } else {
                    startActivity(new Intent(SplashAct.this, LoginAct.class));
                    finish();
                }
            } else {
                startActivity(new Intent(SplashAct.this, LoginAct.class));
                finish();
            }
        }, 3000);
    }

    /**
     * Results may arrive off the main thread, so each branch posts its routing with runOnUiThread.
     */
    private void getProfile() {
        // A 401 has already opened login. Any other failure routes by the profile stored before.
        ProfilePresenter.getProfile()
                .compose(RxUtils.applyApiCall())
                .subscribe(responseObject -> runOnUiThread(() -> {
                    // Saving must come before routing, because addValidationProfile reads only
                    // Preferences and not this response.
                    Preferences.saveProfileResponse(responseObject.getData());

                    addValidationProfile();
                }), e -> {
                    e.printStackTrace();
                    // Routing is skipped only for a NetworkException whose meta code is 401. For
                    // example, an IOException or a NetworkException with code 500 still routes by
                    // the saved profile.
                    if (!(e instanceof NetworkException) || ((NetworkException) e).getResponse().getMeta().getCode() != 401)
                        runOnUiThread(this::addValidationProfile);
                });
    }
}
