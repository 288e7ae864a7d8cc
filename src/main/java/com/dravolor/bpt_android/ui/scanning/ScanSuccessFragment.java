/*
 * Brief confirmation after a successful scan or unscan. The barcode and request type travel
 * through the arguments, and onViewCreated shows them with a matching message. A delayed step then
 * pops the back stack, waiting while the fragment is not resumed and doing nothing once it is
 * detached.
 */
package com.dravolor.bpt_android.ui.scanning;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dravolor.bpt_android.R;
import com.dravolor.bpt_android.api.model.RequestType;
import com.dravolor.bpt_android.ui.common.BaseFragment;
import com.dravolor.bpt_android.util.TimeMachine;

public class ScanSuccessFragment extends BaseFragment {

  public static final String TYPE_KEY = "type";

  @BindView(R.id.tv_barcode)
  TextView tvBarcode;

  @BindView(R.id.tv_result)
  TextView tvResult;

  private String barcode;

  /**
   * This is null when the arguments are missing. The message then reads ticket_unscanned, because
   * only SCAN picks ticket_scanned, and the delayed step pops once.
   */
  private RequestType type;

  public static ScanSuccessFragment newInstance(String barcode, RequestType type) {
    ScanSuccessFragment fragment = new ScanSuccessFragment();
    Bundle args = new Bundle();
    args.putString(ScannerActivity.BARCODE_KEY, barcode);
    args.putSerializable(TYPE_KEY, type);
    fragment.setArguments(args);
    return fragment;
  }

  public ScanSuccessFragment() {
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      barcode = getArguments().getString(ScannerActivity.BARCODE_KEY);
      type = (RequestType) getArguments().getSerializable(TYPE_KEY);
    }
  }

  @Override protected int getFragmentLayout() {
    return R.layout.fragment_scan_success;
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // When no barcode was passed, setText(null) leaves the text empty.
    tvBarcode.setText(barcode);
    tvResult.setText(
        type == RequestType.SCAN ? getString(R.string.ticket_scanned)
            : getString(R.string.ticket_unscanned));
    TimeMachine.sendMessageToTheFuture(new Runnable() {
      @Override public void run() {
        // The fragment may already be detached when the delay expires
        if (getFragmentManager() == null) {
          return;
        }
        // A screen in the background can't pop, so the step waits until it is back.
        if (!isResumed()) {
          TimeMachine.sendMessageToTheFuture(this, 2000);
          return;
        }
        // An UNSCAN pops two back-stack entries and a SCAN pops one, so after an unscan the entry
        // under the top one is removed as well.
        if (type == RequestType.UNSCAN) {
          getFragmentManager().popBackStack();
        }
        getFragmentManager().popBackStack();
      }
    }, 2000);
  }
}
