/*
 * Runs a MediaServer named "Test Media" over a temporary folder holding Movies/clip.mp4. It then
 * opens the app's page on a local PortalServer and waits until gSTB lists the server under
 * /media/UPnP/. The tests check the stbUPnP bridge's server list and its asynchronous openServer
 * callback, then gSTB browsing and playback. gSTB paths have the form /media/UPnP/<friendly
 * name>/<folder>/, which maps onto the server's content tree.
 */
package com.telvovia.daltania.upnp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.telvovia.daltania.Host;
import com.telvovia.daltania.jsapi.UpnpBridge;
import com.telvovia.daltania.jsapi.SystemInterface;
import com.telvovia.daltania.player.Engine;
import com.telvovia.daltania.webview.StbWebView;
import com.telvovia.daltania.webview.StbWebViewTest;

import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import portal.PortalServer;
import upnpserver.MediaServer;

/**
 * UPnP as MainActivity binds it and the page's stbUPnP and gSTB use it, against the media
 * server stand-in on 127.0.0.1 serving a folder with Movies/clip.mp4.
 */
@RunWith(RobolectricTestRunner.class)
public class UpnpTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private MediaServer server;
    private PortalServer portal;
    private StbWebView page;
    private SystemInterface gstb;

    @Before
    public void setUp() throws Exception {
        // Limits the jUPnP library to the "lo" interface before any server or client starts, so
        // discovery stays on 127.0.0.1.
        System.setProperty("org.jupnp.network.useInterfaces", "lo");
        folder.newFolder("Movies");
        folder.newFile("Movies/clip.mp4");
        server = new MediaServer("Test Media", folder.getRoot());
        Thread.sleep(3000); // its start-up announcements are over: the app's own search must find it
        portal = new PortalServer(0, new PortalServer.Catalog());
        page = StbWebViewTest.open(portal.portalUrl());
        gstb = (SystemInterface) shadowOf(page).getJavascriptInterface("gSTB");
        // Setup finishes only once the app's own search has found the server by its friendly name.
        Host.idleUntil(() -> gstb.ListDir("/media/UPnP/").contains("Test Media"));
    }

    @After
    public void tearDown() {
        server.close();
        portal.close();
    }

    @Test
    public void serverListAndOpenServerShowTheServer() {
        UpnpBridge bridge = (UpnpBridge) shadowOf(page).getJavascriptInterface("stbUPnP");
        // One server, with its friendly name and the UDN the server reports.
        assertEquals("[{\"FriendlyName\":\"Test Media\",\"UDN\":\"" + server.udn() + "\"}]",
                bridge.JSON_getServerListSync());
        bridge.openServer(server.udn());
        // openServer answers by evaluating stbUPnP.onOpenServer in the page, so the test waits for
        // that script.
        Host.idleUntil(() -> String.valueOf(shadowOf(page).getLastEvaluatedJavascript()).startsWith("stbUPnP.onOpenServer"));
        // The root holds one container, Movies, with no resources and ContentType 61; the second
        // argument is false.
        assertEquals("stbUPnP.onOpenServer([{\"Resources\":[],\"ID\":\"Movies\",\"Title\":\"Movies\","
                + "\"ContentType\":61}], false)", shadowOf(page).getLastEvaluatedJavascript());
    }

    @Test
    public void browsingListsFoldersAndItemsAndPlayingAnItemPlaysItsStreamUrl() throws Exception {
        // The listing is used as the failure message so a mismatch shows what was listed.
        assertTrue(gstb.ListDir("/media/UPnP/Test Media/"), gstb.ListDir("/media/UPnP/Test Media/").contains("Movies"));
        assertTrue(gstb.ListDir("/media/UPnP/Test Media/Movies/").contains("clip.mp4"));

        gstb.Play("/media/UPnP/Test Media/Movies/clip.mp4");
        // Play is asynchronous; the test waits until the player holds a URL ending in clip.mp4.
        Host.idleUntil(() -> String.valueOf(Engine.getInstance().getPlayerControl().getUrl()).endsWith("clip.mp4"));
        String url = Engine.getInstance().getPlayerControl().getUrl();
        assertTrue(url, url.startsWith("http://127.0.0.1:") && url.endsWith("/Movies/clip.mp4"));
        // The item's URL is a live HTTP resource on the media server.
        assertEquals(200, ((HttpURLConnection) new URL(url).openConnection()).getResponseCode());
    }
}
