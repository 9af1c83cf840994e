/*
 * Sends page XHRs to the portal's load.php through the MyXMLHttpRequestHelper bridge and checks
 * what the reply sniffer does with them. The portal has three channels, whose logos are a relative
 * file, an absolute URL and an empty string, plus one account. fixAjax and the alternative login
 * dialog are turned on in the profile before the page opens. A channel-list reply fills the
 * PlaylistManager the player reads, a play log makes that channel current, and a get_profile reply
 * starts StalkerLoginActivity with the request's URL and headers.
 */
package com.telvovia.daltania.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.telvovia.daltania.Host;
import com.telvovia.daltania.activities.StalkerLoginActivity;
import com.telvovia.daltania.database.DBProfile;
import com.telvovia.daltania.player.Engine;
import com.telvovia.daltania.playlist.impl.PlaylistManager;
import com.telvovia.daltania.setup.AppBootstrap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import portal.PortalServer;

/**
 * The Stalker reply sniffer behind the page's XHR bridge (profile fixAjax): portal replies fill the
 * playlist the player reads, status 2 opens the login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StalkerSnifferTest {
    private PortalServer portal;
    private StbWebView page;

    @Before
    public void setUp() throws IOException {
        PortalServer.Catalog catalog = new PortalServer.Catalog();
        String[][] channels = {{"First", "5.png"}, {"Second", "http://logos.test/2.png"}, {"Third", ""}};
        for (int i = 0; i < channels.length; i++) {
            PortalServer.Item channel = new PortalServer.Item();
            // Ids 1 to 3 follow the array order: First is 1, Second 2 and Third 3.
            channel.id = i + 1;
            channel.name = channels[i][0];
            channel.logo = channels[i][1];
            catalog.channels.add(channel);
        }
        catalog.accounts.put("user", "secret");
        portal = new PortalServer(0, catalog);
        DBProfile profile = AppBootstrap.getInstance().getProfile();
        profile.setFixAjax(true);
        // Both flags are set before the page opens, so the started app reads them.
        profile.setUseAltStalkerAuthDialog(true);
        page = StbWebViewTest.open(portal.portalUrl());
    }

    @After
    public void tearDown() {
        portal.close();
    }

    /** The page's XHR to the portal's load.php, until its reply is in. */
    private void request(String query) {
        XmlHttpRequestBridge bridge = (XmlHttpRequestBridge) shadowOf(page).getJavascriptInterface("MyXMLHttpRequestHelper");
        // The relative load.php path below resolves against the portal URL given here; "1" is the
        // request's id.
        XmlHttpRequest xhr = bridge.createRequest("1", portal.portalUrl());
        xhr.open("GET", "../server/load.php?" + query);
        xhr.send();
        // 4 is the XHR DONE state; the assertion after the wait fails the test if the reply never
        // came.
        Host.idleUntil(() -> xhr.getReadyState() == 4);
        assertEquals(4, xhr.getReadyState());
    }

    @Test
    public void channelListReplyFillsThePlaylist() {
        PlaylistManager playlist = (PlaylistManager) Engine.getInstance().getPlayerControl().getPlaylist();
        request("type=itv&action=get_all_channels&JsHttpRequest=1-xml");
        // The playlist fills asynchronously, so each pass selects content id 3 and checks whether
        // an item was found.
        Host.idleUntil(() -> {
            playlist.setContentId(3);
            return playlist.getCurrentItem() != null;
        });
        // Content id 3, Third, sits at index 1, and its empty logo gives null artwork.
        assertEquals(1, playlist.getIndex());
        assertNull(playlist.getCurrentItem().getArtwork());
        playlist.setContentId(2);
        // An absolute logo URL is kept as it is.
        assertEquals("http://logos.test/2.png", playlist.getCurrentItem().getArtwork());

        request("type=stb&action=log&real_action=play&content_id=1&JsHttpRequest=1-xml");
        assertEquals("First", playlist.getCurrentItem().getName());
        // The relative "5.png" is expanded to the portal's logo path, as the expected value shows.
        assertEquals("/stalker_portal/misc/logos/320/5.png", playlist.getCurrentItem().getArtwork());
    }

    @Test
    public void profileStatusTwoOpensTheLoginScreen() {
        request("type=stb&action=get_profile&hd=1&JsHttpRequest=1-xml");
        Intent[] login = new Intent[1];
        // Drains started activities until one is StalkerLoginActivity, skipping any others; the
        // one-element array lets the lambda keep the match.
        Host.idleUntil(() -> {
            Intent next = shadowOf((Activity) page.getContext()).getNextStartedActivity();
            if (next != null && StalkerLoginActivity.class.getName().equals(next.getComponent().getClassName())) {
                login[0] = next;
            }
            return login[0] != null;
        });
        assertTrue(login[0] != null && login[0].getStringExtra("url").contains("?type=stb&action=get_profile&hd=1"));
        // More than two characters, so the headers extra has real content.
        assertTrue(login[0].getStringExtra("headers").length() > 2);
    }
}
