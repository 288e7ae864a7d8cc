/*
 * Screen for typing a barcode by hand and sending it as a scan or unscan request, chosen by the
 * RequestType passed to newInstance. scanPressed switches the view to loading and runs a
 * NetworkTask with this fragment as its callback. onResult returns the view to ready, then either
 * replaces this screen with a success or error screen or shows an error dialog. lastBarcodeEntered
 * carries the sent barcode over to the result screen, because the field is emptied when the view
 * returns to ready.
 */
package com.dravolor.bpt_android.ui.scanning;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnTextChanged;

import com.dravolor.bpt_android.R;
import com.dravolor.bpt_android.api.BPTRequest;
import com.dravolor.bpt_android.api.BPTService;
import com.dravolor.bpt_android.api.NetworkTask;
import com.dravolor.bpt_android.api.model.BPTResponse;
import com.dravolor.bpt_android.api.model.RequestType;
import com.dravolor.bpt_android.api.model.ResponseType;
import com.dravolor.bpt_android.di.Dagger;
import com.dravolor.bpt_android.ui.common.BaseFragment;
import com.dravolor.bpt_android.util.DialogUtils;
import com.dravolor.bpt_android.util.TimeMachine;
import com.dravolor.bpt_android.util.UiUtils;

import javax.inject.Inject;

public class ManualScanFragment extends BaseFragment implements NetworkTask.APICallback {

  public static final String REQUEST_TYPE_KEY = "request-type";

  /**
   * setState acts only on STATE_READY and STATE_LOADING; any other value leaves the view
   * unchanged.
   */
  public static final int STATE_READY = 0;

  public static final int STATE_LOADING = 1;

  @BindView(R.id.tv_title)
  TextView tvTitle;

  @BindView(R.id.et_barcode)
  EditText etBarcode;

  @BindView(R.id.bt_scan)
  Button btScan;

  @BindView(R.id.pb_loading)
  ProgressBar pbLoading;

  @Inject BPTService api;

  private RequestType mRequestType;

  /**
   * Set by scanPressed and read by onResult, because setState(STATE_READY) empties the field
   * before the result screen is built.
   */
  private String lastBarcodeEntered;

