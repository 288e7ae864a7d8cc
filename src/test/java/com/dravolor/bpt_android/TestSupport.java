package com.dravolor.bpt_android;

import android.os.Looper;

import com.dravolor.bpt_android.di.Dagger;

import org.robolectric.util.ReflectionHelpers;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers shared by the tests.
 */
public final class TestSupport {

    private TestSupport() {
    }

    /**
     * Dagger's component is static and built once per process; each test starts a new application,
     * so it gets a new graph too.
     */
    public static void freshGraph() {
        ReflectionHelpers.setStaticField(Dagger.class, "mainComponent", null);
    }

    /**
     * Runs the main looper until the condition holds, while background work (network, database)
     * goes on in real time.
     */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("Timed out waiting for " + what);
    }
}
