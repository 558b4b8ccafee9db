/*
 * Shows an account screen built from the stored profile, a map centred on the stored coordinates
 * and a list of bank accounts fetched from the server. onCreate binds views, starts the map view
 * and launches the bank-account and master-bank fetches, whose callbacks fill two lists on the UI
 * thread. onMapReady keeps the map, attaches the camera-idle listener and places the marker.
 * Editing the profile first asks for location permission; a grant opens EditProfileAct with
 * request code 100, and a RESULT_OK return redraws the map from the profile.
 */
package com.welvano.mitrapengepul.ui.activity.account;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welvano.mitrapengepul.R;
import com.welvano.mitrapengepul.base.BaseActivity;
import com.welvano.mitrapengepul.model.post.bank.BankBody;
import com.welvano.mitrapengepul.model.response.bank.Bank;
import com.welvano.mitrapengepul.model.response.master.MasterBank;
import com.welvano.mitrapengepul.model.response.profile.Profile;
import com.welvano.mitrapengepul.persistence.Preferences;
import com.welvano.mitrapengepul.presenter.BankPresenter;
import com.welvano.mitrapengepul.presenter.MasterPresenter;
import com.welvano.mitrapengepul.presenter.OTPPresenter;
import com.welvano.mitrapengepul.ui.activity.account.faq.FAQAct;
import com.welvano.mitrapengepul.ui.activity.account.password.EditPasswordConfirmationAct;
import com.welvano.mitrapengepul.ui.activity.account.privacy.PrivacyPolicyAct;
import com.welvano.mitrapengepul.ui.activity.account.tnc.TnCAct;
import com.welvano.mitrapengepul.ui.dialog.account.EditNoRekeningDialog;
import com.welvano.mitrapengepul.ui.dialog.account.LogoutDialog;
import com.welvano.mitrapengepul.ui.dialog.account.OTPRekeningDialog;
import com.welvano.mitrapengepul.utils.Utils;
import com.welvano.mitrapengepul.utils.handler.RxUtils;
import com.welvano.mitrapengepul.widget.CustomMapView;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import rx.subscriptions.CompositeSubscription;

public class AccountAct extends BaseActivity implements OnMapReadyCallback {

