/*
 * Drives MainActivity under Robolectric against a local PortalServer created with port 0, through
 * Host.start, which returns the activity controller for a given portal URL. Each test changes the
 * shared DBSettings or the AppBootstrap profile, starts the activity, and then checks the portal
 * web view, started intents, dialogs, toasts or the player engine. page() returns the top portal
 * view and open() plays a URL through the engine's PlayerControl. setUp builds a new server for
 * each test, and tearDown closes it and restores the default Locale that the language test
 * changes.
 */
package com.telvovia.daltania.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.media.MediaRouter;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.EditText;

import com.azad.hama.pro.iptv.R;
import com.telvovia.daltania.App;
import com.telvovia.daltania.Host;
import com.telvovia.daltania.database.DBProfile;
import com.telvovia.daltania.database.DBSettings;
import com.telvovia.daltania.model.PlayerControl;
import com.telvovia.daltania.player.Engine;
import com.telvovia.daltania.player.StreamDescriptor;
import com.telvovia.daltania.player.media.MediaItem;
import com.telvovia.daltania.settings.base.StbConfig;
import com.telvovia.daltania.setup.AppBootstrap;
import com.telvovia.daltania.webview.WebViewManager;

import io.reactivex.rxjava3.subjects.Subject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import portal.PortalServer;

