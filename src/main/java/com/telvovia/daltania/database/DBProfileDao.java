/*
 * Maps DBProfile objects to rows of the quoted "profiles" SQLite table and back, with one column
 * per profile setting and 74 columns in all. Properties, the CREATE TABLE text, the two statement
 * binders and the cursor reader all list the same columns in the same order, so each value's place
 * is fixed by position: ordinal n in Properties is cursor column n and statement parameter n + 1.
 * The binders skip null wrapper values, so nothing is bound at that position, and they store
 * booleans as 1 or 0. The reader turns SQL NULL back into null and any nonzero integer into true.
 * A row id handed to a(Object, long) is written into the entity, and entities passed to c(Object)
 * receive the DaoSession held by this class.
 */
package com.telvovia.daltania.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

/**
 * Supplies the per-table pieces for the superclass: binding a DBProfile into a statement, reading
 * one from a cursor, and getting or setting its key. Every Object parameter in the overriding
 * methods is cast straight to DBProfile, so passing any other type throws ClassCastException.
 */
public class DBProfileDao extends org.b.a.a_2 {
    /**
     * Spliced into both the CREATE and the DROP statement inside double quotes, so a change here
     * renames the table in both statements.
     */
    public static final String TABLENAME = "profiles";

    /**
     * Given to the constructor and assigned only there in this class; c(Object) copies this same
     * reference onto every entity it receives.
     */
    private DaoSession daoSession;

