package com.dravolor.bpt_android.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.dravolor.bpt_android.R;
import com.dravolor.bpt_android.TestSupport;
import com.dravolor.bpt_android.TicketServerProcess;
import com.dravolor.bpt_android.persistence.DataStore;
import com.dravolor.bpt_android.ui.scanning.ScannerActivity;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginFragmentTest {

    /**
     * JUnit applies a ClassRule once around the whole class, so every test here talks to the same
     * server.
     */
    @ClassRule
    public static final TicketServerProcess SERVER = new TicketServerProcess();

    private Activity activity;
    private DataStore dataStore;

    @Before
    public void openLoginForm() {
        TestSupport.freshGraph();
        // the server the Settings screen would have kept
        dataStore = new DataStore(RuntimeEnvironment.getApplication());
        // Written before the activity is built, so anything read from the store during setup
        // already sees this address.
        dataStore.setCustomServer("127.0.0.1");
        activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // Advances the main looper clock by two seconds and runs what fell due, so tasks posted
        // with a delay during launch are done before the form is used.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    }

    /**
     * setText notifies the field's text watchers at once, so a button state read right after a
     * call already reflects the new text.
     */
    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private void logIn(String user, String password, boolean remember) {
        type(R.id.user_edit_text, user);
        type(R.id.password_edit_text, password);
        ((CheckBox) activity.findViewById(R.id.remember_user_checkbox)).setChecked(remember);
        activity.findViewById(R.id.login_button).performClick();
    }

    private void waitForScanner() {
        // Polls with peek, which leaves the intent queued, so the get on the next line still finds
        // it.
        TestSupport.waitFor("the scanner", () -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ScannerActivity.class.getName(), next.getComponent().getClassName());
        // The login screen finishes itself once the scanner is started.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aRememberedLoginOpensTheScannerAndIsStored() {
        logIn("door", "secret", true);
        waitForScanner();
        assertEquals("door", dataStore.getUserToken());
        assertEquals("secret", dataStore.getPassToken());
    }

    @Test
    public void aLoginNotRememberedIsNotStored() {
        logIn("door", "secret", false);
        waitForScanner();
        // With remember unticked, both tokens read back as empty strings even after a successful
        // login.
        assertEquals("", dataStore.getUserToken());
        assertEquals("", dataStore.getPassToken());
    }

    @Test
    public void aWrongPasswordShowsTheAuthErrorAndTheFormStaysUsable() {
        logIn("door", "wrong", true);
        assertEquals(activity.getString(R.string.error_auth_title), TestSupport.errorDialogTitle(activity));
        assertTrue(activity.findViewById(R.id.user_edit_text).isEnabled());
        assertTrue(activity.findViewById(R.id.password_edit_text).isEnabled());
        assertTrue(activity.findViewById(R.id.login_button).isEnabled());
        // A refused login re-enables all three controls and stores nothing, even with remember
        // ticked.
        assertEquals("", dataStore.getUserToken());
    }

    @Test
    public void theLoginButtonNeedsBothFields() {
        Button login = activity.findViewById(R.id.login_button);
        type(R.id.user_edit_text, "door");
        assertFalse(login.isEnabled());
        // A password of only spaces counts as empty.
        type(R.id.password_edit_text, "   ");
        assertFalse(login.isEnabled());
        type(R.id.password_edit_text, "secret");
        assertTrue(login.isEnabled());
        // Clearing a field disables the button again, so the state is recomputed on every edit
        // rather than latched once enabled.
        type(R.id.user_edit_text, "");
        assertFalse(login.isEnabled());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
