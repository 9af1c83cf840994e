/*
 * Drives the app's player layer end to end under Robolectric. Each test sets the profile's player
 * key, starts MainActivity through start(), and gets back the PlayerControl that Engine holds. A
 * subscription to Engine's events appends each event's type to the events list in arrival order,
 * and tests wait on that list and compare it. field() uses reflection to read private state that
 * no public call exposes, such as the failover player's inner engine or the media session.
 * tearDown uses subscription without a null check, so every test must call start at least once.
 */
package com.telvovia.daltania.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaMetadata;
import android.media.session.PlaybackState;
import android.os.Environment;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;
import android.widget.FrameLayout;

import com.azad.hama.pro.iptv.R;
import com.telvovia.daltania.Host;
import com.telvovia.daltania.activities.MainActivity;
import com.telvovia.daltania.database.DBProfile;
import com.telvovia.daltania.model.PlayerControl;
import com.telvovia.daltania.net.config.Settings2;
import com.telvovia.daltania.player.media.MediaItem;
import com.telvovia.daltania.setup.AppBootstrap;
import com.telvovia.player.api.MpvPlayer;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import portal.PortalServer;

/**
 * The player layer through player.Engine as the app joins it: MainActivity activates
 * the profile's player type, and the player in use plays an HLS playlist the engine stand-ins open
 * (1280x720, 2 s long, two audio and one subtitle rendition).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1920dp-h1080dp-mdpi")
public class PlayerEngineTest {
    /**
     * Nothing listens on port 1 of the loopback address, so opening this makes the player publish
     * event 6, which the tests wait for.
     */
    private static final String UNOPENABLE = "http://127.0.0.1:1/none.m3u8";

    /**
     * Gives each test a fresh directory for the playlist file, so runs do not share files.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private PortalServer portal;
    private MainActivity activity;
    private final List<Integer> events = new ArrayList<>();
    /**
     * Set by start and replaced whenever start runs again; tearDown depends on it being set.
     */
    private b.b.b.b_2 subscription;
    private String stream;

    @Before
    public void setUp() throws Exception {
        portal = new PortalServer(0, new PortalServer.Catalog());
        File file = folder.newFile("clip.m3u8");
        // The two 1.0 s EXTINF entries give the 2000 ms duration checked in transportAndQueries.
        // The two AUDIO renditions in group "a" and the one SUBTITLES rendition in group "s"
        // become the track lists in selectsAudioAndSubtitleTracks. EXT-X-ENDLIST marks the
        // playlist as complete, so playback can run to its end.
        Files.writeString(file.toPath(), "#EXTM3U\n"
                + "#EXT-X-MEDIA:TYPE=AUDIO,GROUP-ID=\"a\",NAME=\"English\",LANGUAGE=\"en\"\n"
                + "#EXT-X-MEDIA:TYPE=AUDIO,GROUP-ID=\"a\",NAME=\"Deutsch\",LANGUAGE=\"de\"\n"
                + "#EXT-X-MEDIA:TYPE=SUBTITLES,GROUP-ID=\"s\",NAME=\"Francais\",LANGUAGE=\"fr\"\n"
                + "#EXT-X-STREAM-INF:BANDWIDTH=2500000,RESOLUTION=1280x720\n"
                + "#EXTINF:1.0,\nseg0.ts\n#EXTINF:1.0,\nseg1.ts\n#EXT-X-ENDLIST\n");
        stream = file.getAbsolutePath();
        // ExoPlayerAdapter asks for the storage permission before it opens a local file.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE");
    }

    @After
    public void tearDown() {
        subscription.a();
        portal.close();
    }

    /** Starts the app with the profile's player type and returns the player Engine has in use. */
    private PlayerControl start(String type) {
        ((DBProfile) AppBootstrap.getInstance().getProfile()).setKey(type);
        // start can run more than once in a single test (the engine loop, the aspect test). Any
        // earlier subscription goes through a() before a new one replaces it.
        if (subscription != null) {
            subscription.a();
        }
        activity = Host.start(portal.portalUrl()).get();
        // Lets startup work settle, so the events recorded afterwards come from the test's own
        // calls.
        Host.idle(300);
        events.clear();
        // Subscribes only after the clear, so indexOf and equality checks on events see the new
        // app's events in the order they arrived.
        subscription = Engine.getInstance().getEvents().b(e -> events.add(e.getType()), h.a.a_2::b);
        // Read from Engine after activation, so its class reflects the player key set on the
        // profile just before.
        return Engine.getInstance().getPlayerControl();
    }

    private static MediaItem media(String url) {
        MediaItem item = new StreamDescriptor();
        item.setUrl(url);
        return item;
    }

    private static void await(BooleanSupplier condition) {
        // Fails the test when Host.idleUntil gives up without the condition having held.
        assertTrue(Host.idleUntil(condition));
    }

    /** A private field the test reads where no caller reads it (the engine in use, the session). */
    private static Object field(Object o, String name) {
        // getDeclaredField sees only the fields a class declares itself, so the loop climbs from
        // the runtime class through its superclasses. The first class that declares the name wins.
        // The AssertionError carries the missing field's name.
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(o);
            } catch (ReflectiveOperationException e) {
                // in a superclass
            }
        }
        throw new AssertionError(name);
    }

    @Test
    public void playsThroughTheProfilesEngineAndPublishesItsStates() {
        // Each pair holds a profile player key and the PlayerControl class that key must produce.
        // The loop restarts the app through start for each pair.
        Object[][] engines = {{"exo", ExoPlayerAdapter.class}, {"ijk", IjkPlayer.class}, {"mpv", MpvPlayer.class}};
        for (Object[] engine : engines) {
            PlayerControl player = start((String) engine[0]);
            assertSame(engine[1], player.getClass());
            player.open(media(stream));
            await(() -> events.contains(8));
            assertTrue(events.indexOf(13) < events.indexOf(8)); // loading, then prepared
            assertTrue(player.isPlaying());
            assertTrue(((AbstractPlayer) player).wakeLock.isHeld()); // the device stays awake
            events.clear();
            // The same player instance must report a failed open after a successful one.
            player.open(media(UNOPENABLE));
            await(() -> events.contains(6));
        }
        activity.reloadPortal(); // mpv again: the old player's release leaves the new one working
        // Read again because reloading the portal can replace the player that Engine holds.
        PlayerControl player = Engine.getInstance().getPlayerControl();
        events.clear();
        player.open(media(stream));
        await(() -> events.contains(8));
    }

    @Test
    public void transportAndQueries() {
        PlayerControl player = start("mpv");
        player.open(media(stream));
        await(() -> events.contains(8));
        // 2 segments of 1.0 s each give 2000 ms.
        assertEquals(2000, player.getDuration()); // the duration

        events.clear();
        player.start(); // pause
        assertFalse(player.isPlaying()); // not playing
        long paused = player.getPosition(); // the position
        Host.idle(300);
        // 300 ms of idling while paused must not move the position.
        assertEquals(paused, player.getPosition());
        player.seekTo(1000);
        // A seek made while paused is reported at once, before playback resumes.
        assertEquals(1000, player.getPosition());
        player.resume(); // resume
        assertTrue(player.isPlaying());
        // From 1000 ms the remaining 1000 ms play to the end.
        await(() -> events.contains(1)); // played out
        // Exact equality means no other event type arrived between the pause and the end of
        // playback.
        assertEquals(List.of(4, 9, 2, 1), events);

        player.open(media(stream));
        // Waits on isPlaying rather than event 8, because events still holds the earlier 8.
        await(() -> player.isPlaying());
        events.clear();
        player.stop(); // stop
        // events was cleared just before the stop, so this checks that the stop's event comes
        // first.
        assertEquals(5, (int) events.get(0));
        assertFalse(player.isPlaying());
    }

    @Test
    public void videoWindowFitsTheAspectMode() {
        start("ijk"); // exo's adapter does not take the video size
        PlayerControl player = start("ijk"); // MainActivity made again: a player for the new one
        View surface = activity.findViewById(R.id.video_surface);
        // The player draws into the surface from MainActivity's layout, so resizing that view is
        // what moves the picture.
        assertSame(surface, player.getSurfaceView());
        player.open(media(stream));
        await(() -> events.contains(8));
        View box = (View) surface.getParent();
        // The box's own position in the window; the margin check subtracts it so only the
        // requested offset (240, 180) is compared.
        int[] window = {box.getLeft(), box.getTop()};

        // A 1920x1080 portal rect on a 1920x1080 display: a 4:3 box at (240, 180).
        player.setVideoRect(960, 720, 240, 180);
        Host.idle(100);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) box.getLayoutParams();
        assertEquals(List.of(960, 720, 240, 180), List.of(lp.width, lp.height, lp.leftMargin - window[0], lp.topMargin - window[1]));

        // Each row holds a mode, then the surface's expected width, height and top margin inside
        // the 960x720 box. For mode 0 the 1280x720 video is scaled to the box width: 960 * 720 /
        // 1280 = 540 high, centred at (720 - 540) / 2 = 90.
        int[][] modes = {{0, 960, 540, 90}, {13, 960, 720, 0}, {201, 960, 408, 155}, {303, 960, 720, 0}};
        for (int[] mode : modes) {
            player.setAspectMode(mode[0]); // aspect mode
            Host.idle(100);
            lp = (FrameLayout.LayoutParams) surface.getLayoutParams();
            assertEquals("mode " + mode[0], List.of(mode[1], mode[2], 0, mode[3]),
                    List.of(lp.width, lp.height, lp.leftMargin, lp.topMargin));
            assertEquals(mode[0], player.getAspectMode());
        }
    }

    @Test
    public void selectsAudioAndSubtitleTracks() {
        PlayerControl player = start("exo");
        player.open(media(stream));
        await(() -> events.contains(8));
        // Index 0 is the "Disabled" entry, so the renditions take ids 1 and 2 in playlist order.
        // Each name is built as NAME: LANGUAGE followed by the mime type in parentheses.
        List<Settings2> audio = player.getAudioTracks();
        assertEquals(List.of("Disabled", "English: en (audio/mp4a-latm)", "Deutsch: de (audio/mp4a-latm)"),
                List.of(audio.get(0).getName(), audio.get(1).getName(), audio.get(2).getName()));
        assertEquals(1, player.getAudioTrack().getId()); // current audio track

        player.setAudioTrack(2);
        assertEquals(2, player.getAudioTrack().getId());
        // Trace: from id 2, one step passes the end and lands on 0 (Disabled); the second step
        // reaches 1.
        player.stepAudioTrack(1); // next audio language: past the end wraps to the first (Disabled)
        player.stepAudioTrack(1);
        assertEquals(1, player.getAudioTrack().getId());

        // Subtitle names carry no mime part, unlike audio names.
        assertEquals("Francais: fr", player.getSubtitleTracks().get(1).getName());
        player.setSubtitleTrack(1);
        assertEquals(1, player.getSubtitleTrack().getId()); // current subtitle track
        player.setSubtitleTrack(0);
        assertEquals(0, player.getSubtitleTrack().getId());
    }

    @Test
    public void failoverMovesToTheNextEngineOnAnError() {
        // The "auto" key produces the failover wrapper, whose private "player" field holds the
        // engine it is currently using; exo comes first.
        PlayerControl player = start("auto");
        assertSame(FailoverPlayer.class, player.getClass());
        player.open(media(stream));
        await(() -> events.contains(8));
        assertSame(ExoPlayerAdapter.class, field(player, "player").getClass());

        List<Class<?>> order = new ArrayList<>();
        subscription.a();
        // The new handler also records which inner engine is current at each event 6. The field is
        // read while the event is delivered, so each entry is the engine the wrapper has already
        // switched to.
        subscription = Engine.getInstance().getEvents().b(e -> {
            events.add(e.getType());
            if (e.getType() == 6) {
                order.add(field(player, "player").getClass());
            }
        }, h.a.a_2::b);
        events.clear();
        player.open(media(UNOPENABLE));
        await(() -> order.size() == 3);
        // exo fails -> ijk -> mpv; after the last one the list starts over (state 14), not playing.
        assertEquals(List.of(IjkPlayer.class, MpvPlayer.class, ExoPlayerAdapter.class), order);
        // The list restart (14) is published before the last failure event.
        assertTrue(events.indexOf(14) < events.lastIndexOf(6));
        Host.idle(1000);
        // A further second of idling adds no failure, so after a full round the wrapper does not
        // try again by itself.
        assertEquals(3, order.size());
    }

    @Test
    public void externalPlayerGetsAViewIntent() {
        PlayerControl player = start("external");
        player.open(media(stream));
        // The external player is launched for a result with request code 1002.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1002, started.requestCode);
        Intent intent = started.intent;
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("file://" + stream, intent.getDataString());
        assertEquals("video/*", intent.getType());
        // A fresh open starts at position 0, and return_result asks the external app to send a
        // result back.
        assertEquals(0, intent.getIntExtra("position", -1));
        assertTrue(intent.getBooleanExtra("return_result", false));
        // No await is needed: event 8 has already been published by the time open returns.
        assertTrue(events.contains(8));
    }

    @Test
    public void mediaSessionTakesTheMetadataAndStateFromThePlaylistAndPlayer() {
        PlayerControl player = start("exo");
        MediaItem item = media(stream);
        item.setTitle("Clip");
        player.open(item);
        await(() -> events.contains(8));
        // The session is a private field of the engine object that AbstractPlayer holds.
        MediaSessionCompat session = (MediaSessionCompat) field(((AbstractPlayer) player).engine, "session");
        assertTrue(session.b()); // active
        assertEquals("Clip", ((MediaMetadataCompat) field(session, "metadata")).getMediaMetadata()
                .getString(MediaMetadata.METADATA_KEY_TITLE));
        assertEquals(PlaybackState.STATE_PLAYING, state(session));
        player.start(); // pause
        assertEquals(PlaybackState.STATE_PAUSED, state(session));
        player.stop(); // stop releases the session
        assertEquals(PlaybackState.STATE_STOPPED, state(session));
        assertFalse(session.b());

        // The playlist: the channel the Stalker replies made current in the playlist names the stream.
        player.getPlaylist().addItem(7, "News 24", "");
        player.getPlaylist().setContentId(7);
        player.open(media(stream));
        // events was not cleared since the first open, so this waits for an 8 that follows the 5
        // from the stop above.
        await(() -> events.lastIndexOf(8) > events.indexOf(5));
        // Read again because the stop released the earlier session.
        session = (MediaSessionCompat) field(((AbstractPlayer) player).engine, "session");
        assertEquals("News 24", ((MediaMetadataCompat) field(session, "metadata")).getMediaMetadata()
                .getString(MediaMetadata.METADATA_KEY_DISPLAY_TITLE));
    }

    private static int state(MediaSessionCompat session) {
        // Goes two fields deep: the session's "state" object holds the platform PlaybackState in
        // its own "state" field.
        return ((PlaybackState) field(field(session, "state"), "state")).getState();
    }

    @Test
    public void rewritesUdpAndRtpUrlsWithAndWithoutTheProxy() {
        DBProfile profile = (DBProfile) AppBootstrap.getInstance().getProfile();
        PlayerControl player = start("exo");
        // Each row holds an input URL and the URL the player opens. udp without "@" gets one
        // inserted, rtp that already has "@" is left alone, the /media/USB-pseudo-1/ prefix maps
        // to external storage as a file URL, and http passes through unchanged.
        String[][] cases = {
                {"udp://127.0.0.1:1234", "udp://@127.0.0.1:1234"},
                {"rtp://@127.0.0.1:5004", "rtp://@127.0.0.1:5004"},
                {"/media/USB-pseudo-1/film.ts", "file://" + Environment.getExternalStorageDirectory().getAbsolutePath() + "/film.ts"},
                {"http://127.0.0.1:8/live.ts", "http://127.0.0.1:8/live.ts"}};
        for (String[] url : cases) {
            player.open(media(url[0]));
            assertEquals(url[1], player.getUrl());
        }
        // Profile changes take effect at the next open on the same player, with no restart.
        profile.setUdpxyEnabled(true);
        profile.setUdpxyUrl("http://127.0.0.1:4022");
        player.open(media("udp://127.0.0.1:1234"));
        assertEquals("http://127.0.0.1:4022/udp/127.0.0.1:1234", player.getUrl());
        player.open(media("rtp://127.0.0.1:5004"));
        assertEquals("http://127.0.0.1:4022/rtp/127.0.0.1:5004", player.getUrl());
        profile.setOverwriteStreamProtocol("rtp"); // the stream protocol override
        player.open(media("udp://127.0.0.1:1234"));
        // The override replaces the protocol segment in the proxy path while the address stays the
        // same.
        assertEquals("http://127.0.0.1:4022/rtp/127.0.0.1:1234", player.getUrl());
    }
}
