/*
 * Lets the user choose between the service's default root and a custom server address, and checks
 * a custom address with a ping before keeping it. setDefaultServer resets the root and locks the
 * address field. setCustomServer opens the field. onChangePressed strips the scheme, rejects
 * letters, sets the new root and starts a NetworkTask, whose PING result comes back through
 * onResult. verifyingAddress is true from the moment the new root is set until onResult handles
 * the reply, and onStop uses it to fall back to the default root. While a check runs, the buttons
 * are disabled and a progress bar is shown.
 */
package com.dravolor.bpt_android.ui.settings;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioButton;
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
import com.dravolor.bpt_android.di.Dagger;
import com.dravolor.bpt_android.ui.common.BaseFragment;
import com.dravolor.bpt_android.util.ToastUtils;
import com.dravolor.bpt_android.util.UiUtils;

import javax.inject.Inject;

public class SettingsFragment extends BaseFragment implements NetworkTask.APICallback {

    // Binding
    @BindView(R.id.tv_endpoint) TextView tvEndpoint;
    @BindView(R.id.et_endpoint) EditText etEndpoint;
    @BindView(R.id.bt_default) RadioButton btDefault;
    @BindView(R.id.bt_custom) RadioButton btCustom;
    @BindView(R.id.bt_cancel) Button btCancel;
    @BindView(R.id.bt_change) Button btChange;
    @BindView(R.id.pb_loading) ProgressBar pbLoading;

    /**
     * Injected in onCreate, before onViewCreated reads its root.
     */
    @Inject BPTService api;
    private boolean verifyingAddress;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Dagger.mainComponent(getActivity()).inject(this);
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_settings;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The initial mode follows the current root. For example, a root equal to DEFAULT_ROOT
        // selects the default radio button and disables the field. performClick checks the radio
        // button, and the direct call then applies the matching field and button state.
        if (api.getRoot().equals(BPTService.DEFAULT_ROOT)) {
            btDefault.performClick();
            setDefaultServer();
        } else {
            btCustom.performClick();
            setCustomServer();
        }

        // Tints the indeterminate spinner white. SRC_IN keeps the drawable's shape and replaces
        // its colour.
        pbLoading.getIndeterminateDrawable().setColorFilter(
                getResources().getColor(R.color.white), PorterDuff.Mode.SRC_IN);
    }

    @Override
    public void onStop() {
        super.onStop();
        // an unverified root must not stay active when leaving mid-check
        if (verifyingAddress) api.setDefaultRoot();
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.bt_default)
    public void setDefaultServer() {
        UiUtils.hideKeyboard(getActivity());

        api.setDefaultRoot();
        tvEndpoint.setText(getString(R.string.current_endpoint) + " Default");
        // Clearing the text also fires onEndpointTextChanged, which disables btChange as well.
        etEndpoint.setText("");
        etEndpoint.clearFocus();
        etEndpoint.setEnabled(false);
        btCancel.setEnabled(false);
        btChange.setEnabled(false);
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.bt_custom)
    public void setCustomServer() {
        // The root is left unchanged, and while it is still the default, no_server is shown
        // instead of an address. btChange stays off until the text watcher sees non-blank input.
        tvEndpoint.setText(api.getRoot().equals(BPTService.DEFAULT_ROOT) ?
                getString(R.string.no_server) :
                getString(R.string.current_endpoint) + " " + api.getRoot());
        etEndpoint.setEnabled(true);
        btCancel.setEnabled(true);
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.bt_cancel)
    public void onCancelPressed() {
        // Same steps as onViewCreated takes for the default root: check the radio button, then
        // reset to the default root.
        btDefault.performClick();
        setDefaultServer();
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.bt_change)
    public void onChangePressed() {
        // Empty input does nothing.
        if (etEndpoint.getText().length() == 0) return;

        // remove http(s) if exists.
        etEndpoint.setText(etEndpoint.getText().toString().replace("https://", "").trim());
        etEndpoint.setText(etEndpoint.getText().toString().replace("http://", "").trim());

        // check for obvious formatting issues
        if (etEndpoint.getText().toString().matches(".*[a-zA-Z]+.*")) {
            ToastUtils.makeShort(getActivity(), "IP Address cannot contain letters");
            return;
        }

        // the new root is in use until the ping result arrives
        verifyingAddress = true;
        api.setRoot(etEndpoint.getText().toString());

        // disable radio buttons and change/cancel so we can't muck around anymore
        btCancel.setEnabled(false);
        btChange.setEnabled(false);
        // The radio buttons are disabled too, so the mode cannot change while the check runs;
        // onResult re-enables them.
        btCustom.setEnabled(false);
        btDefault.setEnabled(false);
        pbLoading.setVisibility(View.VISIBLE);

        // if root is verified, it'll set the root. Otherwise will set it to default
        NetworkTask task = new NetworkTask(api, this);
        // The outcome arrives in onResult through NetworkTask.APICallback.
        task.execute(new BPTRequest(RequestType.PING));
    }

    // go back
    @SuppressWarnings("unused")
    @OnClick(R.id.bt_back)
    public void onBackPressed() {
        getActivity().onBackPressed();
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.bt_licenses)
    public void onLicensesPressed() {
        // A null listener on the positive button means tapping it just dismisses the dialog.
        Dialog dialog = new AlertDialog.Builder(getActivity())
                .setPositiveButton("ok", null)
                .setMessage(getString(R.string.license_list))
                .create();
        dialog.show();
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.iv_logo)
    public void onLogoPressed() {
        // ACTION_VIEW with the parsed wta_website URI lets the system pick an app to open it.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.wta_website)));
        getActivity().startActivity(browserIntent);
    }

    // enable the change button only when there is text
    @SuppressWarnings("unused")
    @OnTextChanged(R.id.et_endpoint)
    public void onEndpointTextChanged(CharSequence s) {
        // Trimming means whitespace-only text, such as "   ", leaves btChange disabled.
        btChange.setEnabled(!s.toString().trim().isEmpty());
    }

    @SuppressWarnings("unused")
    @OnEditorAction(R.id.et_endpoint)
    boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
        // Only the Done action submits. Returning false leaves the action unconsumed.
        if (id == EditorInfo.IME_ACTION_DONE) onChangePressed();
        return false;
    }


    @Override
    public void onResult(BPTResponse response) {
        // if fragment is no longer attached, lets return
        if (!isAdded()) return;

        // check result
        switch (response.responseType()) {
            case SUCCESS:
                // success - yay!
                tvEndpoint.setText(getString(R.string.current_endpoint) + " " + api.getRoot());
                ToastUtils.make(getActivity(), getString(R.string.server_changed));
                break;
            default:
                // failed, connections error, or other
                api.setDefaultRoot();
                tvEndpoint.setText(getString(R.string.no_server));
                ToastUtils.make(getActivity(), getString(R.string.server_unavailable));
                break;
        }

        // just a little extra cleanup
        etEndpoint.setText("");
        // Clearing the field above fires the text watcher, which disables btChange. The other
        // controls are re-enabled here, and the field stays enabled for another attempt.
        btCancel.setEnabled(true);
        btCustom.setEnabled(true);
        btDefault.setEnabled(true);
        pbLoading.setVisibility(View.INVISIBLE);
        // Cleared last, so onStop no longer reverts the root this result has settled.
        verifyingAddress = false;
    }

}
