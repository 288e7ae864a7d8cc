/*
 * Brief result screen for a failed scan or unscan. newInstance packs the barcode, the response
 * type and the request type into arguments, and onCreate reads them back. onViewCreated shows the
 * barcode with a reason, then schedules removal of the screen from the back stack. The response
 * and request types use this class's own keys, while the barcode uses ScannerActivity.BARCODE_KEY.
 */
package com.dravolor.bpt_android.ui.scanning;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.dravolor.bpt_android.R;
import com.dravolor.bpt_android.api.model.RequestType;
import com.dravolor.bpt_android.api.model.ResponseType;
import com.dravolor.bpt_android.ui.common.BaseFragment;
import com.dravolor.bpt_android.util.TimeMachine;

public class ScanErrorFragment extends BaseFragment {

  public static final String RESPONSE_TYPE_KEY = "response-type";

  public static final String REQUEST_TYPE_KEY = "request-type";

  @BindView(R.id.tv_barcode)
  TextView tvBarcode;

  @BindView(R.id.tv_result)
  TextView tvResult;

  @BindView(R.id.pb_loading)
  ProgressBar pbLoading;

  private String mBarcode;

  private ResponseType mResponseType;

  private RequestType mRequestType;

  public static ScanErrorFragment newInstance(String barcode, ResponseType responseType,
      RequestType requestType) {
    ScanErrorFragment fragment = new ScanErrorFragment();
    Bundle args = new Bundle();
    args.putString(ScannerActivity.BARCODE_KEY, barcode);
    args.putSerializable(RESPONSE_TYPE_KEY, responseType);
    args.putSerializable(REQUEST_TYPE_KEY, requestType);
    fragment.setArguments(args);
    return fragment;
  }

  public ScanErrorFragment() {
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Without arguments all three fields stay null, so the barcode text is empty and the result
    // reads invalid_barcode.
    if (getArguments() != null) {
      mBarcode = getArguments().getString(ScannerActivity.BARCODE_KEY);
      mResponseType = (ResponseType) getArguments().getSerializable(RESPONSE_TYPE_KEY);
      mRequestType = (RequestType) getArguments().getSerializable(REQUEST_TYPE_KEY);
    }
  }

  @Override protected int getFragmentLayout() {
    return R.layout.fragment_scan_error;
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    pbLoading.getIndeterminateDrawable()
        .setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_IN);
    tvBarcode.setText(mBarcode);

    // The text depends on both types. Only a SCAN answered with ALREADY_ADMITTED shows
    // already_admitted; every other pair, including any UNSCAN and a null request type, shows
    // invalid_barcode.
    if (mRequestType == RequestType.SCAN) {
      if (mResponseType == ResponseType.ALREADY_ADMITTED) {
        tvResult.setText(getString(R.string.already_admitted));
      } else {
        tvResult.setText(getString(R.string.invalid_barcode));
      }
    } else {
      tvResult.setText(getString(R.string.invalid_barcode));
    }

    // Runs after 2000 ms. If the fragment is detached by then, getFragmentManager is null and
    // nothing is popped. A screen in the background can't pop, so the step waits until it is back.
    TimeMachine.sendMessageToTheFuture(new Runnable() {
      @Override public void run() {
        if (getFragmentManager() != null) {
          if (!isResumed()) {
            // Re-schedules this same Runnable, so a paused screen is checked every 2000 ms until
            // it resumes or detaches.
            TimeMachine.sendMessageToTheFuture(this, 2000);
            return;
          }
          // One pop removes only the top back-stack entry.
          getFragmentManager().popBackStack();
        }
      }
    }, 2000);
  }
}
