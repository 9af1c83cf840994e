/*
 * Maps DBSettings objects to rows of a SQLite table named settings with fifty-one columns, and
 * maps rows back to objects. createTable and dropTable issue the schema statements. The two
 * a(statement, Object) methods write an entity's fields by 1-based parameter position, and
 * a(Cursor) and b(Cursor) read a key or a whole entity by 0-based column position. The other
 * overrides read, test or assign the Long id, or give an entity this DAO's DaoSession. One shared
 * order holds it all together: for every field, the Properties position, DDL column order, bind
 * index minus one and cursor index must agree.
 */
package com.telvovia.daltania.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

/**
 * Every DBSettings field has a Properties entry, a DDL column, a bind call in each of the two bind
 * methods and a constructor argument in b(Cursor). Only id gets extra handling as the key, in
 * a(Object), b(Object) and a(Object, long).
 */
public class DBSettingsDao extends org.b.a.a_2 {
    /**
     * Set once in the constructor and never reassigned here; c(Object) copies this same reference
     * into each entity passed to it.
     */
    private DaoSession daoSession;

    /**
     * Must stay equal to the quoted table name written literally in createTable and dropTable;
     * neither method reads this constant, so renaming the table means editing all three strings.
     */
    public static final String TABLENAME = "settings";

    /**
     * Each entry's first argument is its position, 0 to 50, which equals the cursor index used in
     * b(Cursor) and is one less than the parameter number used in both bind methods. The fourth
     * argument is true only for Id, matching the single PRIMARY KEY column, and the last argument
     * is the exact column name written in createTable.
     */
    public static class Properties {
        /**
         * Uses Long rather than long so an entity can hold no key at all; a(Object) treats a null
         * id as absent. Its column is named _id, unlike the upper-case names of the other columns.
         */
        public final static org.b.a.f_2 Id = new org.b.a.f_2(0, Long.class, "id", true, "_id");
        /**
         * App_version_code and App_prev_version_code are both Integer, stored in INTEGER columns
         * and read back with getInt, so each round-trips as a 32-bit value.
         */
        public final static org.b.a.f_2 App_version_code = new org.b.a.f_2(1, Integer.class, "app_version_code", false, "APP_VERSION_CODE");
        public final static org.b.a.f_2 App_prev_version_code = new org.b.a.f_2(2, Integer.class, "app_prev_version_code", false, "APP_PREV_VERSION_CODE");
        public final static org.b.a.f_2 App_mod_version = new org.b.a.f_2(3, String.class, "app_mod_version", false, "APP_MOD_VERSION");
        /**
         * Boolean properties such as this one have no SQL boolean type behind them. createTable
         * declares their columns INTEGER, the bind methods store 1 or 0, and b(Cursor) turns any
         * nonzero value back into true.
         */
        public final static org.b.a.f_2 FirstStart = new org.b.a.f_2(4, Boolean.class, "firstStart", false, "FIRST_START");
        /**
         * Profile_id is a Long like Id but has false as its key flag, so it is an ordinary INTEGER
         * column and b(Cursor) reads it with getLong.
         */
        public final static org.b.a.f_2 Profile_id = new org.b.a.f_2(5, Long.class, "profile_id", false, "PROFILE_ID");
        public final static org.b.a.f_2 Debug_threads = new org.b.a.f_2(6, Boolean.class, "debug_threads", false, "DEBUG_THREADS");
        public final static org.b.a.f_2 Debug_stub = new org.b.a.f_2(7, Boolean.class, "debug_stub", false, "DEBUG_STUB");
        public final static org.b.a.f_2 Debug_injections = new org.b.a.f_2(8, Boolean.class, "debug_injections", false, "DEBUG_INJECTIONS");
        public final static org.b.a.f_2 Debug_resources = new org.b.a.f_2(9, Boolean.class, "debug_resources", false, "DEBUG_RESOURCES");
        public final static org.b.a.f_2 Video_aspect_ratio = new org.b.a.f_2(10, Integer.class, "video_aspect_ratio", false, "VIDEO_ASPECT_RATIO");
        public final static org.b.a.f_2 App_language = new org.b.a.f_2(11, String.class, "app_language", false, "APP_LANGUAGE");
        public final static org.b.a.f_2 Hide_navigation_bar = new org.b.a.f_2(12, Boolean.class, "hide_navigation_bar", false, "HIDE_NAVIGATION_BAR");
        public final static org.b.a.f_2 Always_show_overlay_buttons = new org.b.a.f_2(13, Boolean.class, "always_show_overlay_buttons", false, "ALWAYS_SHOW_OVERLAY_BUTTONS");
        public final static org.b.a.f_2 Activity_hardware_acceleration = new org.b.a.f_2(14, Integer.class, "activity_hardware_acceleration", false, "ACTIVITY_HARDWARE_ACCELERATION");
        public final static org.b.a.f_2 Screen_orientation = new org.b.a.f_2(15, String.class, "screen_orientation", false, "SCREEN_ORIENTATION");
        public final static org.b.a.f_2 Controls_display_timeout = new org.b.a.f_2(16, Integer.class, "controls_display_timeout", false, "CONTROLS_DISPLAY_TIMEOUT");
        public final static org.b.a.f_2 Settings_password = new org.b.a.f_2(17, String.class, "settings_password", false, "SETTINGS_PASSWORD");
        public final static org.b.a.f_2 Rc_enabled = new org.b.a.f_2(18, Boolean.class, "rc_enabled", false, "RC_ENABLED");
        public final static org.b.a.f_2 Rc_device_name = new org.b.a.f_2(19, String.class, "rc_device_name", false, "RC_DEVICE_NAME");
        public final static org.b.a.f_2 Rc_password = new org.b.a.f_2(20, String.class, "rc_password", false, "RC_PASSWORD");
        public final static org.b.a.f_2 Autostart_on_boot = new org.b.a.f_2(21, Boolean.class, "autostart_on_boot", false, "AUTOSTART_ON_BOOT");
        public final static org.b.a.f_2 Upnp_enabled = new org.b.a.f_2(22, Boolean.class, "upnp_enabled", false, "UPNP_ENABLED");
        public final static org.b.a.f_2 Pause_media_in_background = new org.b.a.f_2(23, Boolean.class, "pause_media_in_background", false, "PAUSE_MEDIA_IN_BACKGROUND");
        public final static org.b.a.f_2 Network_enable_cache = new org.b.a.f_2(24, Boolean.class, "network_enable_cache", false, "NETWORK_ENABLE_CACHE");
        public final static org.b.a.f_2 Network_cache_size = new org.b.a.f_2(25, Integer.class, "network_cache_size", false, "NETWORK_CACHE_SIZE");
        public final static org.b.a.f_2 Javascript_show_alert = new org.b.a.f_2(26, Boolean.class, "javascript_show_alert", false, "JAVASCRIPT_SHOW_ALERT");
        public final static org.b.a.f_2 Soft_keyboard_im = new org.b.a.f_2(27, Integer.class, "soft_keyboard_im", false, "SOFT_KEYBOARD_IM");
        public final static org.b.a.f_2 Keyboard_type = new org.b.a.f_2(28, Integer.class, "keyboard_type", false, "KEYBOARD_TYPE");
        public final static org.b.a.f_2 Keyboard_pos = new org.b.a.f_2(29, String.class, "keyboard_pos", false, "KEYBOARD_POS");
        public final static org.b.a.f_2 Keyboard_languages = new org.b.a.f_2(30, String.class, "keyboard_languages", false, "KEYBOARD_LANGUAGES");
        public final static org.b.a.f_2 Keyboard_active_language = new org.b.a.f_2(31, String.class, "keyboard_active_language", false, "KEYBOARD_ACTIVE_LANGUAGE");
        public final static org.b.a.f_2 Keyboard_show_focus = new org.b.a.f_2(32, Boolean.class, "keyboard_show_focus", false, "KEYBOARD_SHOW_FOCUS");
        public final static org.b.a.f_2 Keyboard_size = new org.b.a.f_2(33, Integer.class, "keyboard_size", false, "KEYBOARD_SIZE");
        public final static org.b.a.f_2 Ijk_use_mediacodec = new org.b.a.f_2(34, Boolean.class, "ijk_use_mediacodec", false, "IJK_USE_MEDIACODEC");
        public final static org.b.a.f_2 Ijk_mediacodec_auto_rotate = new org.b.a.f_2(35, Boolean.class, "ijk_mediacodec_auto_rotate", false, "IJK_MEDIACODEC_AUTO_ROTATE");
        public final static org.b.a.f_2 Ijk_frame_drop = new org.b.a.f_2(36, Boolean.class, "ijk_frame_drop", false, "IJK_FRAME_DROP");
        public final static org.b.a.f_2 Ijk_opensles_enabled = new org.b.a.f_2(37, Boolean.class, "ijk_opensles_enabled", false, "IJK_OPENSLES_ENABLED");
        public final static org.b.a.f_2 Ijk_pixel_format = new org.b.a.f_2(38, String.class, "ijk_pixel_format", false, "IJK_PIXEL_FORMAT");
        public final static org.b.a.f_2 Ijk_max_fps = new org.b.a.f_2(39, Integer.class, "ijk_max_fps", false, "IJK_MAX_FPS");
        public final static org.b.a.f_2 Ijk_safe_mode = new org.b.a.f_2(40, Integer.class, "ijk_safe_mode", false, "IJK_SAFE_MODE");
        public final static org.b.a.f_2 Ijk_analyze_duration = new org.b.a.f_2(41, Integer.class, "ijk_analyze_duration", false, "IJK_ANALYZE_DURATION");
        public final static org.b.a.f_2 Ijk_probe_size = new org.b.a.f_2(42, Integer.class, "ijk_probe_size", false, "IJK_PROBE_SIZE");
        public final static org.b.a.f_2 Ijk_fflags = new org.b.a.f_2(43, String.class, "ijk_fflags", false, "IJK_FFLAGS");
        public final static org.b.a.f_2 Ijk_user_agent = new org.b.a.f_2(44, String.class, "ijk_user_agent", false, "IJK_USER_AGENT");
        public final static org.b.a.f_2 Ijk_inf_buffer = new org.b.a.f_2(45, Boolean.class, "ijk_inf_buffer", false, "IJK_INF_BUFFER");
        /**
         * Browser_scaling_method sits between Ijk_inf_buffer and Recommendations_service_enabled
         * here, in the DDL, in every bind and in b(Cursor). The order is by position, not by name
         * or group, so moving an entry means moving it everywhere.
         */
        public final static org.b.a.f_2 Browser_scaling_method = new org.b.a.f_2(46, Integer.class, "browser_scaling_method", false, "BROWSER_SCALING_METHOD");
        public final static org.b.a.f_2 Recommendations_service_enabled = new org.b.a.f_2(47, Boolean.class, "recommendations_service_enabled", false, "RECOMMENDATIONS_SERVICE_ENABLED");
        public final static org.b.a.f_2 Settings_password_protection = new org.b.a.f_2(48, Boolean.class, "settings_password_protection", false, "SETTINGS_PASSWORD_PROTECTION");
        public final static org.b.a.f_2 Temp_dir_for_updates = new org.b.a.f_2(49, String.class, "temp_dir_for_updates", false, "TEMP_DIR_FOR_UPDATES");
        /**
         * The last entry, position 50, is bound at parameter 51 and read from cursor index 50. A
         * new property appended after it would take position 51, parameter 52 and cursor index 51.
         */
        public final static org.b.a.f_2 Pip_mode_on_pause = new org.b.a.f_2(50, Boolean.class, "pip_mode_on_pause", false, "PIP_MODE_ON_PAUSE");
    }

