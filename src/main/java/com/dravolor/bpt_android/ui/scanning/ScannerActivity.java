/*
 * Runs a camera ticket scanner that sends each decoded barcode to the API and shows the result as
 * an overlay fragment. onCreate binds views and injects api. onResume resumes the camera and calls
 * onBackStackChanged, which with an empty back stack enters STATE_SCANNING and starts continuous
 * decoding. barcodeResult stops decoding, shows the spinner and starts a NetworkTask with scanType
 * and the text. onResult then pushes a result fragment, which moves to STATE_SCANNED until the
 * stack empties again; auth and IO errors restart scanning directly and show a dialog.
 */
package com.dravolor.bpt_android.ui.scanning;

import android.Manifest;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravolor.bpt_android.R;
import com.dravolor.bpt_android.api.BPTRequest;
import com.dravolor.bpt_android.api.BPTService;
import com.dravolor.bpt_android.api.NetworkTask;
import com.dravolor.bpt_android.api.model.BPTResponse;
import com.dravolor.bpt_android.api.model.RequestType;
import com.dravolor.bpt_android.api.model.ResponseType;
import com.dravolor.bpt_android.di.Dagger;
import com.dravolor.bpt_android.ui.common.BaseActivity;
import com.dravolor.bpt_android.ui.history.HistoryActivity;
import com.dravolor.bpt_android.util.DialogUtils;
import com.dravolor.bpt_android.util.TimeMachine;
import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;

import java.util.List;

import javax.inject.Inject;

public class ScannerActivity extends BaseActivity implements BarcodeCallback, FragmentManager.OnBackStackChangedListener, NetworkTask.APICallback {

    public static final String BARCODE_KEY = "barcode";

    /**
     * Values for setState; dotStream keeps rescheduling itself only while state equals
     * STATE_SCANNING.
     */
    public static final int STATE_SCANNING = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_SCANNED = 2;

    @BindView(R.id.scan_title_text_view) TextView title;
    @BindView(R.id.barcode_view) BarcodeView barcodeView;
    @BindView(R.id.scanning_label) TextView scanningLabel;
    @BindView(R.id.scanning_dots) TextView dots;
    @BindView(R.id.spinner) ProgressBar spinner;
    @BindView(R.id.camera_guides) ImageView cameraGuides;
    @BindView(R.id.toggle_scan_mode_button) Button scanModeButton;
    @BindView(R.id.toggle_flash_button) Button flashButton;
    @BindView(R.id.header) View header;
    @BindView(R.id.footer) View footer;

    @Inject BPTService api;

    /**
     * Last value passed to setState; the dot animation reads it on every tick.
     */
    private int state;
    /**
     * Torch state as last set by toggleFlash; starts false.
     */
    private boolean flashEnabled;
    /**
     * Text of the most recent decoded barcode. It is stored before the request starts so onResult
     * can hand it to the result fragments.
     */
    private String lastScanned;
    /**
     * Either SCAN or UNSCAN. It is set to SCAN in onCreate, flipped by toggleScanMode, and sent
     * with every scan request and manual-entry fragment.
     */
    private RequestType scanType;

    public static void start(Context context) {
        Intent intent = new Intent(context, ScannerActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Asks for camera access if it is missing, but setup continues without waiting for the
        // answer.
        if(checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED){
            requestPermissions(new String[]{Manifest.permission.CAMERA}, 111);
        }
        setContentView(R.layout.activity_scanner);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Must follow setContentView because binding looks views up in the inflated layout, and
        // the bound spinner and barcodeView are used just below.
        ButterKnife.bind(this);
        // Supplies api, which barcodeResult needs before any network request.
        Dagger.mainComponent(this).inject(this);
        spinner.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_IN);
        // From here on, every push or pop of an overlay fragment calls onBackStackChanged, which
        // switches between scanning and stopped decoding.
        getFragmentManager().addOnBackStackChangedListener(this);
        // Turns off automatic torch so only toggleFlash changes the light.
        barcodeView.getCameraSettings().setAutoTorchEnabled(false);
        barcodeView.getCameraSettings().setExposureEnabled(false);
        scanType = RequestType.SCAN;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onPause stops decoding. It restarts here only when no fragment is on the back stack.
        barcodeView.resume();
        onBackStackChanged();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cancels the pending dot tick so the animation does not run while paused; decoding stops
        // before the camera is paused.
        TimeMachine.cancelMessage(dotStream);
        barcodeView.stopDecoding();
        barcodeView.pause();
    }

