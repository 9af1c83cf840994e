package com.telvovia.daltania.migration;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceFragment;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.azad.hama.pro.iptv.R;
import com.telvovia.daltania.Host;
import com.telvovia.daltania.activities.AppSettings;
import com.telvovia.daltania.activities.UpdatesInfoActivity;
import com.telvovia.daltania.database.DBSettings;
import com.telvovia.daltania.database.DBUpdate;
import com.telvovia.daltania.database.DBUpdateNews;
import com.telvovia.daltania.database.DBUpdateNewsDao;
import com.telvovia.daltania.database.DBUpdateSettings;
import com.telvovia.daltania.di.ApiServiceProvider;
import com.telvovia.daltania.model.PreferenceStore;
import com.telvovia.daltania.prefs.fragments.UpdateSettingsFragment;
import com.telvovia.daltania.setup.AppBootstrap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import updateserver.UpdateServer;

/**
 * The update check and download, as the app graph builds UpdateManager, against the update server stand-in;
 * jobs 20 (update settings) and 61 (updates list screen).
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
    private static final byte[] APK = "update package".getBytes();

    private UpdateServer server;
    private PreferenceStore store;
    private UpdateManager manager;

    @Before
    public void setUp() throws Exception {
        server = new UpdateServer();
        server.publish(10110300, "1.11.3", "com.telvovia.stb.emu.pro", List.of("armeabi-v7a"),
                Map.of("en", "Faster start", "ru", "Быстрый запуск"), APK);
        System.setProperty("update.server.url", server.url());
        store = android.a.b.a_2.a_3.p().getAppBinding();
        DBSettings settings = AppBootstrap.getInstance().getConfig();
        settings.setAppLanguage("ru");
        manager = new UpdateManager(new ApiServiceProvider().a(), store, settings);
    }

    @After
    public void tearDown() {
        System.clearProperty("update.server.url");
        server.close();
    }

    @Test
    public void checkStoresTheNewerUpdateWithItsNewsInTheCurrentLanguage() {
        manager.observePlayer().a(response -> { }, error -> { throw new AssertionError(error); });
        manager.observePlayer().a(response -> { }, error -> { throw new AssertionError(error); });

        List<DBUpdate> updates = store.findAll(DBUpdate.class);
        assertEquals(1, updates.size());
        assertEquals("1.11.3", updates.get(0).getVersionName());
        List<DBUpdateNews> news = store.findMany(DBUpdateNews.class,
                DBUpdateNewsDao.Properties.UpdateId.a(updates.get(0).getId()),
                DBUpdateNewsDao.Properties.Lang.a(UpdateManager.getLanguageCode()));
        assertEquals(1, news.size());
        assertEquals("Быстрый запуск", news.get(0).getText());
        assertEquals(2, store.findAll(DBUpdateNews.class).size());
    }

    @Test
    public void updateSettingsCheckNowAndShowTheLastAndNextCheck() {
        Intent intent = new Intent().putExtra(PreferenceActivity.EXTRA_SHOW_FRAGMENT, UpdateSettingsFragment.class.getName());
        AppSettings settings = Robolectric.buildActivity(AppSettings.class, intent).setup().get();
        PreferenceFragment screen = (PreferenceFragment) settings.getFragmentManager().getFragments().get(0);
        Preference lastCheck = screen.findPreference("last_check_timestamp");
        assertTrue(lastCheck.getSummary().toString().endsWith("next check: on next start"));
        Preference checkNow = screen.findPreference("btn_check_updates");
        checkNow.getOnPreferenceClickListener().onPreferenceClick(checkNow);
        for (int i = 0; i < 500 && checkNow.getSummary().equals("..."); i++) {
            Host.idle(100);
        }
        assertEquals("1 updates available", checkNow.getSummary());
        DBUpdateSettings updateSettings = AppBootstrap.getGlobalSettings();
        assertTrue(lastCheck.getSummary().toString().startsWith("Last check: "
                + DateFormat.format("dd-MM-yyyy hh:mm:ss z", updateSettings.getLastCheckTimestamp())));

        settings.getSharedPreferences("update_settings", 0).edit().putBoolean("auto_update_enabled", true).commit();
        long next = updateSettings.getNextCheckTimestamp();
        assertTrue(next > System.currentTimeMillis() && next < System.currentTimeMillis() + 8 * 86400000L);
        assertTrue(lastCheck.getSummary().toString().endsWith("next check: " + DateFormat.format("dd-MM-yyyy hh:mm:ss z", next)));
        lastCheck.getOnPreferenceClickListener().onPreferenceClick(lastCheck);
        assertEquals(UpdatesInfoActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theUpdatesListShowsTheNewsAndIgnoresAnUpdate() {
        manager.observePlayer().a(response -> { }, error -> { throw new AssertionError(error); });
        UpdatesInfoActivity screen = Robolectric.setupActivity(UpdatesInfoActivity.class);
        ListView list = screen.findViewById(R.id.update_list);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("1.11.3", ((TextView) row.findViewById(R.id.update_item_name)).getText().toString());
        TextView news = row.findViewById(R.id.app_update_news);
        assertEquals(View.GONE, news.getVisibility());
        row.findViewById(R.id.btn_show_update_info).performClick();
        assertEquals(View.VISIBLE, news.getVisibility());
        assertEquals("Changes:\nБыстрый запуск", news.getText().toString());

        row.findViewById(R.id.btn_ignore_update).performClick();
        assertEquals(0, list.getAdapter().getCount());
        ((CheckBox) screen.findViewById(R.id.show_ignored_updates_checkbox)).setChecked(true);
        assertEquals("Restore", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.btn_ignore_update)).getText().toString());
        store.clearAll();
        assertTrue(store.findAll(DBUpdate.class).get(0).getIsIgnored());
    }

    @Test
    public void downloadWritesTheApkAndStartsItsInstall() throws Exception {
        manager.observePlayer().a(response -> { }, error -> { throw new AssertionError(error); });
        Application app = RuntimeEnvironment.getApplication();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        manager.prepare(activity, store.findAll(DBUpdate.class).get(0).getId());
        Intent install = null;
        for (int i = 0; i < 500 && install == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            install = shadowOf(app).getNextStartedActivity();
        }

        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.example.stb.emu.pro.provider", install.getData().getAuthority());
        File apk = new File(install.getData().getPath());
        assertTrue(apk.getPath().startsWith(AppBootstrap.getInstance().getConfig().getTempDirForUpdates() + "/"));
        assertArrayEquals(APK, Files.readAllBytes(apk.toPath()));
    }
}