    @BindView(R.id.map)
    CustomMapView mMapView;
    @BindView(R.id.tv_name)
    TextView tvFullName;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.tv_phone_number)
    TextView tvPhoneNumber;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_gender)
    TextView tvGender;
    @BindView(R.id.tv_birth_date)
    TextView tvBirthDate;
    @BindView(R.id.lin_rekening)
    LinearLayout linRekening;

    /**
     * Replaced as a whole by each successful getListBankAccount response; it drives the rows in
     * linRekening and is handed to EditNoRekeningDialog.
     */
    private ArrayList<Bank> bankList = new ArrayList<>();
    /**
     * Empty until the getMasterBank response arrives, so a dialog opened earlier receives an empty
     * list.
     */
    private ArrayList<MasterBank> masterBankArrayList = new ArrayList<>();

    /**
     * Null until onMapReady, and initCurrentLocationMap dereferences it, so that method must not
     * run before the map is ready.
     */
    GoogleMap mGoogleMap;
    /**
     * These keep the last accepted coordinates and start at 0.0; initCurrentLocationMap only
     * overwrites them with non-zero parsed values.
     */
    private double latitude;
    private double longitude;

    /**
     * Assigned in onCreate by configureCameraIdle and attached to the map in onMapReady.
     */
    private GoogleMap.OnCameraIdleListener onCameraIdleListener;
    /**
     * Holds the bank-list and master-bank fetches so onDestroy can cancel them.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account);
        ButterKnife.bind(this);

        if (mMapView != null) {
            // MapView needs its lifecycle forwarded by hand; a null bundle means no saved map
            // state is restored, and the immediate onResume lets it render.
            mMapView.onCreate(null);
            mMapView.onResume();
            mMapView.getMapAsync(this);
            configureCameraIdle();
        }

        // Both requests run independently; neither waits for the other.
        getListBankAccount();
        getMasterBank();
    }

    /**
     * Called from onResume, so profile changes saved elsewhere appear on return. The gender match
     * ignores case and any other non-empty value shows the second label; an empty gender or
     * birthdate leaves that view's text as it was.
     */
    private void initView() {
        if (Preferences.getProfileResponse() != null) {
            Profile profile = Preferences.getProfileResponse();
            tvFullName.setText(profile.getName());
            tvEmail.setText(profile.getEmail());
            tvPhoneNumber.setText(profile.getPhone());
            tvAddress.setText(profile.getAddress());

            if (!profile.getGender().isEmpty()) {
                tvGender.setText(profile.getGender().equalsIgnoreCase("pria") ? "Pria" : "Wanita");
            }

            if (!profile.getBirthdate().isEmpty()) {
                tvBirthDate.setText(Utils.formatDateMappingProfile(profile.getBirthdate()));
            }
        }
    }

    /**
     * Parses each coordinate separately, so lat "-6.2" with lon "0" sets latitude to -6.2 and
     * keeps the previous longitude.
     */
    private void initCurrentLocationMap() {
        Profile profile = Preferences.getProfileResponse();
        // A missing profile, or a missing, empty or zero coordinate, does not overwrite the field,
        // so the marker keeps its previous value, which starts at 0.0.
        if (profile != null && profile.getLon() != null && !profile.getLon().isEmpty()
                && Double.parseDouble(profile.getLon()) != 0.0) {
            longitude = Double.parseDouble(profile.getLon());
        }

        if (profile != null && profile.getLat() != null && !profile.getLat().isEmpty()
                && Double.parseDouble(profile.getLat()) != 0.0) {
            latitude = Double.parseDouble(profile.getLat());
        }

        // Clearing first means repeated calls leave exactly one marker.
        mGoogleMap.clear();
        mGoogleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        mGoogleMap.addMarker(new MarkerOptions().position(new LatLng(latitude, longitude)));
        CameraPosition cameraPosition = new CameraPosition.Builder()
                .target(new LatLng(latitude, longitude))
                .zoom(16f)
                .bearing(0)
                .tilt(45)
                .build();
        // moveCamera jumps straight to the position without animating.
        mGoogleMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
    }

    /**
     * Rebuilds one row per bank, showing the bank name, a space and the account number.
     */
    private void initRekeningUser() {
        // Without this, every refresh of the list would append duplicate rows.
        linRekening.removeAllViews();
        for (Bank bank : bankList) {
            // Inflating with a null parent drops the layout parameters declared on the item's root
            // view.
            View view = getLayoutInflater().inflate(R.layout.item_rekening, null);
            TextView tvRekening = view.findViewById(R.id.tv_rekening);
            tvRekening.setText(bank.getBank_name() + " " + bank.getAccount_number());
            linRekening.addView(view);
        }
    }

    /**
     * On each camera stop, reverse-geocodes the camera target to at most one address and reads its
     * first address line and country name.
     */
    private void configureCameraIdle() {
        onCameraIdleListener = new GoogleMap.OnCameraIdleListener() {

            @Override
            public void onCameraIdle() {
                LatLng latLng = mGoogleMap.getCameraPosition().target;
                Geocoder geocoder = new Geocoder(AccountAct.this);

                try {
                    List<Address> addressList = geocoder.getFromLocation(
                            latLng.latitude, latLng.longitude, 1);

                    if (addressList != null && addressList.size() > 0) {
                        String locality = addressList.get(0).getAddressLine(0);
                        String country = addressList.get(0).getCountryName();

                        if (!TextUtils.isEmpty(locality) && !TextUtils.isEmpty(country)) {

                        }
                    }
                } catch (IOException e) {
                    // A geocoder I/O failure is only printed; the listener continues working on
                    // later idle events.
                    e.printStackTrace();
                }
            }
        };
    }

    /**
     * Passes the lists as they stand at call time.
     */
    public void showEditRekeningDialog() {
        EditNoRekeningDialog.newInstance(bankList, masterBankArrayList).show(getBaseFragmentManager());
    }

    @Override
    protected void onResume() {
        super.onResume();
        initView();
    }

    @Override
    protected void onDestroy() {
        // Releases what onCreate started: the map view and the fetches still running.
        subscriptions.unsubscribe();
        if (mMapView != null) mMapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // The idle listener must be set here because the map object does not exist before this
        // callback.
        mGoogleMap = googleMap;

        mGoogleMap.setOnCameraIdleListener(onCameraIdleListener);
        initCurrentLocationMap();
    }

    @OnClick(R.id.btn_back)
    void back() {
        onBackPressed();
    }

    @OnClick(R.id.btn_edit_rekening)
    void editNoRekening() {
        // The OTP request starts and the dialog appears at once, without waiting for the send to
        // finish.
        postSendOTP();
        OTPRekeningDialog.newInstance().show(getBaseFragmentManager());
    }

    @OnClick(R.id.btn_edit_profile)
    void editProfile() {
        // Request code 1 is the one onRequestPermissionsResult handles.
        ActivityCompat.requestPermissions(
                AccountAct.this,
                new String[]
                        {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION},
                1
        );
    }

    @OnClick(R.id.btn_edit_password)
    void editPassword() {
        startActivity(new Intent(AccountAct.this, EditPasswordConfirmationAct.class));
    }

    @OnClick(R.id.btn_faq)
    void navigateToFAQ() {
        startActivity(new Intent(AccountAct.this, FAQAct.class));
    }

    @OnClick(R.id.btn_tnc)
    void navigateToTNC() {
        startActivity(new Intent(AccountAct.this, TnCAct.class));
    }

    @OnClick(R.id.btn_logout)
    void logout() {
        LogoutDialog.newInstance().show(getBaseFragmentManager());
    }

    @OnClick(R.id.btn_kebijakan_privasi)
    void privacyPolicy() {
        startActivity(new Intent(this, PrivacyPolicyAct.class));
    }

    /**
     * On success the list is cleared, refilled and redrawn on the UI thread; on error the old list
     * and rows stay unchanged and the error is only printed.
     */
    public void getListBankAccount() {
        subscriptions.add(BankPresenter.getListBankAccount()
                .compose(RxUtils.applyApiCall())
                .subscribe(
                        response -> {
                            runOnUiThread(() -> {
                                bankList.clear();
                                bankList.addAll(response.getData());
                                initRekeningUser();
                            });
                        },
                        t -> t.printStackTrace()
                ));
    }

    /**
     * A successful post triggers a fresh getListBankAccount, so the rows include the new account;
     * a failure is only printed.
     */
    public void postBankAccount(BankBody body) {
        BankPresenter.postBankAccount(body)
                .compose(RxUtils.applyApiCall())
                .subscribe(
                        response -> {
                            runOnUiThread(() -> {
                                getListBankAccount();
                            });
                        },
                        t -> t.printStackTrace()
                );
    }

    /**
     * Filled the same way as the bank list, but no view is redrawn because only the edit dialog
     * reads it.
     */
    public void getMasterBank() {
        subscriptions.add(MasterPresenter.getMasterBank()
                .compose(RxUtils.applyApiCall())
                .subscribe(
                        response -> {
                            runOnUiThread(() -> {
                                masterBankArrayList.clear();
                                masterBankArrayList.addAll(response.getData());
                            });
                        },
                        t -> t.printStackTrace()
                ));
    }

    private void postSendOTP() {
        // The loading indicator shown here is dismissed by doOnTerminate, which fires on both
        // success and error.
        showLoading();
        OTPPresenter.postSendOTP()
                .doOnTerminate(() -> {
                    runOnUiThread(() -> dismissLoading());
                })
                .compose(RxUtils.applyApiCall())
                .subscribe(
                        response -> {
                            runOnUiThread(() -> {
                                Toast.makeText(AccountAct.this, "Kode OTP berhasil dikirim", Toast.LENGTH_SHORT).show();
                            });
                        },
                        throwable -> {
                            throwable.printStackTrace();
                        }
                );
    }

    /**
     * Only grantResults[0] is checked, which is the coarse-location result because it comes first
     * in the request array. An empty result array, as when the request is interrupted, takes the
     * denial branch.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startActivityForResult(new Intent(AccountAct.this,
                            EditProfileAct.class), 100);
                } else {
                    Toast.makeText(AccountAct.this,
                            "Permission denied. Cannot request location.",
                            Toast.LENGTH_SHORT).show();
                }
                return;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Code 100 matches the EditProfileAct launch; only RESULT_OK redraws the map, reading the
        // coordinates again from the stored profile.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            initCurrentLocationMap();
        }
    }
}
