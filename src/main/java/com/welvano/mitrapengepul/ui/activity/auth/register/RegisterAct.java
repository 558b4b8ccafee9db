/*
 * Collects the mitra's name, contacts, map position, city, district, bank account and optional
 * network mitra, checks them in validationForm and posts them as one RegisterBody. Four spinners
 * share one scheme: initSpinner puts a placeholder at position 0. load fills a backing list whose
 * index i sits at spinner position i + 1, which register relies on when it subtracts one. The map
 * writes the coordinates and address fields each time the camera stops. Choosing a city triggers
 * the district load, so the district spinner fills only after a city is picked.
 */
package com.welvano.mitrapengepul.ui.activity.auth.register;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.welvano.mitrapengepul.R;
import com.welvano.mitrapengepul.base.BaseActivity;
import com.welvano.mitrapengepul.model.post.auth.register.RegisterBody;
import com.welvano.mitrapengepul.model.response.master.CityDistrict;
import com.welvano.mitrapengepul.model.response.master.MasterBank;
import com.welvano.mitrapengepul.model.response.mitra.Mitra;
import com.welvano.mitrapengepul.model.response.response.ResponseList;
import com.welvano.mitrapengepul.presenter.AuthPresenter;
import com.welvano.mitrapengepul.presenter.MasterPresenter;
import com.welvano.mitrapengepul.ui.activity.account.tnc.TnCAct;
import com.welvano.mitrapengepul.ui.activity.auth.verification.VerificationAct;
import com.welvano.mitrapengepul.utils.Utils;
import com.welvano.mitrapengepul.utils.handler.RxUtils;
import com.welvano.mitrapengepul.widget.CustomMapView;

import im.delight.android.location.SimpleLocation;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * Completes the account of a login that has no position yet: the mitra's data, its place on the
 * map and its first bank account. The phone then gets verified in VerificationAct.
 */
public class RegisterAct extends BaseActivity implements OnMapReadyCallback {