    /**
     * Passes config straight to the superclass and keeps daoSession for c(Object); no other state
     * is set up here.
     */
    public DBSettingsDao(org.b.a.c.a_2 config, DaoSession daoSession) {
        super(config);
        this.daoSession = daoSession;
    }

    /**
     * Builds one CREATE TABLE statement listing all fifty-one columns in Properties order and
     * passes it to db.a in a single call. The statement has no IF NOT EXISTS clause, so in SQLite
     * it fails when a settings table already exists. Run it only on a database without that table,
     * or after dropTable.
     */
    public static void createTable(org.b.a.a.a_2 db) {
        StringBuilder ddl = new StringBuilder();
        ddl.append("CREATE ").append("").append("TABLE ");
        ddl.append("\"settings\" (");
        // In SQLite an INTEGER PRIMARY KEY column is an alias of the rowid. A row inserted with
        // _id left NULL therefore gets a new integer key, which a(Object, long) then copies into
        // the entity.
        ddl.append("\"_id\" INTEGER PRIMARY KEY ,");
        // Column order from here on must match the Properties positions. APP_VERSION_CODE is
        // position 1, so it is bound at parameter 2 and read from cursor index 1.
        ddl.append("\"APP_VERSION_CODE\" INTEGER,");
        ddl.append("\"APP_PREV_VERSION_CODE\" INTEGER,");
        // No column declares NOT NULL, a default or a length, so any field left unbound is stored
        // as NULL and any string length is accepted.
        ddl.append("\"APP_MOD_VERSION\" TEXT,");
        // Boolean fields are declared INTEGER because SQLite has no separate boolean storage type;
        // the bind methods write 1 or 0 into these columns.
        ddl.append("\"FIRST_START\" INTEGER,");
        // PROFILE_ID is declared INTEGER with no REFERENCES clause, so the database itself does
        // not tie it to any other table.
        ddl.append("\"PROFILE_ID\" INTEGER,");
        ddl.append("\"DEBUG_THREADS\" INTEGER,");
        ddl.append("\"DEBUG_STUB\" INTEGER,");
        ddl.append("\"DEBUG_INJECTIONS\" INTEGER,");
        ddl.append("\"DEBUG_RESOURCES\" INTEGER,");
        ddl.append("\"VIDEO_ASPECT_RATIO\" INTEGER,");
        ddl.append("\"APP_LANGUAGE\" TEXT,");
        ddl.append("\"HIDE_NAVIGATION_BAR\" INTEGER,");
        ddl.append("\"ALWAYS_SHOW_OVERLAY_BUTTONS\" INTEGER,");
        ddl.append("\"ACTIVITY_HARDWARE_ACCELERATION\" INTEGER,");
        ddl.append("\"SCREEN_ORIENTATION\" TEXT,");
        ddl.append("\"CONTROLS_DISPLAY_TIMEOUT\" INTEGER,");
        ddl.append("\"SETTINGS_PASSWORD\" TEXT,");
        ddl.append("\"RC_ENABLED\" INTEGER,");
        ddl.append("\"RC_DEVICE_NAME\" TEXT,");
        ddl.append("\"RC_PASSWORD\" TEXT,");
        ddl.append("\"AUTOSTART_ON_BOOT\" INTEGER,");
        ddl.append("\"UPNP_ENABLED\" INTEGER,");
        ddl.append("\"PAUSE_MEDIA_IN_BACKGROUND\" INTEGER,");
        ddl.append("\"NETWORK_ENABLE_CACHE\" INTEGER,");
        ddl.append("\"NETWORK_CACHE_SIZE\" INTEGER,");
        ddl.append("\"JAVASCRIPT_SHOW_ALERT\" INTEGER,");
        ddl.append("\"SOFT_KEYBOARD_IM\" INTEGER,");
        ddl.append("\"KEYBOARD_TYPE\" INTEGER,");
        ddl.append("\"KEYBOARD_POS\" TEXT,");
        ddl.append("\"KEYBOARD_LANGUAGES\" TEXT,");
        ddl.append("\"KEYBOARD_ACTIVE_LANGUAGE\" TEXT,");
        ddl.append("\"KEYBOARD_SHOW_FOCUS\" INTEGER,");
        ddl.append("\"KEYBOARD_SIZE\" INTEGER,");
        ddl.append("\"IJK_USE_MEDIACODEC\" INTEGER,");
        ddl.append("\"IJK_MEDIACODEC_AUTO_ROTATE\" INTEGER,");
        ddl.append("\"IJK_FRAME_DROP\" INTEGER,");
        ddl.append("\"IJK_OPENSLES_ENABLED\" INTEGER,");
        ddl.append("\"IJK_PIXEL_FORMAT\" TEXT,");
        ddl.append("\"IJK_MAX_FPS\" INTEGER,");
        ddl.append("\"IJK_SAFE_MODE\" INTEGER,");
        ddl.append("\"IJK_ANALYZE_DURATION\" INTEGER,");
        ddl.append("\"IJK_PROBE_SIZE\" INTEGER,");
        ddl.append("\"IJK_FFLAGS\" TEXT,");
        ddl.append("\"IJK_USER_AGENT\" TEXT,");
        ddl.append("\"IJK_INF_BUFFER\" INTEGER,");
        ddl.append("\"BROWSER_SCALING_METHOD\" INTEGER,");
        ddl.append("\"RECOMMENDATIONS_SERVICE_ENABLED\" INTEGER,");
        ddl.append("\"SETTINGS_PASSWORD_PROTECTION\" INTEGER,");
        ddl.append("\"TEMP_DIR_FOR_UPDATES\" TEXT,");
        // The final column closes both the column list and the statement, while every earlier
        // column ends with a comma. Appending a column means adding a comma here and moving the
        // closing text to the new last line.
        ddl.append("\"PIP_MODE_ON_PAUSE\" INTEGER);");
        db.a(ddl.toString());
    }

