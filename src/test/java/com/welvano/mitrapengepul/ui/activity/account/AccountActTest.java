/*
 * Drives AccountAct under Robolectric against the stub server. The tests cover showing the stored
 * profile, the map position and the bank account, and editing the bank account behind an OTP
 * dialog. They also open the account's entry screens and the profile editor. setUp resets the
 * server and logs in as the seeded partner, which stores the login and profile before the activity
 * is built. The profile-less test removes that stored profile before building its own activity.
 */
package com.welvano.mitrapengepul.ui.activity.account;

import static com.welvano.mitrapengepul.TestSupport.MITRA;
import static com.welvano.mitrapengepul.TestSupport.dialog;
import static com.welvano.mitrapengepul.TestSupport.loginAs;
import static com.welvano.mitrapengepul.TestSupport.nextStarted;
import static com.welvano.mitrapengepul.TestSupport.waitFor;
import static com.welvano.mitrapengepul.TestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.welvano.mitrapengepul.R;
import com.welvano.mitrapengepul.TestSupport;
import com.welvano.mitrapengepul.persistence.Preferences;
import com.welvano.mitrapengepul.ui.activity.account.faq.FAQAct;
import com.welvano.mitrapengepul.ui.activity.account.password.EditPasswordConfirmationAct;
import com.welvano.mitrapengepul.ui.activity.account.privacy.PrivacyPolicyAct;
import com.welvano.mitrapengepul.ui.activity.account.tnc.TnCAct;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class AccountActTest {

    private StubServer server;
    private AccountAct account;

    @Before
    public void setUp() {
        server = TestSupport.server();
        loginAs(MITRA);
        account = Robolectric.buildActivity(AccountAct.class).setup().get();
    }

    private String text(int id) {
        return ((TextView) account.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheStoredProfileThePositionAndTheBankAccounts() {
        assertEquals("Mitra Sejahtera", text(R.id.tv_name));
        assertEquals("mitra@contoh.id", text(R.id.tv_email));
        assertEquals("081234567890", text(R.id.tv_phone_number));
        assertEquals("Jl. Kenanga 10, Kebayoran Baru", text(R.id.tv_address));
        assertEquals("Pria", text(R.id.tv_gender));
        assertEquals("05 / 03 / 1990", text(R.id.tv_birth_date));
        // The map is handed over asynchronously, so the camera can be read only once mGoogleMap is
        // set.
        waitFor(() -> account.mGoogleMap != null);
        assertEquals(-6.2297, account.mGoogleMap.getCameraPosition().target.latitude, 1e-9);
        assertEquals(106.8003, account.mGoogleMap.getCameraPosition().target.longitude, 1e-9);
        // tv_rekening is absent from the layout until the bank accounts arrive, so findViewById
        // returns null until then.
        waitFor(() -> account.findViewById(R.id.tv_rekening) != null);
        assertEquals("BCA 1234567890", ((TextView) account.findViewById(R.id.tv_rekening)).getText().toString());
    }

    @Test
    public void withoutAStoredProfileTheMapStaysOnItsStart() {
        // Without a stored profile the camera is never moved, so its target stays at latitude 0.
        Preferences.removeProfileResponse();
        AccountAct withoutProfile = Robolectric.buildActivity(AccountAct.class).setup().get();
        waitFor(() -> withoutProfile.mGoogleMap != null);
        assertEquals(0, withoutProfile.mGoogleMap.getCameraPosition().target.latitude, 0);
    }

    @Test
    public void editsTheBankAccountAfterTheOtp() {
        waitFor(() -> account.findViewById(R.id.tv_rekening) != null);
        // Editing the bank account first sends an OTP. The toast confirms the send, and the OTP
        // dialog is then found by its tag.
        account.findViewById(R.id.btn_edit_rekening).performClick();
        waitForToast("Kode OTP berhasil dikirim");
        Dialog otp = dialog(account, "OTPWithdrawalDialog");
        // Verifying with an empty code only gives the required-field toast. Putting the server's
        // latest code into the OTP view afterwards opens the edit dialog with no further click.
        otp.findViewById(R.id.btn_verification).performClick();
        waitForToast("Field is required");
        ((EditText) otp.findViewById(R.id.otp_view)).setText(server.lastOtp(Preferences.getProfileResponse().getPhone()));

        Dialog edit = dialog(account, "EditNoRekeningDialog");
        Spinner bank = edit.findViewById(R.id.spin_master_bank);
        EditText number = edit.findViewById(R.id.et_rekening_1);
        EditText name = edit.findViewById(R.id.et_name_rekening_1);
        // The edit dialog opens filled with the stored account.
        assertEquals("BCA", bank.getSelectedItem());
        assertEquals("1234567890", number.getText().toString());
        assertEquals("Budi Santoso", name.getText().toString());

        // Each row is number, name and expected toast. Rows two and three, whose number "1234" is
        // also too short, show that the name is checked first: empty, then under 3 characters.
        // Only after that does the 4-character number fail the 8-character minimum.
        String[][] checks = {{"", "Budi", "Nomor Rekening wajib diisi"}, {"1234", "", "Nama di Rekening wajib diisi"},
                {"1234", "Bu", "Nama di Rekening tidak boleh kurang dari 3 karakter"},
                {"1234", "Budi", "Nomor Rekening tidak boleh kurang dari 8 karakter"}};
        for (String[] check : checks) {
            number.setText(check[0]);
            name.setText(check[1]);
            edit.findViewById(R.id.btn_simpan).performClick();
            waitForToast(check[2]);
        }
        // Position 3 of the bank list is the bank the expected text below names.
        bank.setSelection(3);
        number.setText("9988776655");
        name.setText("Budi Santoso");
        edit.findViewById(R.id.btn_simpan).performClick();
        waitFor(() -> ((TextView) account.findViewById(R.id.tv_rekening)).getText().toString().equals("Mandiri 9988776655"));
    }

    @Test
    public void theAccountEntriesOpenTheirScreens() {
        // Buttons and screens pair up by index.
        int[] buttons = {R.id.btn_faq, R.id.btn_tnc, R.id.btn_kebijakan_privasi, R.id.btn_edit_password};
        Class<?>[] screens = {FAQAct.class, TnCAct.class, PrivacyPolicyAct.class, EditPasswordConfirmationAct.class};
        for (int i = 0; i < buttons.length; i++) {
            account.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), nextStarted().getComponent().getClassName());
            // Robolectric records but does not launch a started activity, so each screen is built
            // by hand here to check that its back button finishes it.
            Activity screen = Robolectric.buildActivity(screens[i].asSubclass(Activity.class)).setup().get();
            screen.findViewById(R.id.btn_back).performClick();
            assertTrue(screen.isFinishing());
            // Runs the main looper once for 100 ms, so ButterKnife's click debounce is re-enabled
            // before the next button is clicked.
            waitFor(() -> true);
        }

        // Edit profile first requests location permission with code 1. Feeding a granted result
        // straight back starts EditProfileAct for a result.
        account.findViewById(R.id.btn_edit_profile).performClick();
        assertEquals(1, shadowOf(account).getLastRequestedPermission().requestCode);
        account.onRequestPermissionsResult(1, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(EditProfileAct.class.getName(), shadowOf(account).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }
}
