/*
 * Runs the login form shown inside LaunchActivity. The login button is enabled only while both
 * trimmed fields are non-empty. login stores the credentials in the injected BPTService, locks the
 * form, and runs a NetworkTask with a COUNT request, which reports back to onResult. On success it
 * may save the credentials to DataStore, then opens the scanner and finishes the host activity. On
 * failure it unlocks the form and shows an error dialog for the response type.
 */
package com.dravolor.bpt_android.ui.login;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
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
import com.dravolor.bpt_android.persistence.DataStore;
import com.dravolor.bpt_android.ui.common.BaseFragment;
import com.dravolor.bpt_android.ui.scanning.ScannerActivity;
import com.dravolor.bpt_android.util.DialogUtils;

import javax.inject.Inject;

public class LoginFragment extends BaseFragment implements NetworkTask.APICallback {

    /**
     * These are the only values setState acts on; any other value changes nothing.
     */
    public static final int STATE_READY = 0;
    public static final int STATE_LOGGING_IN = 1;
    public static final int STATE_ERROR = 2;

    @Inject BPTService api;
    @Inject DataStore datastore;

    @BindView(R.id.user_edit_text) EditText userEditText;
    @BindView(R.id.password_edit_text) EditText passwordEditText;
    @BindView(R.id.remember_user_checkbox) CheckBox retainUserCheckbox;
    @BindView(R.id.spinner) ProgressBar spinner;
    @BindView(R.id.login_button) Button loginButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injected in onCreate, so api and datastore are set before onViewCreated and before any
        // click can reach login.
        Dagger.mainComponent(getActivity()).inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // SRC_IN keeps the spinner's shape and alpha but paints it in the white colour resource.
        spinner.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_IN);
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_login;
    }

    @OnClick(R.id.login_button)
    public void login() {
        // Input is trimmed, so "  bob " is sent as "bob" and a field holding only spaces counts as
        // empty.
        String user = userEditText.getText().toString().trim();
        String pass = passwordEditText.getText().toString().trim();
        // The same check as userTextChanged, so an editor action with empty fields does nothing.
        if (!isValidLogin(user,pass)) {
            return;
        }
        // The credentials stay on the shared service. onResult reads them back from there when
        // saving them.
        api.setUser(user);
        api.setPass(pass);
        // This disables both fields and the button before the request runs, so a second login
        // cannot start while the first is pending.
        setState(STATE_LOGGING_IN);
        NetworkTask task = new NetworkTask(api, this);
        task.execute(new BPTRequest(RequestType.COUNT));
    }

    @OnEditorAction(R.id.password_edit_text)
    boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the Done action triggers login; other editor actions are ignored.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            login();
        }
        // Returning false leaves the action unconsumed, even after login has run.
        return false;
    }
    
    @OnTextChanged({R.id.user_edit_text, R.id.password_edit_text} )
    public void userTextChanged() {
        String user = userEditText.getText().toString().trim();
        String pass = passwordEditText.getText().toString().trim();
        // For example, user "bob" with password "" disables the button, and typing one non-space
        // character into the password enables it.
        if (isValidLogin(user,pass)) {
            loginButton.setEnabled(true);
        } else {
            loginButton.setEnabled(false);
        }
    }

    private boolean isValidLogin(String user, String pass) {
        if (TextUtils.isEmpty(user) || TextUtils.isEmpty(pass)) {
            return false;
        }
        return true;
    }

    private void setState(int state) {
        switch (state) {
            case STATE_READY:
                userEditText.setEnabled(true);
                passwordEditText.setEnabled(true);
                loginButton.setEnabled(true);
                spinner.setVisibility(View.GONE);
                break;
            case STATE_LOGGING_IN:
                userEditText.setEnabled(false);
                passwordEditText.setEnabled(false);
                loginButton.setEnabled(false);
                spinner.setVisibility(View.VISIBLE);
                break;
            case STATE_ERROR:
                userEditText.setEnabled(true);
                userEditText.setText("");
                passwordEditText.setEnabled(true);
                passwordEditText.setText("");
                loginButton.setEnabled(true);
                spinner.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onResult(BPTResponse response) {
        // The result can arrive after the fragment has left its activity, and in that case
        // getActivity and the views cannot be used, so the result is dropped.
        if (!isAdded()) {
            return;
        }

        if (response.responseType() == ResponseType.SUCCESS) {
            // The saved tokens are what LaunchActivity checks on its next start to skip this form.
            // Without the checkbox, nothing is stored.
            if (retainUserCheckbox.isChecked()) {
                datastore.setUserToken(api.getUser());
                datastore.setPassToken(api.getPass());
            }
            ScannerActivity.start(getActivity());
            // The host activity is finished so that Back from the scanner does not return to the
            // login screen.
            getActivity().finish();
        } else {
            // The form is unlocked and keeps the typed text, and the dialog is chosen by the
            // response type.
            setState(STATE_READY);
            DialogUtils.showError(response.responseType(), getFragmentManager());
        }
    }
}
