/*
 * Upgrades the app's greenDAO SQLite schema one version at a time. The constructor fills a map
 * from target schema version to a step that takes the Database and returns a Boolean. onUpgrade
 * walks the versions from oldVersion+1 to newVersion and hands each looked-up step on with a
 * lambda that opens a transaction and commits it only when the Boolean result is true. Most steps
 * add columns to settings or profiles, either by raw ALTER TABLE or through addColumn. Some steps
 * depend on earlier ones, such as step 19 altering the table step 18 creates. onDowngrade always
 * throws.
 */
package com.telvovia.daltania.migration;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.telvovia.daltania.database.DBProfileChannelDao;
import com.telvovia.daltania.database.DBUpdateDao;
import com.telvovia.daltania.database.DBUpdateNewsDao;
import com.telvovia.daltania.database.DBUpdateSettingsDao;
import com.telvovia.daltania.database.DevOpenHelper;
import com.telvovia.daltania.exceptions.UnsupportedDbTypeException;
import com.telvovia.daltania.settings.base.device.aura.AuraDeviceModel;
import com.telvovia.daltania.settings.base.device.mag200.Mag200DeviceModel;
import com.telvovia.daltania.settings.base.device.mag245.Mag245DeviceModel;
import com.telvovia.daltania.settings.base.device.mag254.Mag254DeviceModel;
import com.telvovia.daltania.settings.base.models.mag254base.Mag254BaseDeviceModel;
import com.telvovia.daltania.settings.base.models.mag255.Mag255DeviceModel;
import com.telvovia.daltania.settings.base.models.mag260.Mag260DeviceModel;
import com.telvovia.daltania.settings.base.models.mag270.Mag270DeviceModel;
import com.telvovia.daltania.settings.base.models.mag275.Mag275DeviceModel;

import org.greenrobot.greendao.database.Database;

import java.util.LinkedHashMap;

/**
 * Custom migrator for greendao database.
 *
 */
public final class DatabaseUpgrader extends DevOpenHelper {

    /**
     * Colon-separated language codes used as the SQL default of KEYBOARD_LANGUAGES in step 5; the
     * same step makes eng the default active language.
     */
    private static final String DEFAULT_LANGUAGES = "eng:rus:ukr";

    /**
     * Keyed by the schema version a step brings the database to. onUpgrade looks entries up with
     * get(version), so the put order does not decide run order. Versions 1, 10 and 11 have no
     * entry, so get returns null for them. Each step returns whether its transaction may be
     * committed.
     */
    private LinkedHashMap<Integer, com.a.a.a.c_2<Database, Boolean>> migrations = new LinkedHashMap<>();

