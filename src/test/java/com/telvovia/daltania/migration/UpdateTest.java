package com.telvovia.daltania.migration;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.telvovia.daltania.database.DBSettings;
import com.telvovia.daltania.database.DBUpdate;
import com.telvovia.daltania.database.DBUpdateNews;
import com.telvovia.daltania.database.DBUpdateNewsDao;
import com.telvovia.daltania.di.ApiServiceProvider;
import com.telvovia.daltania.model.PreferenceStore;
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

/** The update check and download, as the app graph builds UpdateManager, against the update server stand-in. */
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
