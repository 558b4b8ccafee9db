/*
 * Edits the profile stored in Preferences. onCreate fills the form from that profile, starts the
 * map, and requests the city and Mitra lists; each response rebuilds its spinner and preselects
 * the stored value. Selecting the stored city fires the city listener, which fetches districts,
 * and only the first district response preselects the stored district, guarded by firstLaunched.
 * The latitude and longitude fields are shared state: initLocation seeds them, onMapReady resets
 * them, each camera stop overwrites them, and updateProfile reads them. Saving validates the form,
 * posts a ProfileBody, stores the returned profile and finishes with RESULT_OK; camera or gallery
 * results upload a photo separately.
 */
package com.welvano.mitrapengepul.ui.activity.account;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welvano.mitrapengepul.R;
import com.welvano.mitrapengepul.base.BaseActivity;
import com.welvano.mitrapengepul.model.post.profile.ProfileBody;
import com.welvano.mitrapengepul.model.response.master.CityDistrict;
import com.welvano.mitrapengepul.model.response.mitra.Mitra;
import com.welvano.mitrapengepul.model.response.profile.Profile;
import com.welvano.mitrapengepul.model.response.response.ResponseList;
import com.welvano.mitrapengepul.persistence.Preferences;
import com.welvano.mitrapengepul.presenter.MasterPresenter;
import com.welvano.mitrapengepul.presenter.ProfilePresenter;
import com.welvano.mitrapengepul.ui.dialog.common.UploadPhotoDialog;
import com.welvano.mitrapengepul.utils.Utils;
import com.welvano.mitrapengepul.utils.handler.RxUtils;
import com.welvano.mitrapengepul.widget.CustomMapView;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.tsongkha.spinnerdatepicker.DatePicker;
import com.tsongkha.spinnerdatepicker.DatePickerDialog;
import com.tsongkha.spinnerdatepicker.SpinnerDatePickerDialogBuilder;
import com.squareup.picasso.Picasso;

import im.delight.android.location.SimpleLocation;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.Okio;

/**
 * Implements OnMapReadyCallback so that the getMapAsync call in initLocation hands the ready map
 * back to onMapReady.
 */