    /**
     * Registers every step up front; onUpgrade only reads this map, so a new schema version needs
     * its entry added here before it can run.
     */
    public DatabaseUpgrader(final Context context, final String name) {
        super(context, name);

        migrations.put(2, DatabaseUpgrader::addNetworkCacheColumns);
        migrations.put(3, db -> {
            db.execSQL("ALTER TABLE settings ADD COLUMN " +
                    "SOFT_KEYBOARD_IM INTEGER DEFAULT 0;");
            return true;
        });
        // Step 4 creates the three update tables; the downgrade branch in onUpgrade drops the same
        // three when it passes version 4.
        migrations.put(4, db -> {
            DBUpdateSettingsDao.createTable(org.b.a.a.a_2.wrap(db), true);
            DBUpdateDao.createTable(org.b.a.a.a_2.wrap(db), true);
            DBUpdateNewsDao.createTable(org.b.a.a.a_2.wrap(db), true);
            return true;
        });
        // A failing ALTER in step 5 is not caught here, so it leaves the lambda as an exception,
        // and the finally block in onUpgrade ends the transaction without marking it successful.
        migrations.put(5, db -> {
            db.execSQL("ALTER TABLE settings ADD COLUMN " +
                    "KEYBOARD_TYPE INTEGER default 0;");
            db.execSQL("ALTER TABLE settings ADD COLUMN " +
                    "KEYBOARD_POS TEXT default \"default\";");
            db.execSQL("ALTER TABLE settings ADD COLUMN " +
                    "KEYBOARD_LANGUAGES TEXT default \"" + DEFAULT_LANGUAGES + "\";");
            db.execSQL("ALTER TABLE settings ADD COLUMN " +
                    "KEYBOARD_ACTIVE_LANGUAGE TEXT default \"eng\";");
            db.execSQL("ALTER TABLE settings ADD COLUMN " +
                    "KEYBOARD_SHOW_FOCUS INTEGER default 1;");
            db.execSQL("ALTER TABLE settings ADD COLUMN " +
                    "KEYBOARD_SIZE INTEGER default 0;");
            db.execSQL("ALTER TABLE settings ADD COLUMN " +
                    "IJK_USE_MEDIACODEC INTEGER default 1;");
            db.execSQL("ALTER TABLE settings ADD COLUMN " +
                    "IJK_MEDIACODEC_AUTO_ROTATE INTEGER default 0;");
            db.execSQL("ALTER TABLE settings ADD COLUMN " +
                    "IJK_FRAME_DROP INTEGER default 1;");
            db.execSQL("ALTER TABLE settings ADD COLUMN " +
                    "IJK_OPENSLES_ENABLED INTEGER default 1;");
            db.execSQL("ALTER TABLE settings ADD COLUMN " +
                    "IJK_PIXEL_FORMAT TEXT default \"\";");
            return true;
        });
        migrations.put(6, db -> {
            db.execSQL("ALTER TABLE profiles ADD COLUMN " +
                    "MAC_SEED_NET_INTERFACE TEXT default \"\";");
            return true;
        });
        migrations.put(7, db -> {
            db.execSQL("ALTER TABLE settings ADD COLUMN " +
                    "IJK_MAX_FPS INTEGER default 0;");
            db.execSQL("ALTER TABLE settings ADD COLUMN " +
                    "IJK_SAFE_MODE INTEGER default -1;");
            db.execSQL("ALTER TABLE settings ADD COLUMN " +
                    "IJK_ANALYZE_DURATION INTEGER default 2000000;");
            db.execSQL("ALTER TABLE settings ADD COLUMN " +
                    "IJK_PROBE_SIZE INTEGER default 4096;");
            db.execSQL("ALTER TABLE settings ADD COLUMN " +
                    "IJK_FFLAGS TEXT default \"\";");
            db.execSQL("ALTER TABLE settings ADD COLUMN " +
                    "IJK_USER_AGENT TEXT default \"ijkplayer\";");
            db.execSQL("ALTER TABLE settings ADD COLUMN " +
                    "IJK_AUTO_CONVERT INTEGER default 1;");
            db.execSQL("ALTER TABLE settings ADD COLUMN " +
                    "IJK_INF_BUFFER INTEGER default 0;");
            return true;
        });
        migrations.put(8, db -> {
            db.execSQL("ALTER TABLE settings ADD COLUMN " +
                    "BROWSER_SCALING_METHOD INTEGER default 0;");
            return true;
        });
        migrations.put(9, db -> {
            db.execSQL("ALTER TABLE settings ADD COLUMN " +
                    "RECOMMENDATIONS_SERVICE_ENABLED INTEGER default 1;");
            db.execSQL("ALTER TABLE profiles ADD COLUMN " +
                    "SCREENSHOT TEXT default NULL;");
            return true;
        });
        // Step 12 must add the FIRMWARE and MEDIA_PLAYER columns before migrateStbModelAndFirmware
        // writes into them. Both helpers catch SQLiteException and return true, so this step
        // reports true even if parts of it failed.
        migrations.put(12, db -> {
            addProfileColumns(db);
            migrateStbModelAndFirmware(db);
            return true;
        });
        migrations.put(13, DatabaseUpgrader::addApplyCssPatchesColumn);
        migrations.put(14, DatabaseUpgrader::addPasswordProtectionColumn);
        migrations.put(15, DatabaseUpgrader::resetPortalData);
        migrations.put(16, DatabaseUpgrader::addCreatedByUserColumn);
        migrations.put(17, DatabaseUpgrader::addPipModeColumn);
        migrations.put(18, DatabaseUpgrader::createPlayerSettingsTables);
        migrations.put(19, DatabaseUpgrader::addMpvScaleColumns);
        migrations.put(20, DatabaseUpgrader::addMinistraSupportColumn);
        migrations.put(21, DatabaseUpgrader::addMinistraCompatibilityColumn);
    }