    /**
     * Removes the settings table together with all its rows. IF EXISTS makes the call a no-op on a
     * database without the table, so it can run before createTable to rebuild the schema from
     * scratch.
     */
    public static void dropTable(org.b.a.a.a_2 db) {
        String sql = "DROP TABLE IF EXISTS \"settings\"";
        db.a(sql);
    }

    // Binds every non-null entity field to its 1-based column index.
    @Override
    protected final void a(SQLiteStatement stmt, Object o) {
        // The cast throws ClassCastException if anything other than a DBSettings is passed in; the
        // same holds for every Object-taking method below.
        DBSettings entity = (DBSettings) o;
        // Clearing first matters when one compiled statement is reused for several entities.
        // Without it, a field that is null now would keep the value bound for the previous entity
        // instead of becoming NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id is left unbound, so _id receives NULL and SQLite assigns the next rowid. A
        // non-null id is written as given, which lets the caller supply an existing row's key
        // explicitly.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Integer app_version_code = entity.getAppVersionCode();
        // Integer values are unboxed and widened to long for bindLong; for example 120 is bound as
        // 120L and read back in b(Cursor) with getInt as 120.
        if (app_version_code != null) {
            stmt.bindLong(2, app_version_code);
        }

        Integer app_prev_version_code = entity.getAppPrevVersionCode();
        if (app_prev_version_code != null) {
            stmt.bindLong(3, app_prev_version_code);
        }

        String app_mod_version = entity.getAppModVersion();
        if (app_mod_version != null) {
            stmt.bindString(4, app_mod_version);
        }

        Boolean firstStart = entity.getFirstStart();
        if (firstStart != null) {
            // true is stored as 1 and false as 0. b(Cursor) reads cursor index 4 with getShort and
            // compares it with 0, so the Boolean round-trips unchanged, and an unset field comes
            // back as null rather than false.
            stmt.bindLong(5, firstStart ? 1L: 0L);
        }

        Long profile_id = entity.getProfileId();
        if (profile_id != null) {
            // The Long profile id is bound without narrowing and read back with getLong, so its
            // full 64-bit range survives the round trip.
            stmt.bindLong(6, profile_id);
        }

        Boolean debug_threads = entity.getDebugThreads();
        if (debug_threads != null) {
            stmt.bindLong(7, debug_threads ? 1L: 0L);
        }

        Boolean debug_stub = entity.getDebugStub();
        if (debug_stub != null) {
            stmt.bindLong(8, debug_stub ? 1L: 0L);
        }

        Boolean debug_injections = entity.getDebugInjections();
        if (debug_injections != null) {
            stmt.bindLong(9, debug_injections ? 1L: 0L);
        }

        Boolean debug_resources = entity.getDebugResources();
        if (debug_resources != null) {
            stmt.bindLong(10, debug_resources ? 1L: 0L);
        }

        Integer video_aspect_ratio = entity.getVideoAspectRatio();
        if (video_aspect_ratio != null) {
            stmt.bindLong(11, video_aspect_ratio);
        }

        String app_language = entity.getAppLanguage();
        if (app_language != null) {
            stmt.bindString(12, app_language);
        }

        Boolean hide_navigation_bar = entity.getHideNavigationBar();
        if (hide_navigation_bar != null) {
            stmt.bindLong(13, hide_navigation_bar ? 1L: 0L);
        }

        Boolean always_show_overlay_buttons = entity.getAlwaysShowOverlayButtons();
        if (always_show_overlay_buttons != null) {
            stmt.bindLong(14, always_show_overlay_buttons ? 1L: 0L);
        }

        Integer activity_hardware_acceleration = entity.getActivityHardwareAcceleration();
        if (activity_hardware_acceleration != null) {
            stmt.bindLong(15, activity_hardware_acceleration);
        }

        String screen_orientation = entity.getScreenOrientation();
        if (screen_orientation != null) {
            // SCREEN_ORIENTATION is a TEXT column among integer neighbours, so it goes through
            // bindString here and getString in b(Cursor).
            stmt.bindString(16, screen_orientation);
        }

        Integer controls_display_timeout = entity.getControlsDisplayTimeout();
        if (controls_display_timeout != null) {
            stmt.bindLong(17, controls_display_timeout);
        }

        String settings_password = entity.getSettingsPassword();
        if (settings_password != null) {
            stmt.bindString(18, settings_password);
        }

        Boolean rc_enabled = entity.getRcEnabled();
        if (rc_enabled != null) {
            // Every Boolean in this method uses the same ternary, so stored flags are limited to 1
            // and 0 even though the INTEGER column could hold other numbers.
            stmt.bindLong(19, rc_enabled ? 1L: 0L);
        }

        String rc_device_name = entity.getRcDeviceName();
        if (rc_device_name != null) {
            stmt.bindString(20, rc_device_name);
        }

        String rc_password = entity.getRcPassword();
        if (rc_password != null) {
            stmt.bindString(21, rc_password);
        }

        Boolean autostart_on_boot = entity.getAutostartOnBoot();
        if (autostart_on_boot != null) {
            stmt.bindLong(22, autostart_on_boot ? 1L: 0L);
        }

        Boolean upnp_enabled = entity.getUpnpEnabled();
        if (upnp_enabled != null) {
            stmt.bindLong(23, upnp_enabled ? 1L: 0L);
        }

        Boolean pause_media_in_background = entity.getPauseMediaInBackground();
        if (pause_media_in_background != null) {
            stmt.bindLong(24, pause_media_in_background ? 1L: 0L);
        }

        Boolean network_enable_cache = entity.getNetworkEnableCache();
        if (network_enable_cache != null) {
            stmt.bindLong(25, network_enable_cache ? 1L: 0L);
        }

        Integer network_cache_size = entity.getNetworkCacheSize();
        if (network_cache_size != null) {
            // network_cache_size is an Integer on the entity, so only int-range values reach this
            // column through this method, even though bindLong itself takes a long.
            stmt.bindLong(26, network_cache_size);
        }

        Boolean javascript_show_alert = entity.getJavascriptShowAlert();
        if (javascript_show_alert != null) {
            stmt.bindLong(27, javascript_show_alert ? 1L: 0L);
        }

        Integer soft_keyboard_im = entity.getSoftKeyboardIm();
        if (soft_keyboard_im != null) {
            stmt.bindLong(28, soft_keyboard_im);
        }

        Integer keyboard_type = entity.getKeyboardType();
        if (keyboard_type != null) {
            stmt.bindLong(29, keyboard_type);
        }

        String keyboard_pos = entity.getKeyboardPos();
        if (keyboard_pos != null) {
            stmt.bindString(30, keyboard_pos);
        }

        String keyboard_languages = entity.getKeyboardLanguages();
        if (keyboard_languages != null) {
            stmt.bindString(31, keyboard_languages);
        }

        String keyboard_active_language = entity.getKeyboardActiveLanguage();
        if (keyboard_active_language != null) {
            stmt.bindString(32, keyboard_active_language);
        }

        Boolean keyboard_show_focus = entity.getKeyboardShowFocus();
        if (keyboard_show_focus != null) {
            stmt.bindLong(33, keyboard_show_focus ? 1L: 0L);
        }

        Integer keyboard_size = entity.getKeyboardSize();
        if (keyboard_size != null) {
            stmt.bindLong(34, keyboard_size);
        }

        Boolean ijk_use_mediacodec = entity.getIjkUseMediacodec();
        if (ijk_use_mediacodec != null) {
            stmt.bindLong(35, ijk_use_mediacodec ? 1L: 0L);
        }

        Boolean ijk_mediacodec_auto_rotate = entity.getIjkMediacodecAutoRotate();
        if (ijk_mediacodec_auto_rotate != null) {
            stmt.bindLong(36, ijk_mediacodec_auto_rotate ? 1L: 0L);
        }

        Boolean ijk_frame_drop = entity.getIjkFrameDrop();
        if (ijk_frame_drop != null) {
            stmt.bindLong(37, ijk_frame_drop ? 1L: 0L);
        }

        Boolean ijk_opensles_enabled = entity.getIjkOpenslesEnabled();
        if (ijk_opensles_enabled != null) {
            stmt.bindLong(38, ijk_opensles_enabled ? 1L: 0L);
        }

        String ijk_pixel_format = entity.getIjkPixelFormat();
        if (ijk_pixel_format != null) {
            stmt.bindString(39, ijk_pixel_format);
        }

        Integer ijk_max_fps = entity.getIjkMaxFps();
        if (ijk_max_fps != null) {
            stmt.bindLong(40, ijk_max_fps);
        }

        Integer ijk_safe_mode = entity.getIjkSafeMode();
        if (ijk_safe_mode != null) {
            stmt.bindLong(41, ijk_safe_mode);
        }

        Integer ijk_analyze_duration = entity.getIjkAnalyzeDuration();
        if (ijk_analyze_duration != null) {
            stmt.bindLong(42, ijk_analyze_duration);
        }

        Integer ijk_probe_size = entity.getIjkProbeSize();
        if (ijk_probe_size != null) {
            // Parameter numbers rise by one per field with no gaps; ijk_probe_size at 43 is
            // Properties position 42. Inserting a field anywhere above would shift every later
            // parameter.
            stmt.bindLong(43, ijk_probe_size);
        }

        String ijk_fflags = entity.getIjkFflags();
        if (ijk_fflags != null) {
            stmt.bindString(44, ijk_fflags);
        }

        String ijk_user_agent = entity.getIjkUserAgent();
        if (ijk_user_agent != null) {
            stmt.bindString(45, ijk_user_agent);
        }

        Boolean ijk_inf_buffer = entity.getIjkInfBuffer();
        if (ijk_inf_buffer != null) {
            stmt.bindLong(46, ijk_inf_buffer ? 1L: 0L);
        }

        Integer browser_scaling_method = entity.getBrowserScalingMethod();
        if (browser_scaling_method != null) {
            stmt.bindLong(47, browser_scaling_method);
        }

        Boolean recommendations_service_enabled = entity.getRecommendationsServiceEnabled();
        if (recommendations_service_enabled != null) {
            stmt.bindLong(48, recommendations_service_enabled ? 1L: 0L);
        }

        Boolean settings_password_protection = entity.getSettingsPasswordProtection();
        if (settings_password_protection != null) {
            stmt.bindLong(49, settings_password_protection ? 1L: 0L);
        }

        String temp_dir_for_updates = entity.getTempDirForUpdates();
        if (temp_dir_for_updates != null) {
            stmt.bindString(50, temp_dir_for_updates);
        }

        Boolean pip_mode_on_pause = entity.getPipModeOnPause();
        if (pip_mode_on_pause != null) {
            // Parameter 51 is the last placeholder, so this call fails when the statement has
            // fewer than fifty-one parameters.
            stmt.bindLong(51, pip_mode_on_pause ? 1L: 0L);
        }
    }

