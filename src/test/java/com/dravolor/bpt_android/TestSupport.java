package com.dravolor.bpt_android;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DialogFragment;
import android.app.Application;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;

import com.dravolor.bpt_android.di.Dagger;
import com.dravolor.bpt_android.persistence.DataStore;
import com.dravolor.bpt_android.ui.login.LaunchActivity;
import com.dravolor.bpt_android.ui.scanning.ScannerActivity;
import com.dravolor.bpt_android.util.DialogUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers shared by the tests.
 */
public final class TestSupport {

    private TestSupport() {
    }

    /**
     * Dagger's component is static and built once per process; each test starts a new application,
     * so it gets a new graph too.
     */
    public static void freshGraph() {
        ReflectionHelpers.setStaticField(Dagger.class, "mainComponent", null);
    }

    /**
     * Opens the scanner as the app does for a stored login: the launch screen reads it and, after
     * its splash, starts the scanner, which is then created from that intent.
     */
    public static ScannerActivity openScanner(String user, String password, String server) {
        return scannerController(user, password, server).get();
    }

    /** As openScanner, for a test that takes the scanner through its lifecycle. */
    public static ActivityController<ScannerActivity> scannerController(String user, String password, String server) {
        freshGraph();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        DataStore dataStore = new DataStore(app);
        dataStore.setCustomServer(server);
        dataStore.setUserToken(user);
        dataStore.setPassToken(password);
        Activity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Intent scanner = shadowOf(launch).getNextStartedActivity();
        return Robolectric.buildActivity(ScannerActivity.class, scanner).setup();
    }

    /** What BarcodeView hands on when the camera decodes a barcode. */
    public static void cameraDecodes(ScannerActivity scanner, String barcode) {
        scanner.barcodeResult(new BarcodeResult(new Result(barcode, null, null, BarcodeFormat.CODE_128), null));
    }

    /** Waits for DialogUtils' error dialog and gives its title. */
    public static String errorDialogTitle(Activity activity) {
        waitFor("the error dialog", () -> activity.getFragmentManager().findFragmentByTag(DialogUtils.DIALOG_TAG) != null);
        DialogFragment dialog = (DialogFragment) activity.getFragmentManager().findFragmentByTag(DialogUtils.DIALOG_TAG);
        return shadowOf((AlertDialog) dialog.getDialog()).getTitle().toString();
    }

    /**
     * Runs the main looper until the condition holds, while background work (network, database)
     * goes on in real time.
     */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("Timed out waiting for " + what);
    }
}
