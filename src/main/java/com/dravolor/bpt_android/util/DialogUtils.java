/*
 * Shows an error alert chosen by a ResponseType. showError stores the value in a new
 * ErrorDialogFragment's argument bundle under RESPONSE_KEY and adds the fragment under DIALOG_TAG.
 * The fragment reads the value back in onCreate and turns it into a title and message in
 * onCreateDialog. Passing the value through arguments rather than a constructor lets the framework
 * hand it back when it recreates the fragment.
 */
package com.dravolor.bpt_android.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.os.Bundle;

import com.dravolor.bpt_android.R;
import com.dravolor.bpt_android.api.model.ResponseType;

public class DialogUtils {

    /**
     * Tag the fragment is added under, so callers can find the shown dialog with
     * findFragmentByTag.
     */
    public static final String DIALOG_TAG = "error_dialog";

    private static final String RESPONSE_KEY = "response";

    public static void showError(ResponseType responseType,
                                 FragmentManager fragmentManager) {
        ErrorDialogFragment errorDialogFragment = new ErrorDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(RESPONSE_KEY, responseType);
        errorDialogFragment.setArguments(bundle);
        // An error that arrives after the screen saved its state is still shown.
        fragmentManager.beginTransaction().add(errorDialogFragment, DIALOG_TAG).commitAllowingStateLoss();
    }

    public static class ErrorDialogFragment extends DialogFragment {

        private ResponseType mResponseType;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (getArguments() != null) {
                mResponseType = (ResponseType) getArguments().getSerializable(RESPONSE_KEY);
            }
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            String title = null;
            String message = null;
            // Only ERROR_IO and ERROR_AUTH set any text; any other value leaves both title and
            // message null, and a null mResponseType makes the switch throw.
            switch (mResponseType) {
                case ERROR_IO:
                    title = getString(R.string.error_io_title);
                    message = getString(R.string.error_io_message);
                    break;
                case ERROR_AUTH:
                    title = getString(R.string.error_auth_title);
                    message = getString(R.string.error_auth_message);
                    break;
            }

            return new AlertDialog.Builder(getActivity())
                    .setTitle(title)
                    .setMessage(message)
                    .setPositiveButton("Ok", null)
                    .create();
        }
    }

}
