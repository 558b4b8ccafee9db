/*
 * Exercises the home screen's menu, its open/closed status toggle and the info screens, with a
 * logged-in partner. `setUp` creates one `HomeAct` per test after the server and login are ready.
 * Navigation is checked through `nextStarted`, which yields the intent each click launched. The
 * status test reads the result back through `PengepulPresenter`, so the screen and the server must
 * agree.
 */
package com.welvano.mitrapengepul.ui.activity.home;

import static com.welvano.mitrapengepul.TestSupport.MITRA;
import static com.welvano.mitrapengepul.TestSupport.loginAs;
import static com.welvano.mitrapengepul.TestSupport.nextStarted;
import static com.welvano.mitrapengepul.TestSupport.waitFor;
import static com.welvano.mitrapengepul.TestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.Spinner;
import android.widget.TextView;

import com.welvano.mitrapengepul.R;
import com.welvano.mitrapengepul.TestSupport;
import com.welvano.mitrapengepul.presenter.PengepulPresenter;
import com.welvano.mitrapengepul.ui.activity.account.AccountAct;
import com.welvano.mitrapengepul.ui.activity.info.DetailInfoAct;
import com.welvano.mitrapengepul.ui.activity.info.InfoAct;
import com.welvano.mitrapengepul.ui.activity.notification.NotificationsAct;
import com.welvano.mitrapengepul.ui.activity.saldo.SaldoAct;
import com.welvano.mitrapengepul.ui.activity.transaction.TransactionAct;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeActTest {

    /**
     * A fresh activity is built in every `setUp`, so tests never share screen state.
     */
    private HomeAct home;

    @Before
    public void setUp() {
        TestSupport.server();
        loginAs(MITRA);
        home = Robolectric.buildActivity(HomeAct.class).setup().get();
    }

    /**
     * Clicks the view with the given id and returns the class name of the activity it started. The
     * click must therefore start an activity, or `nextStarted` has nothing to return.
     */
    private String click(int id) {
        home.findViewById(id).performClick();
        return nextStarted().getComponent().getClassName();
    }

    @Test
    public void theMenuOpensEachScreen() {
        assertEquals(TransactionAct.class.getName(), click(R.id.btn_menu_transaksi));
        assertEquals(SaldoAct.class.getName(), click(R.id.btn_menu_saldo));
        assertEquals(NotificationsAct.class.getName(), click(R.id.btn_menu_notifikasi));

        // The account button asks for location permission with request code 1 before opening
        // anything. The test feeds both outcomes back by hand, since no real permission prompt
        // answers.
        String[] location = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
        home.findViewById(R.id.btn_menu_akun).performClick();
        assertEquals(1, shadowOf(home).getLastRequestedPermission().requestCode);
        // With both permissions denied, the screen shows a toast and starts no activity.
        home.onRequestPermissionsResult(1, location, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        waitForToast("Permission denied. Cannot request location.");
        // Granting both permissions under the same request code is what finally opens the account
        // screen.
        home.onRequestPermissionsResult(1, location, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals(AccountAct.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void homeClosesForAReasonAndOpensAgain() {
        TextView status = home.findViewById(R.id.tv_status);
        // The status is filled in asynchronously, so the test waits for "Buka" before checking the
        // name shown beside it.
        waitFor(() -> status.getText().toString().equals("Buka"));
        assertEquals("Mitra Sejahtera", ((TextView) home.findViewById(R.id.tv_name)).getText().toString());

        ((Spinner) home.findViewById(R.id.spin_reason)).setSelection(1);
        home.findViewById(R.id.btn_status).performClick();
        // Closing with reason position 1 shows "Tutup : " followed by that reason's text. The
        // server must record the partner as closed.
        waitFor(() -> status.getText().toString().equals("Tutup : Sedang libur"));
        assertFalse(PengepulPresenter.getMitraStatus().toBlocking().single().getData().isIs_open());

        // A second click on the same button reopens, with no reason needed. The server's flag must
        // then flip back to open.
        home.findViewById(R.id.btn_status).performClick();
        waitFor(() -> status.getText().toString().equals("Buka"));
        assertTrue(PengepulPresenter.getMitraStatus().toBlocking().single().getData().isIs_open());
    }

    @Test
    public void infoLeadsToItsDetail() {
        home.findViewById(R.id.btn_info).performClick();
        Intent info = nextStarted();
        assertEquals(InfoAct.class.getName(), info.getComponent().getClassName());
        // The intent from home is replayed into a real `InfoAct`, so the detail click runs on the
        // data it would actually receive.
        InfoAct infoAct = Robolectric.buildActivity(InfoAct.class, info).setup().get();
        infoAct.findViewById(R.id.linearLayout6).performClick();
        Intent detail = nextStarted();
        assertEquals(DetailInfoAct.class.getName(), detail.getComponent().getClassName());

        DetailInfoAct detailAct = Robolectric.buildActivity(DetailInfoAct.class, detail).setup().get();
        detailAct.findViewById(R.id.btn_back).performClick();
        // Back finishes the detail activity. The `waitFor(() -> true)` then lets pending
        // main-thread work drain before the info screen's own back button is tried.
        assertTrue(detailAct.isFinishing());
        waitFor(() -> true);
        infoAct.findViewById(R.id.btn_back).performClick();
        assertTrue(infoAct.isFinishing());
    }
}