    // Same bindings as above, through the library's statement wrapper.
    @Override
    protected final void a(org.b.a.a.c_2 stmt, Object o) {
        // Any column change made in the Android-statement method above has to be repeated here
        // with the same parameter number. Otherwise rows written through this path will differ
        // from rows written through the other.
        DBSettings entity = (DBSettings) o;
        // stmt.c() runs before any field is bound, in the same place as clearBindings in the other
        // method. Keep it first, because each field below is bound only when non-null.
        stmt.c();

        Long id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 unbound here too, matching how the other method handles
            // the key.
            stmt.a(1, id);
        }

        Integer app_version_code = entity.getAppVersionCode();
        if (app_version_code != null) {
            // As in the other method, app_version_code goes to parameter 2, one above its
            // Properties position 1.
            stmt.a(2, app_version_code);
        }

        Integer app_prev_version_code = entity.getAppPrevVersionCode();
        if (app_prev_version_code != null) {
            stmt.a(3, app_prev_version_code);
        }

        String app_mod_version = entity.getAppModVersion();
        if (app_mod_version != null) {
            stmt.a(4, app_mod_version);
        }

        Boolean firstStart = entity.getFirstStart();
        if (firstStart != null) {
            // Booleans are converted to 1L or 0L before the call, exactly as in the other bind
            // method, so both paths store the same integers.
            stmt.a(5, firstStart ? 1L: 0L);
        }

