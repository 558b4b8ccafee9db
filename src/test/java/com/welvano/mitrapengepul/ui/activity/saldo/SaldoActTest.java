/*
 * Checks the balance screen and the full withdrawal flow against the stub server. `setUp` waits
 * until the balance reads Rp 250,000 and both history rows are bound, so each test starts from a
 * loaded screen. A withdrawal passes through three dialogs in turn: account choice, OTP and
 * success. Those dialogs are found by tag, and the OTP is read from the server.
 */
package com.welvano.mitrapengepul.ui.activity.saldo;

import static com.welvano.mitrapengepul.TestSupport.MITRA;
import static com.welvano.mitrapengepul.TestSupport.dialog;
import static com.welvano.mitrapengepul.TestSupport.loginAs;
import static com.welvano.mitrapengepul.TestSupport.waitFor;
import static com.welvano.mitrapengepul.TestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welvano.mitrapengepul.R;
import com.welvano.mitrapengepul.TestSupport;
import com.welvano.mitrapengepul.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SaldoActTest {

    /**
     * The test keeps the `StubServer` so it can ask for the OTP it sent to the partner's phone.
     */
    private StubServer server;
    private SaldoAct saldo;
    private RecyclerView history;

    @Before
    public void setUp() {
        server = TestSupport.server();
        loginAs(MITRA);
        saldo = Robolectric.buildActivity(SaldoAct.class).setup().get();
        history = saldo.findViewById(R.id.rv_withdrawal);
        // Row 1 must be bound, not just counted, because `status(1)` reads its view directly.
        waitFor(() -> balance().equals(Utils.convertNumberWithRp(250000)) && history.getAdapter().getItemCount() == 2
                && history.findViewHolderForAdapterPosition(1) != null);
    }

    private String balance() {
        return ((TextView) saldo.findViewById(R.id.tv_saldo)).getText().toString();
    }

    /**
     * Returns the status label of a bound history row. It fails if the row is not on screen.
     */
    private TextView status(int row) {
        return history.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.tv_status);
    }

    @Test
    public void showsTheBalanceAndTheHistory() {
        assertEquals("Diproses", status(0).getText().toString());
        // The badge colour follows the status: orange for "Diproses", blue for "Berhasil". The
        // background's resource id is checked rather than its pixels.
        assertEquals(R.drawable.bg_radius_orange_solid, shadowOf(status(0).getBackground()).getCreatedFromResId());
        assertEquals("Berhasil", status(1).getText().toString());
        assertEquals(R.drawable.bg_radius_blue_solid, shadowOf(status(1).getBackground()).getCreatedFromResId());
        saldo.findViewById(R.id.btn_back).performClick();
        assertTrue(saldo.isFinishing());
    }

    @Test
    public void withdrawsAfterTheChecksAndTheOtp() {
        saldo.findViewById(R.id.btn_withdraw).performClick();
        Dialog choose = dialog(saldo, "ChooseRekeningDialog");
        Spinner account = choose.findViewById(R.id.spin_rekening);
        EditText amount = choose.findViewById(R.id.et_amount);
        assertEquals("BCA 1234567890", account.getItemAtPosition(1));

        // Each row is {account position, amount, expected toast}. Position 0 counts as no account
        // chosen. Both 99999999999 and 250001 exceed the Rp 250,000 balance by at least one
        // rupiah, so both must give the insufficient-balance toast.
        String[][] checks = {{"0", "", "Nomor Rekening wajib diisi"}, {"1", "", "Nominal penarikan wajib diisi"},
                {"1", "0", "Nominal harus lebih besar dari Rp 0"},
                {"1", "99999999999", "Nominal saldo anda tidak mencukupi untuk melakukan penarikan"},
                {"1", "250001", "Nominal saldo anda tidak mencukupi untuk melakukan penarikan"}};
        // The same dialog is reused for every case. Only one check fails per click, so each row
        // sets both fields.
        for (String[] check : checks) {
            account.setSelection(Integer.parseInt(check[0]));
            amount.setText(check[1]);
            choose.findViewById(R.id.btn_tarik).performClick();
            waitForToast(check[2]);
        }
        // Rp 100,000 is within the balance, so the next click passes every check and sends an OTP.
        amount.setText("100000");
        choose.findViewById(R.id.btn_tarik).performClick();
        waitForToast("Kode OTP berhasil dikirim");

        Dialog otp = dialog(saldo, "OTPWithdrawalDialog");
        EditText code = otp.findViewById(R.id.otp_view);
        // Two digits are too few, and clicking verify reports the field as required.
        code.setText("12");
        otp.findViewById(R.id.btn_verification).performClick();
        waitForToast("Field is required");
        String sent = server.lastOtp("081234567890");
        // The wrong code is chosen to differ from the real one: if "0000" was sent, "1111" is
        // used. Setting the text alone triggers the check, without a button click.
        code.setText(sent.equals("0000") ? "1111" : "0000");
        waitForToast("Kode OTP salah");
        // Entering the real code completes the withdrawal with no click and brings up the success
        // dialog.
        code.setText(sent);

        Dialog success = dialog(saldo, "SuccessWithdrawalDialog");
        assertEquals(Utils.convertNumberWithRp(100000), ((TextView) success.findViewById(R.id.tv_amount)).getText().toString());
        assertEquals("BCA 1234567890", ((TextView) success.findViewById(R.id.tv_bank)).getText().toString());
        success.findViewById(R.id.btn_tutup).performClick();
        // Rp 250,000 minus the Rp 100,000 withdrawn leaves Rp 150,000. The new withdrawal is added
        // at the top as a third history row.
        waitFor(() -> balance().equals(Utils.convertNumberWithRp(150000)) && history.getAdapter().getItemCount() == 3
                && history.findViewHolderForAdapterPosition(0) != null);
        assertEquals(Utils.convertNumberWithRp(100000), ((TextView) history.findViewHolderForAdapterPosition(0)
                .itemView.findViewById(R.id.tv_amount)).getText().toString());
    }
}
