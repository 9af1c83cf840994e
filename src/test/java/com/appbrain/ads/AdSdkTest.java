package com.appbrain.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.preference.PreferenceManager;

import com.appbrain.protocol.AdRequestParams;
import com.telvovia.daltania.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import adserver.AdServer;

/** The ad SDK as MainActivity starts it, against the ad server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AdSdkTest {
    private AdServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = new AdServer();
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("pserver", server.url()).putString("adserver", server.url()).commit();
        Host.start("http://127.0.0.1:1/c/");
    }

    @After
    public void tearDown() {
        server.close();
    }

    @Test
    public void appEventIsQueuedAndSent() {
        AppEventLogger.getInstance().logEvent("session", "click", "label");
        assertFalse(PrefStore.getStringArray("SendAppEvents").isEmpty());
        assertTrue(Host.idleUntil(() -> PrefStore.getStringArray("SendAppEvents").isEmpty()));
        assertEquals(Collections.singletonList("ev"), server.received());
    }

    @Test
    public void bannerRequestEndsInNoAdAndIsCached() {
        List<Object> results = new ArrayList<>();
        AdRequestParams params = new AdRequestParams();
        for (int i = 1; i <= 2; i++) {
            int count = i;
            AdResponseCache.getInstance().request(params, 0, "en",
                    new AdViewFactory.BannerRequestCallback(results::add, app, new BannerConfig.Builder().build()));
            assertTrue(Host.idleUntil(() -> results.size() == count));
        }
        assertEquals(2, results.size());
        assertNull(results.get(0));
        assertNull(results.get(1));
        assertEquals(Collections.singletonList("ba"), server.received());
    }
}
