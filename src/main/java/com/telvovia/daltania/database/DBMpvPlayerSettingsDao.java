/*
 * Maps MpvPlayerSettings entities to rows of the mpv_settings table, which has an integer key,
 * four integer columns holding booleans and five text columns, all nullable. Both bind methods
 * write the entity's getters into statement parameters 1 to 10 in the same order as the CREATE
 * statement. b(Cursor) reads cursor indexes 0 to 9 back in that order into the entity constructor.
 * Booleans are stored as 1 or 0 and read back with a nonzero test, and a null value is left
 * unbound so its column holds NULL. When an entity has no id, the key comes from the inserted row
 * id and is written back into the entity.
 */
package com.telvovia.daltania.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

/**
 * DAO for table "mpv_settings".
 */
public class DBMpvPlayerSettingsDao extends org.b.a.a_2 {

    public static final String TABLENAME = "mpv_settings";

    /**
     * Handed to each entity that passes through c(Object).
     */
    private DaoSession daoSession;

    /**
     * Properties of entity MpvPlayerSettings, with their column names.
     */
    public static class Properties {
        /**
         * In each entry the first argument is the cursor index used by b(Cursor), which is one
         * less than the bind index, and the last argument is the column name used in createTable,
         * so all three places must change together.
         */
        public final static org.b.a.f_2 Id = new org.b.a.f_2(0, Long.class, "id", true, "_id");
        public final static org.b.a.f_2 Hardware_decoding = new org.b.a.f_2(1, Boolean.class, "hardware_decoding", false, "HARDWARE_DECODING");
        public final static org.b.a.f_2 Video_debanding = new org.b.a.f_2(2, String.class, "video_debanding", false, "VIDEO_DEBANDING");
        public final static org.b.a.f_2 Video_sync = new org.b.a.f_2(3, String.class, "video_sync", false, "VIDEO_SYNC");
        public final static org.b.a.f_2 Video_interpolation = new org.b.a.f_2(4, Boolean.class, "video_interpolation", false, "VIDEO_INTERPOLATION");
        public final static org.b.a.f_2 Gpu_debug = new org.b.a.f_2(5, Boolean.class, "gpu_debug", false, "GPU_DEBUG");
        public final static org.b.a.f_2 Video_fast_decode = new org.b.a.f_2(6, Boolean.class, "video_fast_decode", false, "VIDEO_FAST_DECODE");
        public final static org.b.a.f_2 Video_scale = new org.b.a.f_2(7, String.class, "video_scale", false, "VIDEO_SCALE");
        public final static org.b.a.f_2 Video_downscale = new org.b.a.f_2(8, String.class, "video_downscale", false, "VIDEO_DOWNSCALE");
        public final static org.b.a.f_2 Video_tscale = new org.b.a.f_2(9, String.class, "video_tscale", false, "VIDEO_TSCALE");
    }


