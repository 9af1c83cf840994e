package com.appbrain.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.preference.PreferenceManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.function.BooleanSupplier;

import adserver.AdServer;

/** The ad SDK as MainActivity starts it, against the ad server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdSdkTest {
    private AdServer server;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        server = new AdServer();
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("pserver", server.url()).putString("adserver", server.url()).commit();
        com.appbrain.b_2.a(app);
    }

    @After
    public void tearDown() {
        server.close();
    }

    @Test
    public void appEventIsQueuedAndSent() {
        AppEventLogger.getInstance().logEvent("session", "click", "label");
        assertFalse(PrefStore.getStringArray("SendAppEvents").isEmpty());
        waitFor(() -> PrefStore.getStringArray("SendAppEvents").isEmpty());
        assertEquals(Collections.singletonList("ev"), server.received());
    }

    private static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(done.getAsBoolean());
    }
}