    /**
     * One constant per column. The first argument is the position shared with createTable, both
     * binders and b(Cursor). The Class argument matches the type each binder reads the getter
     * into. The last string is the exact column name in the CREATE TABLE text. Only Id passes true
     * as the fourth argument, and it is the only PRIMARY KEY column.
     */
    public static class Properties {
        /**
         * Ordinal 0 maps to "_id" rather than "ID". It is the INTEGER PRIMARY KEY and so, in
         * SQLite, the rowid alias. Long rather than long lets an unsaved profile carry a null id.
         */
        public final static org.b.a.f_2 Id = new org.b.a.f_2(0, Long.class, "id", true, "_id");
        public final static org.b.a.f_2 Uuid = new org.b.a.f_2(1, String.class, "uuid", false, "UUID");
        public final static org.b.a.f_2 Name = new org.b.a.f_2(2, String.class, "name", false, "NAME");
        public final static org.b.a.f_2 Stb_model = new org.b.a.f_2(3, String.class, "stb_model", false, "STB_MODEL");
        public final static org.b.a.f_2 Portal_url = new org.b.a.f_2(4, String.class, "portal_url", false, "PORTAL_URL");
        /**
         * First Boolean column. Every Boolean.class entry is declared INTEGER in createTable,
         * because SQLite has no boolean type. True binds 1L and false binds 0L. On reading, any
         * nonzero short counts as true, so a stored 5 would also load as true.
         */
        public final static org.b.a.f_2 Is_internal_portal = new org.b.a.f_2(5, Boolean.class, "is_internal_portal", false, "IS_INTERNAL_PORTAL");
        public final static org.b.a.f_2 Internal_portal_url = new org.b.a.f_2(6, String.class, "internal_portal_url", false, "INTERNAL_PORTAL_URL");
        public final static org.b.a.f_2 Display_resolution = new org.b.a.f_2(7, String.class, "display_resolution", false, "DISPLAY_RESOLUTION");
        public final static org.b.a.f_2 Video_resolution = new org.b.a.f_2(8, String.class, "video_resolution", false, "VIDEO_RESOLUTION");
        public final static org.b.a.f_2 Mac_address = new org.b.a.f_2(9, String.class, "mac_address", false, "MAC_ADDRESS");
        public final static org.b.a.f_2 Serial_number = new org.b.a.f_2(10, String.class, "serial_number", false, "SERIAL_NUMBER");
        public final static org.b.a.f_2 User_agent = new org.b.a.f_2(11, String.class, "user_agent", false, "USER_AGENT");
        public final static org.b.a.f_2 Language = new org.b.a.f_2(12, String.class, "language", false, "LANGUAGE");
        public final static org.b.a.f_2 Device_id = new org.b.a.f_2(13, String.class, "device_id", false, "DEVICE_ID");
        public final static org.b.a.f_2 Use_mac_based_device_id = new org.b.a.f_2(14, Boolean.class, "use_mac_based_device_id", false, "USE_MAC_BASED_DEVICE_ID");
        public final static org.b.a.f_2 Device_id_seed = new org.b.a.f_2(15, String.class, "device_id_seed", false, "DEVICE_ID_SEED");
        public final static org.b.a.f_2 Send_device_id = new org.b.a.f_2(16, Boolean.class, "send_device_id", false, "SEND_DEVICE_ID");
        public final static org.b.a.f_2 Timezone = new org.b.a.f_2(17, String.class, "timezone", false, "TIMEZONE");
        public final static org.b.a.f_2 Firmware_player_engine_ver = new org.b.a.f_2(18, String.class, "firmware_player_engine_ver", false, "FIRMWARE_PLAYER_ENGINE_VER");
        public final static org.b.a.f_2 Firmware_js_api_ver = new org.b.a.f_2(19, String.class, "firmware_js_api_ver", false, "FIRMWARE_JS_API_VER");
        public final static org.b.a.f_2 Firmware_stb_api_ver = new org.b.a.f_2(20, String.class, "firmware_stb_api_ver", false, "FIRMWARE_STB_API_VER");
        public final static org.b.a.f_2 Image_version = new org.b.a.f_2(21, String.class, "image_version", false, "IMAGE_VERSION");
        public final static org.b.a.f_2 Image_description = new org.b.a.f_2(22, String.class, "image_description", false, "IMAGE_DESCRIPTION");
        public final static org.b.a.f_2 Image_date = new org.b.a.f_2(23, String.class, "image_date", false, "IMAGE_DATE");
        public final static org.b.a.f_2 Hardware_vendor = new org.b.a.f_2(24, String.class, "hardware_vendor", false, "HARDWARE_VENDOR");
        public final static org.b.a.f_2 Hardware_version = new org.b.a.f_2(25, String.class, "hardware_version", false, "HARDWARE_VERSION");
        public final static org.b.a.f_2 Udpxy_enabled = new org.b.a.f_2(26, Boolean.class, "udpxy_enabled", false, "UDPXY_ENABLED");
        public final static org.b.a.f_2 Udpxy_url = new org.b.a.f_2(27, String.class, "udpxy_url", false, "UDPXY_URL");
        public final static org.b.a.f_2 Overwrite_stream_protocol = new org.b.a.f_2(28, String.class, "overwrite_stream_protocol", false, "OVERWRITE_STREAM_PROTOCOL");
        public final static org.b.a.f_2 Use_http_proxy = new org.b.a.f_2(29, Boolean.class, "use_http_proxy", false, "USE_HTTP_PROXY");
        public final static org.b.a.f_2 Proxy_host = new org.b.a.f_2(30, String.class, "proxy_host", false, "PROXY_HOST");
        /**
         * Integer.class columns are the proxy port, the two connection limits and the two language
         * indexes. They are bound by widening to long and read back with getInt. For example, port
         * 8080 binds as 8080L at parameter 32 and loads from column 31 as 8080.
         */
        public final static org.b.a.f_2 Proxy_port = new org.b.a.f_2(31, Integer.class, "proxy_port", false, "PROXY_PORT");
        public final static org.b.a.f_2 Web_proxy_enabled = new org.b.a.f_2(32, Boolean.class, "web_proxy_enabled", false, "WEB_PROXY_ENABLED");
        public final static org.b.a.f_2 Web_proxy_conn_name = new org.b.a.f_2(33, String.class, "web_proxy_conn_name", false, "WEB_PROXY_CONN_NAME");
        public final static org.b.a.f_2 Limit_max_connections = new org.b.a.f_2(34, Boolean.class, "limit_max_connections", false, "LIMIT_MAX_CONNECTIONS");
        public final static org.b.a.f_2 Generic_connections_limit = new org.b.a.f_2(35, Integer.class, "generic_connections_limit", false, "GENERIC_CONNECTIONS_LIMIT");
        public final static org.b.a.f_2 Ajax_connections_limit = new org.b.a.f_2(36, Integer.class, "ajax_connections_limit", false, "AJAX_CONNECTIONS_LIMIT");
        public final static org.b.a.f_2 Use_alternative_web_view_scale_method = new org.b.a.f_2(37, Boolean.class, "use_alternative_web_view_scale_method", false, "USE_ALTERNATIVE_WEB_VIEW_SCALE_METHOD");
        public final static org.b.a.f_2 Allow_emulator_ua_detection = new org.b.a.f_2(38, Boolean.class, "allow_emulator_ua_detection", false, "ALLOW_EMULATOR_UA_DETECTION");
        public final static org.b.a.f_2 Fix_background_color = new org.b.a.f_2(39, Boolean.class, "fix_background_color", false, "FIX_BACKGROUND_COLOR");
        public final static org.b.a.f_2 Fix_local_file_scheme = new org.b.a.f_2(40, Boolean.class, "fix_local_file_scheme", false, "FIX_LOCAL_FILE_SCHEME");
        public final static org.b.a.f_2 Fix_ajax = new org.b.a.f_2(41, Boolean.class, "fix_ajax", false, "FIX_AJAX");
        public final static org.b.a.f_2 Use_custom_user_agent = new org.b.a.f_2(42, Boolean.class, "use_custom_user_agent", false, "USE_CUSTOM_USER_AGENT");
        public final static org.b.a.f_2 Custom_user_agent = new org.b.a.f_2(43, String.class, "custom_user_agent", false, "CUSTOM_USER_AGENT");
        public final static org.b.a.f_2 External_player_send_key_event = new org.b.a.f_2(44, Boolean.class, "external_player_send_key_event", false, "EXTERNAL_PLAYER_SEND_KEY_EVENT");
        public final static org.b.a.f_2 External_player_send_back_key_event = new org.b.a.f_2(45, Boolean.class, "external_player_send_back_key_event", false, "EXTERNAL_PLAYER_SEND_BACK_KEY_EVENT");
        public final static org.b.a.f_2 External_player_send_exit_key_event = new org.b.a.f_2(46, Boolean.class, "external_player_send_exit_key_event", false, "EXTERNAL_PLAYER_SEND_EXIT_KEY_EVENT");
        public final static org.b.a.f_2 External_player_send_ok_key_event = new org.b.a.f_2(47, Boolean.class, "external_player_send_ok_key_event", false, "EXTERNAL_PLAYER_SEND_OK_KEY_EVENT");
        public final static org.b.a.f_2 Ntp_server = new org.b.a.f_2(48, String.class, "ntp_server", false, "NTP_SERVER");
        public final static org.b.a.f_2 Lang_subtitles = new org.b.a.f_2(49, Integer.class, "lang_subtitles", false, "LANG_SUBTITLES");
        public final static org.b.a.f_2 Subtitles_on = new org.b.a.f_2(50, Boolean.class, "subtitles_on", false, "SUBTITLES_ON");
        public final static org.b.a.f_2 Lang_audiotracks = new org.b.a.f_2(51, Integer.class, "lang_audiotracks", false, "LANG_AUDIOTRACKS");
        public final static org.b.a.f_2 Playlist_charset = new org.b.a.f_2(52, String.class, "playlist_charset", false, "PLAYLIST_CHARSET");
        public final static org.b.a.f_2 Front_panel = new org.b.a.f_2(53, Boolean.class, "front_panel", false, "FRONT_PANEL");
        public final static org.b.a.f_2 Timeshift_enabled = new org.b.a.f_2(54, Boolean.class, "timeshift_enabled", false, "TIMESHIFT_ENABLED");
        public final static org.b.a.f_2 Timeshift_path = new org.b.a.f_2(55, String.class, "timeshift_path", false, "TIMESHIFT_PATH");
        public final static org.b.a.f_2 Weather_place = new org.b.a.f_2(56, String.class, "weather_place", false, "WEATHER_PLACE");
        public final static org.b.a.f_2 Stb_internal_config = new org.b.a.f_2(57, String.class, "stb_internal_config", false, "STB_INTERNAL_CONFIG");
        /**
         * Apart from Id, this is the only Long.class column. It is stored as INTEGER, bound at
         * parameter 59 and read with getLong from column 58.
         */
        public final static org.b.a.f_2 Video_resume_time = new org.b.a.f_2(58, Long.class, "video_resume_time", false, "VIDEO_RESUME_TIME");
        public final static org.b.a.f_2 Mac_seed_net_interface = new org.b.a.f_2(59, String.class, "mac_seed_net_interface", false, "MAC_SEED_NET_INTERFACE");
        public final static org.b.a.f_2 Tasks_data = new org.b.a.f_2(60, String.class, "tasks_data", false, "TASKS_DATA");
        public final static org.b.a.f_2 Screenshot = new org.b.a.f_2(61, String.class, "screenshot", false, "SCREENSHOT");
        public final static org.b.a.f_2 Use_extended_mag_api = new org.b.a.f_2(62, Boolean.class, "use_extended_mag_api", false, "USE_EXTENDED_MAG_API");
        public final static org.b.a.f_2 Firmware = new org.b.a.f_2(63, String.class, "firmware", false, "FIRMWARE");
        public final static org.b.a.f_2 Media_player = new org.b.a.f_2(64, String.class, "media_player", false, "MEDIA_PLAYER");
        public final static org.b.a.f_2 Media_player_per_channel = new org.b.a.f_2(65, Boolean.class, "media_player_per_channel", false, "MEDIA_PLAYER_PER_CHANNEL");
        public final static org.b.a.f_2 Show_player_name = new org.b.a.f_2(66, Boolean.class, "show_player_name", false, "SHOW_PLAYER_NAME");
        public final static org.b.a.f_2 Device_id2 = new org.b.a.f_2(67, String.class, "device_id2", false, "DEVICE_ID2");
        public final static org.b.a.f_2 Device_signature = new org.b.a.f_2(68, String.class, "device_signature", false, "DEVICE_SIGNATURE");
        public final static org.b.a.f_2 Device_custom_dev_id2 = new org.b.a.f_2(69, Boolean.class, "device_custom_dev_id2", false, "DEVICE_CUSTOM_DEV_ID2");
        public final static org.b.a.f_2 Use_alt_stalker_auth_dialog = new org.b.a.f_2(70, Boolean.class, "use_alt_stalker_auth_dialog", false, "USE_ALT_STALKER_AUTH_DIALOG");
        public final static org.b.a.f_2 Apply_css_patches = new org.b.a.f_2(71, String.class, "apply_css_patches", false, "APPLY_CSS_PATCHES");
        /**
         * The only entry using primitive boolean.class, matching the single NOT NULL column in
         * createTable. Both binders write it with no null check, and b(Cursor) reads it with no
         * isNull test, so this flag has no null state.
         */
        public final static org.b.a.f_2 Created_by_user = new org.b.a.f_2(72, boolean.class, "created_by_user", false, "CREATED_BY_USER");
        /**
         * The last ordinal is 73, so the table has 74 columns and the binders use parameters 1
         * through 74. A new column has to be appended with ordinal 74 here, in createTable, in
         * both binders and in b(Cursor), and in the DBProfile constructor call, all at the same
         * position.
         */
        public final static org.b.a.f_2 Enable_ministra_compatibility = new org.b.a.f_2(73, Boolean.class, "enable_ministra_compatibility", false, "ENABLE_MINISTRA_COMPATIBILITY");
    }


