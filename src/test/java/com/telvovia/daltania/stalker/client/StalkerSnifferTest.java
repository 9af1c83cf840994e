package com.telvovia.daltania.stalker.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.telvovia.daltania.activities.StalkerLoginActivity;
import com.telvovia.daltania.playlist.impl.PlaylistManager;
import com.telvovia.daltania.setup.AppBootstrap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;

import java.io.IOException;

import portal.PortalServer;

/** The Stalker reply sniffer: portal replies fill the playlist, status 2 opens the login screen. */
@RunWith(RobolectricTestRunner.class)
public class StalkerSnifferTest {
    private PortalServer portal;
    private Activity context;
    private final PlaylistManager playlist = new PlaylistManager();

    @Before
    public void setUp() throws IOException {
        PortalServer.Catalog catalog = new PortalServer.Catalog();
        String[][] channels = {{"First", "5.png"}, {"Second", "http://logos.test/2.png"}, {"Third", ""}};
        for (int i = 0; i < channels.length; i++) {
            PortalServer.Item channel = new PortalServer.Item();
            channel.id = i + 1;
            channel.name = channels[i][0];
            channel.logo = channels[i][1];
            catalog.channels.add(channel);
        }
        catalog.accounts.put("user", "secret");
        portal = new PortalServer(0, catalog);
        context = Robolectric.buildActivity(Activity.class).get();
    }

    @After
    public void tearDown() {
        portal.close();
    }

    /** Fetches the portal reply and hands it to the handler the factory picks for its URL. */
    private StalkerHandler reply(String query) throws IOException {
        String url = portal.url() + "/stalker_portal/server/load.php?" + query;
        StalkerHandler handler = StalkerHandlerFactory.create(context, url);
        StalkerHandlerFactory.setView(handler, playlist);
        StalkerHandlerFactory.setPresenter(handler, AppBootstrap.getInstance());
        d.ac response = new d.x().a(new d.aa.a_2().a(url).a()).b();
        handler.onRequest(response, response.g().e());
        return handler;
    }

    @Test
    public void channelListReplyFillsThePlaylist() throws Exception {
        reply("type=itv&action=get_all_channels&JsHttpRequest=1-xml");
        for (int i = 0; i < 500 && playlist.getCurrentItem() == null; i++) {
            Thread.sleep(10);
            playlist.setContentId(3);
        }
        assertEquals(1, playlist.getIndex());
        assertNull(playlist.getCurrentItem().getArtwork());
        playlist.setContentId(2);
        assertEquals("http://logos.test/2.png", playlist.getCurrentItem().getArtwork());

        String log = portal.url() + "/stalker_portal/server/load.php?type=stb&action=log&real_action=play&content_id=1";
        StalkerHandler play = StalkerHandlerFactory.create(context, log);
        StalkerHandlerFactory.setView(play, playlist);
        play.onPlay(log);
        assertEquals("First", playlist.getCurrentItem().getName());
        assertEquals("/stalker_portal/misc/logos/320/5.png", playlist.getCurrentItem().getArtwork());
    }

    @Test
    public void profileStatusTwoOpensTheLoginScreen() throws IOException {
        AppBootstrap.getInstance().getProfile().setUseAltStalkerAuthDialog(true);
        reply("type=stb&action=get_profile&hd=1");
        Intent login = shadowOf(context).getNextStartedActivity();
        assertEquals(StalkerLoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getStringExtra("url").endsWith("?type=stb&action=get_profile&hd=1"));
        assertTrue(login.getStringExtra("headers").length() > 2);
    }
}
