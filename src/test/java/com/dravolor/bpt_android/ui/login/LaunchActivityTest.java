/*
 * Runs LaunchActivity under Robolectric with controlled main-looper time to check the splash.
 * Without a stored login the login form appears after the delay; with one, the scanner opens and
 * the launch screen finishes. Recreation, or a stop during the splash or over the form, must still
 * end with the form shown.
 */
package com.dravolor.bpt_android.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dravolor.bpt_android.R;
import com.dravolor.bpt_android.TestSupport;
import com.dravolor.bpt_android.persistence.DataStore;
import com.dravolor.bpt_android.ui.scanning.ScannerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {

    @Before
    public void setUp() {
        // Dagger's component is static, so each test clears it and builds its graph against the
        // new application.
        TestSupport.freshGraph();
    }

    @Test
    public void withoutStoredLoginTheLoginFormSlidesInAfterTwoSeconds() {
        Activity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // At 1.9 s the form is not there yet; 100 ms more brings it, so the delay ends between 1.9
        // s and 2 s.
        ShadowLooper.idleMainLooper(1900, TimeUnit.MILLISECONDS);
        assertNull(activity.getFragmentManager().findFragmentById(R.id.login_container));

        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.login_container) instanceof LoginFragment);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.settings_button).getVisibility());
        // Without a stored login nothing else is started and the launch screen stays open.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aStoredLoginOpensTheScannerAndFinishesTheLaunchScreen() {
        // Tokens are stored before the activity is built, so the launch screen finds a stored
        // login.
        DataStore dataStore = new DataStore(RuntimeEnvironment.getApplication());
        dataStore.setUserToken("door");
        dataStore.setPassToken("secret");

        Activity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ScannerActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // On this path the login form is never added.
        assertNull(activity.getFragmentManager().findFragmentById(R.id.login_container));
    }

    @Test
    public void aRotationOrALeaveDuringTheSplashOrOverTheLoginFormKeepsTheLaunchScreenWorking() {
        ActivityController<LaunchActivity> controller = Robolectric.buildActivity(LaunchActivity.class).setup();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Recreates 1 s into the splash; 2 s more is enough for the form whether the delay
        // restarts or carries on.
        controller.recreate();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Activity activity = controller.get();
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.login_container) instanceof LoginFragment);

        // Recreates again with the form already shown; the form, the settings button and the
        // logo's animation must all come back.
        activity = controller.recreate().get();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.login_container) instanceof LoginFragment);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.settings_button).getVisibility());
        assertNotNull(activity.findViewById(R.id.logo).getAnimation());

        controller = Robolectric.buildActivity(LaunchActivity.class).setup();
        // Stops and saves state before the splash ends. A plain fragment commit after
        // onSaveInstanceState throws IllegalStateException, so this checks that the delayed step
        // still adds the form.
        controller.pause().stop().saveInstanceState(new Bundle());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(controller.get().getFragmentManager().findFragmentById(R.id.login_container) instanceof LoginFragment);
    }
}