    /**
     * Step 2: adds the network cache columns and rebuilds the rc_keys index over
     * REMOTE_CONTROL_ID, KEY and IS_LONG_PRESS. It always returns true; only the index statements
     * can make the step fail, by throwing.
     */
    private static boolean addNetworkCacheColumns(Database db) {
        try {
            // A failing ALTER here is swallowed, so the index rebuild below still runs. If the
            // first ALTER fails, the second is skipped.
            db.execSQL("ALTER TABLE settings ADD COLUMN " +
                    "NETWORK_ENABLE_CACHE INTEGER default 0;");
            db.execSQL("ALTER TABLE settings ADD COLUMN " +
                    "NETWORK_CACHE_SIZE INTEGER default 2048;");
        } catch (Exception e) {
            // do nothing
        }
        // The old index is dropped before the unique one is created. CREATE UNIQUE INDEX fails if
        // existing rc_keys rows repeat the same REMOTE_CONTROL_ID, KEY and IS_LONG_PRESS triple.
        db.execSQL("DROP INDEX IF EXISTS IDX_rc_keys_KEY_IS_LONG_PRESS");
        db.execSQL(
                "CREATE UNIQUE INDEX IDX_rc_keys_REMOTE_CONTROL_ID_KEY_IS_LONG_PRESS ON " +
                        "rc_keys (\"REMOTE_CONTROL_ID\",\"KEY\",\"IS_LONG_PRESS\");"
        );
        return true;
    }

    /**
     * Adds the profile columns for step 12 and creates the profile-channel table. The statements
     * run in order, and the first SQLiteException stops the rest, including the table creation.
     * True is still returned.
     */
    private static boolean addProfileColumns(Database db) {
        try {
            db.execSQL("ALTER TABLE profiles ADD COLUMN USE_EXTENDED_MAG_API INTEGER default 0;");
            db.execSQL("ALTER TABLE profiles ADD COLUMN FIRMWARE TEXT default \"generic\";");
            db.execSQL("ALTER TABLE profiles ADD COLUMN MEDIA_PLAYER TEXT default \"\";");
            db.execSQL("ALTER TABLE profiles ADD COLUMN MEDIA_PLAYER_PER_CHANNEL " +
                    "INTEGER default 0;");
            db.execSQL("ALTER TABLE profiles ADD COLUMN CHANNEL_MEDIA_PLAYER " +
                    "TEXT default \"\";");
            db.execSQL("ALTER TABLE profiles ADD COLUMN SHOW_PLAYER_NAME INTEGER default 0;");
            db.execSQL("ALTER TABLE profiles ADD COLUMN DEVICE_ID2 TEXT default \"\";");
            db.execSQL("ALTER TABLE profiles ADD COLUMN DEVICE_SIGNATURE TEXT default \"\";");
            db.execSQL("ALTER TABLE profiles ADD COLUMN DEVICE_CUSTOM_DEV_ID2 TEXT default \"\";");
            db.execSQL("ALTER TABLE profiles ADD COLUMN USE_ALT_STALKER_AUTH_DIALOG " +
                    "INTEGER default 0;");

            DBProfileChannelDao.createTable(org.b.a.a.a_2.wrap(db), true);
        } catch (SQLiteException e) {
            h.a.a_2.b(e);
        }
        return true;
    }

