/*
 * Drives the registration form from a prefilled intent through every validation toast and on to a
 * successful submit. The `send` helper clicks the send button and waits for one toast, so each
 * step fixes exactly the field that the previous toast named. That order matches the order in
 * which the activity reports the first failing check. The final submit must open the verification
 * screen with the entered phone number. The stored profile must then carry the map longitude and
 * the chosen district.
 */
package com.welvano.mitrapengepul.ui.activity.auth.register;

import static com.welvano.mitrapengepul.TestSupport.loginAs;
import static com.welvano.mitrapengepul.TestSupport.nextStarted;
import static com.welvano.mitrapengepul.TestSupport.waitFor;
import static com.welvano.mitrapengepul.TestSupport.waitForToast;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.welvano.mitrapengepul.R;
import com.welvano.mitrapengepul.TestSupport;
import com.welvano.mitrapengepul.model.response.profile.Profile;
import com.welvano.mitrapengepul.presenter.ProfilePresenter;
import com.welvano.mitrapengepul.ui.activity.account.tnc.TnCAct;
import com.welvano.mitrapengepul.ui.activity.auth.verification.VerificationAct;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RegisterActTest {

    @Before
    public void setUp() {
        // The server is prepared before the login, so the e-mail given to `loginAs` belongs to the
        // stub the screen's requests reach.
        TestSupport.server();
        loginAs("baru@contoh.id");
    }

    /**
     * Only the first failing check surfaces as a toast. Callers must therefore leave every earlier
     * field valid for the expected message to appear.
     */
    private static void send(RegisterAct activity, String toast) {
        activity.findViewById(R.id.btn_send).performClick();
        waitForToast(toast);
    }

    @Test
    public void registersAfterEveryCheckOfTheForm() {
        // The name and e-mail extras prefill the form. The assertion on the next lines shows the
        // name landing in `etFullName`.
        RegisterAct activity = Robolectric.buildActivity(RegisterAct.class, new Intent()
                .putExtra("name", "Mitra Baru").putExtra("email", "baru@contoh.id")).setup().get();
        // The spinners and the map load asynchronously. Every check below depends on their data,
        // so the test waits until all three spinners hold their expected counts and the map is
        // ready.
        waitFor(() -> activity.spinMasterBank.getCount() == 4 && activity.spinMasterCity.getCount() == 3
                && activity.spinKodeMember.getCount() == 4 && activity.mGoogleMap != null);
        assertEquals("Mitra Baru", activity.etFullName.getText().toString());
        activity.tvViewTerm.performClick();
        // `nextStarted` returns the intent the click launched, so the terms screen is checked
        // without leaving the form.
        assertEquals(TnCAct.class.getName(), nextStarted().getComponent().getClassName());

        // The `#` character makes the name fail the letters-and-digits rule.
        activity.etFullName.setText("Mitra #1");
        send(activity, "Nama Mitra wajib diisi, isi hanya huruf dan angka");
        activity.etFullName.setText("Mitra Baru");
        activity.etEmail.setText("baru");
        send(activity, "Email wajib diisi atau email tidak valid");
        activity.etEmail.setText("baru@contoh.id");
        // A number without its leading zero fails the first phone check. `0812345` then passes
        // that check but fails the format check. `081255556666` passes both.
        activity.etPhoneNumber.setText("81234567890");
        send(activity, "No. Telepon wajib diisi atau no telp tidak valid");
        activity.etPhoneNumber.setText("0812345");
        send(activity, "Format No. Telepon tidak sesuai");
        activity.etPhoneNumber.setText("081255556666");
        send(activity, "Lokasi wajib dipilih pada peta");
        // Moving the camera target is what counts as picking a location. The longitude 107.61 set
        // here is read back from the saved profile at the end.
        activity.mGoogleMap.moveCamera(CameraUpdateFactory.newCameraPosition(
                CameraPosition.builder().target(new LatLng(-6.91, 107.61)).build()));
        send(activity, "Alamat wajib diisi");
        activity.etAddress.setText("Jl. Dago 1, Bandung");
        send(activity, "Pilihan kota wajib diisi");
        // Picking a city loads its districts. With a count of 3, position 0 is not a real choice:
        // while it stays selected, `send` reports the district as missing. Position 1 is Coblong.
        activity.spinMasterCity.setSelection(2);
        waitFor(() -> activity.spinMasterDistrict.getCount() == 3);
        assertEquals("Coblong", activity.spinMasterDistrict.getItemAtPosition(1));
        send(activity, "Pilihan kecamatan wajib diisi");
        activity.spinMasterDistrict.setSelection(1);
        send(activity, "Pilihan bank wajib diisi");
        activity.spinMasterBank.setSelection(3);
        // Seven digits trips the eight-character minimum and eight digits passes. Likewise "Bu",
        // with two characters, fails the three-character name minimum that "Budi" meets.
        activity.etRekeningNo.setText("1234567");
        send(activity, "Nomor Rekening tidak boleh kurang dari 8 karakter");
        activity.etRekeningNo.setText("12345678");
        activity.etRekeningName.setText("Bu");
        send(activity, "Nama di Rekening tidak boleh kurang dari 3 karakter");
        activity.etRekeningName.setText("Budi");
        send(activity, "Anda harus menyetujui Syarat dan Ketentuan");
        activity.cbTnc.setChecked(true);

        // With every check passed, no toast is awaited. The click must go straight to
        // verification.
        activity.findViewById(R.id.btn_send).performClick();
        Intent verification = nextStarted();
        assertEquals(VerificationAct.class.getName(), verification.getComponent().getClassName());
        assertEquals("081255556666", verification.getStringExtra("phoneNumber"));
        // The profile is read back from the server to prove the submit stored the camera longitude
        // as "107.61". Choosing Coblong at district position 1 must have saved district id 21.
        Profile profile = ProfilePresenter.getProfile().toBlocking().single().getData();
        assertEquals("107.61", profile.getLon());
        assertEquals(21, profile.getId_districts_dict());
    }
}
