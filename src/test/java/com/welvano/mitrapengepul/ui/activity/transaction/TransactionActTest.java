/*
 * Tests the paged transaction history. Page 1 holds ten rows. Scrolling to the last row appends a
 * loading row (view type 1), which becomes the page 2 result (view type 0), and the total is
 * updated. Opening a row's detail and returning RESULT_OK reloads page 1. A separate test checks
 * that a page request failing offline removes the loading row and is asked for again after
 * reconnecting.
 */
package com.welvano.mitrapengepul.ui.activity.transaction;

import static com.welvano.mitrapengepul.TestSupport.MITRA;
import static com.welvano.mitrapengepul.TestSupport.loginAs;
import static com.welvano.mitrapengepul.TestSupport.waitFor;
import static com.welvano.mitrapengepul.TestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welvano.mitrapengepul.R;
import com.welvano.mitrapengepul.TestSupport;
import com.welvano.mitrapengepul.model.response.transaction.Transaction;
import com.welvano.mitrapengepul.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class TransactionActTest {

    @Before
    public void setUp() {
        TestSupport.server();
        loginAs(MITRA);
    }

    @Test
    public void pagesThroughTheHistoryAndReloadsAfterADetail() {
        TransactionAct activity = Robolectric.buildActivity(TransactionAct.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_transaction);
        TextView totalItems = activity.findViewById(R.id.tv_total_all_item);
        TextView totalPrice = activity.findViewById(R.id.tv_total_transaction);
        // Page 1 sums to Rp 133.000 for 68 items; the statistics count 13 items. The two requests
        // both fill the item total, and the one that lands last wins.
        waitFor(() -> list.getAdapter().getItemCount() == 10 && totalPrice.getText().toString().equals(Utils.convertNumberWithRp(133000)));
        // The progress dialog must be gone before scrolling. Otherwise the first load could still
        // be in flight when the next-page check begins.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("ProgressDialog") == null);
        assertTrue(totalItems.getText().toString().matches("13|68"));

        // The one-element array lets the observer lambda record a flag that the `waitFor`
        // condition can read.
        boolean[] loadingRow = new boolean[1];
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                int last = list.getAdapter().getItemCount() - 1;
                // The loading row is short-lived, so its presence is latched with `|=`. Once
                // position 10 has been seen as view type 1, the flag stays true after the row is
                // replaced.
                loadingRow[0] |= last == 10 && list.getAdapter().getItemViewType(last) == 1;
            }
        });
        // Scrolling to position 9, the last row of page 1, is what triggers the request for the
        // next page.
        list.scrollToPosition(9);
        // Page 2 adds one row. Position 10 must end up as a normal item, not the loading row.
        waitFor(() -> loadingRow[0] && list.getAdapter().getItemCount() == 11 && list.getAdapter().getItemViewType(10) == 0);
        // The Rp 149,500 total is Rp 133,000 from page 1 plus Rp 16,500 from the single page 2
        // row.
        waitFor(() -> totalPrice.getText().toString().equals(Utils.convertNumberWithRp(149500)));

        list.scrollToPosition(0);
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        // Row 0 is clicked only after scrolling back, because its view holder must be bound. The
        // detail is started for a result and carries transaction id 1 as a parcelable.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowActivity.IntentForResult detail = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1, ((Transaction) detail.intent.getParcelableExtra(Transaction.class.getSimpleName())).getId());

        // Returning RESULT_OK from the detail makes the list start over. That drops back to the
        // ten rows and Rp 133,000 total of page 1.
        shadowOf(activity).receiveResult(detail.intent, Activity.RESULT_OK, null);
        waitFor(() -> list.getAdapter().getItemCount() == 10 && totalPrice.getText().toString().equals(Utils.convertNumberWithRp(133000)));
    }

    @Test
    public void aNextPageThatFailsIsAskedForAgain() {
        TransactionAct activity = Robolectric.buildActivity(TransactionAct.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_transaction);
        TextView totalPrice = activity.findViewById(R.id.tv_total_transaction);
        waitFor(() -> list.getAdapter().getItemCount() == 10
                && activity.getSupportFragmentManager().findFragmentByTag("ProgressDialog") == null);

        // With the server unreachable, the next-page request fails with a toast.
        TestSupport.offline();
        list.scrollToPosition(9);
        waitForToast("Gagal terhubung ke server, coba lagi");
        // After the failure, the list is back to ten rows and position 9 is an ordinary item. No
        // loading row is left behind.
        waitFor(() -> list.getAdapter().getItemCount() == 10 && list.getAdapter().getItemViewType(9) == 0);

        // The login is set again once the server is back, in the same order as in `setUp`.
        TestSupport.server();
        loginAs(MITRA);
        // Scrolling away and back to position 9 reaches the end of the list again. That is what
        // makes the screen ask for page 2 a second time.
        list.scrollToPosition(0);
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.scrollToPosition(9);
        waitFor(() -> list.getAdapter().getItemCount() == 11 && list.getAdapter().getItemViewType(10) == 0
                && totalPrice.getText().toString().equals(Utils.convertNumberWithRp(149500)));
    }
}