  public static ManualScanFragment newInstance(RequestType requestType) {
    ManualScanFragment fragment = new ManualScanFragment();
    Bundle args = new Bundle();
    args.putSerializable(REQUEST_TYPE_KEY, requestType);
    fragment.setArguments(args);
    return fragment;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Dagger.mainComponent(getActivity()).inject(this);
    if (getArguments() != null) {
      // Without arguments, mRequestType stays null, and onViewCreated then shows the unscan texts
      // because it tests only for SCAN.
      mRequestType = (RequestType) getArguments().getSerializable(REQUEST_TYPE_KEY);
    }
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // SRC_IN keeps the spinner's shape and replaces its colour with white.
    pbLoading.getIndeterminateDrawable()
        .setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_IN);
    if (mRequestType == RequestType.SCAN) {
      tvTitle.setText(getString(R.string.manual_scan));
      btScan.setText(getString(R.string.scan));
    } else {
      tvTitle.setText(getString(R.string.manual_unscan));
      btScan.setText(getString(R.string.unscan));
    }

  }

  @Override protected int getFragmentLayout() {
    return R.layout.fragment_manual_scan;
  }

  @Override public void onPause() {
    super.onPause();
    UiUtils.hideKeyboard(getActivity());
  }

  @OnClick(R.id.bt_cancel)
  public void cancelPressed() {
    getFragmentManager().popBackStack();
  }

  @OnClick(R.id.bt_scan)
  public void scanPressed() {
    // An empty or whitespace-only field returns here, as the button's enabled state does.
    if (TextUtils.isEmpty(etBarcode.getText().toString().trim())) {
      return;
    }
    setState(STATE_LOADING);
    // The trimmed value is both stored and sent, so " ABC " becomes "ABC" in the request and on
    // the result screen.
    lastBarcodeEntered = etBarcode.getText().toString().trim();
    BPTRequest request =
        new BPTRequest(mRequestType, etBarcode.getText().toString().trim());
    NetworkTask task = new NetworkTask(api, this);
    task.execute(request);
  }

  @OnEditorAction(R.id.et_barcode)
  boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
    if (actionId == EditorInfo.IME_ACTION_DONE) {
      scanPressed();
    }
    // Returning false leaves the action unconsumed, so the TextView still runs its default
    // handling for it.
    return false;
  }

  @OnTextChanged(R.id.et_barcode)
  public void barcodeTextChanged(CharSequence text) {
    // For example, "   " trims to empty and disables the button, while " 12" enables it.
    btScan.setEnabled(!text.toString().trim().isEmpty());
  }

  private void setState(int state) {
    switch (state) {
      case STATE_LOADING:
        pbLoading.setVisibility(View.VISIBLE);
        btScan.setEnabled(false);
        etBarcode.setEnabled(false);
        break;
      case STATE_READY:
        pbLoading.setVisibility(View.INVISIBLE);
        btScan.setEnabled(true);
        etBarcode.setEnabled(true);
        // Clearing the field fires barcodeTextChanged with empty text. That disables btScan again
        // right after the line above enabled it, so after a result the button stays off until new
        // text is typed.
        etBarcode.setText("");
        break;
    }
  }

  @Override public void onResult(final BPTResponse response) {
    // A result that arrives after the fragment has left its activity is dropped.
    if (!isAdded()) {
      return;
    }
    // A screen in the background can't change its fragments, so the answer waits until it is back.
    if (!isResumed()) {
      // The retry calls onResult again after 500 ms and keeps doing so until the fragment is
      // resumed or no longer added.
      TimeMachine.sendMessageToTheFuture(new Runnable() {
        @Override public void run() {
          onResult(response);
        }
      }, 500);
      return;
    }
    // Every response type restores the ready state before the branch, including the dialog cases.
    setState(STATE_READY);
    switch (response.responseType()) {
      case SUCCESS:
        // The pop is queued ahead of the add, so this screen leaves the back stack and the result
        // screen takes its place with its own back-stack entry.
        getFragmentManager().popBackStack();
        getFragmentManager().beginTransaction()
            .setCustomAnimations(R.animator.fade_in, R.animator.fade_out, R.animator.fade_in,
                R.animator.fade_out)
            .add(R.id.container, ScanSuccessFragment.newInstance(lastBarcodeEntered, mRequestType))
            .addToBackStack(null)
            .commit();
        break;
      // Both invalid cases pass INVALID_EVENT, which ScanErrorFragment shows with the
      // invalid-barcode text.
      case INVALID_TICKET:
      case INVALID_EVENT:
        getFragmentManager().popBackStack();
        getFragmentManager().beginTransaction()
            .setCustomAnimations(R.animator.fade_in, R.animator.fade_out, R.animator.fade_in,
                R.animator.fade_out)
            .add(R.id.container,
                ScanErrorFragment.newInstance(lastBarcodeEntered, ResponseType.INVALID_EVENT,
                    mRequestType))
            .addToBackStack(null)
            .commit();
        break;
      case ALREADY_ADMITTED:
        getFragmentManager().popBackStack();
        getFragmentManager().beginTransaction()
            .setCustomAnimations(R.animator.fade_in, R.animator.fade_out, R.animator.fade_in,
                R.animator.fade_out)
            .add(R.id.container,
                ScanErrorFragment.newInstance(lastBarcodeEntered, ResponseType.ALREADY_ADMITTED,
                    mRequestType))
            .addToBackStack(null)
            .commit();
        break;
      // The I/O and auth errors show a dialog and leave this screen open with an empty field.
      case ERROR_IO:
        DialogUtils.showError(ResponseType.ERROR_IO, getFragmentManager());
        break;
      case ERROR_AUTH:
        DialogUtils.showError(ResponseType.ERROR_AUTH, getFragmentManager());
    }


  }
}
