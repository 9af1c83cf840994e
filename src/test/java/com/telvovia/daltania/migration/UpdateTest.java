/*
 * Checks the app-update flow against a local update server that publishes one release, with news
 * in English and Russian and a small payload. setUp points the app at that server through a system
 * property and sets the app language to Russian, so the Russian news is expected. At start,
 * MainActivity's check offers the update in a dialog, and accepting it downloads the package and
 * starts an install intent. Other tests cover a stored update that no longer matches the server,
 * an empty server that stays silent at start but answers the user's check, and the update settings
 * screen with its updates list.
 */
package com.telvovia.daltania.migration;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.azad.hama.pro.iptv.R;
import com.telvovia.daltania.Host;
import com.telvovia.daltania.activities.AppSettings;
import com.telvovia.daltania.activities.MainActivity;
import com.telvovia.daltania.activities.UpdatesInfoActivity;
import com.telvovia.daltania.database.DBUpdate;
import com.telvovia.daltania.database.DBUpdateNews;
import com.telvovia.daltania.database.DBUpdateSettings;
import com.telvovia.daltania.model.PreferenceStore;
import com.telvovia.daltania.prefs.fragments.UpdateSettingsFragment;
import com.telvovia.daltania.setup.AppBootstrap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import updateserver.UpdateServer;