    /**
     * state is assigned before the switch so a dotStream tick that runs afterwards sees the new
     * value. LOADING leaves the header and footer alpha unchanged, SCANNING fades them in, and
     * SCANNED fades them out.
     */
    private void setState(int state) {
        this.state = state;
        switch (state) {
            case STATE_LOADING:
                cameraGuides.setVisibility(View.VISIBLE);
                scanningLabel.setVisibility(View.INVISIBLE);
                dots.setVisibility(View.INVISIBLE);
                TimeMachine.cancelMessage(dotStream);
                spinner.setVisibility(View.VISIBLE);
                return;
            case STATE_SCANNING:
                header.animate().alpha(1f);
                footer.animate().alpha(1f);
                cameraGuides.setVisibility(View.VISIBLE);
                scanningLabel.setVisibility(View.VISIBLE);
                dots.setVisibility(View.VISIBLE);
                // The first dot appears after 1000 ms; dotStream then reposts itself every 500 ms.
                TimeMachine.sendMessageToTheFuture(dotStream, 1000);
                spinner.setVisibility(View.GONE);
                return;
            case STATE_SCANNED:
                header.animate().alpha(0);
                footer.animate().alpha(0);
                cameraGuides.setVisibility(View.INVISIBLE);
                scanningLabel.setVisibility(View.INVISIBLE);
                dots.setVisibility(View.INVISIBLE);
                TimeMachine.cancelMessage(dotStream);
                spinner.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Cycles the dots text "" to "." to ".." to "..." and back to "", one step per run, so a full
     * cycle takes four ticks, or 2 s at 500 ms. LOADING and SCANNED also cancel the pending tick.
     */
    private Runnable dotStream = new Runnable() {
        @Override public void run() {
            if (dots.getText().length() == 3) {
                dots.setText("");
            } else {
                dots.setText(dots.getText().toString() + ".");
            }
            if (state == STATE_SCANNING) {
                TimeMachine.sendMessageToTheFuture(dotStream, 500);
            }
        }
    };


    @OnClick(R.id.logout_button)
    public void logout() {
        // Pushing the overlay onto the back stack triggers onBackStackChanged, which stops
        // decoding while the fragment is shown.
        getFragmentManager().beginTransaction()
                .setCustomAnimations(R.animator.fade_in, R.animator.fade_out, R.animator.fade_in, R.animator.fade_out)
                .add(R.id.container, new LogoutFragment())
                .addToBackStack(null)
                .commit();
    }

    @OnClick(R.id.history_details_button)
    public void navigateToHistory() {
        HistoryActivity.start(this);
    }

    @OnClick(R.id.toggle_manual_button)
    public void openManualEntry() {
        // The fragment receives the current scanType, so a manual entry uses the same mode as the
        // camera.
        getFragmentManager().beginTransaction()
                .setCustomAnimations(R.animator.fade_in, R.animator.fade_out, R.animator.fade_in, R.animator.fade_out)
                .add(R.id.container, ManualScanFragment.newInstance(scanType))
                .addToBackStack(null)
                .commit();
    }

    @OnClick(R.id.toggle_scan_mode_button)
    public void toggleScanMode() {
        // Flips between SCAN and UNSCAN and updates the title and button text to match. The new
        // mode is used for the next request.
        if (scanType == RequestType.SCAN) {
            scanType = RequestType.UNSCAN;
            title.setText(getString(R.string.unscan_ticket));
            scanModeButton.setText(getString(R.string.unscan));
        } else {
            scanType = RequestType.SCAN;
            title.setText(getString(R.string.scan_ticket));
            scanModeButton.setText(getString(R.string.scan));
        }
    }

    @OnClick(R.id.toggle_flash_button)
    public void toggleFlash(View view) {
        // The torch is set to the opposite of flashEnabled, the label is chosen from the old
        // value, and then the flag flips. Starting from false, the torch turns on, the label gets
        // flash_on, and flashEnabled becomes true.
        barcodeView.getCameraInstance().setTorch(!flashEnabled);
        flashButton.setText(getString(flashEnabled ? R.string.flash_off : R.string.flash_on));
        flashEnabled = !flashEnabled;
    }

    @Override public void barcodeResult(BarcodeResult result) {
        // Results with null text are ignored. Decoding stops so no second barcode is sent while
        // this request is pending, and lastScanned is set before execute so onResult can read it.
        if (result.getText() != null) {
            setState(STATE_LOADING);
            barcodeView.stopDecoding();
            lastScanned = result.getText();
            NetworkTask networkTask = new NetworkTask(api, ScannerActivity.this);
            networkTask.execute(new BPTRequest(scanType, lastScanned));
        }
    }

    @Override public void possibleResultPoints(List<ResultPoint> resultPoints) {
        // Do nothing
    }

    @Override public void onBackStackChanged() {
        // A non-empty stack means an overlay is showing, and decoding stops under it. An empty
        // stack restarts continuous decoding.
        if (getFragmentManager().getBackStackEntryCount() > 0) {
            setState(STATE_SCANNED);
            barcodeView.stopDecoding();
        } else {
            setState(STATE_SCANNING);
            barcodeView.decodeContinuous(this);
        }
    }

    @Override public void onResult(BPTResponse response) {
        // Once the activity is finishing, the response is dropped so no fragment transaction runs
        // on a closing screen. An answer that arrives after the state was saved is still shown.
        if (isFinishing()) {
            return;
        }
        // SUCCESS, ALREADY_ADMITTED and both INVALID cases push a fragment onto the back stack,
        // which calls onBackStackChanged and keeps decoding stopped until the fragment is popped.
        // INVALID_TICKET shows the same INVALID_EVENT error screen.
        switch (response.responseType()) {
            case SUCCESS:
                getFragmentManager().beginTransaction()
                        .setCustomAnimations(R.animator.fade_in, R.animator.fade_out, R.animator.fade_in, R.animator.fade_out)
                        .add(R.id.container, ScanSuccessFragment.newInstance(lastScanned, scanType))
                        .addToBackStack(null)
                        .commitAllowingStateLoss();
                break;

            case ALREADY_ADMITTED:
                getFragmentManager().beginTransaction()
                        .setCustomAnimations(R.animator.fade_in, R.animator.fade_out, R.animator.fade_in, R.animator.fade_out)
                        .add(R.id.container, ScanErrorFragment.newInstance(lastScanned, ResponseType.ALREADY_ADMITTED, scanType))
                        .addToBackStack(null)
                        .commitAllowingStateLoss();
                break;

            case INVALID_EVENT:
            case INVALID_TICKET:
                getFragmentManager().beginTransaction()
                        .setCustomAnimations(R.animator.fade_in, R.animator.fade_out, R.animator.fade_in, R.animator.fade_out)
                        .add(R.id.container, ScanErrorFragment.newInstance(lastScanned, ResponseType.INVALID_EVENT, scanType))
                        .addToBackStack(null)
                        .commitAllowingStateLoss();
                break;

            case ERROR_AUTH:
                // The auth and IO errors push no fragment, so scanning has to be restarted here
                // before the error dialog is shown.
                setState(STATE_SCANNING);
                barcodeView.decodeContinuous(this);

                DialogUtils.showError(ResponseType.ERROR_AUTH, getFragmentManager());
                break;

            case ERROR_IO:
                setState(STATE_SCANNING);
                barcodeView.decodeContinuous(this);
                DialogUtils.showError(ResponseType.ERROR_IO, getFragmentManager());
                break;

            default:
                // Do nothing
                break;
        }
    }

}