    /**
     * Rewrites stored class names in settings.VIDEO_MODULE and profiles.STB_MODEL to short ids and
     * derives FIRMWARE from IMAGE_VERSION. SQLiteExceptions are caught, and the result is always
     * true.
     */
    public static boolean migrateStbModelAndFirmware(Database db) {
        try {
            // The inner try keeps a failure in the video module rewrite from skipping the
            // STB_MODEL and FIRMWARE updates below.
            try {
                db.execSQL("UPDATE settings set " +
                        "VIDEO_MODULE = \"exo\" where VIDEO_MODULE = " +
                        "\"com.telvovia.daltania.video.ExoPlayer\"");
                db.execSQL("UPDATE settings set " +
                        "VIDEO_MODULE = \"ijk\" where VIDEO_MODULE = " +
                        "\"com.telvovia.daltania.video.IjkPlayer\"");
                db.execSQL("UPDATE settings set " +
                        "VIDEO_MODULE = \"internal\" where VIDEO_MODULE = " +
                        "\"com.telvovia.daltania.video.MainVideoPlayer\"");
                db.execSQL("UPDATE settings set " +
                        "VIDEO_MODULE = \"exo\" where VIDEO_MODULE = " +
                        "\"com.telvovia.daltania.video.ExternalVideoPlayer\"");
                // Runs after the rewrites so each profile copies a short player id. With no rows
                // in settings, the subquery yields NULL and MEDIA_PLAYER becomes NULL.
                db.execSQL("UPDATE profiles SET " +
                        "MEDIA_PLAYER = (select VIDEO_MODULE from settings limit 1);");
            } catch (Exception e) {
                h.a.a_2.b(e);
            }
            // Each model update also resets FIRMWARE to generic. Matching is exact, so a row whose
            // STB_MODEL holds none of these names keeps its value.
            db.execSQL("UPDATE profiles set " +
                    "STB_MODEL=\"" + Mag200DeviceModel.getId() + "\", FIRMWARE=\"generic\" " +
                    "where STB_MODEL = \"com.telvovia.daltania.stbapi.mag.mag200.Mag200ApiBase\"");
            db.execSQL("UPDATE profiles set " +
                    "STB_MODEL=\"" + Mag245DeviceModel.getId() + "\", FIRMWARE=\"generic\" " +
                    "where STB_MODEL = \"com.telvovia.daltania.stbapi.mag.mag245.Mag245ApiBase\"");
            // This lowercase mag254ApiBase spelling maps to Mag254DeviceModel, while the
            // capitalized Mag254ApiBase below maps to Mag254BaseDeviceModel. SQLite's default
            // comparison is case-sensitive, so the two never match the same row.
            db.execSQL("UPDATE profiles set " +
                    "STB_MODEL=\"" + Mag254DeviceModel.getId() + "\", FIRMWARE=\"generic\" " +
                    "where STB_MODEL = \"com.telvovia.daltania.stbapi.mag.mag254.mag254ApiBase\"");
            db.execSQL("UPDATE profiles set " +
                    "STB_MODEL=\"" + Mag254BaseDeviceModel.getId() + "\", FIRMWARE=\"generic\" " +
                    "where STB_MODEL = \"com.telvovia.daltania.stbapi.mag.mag254.Mag254ApiBase\"");
            db.execSQL("UPDATE profiles set " +
                    "STB_MODEL=\"" + Mag255DeviceModel.getId() + "\", FIRMWARE=\"generic\" " +
                    "where STB_MODEL = \"com.telvovia.daltania.stbapi.mag.mag255.Mag255ApiBase\"");
            db.execSQL("UPDATE profiles set " +
                    "STB_MODEL=\"" + Mag260DeviceModel.getId() + "\", FIRMWARE=\"generic\" " +
                    "where STB_MODEL = \"com.telvovia.daltania.stbapi.mag.mag260.Mag260ApiBase\"");
            db.execSQL("UPDATE profiles set " +
                    "STB_MODEL=\"" + Mag270DeviceModel.getId() + "\", FIRMWARE=\"generic\" " +
                    "where STB_MODEL = \"com.telvovia.daltania.stbapi.mag.mag270.Mag270ApiBase\"");
            db.execSQL("UPDATE profiles set " +
                    "STB_MODEL=\"" + Mag275DeviceModel.getId() + "\", FIRMWARE=\"generic\" " +
                    "where STB_MODEL = \"com.telvovia.daltania.stbapi.mag.mag275.Mag275ApiBase\"");
            db.execSQL("UPDATE profiles set " +
                    "STB_MODEL=\"" + AuraDeviceModel.getId() + "\", FIRMWARE=\"generic\" " +
                    "where STB_MODEL = \"com.telvovia.daltania.stbapi.mag.auraHD.AuraHDApiBase\"");
            // The two FIRMWARE updates run in this order. Rows with IMAGE_VERSION 216 get the
            // fixed firmware string unless already custom; then rows whose version is neither 216
            // nor 218 become custom. Example: 216 gets the fixed string, 218 keeps its current
            // value, 220 becomes custom. A NULL IMAGE_VERSION matches neither WHERE, since
            // comparisons with NULL are not true.
            db.execSQL("UPDATE profiles SET FIRMWARE = \"mag-254-0.2.16-234\" " +
                    "where IMAGE_VERSION = \"216\" and FIRMWARE != \"custom\"");
            db.execSQL("UPDATE profiles SET FIRMWARE = \"custom\" " +
                    "where IMAGE_VERSION != \"216\" and IMAGE_VERSION != \"218\"");
        } catch (SQLiteException e) {
            h.a.a_2.b(e);
        }
        return true;
    }

