/*
 * Scans barcodes against the ticket server process to build up history, then opens the history
 * screen through the scanner's button. It checks the count line, the loading and empty states, and
 * the rows. One test uses a filled history and a server that answers; the other uses an empty
 * history and an address where no server answers.
 */
package com.dravolor.bpt_android.ui.history;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dravolor.bpt_android.R;
import com.dravolor.bpt_android.TestSupport;
import com.dravolor.bpt_android.TicketServerProcess;
import com.dravolor.bpt_android.persistence.database.DBContext;
import com.dravolor.bpt_android.ui.scanning.ScannerActivity;
import com.raizlabs.android.dbflow.runtime.TransactionManager;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HistoryFragmentTest {

    /**
     * One server process serves both tests; it starts before the class and stops after it.
     */
    @ClassRule
    public static final TicketServerProcess SERVER = new TicketServerProcess();

    /**
     * Waits until a result fragment appears in the scanner's container, then advances the main
     * looper 2 seconds so the tasks the result scheduled have run before the next barcode.
     */
    private static void scan(ScannerActivity scanner, String barcode) {
        TestSupport.cameraDecodes(scanner, barcode);
        TestSupport.waitFor("the result of " + barcode,
                () -> scanner.getFragmentManager().findFragmentById(R.id.container) != null);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    }

    private static HistoryActivity openHistory(ScannerActivity scanner) {
        // Opens history the way a user does, then builds the activity from the exact intent the
        // scanner started.
        scanner.findViewById(R.id.history_details_button).performClick();
        Intent history = shadowOf(scanner).getNextStartedActivity();
        return Robolectric.buildActivity(HistoryActivity.class, history).setup().get();
    }

    private static void assertRow(View row, String barcode, String result, int icon) {
        TextView tvBarcode = row.findViewById(R.id.tv_barcode);
        TextView tvResult = row.findViewById(R.id.tv_result);
        assertEquals(barcode, tvBarcode.getText().toString());
        // A null result means the row hides its result line entirely.
        assertEquals(result == null ? View.GONE : View.VISIBLE, tvResult.getVisibility());
        if (result != null) {
            assertEquals(result, tvResult.getText().toString());
        }
        // Index 0 of getCompoundDrawables is the left drawable; its resource id tells the check
        // icon from the cross.
        Drawable start = tvBarcode.getCompoundDrawables()[0];
        assertEquals(icon, shadowOf(start).getCreatedFromResId());
    }

    @Test
    public void theUsersScansShowNewestFirstWithTheServersCounts() {
        ScannerActivity scanner = TestSupport.openScanner("gate", "gatepass", "127.0.0.1");
        DBContext db = new DBContext(scanner, TransactionManager.getInstance());
        // A scan by another user must not appear: the wait below expects 4 rows for "gate", not 5.
        db.saveHistoryModel("door", "", "1001");
        scan(scanner, "2001");
        scan(scanner, "9999");
        scan(scanner, "2002");
        // Switches the scan mode before 2002 is scanned a second time; that row is expected to
        // read "Ticket Unscanned".
        scanner.findViewById(R.id.toggle_scan_mode_button).performClick();
        scan(scanner, "2002");
        TestSupport.waitFor("the history", () -> db.getHistory("gate").size() == 4);

        HistoryActivity history = openHistory(scanner);
        TextView count = (TextView) history.findViewById(R.id.tv_count);
        // The count line becomes visible only once the server's reply has arrived.
        TestSupport.waitFor("the counts", () -> count.getVisibility() == View.VISIBLE);
        assertEquals("1 ADMITTED / 1 REMAINING", count.getText().toString());
        assertEquals(View.INVISIBLE, history.findViewById(R.id.pb_loading).getVisibility());
        assertEquals(View.GONE, history.findViewById(R.id.tv_no_history).getVisibility());

        RecyclerView rows = (RecyclerView) history.findViewById(R.id.rv_history);
        assertEquals(4, rows.getAdapter().getItemCount());
        // Rows are newest first: the second 2002, the first 2002, then 9999 and 2001. The first
        // 2002 and 2001 have no result line, and 9999 gets the cross icon.
        assertRow(rows.getChildAt(0), "2002", "Ticket Unscanned", R.drawable.ic_smcheck);
        assertRow(rows.getChildAt(1), "2002", null, R.drawable.ic_smcheck);
        assertRow(rows.getChildAt(2), "9999", "Invalid Barcode", R.drawable.ic_smx);
        assertRow(rows.getChildAt(3), "2001", null, R.drawable.ic_smcheck);

        // The back button must finish the activity once the looper has run.
        history.findViewById(R.id.bt_back).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(history.isFinishing());
    }

    @Test
    public void noHistoryAndAnUnreachableServerShowTheirMessages() {
        ScannerActivity scanner = TestSupport.openScanner("door", "secret", "127.0.0.2");
        HistoryActivity history = openHistory(scanner);
        // With no rows, the empty message shows at once and no adapter is set.
        assertEquals(View.VISIBLE, history.findViewById(R.id.tv_no_history).getVisibility());
        assertNull(((RecyclerView) history.findViewById(R.id.rv_history)).getAdapter());

        // The failed count request shows the I/O error dialog and leaves both the spinner and the
        // count hidden.
        assertEquals(history.getString(R.string.error_io_title), TestSupport.errorDialogTitle(history));
        assertEquals(View.INVISIBLE, history.findViewById(R.id.pb_loading).getVisibility());
        assertEquals(View.INVISIBLE, history.findViewById(R.id.tv_count).getVisibility());
    }
}