        Long profile_id = entity.getProfileId();
        if (profile_id != null) {
            stmt.a(6, profile_id);
        }

        Boolean debug_threads = entity.getDebugThreads();
        if (debug_threads != null) {
            stmt.a(7, debug_threads ? 1L: 0L);
        }

        Boolean debug_stub = entity.getDebugStub();
        if (debug_stub != null) {
            stmt.a(8, debug_stub ? 1L: 0L);
        }

        Boolean debug_injections = entity.getDebugInjections();
        if (debug_injections != null) {
            stmt.a(9, debug_injections ? 1L: 0L);
        }

        Boolean debug_resources = entity.getDebugResources();
        if (debug_resources != null) {
            stmt.a(10, debug_resources ? 1L: 0L);
        }

        Integer video_aspect_ratio = entity.getVideoAspectRatio();
        if (video_aspect_ratio != null) {
            stmt.a(11, video_aspect_ratio);
        }

        String app_language = entity.getAppLanguage();
        if (app_language != null) {
            stmt.a(12, app_language);
        }

        Boolean hide_navigation_bar = entity.getHideNavigationBar();
        if (hide_navigation_bar != null) {
            stmt.a(13, hide_navigation_bar ? 1L: 0L);
        }

        Boolean always_show_overlay_buttons = entity.getAlwaysShowOverlayButtons();
        if (always_show_overlay_buttons != null) {
            stmt.a(14, always_show_overlay_buttons ? 1L: 0L);
        }

