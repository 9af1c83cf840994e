/*
 * Exercises the Java side of the page's XMLHttpRequest replacement and the per-profile cookie
 * store against a local portal server that each test gets in setUp and closes in tearDown. setUp
 * points the bootstrap's current profile at the server's index.html with fixAjax set, before any
 * view is opened, so every view these tests open loads that page from that profile. The request
 * tests fetch the bridge under the JavaScript interface name MyXMLHttpRequestHelper and check both
 * the request object's state and what the server recorded. The cookie test writes and reads
 * through fresh jar instances, first for one profile and then for a second.
 */
package com.telvovia.daltania.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.telvovia.daltania.database.DBProfile;
import com.telvovia.daltania.model.PreferenceStore;
import com.telvovia.daltania.setup.AppBootstrap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import portal.PortalServer;

/** The XHR bridge (profile fixAjax) and the per-profile cookie jar against the portal stand-in. */
@RunWith(RobolectricTestRunner.class)
public class XmlHttpRequestTest {
    private PortalServer portal;
    private DBProfile profile;

    @Before
    public void setUp() throws IOException {
        portal = StbWebViewTest.portal();
        profile = AppBootstrap.getInstance().getProfile();
        profile.setPortalUrlValue(portal.portalUrl() + "index.html");
        profile.setFixAjax(true);
    }

    @After
    public void tearDown() {
        portal.close();
    }

    @Test
    public void requestGoesThroughTheReadyStatesToTheReply() throws InterruptedException {
        StbWebView view = StbWebViewTest.open(profile.getPortalUrl());
        XmlHttpRequestBridge bridge = (XmlHttpRequestBridge) shadowOf(view).getJavascriptInterface("MyXMLHttpRequestHelper");
        XmlHttpRequest xhr = bridge.createRequest("7", profile.getPortalUrl());
        // The relative path is resolved against the page URL given to createRequest, and the
        // assertion below expects /stalker_portal/server/load.php, so the page sits one folder
        // below stalker_portal; state 1 is OPENED.
        xhr.open("GET", "../server/load.php?type=itv&action=get_all_channels&JsHttpRequest=1-xml");
        assertEquals(1, xhr.getReadyState());
        xhr.send();
        // This send returns before the reply arrives. Each round runs what is queued on the main
        // looper and waits 10 ms, so the wait ends after 500 rounds (about 5 seconds) and the
        // state assertion then fails.
        for (int i = 0; i < 500 && xhr.getReadyState() != 4; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // A last idle runs anything still queued after the loop saw state 4, before the view's
        // last evaluated script is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, xhr.getReadyState());
        // The page is told of the state through script keyed by the id "7" that was passed to
        // createRequest.
        assertTrue(shadowOf(view).getLastEvaluatedJavascript().contains("XMLHttpRequest._requests['7'].readyState = 4;"));
        assertEquals(200, xhr.getStatus());
        assertTrue(xhr.getResponseText().contains("\"name\":\"One\""));
        assertEquals("application/json; charset=UTF-8", xhr.getResponseHeader("content-type"));

        // The last request the server recorded is the one just sent.
        PortalServer.Request request = portal.requests().get(portal.requests().size() - 1);
        assertEquals("/stalker_portal/server/load.php?type=itv&action=get_all_channels&JsHttpRequest=1-xml", request.uri);
        assertEquals(profile.getPortalUrl(), request.headers.get("Referer"));
        // The request carries the page URL as Referer and the view's own user agent.
        assertEquals(view.getUserAgentString(), request.headers.get("User-agent"));
    }

    @Test
    public void aReusedRequestSendsWhatItsLastOpenSet() {
        StbWebView view = StbWebViewTest.open(profile.getPortalUrl());
        XmlHttpRequestBridge bridge = (XmlHttpRequestBridge) shadowOf(view).getJavascriptInterface("MyXMLHttpRequestHelper");
        XmlHttpRequest xhr = bridge.createRequest("8", profile.getPortalUrl());
        // With false as the third argument, send finishes the exchange before it returns, which is
        // why this test checks state 4 without idling the looper.
        xhr.open("POST", "../server/load.php?type=stb&action=log&JsHttpRequest=1-xml", false);
        xhr.setRequestHeader("X-Page", "log");
        xhr.send("real_action=play");
        // Reopening the same object must drop the header and body set for the first request; the
        // two assertNull checks below prove that neither reached the server.
        xhr.open("GET", "../server/load.php?type=itv&action=get_all_channels&JsHttpRequest=1-xml", false);
        xhr.send();

        assertEquals(4, xhr.getReadyState());
        assertTrue(xhr.getResponseText().contains("\"name\":\"One\""));
        PortalServer.Request request = portal.requests().get(portal.requests().size() - 1);
        assertEquals("/stalker_portal/server/load.php?type=itv&action=get_all_channels&JsHttpRequest=1-xml", request.uri);
        assertNull(request.headers.get("X-page"));
        assertNull(request.headers.get("Content-length"));
    }

    @Test
    public void cookiesAreKeptPerProfile() {
        StbWebViewTest.open(profile.getPortalUrl());
        // Each jar below is a new instance built on the same component and profile, so whatever it
        // reads back must come from storage kept for the profile, not from the instance.
        org.fourthline.cling.c.c.a.a_2 component = WebViewManager.getInstance().getComponent();
        d.t url = d.t.e(portal.url() + "/stalker_portal/c/");
        List<d.l> cookies = Collections.singletonList(d.l.a(url, "mac=00%3A1A%3A79%3A00%3A00%3A01; path=/"));
        new PersistentCookieJar(component, profile).a(url, cookies);

        assertEquals(cookies.get(0).toString(), new PersistentCookieJar(component, profile).a(url).get(0).toString());
        d.l session = d.l.a(url, "sid=1; path=/"); // a later reply's cookie is added to the others
        new PersistentCookieJar(component, profile).a(url, Collections.singletonList(session));
        // Both cookies come back in the order they were added.
        assertEquals(List.of(cookies.get(0).toString(), session.toString()),
                new PersistentCookieJar(component, profile).a(url).stream().map(Object::toString).collect(Collectors.toList()));
        PreferenceStore store = android.a.b.a_2.a_3.p().getAppBinding();
        // The second profile is inserted through the same store, and its jar sees none of the
        // first profile's cookies for the same URL.
        DBProfile other = AppBootstrap.getInstance().createDefaultProfile();
        store.insert(other);
        assertTrue(new PersistentCookieJar(component, other).a(url).isEmpty());
    }
}