    @BindView(R.id.tvViewTerm)
    TextView tvViewTerm;
    @BindView(R.id.et_full_name)
    EditText etFullName;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.tv_wording_address)
    TextView tvWordingAddress;
    @BindView(R.id.et_rekening_name)
    EditText etRekeningName;
    @BindView(R.id.et_rekening_no)
    EditText etRekeningNo;
    @BindView(R.id.spin_master_bank)
    Spinner spinMasterBank;
    @BindView(R.id.spin_master_city)
    Spinner spinMasterCity;
    @BindView(R.id.spin_master_district)
    Spinner spinMasterDistrict;
    @BindView(R.id.et_kode_member)
    EditText etKodeMember;
    @BindView(R.id.spin_kode_member)
    Spinner spinKodeMember;
    @BindView(R.id.cb_tnc)
    CheckBox cbTnc;
    @BindView(R.id.map)
    CustomMapView mMapView;
    @BindView(R.id.et_location_map)
    EditText etLocationMap;

    /**
     * Backing lists for the spinners, kept in response order. load clears and refills each one,
     * and each is read at spinner position minus one.
     */
    private ArrayList<MasterBank> masterBankArrayList = new ArrayList<>();
    private ArrayList<CityDistrict> masterCityArrayList = new ArrayList<>();
    private ArrayList<CityDistrict> masterDistrictArrayList = new ArrayList<>();
    private ArrayList<Mitra> mitraArrayList = new ArrayList<>();

    /**
     * Stays null until onMapReady runs.
     */
    GoogleMap mGoogleMap;
    /**
     * Both start at 0 and change only when the map camera stops, which is why validationForm
     * treats 0 and 0 as no location chosen.
     */
    private double latitude;
    private double longitude;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);

        // Missing extras leave the name and email fields empty for the user to fill.
        etFullName.setText(getIntent().getStringExtra("name"));
        etEmail.setText(getIntent().getStringExtra("email"));

        // The map view is created and resumed here, before getMapAsync, which later hands the map
        // to onMapReady.
        mMapView.onCreate(null);
        mMapView.onResume();
        mMapView.getMapAsync(this);

        // Each spinner first holds only its placeholder, so position 0 is defined before any list
        // arrives.
        initSpinner(spinMasterBank, "Pilih Bank", new ArrayList<>());
        initSpinner(spinMasterCity, "Pilih Kota", new ArrayList<>());
        initSpinner(spinMasterDistrict, "Pilih Kecamatan", new ArrayList<>());
        initSpinner(spinKodeMember, "Pilih Mitra", new ArrayList<>());
        // The three lists load in parallel and may finish in any order, and each rebuilds only its
        // own spinner.
        load(MasterPresenter.getMasterBank(), masterBankArrayList, MasterBank::getBank_name, spinMasterBank, "Pilih Bank");
        load(MasterPresenter.getCity(), masterCityArrayList, CityDistrict::getName, spinMasterCity, "Pilih Kota");
        load(MasterPresenter.getMitraJaringan(), mitraArrayList, Mitra::getName, spinKodeMember, "Pilih Mitra");
        // Each city picked loads its districts.
        spinMasterCity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0) {
                    // Position p maps to list index p - 1: the third entry, at position 3, loads
                    // districts for masterCityArrayList.get(2). The placeholder at 0 loads
                    // nothing.
                    load(MasterPresenter.getDistrict(masterCityArrayList.get(position - 1).getId() + ""),
                            masterDistrictArrayList, CityDistrict::getName, spinMasterDistrict, "Pilih Kecamatan");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Position 0 is the placeholder, so list index i shows at position i + 1.
     */
    private void initSpinner(Spinner spinner, String placeholder, List<String> names) {
        // The placeholder goes into the caller's own list, so a list of two names becomes three,
        // with the names at positions 1 and 2.
        names.add(0, placeholder);
        // Each call sets a new adapter over the old one, which is how load swaps in fresh data.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.spinner_item, names);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mGoogleMap = googleMap;
        // Where the map stops is the mitra's position, and its address fills the form.
        mGoogleMap.setOnCameraIdleListener(() -> {
            LatLng latLng = mGoogleMap.getCameraPosition().target;
            latitude = latLng.latitude;
            longitude = latLng.longitude;
            try {
                // Only the first match is requested, and only its first address line is used. It
                // also overwrites etAddress, so a typed address is replaced whenever the map
                // moves.
                List<Address> addressList = new Geocoder(this).getFromLocation(latitude, longitude, 1);
                if (addressList != null && addressList.size() > 0) {
                    etLocationMap.setText(addressList.get(0).getAddressLine(0));
                    etAddress.setText(etLocationMap.getText().toString());
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        });

        // The map opens at the location SimpleLocation reports, at zoom 16.
        SimpleLocation location = new SimpleLocation(this);
        mGoogleMap.moveCamera(CameraUpdateFactory.newCameraPosition(CameraPosition.builder()
                .target(new LatLng(location.getLatitude(), location.getLongitude()))
                .zoom(16)
                .build()));
    }

    @OnClick(R.id.tvViewTerm)
    void lookTerm() {
        startActivity(new Intent(this, TnCAct.class));
    }

    @OnClick(R.id.btn_send)
    void register() {
        hideSoftKeyboard();
        // Once validationForm passes, the city, district and bank positions are all above 0, so
        // the minus-one lookups below stay in range.
        if (!validationForm()) return;

        // The network mitra is optional: position 0 sends an empty string, and position 2 sends
        // the id of mitraArrayList.get(1).
        String mitraNetwork = spinKodeMember.getSelectedItemPosition() == 0 ? ""
                : mitraArrayList.get(spinKodeMember.getSelectedItemPosition() - 1).getId() + "";
        MasterBank bank = masterBankArrayList.get(spinMasterBank.getSelectedItemPosition() - 1);
        // Coordinates go as decimal strings, for example -6.2 becomes "-6.2". The bank is sent as
        // both its id and its name.
        RegisterBody registerBody = new RegisterBody(
                etFullName.getText().toString(),
                etEmail.getText().toString(),
                etPhoneNumber.getText().toString(),
                etAddress.getText().toString(),
                latitude + "",
                longitude + "",
                masterCityArrayList.get(spinMasterCity.getSelectedItemPosition() - 1).getId(),
                masterDistrictArrayList.get(spinMasterDistrict.getSelectedItemPosition() - 1).getId(),
                bank.getId() + "",
                bank.getBank_name(),
                etRekeningNo.getText().toString(),
                etRekeningName.getText().toString(),
                etKodeMember.getText().toString(),
                mitraNetwork);

        showLoading();
        // On success VerificationAct opens with the phone number as typed, and this screen stays
        // underneath.
        AuthPresenter.postRegister(registerBody)
                .doOnTerminate(() -> runOnUiThread(this::dismissLoading))
                .compose(RxUtils.applyApiCall())
                .subscribe(response -> runOnUiThread(() ->
                        startActivity(new Intent(this, VerificationAct.class)
                                .putExtra("phoneNumber", etPhoneNumber.getText().toString()))),
                        Throwable::printStackTrace);
    }

    /**
     * Checks run in the order of the form; the first failure shows its toast.
     */
    private boolean validationForm() {
        String message = null;
        String phone = etPhoneNumber.getText().toString();
        // Name and phone each need a value and a match on their pattern, while email only needs
        // its pattern.
        if (etFullName.getText().toString().isEmpty() || !etFullName.getText().toString().matches(Utils.REGEX_ALPHA_NUM)) {
            message = "Nama Mitra wajib diisi, isi hanya huruf dan angka";
        } else if (!etEmail.getText().toString().matches(Utils.REGEX_EMAIL)) {
            message = "Email wajib diisi atau email tidak valid";
        } else if (phone.isEmpty() || !phone.matches(Utils.REGEX_PHONE_NUM)) {
            message = "No. Telepon wajib diisi atau no telp tidak valid";
        } else if (phone.length() < 10) {
            message = "Format No. Telepon tidak sesuai";
        } else if (longitude == 0 && latitude == 0) {
            message = "Lokasi wajib dipilih pada peta";
        } else if (etAddress.getText().toString().isEmpty()) {
            message = "Alamat wajib diisi";
        } else if (spinMasterCity.getSelectedItemPosition() == 0) {
            message = "Pilihan kota wajib diisi";
        } else if (spinMasterDistrict.getSelectedItemPosition() == 0) {
            message = "Pilihan kecamatan wajib diisi";
        } else if (spinMasterBank.getSelectedItemPosition() == 0) {
            message = "Pilihan bank wajib diisi";
        } else if (etRekeningNo.getText().length() < 8) {
            message = "Nomor Rekening tidak boleh kurang dari 8 karakter";
        } else if (etRekeningName.getText().length() < 3) {
            message = "Nama di Rekening tidak boleh kurang dari 3 karakter";
        } else if (!cbTnc.isChecked()) {
            message = "Anda harus menyetujui Syarat dan Ketentuan";
        }
        if (message != null) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
        return message == null;
    }

    /**
     * Fills the list and its spinner from the response, the placeholder at position 0.
     */
    private <T> void load(Observable<ResponseList<T>> request, List<T> list, Func1<T, String> name,
                          Spinner spinner, String placeholder) {
        // The response is applied on the UI thread. A failed request leaves the list and spinner
        // unchanged, which at first means the placeholder only.
        request.compose(RxUtils.applyApiCall())
                .subscribe(response -> runOnUiThread(() -> {
                    // Clearing before adding keeps the indexes in step with the spinner when a
                    // list loads again, as the district list does for each city.
                    list.clear();
                    list.addAll(response.getData());
                    List<String> names = new ArrayList<>();
                    // Names are built in list order, so spinner position i + 1 shows list index i.
                    for (T item : list) names.add(name.call(item));
                    initSpinner(spinner, placeholder, names);
                }), Throwable::printStackTrace);
    }
}
