/*
 * Drives EditProfileAct under Robolectric against the stub server. The tests cover the form filled
 * from the stored profile and master data, the order of its validation toasts, and the map
 * starting on the device location when the profile has no coordinates. They also cover a save
 * whose result moves AccountAct's map, and a photo taken from the camera and then from the
 * gallery. setUp resets the server and logs in. open builds the activity and waits until its
 * asynchronously filled spinners and map are ready.
 */
package com.welvano.mitrapengepul.ui.activity.account;

import static com.welvano.mitrapengepul.TestSupport.MITRA;
import static com.welvano.mitrapengepul.TestSupport.dialog;
import static com.welvano.mitrapengepul.TestSupport.loginAs;
import static com.welvano.mitrapengepul.TestSupport.waitFor;
import static com.welvano.mitrapengepul.TestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.squareup.picasso.PicassoProvider;
import com.welvano.mitrapengepul.R;
import com.welvano.mitrapengepul.TestSupport;
import com.welvano.mitrapengepul.model.response.profile.Profile;
import com.welvano.mitrapengepul.persistence.Preferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;

@RunWith(RobolectricTestRunner.class)
public class EditProfileActTest {

    private EditProfileAct edit;

    @Before
    public void setUp() {
        TestSupport.server();
        loginAs(MITRA);
    }

    private void open(Intent intent) {
        edit = Robolectric.buildActivity(EditProfileAct.class, intent).setup().get();
        // The spinners fill asynchronously: ready means 3 districts with entry 1 selected, member
        // code entry 1 selected, and a map. Reading the form earlier would see empty spinners.
        waitFor(() -> edit.spinMasterDistrict.getCount() == 3 && edit.spinMasterDistrict.getSelectedItemPosition() == 1
                && edit.spinKodeMember.getSelectedItemPosition() == 1 && edit.mGoogleMap != null);
    }

    /**
     * waitForToast compares only the latest toast. Two saves in a row that expect the same text
     * would therefore pass without the second click mattering, which is why the steps below each
     * expect a different text.
     */
    private void save(String toast) {
        edit.findViewById(R.id.btn_save).performClick();
        waitForToast(toast);
    }

