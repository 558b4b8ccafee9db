/*
 * Loads the notification list for a logged-in partner. It checks the text, read/unread colours and
 * date of the rows, and which rows open a transaction. The test waits until all three rows are
 * laid out, then drives each row's click. The back button must restart home as a new task rather
 * than just finishing.
 */
package com.welvano.mitrapengepul.ui.activity.notification;

import static com.welvano.mitrapengepul.TestSupport.MITRA;
import static com.welvano.mitrapengepul.TestSupport.loginAs;
import static com.welvano.mitrapengepul.TestSupport.nextStarted;
import static com.welvano.mitrapengepul.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.welvano.mitrapengepul.R;
import com.welvano.mitrapengepul.TestSupport;
import com.welvano.mitrapengepul.ui.activity.home.HomeAct;
import com.welvano.mitrapengepul.ui.activity.transaction.TransactionDetailAct;
import com.welvano.mitrapengepul.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NotificationsActTest {

    @Before
    public void setUp() {
        TestSupport.server();
        loginAs(MITRA);
    }

    @Test
    public void listsTheNotificationsAndOpensTheirTransaction() {
        NotificationsAct activity = Robolectric.buildActivity(NotificationsAct.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_notifications);
        // Asserting the count is not enough. Row 2 must also be bound on screen, because the
        // checks below read views from rows 0 to 2.
        waitFor(() -> list.getAdapter().getItemCount() == 3 && list.findViewHolderForAdapterPosition(2) != null);

        TextView unread = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_notification);
        assertEquals("Transaksi #1 menunggu verifikasi", unread.getText().toString());
        // Row 0 is unread and uses the primary colour. Row 1 is read and uses grey.
        assertEquals(ContextCompat.getColor(activity, R.color.colorPrimary), unread.getCurrentTextColor());
        TextView read = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_notification);
        assertEquals(ContextCompat.getColor(activity, R.color.colorTextGray), read.getCurrentTextColor());
        // The date is compared against the same formatter the app uses. That keeps the check
        // independent of the test machine's locale.
        assertEquals(Utils.formatDateWithSimplePattern("2026-12-16 10:15:00"), ((TextView) list
                .findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_date)).getText().toString());

        // Clicking row 2 starts nothing, so that notification has no transaction to open. Row 1
        // opens `TransactionDetailAct` with id "2" as a string extra.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent detail = nextStarted();
        assertEquals(TransactionDetailAct.class.getName(), detail.getComponent().getClassName());
        assertEquals("2", detail.getStringExtra("id"));

        // Back from notifications launches `HomeAct` with `FLAG_ACTIVITY_CLEAR_TASK` set, so home
        // becomes a fresh task instead of returning to the previous screen.
        activity.findViewById(R.id.btn_back).performClick();
        Intent home = nextStarted();
        assertEquals(HomeAct.class.getName(), home.getComponent().getClassName());
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }
}