        Integer activity_hardware_acceleration = entity.getActivityHardwareAcceleration();
        if (activity_hardware_acceleration != null) {
            stmt.a(15, activity_hardware_acceleration);
        }

        String screen_orientation = entity.getScreenOrientation();
        if (screen_orientation != null) {
            stmt.a(16, screen_orientation);
        }

        Integer controls_display_timeout = entity.getControlsDisplayTimeout();
        if (controls_display_timeout != null) {
            stmt.a(17, controls_display_timeout);
        }

        String settings_password = entity.getSettingsPassword();
        if (settings_password != null) {
            stmt.a(18, settings_password);
        }

        Boolean rc_enabled = entity.getRcEnabled();
        if (rc_enabled != null) {
            stmt.a(19, rc_enabled ? 1L: 0L);
        }

        String rc_device_name = entity.getRcDeviceName();
        if (rc_device_name != null) {
            stmt.a(20, rc_device_name);
        }

        String rc_password = entity.getRcPassword();
        if (rc_password != null) {
            stmt.a(21, rc_password);
        }

        Boolean autostart_on_boot = entity.getAutostartOnBoot();
        if (autostart_on_boot != null) {
            stmt.a(22, autostart_on_boot ? 1L: 0L);
        }

        Boolean upnp_enabled = entity.getUpnpEnabled();
        if (upnp_enabled != null) {
            stmt.a(23, upnp_enabled ? 1L: 0L);
        }

        Boolean pause_media_in_background = entity.getPauseMediaInBackground();
        if (pause_media_in_background != null) {
            stmt.a(24, pause_media_in_background ? 1L: 0L);
        }

        Boolean network_enable_cache = entity.getNetworkEnableCache();
        if (network_enable_cache != null) {
            stmt.a(25, network_enable_cache ? 1L: 0L);
        }

        Integer network_cache_size = entity.getNetworkCacheSize();
        if (network_cache_size != null) {
            stmt.a(26, network_cache_size);
        }

        Boolean javascript_show_alert = entity.getJavascriptShowAlert();
        if (javascript_show_alert != null) {
            stmt.a(27, javascript_show_alert ? 1L: 0L);
        }

        Integer soft_keyboard_im = entity.getSoftKeyboardIm();
        if (soft_keyboard_im != null) {
            stmt.a(28, soft_keyboard_im);
        }