    /**
     * Depth-first search through the view tree for the first DatePicker; returns null if there is
     * none.
     */
    private static DatePicker datePicker(View view) {
        if (view instanceof DatePicker) return (DatePicker) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            DatePicker found = datePicker(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void fillsTheFormAndStopsAtEachCheck() {
        open(new Intent());
        assertEquals("Mitra Sejahtera", edit.etFullName.getText().toString());
        assertEquals("081234567890", edit.etPhoneNumber.getText().toString());
        assertEquals("Jakarta Selatan", edit.spinMasterCity.getSelectedItem());
        assertEquals("Kebayoran Baru", edit.spinMasterDistrict.getSelectedItem());
        assertEquals("BRI Link", edit.spinKodeMember.getSelectedItem());
        assertEquals("BRI001", edit.etKodeMember.getText().toString());
        assertEquals("Pria", edit.spinGender.getSelectedItem());
        assertEquals("05 / 03 / 1990", edit.tvBirthDate.getText().toString());

        // "#" breaks the letters-and-digits rule, while the space in "Mitra Sejahtera" passes.
        edit.etFullName.setText("Mitra #1");
        save("Nama Mitra wajib diisi, isi hanya huruf dan angka");
        edit.etFullName.setText("Mitra Sejahtera");
        // A number without its leading 0 is rejected as invalid. "0812345", with 7 digits, gets
        // the format message instead.
        edit.etPhoneNumber.setText("81234567890");
        save("No. Telepon wajib diisi atau no telp tidak valid");
        edit.etPhoneNumber.setText("0812345");
        save("Format No. Telepon tidak sesuai");
        edit.etPhoneNumber.setText("081234567890");
        edit.etAddress.setText("");
        save("Alamat wajib diisi");
        edit.etAddress.setText("Jl. Kenanga 10");
        // Entry 0 of the city, district and gender spinners is the empty choice the checks reject.
        edit.spinMasterCity.setSelection(0);
        save("Pilihan kota wajib diisi");
        edit.spinMasterCity.setSelection(1);
        // Selecting a city reloads its districts and resets the selection to entry 0, so the wait
        // holds the save until that reload is done.
        waitFor(() -> edit.spinMasterDistrict.getCount() == 3 && edit.spinMasterDistrict.getSelectedItemPosition() == 0);
        save("Pilihan kecamatan wajib diisi");
        edit.spinMasterDistrict.setSelection(2);
        edit.spinGender.setSelection(0);
        save("Jenis Kelamin wajib diisi");
        edit.spinGender.setSelection(2);
        edit.tvBirthDate.setText("");
        save("Tanggal Lahir wajib diisi");
    }

    @Test
    public void aProfileWithoutCoordinatesOpensTheMapOnTheDevice() {
        // This seeded account has no coordinates. Permission and a last known network location are
        // set before the activity is built, so the camera opens on -6.25, 106.85.
        loginAs("baru@contoh.id");
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(-6.25);
        here.setLongitude(106.85);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class))
                .setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);
        edit = Robolectric.buildActivity(EditProfileAct.class).setup().get();
        waitFor(() -> edit.mGoogleMap != null);
        assertEquals(-6.25, edit.mGoogleMap.getCameraPosition().target.latitude, 1e-9);
        assertEquals(106.85, edit.mGoogleMap.getCameraPosition().target.longitude, 1e-9);
    }

    @Test
    public void savesTheProfileAndTheAccountMovesItsMarker() {
        // Opening the editor through AccountAct's granted permission gives the intent AccountAct
        // started for a result, so the result can later be delivered back to it.
        AccountAct account = Robolectric.buildActivity(AccountAct.class).setup().get();
        account.onRequestPermissionsResult(1, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                new int[]{PackageManager.PERMISSION_GRANTED});
        ShadowActivity.IntentForResult forResult = shadowOf(account).getNextStartedActivityForResult();
        open(forResult.intent);

        edit.tvBirthDate.performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // Month 0 is January, so 1991, 0, 2 shows as "02 / 01 / 1991" and is stored as
        // "1991-01-02".
        datePicker(picker.getWindow().getDecorView()).updateDate(1991, 0, 2);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> edit.tvBirthDate.getText().toString().equals("02 / 01 / 1991"));
        // The saved coordinates come from the camera target, so moving the camera sets them;
        // latitude -6.3 is stored as the string "-6.3".
        edit.mGoogleMap.moveCamera(CameraUpdateFactory.newCameraPosition(
                CameraPosition.builder().target(new LatLng(-6.3, 106.9)).build()));

        edit.findViewById(R.id.btn_save).performClick();
        // A valid save finishes the editor with RESULT_OK.
        waitFor(edit::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        Profile stored = Preferences.getProfileResponse();
        assertEquals("1991-01-02", stored.getBirthdate());
        assertEquals("-6.3", stored.getLat());

        // Delivering that result makes AccountAct move its map to the newly stored longitude
        // 106.9.
        shadowOf(account).receiveResult(forResult.intent, Activity.RESULT_OK, null);
        assertEquals(106.9, account.mGoogleMap.getCameraPosition().target.longitude, 1e-9);
    }

    @Test
    public void uploadsAPickedPhotoAndShowsIt() {
        // Registers Picasso's content provider, from which Picasso.get takes its context.
        Robolectric.setupContentProvider(PicassoProvider.class);
        open(new Intent());
        edit.findViewById(R.id.ib_pick_image).performClick();
        dialog(edit, "UploadPhotoDialog").findViewById(R.id.btn_camera).performClick();
        // The camera asks for permission with code 100, and the gallery below with code 200.
        assertEquals(100, shadowOf(edit).getLastRequestedPermission().requestCode);
        edit.onRequestPermissionsResult(100, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        ShadowActivity.IntentForResult camera = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The camera result carries an 8 by 8 bitmap under the "data" extra.
        shadowOf(edit).receiveResult(camera.intent, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        waitFor(() -> edit.ivPicture.getDrawable() != null);
        // Clearing the picture makes the later non-null wait prove that the gallery image was
        // shown.
        edit.ivPicture.setImageDrawable(null);

        // Runs the looper once so the click debounce is re-enabled before the next click.
        waitFor(() -> true);
        // Clicking the picture itself also opens the upload dialog.
        edit.findViewById(R.id.iv_picture).performClick();
        dialog(edit, "UploadPhotoDialog").findViewById(R.id.btn_gallery).performClick();
        assertEquals(200, shadowOf(edit).getLastRequestedPermission().requestCode);
        edit.onRequestPermissionsResult(200, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        ShadowActivity.IntentForResult gallery = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());

        Uri picked = Uri.parse("content://media/external/images/media/7");
        // Gives the content resolver a stream for the picked uri, so the activity can read the
        // chosen photo.
        shadowOf(edit.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(new byte[]{1, 2, 3}));
        shadowOf(edit).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(picked));
        waitFor(() -> edit.ivPicture.getDrawable() != null);
        assertNotNull(edit.ivPicture.getDrawable());
        assertTrue(edit.ivPicture.isShown());
    }
}
