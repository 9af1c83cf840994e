/*
 * Exercises the main screen's controls under Robolectric, each test starting MainActivity against
 * a local PortalServer through start(), which also idles so the page is in place. Key presses are
 * checked on the page side: sent() returns the last script evaluated in the top web view, and the
 * OK, LEFT and DOWN fragments match keyCode fields in that script. Menu actions go through the
 * toolbar of the BaseButtonsFragment, sub-menus are opened by performing their parent item first,
 * and started() returns the next intent the activity launched. tearDown closes the server and
 * clears the update.server.url property that the side-menu test sets.
 */
package com.telvovia.daltania.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceActivity;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Toolbar;

import com.azad.hama.pro.iptv.R;
import com.telvovia.daltania.Host;
import com.telvovia.daltania.database.DBProfile;
import com.telvovia.daltania.database.DBSettings;
import com.telvovia.daltania.gui.fragments.BaseButtonsFragment;
import com.telvovia.daltania.jsapi.StbApiBridge;
import com.telvovia.daltania.model.PreferenceStore;
import com.telvovia.daltania.player.Engine;
import com.telvovia.daltania.prefs.fragments.CommonSettingsFragment;
import com.telvovia.daltania.prefs.fragments.ProfileSettingsFragment;
import com.telvovia.daltania.setup.AppBootstrap;
import com.telvovia.daltania.webview.WebViewManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;
import java.security.Permission;
import java.util.List;
import java.util.Map;

import portal.PortalServer;
import updateserver.UpdateServer;