        Integer keyboard_type = entity.getKeyboardType();
        if (keyboard_type != null) {
            stmt.a(29, keyboard_type);
        }

        String keyboard_pos = entity.getKeyboardPos();
        if (keyboard_pos != null) {
            stmt.a(30, keyboard_pos);
        }

        String keyboard_languages = entity.getKeyboardLanguages();
        if (keyboard_languages != null) {
            stmt.a(31, keyboard_languages);
        }

        String keyboard_active_language = entity.getKeyboardActiveLanguage();
        if (keyboard_active_language != null) {
            stmt.a(32, keyboard_active_language);
        }

        Boolean keyboard_show_focus = entity.getKeyboardShowFocus();
        if (keyboard_show_focus != null) {
            stmt.a(33, keyboard_show_focus ? 1L: 0L);
        }

        Integer keyboard_size = entity.getKeyboardSize();
        if (keyboard_size != null) {
            stmt.a(34, keyboard_size);
        }

        Boolean ijk_use_mediacodec = entity.getIjkUseMediacodec();
        if (ijk_use_mediacodec != null) {
            stmt.a(35, ijk_use_mediacodec ? 1L: 0L);
        }

        Boolean ijk_mediacodec_auto_rotate = entity.getIjkMediacodecAutoRotate();
        if (ijk_mediacodec_auto_rotate != null) {
            stmt.a(36, ijk_mediacodec_auto_rotate ? 1L: 0L);
        }

        Boolean ijk_frame_drop = entity.getIjkFrameDrop();
        if (ijk_frame_drop != null) {
            stmt.a(37, ijk_frame_drop ? 1L: 0L);
        }

        Boolean ijk_opensles_enabled = entity.getIjkOpenslesEnabled();
        if (ijk_opensles_enabled != null) {
            stmt.a(38, ijk_opensles_enabled ? 1L: 0L);
        }

        String ijk_pixel_format = entity.getIjkPixelFormat();
        if (ijk_pixel_format != null) {
            stmt.a(39, ijk_pixel_format);
        }

        Integer ijk_max_fps = entity.getIjkMaxFps();
        if (ijk_max_fps != null) {
            stmt.a(40, ijk_max_fps);
        }

        Integer ijk_safe_mode = entity.getIjkSafeMode();
        if (ijk_safe_mode != null) {
            stmt.a(41, ijk_safe_mode);
        }

        Integer ijk_analyze_duration = entity.getIjkAnalyzeDuration();
        if (ijk_analyze_duration != null) {
            stmt.a(42, ijk_analyze_duration);
        }

        Integer ijk_probe_size = entity.getIjkProbeSize();
        if (ijk_probe_size != null) {
            stmt.a(43, ijk_probe_size);
        }

        String ijk_fflags = entity.getIjkFflags();
        if (ijk_fflags != null) {
            stmt.a(44, ijk_fflags);
        }

        String ijk_user_agent = entity.getIjkUserAgent();
        if (ijk_user_agent != null) {
            stmt.a(45, ijk_user_agent);
        }

        Boolean ijk_inf_buffer = entity.getIjkInfBuffer();
        if (ijk_inf_buffer != null) {
            stmt.a(46, ijk_inf_buffer ? 1L: 0L);
        }

        Integer browser_scaling_method = entity.getBrowserScalingMethod();
        if (browser_scaling_method != null) {
            stmt.a(47, browser_scaling_method);
        }

        Boolean recommendations_service_enabled = entity.getRecommendationsServiceEnabled();
        if (recommendations_service_enabled != null) {
            stmt.a(48, recommendations_service_enabled ? 1L: 0L);
        }

        Boolean settings_password_protection = entity.getSettingsPasswordProtection();
        if (settings_password_protection != null) {
            stmt.a(49, settings_password_protection ? 1L: 0L);
        }

        String temp_dir_for_updates = entity.getTempDirForUpdates();
        if (temp_dir_for_updates != null) {
            stmt.a(50, temp_dir_for_updates);
        }

