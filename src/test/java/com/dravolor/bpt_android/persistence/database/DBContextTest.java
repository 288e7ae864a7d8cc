/*
 * Saves scans for two users through DBContext, then checks that getHistory returns only one user's
 * rows, newest first.
 */
package com.dravolor.bpt_android.persistence.database;

import com.dravolor.bpt_android.TestSupport;
import com.raizlabs.android.dbflow.runtime.TransactionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class DBContextTest {

    @Test
    public void savedScansComeBackForTheirUserOnlyNewestFirst() throws InterruptedException {
        DBContext db = new DBContext(RuntimeEnvironment.getApplication(), TransactionManager.getInstance());
        db.saveHistoryModel("door", "", "1001");
        // Pauses a few milliseconds so each scan gets a later time than the one before, which
        // makes newest-first order testable.
        Thread.sleep(5);
        db.saveHistoryModel("other", "", "2001");
        Thread.sleep(5);
        db.saveHistoryModel("door", "Already Admitted", "1002");

        // Saves run as background transactions, so the test polls until both "door" rows are
        // readable before asserting.
        TestSupport.waitFor("the saves", () -> db.getHistory("door").size() == 2);
        List<HistoryModel> history = db.getHistory("door");
        assertEquals("1002", history.get(0).getBarcode());
        assertEquals("Already Admitted", history.get(0).getScanResult());
        assertEquals("1001", history.get(1).getBarcode());
        assertEquals(1, db.getHistory("other").size());
    }
}