/** The main screen's own jobs (JOBS.md 1, 2, 9-13), through MainActivity as Host starts it. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Default locale captured when the test instance is built, so tearDown can put it back after a
     * test changes it.
     */
    private final Locale locale = Locale.getDefault();
    private PortalServer portal;
    private DBSettings config;

    @Before
    public void setUp() throws IOException {
        // A new server per test, so requests() lists only that test's requests.
        portal = new PortalServer(0, new PortalServer.Catalog());
        // Tests change this settings object before Host.start so the activity reads the new values
        // at start-up.
        config = AppBootstrap.getInstance().getConfig();
    }

    @After
    public void tearDown() {
        portal.close();
        Locale.setDefault(locale);
    }

    /** The portal web view on top, as loadPortal made it. */
    private static WebView page() {
        // Index 0 of the manager's views; the tests rely on the portal view being that first
        // entry.
        return (WebView) WebViewManager.getInstance().getViews().get(0);
    }

    /** Plays a stream as the page's gSTB.Play does. */
    private static void open(PlayerControl player, String url) {
        // Only the URL is set on the descriptor before it is handed to the player.
        MediaItem stream = new StreamDescriptor();
        stream.setUrl(url);
        player.open(stream);
    }

    /** Start-up loads the portal page (fetched through the web view's client) and the splash ends. */
    @Test
    public void startLoadsThePortalAndEndsTheSplash() {
        // Host.start returns a controller, and get() yields the MainActivity already set up.
        MainActivity activity = Host.start(portal.portalUrl()).get();
        View splash = activity.findViewById(R.id.splash_screen_fragment);
        // Polls in up to 100 rounds of Host.idle(500) until the splash is no longer VISIBLE.
        for (int i = 0; i < 100 && splash.getVisibility() == View.VISIBLE; i++) {
            Host.idle(500);
        }
        // By the time the message subject has completed, the splash is GONE and App.cachePath
        // points at the external cache directory.
        activity.getMessageSubject().rx3.test().assertComplete();
        assertEquals(View.GONE, splash.getVisibility());
        assertEquals(activity.getExternalCacheDir().getAbsolutePath(), App.cachePath);

        WebView page = page();
        String url = shadowOf(page).getLastLoadedUrl();
        assertEquals(portal.portalUrl(), url);
        // Calls the client's interceptor by hand with a main-frame GET for the loaded URL, which
        // makes it fetch from the server; the first request the server logs ends in
        // /stalker_portal/c/.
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

    /** The settings language becomes the app's locale (zh-TW before the zh prefix, "default" keeps it). */
    @Test
    public void settingsLanguageSetsTheLocale() {
        // Set before start so the activity applies pt-BR to the JVM default locale and to its
        // resources' configuration.
        config.setAppLanguage("pt-BR");
        MainActivity activity = Host.start(portal.portalUrl()).get();
        assertEquals(new Locale("pt", "BR"), Locale.getDefault());
        assertEquals(new Locale("pt", "BR"), activity.getResources().getConfiguration().locale);
        // Each pair is a setting value and the Locale.toString() that applyLocale must produce:
        // zh-TW keeps its region, zh-HK becomes zh_CN, bn gains IN, en-US drops its region, and
        // default yields en.
        String[][] cases = {{"zh-TW", "zh_TW"}, {"zh-HK", "zh_CN"}, {"bn", "bn_IN"}, {"en-US", "en"}, {"default", "en"}};
        for (String[] c : cases) {
            config.setAppLanguage(c[0]);
            App.getInstance().applyLocale();
            assertEquals(c[1], Locale.getDefault().toString());
        }
    }

    /** The first start shows the dialog once; its buttons open settings, restore, or close it. */
    @Test
    public void firstStartShowsTheDialogOnce() {
        // The first start opens FirstStartDialogActivity and clears the first-start flag, so a
        // second start opens nothing.
        MainActivity first = Host.start(portal.portalUrl()).get();
        Intent dialog = shadowOf(first).getNextStartedActivity();
        assertEquals(FirstStartDialogActivity.class.getName(), dialog.getComponent().getClassName());
        assertFalse(config.getFirstStart());
        assertNull(shadowOf(Host.start(portal.portalUrl()).get()).getNextStartedActivity());

        // buttons[i] pairs with opens[i]; null means the button finishes the dialog and starts
        // nothing.
        int[] buttons = {R.id.btn_configure_app, R.id.btn_restore_settings, R.id.btn_close};
        String[] opens = {AppSettings.class.getName(), SaveRestoreSettingsActivity.class.getName(), null};
        for (int i = 0; i < buttons.length; i++) {
            // A fresh dialog activity for each button, built from the same intent the main screen
            // sent.
            Activity shown = Robolectric.buildActivity(FirstStartDialogActivity.class, dialog).setup().get();
            shown.findViewById(buttons[i]).performClick();
            assertTrue(shown.isFinishing());
            Intent next = shadowOf(shown).getNextStartedActivity();
            assertEquals(opens[i], next == null ? null : next.getComponent().getClassName());
        }
    }

    /** A cast route the media router selects is announced with a toast. */
    @Test
    public void castRouteSelectionShowsAToast() {
        MainActivity activity = Host.start(portal.portalUrl()).get();
        // A bare route built from an empty Bundle is enough for the toast to appear once the
        // scheduler idles.
        MediaRouter.getInstance(activity).selectRoute(new MediaRouter.RouteInfo(new Bundle()));
        Host.idle(100);
        assertEquals("Chromecast connect", ShadowToast.getTextOfLatestToast());
    }

    /** Back from the external player, the profile's key (back before home before OK) goes to the page. */
    @Test
    public void returnFromTheExternalPlayerSendsTheProfileKey() {
        // The external player key and its send-key flag are set before start; the profile is read
        // again after start, and the later flag changes go to that object.
        DBProfile profile = AppBootstrap.getInstance().getProfile();
        profile.setKey("external");
        profile.setExternalPlayerSendKeyEvent(true);
        MainActivity activity = Host.start(portal.portalUrl()).get();
        profile = AppBootstrap.getInstance().getProfile();
        PlayerControl player = Engine.getInstance().getPlayerControl();
        open(player, "http://127.0.0.1:1/live.ts");
        // The intent handed to the external player; feeding a result back for it acts as the
        // return from that player.
        Intent view = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Each row is the {back, exit, ok} flags: row 0 (all on) expects BTN_EXIT, row 1 (back
        // flag off) expects BTN_BACK, and row 2 (only OK on) expects BTN_OK.
        Boolean[][] flags = {{true, true, true}, {false, true, true}, {false, false, true}};
        String[] keys = {StbConfig.BTN_EXIT, StbConfig.BTN_BACK, StbConfig.BTN_OK};
        for (int i = 0; i < keys.length; i++) {
            profile.setExternalPlayerSendBackKeyEvent(flags[i][0]);
            profile.setExternalPlayerSendExitKeyEvent(flags[i][1]);
            profile.setExternalPlayerSendOkKeyEvent(flags[i][2]);
            shadowOf(activity).receiveResult(view, Activity.RESULT_OK, null);
            Host.idle(100);
            // Each returned result reaches the page as a fireEvent call through stb_injector.
            assertEquals("window.stb_injector.fireEvent('" + keys[i] + "');",
                    shadowOf(page()).getLastEvaluatedJavascript());
        }
    }

    /** Pausing saves the position less 5 s (0 in the last 5 s) and stops the player; with PiP on pause it enters PiP. */
    @Test
    public void pauseSavesThePositionAndStopsThePlayer() throws IOException {
        // A 60-second, single-segment HLS playlist on disk; the read-storage grant lets the player
        // open the local file.
        File clip = File.createTempFile("clip", ".m3u8");
        clip.deleteOnExit();
        Files.writeString(clip.toPath(), "#EXTM3U\n#EXTINF:60.0,\nseg0.ts\n#EXT-X-ENDLIST\n");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Pausing in the background and the exo player are both set before start so that the pause
        // path saves the position and stops playback.
        config.setPauseMediaInBackground(true);
        AppBootstrap.getInstance().getProfile().setKey("exo");
        ActivityController<MainActivity> controller = Host.start(portal.portalUrl());
        PlayerControl player = Engine.getInstance().getPlayerControl();
        List<Integer> events = new ArrayList<>();
        // Collects the type of each engine event into events.
        b.b.b.b_2 subscription = Engine.getInstance().getEvents().b(e -> events.add(e.getType()), h.a.a_2::b);
        // Each pair is {seek ms, saved ms}: seeking to 30000 saves 30000 - 5000 = 25000, while
        // 57000 lies within 5 s of the 60000 end, so 0 is saved.
        for (long[] seekAndSaved : new long[][] {{30000, 25000}, {57000, 0}}) {
            open(player, clip.getPath());
            Host.idleUntil(player::isPlaying);
            player.seekTo(seekAndSaved[0]);
            // Cleared after the seek, so only events from the pause are checked for type 5.
            events.clear();
            controller.pause();
            assertEquals(Long.valueOf(seekAndSaved[1]), AppBootstrap.getInstance().getProfile().getVideoResumeTime());
            assertTrue(events.contains(5));
            // Resuming lets the next round reopen the clip on a running activity.
            controller.resume();
        }

        // Turns on picture-in-picture on pause by its preference key; the next pause enters PiP
        // and raises no type-5 event.
        android.a.b.a_2.a_3.p().getAppBinding().putValue(config, "pip_mode_on_pause", true, null,
                Collections.emptyList());
        events.clear();
        controller.pause();
        assertTrue(controller.get().isInPictureInPictureMode());
        assertFalse(events.contains(5));
        subscription.a();
    }

    /** Start-up with a malformed portal URL: the editor dialog shows it, and OK saves the corrected URL and loads it. */
    @Test
    public void malformedPortalUrlIsCorrectedInTheEditor() {
        // Appending text with a space makes the URL malformed, so start-up opens the URL editor
        // dialog.
        Host.start(portal.portalUrl() + "bad url");
        AlertDialog editor = ShadowAlertDialog.getLatestAlertDialog();
        // The URL field is the second child of the dialog's view.
        EditText url = (EditText) ((ViewGroup) shadowOf(editor).getView()).getChildAt(1);
        assertEquals(portal.portalUrl() + "bad url", url.getText().toString());
        url.setText(portal.portalUrl());
        // OK saves the edited URL in the profile and loads it in the portal view.
        editor.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle(100);
        assertEquals(portal.portalUrl(), AppBootstrap.getInstance().getProfile().getPortalUrl());
        assertEquals(portal.portalUrl(), shadowOf(page()).getLastLoadedUrl());

        // The splash stops listening for load messages when its view goes.
        ActivityController<MainActivity> other = Host.start(portal.portalUrl() + "bad url");
        assertTrue(((Subject<?>) other.get().getMessageSubject().rx3).hasObservers());
        other.destroy();
        assertFalse(((Subject<?>) other.get().getMessageSubject().rx3).hasObservers());
    }

    /** A local-file portal asks for the storage permission: denied shows an error, granted loads the file. */
    @Test
    public void localFilePortalLoadsOnceStorageIsGranted() {
        // A plain path counts as a local file, so start-up asks for storage permission with
        // request code 2.
        MainActivity activity = Host.start("/sdcard/portal/index.html").get();
        assertEquals(2, shadowOf(activity).getLastRequestedPermission().requestCode);
        String[] storage = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Both results are -1 (PERMISSION_DENIED), which leads to the permission-denied alert.
        activity.onRequestPermissionsResult(2, storage, new int[] {-1, -1});
        assertEquals(activity.getString(R.string.cannot_load_local_file_permission_denied),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        activity.reloadPortal();
        shadowOf(activity.getApplication()).grantPermissions(storage);
        activity.onRequestPermissionsResult(2, storage, new int[] {0, 0});
        assertEquals("file:///sdcard/portal/index.html", shadowOf(page()).getLastLoadedUrl());
    }
}
