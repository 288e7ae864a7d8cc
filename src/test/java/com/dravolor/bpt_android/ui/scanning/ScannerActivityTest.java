/*
 * Robolectric tests of the scanning screen against one ticket server kept for the whole class, so
 * admissions made by one test remain for the next; tests that need a first admission use barcodes
 * no other test admits. Barcodes come in through TestSupport.cameraDecodes or the manual-entry
 * overlay. Each outcome is read from the fragment in R.id.container, from the history table and
 * from the barcode view's decode mode, where CONTINUOUS means decoding runs and NONE means it is
 * held. Some tests drive the lifecycle through an ActivityController to see what happens when an
 * answer arrives while the screen is stopped.
 */
package com.dravolor.bpt_android.ui.scanning;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dravolor.bpt_android.R;
import com.dravolor.bpt_android.TestSupport;
import com.dravolor.bpt_android.TicketServerProcess;
import com.dravolor.bpt_android.persistence.DataStore;
import com.dravolor.bpt_android.persistence.database.DBContext;
import com.dravolor.bpt_android.persistence.database.HistoryModel;
import com.dravolor.bpt_android.ui.login.LaunchActivity;
import com.dravolor.bpt_android.ui.login.LoginFragment;
import com.journeyapps.barcodescanner.camera.CameraManager;
import com.raizlabs.android.dbflow.runtime.TransactionManager;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScannerActivityTest {

    @ClassRule
    public static final TicketServerProcess SERVER = new TicketServerProcess();

    private ScannerActivity activity;

    private void cameraDecodes(String barcode) {
        TestSupport.cameraDecodes(activity, barcode);
    }

    private String decodeMode() {
        // Reads the view's private decodeMode field by reflection; its string form is the enum
        // constant's name.
        return ReflectionHelpers.getField(activity.barcodeView, "decodeMode").toString();
    }

    private Fragment overlay() {
        // Null when no overlay is showing, which the tests use to see that a result has been
        // cleared.
        return activity.getFragmentManager().findFragmentById(R.id.container);
    }

    private String waitForResult(Class<? extends Fragment> screen) {
        // Waits on the fragment's class rather than its text; once the fragment is there,
        // tv_result holds the message.
        TestSupport.waitFor(screen.getSimpleName(), () -> screen.isInstance(overlay()));
        return ((TextView) overlay().getView().findViewById(R.id.tv_result)).getText().toString();
    }

    private void tap(View view) {
        view.performClick();
        // Fragment transactions committed by the click run later on the main looper, so the idle
        // lets overlay() see them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void cameraScansAreJudgedShownForTwoSecondsAndLogged() {
        activity = TestSupport.openScanner("door", "secret", "127.0.0.1");
        assertEquals("CONTINUOUS", decodeMode());

        cameraDecodes("1001");
        assertEquals(activity.getString(R.string.ticket_scanned), waitForResult(ScanSuccessFragment.class));
        // While the result is up, decoding is held, so the camera cannot start a second judgement
        // on top of it.
        assertEquals("NONE", decodeMode());
        // Two seconds of looper time remove the result, restart decoding and show the scanning
        // label again.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertNull(overlay());
        assertEquals("CONTINUOUS", decodeMode());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.scanning_label).getVisibility());

        cameraDecodes("1001");
        // The same barcode a second time is judged already admitted.
        assertEquals(activity.getString(R.string.already_admitted), waitForResult(ScanErrorFragment.class));
        // Lets the error overlay clear so decoding runs again for the next read.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);

        cameraDecodes("9999");
        assertEquals(activity.getString(R.string.invalid_barcode), waitForResult(ScanErrorFragment.class));

        DBContext db = new DBContext(activity, TransactionManager.getInstance());
        // The rows may land after the results are shown, so the test polls until all three scans
        // are stored.
        TestSupport.waitFor("the history", () -> db.getHistory("door").size() == 3);
        List<HistoryModel> history = db.getHistory("door");
        // Newest first: row 0 is the last scan, 9999. The result text is Invalid Barcode for it,
        // Already Admitted for the repeat and empty for the first, successful 1001.
        assertEquals("9999", history.get(0).getBarcode());
        assertEquals("Invalid Barcode", history.get(0).getScanResult());
        assertEquals("Already Admitted", history.get(1).getScanResult());
        assertEquals("", history.get(2).getScanResult());
    }

    @Test
    public void authAndNetworkErrorsShowTheirDialogAndScanningGoesOn() {
        activity = TestSupport.openScanner("door", "wrong", "127.0.0.1");
        cameraDecodes("1001");
        // With a refused password the scanner still opens, and the auth error only shows once a
        // barcode is sent.
        assertEquals(activity.getString(R.string.error_auth_title), TestSupport.errorDialogTitle(activity));
        // After the dialog the screen is back to scanning, with the label shown, the spinner
        // hidden and decoding running.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.scanning_label).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.spinner).getVisibility());
        assertEquals("CONTINUOUS", decodeMode());

        activity = TestSupport.openScanner("door", "secret", "127.0.0.2");
        cameraDecodes("1001");
        assertEquals(activity.getString(R.string.error_io_title), TestSupport.errorDialogTitle(activity));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.scanning_label).getVisibility());
        assertEquals("CONTINUOUS", decodeMode());
        // Neither failed request leaves a history row.
        assertEquals(0, new DBContext(activity, TransactionManager.getInstance()).getHistory("door").size());
    }

    @Test
    public void anAnswerThatArrivesInTheBackgroundWaitsForTheReturnAndDecodingWaitsUnderAResult() throws Exception {
        ActivityController<ScannerActivity> controller = TestSupport.scannerController("door", "secret", "127.0.0.1");
        activity = controller.get();
        cameraDecodes("1004");
        // Stops the screen and saves its state right after the read, before the answer is back.
        controller.pause().stop().saveInstanceState(new Bundle());
        // The success overlay is still added although instance state has been saved.
        assertEquals(activity.getString(R.string.ticket_scanned), waitForResult(ScanSuccessFragment.class));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        controller.restart().resume();
        // The two seconds spent stopped did not clear the result: after the return, decoding is
        // still held and the label hidden, and only a further two seconds remove the overlay.
        assertEquals("NONE", decodeMode());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.scanning_label).getVisibility());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertNull(overlay());
        assertEquals("CONTINUOUS", decodeMode());

        cameraDecodes("1004");
        waitForResult(ScanErrorFragment.class);
        // A pause and resume under an error result must not restart decoding.
        controller.pause().resume();
        assertEquals("NONE", decodeMode());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);

        tap(activity.findViewById(R.id.toggle_manual_button));
        ((EditText) overlay().getView().findViewById(R.id.et_barcode)).setText("1004");
        overlay().getView().findViewById(R.id.bt_scan).performClick();
        // This time the answer to a manual entry is due while the screen is stopped.
        controller.pause().stop().saveInstanceState(new Bundle());
        DBContext db = new DBContext(activity, TransactionManager.getInstance());
        // A third history row means the typed 1004 has been judged; the short sleep and the idle
        // let anything still pending reach the main looper while the screen is stopped.
        TestSupport.waitFor("the answer", () -> db.getHistory("door").size() == 3);
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        controller.restart().resume();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        // The already-admitted result shows once the screen is back.
        assertEquals(activity.getString(R.string.already_admitted), waitForResult(ScanErrorFragment.class));

        // The same background case with a refused password: the auth dialog appears although state
        // was saved.
        controller = TestSupport.scannerController("door", "wrong", "127.0.0.1");
        activity = controller.get();
        cameraDecodes("1004");
        controller.pause().stop().saveInstanceState(new Bundle());
        assertEquals(activity.getString(R.string.error_auth_title), TestSupport.errorDialogTitle(activity));
    }

    @Test
    public void unscanModeSendsUnscansAndTheServerForgetsTheAdmission() throws Exception {
        activity = TestSupport.openScanner("door", "secret", "127.0.0.1");
        cameraDecodes("1002");
        waitForResult(ScanSuccessFragment.class);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // The second ':'-separated field of the server's count is taken as the admitted total,
        // read once the scan has been shown and cleared.
        String admittedBefore = activity.api.count().split(":")[1];

        tap(activity.findViewById(R.id.toggle_scan_mode_button));
        // Unscan mode changes both the title and the toggle's label.
        assertEquals(activity.getString(R.string.unscan_ticket), text(R.id.scan_title_text_view));
        assertEquals(activity.getString(R.string.unscan), text(R.id.toggle_scan_mode_button));

        cameraDecodes("1002");
        assertEquals(activity.getString(R.string.ticket_unscanned), waitForResult(ScanSuccessFragment.class));
        // For example, if the field read 7 before, it must read 6 after the unscan.
        assertEquals(Integer.parseInt(admittedBefore) - 1, Integer.parseInt(activity.api.count().split(":")[1]));

        tap(activity.findViewById(R.id.toggle_scan_mode_button));
        assertEquals(activity.getString(R.string.scan_ticket), text(R.id.scan_title_text_view));
        assertEquals(activity.getString(R.string.scan), text(R.id.toggle_scan_mode_button));
    }

    @Test
    public void theFlashButtonTurnsTheTorchOnAndOff() {
        activity = TestSupport.openScanner("door", "secret", "127.0.0.1");
        // The camera manager is reached by reflection, and the test waits for it to open before
        // touching the torch.
        CameraManager camera = ReflectionHelpers.getField(activity.barcodeView.getCameraInstance(), "cameraManager");
        TestSupport.waitFor("the camera", camera::isOpen);

        tap(activity.findViewById(R.id.toggle_flash_button));
        // The torch changes asynchronously too, so the test polls before checking the button text.
        TestSupport.waitFor("the torch on", camera::isTorchOn);
        assertEquals(activity.getString(R.string.flash_on), text(R.id.toggle_flash_button));

        tap(activity.findViewById(R.id.toggle_flash_button));
        TestSupport.waitFor("the torch off", () -> !camera.isTorchOn());
        assertEquals(activity.getString(R.string.flash_off), text(R.id.toggle_flash_button));
    }

    @Test
    public void manualEntrySendsTheTypedCodeInTheCurrentMode() {
        activity = TestSupport.openScanner("door", "secret", "127.0.0.1");
        tap(activity.findViewById(R.id.toggle_manual_button));
        // Opening manual entry holds decoding while the form is up.
        assertEquals("NONE", decodeMode());
        View manual = overlay().getView();
        assertEquals(activity.getString(R.string.manual_scan), ((TextView) manual.findViewById(R.id.tv_title)).getText().toString());
        Button scan = manual.findViewById(R.id.bt_scan);
        EditText barcode = manual.findViewById(R.id.et_barcode);
        // Scan stays disabled for an empty or whitespace-only code.
        assertFalse(scan.isEnabled());
        barcode.setText("   ");
        assertFalse(scan.isEnabled());
        tap(manual.findViewById(R.id.bt_cancel));
        assertNull(overlay());

        tap(activity.findViewById(R.id.toggle_manual_button));
        manual = overlay().getView();
        ((EditText) manual.findViewById(R.id.et_barcode)).setText(" 1003 ");
        tap(manual.findViewById(R.id.bt_scan));
        assertEquals(activity.getString(R.string.ticket_scanned), waitForResult(ScanSuccessFragment.class));
        // The typed " 1003 " is trimmed, so the result shows 1003.
        assertEquals("1003", ((TextView) overlay().getView().findViewById(R.id.tv_barcode)).getText().toString());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);

        // The mode is switched before manual entry opens, and the form then takes its title and
        // request from the current mode.
        tap(activity.findViewById(R.id.toggle_scan_mode_button));
        tap(activity.findViewById(R.id.toggle_manual_button));
        manual = overlay().getView();
        assertEquals(activity.getString(R.string.manual_unscan), ((TextView) manual.findViewById(R.id.tv_title)).getText().toString());
        ((EditText) manual.findViewById(R.id.et_barcode)).setText("1003");
        tap(manual.findViewById(R.id.bt_scan));
        assertEquals(activity.getString(R.string.ticket_unscanned), waitForResult(ScanSuccessFragment.class));
    }

    @Test
    public void logOutAsksFirstThenForgetsTheLoginAndReturnsToTheLoginForm() {
        activity = TestSupport.openScanner("door", "secret", "127.0.0.1");
        tap(activity.findViewById(R.id.logout_button));
        // Logging out first asks through LogoutFragment; cancel there removes it and leaves the
        // scanner running.
        assertTrue(overlay() instanceof LogoutFragment);
        tap(overlay().getView().findViewById(R.id.cancel_button));
        assertNull(overlay());
        assertFalse(activity.isFinishing());

        tap(activity.findViewById(R.id.logout_button));
        // This logout_button is the confirm button inside the overlay, not the screen's own button
        // with the same id.
        tap(overlay().getView().findViewById(R.id.logout_button));
        // Confirming clears the stored user token to an empty string, finishes the scanner and
        // starts LaunchActivity.
        assertEquals("", new DataStore(activity).getUserToken());
        assertTrue(activity.isFinishing());
        Intent launch = shadowOf(activity).getNextStartedActivity();
        assertEquals(LaunchActivity.class.getName(), launch.getComponent().getClassName());

        // Built from the intent the scanner started; with the login forgotten, the launch screen
        // shows the login fragment after its two-second idle.
        LaunchActivity launchScreen = Robolectric.buildActivity(LaunchActivity.class, launch).setup().get();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(launchScreen.getFragmentManager().findFragmentById(R.id.login_container) instanceof LoginFragment);
    }
}
