/*
 * Robolectric tests of the settings screen. A custom server address is checked for letters,
 * pinged, and then either kept in DataStore or dropped for the default root. The licences, logo
 * and back controls are checked too. There is no class rule here: only the first test starts a
 * server and stops it in its finally block, so the other tests expect no answer from 127.0.0.1.
 */
package com.dravolor.bpt_android.ui.settings;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dravolor.bpt_android.R;
import com.dravolor.bpt_android.TestSupport;
import com.dravolor.bpt_android.TicketServerProcess;
import com.dravolor.bpt_android.api.BPTService;
import com.dravolor.bpt_android.api.DynamicHttpClient;
import com.dravolor.bpt_android.persistence.DataStore;
import com.squareup.okhttp.Request;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import javax.net.ssl.SSLPeerUnverifiedException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

    private SettingsActivity activity;
    private SettingsFragment fragment;

    @Before
    public void openSettings() {
        TestSupport.freshGraph();
        activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // The activity puts its fragment in as the window content, so the fragment is found under
        // android.R.id.content.
        fragment = (SettingsFragment) activity.getFragmentManager().findFragmentById(android.R.id.content);
    }

    private void tap(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void enterCustomServer(String address) {
        tap(R.id.bt_custom);
        ((EditText) activity.findViewById(R.id.et_endpoint)).setText(address);
        tap(R.id.bt_change);
    }

    private String endpointLabel() {
        return ((TextView) activity.findViewById(R.id.tv_endpoint)).getText().toString();
    }

    @Test
    public void aCustomServerThatAnswersThePingIsKeptForTheNextStart() throws Exception {
        TicketServerProcess server = new TicketServerProcess();
        server.start();
        try {
            enterCustomServer("https://127.0.0.1");
            TestSupport.waitFor("the ping", () -> endpointLabel().endsWith("127.0.0.1"));
            assertEquals(activity.getString(R.string.current_endpoint) + " 127.0.0.1", endpointLabel());
            assertEquals(activity.getString(R.string.server_changed), ShadowToast.getTextOfLatestToast());

            DynamicHttpClient client = new DynamicHttpClient();
            client.setCustomSettings();
            // With the custom settings the client still checks the host name: the same server
            // reached as localhost is refused with SSLPeerUnverifiedException, because its
            // certificate does not carry that name.
            assertThrows("a name that the certificate does not carry", SSLPeerUnverifiedException.class,
                    () -> client.newCall(new Request.Builder().url("https://localhost/ping").build()).execute());
        } finally {
            server.stop();
        }
        // Built after the server has stopped, as on the app's next start, the service takes its
        // root from the stored address.
        BPTService nextStart = new BPTService(new DynamicHttpClient(), null, new DataStore(activity));
        assertEquals("127.0.0.1", nextStart.getRoot());
    }

    @Test
    public void anUnreachableServerFallsBackToTheDefault() {
        enterCustomServer("127.0.0.1");
        // Nothing answers, so the ping fails; the toast is the signal, after which the root, the
        // label and the stored address are all back to the default.
        TestSupport.waitFor("the ping to fail",
                () -> activity.getString(R.string.server_unavailable).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(BPTService.DEFAULT_ROOT, fragment.api.getRoot());
        assertEquals(activity.getString(R.string.no_server), endpointLabel());
        assertEquals("", new DataStore(activity).getCustomServer());
    }

    @Test
    public void lettersAreRefusedAndCancelReturnsToTheDefault() {
        enterCustomServer("tickets.example");
        // Checked with no wait: the letter check refuses the address before any ping, and the root
        // stays the default.
        assertEquals("IP Address cannot contain letters", ShadowToast.getTextOfLatestToast());
        assertEquals(BPTService.DEFAULT_ROOT, fragment.api.getRoot());

        // Cancel reselects the default option and labels it Default.
        tap(R.id.bt_cancel);
        assertTrue(((RadioButton) activity.findViewById(R.id.bt_default)).isChecked());
        assertEquals(activity.getString(R.string.current_endpoint) + " Default", endpointLabel());
        assertEquals(BPTService.DEFAULT_ROOT, fragment.api.getRoot());
    }

    @Test
    public void theLicencesDialogAndTheWebsiteOpenAndBackLeaves() {
        tap(R.id.bt_licenses);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.license_list), shadowOf(dialog).getMessage().toString());

        tap(R.id.iv_logo);
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // The logo opens the website with a view intent, and back finishes the screen.
        assertEquals(Uri.parse(activity.getString(R.string.wta_website)), browser.getData());

        tap(R.id.bt_back);
        assertTrue(activity.isFinishing());
    }
}
