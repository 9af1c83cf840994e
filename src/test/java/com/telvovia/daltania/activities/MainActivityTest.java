package com.telvovia.daltania.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.azad.hama.pro.iptv.R;
import com.telvovia.daltania.Host;
import com.telvovia.daltania.webview.WebViewManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import portal.PortalServer;

/** The main screen's own jobs (JOBS.md 1, 2, 9-13), through MainActivity as Host starts it. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private PortalServer portal;

    @Before
    public void setUp() throws IOException {
        portal = new PortalServer(0, new PortalServer.Catalog());
    }

    @After
    public void tearDown() {
        portal.close();
    }

    /** The portal web view on top, as loadPortal made it. */
    private static WebView page() {
        return (WebView) WebViewManager.getInstance().getViews().get(0);
    }

    /** Job 1: start-up loads the portal page (fetched through the web view's client) and the splash ends. */
    @Test
    public void startLoadsThePortalAndEndsTheSplash() {
        MainActivity activity = Host.start(portal.portalUrl()).get();
        View splash = activity.findViewById(R.id.splash_screen_fragment);
        for (int i = 0; i < 100 && splash.getVisibility() == View.VISIBLE; i++) {
            Host.idle(500);
        }
        activity.getMessageSubject().rx3.test().assertComplete();
        assertEquals(View.GONE, splash.getVisibility());

        WebView page = page();
        String url = shadowOf(page).getLastLoadedUrl();
        assertEquals(portal.portalUrl(), url);
        shadowOf(page).getWebViewClient().shouldInterceptRequest(page, new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return new HashMap<>(); }
        });
        assertTrue(portal.requests().get(0).uri.endsWith("/stalker_portal/c/"));
    }
}