    public DBMpvPlayerSettingsDao(org.b.a.c.a_2 config, DaoSession daoSession) {
        super(config);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(org.b.a.a.a_2 db) {
        // This column order fixes the indexes used by both bind methods and by b(Cursor), and
        // because _id is an INTEGER PRIMARY KEY, SQLite uses it as the row id.
        db.a("CREATE TABLE " + "" + "\"mpv_settings\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"HARDWARE_DECODING\" INTEGER," + // 1: hardware_decoding
                "\"VIDEO_DEBANDING\" TEXT," + // 2: video_debanding
                "\"VIDEO_SYNC\" TEXT," + // 3: video_sync
                "\"VIDEO_INTERPOLATION\" INTEGER," + // 4: video_interpolation
                "\"GPU_DEBUG\" INTEGER," + // 5: gpu_debug
                "\"VIDEO_FAST_DECODE\" INTEGER," + // 6: video_fast_decode
                "\"VIDEO_SCALE\" TEXT," + // 7: video_scale
                "\"VIDEO_DOWNSCALE\" TEXT," + // 8: video_downscale
                "\"VIDEO_TSCALE\" TEXT);"); // 9: video_tscale
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.b.a.a.a_2 db) {
        db.a("DROP TABLE IF EXISTS \"mpv_settings\"");
    }

    /** Binds the entity's values to an SQLite statement. */
    @Override
    protected final void a(SQLiteStatement stmt, Object o) {
        MpvPlayerSettings entity = (MpvPlayerSettings) o;
        // Android statements keep earlier bindings, so without this clear a null field would reuse
        // the previous entity's value instead of staying NULL.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 as NULL, so SQLite assigns the next row id, which a(Object,
        // long) then stores in the entity.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Boolean hardware_decoding = entity.isLive();
        if (hardware_decoding != null) {
            // Booleans become 1 or 0, and b(Cursor) turns any nonzero value back into true, so
            // true round-trips as 1 and false as 0, while null stays NULL and reads back as null.
            stmt.bindLong(2, hardware_decoding ? 1L: 0L);
        }
 
        String video_debanding = entity.getStreamUrl();
        if (video_debanding != null) {
            stmt.bindString(3, video_debanding);
        }
 
        String video_sync = entity.getTitle();
        if (video_sync != null) {
            stmt.bindString(4, video_sync);
        }
 
        Boolean video_interpolation = entity.isMuted();
        if (video_interpolation != null) {
            stmt.bindLong(5, video_interpolation ? 1L: 0L);
        }
 
        Boolean gpu_debug = entity.isPaused();
        if (gpu_debug != null) {
            stmt.bindLong(6, gpu_debug ? 1L: 0L);
        }
 
        Boolean video_fast_decode = entity.isFullscreen();
        if (video_fast_decode != null) {
            stmt.bindLong(7, video_fast_decode ? 1L: 0L);
        }
 
        String video_scale = entity.getSubtitleTrack();
        if (video_scale != null) {
            stmt.bindString(8, video_scale);
        }
 
        String video_downscale = entity.getAudioTrack();
        if (video_downscale != null) {
            stmt.bindString(9, video_downscale);
        }
 
        String video_tscale = entity.getVideoCodec();
        if (video_tscale != null) {
            stmt.bindString(10, video_tscale);
        }
    }

    /** Binds the entity's values to a database statement. */
    @Override
    protected final void a(org.b.a.a.c_2 stmt, Object o) {
        // Mirrors the SQLiteStatement version with the same indexes and null checks, so a column
        // added to one must be added to the other.
        MpvPlayerSettings entity = (MpvPlayerSettings) o;
        stmt.c();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.a(1, id);
        }
 
        Boolean hardware_decoding = entity.isLive();
        if (hardware_decoding != null) {
            stmt.a(2, hardware_decoding ? 1L: 0L);
        }
 
        String video_debanding = entity.getStreamUrl();
        if (video_debanding != null) {
            stmt.a(3, video_debanding);
        }
 
        String video_sync = entity.getTitle();
        if (video_sync != null) {
            stmt.a(4, video_sync);
        }
 
        Boolean video_interpolation = entity.isMuted();
        if (video_interpolation != null) {
            stmt.a(5, video_interpolation ? 1L: 0L);
        }
 
        Boolean gpu_debug = entity.isPaused();
        if (gpu_debug != null) {
            stmt.a(6, gpu_debug ? 1L: 0L);
        }
 
        Boolean video_fast_decode = entity.isFullscreen();
        if (video_fast_decode != null) {
            stmt.a(7, video_fast_decode ? 1L: 0L);
        }
 
        String video_scale = entity.getSubtitleTrack();
        if (video_scale != null) {
            stmt.a(8, video_scale);
        }
 
        String video_downscale = entity.getAudioTrack();
        if (video_downscale != null) {
            stmt.a(9, video_downscale);
        }
 
        String video_tscale = entity.getVideoCodec();
        if (video_tscale != null) {
            stmt.a(10, video_tscale);
        }
    }

    /** Returns the entity's key, or null without an entity. */
    @Override
    public final Object b(Object o) {
        // Accepts null and returns null, unlike a(Object) below, which casts and dereferences
        // without a check.
        MpvPlayerSettings entity = (MpvPlayerSettings) o;
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** Tells whether the entity has a key. */
    @Override
    public final boolean a(Object o) {
        // True only once the id is set, which after an insert happens through a(Object, long).
        return ((MpvPlayerSettings) o).getId() != null;
    }

    /** Attaches the DAO session to the entity. */
    @Override
    protected final void c(Object o) {
        MpvPlayerSettings entity = (MpvPlayerSettings) o;
        // The base class handling runs before the entity gets this DAO's session.
        super.c(entity);
        entity.setDaoSession(daoSession);
    }

    /** Creates an entity from the current cursor row. */
    @Override
    public final Object b(Cursor cursor) {
        // Assumes the cursor's columns arrive in createTable order, because a projection in
        // another order would fill the wrong constructor arguments. Each index is tested for NULL
        // first, so missing values become null rather than 0 or false.
        MpvPlayerSettings entity = new MpvPlayerSettings(
            cursor.isNull(0) ? null : cursor.getLong(0), // id
            cursor.isNull(1) ? null : cursor.getShort(1) != 0, // hardware_decoding
            cursor.isNull(2) ? null : cursor.getString(2), // video_debanding
            cursor.isNull(3) ? null : cursor.getString(3), // video_sync
            cursor.isNull(4) ? null : cursor.getShort(4) != 0, // video_interpolation
            cursor.isNull(5) ? null : cursor.getShort(5) != 0, // gpu_debug
            cursor.isNull(6) ? null : cursor.getShort(6) != 0, // video_fast_decode
            cursor.isNull(7) ? null : cursor.getString(7), // video_scale
            cursor.isNull(8) ? null : cursor.getString(8), // video_downscale
            cursor.isNull(9) ? null : cursor.getString(9) // video_tscale
        );
        return entity;
    }

    /** Reads the key from the current cursor row. */
    @Override
    public final Object a(Cursor cursor) {
        // Reads only index 0 and returns null for a NULL key, so like b(Cursor) it depends on _id
        // being the first column.
        return cursor.isNull(0) ? null : cursor.getLong(0);
    }

    /** Sets the inserted row id as the entity's key. */
    @Override    
    protected final Object a(Object o, long rowId) {
        ((MpvPlayerSettings) o).setId(rowId);
        // The returned value is the same row id just set as the entity's key, boxed as a Long.
        return rowId;
    }
    
}