        Boolean pip_mode_on_pause = entity.getPipModeOnPause();
        if (pip_mode_on_pause != null) {
            // Parameter 51 ends the list here too; both methods must end on the same number
            // because both fill the same fifty-one placeholders.
            stmt.a(51, pip_mode_on_pause ? 1L: 0L);
        }
    }

    // Reads the primary key from the first column.
    @Override
    public final Object a(Cursor cursor) {
        // Reads only column 0, so it expects the key at the start of the row, where createTable
        // puts _id. isNull is checked before getLong, so a NULL key yields null rather than a
        // number.
        return cursor.isNull(0)? null: cursor.getLong(0);
    }

    // Builds an entity from a full row.
    @Override
    public final Object b(Cursor cursor) {
        // Arguments follow the DBSettings constructor order, which must equal the column order.
        // The cursor must therefore return the columns in DDL order starting at index 0. Each
        // value is null-checked first, so a NULL column gives a null field. Booleans use
        // getShort(i) != 0, so 1 gives true, 0 gives false, and any other nonzero integer also
        // gives true.
        DBSettings entity = new DBSettings(
            cursor.isNull(0) ? null: cursor.getLong(0), // id
            cursor.isNull(1) ? null: cursor.getInt(1), // app_version_code
            cursor.isNull(2) ? null: cursor.getInt(2), // app_prev_version_code
            cursor.isNull(3) ? null: cursor.getString(3), // app_mod_version
            cursor.isNull(4) ? null: cursor.getShort(4) != 0, // firstStart
            cursor.isNull(5) ? null: cursor.getLong(5), // profile_id
            cursor.isNull(6) ? null: cursor.getShort(6) != 0, // debug_threads
            cursor.isNull(7) ? null: cursor.getShort(7) != 0, // debug_stub
            cursor.isNull(8) ? null: cursor.getShort(8) != 0, // debug_injections
            cursor.isNull(9) ? null: cursor.getShort(9) != 0, // debug_resources
            cursor.isNull(10) ? null: cursor.getInt(10), // video_aspect_ratio
            cursor.isNull(11) ? null: cursor.getString(11), // app_language
            cursor.isNull(12) ? null: cursor.getShort(12) != 0, // hide_navigation_bar
            cursor.isNull(13) ? null: cursor.getShort(13) != 0, // always_show_overlay_buttons
            cursor.isNull(14) ? null: cursor.getInt(14), // activity_hardware_acceleration
            cursor.isNull(15) ? null: cursor.getString(15), // screen_orientation
            cursor.isNull(16) ? null: cursor.getInt(16), // controls_display_timeout
            cursor.isNull(17) ? null: cursor.getString(17), // settings_password
            cursor.isNull(18) ? null: cursor.getShort(18) != 0, // rc_enabled
            cursor.isNull(19) ? null: cursor.getString(19), // rc_device_name
            cursor.isNull(20) ? null: cursor.getString(20), // rc_password
            cursor.isNull(21) ? null: cursor.getShort(21) != 0, // autostart_on_boot
            cursor.isNull(22) ? null: cursor.getShort(22) != 0, // upnp_enabled
            cursor.isNull(23) ? null: cursor.getShort(23) != 0, // pause_media_in_background
            cursor.isNull(24) ? null: cursor.getShort(24) != 0, // network_enable_cache
            cursor.isNull(25) ? null: cursor.getInt(25), // network_cache_size
            cursor.isNull(26) ? null: cursor.getShort(26) != 0, // javascript_show_alert
            cursor.isNull(27) ? null: cursor.getInt(27), // soft_keyboard_im
            cursor.isNull(28) ? null: cursor.getInt(28), // keyboard_type
            cursor.isNull(29) ? null: cursor.getString(29), // keyboard_pos
            cursor.isNull(30) ? null: cursor.getString(30), // keyboard_languages
            cursor.isNull(31) ? null: cursor.getString(31), // keyboard_active_language
            cursor.isNull(32) ? null: cursor.getShort(32) != 0, // keyboard_show_focus
            cursor.isNull(33) ? null: cursor.getInt(33), // keyboard_size
            cursor.isNull(34) ? null: cursor.getShort(34) != 0, // ijk_use_mediacodec
            cursor.isNull(35) ? null: cursor.getShort(35) != 0, // ijk_mediacodec_auto_rotate
            cursor.isNull(36) ? null: cursor.getShort(36) != 0, // ijk_frame_drop
            cursor.isNull(37) ? null: cursor.getShort(37) != 0, // ijk_opensles_enabled
            cursor.isNull(38) ? null: cursor.getString(38), // ijk_pixel_format
            cursor.isNull(39) ? null: cursor.getInt(39), // ijk_max_fps
            cursor.isNull(40) ? null: cursor.getInt(40), // ijk_safe_mode
            cursor.isNull(41) ? null: cursor.getInt(41), // ijk_analyze_duration
            cursor.isNull(42) ? null: cursor.getInt(42), // ijk_probe_size
            cursor.isNull(43) ? null: cursor.getString(43), // ijk_fflags
            cursor.isNull(44) ? null: cursor.getString(44), // ijk_user_agent
            cursor.isNull(45) ? null: cursor.getShort(45) != 0, // ijk_inf_buffer
            cursor.isNull(46) ? null: cursor.getInt(46), // browser_scaling_method
            cursor.isNull(47) ? null: cursor.getShort(47) != 0, // recommendations_service_enabled
            cursor.isNull(48) ? null: cursor.getShort(48) != 0, // settings_password_protection
            cursor.isNull(49) ? null: cursor.getString(49), // temp_dir_for_updates
            cursor.isNull(50) ? null: cursor.getShort(50) != 0 // pip_mode_on_pause
        );
        // A new object is returned on every call; nothing here caches entities or checks whether
        // one with the same id already exists.
        return entity;
    }

    // Stores the generated row id as the entity's key.
    @Override
    protected final Object a(Object o, long rowId) {
        // Called with the row id of a completed insert; for example, an insert that SQLite numbers
        // 7 sets the id to 7 and returns 7.
        DBSettings entity = (DBSettings) o;
        // setId is handed the primitive rowId, which is boxed into the Long id, so afterwards
        // a(Object) reports the entity as keyed.
        entity.setId(rowId);
        // The value returned is rowId itself boxed as a Long, not read back from the entity.
        return rowId;
    }

    // Returns the entity's key, or null for a null entity.
    @Override
    public final Object b(Object o) {
        // Unlike the other Object-taking methods, this one accepts null and answers null. An
        // entity whose id is unset also answers null.
        DBSettings entity = (DBSettings) o;
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    // Tells whether the entity already has a key.
    @Override
    public final boolean a(Object o) {
        // A null entity is not checked here, so calling this with null throws NullPointerException
        // at getId. A zero id counts as present, since only null means absent.
        DBSettings entity = (DBSettings) o;
        return entity.getId() != null;
    }

    // Attaches the entity to this DAO's session.
    @Override
    protected final void c(Object o) {
        // super.c receives the entity first, and then the entity is given the DaoSession that was
        // passed to the constructor.
        DBSettings entity = (DBSettings) o;
        super.c(entity);
        entity.setDaoSession(daoSession);
    }
}