/**
 * The check MainActivity runs at start offers the update (news in the current language) and its
 * install button downloads the APK and starts its install; the update settings' check now, and the
 * updates list they open.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
    /**
     * The payload the server publishes; the downloaded file must equal these bytes exactly.
     */
    private static final byte[] APK = "update package".getBytes();

    private UpdateServer server;
    private final PreferenceStore store = android.a.b.a_2.a_3.p().getAppBinding();

    @Before
    public void setUp() throws Exception {
        server = new UpdateServer();
        // One release, version code 10110300 named "1.11.3", for one ABI, with news in two
        // languages.
        server.publish(10110300, "1.11.3", "com.telvovia.stb.emu.pro", List.of("armeabi-v7a"),
                Map.of("en", "Faster start", "ru", "Быстрый запуск"), APK);
        System.setProperty("update.server.url", server.url());
        AppBootstrap.getInstance().getConfig().setAppLanguage("ru");
    }

    @After
    public void tearDown() {
        // Cleared so no later test is sent to a server that has already been closed.
        System.clearProperty("update.server.url");
        server.close();
    }

    @Test
    public void updateFoundAtStartIsOfferedWithItsNewsAndInstalled() throws Exception {
        // The portal address is not served here; only the update check at start matters.
        MainActivity activity = Host.start("http://127.0.0.1:1/c/").get();
        assertTrue(Host.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("1.11.3")));
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(offer).getMessage().toString().contains("Быстрый запуск"));
        // The check stores one update and one news row per language.
        assertEquals(1, store.findAll(DBUpdate.class).size());
        assertEquals(2, store.findAll(DBUpdateNews.class).size());

        shadowOf(activity.getApplication()).clearNextStartedActivities();
        // Accepting downloads the package in the background, so the test waits for the install
        // intent instead of checking at once.
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(Host.idleUntil(() -> shadowOf(activity.getApplication()).peekNextStartedActivity() != null));
        Intent install = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertFalse(offer.isShowing());
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The package is passed through a content provider URI, not a raw file path, but the path
        // still points into the temp directory for updates.
        assertEquals("com.example.stb.emu.pro.provider", install.getData().getAuthority());
        File apk = new File(install.getData().getPath());
        assertTrue(apk.getPath().startsWith(AppBootstrap.getInstance().getConfig().getTempDirForUpdates() + "/"));
        assertArrayEquals(APK, Files.readAllBytes(apk.toPath()));
    }

    @Test
    public void anUpdateTheServerNoLongerHasIsNotInstalled() throws Exception {
        MainActivity activity = Host.start("http://127.0.0.1:1/c/").get();
        assertTrue(Host.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        DBUpdate update = store.findAll(DBUpdate.class).get(0);
        // The stored hash no longer matches the published package, so accepting must start nothing
        // within two seconds.
        update.setHash("withdrawn");
        store.update(update);

        shadowOf(activity.getApplication()).clearNextStartedActivities();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle(2000);
        assertNull(shadowOf(activity.getApplication()).getNextStartedActivity());
    }

    @Test
    public void nothingNewerIsToldOnlyOnTheUsersCheck() throws Exception {
        // Swaps in a server with no releases, so no check can find anything newer.
        server.close();
        server = new UpdateServer();
        System.setProperty("update.server.url", server.url());
        MainActivity activity = Host.start("http://127.0.0.1:1/c/").get();
        Host.idle(2000);
        assertNull(ShadowToast.getLatestToast()); // the silent check at start
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        ListView drawer = activity.findViewById(R.id.drawer); // its last row: check for updates
        int row = drawer.getCount() - 1;
        drawer.performItemClick(drawer.getAdapter().getView(row, null, drawer), row, row);
        // A check the user starts reports "No updates found" as a toast.
        assertTrue(Host.idleUntil(() -> "No updates found".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void checkNowShowsTheLastAndNextCheckAndOpensTheUpdatesList() {
        PreferenceFragment screen = Host.settings(UpdateSettingsFragment.class);
        AppSettings settings = (AppSettings) screen.getActivity();
        Preference lastCheck = screen.findPreference("last_check_timestamp");
        // Before any check has run, the next check is shown as "on next start".
        assertTrue(lastCheck.getSummary().toString().endsWith("next check: on next start"));
        Preference checkNow = screen.findPreference("btn_check_updates");
        checkNow.getOnPreferenceClickListener().onPreferenceClick(checkNow);
        // The summary reads "..." while the check runs and then shows the count.
        Host.idleUntil(() -> !checkNow.getSummary().equals("..."));
        assertEquals("1 updates available", checkNow.getSummary());
        DBUpdateSettings updateSettings = AppBootstrap.getGlobalSettings();
        assertTrue(lastCheck.getSummary().toString().startsWith("Last check: "
                + DateFormat.format("dd-MM-yyyy hh:mm:ss z", updateSettings.getLastCheckTimestamp())));

        // Turning on automatic updates schedules the next check less than 8 days ahead (8 ×
        // 86400000 ms) and shows it in the summary.
        settings.getSharedPreferences("update_settings", 0).edit().putBoolean("auto_update_enabled", true).commit();
        long next = updateSettings.getNextCheckTimestamp();
        assertTrue(next > System.currentTimeMillis() && next < System.currentTimeMillis() + 8 * 86400000L);
        assertTrue(lastCheck.getSummary().toString().endsWith("next check: " + DateFormat.format("dd-MM-yyyy hh:mm:ss z", next)));
        // Clicking the last-check entry opens the updates list.
        lastCheck.getOnPreferenceClickListener().onPreferenceClick(lastCheck);
        Intent open = shadowOf(settings).getNextStartedActivity();
        assertEquals(UpdatesInfoActivity.class.getName(), open.getComponent().getClassName());

        UpdatesInfoActivity list = Robolectric.buildActivity(UpdatesInfoActivity.class, open).setup().get();
        ListView updates = list.findViewById(R.id.update_list);
        View row = updates.getAdapter().getView(0, null, updates);
        assertEquals("1.11.3", ((TextView) row.findViewById(R.id.update_item_name)).getText().toString());
        TextView news = row.findViewById(R.id.app_update_news);
        // The news stays hidden until the info button is pressed, then shows "Changes:" followed
        // by the Russian text.
        assertEquals(View.GONE, news.getVisibility());
        row.findViewById(R.id.btn_show_update_info).performClick();
        assertEquals(View.VISIBLE, news.getVisibility());
        assertEquals("Changes:\nБыстрый запуск", news.getText().toString());

        row.findViewById(R.id.btn_ignore_update).performClick();
        // Ignoring removes the update from the default list. With ignored updates shown, it comes
        // back with a "Restore" button.
        assertEquals(0, updates.getAdapter().getCount());
        ((CheckBox) list.findViewById(R.id.show_ignored_updates_checkbox)).setChecked(true);
        assertEquals("Restore", ((TextView) updates.getAdapter().getView(0, null, updates).findViewById(R.id.btn_ignore_update)).getText().toString());
        // Drops cached rows so the flag is read from the database, which shows the ignore was
        // stored.
        store.clearCache();
        assertTrue(store.findAll(DBUpdate.class).get(0).getIsIgnored());
    }
}