    /**
     * The config object goes to the superclass untouched, and the session is kept for c(Object).
     * Neither argument is checked for null here.
     */
    public DBProfileDao(org.b.a.c.a_2 config, DaoSession daoSession) {
        super(config);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(org.b.a.a.a_2 db) {
        // Builds one CREATE TABLE string and passes it to db.a. The column order in this text is
        // the order b(Cursor) expects, so rows must be fetched with all columns in table order.
        // Unlike dropTable, the SQL has no IF NOT EXISTS clause. String maps to TEXT, and Boolean,
        // Integer and Long map to INTEGER. Only "_id" carries PRIMARY KEY and only CREATED_BY_USER
        // carries NOT NULL; every other column accepts NULL, which is how a null wrapper field is
        // stored.
        db.a("CREATE TABLE " + "\"" + TABLENAME + "\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"UUID\" TEXT," + // 1: uuid
                "\"NAME\" TEXT," + // 2: name
                "\"STB_MODEL\" TEXT," + // 3: stb_model
                "\"PORTAL_URL\" TEXT," + // 4: portal_url
                "\"IS_INTERNAL_PORTAL\" INTEGER," + // 5: is_internal_portal
                "\"INTERNAL_PORTAL_URL\" TEXT," + // 6: internal_portal_url
                "\"DISPLAY_RESOLUTION\" TEXT," + // 7: display_resolution
                "\"VIDEO_RESOLUTION\" TEXT," + // 8: video_resolution
                "\"MAC_ADDRESS\" TEXT," + // 9: mac_address
                "\"SERIAL_NUMBER\" TEXT," + // 10: serial_number
                "\"USER_AGENT\" TEXT," + // 11: user_agent
                "\"LANGUAGE\" TEXT," + // 12: language
                "\"DEVICE_ID\" TEXT," + // 13: device_id
                "\"USE_MAC_BASED_DEVICE_ID\" INTEGER," + // 14: use_mac_based_device_id
                "\"DEVICE_ID_SEED\" TEXT," + // 15: device_id_seed
                "\"SEND_DEVICE_ID\" INTEGER," + // 16: send_device_id
                "\"TIMEZONE\" TEXT," + // 17: timezone
                "\"FIRMWARE_PLAYER_ENGINE_VER\" TEXT," + // 18: firmware_player_engine_ver
                "\"FIRMWARE_JS_API_VER\" TEXT," + // 19: firmware_js_api_ver
                "\"FIRMWARE_STB_API_VER\" TEXT," + // 20: firmware_stb_api_ver
                "\"IMAGE_VERSION\" TEXT," + // 21: image_version
                "\"IMAGE_DESCRIPTION\" TEXT," + // 22: image_description
                "\"IMAGE_DATE\" TEXT," + // 23: image_date
                "\"HARDWARE_VENDOR\" TEXT," + // 24: hardware_vendor
                "\"HARDWARE_VERSION\" TEXT," + // 25: hardware_version
                "\"UDPXY_ENABLED\" INTEGER," + // 26: udpxy_enabled
                "\"UDPXY_URL\" TEXT," + // 27: udpxy_url
                "\"OVERWRITE_STREAM_PROTOCOL\" TEXT," + // 28: overwrite_stream_protocol
                "\"USE_HTTP_PROXY\" INTEGER," + // 29: use_http_proxy
                "\"PROXY_HOST\" TEXT," + // 30: proxy_host
                "\"PROXY_PORT\" INTEGER," + // 31: proxy_port
                "\"WEB_PROXY_ENABLED\" INTEGER," + // 32: web_proxy_enabled
                "\"WEB_PROXY_CONN_NAME\" TEXT," + // 33: web_proxy_conn_name
                "\"LIMIT_MAX_CONNECTIONS\" INTEGER," + // 34: limit_max_connections
                "\"GENERIC_CONNECTIONS_LIMIT\" INTEGER," + // 35: generic_connections_limit
                "\"AJAX_CONNECTIONS_LIMIT\" INTEGER," + // 36: ajax_connections_limit
                "\"USE_ALTERNATIVE_WEB_VIEW_SCALE_METHOD\" INTEGER," + // 37: use_alternative_web_view_scale_method
                "\"ALLOW_EMULATOR_UA_DETECTION\" INTEGER," + // 38: allow_emulator_ua_detection
                "\"FIX_BACKGROUND_COLOR\" INTEGER," + // 39: fix_background_color
                "\"FIX_LOCAL_FILE_SCHEME\" INTEGER," + // 40: fix_local_file_scheme
                "\"FIX_AJAX\" INTEGER," + // 41: fix_ajax
                "\"USE_CUSTOM_USER_AGENT\" INTEGER," + // 42: use_custom_user_agent
                "\"CUSTOM_USER_AGENT\" TEXT," + // 43: custom_user_agent
                "\"EXTERNAL_PLAYER_SEND_KEY_EVENT\" INTEGER," + // 44: external_player_send_key_event
                "\"EXTERNAL_PLAYER_SEND_BACK_KEY_EVENT\" INTEGER," + // 45: external_player_send_back_key_event
                "\"EXTERNAL_PLAYER_SEND_EXIT_KEY_EVENT\" INTEGER," + // 46: external_player_send_exit_key_event
                "\"EXTERNAL_PLAYER_SEND_OK_KEY_EVENT\" INTEGER," + // 47: external_player_send_ok_key_event
                "\"NTP_SERVER\" TEXT," + // 48: ntp_server
                "\"LANG_SUBTITLES\" INTEGER," + // 49: lang_subtitles
                "\"SUBTITLES_ON\" INTEGER," + // 50: subtitles_on
                "\"LANG_AUDIOTRACKS\" INTEGER," + // 51: lang_audiotracks
                "\"PLAYLIST_CHARSET\" TEXT," + // 52: playlist_charset
                "\"FRONT_PANEL\" INTEGER," + // 53: front_panel
                "\"TIMESHIFT_ENABLED\" INTEGER," + // 54: timeshift_enabled
                "\"TIMESHIFT_PATH\" TEXT," + // 55: timeshift_path
                "\"WEATHER_PLACE\" TEXT," + // 56: weather_place
                "\"STB_INTERNAL_CONFIG\" TEXT," + // 57: stb_internal_config
                "\"VIDEO_RESUME_TIME\" INTEGER," + // 58: video_resume_time
                "\"MAC_SEED_NET_INTERFACE\" TEXT," + // 59: mac_seed_net_interface
                "\"TASKS_DATA\" TEXT," + // 60: tasks_data
                "\"SCREENSHOT\" TEXT," + // 61: screenshot
                "\"USE_EXTENDED_MAG_API\" INTEGER," + // 62: use_extended_mag_api
                "\"FIRMWARE\" TEXT," + // 63: firmware
                "\"MEDIA_PLAYER\" TEXT," + // 64: media_player
                "\"MEDIA_PLAYER_PER_CHANNEL\" INTEGER," + // 65: media_player_per_channel
                "\"SHOW_PLAYER_NAME\" INTEGER," + // 66: show_player_name
                "\"DEVICE_ID2\" TEXT," + // 67: device_id2
                "\"DEVICE_SIGNATURE\" TEXT," + // 68: device_signature
                "\"DEVICE_CUSTOM_DEV_ID2\" INTEGER," + // 69: device_custom_dev_id2
                "\"USE_ALT_STALKER_AUTH_DIALOG\" INTEGER," + // 70: use_alt_stalker_auth_dialog
                "\"APPLY_CSS_PATCHES\" TEXT," + // 71: apply_css_patches
                "\"CREATED_BY_USER\" INTEGER NOT NULL ," + // 72: created_by_user
                "\"ENABLE_MINISTRA_COMPATIBILITY\" INTEGER);"); // 73: enable_ministra_compatibility
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.b.a.a.a_2 db) {
        // IF EXISTS keeps the statement text valid whether or not the table exists. The name is
        // quoted the same way as in createTable.
        db.a("DROP TABLE IF EXISTS \"" + TABLENAME + "\"");
    }

    /**
     * Fills an Android SQLiteStatement from one DBProfile. Each field goes to parameter ordinal +
     * 1, because SQLite parameters are 1-based while Properties ordinals and cursor columns start
     * at 0. The statement must take 74 parameters in createTable column order. Nothing is executed
     * here; running the statement is left to the caller.
     */
    @Override
    protected final void a(SQLiteStatement stmt, Object o) {
        DBProfile entity = (DBProfile) o;
        // Clearing first resets every parameter to NULL. A field skipped below because it is null
        // is then stored as NULL, rather than keeping a value bound for an earlier entity when the
        // statement is reused.
        stmt.clearBindings();

        // A null id leaves parameter 1 NULL. If the statement is an insert, SQLite then picks a
        // fresh rowid for the INTEGER PRIMARY KEY column, and a(Object, long) can copy that id
        // back into the entity.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String uuid = entity.getName();
        if (uuid != null) {
            stmt.bindString(2, uuid);
        }

        String name = entity.getUrl();
        if (name != null) {
            stmt.bindString(3, name);
        }

        String stb_model = entity.getStbModel();
        if (stb_model != null) {
            stmt.bindString(4, stb_model);
        }

        // Worked position: portal_url is ordinal 4 in Properties and the fifth column of the
        // table. It is bound here at parameter 5 and read in b(Cursor) from column 4.
        String portal_url = entity.getPortalUrl();
        if (portal_url != null) {
            stmt.bindString(5, portal_url);
        }

        Boolean is_internal_portal = entity.getIsInternalPortal();
        if (is_internal_portal != null) {
            // Boolean.TRUE binds 1L and Boolean.FALSE binds 0L. The ternary unboxes the value,
            // which is why the null check above has to come first; without it a null flag would
            // throw NullPointerException.
            stmt.bindLong(6, is_internal_portal ? 1L : 0L);
        }

        String internal_portal_url = entity.getInternalPortalUrl();
        if (internal_portal_url != null) {
            stmt.bindString(7, internal_portal_url);
        }

        String display_resolution = entity.getDisplayResolution();
        if (display_resolution != null) {
            stmt.bindString(8, display_resolution);
        }

        String video_resolution = entity.getVideoResolution();
        if (video_resolution != null) {
            stmt.bindString(9, video_resolution);
        }

        // Strings are bound as given, so an empty string is stored as an empty TEXT value, not as
        // NULL. Only a null reference is skipped.
        String mac_address = entity.getMacAddress();
        if (mac_address != null) {
            stmt.bindString(10, mac_address);
        }

        String serial_number = entity.getSerialNumber();
        if (serial_number != null) {
            stmt.bindString(11, serial_number);
        }

        String user_agent = entity.getUserAgent2();
        if (user_agent != null) {
            stmt.bindString(12, user_agent);
        }

        String language = entity.getLanguage2();
        if (language != null) {
            stmt.bindString(13, language);
        }

        String device_id = entity.getDeviceId();
        if (device_id != null) {
            stmt.bindString(14, device_id);
        }

        // Ordinal 14 binds at parameter 15. When the flag is null nothing is bound and the column
        // stays NULL, which b(Cursor) restores as null rather than false, so all three states
        // survive a round trip.
        Boolean use_mac_based_device_id = entity.getUseMacBasedDeviceId();
        if (use_mac_based_device_id != null) {
            stmt.bindLong(15, use_mac_based_device_id ? 1L : 0L);
        }

        String device_id_seed = entity.getDeviceIdSeed();
        if (device_id_seed != null) {
            stmt.bindString(16, device_id_seed);
        }

        Boolean send_device_id = entity.getSendDeviceId();
        if (send_device_id != null) {
            stmt.bindLong(17, send_device_id ? 1L : 0L);
        }

        String timezone = entity.getTimezone();
        if (timezone != null) {
            stmt.bindString(18, timezone);
        }

        String firmware_player_engine_ver = entity.getFirmwarePlayerEngineVer();
        if (firmware_player_engine_ver != null) {
            stmt.bindString(19, firmware_player_engine_ver);
        }

        String firmware_js_api_ver = entity.getFirmwareJsApiVer();
        if (firmware_js_api_ver != null) {
            stmt.bindString(20, firmware_js_api_ver);
        }

        String firmware_stb_api_ver = entity.getFirmwareStbApiVer();
        if (firmware_stb_api_ver != null) {
            stmt.bindString(21, firmware_stb_api_ver);
        }

        String image_version = entity.getImageVersion();
        if (image_version != null) {
            stmt.bindString(22, image_version);
        }

        String image_description = entity.getImageDescription();
        if (image_description != null) {
            stmt.bindString(23, image_description);
        }

        String image_date = entity.getImageDate();
        if (image_date != null) {
            stmt.bindString(24, image_date);
        }

        String hardware_vendor = entity.getHardwareVendor();
        if (hardware_vendor != null) {
            stmt.bindString(25, hardware_vendor);
        }

        String hardware_version = entity.getHardwareVersion();
        if (hardware_version != null) {
            stmt.bindString(26, hardware_version);
        }

        Boolean udpxy_enabled = entity.getUdpxyEnabled();
        if (udpxy_enabled != null) {
            stmt.bindLong(27, udpxy_enabled ? 1L : 0L);
        }

        String udpxy_url = entity.getUdpxyUrl();
        if (udpxy_url != null) {
            stmt.bindString(28, udpxy_url);
        }

        String overwrite_stream_protocol = entity.getOverwriteStreamProtocol();
        if (overwrite_stream_protocol != null) {
            stmt.bindString(29, overwrite_stream_protocol);
        }

        Boolean use_http_proxy = entity.getUseHttpProxy();
        if (use_http_proxy != null) {
            stmt.bindLong(30, use_http_proxy ? 1L : 0L);
        }

        String proxy_host = entity.getProxyHost();
        if (proxy_host != null) {
            stmt.bindString(31, proxy_host);
        }

        Integer proxy_port = entity.getProxyPort();
        if (proxy_port != null) {
            // The Integer unboxes and widens to long for bindLong; for example, 8080 becomes 8080L
            // at parameter 32.
            stmt.bindLong(32, proxy_port);
        }

        Boolean web_proxy_enabled = entity.getWebProxyEnabled();
        if (web_proxy_enabled != null) {
            stmt.bindLong(33, web_proxy_enabled ? 1L : 0L);
        }

        String web_proxy_conn_name = entity.getWebProxyConnName();
        if (web_proxy_conn_name != null) {
            stmt.bindString(34, web_proxy_conn_name);
        }

        Boolean limit_max_connections = entity.getLimitMaxConnections();
        if (limit_max_connections != null) {
            stmt.bindLong(35, limit_max_connections ? 1L : 0L);
        }

        Integer generic_connections_limit = entity.getGenericConnectionsLimit();
        if (generic_connections_limit != null) {
            stmt.bindLong(36, generic_connections_limit);
        }

        Integer ajax_connections_limit = entity.getAjaxConnectionsLimit();
        if (ajax_connections_limit != null) {
            stmt.bindLong(37, ajax_connections_limit);
        }

        Boolean use_alternative_web_view_scale_method = entity.getUseAlternativeWebViewScaleMethod();
        if (use_alternative_web_view_scale_method != null) {
            stmt.bindLong(38, use_alternative_web_view_scale_method ? 1L : 0L);
        }

        Boolean allow_emulator_ua_detection = entity.getAllowEmulatorUaDetection();
        if (allow_emulator_ua_detection != null) {
            stmt.bindLong(39, allow_emulator_ua_detection ? 1L : 0L);
        }

        Boolean fix_background_color = entity.getFixBackgroundColor();
        if (fix_background_color != null) {
            stmt.bindLong(40, fix_background_color ? 1L : 0L);
        }

        Boolean fix_local_file_scheme = entity.getFixLocalFileScheme();
        if (fix_local_file_scheme != null) {
            stmt.bindLong(41, fix_local_file_scheme ? 1L : 0L);
        }

        Boolean fix_ajax = entity.getFixAjax();
        if (fix_ajax != null) {
            stmt.bindLong(42, fix_ajax ? 1L : 0L);
        }

        // Each column is bound on its own. custom_user_agent at parameter 44 is written whatever
        // use_custom_user_agent holds, and no field here depends on another.
        Boolean use_custom_user_agent = entity.getUseCustomUserAgent();
        if (use_custom_user_agent != null) {
            stmt.bindLong(43, use_custom_user_agent ? 1L : 0L);
        }

        String custom_user_agent = entity.getCustomUserAgent();
        if (custom_user_agent != null) {
            stmt.bindString(44, custom_user_agent);
        }

        Boolean external_player_send_key_event = entity.getExternalPlayerSendKeyEvent();
        if (external_player_send_key_event != null) {
            stmt.bindLong(45, external_player_send_key_event ? 1L : 0L);
        }

        Boolean external_player_send_back_key_event = entity.getExternalPlayerSendBackKeyEvent();
        if (external_player_send_back_key_event != null) {
            stmt.bindLong(46, external_player_send_back_key_event ? 1L : 0L);
        }

        Boolean external_player_send_exit_key_event = entity.getExternalPlayerSendExitKeyEvent();
        if (external_player_send_exit_key_event != null) {
            stmt.bindLong(47, external_player_send_exit_key_event ? 1L : 0L);
        }

        Boolean external_player_send_ok_key_event = entity.getExternalPlayerSendOkKeyEvent();
        if (external_player_send_ok_key_event != null) {
            stmt.bindLong(48, external_player_send_ok_key_event ? 1L : 0L);
        }

        String ntp_server = entity.getNtpServer();
        if (ntp_server != null) {
            stmt.bindString(49, ntp_server);
        }

        Integer lang_subtitles = entity.getLangSubtitles();
        if (lang_subtitles != null) {
            stmt.bindLong(50, lang_subtitles);
        }

        Boolean subtitles_on = entity.getSubtitlesOn();
        if (subtitles_on != null) {
            stmt.bindLong(51, subtitles_on ? 1L : 0L);
        }

        Integer lang_audiotracks = entity.getLangAudiotracks();
        if (lang_audiotracks != null) {
            stmt.bindLong(52, lang_audiotracks);
        }

        String playlist_charset = entity.getPlaylistCharset();
        if (playlist_charset != null) {
            stmt.bindString(53, playlist_charset);
        }

        Boolean front_panel = entity.getFrontPanel();
        if (front_panel != null) {
            stmt.bindLong(54, front_panel ? 1L : 0L);
        }

        Boolean timeshift_enabled = entity.getTimeshiftEnabled();
        if (timeshift_enabled != null) {
            stmt.bindLong(55, timeshift_enabled ? 1L : 0L);
        }

        String timeshift_path = entity.getTimeshiftPath();
        if (timeshift_path != null) {
            stmt.bindString(56, timeshift_path);
        }

        String weather_place = entity.getWeatherPlace();
        if (weather_place != null) {
            stmt.bindString(57, weather_place);
        }

        String stb_internal_config = entity.getStbInternalConfig();
        if (stb_internal_config != null) {
            stmt.bindString(58, stb_internal_config);
        }

        Long video_resume_time = entity.getVideoResumeTime();
        if (video_resume_time != null) {
            // A Long binds directly with no widening, at parameter 59, and b(Cursor) reads it from
            // column 58.
            stmt.bindLong(59, video_resume_time);
        }

        String mac_seed_net_interface = entity.getMacSeedNetInterface();
        if (mac_seed_net_interface != null) {
            stmt.bindString(60, mac_seed_net_interface);
        }

        String tasks_data = entity.getTasksData();
        if (tasks_data != null) {
            stmt.bindString(61, tasks_data);
        }

        String screenshot = entity.getScreenshot();
        if (screenshot != null) {
            stmt.bindString(62, screenshot);
        }

        Boolean use_extended_mag_api = entity.getUseExtendedMagApi();
        if (use_extended_mag_api != null) {
            stmt.bindLong(63, use_extended_mag_api ? 1L : 0L);
        }

        String firmware = entity.getFirmware();
        if (firmware != null) {
            stmt.bindString(64, firmware);
        }

        String media_player = entity.getMediaPlayer();
        if (media_player != null) {
            stmt.bindString(65, media_player);
        }

        Boolean media_player_per_channel = entity.getHidden();
        if (media_player_per_channel != null) {
            stmt.bindLong(66, media_player_per_channel ? 1L : 0L);
        }

        Boolean show_player_name = entity.getShowPlayerName();
        if (show_player_name != null) {
            stmt.bindLong(67, show_player_name ? 1L : 0L);
        }

        String device_id2 = entity.getDeviceId2();
        if (device_id2 != null) {
            stmt.bindString(68, device_id2);
        }

        String device_signature = entity.getDeviceSignature();
        if (device_signature != null) {
            stmt.bindString(69, device_signature);
        }

        Boolean device_custom_dev_id2 = entity.getDeviceCustomDevId2();
        if (device_custom_dev_id2 != null) {
            stmt.bindLong(70, device_custom_dev_id2 ? 1L : 0L);
        }

        Boolean use_alt_stalker_auth_dialog = entity.getUseAltStalkerAuthDialog();
        if (use_alt_stalker_auth_dialog != null) {
            stmt.bindLong(71, use_alt_stalker_auth_dialog ? 1L : 0L);
        }

        String apply_css_patches = entity.getApplyCssPatches();
        if (apply_css_patches != null) {
            stmt.bindString(72, apply_css_patches);
        }
        // getCreatedByUser() is used directly in the ternary with no null check, so parameter 73
        // is always set to 1 or 0, in line with the NOT NULL column.
        stmt.bindLong(73, entity.getCreatedByUser() ? 1L : 0L);

        Boolean enable_ministra_compatibility = entity.getEnableMinistraCompatibility();
        if (enable_ministra_compatibility != null) {
            // Parameter 74 is the highest index. It lines up with ENABLE_MINISTRA_COMPATIBILITY,
            // the final column in createTable.
            stmt.bindLong(74, enable_ministra_compatibility ? 1L : 0L);
        }
    }

    /**
     * Does the same job as the SQLiteStatement version, but writes through the stmt parameter's
     * own a overloads. It calls the same getters in the same order, with the same 1-based indexes
     * and the same null skips. A change to one binder has to be mirrored in the other, or the two
     * paths will write different rows.
     */
    @Override
    protected final void a(org.b.a.a.c_2 stmt, Object o) {
        DBProfile entity = (DBProfile) o;
        // Called once, before any value is set, at the same point where the other binder calls
        // clearBindings. Keep it ahead of the per-field calls.
        stmt.c();

        Long id = entity.getId();
        if (id != null) {
            stmt.a(1, id);
        }

        String uuid = entity.getName();
        if (uuid != null) {
            stmt.a(2, uuid);
        }

        String name = entity.getUrl();
        if (name != null) {
            stmt.a(3, name);
        }

        String stb_model = entity.getStbModel();
        if (stb_model != null) {
            stmt.a(4, stb_model);
        }

        String portal_url = entity.getPortalUrl();
        if (portal_url != null) {
            stmt.a(5, portal_url);
        }

        Boolean is_internal_portal = entity.getIsInternalPortal();
        if (is_internal_portal != null) {
            // Booleans again become 1L or 0L, the same encoding the other binder uses and
            // b(Cursor) decodes.
            stmt.a(6, is_internal_portal ? 1L: 0L);
        }

        String internal_portal_url = entity.getInternalPortalUrl();
        if (internal_portal_url != null) {
            stmt.a(7, internal_portal_url);
        }

        String display_resolution = entity.getDisplayResolution();
        if (display_resolution != null) {
            stmt.a(8, display_resolution);
        }

        String video_resolution = entity.getVideoResolution();
        if (video_resolution != null) {
            stmt.a(9, video_resolution);
        }

        String mac_address = entity.getMacAddress();
        if (mac_address != null) {
            stmt.a(10, mac_address);
        }

        String serial_number = entity.getSerialNumber();
        if (serial_number != null) {
            stmt.a(11, serial_number);
        }

        String user_agent = entity.getUserAgent2();
        if (user_agent != null) {
            stmt.a(12, user_agent);
        }

        String language = entity.getLanguage2();
        if (language != null) {
            stmt.a(13, language);
        }

        String device_id = entity.getDeviceId();
        if (device_id != null) {
            stmt.a(14, device_id);
        }

        Boolean use_mac_based_device_id = entity.getUseMacBasedDeviceId();
        if (use_mac_based_device_id != null) {
            stmt.a(15, use_mac_based_device_id ? 1L: 0L);
        }

        String device_id_seed = entity.getDeviceIdSeed();
        if (device_id_seed != null) {
            stmt.a(16, device_id_seed);
        }

        Boolean send_device_id = entity.getSendDeviceId();
        if (send_device_id != null) {
            stmt.a(17, send_device_id ? 1L: 0L);
        }

        String timezone = entity.getTimezone();
        if (timezone != null) {
            stmt.a(18, timezone);
        }

        String firmware_player_engine_ver = entity.getFirmwarePlayerEngineVer();
        if (firmware_player_engine_ver != null) {
            stmt.a(19, firmware_player_engine_ver);
        }

        String firmware_js_api_ver = entity.getFirmwareJsApiVer();
        if (firmware_js_api_ver != null) {
            stmt.a(20, firmware_js_api_ver);
        }

        String firmware_stb_api_ver = entity.getFirmwareStbApiVer();
        if (firmware_stb_api_ver != null) {
            stmt.a(21, firmware_stb_api_ver);
        }

        String image_version = entity.getImageVersion();
        if (image_version != null) {
            stmt.a(22, image_version);
        }

        String image_description = entity.getImageDescription();
        if (image_description != null) {
            stmt.a(23, image_description);
        }

        String image_date = entity.getImageDate();
        if (image_date != null) {
            stmt.a(24, image_date);
        }

        String hardware_vendor = entity.getHardwareVendor();
        if (hardware_vendor != null) {
            stmt.a(25, hardware_vendor);
        }

        String hardware_version = entity.getHardwareVersion();
        if (hardware_version != null) {
            stmt.a(26, hardware_version);
        }

        Boolean udpxy_enabled = entity.getUdpxyEnabled();
        if (udpxy_enabled != null) {
            stmt.a(27, udpxy_enabled ? 1L: 0L);
        }

        String udpxy_url = entity.getUdpxyUrl();
        if (udpxy_url != null) {
            stmt.a(28, udpxy_url);
        }

        String overwrite_stream_protocol = entity.getOverwriteStreamProtocol();
        if (overwrite_stream_protocol != null) {
            stmt.a(29, overwrite_stream_protocol);
        }

        Boolean use_http_proxy = entity.getUseHttpProxy();
        if (use_http_proxy != null) {
            stmt.a(30, use_http_proxy ? 1L: 0L);
        }

        String proxy_host = entity.getProxyHost();
        if (proxy_host != null) {
            stmt.a(31, proxy_host);
        }

        Integer proxy_port = entity.getProxyPort();
        if (proxy_port != null) {
            // Integer values are passed to stmt.a as they are, whereas booleans are turned into a
            // long first.
            stmt.a(32, proxy_port);
        }

        Boolean web_proxy_enabled = entity.getWebProxyEnabled();
        if (web_proxy_enabled != null) {
            stmt.a(33, web_proxy_enabled ? 1L: 0L);
        }

        String web_proxy_conn_name = entity.getWebProxyConnName();
        if (web_proxy_conn_name != null) {
            stmt.a(34, web_proxy_conn_name);
        }

        Boolean limit_max_connections = entity.getLimitMaxConnections();
        if (limit_max_connections != null) {
            stmt.a(35, limit_max_connections ? 1L: 0L);
        }

        Integer generic_connections_limit = entity.getGenericConnectionsLimit();
        if (generic_connections_limit != null) {
            stmt.a(36, generic_connections_limit);
        }

        Integer ajax_connections_limit = entity.getAjaxConnectionsLimit();
        if (ajax_connections_limit != null) {
            stmt.a(37, ajax_connections_limit);
        }

        Boolean use_alternative_web_view_scale_method = entity.getUseAlternativeWebViewScaleMethod();
        if (use_alternative_web_view_scale_method != null) {
            stmt.a(38, use_alternative_web_view_scale_method ? 1L: 0L);
        }

        Boolean allow_emulator_ua_detection = entity.getAllowEmulatorUaDetection();
        if (allow_emulator_ua_detection != null) {
            stmt.a(39, allow_emulator_ua_detection ? 1L: 0L);
        }

        Boolean fix_background_color = entity.getFixBackgroundColor();
        if (fix_background_color != null) {
            stmt.a(40, fix_background_color ? 1L: 0L);
        }

        Boolean fix_local_file_scheme = entity.getFixLocalFileScheme();
        if (fix_local_file_scheme != null) {
            stmt.a(41, fix_local_file_scheme ? 1L: 0L);
        }

        Boolean fix_ajax = entity.getFixAjax();
        if (fix_ajax != null) {
            stmt.a(42, fix_ajax ? 1L: 0L);
        }

        Boolean use_custom_user_agent = entity.getUseCustomUserAgent();
        if (use_custom_user_agent != null) {
            stmt.a(43, use_custom_user_agent ? 1L: 0L);
        }

        String custom_user_agent = entity.getCustomUserAgent();
        if (custom_user_agent != null) {
            stmt.a(44, custom_user_agent);
        }

        Boolean external_player_send_key_event = entity.getExternalPlayerSendKeyEvent();
        if (external_player_send_key_event != null) {
            stmt.a(45, external_player_send_key_event ? 1L: 0L);
        }

        Boolean external_player_send_back_key_event = entity.getExternalPlayerSendBackKeyEvent();
        if (external_player_send_back_key_event != null) {
            stmt.a(46, external_player_send_back_key_event ? 1L: 0L);
        }

        Boolean external_player_send_exit_key_event = entity.getExternalPlayerSendExitKeyEvent();
        if (external_player_send_exit_key_event != null) {
            stmt.a(47, external_player_send_exit_key_event ? 1L: 0L);
        }

        Boolean external_player_send_ok_key_event = entity.getExternalPlayerSendOkKeyEvent();
        if (external_player_send_ok_key_event != null) {
            stmt.a(48, external_player_send_ok_key_event ? 1L: 0L);
        }

        String ntp_server = entity.getNtpServer();
        if (ntp_server != null) {
            stmt.a(49, ntp_server);
        }

        Integer lang_subtitles = entity.getLangSubtitles();
        if (lang_subtitles != null) {
            stmt.a(50, lang_subtitles);
        }

        Boolean subtitles_on = entity.getSubtitlesOn();
        if (subtitles_on != null) {
            stmt.a(51, subtitles_on ? 1L: 0L);
        }

        Integer lang_audiotracks = entity.getLangAudiotracks();
        if (lang_audiotracks != null) {
            stmt.a(52, lang_audiotracks);
        }

        String playlist_charset = entity.getPlaylistCharset();
        if (playlist_charset != null) {
            stmt.a(53, playlist_charset);
        }

        Boolean front_panel = entity.getFrontPanel();
        if (front_panel != null) {
            stmt.a(54, front_panel ? 1L: 0L);
        }

        Boolean timeshift_enabled = entity.getTimeshiftEnabled();
        if (timeshift_enabled != null) {
            stmt.a(55, timeshift_enabled ? 1L: 0L);
        }

        String timeshift_path = entity.getTimeshiftPath();
        if (timeshift_path != null) {
            stmt.a(56, timeshift_path);
        }

        String weather_place = entity.getWeatherPlace();
        if (weather_place != null) {
            stmt.a(57, weather_place);
        }

        String stb_internal_config = entity.getStbInternalConfig();
        if (stb_internal_config != null) {
            stmt.a(58, stb_internal_config);
        }

        Long video_resume_time = entity.getVideoResumeTime();
        if (video_resume_time != null) {
            // The Long value is passed straight through at parameter 59, as in the other binder.
            stmt.a(59, video_resume_time);
        }

        String mac_seed_net_interface = entity.getMacSeedNetInterface();
        if (mac_seed_net_interface != null) {
            stmt.a(60, mac_seed_net_interface);
        }

        String tasks_data = entity.getTasksData();
        if (tasks_data != null) {
            stmt.a(61, tasks_data);
        }

        String screenshot = entity.getScreenshot();
        if (screenshot != null) {
            stmt.a(62, screenshot);
        }

        Boolean use_extended_mag_api = entity.getUseExtendedMagApi();
        if (use_extended_mag_api != null) {
            stmt.a(63, use_extended_mag_api ? 1L: 0L);
        }

        String firmware = entity.getFirmware();
        if (firmware != null) {
            stmt.a(64, firmware);
        }

        String media_player = entity.getMediaPlayer();
        if (media_player != null) {
            stmt.a(65, media_player);
        }

        Boolean media_player_per_channel = entity.getHidden();
        if (media_player_per_channel != null) {
            stmt.a(66, media_player_per_channel ? 1L: 0L);
        }

        Boolean show_player_name = entity.getShowPlayerName();
        if (show_player_name != null) {
            stmt.a(67, show_player_name ? 1L: 0L);
        }

        String device_id2 = entity.getDeviceId2();
        if (device_id2 != null) {
            stmt.a(68, device_id2);
        }

        String device_signature = entity.getDeviceSignature();
        if (device_signature != null) {
            stmt.a(69, device_signature);
        }

        Boolean device_custom_dev_id2 = entity.getDeviceCustomDevId2();
        if (device_custom_dev_id2 != null) {
            stmt.a(70, device_custom_dev_id2 ? 1L: 0L);
        }

        Boolean use_alt_stalker_auth_dialog = entity.getUseAltStalkerAuthDialog();
        if (use_alt_stalker_auth_dialog != null) {
            stmt.a(71, use_alt_stalker_auth_dialog ? 1L: 0L);
        }

        String apply_css_patches = entity.getApplyCssPatches();
        if (apply_css_patches != null) {
            stmt.a(72, apply_css_patches);
        }
        // Written with no null check, like parameter 73 in the other binder.
        stmt.a(73, entity.getCreatedByUser() ? 1L: 0L);

        Boolean enable_ministra_compatibility = entity.getEnableMinistraCompatibility();
        if (enable_ministra_compatibility != null) {
            // The final index, 74, matching the last column and the other binder.
            stmt.a(74, enable_ministra_compatibility ? 1L: 0L);
        }
    }

    /**
     * Runs the superclass's c on the entity first and then attaches this DAO's session, so the
     * session is set only after the superclass step returns.
     */
    @Override
    protected final void c(Object o) {
        DBProfile entity = (DBProfile) o;
        super.c(entity);
        // Every entity passed through here ends up holding the same DaoSession instance that was
        // given to the constructor.
        entity.setDaoSession(daoSession);
    }

    /**
     * Returns the entity's id. It returns null both for a null entity and for an entity whose id
     * is still null, so the result alone does not tell those two cases apart.
     */
    @Override
    public final Object b(Object o) {
        // A null argument yields null instead of throwing, because casting null succeeds and the
        // ternary tests for null before getId is called.
        DBProfile entity = (DBProfile) o;
        return entity != null ? entity.getId() : null;
    }

    /**
     * True only when the entity already has an id. Unlike b(Object), a null argument is not
     * handled: calling getId on it throws NullPointerException.
     */
    @Override
    public final boolean a(Object o) {
        return ((DBProfile) o).getId() != null;
    }

    /** Reads the primary key from the first column. */
    @Override
    public final Object a(Cursor cursor) {
        // For example, an _id of 17 returns Long 17, and a NULL in column 0 returns null. The
        // cursor's first column must be _id.
        return cursor.isNull(0) ? null : Long.valueOf(cursor.getLong(0));
    }

    /**
     * Builds a new DBProfile from the cursor's current row by fixed column positions 0 to 73, so
     * the cursor must hold the table's columns in createTable order from column 0. Each nullable
     * column is tested with isNull and becomes null. Otherwise, TEXT uses getString, Boolean
     * columns use getShort != 0, Integer columns use getInt and Long columns use getLong. This
     * method neither moves nor closes the cursor.
     */
    @Override
    public final Object b(Cursor cursor) {
        // The 74 arguments go to the constructor in column order, so the DBProfile constructor's
        // parameter list must follow this order exactly. created_by_user, at column 72, is the one
        // argument with no null branch.
        DBProfile entity = new DBProfile(
                cursor.isNull(0) ? null : cursor.getLong(0), // id
                cursor.isNull(1) ? null : cursor.getString(1), // uuid
                cursor.isNull(2) ? null : cursor.getString(2), // name
                cursor.isNull(3) ? null : cursor.getString(3), // stb_model
                cursor.isNull(4) ? null : cursor.getString(4), // portal_url
                cursor.isNull(5) ? null : cursor.getShort(5) != 0, // is_internal_portal
                cursor.isNull(6) ? null : cursor.getString(6), // internal_portal_url
                cursor.isNull(7) ? null : cursor.getString(7), // display_resolution
                cursor.isNull(8) ? null : cursor.getString(8), // video_resolution
                cursor.isNull(9) ? null : cursor.getString(9), // mac_address
                cursor.isNull(10) ? null : cursor.getString(10), // serial_number
                cursor.isNull(11) ? null : cursor.getString(11), // user_agent
                cursor.isNull(12) ? null : cursor.getString(12), // language
                cursor.isNull(13) ? null : cursor.getString(13), // device_id
                cursor.isNull(14) ? null : cursor.getShort(14) != 0, // use_mac_based_device_id
                cursor.isNull(15) ? null : cursor.getString(15), // device_id_seed
                cursor.isNull(16) ? null : cursor.getShort(16) != 0, // send_device_id
                cursor.isNull(17) ? null : cursor.getString(17), // timezone
                cursor.isNull(18) ? null : cursor.getString(18), // firmware_player_engine_ver
                cursor.isNull(19) ? null : cursor.getString(19), // firmware_js_api_ver
                cursor.isNull(20) ? null : cursor.getString(20), // firmware_stb_api_ver
                cursor.isNull(21) ? null : cursor.getString(21), // image_version
                cursor.isNull(22) ? null : cursor.getString(22), // image_description
                cursor.isNull(23) ? null : cursor.getString(23), // image_date
                cursor.isNull(24) ? null : cursor.getString(24), // hardware_vendor
                cursor.isNull(25) ? null : cursor.getString(25), // hardware_version
                cursor.isNull(26) ? null : cursor.getShort(26) != 0, // udpxy_enabled
                cursor.isNull(27) ? null : cursor.getString(27), // udpxy_url
                cursor.isNull(28) ? null : cursor.getString(28), // overwrite_stream_protocol
                cursor.isNull(29) ? null : cursor.getShort(29) != 0, // use_http_proxy
                cursor.isNull(30) ? null : cursor.getString(30), // proxy_host
                cursor.isNull(31) ? null : cursor.getInt(31), // proxy_port
                cursor.isNull(32) ? null : cursor.getShort(32) != 0, // web_proxy_enabled
                cursor.isNull(33) ? null : cursor.getString(33), // web_proxy_conn_name
                cursor.isNull(34) ? null : cursor.getShort(34) != 0, // limit_max_connections
                cursor.isNull(35) ? null : cursor.getInt(35), // generic_connections_limit
                cursor.isNull(36) ? null : cursor.getInt(36), // ajax_connections_limit
                cursor.isNull(37) ? null : cursor.getShort(37) != 0, // use_alternative_web_view_scale_method
                cursor.isNull(38) ? null : cursor.getShort(38) != 0, // allow_emulator_ua_detection
                cursor.isNull(39) ? null : cursor.getShort(39) != 0, // fix_background_color
                cursor.isNull(40) ? null : cursor.getShort(40) != 0, // fix_local_file_scheme
                cursor.isNull(41) ? null : cursor.getShort(41) != 0, // fix_ajax
                cursor.isNull(42) ? null : cursor.getShort(42) != 0, // use_custom_user_agent
                cursor.isNull(43) ? null : cursor.getString(43), // custom_user_agent
                cursor.isNull(44) ? null : cursor.getShort(44) != 0, // external_player_send_key_event
                cursor.isNull(45) ? null : cursor.getShort(45) != 0, // external_player_send_back_key_event
                cursor.isNull(46) ? null : cursor.getShort(46) != 0, // external_player_send_exit_key_event
                cursor.isNull(47) ? null : cursor.getShort(47) != 0, // external_player_send_ok_key_event
                cursor.isNull(48) ? null : cursor.getString(48), // ntp_server
                cursor.isNull(49) ? null : cursor.getInt(49), // lang_subtitles
                cursor.isNull(50) ? null : cursor.getShort(50) != 0, // subtitles_on
                cursor.isNull(51) ? null : cursor.getInt(51), // lang_audiotracks
                cursor.isNull(52) ? null : cursor.getString(52), // playlist_charset
                cursor.isNull(53) ? null : cursor.getShort(53) != 0, // front_panel
                cursor.isNull(54) ? null : cursor.getShort(54) != 0, // timeshift_enabled
                cursor.isNull(55) ? null : cursor.getString(55), // timeshift_path
                cursor.isNull(56) ? null : cursor.getString(56), // weather_place
                cursor.isNull(57) ? null : cursor.getString(57), // stb_internal_config
                cursor.isNull(58) ? null : cursor.getLong(58), // video_resume_time
                cursor.isNull(59) ? null : cursor.getString(59), // mac_seed_net_interface
                cursor.isNull(60) ? null : cursor.getString(60), // tasks_data
                cursor.isNull(61) ? null : cursor.getString(61), // screenshot
                cursor.isNull(62) ? null : cursor.getShort(62) != 0, // use_extended_mag_api
                cursor.isNull(63) ? null : cursor.getString(63), // firmware
                cursor.isNull(64) ? null : cursor.getString(64), // media_player
                cursor.isNull(65) ? null : cursor.getShort(65) != 0, // media_player_per_channel
                cursor.isNull(66) ? null : cursor.getShort(66) != 0, // show_player_name
                cursor.isNull(67) ? null : cursor.getString(67), // device_id2
                cursor.isNull(68) ? null : cursor.getString(68), // device_signature
                cursor.isNull(69) ? null : cursor.getShort(69) != 0, // device_custom_dev_id2
                cursor.isNull(70) ? null : cursor.getShort(70) != 0, // use_alt_stalker_auth_dialog
                cursor.isNull(71) ? null : cursor.getString(71), // apply_css_patches
                cursor.getShort(72) != 0, // created_by_user
                cursor.isNull(73) ? null : cursor.getShort(73) != 0 // enable_ministra_compatibility
        );
        // This method does not set a DaoSession on the returned entity; c(Object) is the method in
        // this class that attaches one.
        return entity;
    }

    /**
     * Stores the given row id in the entity and returns it. For example, rowId 42 sets the id to
     * 42L and returns a boxed Long 42, the same value b(Object) then reports for that entity.
     */
    @Override
    protected final Object a(Object o, long rowId) {
        DBProfile entity = (DBProfile) o;
        // Overwrites whatever id the entity had before, including a non-null one.
        entity.setId(rowId);
        // The long parameter is autoboxed to Long to satisfy the Object return type.
        return rowId;
    }
}
