/*
 * Drives the transaction detail screen against the stub server. `open` fetches a transaction
 * through `TransactionPresenter` and passes it in the intent, while one test passes only an id so
 * the screen fetches it itself. Tests verify single items, approve or reject whole transactions,
 * and choose pick-up times. The results are read back as the parsed model or, through `stored`, as
 * raw server JSON. `server.reset()` with a new login restores the data between two approvals of
 * the same transaction.
 */
package com.welvano.mitrapengepul.ui.activity.transaction;

import static com.welvano.mitrapengepul.TestSupport.MITRA;
import static com.welvano.mitrapengepul.TestSupport.dialog;
import static com.welvano.mitrapengepul.TestSupport.loginAs;
import static com.welvano.mitrapengepul.TestSupport.waitFor;
import static com.welvano.mitrapengepul.TestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.squareup.picasso.PicassoProvider;
import com.welvano.mitrapengepul.R;
import com.welvano.mitrapengepul.TestSupport;
import com.welvano.mitrapengepul.model.response.transaction.Transaction;
import com.welvano.mitrapengepul.persistence.Preferences;
import com.welvano.mitrapengepul.presenter.ProfilePresenter;
import com.welvano.mitrapengepul.presenter.TransactionPresenter;
import com.welvano.mitrapengepul.ui.dialog.pickup.PickUpDialog;
import com.welvano.mitrapengepul.ui.dialog.transaction.VerificationTransactionDialog;
import com.welvano.mitrapengepul.utils.Utils;
import com.welvano.mitrapengepul.widget.HourMinutePicker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class TransactionDetailActTest {

    /**
     * Kept so tests can reset the data and build direct requests against `baseUrl`.
     */
    private StubServer server;
    private TransactionDetailAct detail;

    @Before
    public void setUp() {
        server = TestSupport.server();
        loginAs(MITRA);
        // Registering the Picasso provider lets item images load in the Robolectric context.
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    /** Opens the transaction as TransactionAct does, with the transaction itself. */
    private void open(int id) {
        // The detail is fetched blocking before the activity is built, so the screen starts with a
        // loaded transaction and makes no first request of its own.
        Transaction transaction = TransactionPresenter.getDetailTransaction(id + "").toBlocking().single().getData();
        detail = Robolectric.buildActivity(TransactionDetailAct.class,
                new Intent().putExtra(Transaction.class.getSimpleName(), transaction)).setup().get();
    }

    /**
     * Returns the current text of the `TextView` with the given id on the detail screen.
     */
    private String text(int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    /**
     * Re-fetches the status of the transaction the activity was opened with, straight from the
     * server rather than from the screen.
     */
    private String status() {
        return TransactionPresenter.getDetailTransaction("" + detail.getIntent().<Transaction>getParcelableExtra(
                Transaction.class.getSimpleName()).getId()).toBlocking().single().getData().getStatus();
    }

    @Test
    public void showsTheTransactionItsItemsAndTheCollector() {
        open(1);
        // The header joins "#" and the id with the date formatted the way the app formats it.
        assertEquals("#1 | " + Utils.formatDateWithPattern("2026-12-16 10:15:00"), text(R.id.tv_date_n_id));
        assertEquals(Utils.convertNumberWithRp(19000), text(R.id.tv_price));
        assertEquals("Menunggu Verifikasi", text(R.id.tv_status_transaction));
        assertEquals(ContextCompat.getColor(detail, R.color.colorOrange),
                ((TextView) detail.findViewById(R.id.tv_status_transaction)).getCurrentTextColor());
        // The total of 10 is the sum of item quantities: 4 of the first item plus 6 of "Botol
        // plastik". At unit prices of Rp 2,500 and Rp 1,500, that gives the Rp 19,000 price.
        assertEquals("10", text(R.id.tv_total_all_item));
        assertEquals("Note : Barang bekas rumah tangga", detail.tvDescription.getText().toString());
        LinearLayout items = detail.findViewById(R.id.lin_transaction_item);
        assertEquals(2, items.getChildCount());
        assertEquals("Botol plastik", ((TextView) items.getChildAt(1).findViewById(R.id.tv_item_name)).getText().toString());
        LinearLayout images = detail.findViewById(R.id.lin_image);
        ImageView picture = images.getChildAt(0).findViewById(R.id.iv_item_image);
        // Images load asynchronously, so the test waits for a drawable on the first image view.
        waitFor(() -> picture.getDrawable() != null);

        assertEquals("Andi Pengepul", text(R.id.tv_pengepul_name));
        detail.findViewById(R.id.tv_pengepul_phone).performClick();
        // Tapping the phone number opens the dialer with a `tel:` URI rather than placing a call.
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:081298765432", dial.getDataString());
        detail.findViewById(R.id.btn_navigate_maps).performClick();
        Intent map = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        // Only the latitude prefix is checked on the `geo:` URI, leaving the longitude's
        // formatting free.
        assertTrue(map.getDataString().startsWith("geo:-6.2441,"));
    }

    @Test
    public void verifiesOneItemAfterItsChecks() {
        open(1);
        LinearLayout items = detail.findViewById(R.id.lin_transaction_item);
        items.getChildAt(0).findViewById(R.id.btn_verifikasi).performClick();
        Dialog verify = dialog(detail, "VerificationTransactionDialog");
        EditText qty = verify.findViewById(R.id.et_qty);
        // The dialog opens with the item's current quantity, 4.
        assertEquals("4", qty.getText().toString());
        verify.findViewById(R.id.btn_terima).performClick();
        // Accepting with no notes is refused before the quantity is checked.
        waitForToast("Catatan wajib diisi");
        ((EditText) verify.findViewById(R.id.et_notes)).setText("Kardus basah satu");
        qty.setText("11");
        verify.findViewById(R.id.btn_terima).performClick();
        // The quantity cannot exceed 10. Typing 11 gives that toast.
        waitForToast("Jumlah tidak boleh lebih dari 10");
        // From 11, minus gives 10. Plus at 10 leaves it at 10, because the next minus gives 9, not
        // 10. `waitFor(() -> true)` lets the plus click settle before that.
        verify.findViewById(R.id.btn_min_qty).performClick();
        waitFor(() -> qty.getText().toString().equals("10"));
        verify.findViewById(R.id.btn_add_qty).performClick();
        waitFor(() -> true);
        verify.findViewById(R.id.btn_min_qty).performClick();
        waitFor(() -> qty.getText().toString().equals("9"));
        verify.findViewById(R.id.btn_terima).performClick();

        waitFor(() -> ((TextView) items.getChildAt(0).findViewById(R.id.tv_status)).getText().toString().equals("Verified"));
        assertEquals("9", ((TextView) items.getChildAt(0).findViewById(R.id.tv_item_qty)).getText().toString());
        assertEquals(View.GONE, items.getChildAt(0).findViewById(R.id.btn_verifikasi).getVisibility());
        // Verifying 9 of the first item changes the price from 4 × Rp 2,500 + 6 × Rp 1,500 = Rp
        // 19,000 to Rp 22,500 + Rp 9,000 = Rp 31,500.
        assertEquals(Utils.convertNumberWithRp(9 * 2500 + 6 * 1500), text(R.id.tv_price));
    }

    @Test
    public void approvesOrRejectsATransactionWaitingForApproval() {
        // The balance is read before approving so the increase can be checked exactly.
        int saldo = ProfilePresenter.getSaldo().toBlocking().single().getData().getSaldo();
        open(2);
        detail.findViewById(R.id.btn_approve).performClick();
        dialog(detail, "VerificationTransactionDialog").findViewById(R.id.btn_terima).performClick();
        waitFor(() -> text(R.id.tv_status_transaction).equals("Disetujui"));
        assertEquals(View.GONE, detail.findViewById(R.id.btn_approve).getVisibility());
        // Approving transaction 2 adds Rp 22,000 to the partner's balance.
        assertEquals(saldo + 22000, (int) ProfilePresenter.getSaldo().toBlocking().single().getData().getSaldo());

        // Reset brings transaction 2 back to waiting for approval. The login is given again
        // afterwards, as after `TestSupport.server()` in `setUp`.
        server.reset();
        loginAs(MITRA);
        open(2);
        detail.findViewById(R.id.btn_approve).performClick();
        dialog(detail, "VerificationTransactionDialog").findViewById(R.id.btn_tolak).performClick();
        waitFor(() -> text(R.id.tv_status_transaction).equals("Ditolak"));
        assertEquals(ContextCompat.getColor(detail, R.color.colorRed),
                ((TextView) detail.findViewById(R.id.tv_status_transaction)).getCurrentTextColor());
    }

    /** The transaction as the server keeps it, with the pick-up time that the app's model leaves out. */
    private String stored(int id) throws IOException {
        // A raw request with the login's bearer token is used because the parsed `Transaction`
        // model has no pick-up field to check.
        Request request = new Request.Builder().url(server.baseUrl() + "transactions/" + id)
                .header("Authorization", "Bearer " + Preferences.getLoginResponse().getAccess_token()).build();
        return new OkHttpClient().newCall(request).execute().body().string();
    }

    @Test
    public void aLoakinApprovalAsksForThePickUpTime() throws IOException {
        open(3);
        detail.findViewById(R.id.btn_approve).performClick();
        dialog(detail, "VerificationTransactionDialog").findViewById(R.id.btn_terima).performClick();
        // For transaction 3, accepting does not approve at once but opens a pick-up dialog that
        // shows today's date.
        Dialog pickUp = dialog(detail, "MitraPickUpDialog");
        assertEquals(Utils.getCurrentDate(), ((TextView) pickUp.findViewById(R.id.tv_date)).getText().toString());
        pickUp.findViewById(R.id.tv_hour).performClick();
        // The hour field opens an `HourMinutePicker`. `waitFor(() -> true)` lets it finish showing
        // before the time is set.
        HourMinutePicker picker = (HourMinutePicker) ShadowDialog.getLatestDialog();
        waitFor(() -> true);
        picker.updateTime(9, 5);
        picker.getButton(TimePickerDialog.BUTTON_POSITIVE).performClick();
        // Choosing 9:05 shows the minutes as "5". The server then stores the time as "9.5", with
        // no zero padding.
        waitFor(() -> ((TextView) pickUp.findViewById(R.id.tv_minutes)).getText().toString().equals("5"));
        pickUp.findViewById(R.id.btn_terima).performClick();
        waitFor(() -> text(R.id.tv_status_transaction).equals("Disetujui"));
        assertTrue(stored(3).contains("\"pickup_time\":\"9.5\""));

        server.reset();
        loginAs(MITRA);
        open(3);
        detail.findViewById(R.id.btn_approve).performClick();
        dialog(detail, "VerificationTransactionDialog").findViewById(R.id.btn_terima).performClick();
        // Declining the pick-up still approves the transaction, but stores no pick-up time.
        dialog(detail, "MitraPickUpDialog").findViewById(R.id.btn_tidak).performClick();
        waitFor(() -> text(R.id.tv_status_transaction).equals("Disetujui"));
        assertTrue(!stored(3).contains("pickup_time"));
    }

    @Test
    public void pickUpDialogApprovesForToday() throws IOException {
        open(2);
        // The dialog is shown directly rather than through a button. Picking up approves
        // transaction 2 with today's date as the pick-up date.
        PickUpDialog.newInstance().show(detail.getSupportFragmentManager());
        dialog(detail, "PickUpDialog").findViewById(R.id.btn_pick_up).performClick();
        waitFor(() -> text(R.id.tv_status_transaction).equals("Disetujui"));
        assertTrue(stored(2).contains("\"pickup_date\":\"" + Utils.getCurrentDate() + "\""));
    }

    @Test
    public void aDetailOpenedByIdIsFetched() {
        // Given only an id extra, the screen fetches the transaction itself, so the test waits for
        // the header to show #4.
        detail = Robolectric.buildActivity(TransactionDetailAct.class, new Intent().putExtra("id", "4")).setup().get();
        waitFor(() -> text(R.id.tv_date_n_id).startsWith("#4 | "));
        assertEquals("Disetujui", text(R.id.tv_status_transaction));

        // For an id the server lacks, the screen shows a toast and finishes itself.
        TransactionDetailAct missing = Robolectric.buildActivity(TransactionDetailAct.class, new Intent().putExtra("id", "999")).setup().get();
        waitForToast("Transaksi tidak ditemukan");
        waitFor(missing::isFinishing);
    }

    @Test
    public void theOlderVerificationDialogStillOpens() {
        open(1);
        // Shown directly, this dialog offers a verification spinner with two entries.
        VerificationTransactionDialog.newInstance().show(detail.getSupportFragmentManager());
        Spinner choice = dialog(detail, "VerificationTransactionDialog").findViewById(R.id.spin_verification);
        assertEquals(2, choice.getCount());
    }
}
