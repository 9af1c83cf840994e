/*
 * Starts MainActivity against a local portal server, takes the page's WebView and calls the JS
 * bridge objects registered on it (gSTB, stbPlayer0, $$__screen, stbPlayerSurface0,
 * stbAudioSource0) as page script would. It then checks Engine's shared PlayerControl, the
 * activity's views, the AudioManager and the scripts the page was asked to run. The PageScripts
 * shadow records those scripts, and setUp clears them once the page is up. Each call is followed
 * by Host.idle or playing() before its effect is asserted.
 */
package com.telvovia.daltania.jsapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.media.AudioManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ImageButton;

import com.azad.hama.pro.iptv.R;
import com.telvovia.daltania.Host;
import com.telvovia.daltania.activities.MainActivity;
import com.telvovia.daltania.model.PlayerControl;
import com.telvovia.daltania.player.Engine;
import com.telvovia.daltania.settings.base.StorageVfsProvider;
import com.telvovia.daltania.setup.AppBootstrap;
import com.telvovia.daltania.webbridge.ScreenJsInterface;
import com.telvovia.daltania.webview.WebViewManager;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

import portal.PortalServer;

/**
 * The player, video window and volume parts of the JS API, called on the bridges the
 * portal page gets, with a 60 s HLS playlist (two audio renditions, one subtitle) in the profile's web root.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1920dp-h1080dp-land-mdpi", shadows = PlayerApiTest.PageScripts.class)
public class PlayerApiTest {
    /**
     * Two 30 s segments give the 60 s length the position asserts rely on; the English and Deutsch
     * audio renditions and the Francais subtitle are the tracks the PID lists must show.
     */
    private static final String PLAYLIST = "#EXTM3U\n"
            + "#EXT-X-MEDIA:TYPE=AUDIO,GROUP-ID=\"a\",NAME=\"English\",LANGUAGE=\"en\"\n"
            + "#EXT-X-MEDIA:TYPE=AUDIO,GROUP-ID=\"a\",NAME=\"Deutsch\",LANGUAGE=\"de\"\n"
            + "#EXT-X-MEDIA:TYPE=SUBTITLES,GROUP-ID=\"s\",NAME=\"Francais\",LANGUAGE=\"fr\"\n"
            + "#EXT-X-STREAM-INF:BANDWIDTH=1000,RESOLUTION=1280x720\n"
            + "#EXTINF:30,\na.ts\n#EXTINF:30,\nb.ts\n#EXT-X-ENDLIST\n";

    /** Records every script the web view evaluates: what the page would run. */
    @Implements(WebView.class)
    public static class PageScripts extends ShadowWebView {
        /**
         * Shared by every shadow instance and read directly by the tests; a CopyOnWriteArrayList
         * can be iterated and cleared while scripts are added.
         */
        static final List<String> scripts = new CopyOnWriteArrayList<>();

        @Implementation
        protected void evaluateJavascript(String script, ValueCallback<String> callback) {
            scripts.add(script);
            // The script is still handed to ShadowWebView, so recording changes nothing else.
            super.evaluateJavascript(script, callback);
        }
    }

    private PortalServer portal;
    private MainActivity activity;
    private WebView page;
    private File clip;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The clip goes into the active profile's web root, where /home/web/ is expected to
        // resolve; mkdirs must create the directory, so it must not exist yet.
        File webroot = new File(StorageVfsProvider.webrootDirectory(app, AppBootstrap.getInstance().getProfile().getName()));
        assertTrue(webroot.mkdirs());
        clip = new File(webroot, "clip.m3u8");
        Files.writeString(clip.toPath(), PLAYLIST);
        // Storage read permission is granted before Host.start, ahead of any attempt to open the
        // local clip.
        shadowOf(app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE");
        portal = new PortalServer(0, new PortalServer.Catalog());
        activity = Host.start(portal.portalUrl()).get();
        page = (WebView) WebViewManager.getInstance().observeTopTab().b();
        // Cleared after start so scripts from loading the page do not count.
        PageScripts.scripts.clear();
    }

    @After
    public void tearDown() {
        portal.close();
    }

    @SuppressWarnings("unchecked")
    private <T> T bridge(String name) {
        return (T) shadowOf(page).getJavascriptInterface(name);
    }

    private static PlayerControl player() {
        return Engine.getInstance().getPlayerControl();
    }

    /**
     * Waits until the player's playing state equals expected, then idles a further 100 so work
     * queued after the change can run before the asserts.
     */
    private static void playing(boolean expected) {
        Host.idleUntil(() -> player().isPlaying() == expected);
        Host.idle(100);
    }

    @Test
    public void legacyPlayParsesTheOptionsResolvesTheWebRootAndSteersPlayback() {
        StbApiBridge stb = bridge("gSTB");
        // Legacy Play string: solution "ffmpeg", a /home/web/ path with a doubled slash resolved
        // into the web root, and options position:30 and atrack:2; the 30 s start appears as 30000
        // in the media info.
        stb.Play("ffmpeg /home/web//clip.m3u8 position:30 atrack:2");
        playing(true);

        assertEquals("file://" + clip.getPath(), player().getUrl());
        assertEquals("ffmpeg", player().getMediaInfo().getProtocol().get());
        assertEquals(30000L, (long) player().getMediaInfo().getPosition().get());
        assertTrue(stb.IsPlaying());
        // GetMediaLen reports whole seconds: 60 for the two 30 s segments.
        assertEquals(60, stb.GetMediaLen());
        // PID 2 is the Deutsch rendition, the second audio entry, listed with name, language and
        // codec.
        assertTrue(stb.GetAudioPIDs(), stb.GetAudioPIDs().contains("{\"pid\":2,\"name\":\"Deutsch: de (audio/mp4a-latm)\",\"lang\":[\"de\",\"\"]}"));
        stb.SetAudioPID(2);
        assertEquals(2, stb.GetAudioPID());
        assertTrue(stb.GetSubtitlePIDs().contains("{\"pid\":1,\"name\":\"Francais: fr\",\"lang\":[\"fr\",\"\"]}"));
        stb.SetSubtitlePID(1);
        Host.idle(100);
        assertEquals(1, stb.GetSubtitlePID());

        stb.Pause();
        Host.idle(100);
        assertFalse(stb.IsPlaying());
        // Position arithmetic on the 60 s clip: 45 s is 75 percent; 25 percent is 15 s, and
        // GetPosPercentEx gives 2500, percent times 100; "00:00:50" is 50 s, read back as 50000
        // ms.
        stb.SetPosTime(45);
        Host.idle(100);
        assertEquals(45, stb.GetPosTime());
        assertEquals(75, stb.GetPosPercent());
        stb.SetPosPercent(25);
        Host.idle(100);
        assertEquals(15, stb.GetPosTime());
        assertEquals(2500, stb.GetPosPercentEx());
        stb.SetPos("00:00:50");
        Host.idle(100);
        assertEquals(50000, stb.GetPosTimeEx());

        // Continue resumes from the pause and Stop ends playback; playing() waits for each.
        stb.Continue();
        playing(true);
        assertTrue(stb.IsPlaying());
        stb.Stop();
        playing(false);
        assertFalse(stb.IsPlaying());
    }

    @Test
    public void ijkReadsTheLengthOfAnMp4() throws Exception {
        File mp4 = new File(clip.getParentFile(), "clip.mp4");
        // Creates a real 5 s MP4 with the ffmpeg command-line tool, which must be on the PATH;
        // exit code 0 is required.
        assertEquals(0, new ProcessBuilder("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "testsrc=size=320x240:rate=25",
                "-t", "5", mp4.getPath()).inheritIO().start().waitFor());
        // setKey("ijk") is applied to the active profile before Host.start runs again, so the new
        // activity, page and gSTB all start with it.
        AppBootstrap.getInstance().getProfile().setKey("ijk");
        activity = Host.start(portal.portalUrl()).get();
        page = (WebView) WebViewManager.getInstance().observeTopTab().b();
        StbApiBridge stb = bridge("gSTB");
        stb.Play(mp4.getPath());
        playing(true);
        assertEquals(5, stb.GetMediaLen());
    }

    @Test
    public void legacyPlayFormsCollapseSlashesAndDefaultTheSolution() {
        StbApiBridge stb = bridge("gSTB");
        stb.Play("http://127.0.0.1:9//live//one.ts");
        Host.idle(100);
        assertEquals("http://127.0.0.1:9/live/one.ts", player().getMediaInfo().getUrl().get());
        assertEquals("auto", player().getMediaInfo().getProtocol().get());

        stb.Play(clip.getPath()); // outside the VFS junctions: to the player as it is
        Host.idle(100);
        assertEquals("file://" + clip.getPath(), player().getUrl());

        // PlaySolutionPosTime takes solution, URL and start time in seconds: 20 becomes 20000 in
        // the media info.
        stb.PlaySolutionPosTime("ffmpeg", "http://127.0.0.1:9/two.ts", 20);
        Host.idle(100);
        assertEquals("http://127.0.0.1:9/two.ts", player().getMediaInfo().getUrl().get());
        assertEquals("ffmpeg", player().getMediaInfo().getProtocol().get());
        assertEquals(20000L, (long) player().getMediaInfo().getPosition().get());
    }

    @Test
    public void stbPlayerPlaysAndThePageHearsItsEvents() {
        PlayerBridge player0 = bridge("stbPlayer0");
        // stbPlayer0 takes a JSON object with uri and solution instead of the legacy string.
        player0.play("{\"uri\":\"" + clip.getPath() + "\",\"solution\":\"auto\"}");
        playing(true);
        assertEquals("file://" + clip.getPath(), player().getUrl());

        // The exact script evaluated on start for player 0, matched as a whole string; it is
        // expected again after resume.
        String onPlayStart = "try { if(typeof stbPlayerManager.list[0]['onPlayStart'] === 'function') stbPlayerManager.list[0].onPlayStart(); } catch(e){}";
        assertTrue(PageScripts.scripts.toString(), PageScripts.scripts.contains(onPlayStart));
        // gSTB's listeners hear the same start: video info (7), stream info (2), playback started (4)
        assertTrue(String.join("\n", PageScripts.scripts).contains("stbEvent.onEvent(7, ''); }\n"
                + "if(typeof stbEvent.onEvent == 'function') { stbEvent.onEvent(2, ''); }\n"
                + "if(typeof stbEvent.onEvent == 'function') { stbEvent.onEvent(4, ''); }"));
        assertEquals(60, player0.GETTER_duration());
        // GETTER_state is 2 while playing and 0 once paused.
        assertEquals(2, player0.GETTER_state());
        // The same Deutsch track as in gSTB's list, in this bridge's field layout with type 3.
        assertTrue(player0.GETTER_JSON_audioTracks().contains("{\"pid\":2,\"lang\":[\"de\",\"\"],\"type\":3,\"title\":\"Deutsch: de (audio/mp4a-latm)\"}"));
        player0.SETTER_aspectConversion(1);
        assertEquals(1, player0.GETTER_aspectConversion());

        player0.pause();
        Host.idle(100);
        assertEquals(0, player0.GETTER_state());
        // Cleared before resume so the onPlayStart found next comes from resuming, not from the
        // first start.
        PageScripts.scripts.clear();
        player0.resume();
        playing(true);
        assertTrue(PageScripts.scripts.toString(), PageScripts.scripts.contains(onPlayStart));
        ImageButton playPause = activity.findViewById(R.id.btn_play_pause);
        assertEquals(R.drawable.player_pause_64, shadowOf(playPause.getDrawable()).getCreatedFromResId());
        PageScripts.scripts.clear();
        player0.stop();
        playing(false);
        assertTrue(PageScripts.scripts.toString(), PageScripts.scripts.contains(
                "try { if(typeof stbPlayerManager.list[0]['onPlayEnd'] === 'function') stbPlayerManager.list[0].onPlayEnd(); } catch(e){}"));
    }

    @Test
    public void videoWindowScreenAndLayers() {
        ScreenJsInterface screen = bridge("$$__screen");
        // The screen bridge reports 1280x720, while the activity window is 1920x1080 from the
        // qualifiers.
        assertEquals(1280, screen.GETTER_width());
        assertEquals(720, screen.GETTER_height());

        StbApiBridge stb = bridge("gSTB");
        stb.Play("/home/web/clip.m3u8");
        playing(true);
        View surface = activity.getVideoSurface();
        // These layout params are read once, so the later asserts pass only if the window is
        // resized by changing this same object in place.
        ViewGroup.MarginLayoutParams window = (ViewGroup.MarginLayoutParams) ((View) surface.getParent()).getLayoutParams();
        stb.SetViewport(640, 360, 100, 50); // xsize, ysize, x, y
        Host.idle(100);
        assertEquals("640x360+100+50", window.width + "x" + window.height + "+" + window.leftMargin + "+" + window.topMargin);
        // SetPIG with 1 first returns the window to the whole 1920x1080 screen at 0,0; at mdpi dp
        // and pixels are equal.
        stb.SetPIG(1, 0, 0, 0);
        Host.idle(100);
        assertEquals("1920x1080+0+0", window.width + "x" + window.height + "+" + window.leftMargin + "+" + window.topMargin);

        LayerBridge video = bridge("stbPlayerSurface0");
        // moveTop leaves the surface as the last child of its parent, drawn above its siblings;
        // moveBottom instead leaves the video container last in its own parent.
        video.moveTop();
        Host.idle(100);
        ViewGroup layer = (ViewGroup) surface.getParent();
        assertEquals(surface, layer.getChildAt(layer.getChildCount() - 1));
        video.moveBottom();
        Host.idle(100);
        View web = activity.getVideoContainer();
        assertEquals(web, ((ViewGroup) web.getParent()).getChildAt(((ViewGroup) web.getParent()).getChildCount() - 1));
    }

    @Test
    public void volumeAndMuteGoToTheMusicStream() {
        StbApiBridge stb = bridge("gSTB");
        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // SetVolume returns 0 for 50 and 1 for 101; 50 maps to the music stream as ceil(max/2),
        // e.g. 8 for a maximum of 15.
        assertEquals(0, stb.SetVolume(50));
        Host.idle(100);
        assertEquals(50, stb.GetVolume());
        assertEquals((int) Math.ceil(max / 2.0), audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(1, stb.SetVolume(101));

        // Mute is applied to the music stream at once, and GetMute reads the flag back.
        stb.SetMute(1);
        assertEquals(1, stb.GetMute());
        assertTrue(audio.isStreamMute(AudioManager.STREAM_MUSIC));
        stb.SetMute(0);
        assertEquals(0, stb.GetMute());
        // The stbAudioSource0 bridge is expected to report 100 although gSTB's volume was set to
        // 50.
        assertEquals(100, ((VolumeApi) bridge("stbAudioSource0")).GETTER_volume());
    }
}