/** The main screen's remotes, auto-hide, toolbar menu, sub-menus and side menu, as MainActivity starts them. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Fragments of the key JSON the page receives; 13, 37 and 40 are the DOM key codes for Enter,
     * left arrow and down arrow.
     */
    private static final String OK = "\"keyCode\":13,", LEFT = "\"keyCode\":37,", DOWN = "\"keyCode\":40,";
    /**
     * Holds the playlist files the tests write; JUnit deletes them after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final PreferenceStore store = android.a.b.a_2.a_3.p().getAppBinding();
    private PortalServer portal;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        portal = new PortalServer(0, new PortalServer.Catalog());
    }

    @After
    public void tearDown() {
        System.clearProperty("update.server.url");
        portal.close();
    }

    private void start() {
        activity = Host.start(portal.portalUrl()).get();
        // Lets the page and the fragments settle before a test presses anything.
        Host.idle(1000);
    }

    private WebView page() {
        // The web view of the top tab, taken from the manager.
        return (WebView) WebViewManager.getInstance().observeTopTab().b();
    }

    /** The last script the page got (keys reach it as window.stb_injector.fireEvent(key data)). */
    private String sent() {
        // Idles first so that scripts posted by the last action have run.
        Host.idle(100);
        return String.valueOf(shadowOf(page()).getLastEvaluatedJavascript());
    }

    private BaseButtonsFragment menuOwner() {
        return (BaseButtonsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.screen_buttons_fragment);
    }

    private Menu menu() {
        return menuOwner().getToolbar().getMenu();
    }

    private Menu openSubMenu(int id) {
        // Performs the parent item before reading its sub-menu, so the menu's handler runs for
        // that item first.
        menu().performIdentifierAction(id, 0);
        return menu().findItem(id).getSubMenu();
    }

    private Intent started() {
        Host.idle(100);
        return shadowOf(activity).getNextStartedActivity();
    }

    private void touch(View view, int action, float x, float y, long downTime, long time) {
        // One event at (x, y); the events of one gesture share downTime, and the time argument
        // advances along the gesture.
        MotionEvent event = MotionEvent.obtain(downTime, time, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void screenButtonsSendTheirKeysToThePage() throws Exception {
        start();
        activity.findViewById(R.id.btn_ok).performClick();
        assertTrue(sent(), sent().startsWith("window.stb_injector.fireEvent('{" + OK));
        activity.findViewById(R.id.btn_red).performClick();
        // The red button goes out as key 112 with ctrl set.
        assertTrue(sent(), sent().contains("\"keyCode\":112,\"which\":112,\"alt\":false,\"ctrl\":true"));
        activity.findViewById(R.id.btn_down).performClick();
        assertTrue(sent(), sent().contains(DOWN));

        // The play/pause icon follows the player: pause while a stream plays, play once paused.
        File clip = folder.newFile("clip.m3u8");
        // A 60-second segment keeps the stream playing through the idle that follows.
        Files.writeString(clip.toPath(), "#EXTM3U\n#EXTINF:60.0,\nseg0.ts\n#EXT-X-ENDLIST\n");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE");
        // Calls the gSTB bridge that the page sees, as the page's script would.
        StbApiBridge gstb = (StbApiBridge) shadowOf(page()).getJavascriptInterface("gSTB");
        ImageButton playPause = activity.findViewById(R.id.btn_play_pause);
        // Before anything plays, the button shows the play icon.
        assertEquals(R.drawable.player_play_64, icon(playPause));
        gstb.Play("file://" + clip.getAbsolutePath());
        Host.idle(500);
        assertEquals(R.drawable.player_pause_64, icon(playPause));
        gstb.Pause();
        Host.idle(100);
        assertEquals(R.drawable.player_play_64, icon(playPause));
    }

    private static int icon(ImageButton button) {
        // The resource id the drawable was created from, so icons compare by id.
        return shadowOf(button.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void touchRemoteTurnsSwipesAndDoubleTapsIntoDpadKeys() {
        start();
        // The parent of the popup buttons is the overlay that turns invisible when the touch pad
        // shows.
        View buttons = (View) activity.findViewById(R.id.popup_buttons).getParent();
        activity.findViewById(R.id.popup_buttons).findViewById(R.id.switch_to_touch).performClick();
        Host.idle(100);
        View touchPad = activity.findViewById(R.id.touch_control_fragment);
        assertEquals(View.VISIBLE, touchPad.getVisibility());
        assertEquals(View.INVISIBLE, buttons.getVisibility());

        // Seeds the last evaluated script with "none", so a move that sends nothing can be told
        // apart.
        page().evaluateJavascript("none", null);
        long t = SystemClock.uptimeMillis();
        // A 50 px move left sends nothing; at 150 px in total the swipe becomes LEFT; then a 120
        // px move down followed by the lift sends DOWN.
        touch(touchPad, MotionEvent.ACTION_DOWN, 400, 300, t, t);
        touch(touchPad, MotionEvent.ACTION_MOVE, 350, 300, t, t + 50);
        assertEquals("none", sent());
        touch(touchPad, MotionEvent.ACTION_MOVE, 250, 300, t, t + 100);
        assertTrue(sent(), sent().contains(LEFT));
        touch(touchPad, MotionEvent.ACTION_MOVE, 250, 420, t, t + 150);
        touch(touchPad, MotionEvent.ACTION_UP, 250, 420, t, t + 200);
        assertTrue(sent(), sent().contains(DOWN));

        // Two taps 100 ms apart, each 30 ms long, count as a double tap and send OK.
        t = SystemClock.uptimeMillis();
        for (int tap = 0; tap < 2; tap++) {
            touch(touchPad, MotionEvent.ACTION_DOWN, 100, 100, t + tap * 100, t + tap * 100);
            touch(touchPad, MotionEvent.ACTION_UP, 100, 100, t + tap * 100, t + tap * 100 + 30);
        }
        assertTrue(sent(), sent().contains(OK));
    }

    @Test
    public void controlsHideAfterTheSettingsTimeoutOfAtLeastOneSecond() throws Exception {
        // The overlay is set to always show before start, and the 300 timeout is set after start.
        AppBootstrap.getInstance().getConfig().setAlwaysShowOverlayButtons(true);
        start();
        AppBootstrap.getInstance().getConfig().setControlsDisplayTimeout(300);
        long shown = System.currentTimeMillis();
        // Switching to touch and back again shows the buttons, and the timeout counts from then.
        activity.findViewById(R.id.popup_buttons).findViewById(R.id.switch_to_touch).performClick();
        activity.findViewById(R.id.touch_control_fragment).findViewById(R.id.switch_to_touch).performClick();
        View buttons = (View) activity.findViewById(R.id.popup_buttons).getParent();
        assertEquals(View.VISIBLE, buttons.getVisibility());
        // 500 ms of real time passes, beyond the 300 set but under the one-second minimum, so the
        // buttons stay visible.
        Thread.sleep(500);
        Host.idle(100);
        assertEquals(View.VISIBLE, buttons.getVisibility());
        // Polls until the buttons hide, giving up 5 s after they were shown.
        while (buttons.getVisibility() == View.VISIBLE && System.currentTimeMillis() - shown < 5000) {
            Host.idle(100);
        }
        assertEquals(View.INVISIBLE, buttons.getVisibility());

        long t = SystemClock.uptimeMillis();
        // A touch anywhere on the activity brings the buttons back.
        MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, 300, 0);
        activity.dispatchTouchEvent(down);
        Host.idle(100);
        assertEquals(View.VISIBLE, buttons.getVisibility());
    }

    @Test
    public void toolbarMenuSendsStbButtonsAndOpensItsScreens() {
        start();
        menu().performIdentifierAction(R.id.btn_stb_menu, 0);
        // The STB menu item sends key 122.
        assertTrue(sent(), sent().startsWith("window.stb_injector.fireEvent('{\"keyCode\":122,"));

        WebView before = page();
        // Reload replaces the top web view with a new one that loads the same portal URL.
        menu().performIdentifierAction(R.id.btn_reload_portal, 0);
        Host.idle(100);
        assertTrue(page() != before && portal.portalUrl().equals(shadowOf(page()).getLastLoadedUrl()));

        menu().performIdentifierAction(R.id.btn_show_mac_address, 0);
        Host.idle(100);
        assertEquals("MAC address: " + AppBootstrap.getInstance().getProfile().getMacAddress(),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        menu().performIdentifierAction(R.id.key_iptv_provider_web_site, 0);
        Intent site = started();
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals(activity.getString(R.string.iptv_provider_web_site_url), site.getDataString());

        menu().performIdentifierAction(R.id.preferences, 0);
        assertEquals(AppSettings.class.getName(), started().getComponent().getClassName());

        menu().performIdentifierAction(R.id.btn_keyboard, 0);
        Host.idle(500);
        // The keyboard item shows the soft input.
        assertTrue(shadowOf(activity.getSystemService(InputMethodManager.class)).isSoftInputVisible());

        // A security manager that allows everything except exit, which it turns into an exception,
        // so the exit item can be checked without ending the JVM; the finally block removes it.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            menu().performIdentifierAction(R.id.btn_exit, 0);
            fail();
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(null);
        }
    }

    /**
     * Index of the first checked item, or -1 when no item is checked.
     */
    private static int checked(Menu menu) {
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).isChecked()) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void subMenusSwitchProfileAndPlayerSelectTracksAndSaveTheAspectRatio() throws Exception {
        start();
        // A second profile stored as Second, whose portal URL differs by a query so the reload can
        // be told apart.
        DBProfile second = AppBootstrap.getInstance().createDefaultProfile();
        second.setUrl("Second");
        second.setPortalUrlValue(portal.portalUrl() + "?second");
        store.insert(second);
        Menu profiles = openSubMenu(R.id.menu_select_profile);
        assertEquals("Second", profiles.getItem(1).getTitle());
        // Item 0, the start-up profile, is checked; picking item 1 makes the second profile active
        // and loads its portal.
        assertEquals(0, checked(profiles));
        profiles.performIdentifierAction(profiles.getItem(1).getItemId(), 0);
        Host.idle(500);
        assertEquals(second.getId(), AppBootstrap.getActiveConfig().getProfileId());
        assertEquals(portal.portalUrl() + "?second", shadowOf(page()).getLastLoadedUrl());
        assertEquals(1, checked(openSubMenu(R.id.menu_select_profile)));

        Menu players = openSubMenu(R.id.menu_select_media_player);
        // ExoPlayer sits at index 2 of the player menu, and choosing it sets the current player
        // key to exo.
        assertEquals("ExoPlayer", players.getItem(2).getTitle());
        players.performIdentifierAction(players.getItem(2).getItemId(), 0);
        assertEquals("exo", Engine.getInstance().getCurrentVideoKey());
        assertEquals(2, checked(openSubMenu(R.id.menu_select_media_player)));

        File clip = folder.newFile("clip.m3u8");
        // Two audio renditions and one subtitle track in the playlist give the track menus their
        // entries.
        Files.writeString(clip.toPath(), "#EXTM3U\n"
                + "#EXT-X-MEDIA:TYPE=AUDIO,GROUP-ID=\"a\",NAME=\"English\",LANGUAGE=\"en\"\n"
                + "#EXT-X-MEDIA:TYPE=AUDIO,GROUP-ID=\"a\",NAME=\"Deutsch\",LANGUAGE=\"de\"\n"
                + "#EXT-X-MEDIA:TYPE=SUBTITLES,GROUP-ID=\"s\",NAME=\"Francais\",LANGUAGE=\"fr\"\n"
                + "#EXTINF:2.0,\nseg0.ts\n#EXT-X-ENDLIST\n");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE");
        ((StbApiBridge) shadowOf(page()).getJavascriptInterface("gSTB")).Play("file://" + clip.getAbsolutePath());
        Host.idle(500);
        for (int id : new int[] {R.id.menu_select_audio_lang, R.id.menu_select_subtitle}) {
            Menu tracks = openSubMenu(id);
            // The last item of each menu is the last track listed: Deutsch for audio and Francais
            // for subtitles. Audio item 1 and subtitle item 0 start checked, and after the pick
            // the last item is the checked one.
            assertTrue(tracks.getItem(tracks.size() - 1).getTitle().toString().startsWith(id == R.id.menu_select_subtitle ? "Francais" : "Deutsch"));
            assertEquals(id == R.id.menu_select_subtitle ? 0 : 1, checked(tracks));
            tracks.performIdentifierAction(tracks.getItem(tracks.size() - 1).getItemId(), 0);
            Host.idle(100);
            assertEquals(tracks.size() - 1, checked(openSubMenu(id)));
        }

        Menu ratios = openSubMenu(R.id.btn_stb_aspect_ratio);
        ratios.performIdentifierAction(R.id.aspect_ratio_16_9, 0);
        // The 16:9 item sets the player's aspect mode to 11 and saves it in the settings row with
        // id 1; clearing the cache makes the read go to the database.
        assertEquals(11, Engine.getInstance().getPlayerControl().getAspectMode());
        store.clearCache();
        assertEquals(Integer.valueOf(11), store.findById(DBSettings.class, 1L).getVideoAspectRatio());
        assertTrue(openSubMenu(R.id.btn_stb_aspect_ratio).findItem(R.id.aspect_ratio_16_9).isChecked());
    }

    @Test
    public void sideMenuItemsOpenTheirScreensByRemote() throws Exception {
        // A local update server, whose URL the app reads from this system property.
        UpdateServer updates = new UpdateServer();
        System.setProperty("update.server.url", updates.url());
        start();
        // Drops the intents from start-up so that screens[i] lines up with drawer item i.
        shadowOf(activity).clearNextStartedActivities();
        ListView drawer = activity.findViewById(R.id.drawer);
        Toolbar toolbar = menuOwner().getToolbar();
        // The navigation button is found among the toolbar's children by matching its content
        // description.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getNavigationContentDescription().equals(toolbar.getChildAt(i).getContentDescription())) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertEquals(View.VISIBLE, drawer.getVisibility());
        Intent[] screens = new Intent[drawer.getCount()];
        WebView before = page();
        // Published before the item clicks; after the later idle, an alert names version 1.11.3.
        updates.publish(10110300, "1.11.3", "com.telvovia.stb.emu.pro", List.of("armeabi-v7a"), Map.of("en", "Faster start"), new byte[1]);
        // Clicks every drawer item in order and records the intent each one started, or null if it
        // started none.
        for (int i = 0; i < screens.length; i++) {
            drawer.performItemClick(drawer.getChildAt(i), i, i);
            screens[i] = started();
        }
        // Item 0 opens profile settings for the active profile's id, item 1 opens common settings,
        // item 2 reloads the page and starts nothing, item 3 opens the key map, and item 4 opens
        // save and restore.
        Bundle profile = screens[0].getBundleExtra(PreferenceActivity.EXTRA_SHOW_FRAGMENT_ARGUMENTS);
        assertEquals(ProfileSettingsFragment.class.getName(), screens[0].getStringExtra(PreferenceActivity.EXTRA_SHOW_FRAGMENT));
        assertEquals(AppBootstrap.getInstance().getProfile().getId().longValue(), profile.getLong("extra_profile_id"));
        assertEquals(CommonSettingsFragment.class.getName(), screens[1].getStringExtra(PreferenceActivity.EXTRA_SHOW_FRAGMENT));
        assertTrue(screens[2] == null && page() != before);
        assertEquals(KeymapActivity.class.getName(), screens[3].getComponent().getClassName());
        assertEquals(SaveRestoreSettingsActivity.class.getName(), screens[4].getComponent().getClassName());
        Host.idle(1500);
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("1.11.3"));
        // After the clicks the drawer is invisible.
        assertEquals(View.INVISIBLE, drawer.getVisibility());
        updates.close();

        // fix_ajax ticked on the profile's screen: the page reloaded gets the XHR bridge.
        assertNull(shadowOf(page()).getJavascriptInterface("MyXMLHttpRequestHelper"));
        ((CheckBoxPreference) Host.settings(screens[0]).findPreference("fix_ajax")).setChecked(true);
        // Item 2 reloads the page, and the new page exposes the helper interface.
        drawer.performItemClick(drawer.getChildAt(2), 2, 2);
        Host.idle(100);
        assertNotNull(shadowOf(page()).getJavascriptInterface("MyXMLHttpRequestHelper"));
    }
}
