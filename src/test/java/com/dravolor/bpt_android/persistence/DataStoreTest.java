/*
 * Checks four things about DataStore's login tokens: they do not appear in plain text in the
 * backing preferences file, they read back through a new DataStore, clearing leaves empty strings,
 * and the same store can write them again.
 */
package com.dravolor.bpt_android.persistence;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class DataStoreTest {

    @Test
    public void theStoredLoginIsEncryptedAtRestReadBackAndForgotten() {
        Context context = RuntimeEnvironment.getApplication();
        DataStore dataStore = new DataStore(context);
        dataStore.setUserToken("door-staff");
        dataStore.setPassToken("s3cret-pass");

        // Reads the raw backing file by its name, the package plus ".BPTPrefs", so the assertions
        // see the stored values rather than decrypted ones.
        String raw = context.getSharedPreferences(context.getPackageName() + ".BPTPrefs", Context.MODE_PRIVATE)
                .getAll().toString();
        assertFalse(raw, raw.contains("door-staff"));
        assertFalse(raw, raw.contains("s3cret-pass"));
        // Each read uses a fresh DataStore, so the values come from the stored file and its stored
        // key, not from the writing instance.
        assertEquals("door-staff", new DataStore(context).getUserToken());
        assertEquals("s3cret-pass", new DataStore(context).getPassToken());

        dataStore.clearUser();
        // After clearUser both tokens read as the empty string, not null.
        assertEquals("", new DataStore(context).getUserToken());
        assertEquals("", new DataStore(context).getPassToken());

        // the same editor serves again after its commit
        dataStore.setUserToken("next-shift");
        assertEquals("next-shift", new DataStore(context).getUserToken());
    }
}
