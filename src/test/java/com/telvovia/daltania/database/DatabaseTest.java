/*
 * Checks the app's SQLite database through the shared PreferenceStore in three scenarios: the
 * schema version, table count and default rows of a first start; a profile saved with its portal
 * entries and read back after the cache is dropped; and a hand-built version-1 database upgraded
 * when a new AppBootstrap opens it. Raw SQL goes through the store's session via number(),
 * entities through findById and findAll.
 */
package com.telvovia.daltania.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;

import com.telvovia.daltania.RemoteSettingsListener;
import com.telvovia.daltania.model.PreferenceStore;
import com.telvovia.daltania.settings.base.device.mag254.Mag254DeviceModel;
import com.telvovia.daltania.setup.AppBootstrap;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The schema and defaults of a first start, a profile with its portal data, an old database upgraded. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {
    /**
     * The first test finds default rows without inserting any, so the store is already populated
     * when a test begins.
     */
    private final PreferenceStore store = android.a.b.a_2.a_3.p().getAppBinding();

    /**
     * Returns the first column of the first row as a long; the query must return at least one row,
     * and the cursor is closed by try-with-resources on every path.
     */
    private long number(String sql) {
        try (Cursor cursor = store.getSession().rawQuery(sql, null)) {
            cursor.moveToFirst();
            return cursor.getLong(0);
        }
    }

    @Test
    public void firstStartCreatesTheSchemaAndDefaults() {
        assertEquals(DaoMaster.SCHEMA_VERSION, number("PRAGMA user_version"));
        // android_metadata is the table Android adds to each database it opens, so it is left out
        // of the count of app tables.
        assertEquals(15, number("select count(*) from sqlite_master where type = 'table' and name != 'android_metadata'"));
        DBSettings settings = store.findById(DBSettings.class, 1L);
        assertTrue(settings.getFirstStart());
        assertEquals(Integer.valueOf(10110202), settings.getAppVersionCode());
        assertEquals("1:2:3:4:5:6:7", store.findById(DBUpdateSettings.class, 1L).getDaysToInstall());
        DBProfile profile = store.findAll(DBProfile.class).get(0);
        assertEquals(profile.getId(), settings.getProfileId());
        assertEquals(Mag254DeviceModel.getId(), profile.getStbModel());
        // The default MAC keeps a fixed three-byte prefix and ends in three upper-case hex bytes,
        // e.g. 00:1A:79:0B:C4:7E.
        assertTrue(profile.getMacAddress().matches("00:1A:79(:[0-9A-F]{2}){3}"));

        // A reset must leave exactly one profile, not add a second default beside the first.
        AppBootstrap.getInstance().reset();
        assertEquals(1, store.findAll(DBProfile.class).size());
    }

    @Test
    public void aProfileComesBackWithItsPortalData() {
        // createDefaultProfile only builds the entity; insert gives it the id the portal rows then
        // reference.
        DBProfile profile = AppBootstrap.getInstance().createDefaultProfile();
        profile.setPortalUrlValue("http://127.0.0.1/stalker_portal/c/");
        Long id = store.insert(profile);
        store.save(new PortalData(null, "env", "timezone_conf", "Europe/Kiev", id));
        store.save(new PortalData(null, "portal", "uuid", "abc", id));
        try {
            // Same profile, tag and name as the first row with another value: the unique
            // constraint must reject it, and fail() runs only if the insert went through.
            store.insert(new PortalData(null, "env", "timezone_conf", "UTC", id));
            fail("one row per profile, tag and name");
        } catch (SQLiteConstraintException expected) {
        }

        // Dropping the cache makes findById read the row again, which is why loaded must be a
        // different instance from profile.
        store.clearCache();
        DBProfile loaded = store.findById(DBProfile.class, id);
        assertNotSame(profile, loaded);
        assertEquals("http://127.0.0.1/stalker_portal/c/", loaded.getPortalUrl());
        assertEquals(profile.getMacAddress(), loaded.getMacAddress());
        List<PortalData> entries = loaded.getEntries();
        assertEquals(2, entries.size());
        // The timezone row, saved first, is expected at index 0.
        assertEquals("Europe/Kiev", entries.get(0).getValue());
    }

    @Test
    public void anOlderDatabaseIsUpgradedAndKeepsItsRows() {
        Application app = RuntimeEnvironment.getApplication();
        // The session is closed before the file is deleted and rebuilt, so nothing still holds the
        // old database open.
        store.getSession().close();
        app.deleteDatabase("stb-emulator-db");
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("stb-emulator-db"), null);
        for (String sql : VERSION_1) {
            old.execSQL(sql);
        }
        // Marking the file as version 1 makes the next open take the upgrade path from that
        // version.
        old.setVersion(1);
        old.close();

        // A new AppBootstrap on the application and the store, cast to RemoteSettingsListener,
        // opens the rebuilt file; the asserts below read what the upgrade left.
        AppBootstrap bootstrap = new AppBootstrap(app, (RemoteSettingsListener) store);
        assertEquals(21, number("PRAGMA user_version"));
        DBSettings settings = bootstrap.getConfig();
        // Old settings values survive: the password stays "42", the old APP_VERSION_CODE 10080000
        // becomes the previous version code, and the network cache size, absent in version 1, is
        // 2048.
        assertEquals("42", settings.getSettingsPassword());
        assertEquals(Integer.valueOf(10080000), settings.getAppPrevVersionCode());
        assertEquals(Integer.valueOf(2048), settings.getNetworkCacheSize());
        DBProfile profile = bootstrap.getProfile();
        // Profile 7 keeps its id, and getUrl is expected to return "Living room", the value
        // written to the NAME column.
        assertEquals(Long.valueOf(7), profile.getId());
        assertEquals("Living room", profile.getUrl());
        // The old STB_MODEL class name is expected to map to the current Mag254 model id, with a
        // firmware string filled in.
        assertEquals(Mag254DeviceModel.getId(), profile.getStbModel());
        assertEquals("mag-254-0.2.16-234", profile.getFirmware());
        // The media player is expected as "ijk", while in the old rows only the settings'
        // VIDEO_MODULE names a player.
        assertEquals("ijk", profile.getMediaPlayer());
        assertEquals("stalker_input_patch.css", profile.getApplyCssPatches());
        // The version-1 portal_data row for profile 7 is not among the profile's entries after the
        // upgrade.
        assertTrue(profile.getEntries().isEmpty());
        // The key bound to remote control 3 in the old rc_keys table is still there, exactly once.
        assertEquals(1, store.findAll(RcKey.class).stream().filter(key -> key.getRemoteControlId() == 3).count());
        // The upgrade leaves an MpvPlayerSettings row 1 titled "audio" and no DBUpdate row 1.
        assertEquals("audio", store.findById(MpvPlayerSettings.class, 1L).getTitle());
        assertNull(store.findById(DBUpdate.class, 1L));
    }

    /** The tables of the first schema version, with a row each. */
    private static final String[] VERSION_1 = {
        "CREATE TABLE profiles (_id INTEGER PRIMARY KEY, UUID TEXT, NAME TEXT, STB_MODEL TEXT, PORTAL_URL TEXT,"
            + " IS_INTERNAL_PORTAL INTEGER, INTERNAL_PORTAL_URL TEXT, DISPLAY_RESOLUTION TEXT, VIDEO_RESOLUTION TEXT,"
            + " MAC_ADDRESS TEXT, SERIAL_NUMBER TEXT, USER_AGENT TEXT, LANGUAGE TEXT, DEVICE_ID TEXT,"
            + " USE_MAC_BASED_DEVICE_ID INTEGER, DEVICE_ID_SEED TEXT, SEND_DEVICE_ID INTEGER, TIMEZONE TEXT,"
            + " FIRMWARE_PLAYER_ENGINE_VER TEXT, FIRMWARE_JS_API_VER TEXT, FIRMWARE_STB_API_VER TEXT, IMAGE_VERSION TEXT,"
            + " IMAGE_DESCRIPTION TEXT, IMAGE_DATE TEXT, HARDWARE_VENDOR TEXT, HARDWARE_VERSION TEXT, UDPXY_ENABLED INTEGER,"
            + " UDPXY_URL TEXT, OVERWRITE_STREAM_PROTOCOL TEXT, USE_HTTP_PROXY INTEGER, PROXY_HOST TEXT, PROXY_PORT INTEGER,"
            + " WEB_PROXY_ENABLED INTEGER, WEB_PROXY_CONN_NAME TEXT, LIMIT_MAX_CONNECTIONS INTEGER,"
            + " GENERIC_CONNECTIONS_LIMIT INTEGER, AJAX_CONNECTIONS_LIMIT INTEGER, USE_ALTERNATIVE_WEB_VIEW_SCALE_METHOD INTEGER,"
            + " ALLOW_EMULATOR_UA_DETECTION INTEGER, FIX_BACKGROUND_COLOR INTEGER, FIX_LOCAL_FILE_SCHEME INTEGER,"
            + " FIX_AJAX INTEGER, USE_CUSTOM_USER_AGENT INTEGER, CUSTOM_USER_AGENT TEXT, EXTERNAL_PLAYER_SEND_KEY_EVENT INTEGER,"
            + " EXTERNAL_PLAYER_SEND_BACK_KEY_EVENT INTEGER, EXTERNAL_PLAYER_SEND_EXIT_KEY_EVENT INTEGER,"
            + " EXTERNAL_PLAYER_SEND_OK_KEY_EVENT INTEGER, NTP_SERVER TEXT, LANG_SUBTITLES INTEGER, SUBTITLES_ON INTEGER,"
            + " LANG_AUDIOTRACKS INTEGER, PLAYLIST_CHARSET TEXT, FRONT_PANEL INTEGER, TIMESHIFT_ENABLED INTEGER,"
            + " TIMESHIFT_PATH TEXT, WEATHER_PLACE TEXT, STB_INTERNAL_CONFIG TEXT, VIDEO_RESUME_TIME INTEGER, TASKS_DATA TEXT)",
        "CREATE TABLE settings (_id INTEGER PRIMARY KEY, APP_VERSION_CODE INTEGER, APP_PREV_VERSION_CODE INTEGER,"
            + " APP_MOD_VERSION TEXT, FIRST_START INTEGER, PROFILE_ID INTEGER, DEBUG_THREADS INTEGER, DEBUG_STUB INTEGER,"
            + " DEBUG_INJECTIONS INTEGER, DEBUG_RESOURCES INTEGER, VIDEO_ASPECT_RATIO INTEGER, APP_LANGUAGE TEXT,"
            + " HIDE_NAVIGATION_BAR INTEGER, ALWAYS_SHOW_OVERLAY_BUTTONS INTEGER, ACTIVITY_HARDWARE_ACCELERATION INTEGER,"
            + " SCREEN_ORIENTATION TEXT, CONTROLS_DISPLAY_TIMEOUT INTEGER, SETTINGS_PASSWORD TEXT, RC_ENABLED INTEGER,"
            + " RC_DEVICE_NAME TEXT, RC_PASSWORD TEXT, AUTOSTART_ON_BOOT INTEGER, UPNP_ENABLED INTEGER,"
            + " PAUSE_MEDIA_IN_BACKGROUND INTEGER, JAVASCRIPT_SHOW_ALERT INTEGER, VIDEO_MODULE TEXT)",
        "CREATE TABLE portal_data (_id INTEGER PRIMARY KEY, NAME TEXT, VALUE TEXT, PROFILE_ID INTEGER)",
        "CREATE TABLE remote_controls (_id INTEGER PRIMARY KEY, NAME TEXT NOT NULL, DESCRIPTOR TEXT)",
        "CREATE TABLE rc_keys (_id INTEGER PRIMARY KEY, KEY INTEGER, ACTION TEXT, IS_LONG_PRESS INTEGER,"
            + " IS_DEFAULT INTEGER, REMOTE_CONTROL_ID INTEGER NOT NULL)",
        "CREATE UNIQUE INDEX IDX_rc_keys_KEY_IS_LONG_PRESS ON rc_keys (KEY, IS_LONG_PRESS)",
        "INSERT INTO profiles (_id, UUID, NAME, STB_MODEL, IMAGE_VERSION, PORTAL_URL) VALUES (7, 'u-7', 'Living room',"
            + " 'com.telvovia.daltania.stbapi.mag.mag254.mag254ApiBase', '216', 'http://127.0.0.1/c/')",
        "INSERT INTO settings (_id, APP_VERSION_CODE, FIRST_START, PROFILE_ID, VIDEO_ASPECT_RATIO, APP_LANGUAGE,"
            + " SETTINGS_PASSWORD, VIDEO_MODULE) VALUES (1, 10080000, 0, 7, 0, 'default', '42',"
            + " 'com.telvovia.daltania.video.IjkPlayer')",
        "INSERT INTO portal_data (NAME, VALUE, PROFILE_ID) VALUES ('timezone_conf', 'UTC', 7)",
        "INSERT INTO remote_controls (_id, NAME) VALUES (3, 'My remote')",
        "INSERT INTO rc_keys (KEY, ACTION, IS_LONG_PRESS, IS_DEFAULT, REMOTE_CONTROL_ID) VALUES (131, 'BTN_RED', 0, 0, 3)",
    };
}