    /**
     * Step 13: adds APPLY_CSS_PATCHES to profiles, a TEXT column defaulting to
     * stalker_input_patch.css. Only UnsupportedDbTypeException is caught here, so an SQL error
     * propagates to onUpgrade.
     */
    private static boolean addApplyCssPatchesColumn(Database db) {
        try {
            addColumn(db, "profiles", new ColumnDefault<>(
                    "apply_css_patches",
                    "stalker_input_patch.css"
            ));
        } catch (UnsupportedDbTypeException e) {
            h.a.a_2.b(e);
            return false;
        }
        return true;
    }

    /**
     * Step 14: addColumn turns the Boolean false into INTEGER default 0, giving ALTER TABLE
     * settings ADD COLUMN SETTINGS_PASSWORD_PROTECTION INTEGER default 0.
     */
    private static boolean addPasswordProtectionColumn(Database db) {
        try {
            addColumn(db, "settings", new ColumnDefault<>(
                    "settings_password_protection",
                    false
            ));
        } catch (Exception e) {
            h.a.a_2.b(e);
            return false;
        }
        return true;
    }

    /**
     * Step 15: adds TEMP_DIR_FOR_UPDATES to settings, empties portal_data, adds TAG and creates a
     * unique index over PROFILE_ID, TAG and NAME. Any failure returns false, so none of these
     * changes is committed.
     */
    private static boolean resetPortalData(Database db) {
        try {
            addColumn(db, "settings", new ColumnDefault<>(
                    "TEMP_DIR_FOR_UPDATES", ""));
            // Clearing portal_data first means the unique index below cannot fail on old rows,
            // which would all share the new empty TAG default.
            db.execSQL("delete from portal_data");
            addColumn(db, "portal_data", new ColumnDefault<>("TAG", ""));
            db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS profile_name_tag ON portal_data " +
                    "(\"PROFILE_ID\" ASC,\"TAG\" ASC,\"NAME\" ASC);");
        } catch (Exception e) {
            h.a.a_2.b(e);
            return false;
        }
        return true;
    }

    /**
     * Step 16: Integer 0 yields CREATED_BY_USER INTEGER default 0 on profiles.
     */
    private static boolean addCreatedByUserColumn(Database db) {
        try {
            addColumn(db, "profiles", new ColumnDefault<>("CREATED_BY_USER", 0));
        } catch (Exception e) {
            h.a.a_2.b(e);
            return false;
        }
        return true;
    }

    /**
     * Step 17: the Boolean false yields PIP_MODE_ON_PAUSE INTEGER default 0 on settings.
     */
    private static boolean addPipModeColumn(Database db) {
        try {
            addColumn(db, "settings", new ColumnDefault<>("PIP_MODE_ON_PAUSE", false));
        } catch (Exception e) {
            h.a.a_2.b(e);
            return false;
        }
        return true;
    }

    /**
     * Step 18: creates one settings table per player kind and seeds each with a single row whose
     * _id is 1. CREATE TABLE without IF NOT EXISTS fails if a table already exists, and the false
     * result then leaves the whole step uncommitted.
     */
    private static boolean createPlayerSettingsTables(Database db) {
        try {
            db.execSQL("CREATE TABLE \"mpv_settings\" (" +
                    "\"_id\" INTEGER PRIMARY KEY ," +
                    "\"HARDWARE_DECODING\" INTEGER NOT NULL ," +
                    "\"VIDEO_DEBANDING\" TEXT," +
                    "\"VIDEO_SYNC\" TEXT," +
                    "\"VIDEO_INTERPOLATION\" INTEGER," +
                    "\"GPU_DEBUG\" INTEGER," +
                    "\"VIDEO_FAST_DECODE\" INTEGER" +
                    ");");
            // The seed row turns mpv hardware decoding on (1), leaves debanding empty, sets sync
            // to audio, and turns interpolation, GPU debug and fast decode off.
            db.execSQL("insert into \"mpv_settings\" (_id, \"HARDWARE_DECODING\", " +
                    "\"VIDEO_DEBANDING\", \"VIDEO_SYNC\", \"VIDEO_INTERPOLATION\", " +
                    "\"GPU_DEBUG\", \"VIDEO_FAST_DECODE\") " +
                    "values(1, 1, \"\", \"audio\", 0, 0, 0)");


            db.execSQL("CREATE TABLE  \"exo_settings\" (\"_id\" INTEGER PRIMARY KEY );");
            db.execSQL("insert into \"exo_settings\" (_id) values (1)");


            db.execSQL("CREATE TABLE  \"ijk_settings\" (\"_id\" INTEGER PRIMARY KEY );");
            db.execSQL("insert into \"ijk_settings\" (_id) values (1)");


            db.execSQL("CREATE TABLE  \"internal_player_settings\" " +
                    "(\"_id\" INTEGER PRIMARY KEY );");
            db.execSQL("insert into \"internal_player_settings\" (_id) values (1)");

            db.execSQL("CREATE TABLE  \"external_player_settings\" " +
                    "(\"_id\" INTEGER PRIMARY KEY );");
            db.execSQL("insert into \"external_player_settings\" (_id) values (1)");

            db.execSQL("CREATE TABLE  \"auto_settings\" (\"_id\" INTEGER PRIMARY KEY );");
            db.execSQL("insert into \"auto_settings\" (_id) values (1)");
        } catch (Exception e) {
            h.a.a_2.b(e);
            return false;
        }
        return true;
    }

    /**
     * Step 19 needs the mpv_settings table from step 18. The three scale columns are TEXT with an
     * empty-string default.
     */
    private static boolean addMpvScaleColumns(Database db) {
        try {
            addColumn(db, "mpv_settings", new ColumnDefault<>("VIDEO_SCALE", ""));
            addColumn(db, "mpv_settings", new ColumnDefault<>("VIDEO_DOWNSCALE", ""));
            addColumn(db, "mpv_settings", new ColumnDefault<>("VIDEO_TSCALE", ""));
        } catch (Exception e) {
            h.a.a_2.b(e);
            return false;
        }
        return true;
    }

    /**
     * Step 20 passes the String "0", so ENABLE_MINISTRA_SUPPORT becomes a TEXT column with default
     * "0", unlike the INTEGER column added in step 21.
     */
    private static boolean addMinistraSupportColumn(Database db) {
        try {
            addColumn(db, "profiles", new ColumnDefault<>("ENABLE_MINISTRA_SUPPORT", "0"));
        } catch (Exception e) {
            h.a.a_2.b(e);
            return false;
        }
        return true;
    }

    private static boolean addMinistraCompatibilityColumn(Database db) {
        try {
            addColumn(db, "profiles", new ColumnDefault<>("ENABLE_MINISTRA_COMPATIBILITY", 0));
        } catch (Exception e) {
            h.a.a_2.b(e);
            return false;
        }
        return true;
    }

    /**
     * Builds and runs one ALTER TABLE ADD COLUMN from a ColumnDefault. A String maps to TEXT with
     * the value wrapped in double quotes, a Boolean to INTEGER 1 or 0, and an Integer to INTEGER
     * with its decimal text. Any other type, or a null value, throws UnsupportedDbTypeException
     * before any SQL runs. Example: TAG with value "" on portal_data gives ALTER TABLE portal_data
     * ADD COLUMN TAG TEXT default "".
     */
    private static <T> void addColumn(
            final Database db,
            final String tableName,
            final ColumnDefault<T> d
    ) throws UnsupportedDbTypeException {
        Object value = d.value;
        String type;
        if (value instanceof String) {
            type = "TEXT";
        } else if (value instanceof Boolean || value instanceof Integer) {
            type = "INTEGER";
        } else {
            throw new UnsupportedDbTypeException("DB type for value " + value + " not registered!");
        }

        Object defaultValue;
        if (value instanceof String) {
            // Adding the char '"' to a String yields a String, so the default reads as the value
            // enclosed in double quotes.
            defaultValue = '"' + value.toString() + '"';
        } else if (value instanceof Boolean) {
            defaultValue = ((boolean) value) ? "1" : "0";
        } else if (value instanceof Integer) {
            defaultValue = value.toString();
        } else {
            throw new UnsupportedDbTypeException("DB type for value " + value + " not found");
        }

        // The column name is upper-cased, so callers may pass lower case, as steps 13 and 14 do;
        // the table name is used as given.
        db.execSQL("ALTER TABLE " + tableName + " ADD COLUMN " +
                d.name.toUpperCase() + " " + type + " default " + defaultValue);
    }

    /**
     * Runs the registered steps for each version above oldVersion up to newVersion. When
     * oldVersion is not below newVersion, it walks down instead and only undoes step 4.
     */
    @SuppressWarnings("checkstyle:HiddenField")
    @Override
    public void onUpgrade(final Database db, final int oldVersion, final int newVersion) {
        Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion);
        if (oldVersion < newVersion) {
            // Example: upgrading from 12 to 15 handles versions 13, 14 and 15 in that order. A
            // step that returns false does not stop the loop, so later versions still run.
            for (int i = oldVersion + 1; i <= newVersion; i++) {
                // Copied into a local that never changes, so the lambda below can use it in its
                // message.
                final int version = i;
                com.a.a.c_2.b(migrations.get(i))
                        .a(task -> {
                            db.beginTransaction();
                            try {
                                Boolean isSuccess = task.a(db);

                                // Only a true result marks the transaction successful; otherwise
                                // endTransaction in the finally block rolls back everything the
                                // step did.
                                if (isSuccess) {
                                    db.setTransactionSuccessful();
                                } else {
                                    h.a.a_2.b("Transaction is not successful for migration %d", version);
                                }
                            } finally {
                                // In finally so the transaction is closed even when the step
                                // throws, which also leaves it uncommitted.
                                db.endTransaction();
                            }
                        });

            }
        } else {
            // Example: going from 5 down to 3 visits 5 and 4 and drops the update tables at 4;
            // equal versions visit nothing.
            for (int i = oldVersion; i > newVersion; i--) {
                switch (i) {
                    // Drops the tables in the reverse of the order in which step 4 creates them.
                    case 4:
                        DBUpdateNewsDao.dropTable(org.b.a.a.a_2.wrap(db));
                        DBUpdateDao.dropTable(org.b.a.a.a_2.wrap(db));
                        DBUpdateSettingsDao.dropTable(org.b.a.a.a_2.wrap(db));
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Always throws a RuntimeException, whatever the versions, so no downgrade path exists.
     */
    @SuppressWarnings("checkstyle:HiddenField")
    @Override
    public void onDowngrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
        h.a.a_2.b("Can't downgrade database from version %d to %d", oldVersion, newVersion);
        throw new RuntimeException("Cannot downgrade database");
    }

    /**
     * Pairs a column name with a default value whose runtime type decides the SQL type in
     * addColumn; the calls here pass only String, Boolean or Integer for T.
     */
    static final class ColumnDefault<T> {

        String name;
        T value;

        ColumnDefault(final String name, final T value) {
            this.name = name;
            this.value = value;
        }
    }
}