public class EditProfileAct extends BaseActivity implements OnMapReadyCallback {
    @BindView(R.id.et_full_name)
    EditText etFullName;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.spin_master_city)
    Spinner spinMasterCity;
    @BindView(R.id.spin_master_district)
    Spinner spinMasterDistrict;
    @BindView(R.id.spin_gender)
    Spinner spinGender;
    @BindView(R.id.tv_birth_date)
    TextView tvBirthDate;
    @BindView(R.id.spin_kode_member)
    Spinner spinKodeMember;

    @BindView(R.id.et_location_map)
    EditText etLocationMap;

    @BindView(R.id.map)
    CustomMapView mMapView;

    @BindView(R.id.et_kode_member)
    EditText etKodeMember;

    @BindView(R.id.iv_picture)
    ImageView ivPicture;

    /**
     * Each label array keeps a placeholder at index 0 before the list's names, so spinner position
     * p maps to list index p - 1 and position 0 means nothing chosen; the one-entry starting
     * arrays are replaced when the lists arrive.
     */
    private ArrayList<CityDistrict> masterCityArrayList = new ArrayList<>();
    private String[] arrMasterCity = {"Pilih Kota"};

    private ArrayList<CityDistrict> masterDistrictArrayList = new ArrayList<>();
    private String[] arrMasterDistrict = {"Pilih Kecamatan"};

    private ArrayList<Mitra> mitraArrayList = new ArrayList<>();
    private String[] arrMasterKodeMember = {"Pilih Mitra", "BRI Link", "Kudo", "Triplogic"};

    /**
     * Null until onMapReady assigns it. The camera-idle listener reads it, which works because
     * that listener is registered only from onMapReady, after this field is set.
     */
    GoogleMap mGoogleMap;

    private SimpleLocation location;
    /**
     * The coordinates that updateProfile sends. initLocation seeds them, onMapReady replaces them
     * with the stored profile point, and every camera stop overwrites them with the map centre.
     */
    private double latitude;
    private double longitude;

    private GoogleMap.OnCameraIdleListener onCameraIdleListener;

    /**
     * True until the first district response, so only that response preselects the stored
     * district; later district responses leave the spinner on its placeholder.
     */
    private boolean firstLaunched = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);
        ButterKnife.bind(this);
        // Runs before initView and the fetches. It reads the stored profile, starts the map, and
        // builds the camera-idle listener.
        initLocation();
        initView();
        getCity();
        getMitraJaringan();
        // The district list is still empty here, so the spinner shows only its placeholder until
        // getDistrict refills it.
        initSpinnerDistrict();
    }

    private void initLocation() {
        location = new SimpleLocation(this);
        // If location is switched off, the device settings open, but the screen carries on with
        // whatever position SimpleLocation reports.
        if (!location.hasLocationEnabled()) {
            SimpleLocation.openSettings(this);
        }

        Profile profileResponse = Preferences.getProfileResponse();

        // The stored coordinate wins only when it is present, non-empty and not zero. For example,
        // a stored "106.8" gives 106.8, while null, "" or "0" fall back to
        // location.getLongitude(). A non-numeric string makes Double.parseDouble throw
        // NumberFormatException.
        if (profileResponse.getLon() != null) {
            if (!profileResponse.getLon().isEmpty()) {
                if (Double.parseDouble(profileResponse.getLon()) != 0)
                    longitude = Double.parseDouble(profileResponse.getLon());
                else
                    longitude = location.getLongitude();
            } else {
                longitude = location.getLongitude();
            }
        } else {
            longitude = location.getLongitude();
        }

        if (profileResponse.getLat() != null) {
            if (!profileResponse.getLat().isEmpty()) {
                if (Double.parseDouble(profileResponse.getLat()) != 0)
                    latitude = Double.parseDouble(profileResponse.getLat());
                else
                    latitude = location.getLatitude();
            } else {
                latitude = location.getLatitude();
            }
        } else {
            latitude = location.getLatitude();
        }

        // The MapView's lifecycle is driven by hand here: onCreate and onResume run before it can
        // draw, and getMapAsync later calls onMapReady. configureCameraIdle builds the listener
        // that onMapReady registers.
        if (null != mMapView) {
            mMapView.onCreate(null);
            mMapView.onResume();
            mMapView.getMapAsync(this);
            configureCameraIdle();
        }
    }

    private void initView() {
        initSpinnerGender();

        Profile profileResponse = Preferences.getProfileResponse();

        // Email is shown but locked. The address is locked too, so it changes only through the
        // map's reverse-geocoded text.
        etEmail.setEnabled(false);
        etFullName.setText(profileResponse.getName());
        etEmail.setText(profileResponse.getEmail());
        etPhoneNumber.setText(profileResponse.getPhone());
        etAddress.setText(profileResponse.getOrigin_address());
        etAddress.setEnabled(false);

        // A stored "pria", in any letter case, selects position 1, and any other non-empty value
        // selects 2. An empty value leaves the placeholder at 0, which validationForm rejects.
        if (!profileResponse.getGender().isEmpty()) {
            spinGender.setSelection(profileResponse.getGender().equalsIgnoreCase("pria")?1:2);
        }

        // An empty birthdate leaves the text blank, and validationForm refuses to save until a
        // date is picked.
        if (!profileResponse.getBirthdate().isEmpty()) {
            tvBirthDate.setText(Utils.formatDateMappingProfile((profileResponse.getBirthdate())));
        }
    }

    private void configureCameraIdle() {
        onCameraIdleListener = new GoogleMap.OnCameraIdleListener() {

            @Override
            public void onCameraIdle() {
                // The map centre becomes the new point before geocoding, so the coordinates update
                // even when the lookup fails or finds nothing.
                LatLng latLng = mGoogleMap.getCameraPosition().target;
                Geocoder geocoder = new Geocoder(EditProfileAct.this);

                try {
                    latitude = latLng.latitude;
                    longitude = latLng.longitude;
                    // Asks for at most one address. Its first address line and country name are
                    // joined with two spaces and copied into both the location field and the
                    // address field, but only when both parts are non-empty.
                    List<Address> addressList = geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1);
                    if (addressList != null && addressList.size() > 0) {
                        String locality = addressList.get(0).getAddressLine(0);
                        String country = addressList.get(0).getCountryName();
                        if (!TextUtils.isEmpty(locality) && !TextUtils.isEmpty(country)) {
                            etLocationMap.setText(locality + "  " + country);
                            etAddress.setText(etLocationMap.getText().toString());
                        }

                    }

                } catch (IOException e) {
                    // An IOException from the geocoder leaves both text fields unchanged, while
                    // latitude and longitude already hold the new centre.
                    e.printStackTrace();
                }

            }
        };
    }

    private void initSpinnerJaringanMitra() {
        arrMasterKodeMember = new String[mitraArrayList.size() + 1];
        arrMasterKodeMember[0] = "Pilih Mitra";
        for (int i = 0; i < mitraArrayList.size(); i++) {
            arrMasterKodeMember[i + 1] = mitraArrayList.get(i).getName();
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.spinner_item, arrMasterKodeMember);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinKodeMember.setAdapter(adapter);

        Profile profileResponse = Preferences.getProfileResponse();
        if (profileResponse.getMitra_network() != null) {
            for (int i=0; i<mitraArrayList.size(); i++) {
                // The stored Mitra network is matched as text against each id, ignoring case; for
                // example, id 7 matches "7" and selects position i + 1. With no match, the
                // placeholder stays selected.
                if (profileResponse.getMitra_network().equalsIgnoreCase(mitraArrayList.get(i).getId()+"")) {
                    spinKodeMember.setSelection(i+1);
                    break;
                }
            }
        }

        // The member code is filled whenever it is non-empty, whether or not a network matched
        // above.
        if(profileResponse.getMember_code() != null && !profileResponse.getMember_code().isEmpty()) {
            etKodeMember.setText(profileResponse.getMember_code());
        }
    }

    private void initSpinnerCity() {
        // The city spinner is disabled, so its value comes only from the stored regency id below.
        spinMasterCity.setEnabled(false);
        arrMasterCity = new String[masterCityArrayList.size() + 1];
        arrMasterCity[0] = "Pilih Kota";
        for (int i = 0; i < masterCityArrayList.size(); i++) {
            arrMasterCity[i + 1] = masterCityArrayList.get(i).getName();
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.spinner_item, arrMasterCity);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinMasterCity.setAdapter(adapter);

        // The placeholder at position 0 fetches nothing; any other position fetches the districts
        // of masterCityArrayList entry position - 1. A selection set in code also reaches this
        // listener, which is how setSelection below loads the districts for the stored city.
        spinMasterCity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0) {
                    int cityId = masterCityArrayList.get(position - 1).getId();
                    getDistrict(cityId + "");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        Profile profileResponse = Preferences.getProfileResponse();
        // The first city whose id equals the stored regency id is selected at i + 1. With no
        // match, the placeholder stays, no districts load, and saving stops at the city check.
        for (int i=0; i<masterCityArrayList.size(); i++) {
            if (profileResponse.getId_regencies_dict() == masterCityArrayList.get(i).getId()) {
                spinMasterCity.setSelection(i+1);
                break;
            }
        }
    }

    private void initSpinnerDistrict() {
        // Rebuilt after every district response. It is disabled like the city spinner, so the
        // district comes only from the firstLaunched preselection.
        spinMasterDistrict.setEnabled(false);
        arrMasterDistrict = new String[masterDistrictArrayList.size() + 1];
        arrMasterDistrict[0] = "Pilih Kecamatan";
        for (int i = 0; i < masterDistrictArrayList.size(); i++) {
            arrMasterDistrict[i + 1] = masterDistrictArrayList.get(i).getName();
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.spinner_item, arrMasterDistrict);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinMasterDistrict.setAdapter(adapter);


    }

    private void initSpinnerGender() {
        // The order matters: initView and updateProfile both rely on 1 meaning "Pria" and 2
        // meaning "Wanita".
        String[] arrGender = {"Jenis Kelamin", "Pria", "Wanita"};
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.spinner_item, arrGender);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinGender.setAdapter(adapter);
    }

    /**
     * Checks run in order and stop at the first failure, whose toast names the field. The method
     * returns true only when every check passes.
     */
    private boolean validationForm() {
        // Only ASCII letters, digits and spaces are allowed: "Toko 2" passes, while "Toko-2" or an
        // accented letter fails.
        if (etFullName.getText().toString().isEmpty() || !etFullName.getText().toString().matches("^[a-zA-Z0-9 ]*$")) {
            Toast.makeText(this, "Nama Mitra wajib diisi, isi hanya huruf dan angka", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (etEmail.getText().toString().isEmpty()) {
            Toast.makeText(this, "Email wajib diisi", Toast.LENGTH_SHORT).show();
            return false;
        }

        // The number must start with 0 and contain only digits, so an entry beginning with "+"
        // fails here.
        if (etPhoneNumber.getText().toString().isEmpty() || !etPhoneNumber.getText().toString().matches("^[0][0-9]*$")) {
            Toast.makeText(this, "No. Telepon wajib diisi atau no telp tidak valid", Toast.LENGTH_SHORT).show();
            return false;
        }

        // At least ten characters are required: "0812345678" passes, while "081234567" fails with
        // this format message.
        if (etPhoneNumber.getText().length() < 10) {
            Toast.makeText(this, "Format No. Telepon tidak sesuai", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (etAddress.getText().toString().isEmpty()) {
            Toast.makeText(this, "Alamat wajib diisi", Toast.LENGTH_SHORT).show();
            return false;
        }

        // Rejecting position 0 for city and district also keeps updateProfile's position - 1
        // lookups in range.
        if (spinMasterCity.getSelectedItemPosition() == 0) {
            Toast.makeText(this, "Pilihan kota wajib diisi", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (spinMasterDistrict.getSelectedItemPosition() == 0) {
            Toast.makeText(this, "Pilihan kecamatan wajib diisi", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (spinGender.getSelectedItemPosition() == 0) {
            Toast.makeText(this, "Jenis Kelamin wajib diisi", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (tvBirthDate.getText().toString().isEmpty()) {
            Toast.makeText(this, "Tanggal Lahir wajib diisi", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Location updates start and stop in step with the screen's resume and pause.
        location.beginUpdates();
    }

    @Override
    protected void onPause() {
        location.endUpdates();
        super.onPause();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mGoogleMap = googleMap;
        mGoogleMap.setOnCameraIdleListener(onCameraIdleListener);
        googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);

        Profile profileResponse = Preferences.getProfileResponse();
        // The camera opens on the stored point. A missing or empty stored value keeps the device
        // location that initLocation chose.
        latitude = (profileResponse.getLat() == null || profileResponse.getLat().isEmpty()) ? latitude : Double.parseDouble(profileResponse.getLat());
        longitude = (profileResponse.getLon() == null || profileResponse.getLon().isEmpty()) ? longitude : Double.parseDouble(profileResponse.getLon());

        // Opens centred on the chosen point at zoom 16, with bearing 0 and a 45 degree tilt. When
        // this move settles, the idle listener fires and rewrites the coordinates and address from
        // the centre.
        CameraPosition googlePlex = CameraPosition.builder()
                .target(new LatLng(latitude, longitude))
                .zoom(16)
                .bearing(0)
                .tilt(45)
                .build();

        googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(googlePlex));

        mGoogleMap.setOnMyLocationButtonClickListener(new GoogleMap.OnMyLocationButtonClickListener() {
            @Override
            public boolean onMyLocationButtonClick() {
                // A fresh SimpleLocation supplies the device position for recentring. Returning
                // false also lets the map run its default my-location handling.
                SimpleLocation location = new SimpleLocation(EditProfileAct.this);

                CameraPosition googlePlex = CameraPosition.builder()
                        .target(new LatLng(location.getLatitude(), location.getLongitude()))
                        .zoom(16)
                        .bearing(0)
                        .tilt(45)
                        .build();

                googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(googlePlex));
                return false;
            }
        });

        // The Maps API throws SecurityException here unless location permission has already been
        // granted.
        mGoogleMap.setMyLocationEnabled(true);
        UiSettings uiSettings = mGoogleMap.getUiSettings();
        uiSettings.setMyLocationButtonEnabled(true);
    }

    @OnClick(R.id.tv_back)
    void back() {
        onBackPressed();
    }

    @OnClick({R.id.ib_pick_image, R.id.iv_picture})
    void pickImage() {
        UploadPhotoDialog.newInstance().show(getBaseFragmentManager());
    }

    @OnClick(R.id.tv_birth_date)
    void showDatePicker() {
        // Without a stored birthdate, day, month and year stay at 1. defaultDate takes a
        // zero-based month, so this fallback opens at January of year 1. The picker always starts
        // from the stored birthdate, not from the date currently shown.
        int day = 1;
        int month = 1;
        int year = 1;

        if (!Preferences.getProfileResponse().getBirthdate().isEmpty()) {
            day = Integer.parseInt(Utils.getDay(Preferences.getProfileResponse().getBirthdate()));
            month = Integer.parseInt(Utils.getMonth(Preferences.getProfileResponse().getBirthdate()));
            year = Integer.parseInt(Utils.getYear(Preferences.getProfileResponse().getBirthdate()));
        }

        new SpinnerDatePickerDialogBuilder()
                .context(this)
                .callback(new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                        // The picker's month is zero-based, hence the + 1. The parts are not
                        // zero-padded, so 5 March 1990 becomes "1990-3-5" before it is formatted
                        // for display.
                        String date = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;

                        tvBirthDate.setText(Utils.formatDateMappingProfile(date));
                    }
                })
                .spinnerTheme(R.style.NumberPickerStyle)
                .showTitle(true)
                .showDaySpinner(true)
                .defaultDate(year, month - 1, day)
                .build()
                .show();
    }

    @OnClick(R.id.btn_save)
    void save() {
        hideSoftKeyboard();
        if (validationForm())
            updateProfile();
    }

    private void updateProfile() {
        showLoading();

        String member_code = etKodeMember.getText().toString();
        String mitraNetwork = "";

        // Position 0 means no network. Otherwise the id of mitraArrayList entry position - 1 is
        // appended to an empty string, so id 7 gives "7".
        if (spinKodeMember.getSelectedItemPosition() == 0) {
            mitraNetwork = "";
        } else {
            mitraNetwork += mitraArrayList.get(spinKodeMember.getSelectedItemPosition() - 1).getId();
        }

        ProfileBody profileBody = new ProfileBody();
        profileBody.setFirst_name(etFullName.getText().toString());
        profileBody.setEmail(etEmail.getText().toString());
        profileBody.setPhone_number(etPhoneNumber.getText().toString());
        profileBody.setLast_name("");
        profileBody.setAddress(etAddress.getText().toString());
        profileBody.setZipcode("");
        // The doubles become text by concatenation; for example, -6.2 gives "-6.2".
        profileBody.setLat(latitude + "");
        profileBody.setLongX(longitude + "");

        // Validation has already ruled out position 0, so 2 maps to "wanita" and 1 to "pria".
        profileBody.setGender(spinGender.getSelectedItemPosition() == 2?"wanita":"pria");

        profileBody.setBirthdate(Utils.formatDateUpdateProfile(tvBirthDate.getText().toString()));
        // Both position - 1 lookups are in range because validationForm rejected position 0.
        profileBody.setRegency(masterCityArrayList.get(spinMasterCity.getSelectedItemPosition() - 1).getId());
        profileBody.setDistrict(masterDistrictArrayList.get(spinMasterDistrict.getSelectedItemPosition() - 1).getId());
        // The member code and network are sent together or not at all, so a code typed without
        // choosing a network is left out.
        if (!member_code.isEmpty() && !mitraNetwork.isEmpty()) {
            profileBody.setMember_code(member_code);
            profileBody.setMitra_network(mitraNetwork);
        }

        // doOnTerminate hides the loading view after success or error. On success, the returned
        // profile replaces the stored one, which the next opening of this screen reads. On error,
        // the trace is only printed and the screen stays open with the user's entries.
        ProfilePresenter.postUpdateProfile(profileBody)
                .doOnTerminate(() ->
                        runOnUiThread(this::dismissLoading))
                .compose(RxUtils.applyApiCall())
                .subscribe(response -> runOnUiThread(() -> {
                    Preferences.saveProfileResponse(response.getData());

                    setResult(RESULT_OK);
                    finish();
                }), Throwable::printStackTrace);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 100 opens the camera and 200 opens the gallery picker, each only when the first
        // result is granted; an empty result array counts as denied. The same code is reused as
        // the activity request code so onActivityResult can route the result.
        switch (requestCode) {
            case 100:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    Intent intentCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    startActivityForResult(intentCamera, 100);
                } else {
                    Toast.makeText(this, "Permission denied. Cannot open camera.", Toast.LENGTH_SHORT).show();
                }
                break;

            case 200:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    Intent intentGallery = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intentGallery, 200);
                } else {
                    Toast.makeText(this, "Permission denied. Cannot choose an image.", Toast.LENGTH_SHORT).show();
                }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Either code uploads only on RESULT_OK; a cancelled capture or pick does nothing.
        switch (requestCode) {
            case 100:
                if (resultCode == RESULT_OK) {
                    uploadImage(data);
                }
                break;
            case 200:
                if (resultCode == RESULT_OK) {
                    uploadImage(data);
                }
        }
    }

    /**
     * Sends the image as the multipart "file" and shows the copy the server keeps: the picked
     * image, or the camera's own small picture when it returns no Uri.
     */
    private void uploadImage(Intent data) {
        byte[] bytes;
        // With no Uri, the camera's thumbnail Bitmap is read from the "data" extra and compressed
        // to JPEG at quality 90.
        if (data.getData() == null) {
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            ((Bitmap) data.getExtras().get("data")).compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
            bytes = outputStream.toByteArray();
        } else try (InputStream inputStream = getContentResolver().openInputStream(data.getData())) {
            // The whole picked stream is read into memory. A read failure returns before the
            // loading view appears, so no request is sent.
            bytes = Okio.buffer(Okio.source(inputStream)).readByteArray();
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }

        showLoading();
        MultipartBody.Part file = MultipartBody.Part.createFormData("file", "photo.jpg",
                RequestBody.create(MediaType.parse("image/*"), bytes));
        ProfilePresenter.postUploadImage(file)
                .doOnTerminate(() -> runOnUiThread(this::dismissLoading))
                .compose(RxUtils.applyApiCall())
                .subscribe(response -> runOnUiThread(() ->
                        Picasso.get().load(response.getData().getFull_path()).into(ivPicture)),
                        Throwable::printStackTrace);
    }

    public void getCity() {
        showLoading();
        MasterPresenter.getCity()
                .doOnTerminate(() ->
                        runOnUiThread(this::dismissLoading))
                .compose(RxUtils.applyApiCall())
                .subscribe((ResponseList<CityDistrict> response) -> runOnUiThread(() -> {
                    // Clearing before addAll stops a repeated response from duplicating entries.
                    // initSpinnerCity then reselects the stored city, which triggers getDistrict.
                    masterCityArrayList.clear();
                    masterCityArrayList.addAll(response.getData());
                    initSpinnerCity();
                }), Throwable::printStackTrace);
    }

    public void getDistrict(String cityId) {
        showLoading();
        MasterPresenter.getDistrict(cityId)
                .doOnTerminate(() ->
                        runOnUiThread(this::dismissLoading))
                .compose(RxUtils.applyApiCall())
                .subscribe((ResponseList<CityDistrict> response) -> runOnUiThread(() -> {
                    // The list is replaced rather than extended, and the spinner is rebuilt, so a
                    // new response resets the selection to the placeholder.
                    masterDistrictArrayList.clear();
                    masterDistrictArrayList.addAll(response.getData());
                    initSpinnerDistrict();

                    if (firstLaunched) {
                        Profile profileResponse = Preferences.getProfileResponse();
                        for (int i=0; i<masterDistrictArrayList.size(); i++) {
                            if (profileResponse.getId_districts_dict() == masterDistrictArrayList.get(i).getId()) {
                                spinMasterDistrict.setSelection(i+1);
                                break;
                            }
                        }
                    }

                    // Cleared after the first response even when no district matched.
                    firstLaunched = false;
                }), Throwable::printStackTrace);
    }

    public void getMitraJaringan() {
        // No loading view is shown for this request. Until it arrives, the Mitra spinner holds
        // only its placeholder, so saving sends no network or member code.
        MasterPresenter.getMitraJaringan()
                .compose(RxUtils.applyApiCall())
                .subscribe((ResponseList<Mitra> response) -> runOnUiThread(() -> {
                    mitraArrayList.clear();
                    mitraArrayList.addAll(response.getData());
                    initSpinnerJaringanMitra();
                }), Throwable::printStackTrace);
    }

}
