/*
 * Maps ProfileChannel objects to the profile_channels table: it provides the table SQL, the column
 * descriptors, two parallel parameter binders, a cursor reader, and a cached lookup by profile.
 * The binders fill parameters 1 to 5 in the same order as the Properties ordinals and the CREATE
 * TABLE text, and b(Cursor) reads positions 0 to 4 back into a new entity. After a row id is
 * obtained, a(Object, long) writes it onto the entity, and c(Object) attaches the DAO session.
 * findByProfileId builds its query once and reuses it for each later call.
 */
package com.telvovia.daltania.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

public class DBProfileChannelDao extends org.b.a.a_2 {

    /**
     * Must match the quoted name in createTable and dropTable.
     */
    public static final String TABLENAME = "profile_channels";
    private DaoSession daoSession;

    /**
     * Properties of entity ProfileChannel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static org.b.a.f_2 Id = new org.b.a.f_2(0, Long.class, "id", true, "_id");
        public final static org.b.a.f_2 Channel_num = new org.b.a.f_2(1, Integer.class, "channel_num", false, "CHANNEL_NUM");
        public final static org.b.a.f_2 Media_player = new org.b.a.f_2(2, String.class, "media_player", false, "MEDIA_PLAYER");
        public final static org.b.a.f_2 Type = new org.b.a.f_2(3, Integer.class, "type", false, "TYPE");
        /**
         * Unlike Id, this descriptor uses the primitive long.class, which matches the NOT NULL
         * PROFILE_ID column. Both binders set it without a null check, and b(Cursor) reads it
         * without one.
         */
        public final static org.b.a.f_2 ProfileId = new org.b.a.f_2(4, long.class, "profileId", false, "PROFILE_ID");
    }

    /**
     * Stays null until findByProfileId first builds it inside the synchronized block.
     */
    private org.b.a.d.g_2<ProfileChannel> queryCache;

    public DBProfileChannelDao(org.b.a.c.a_2 config, DaoSession daoSession) {
        super(config);
        this.daoSession = daoSession;
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(org.b.a.a.a_2 db, boolean ifNotExists) {
        // When ifNotExists is true, an existing table is left alone. When it is false, SQLite
        // rejects the statement if profile_channels already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";

        // This table has no unique index, so several rows may share a profile and channel number.
        db.a("CREATE TABLE " + constraint + "\"profile_channels\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"CHANNEL_NUM\" INTEGER," + // 1: channel_num
                "\"MEDIA_PLAYER\" TEXT," + // 2: media_player
                "\"TYPE\" INTEGER," + // 3: type
                "\"PROFILE_ID\" INTEGER NOT NULL );"); // 4: profileId
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(org.b.a.a.a_2 db) {
        // IF EXISTS lets this run when the table is absent.
        String sql = "DROP TABLE IF EXISTS \"profile_channels\"";
        db.a(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    public final Object b(Object obj) {
        // Gives null for a null entity and also for an entity that has not been stored yet.
        ProfileChannel entity = (ProfileChannel) obj;
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void a(SQLiteStatement stmt, Object obj) {
        ProfileChannel entity = (ProfileChannel) obj;
        // Unset parameters read as NULL after clearBindings, so each null field skipped below is
        // stored as NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        // The CHANNEL_NUM slot, position 2, takes the value of getWidth(). The int is widened for
        // bindLong, so 5 is stored as 5L.
        Integer channel_num = entity.getWidth();
        if (channel_num != null) {
            stmt.bindLong(2, channel_num.intValue());
        }

        String media_player = entity.getMediaPlayerText();
        if (media_player != null) {
            stmt.bindString(3, media_player);
        }

        // The TYPE slot, position 4, takes the value of getHeight().
        Integer type = entity.getHeight();
        if (type != null) {
            stmt.bindLong(4, type.intValue());
        }
        // Set on every call with no null check, which matches the NOT NULL constraint on
        // PROFILE_ID.
        stmt.bindLong(5, entity.getProfileId());
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void a(org.b.a.a.c_2 stmt, Object obj) {
        ProfileChannel entity = (ProfileChannel) obj;
        // Uses the same positions and getters as the SQLiteStatement binder, on the c_2 statement
        // type; both must change together.
        stmt.c();

        Long id = entity.getId();
        if (id != null) {
            stmt.a(1, id.longValue());
        }

        Integer channel_num = entity.getWidth();
        if (channel_num != null) {
            stmt.a(2, channel_num.intValue());
        }

        String media_player = entity.getMediaPlayerText();
        if (media_player != null) {
            stmt.a(3, media_player);
        }

        Integer type = entity.getHeight();
        if (type != null) {
            stmt.a(4, type.intValue());
        }
        // As in the other binder, PROFILE_ID is set with no null check.
        stmt.a(5, entity.getProfileId());
    }

    @Override
    protected final void c(Object obj) {
        ProfileChannel entity = (ProfileChannel) obj;
        // super.c runs before the session is attached.
        super.c(entity);
        entity.setDaoSession(daoSession);
    }

    /**
     * @inheritdoc
     */
    @Override
    public final Object b(Cursor cursor) {
        // Position 4 is read with getLong and no isNull check, because the schema does not allow
        // NULL in PROFILE_ID.
        ProfileChannel entity = new ProfileChannel(
                cursor.isNull(0) ? null : cursor.getLong(0), // id
                cursor.isNull(1) ? null : cursor.getInt(1), // channel_num
                cursor.isNull(2) ? null : cursor.getString(2), // media_player
                cursor.isNull(3) ? null : cursor.getInt(3), // type
                cursor.getLong(4) // profileId
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final Object a(Object obj, long rowId) {
        ((ProfileChannel) obj).setId(rowId);
        // The id is written onto the entity just above, and the same rowId is returned boxed.
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public final Object a(Cursor cursor) {
        // Reads only the key column and returns null when it is NULL.
        return cursor.isNull(0) ? null : cursor.getLong(0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public final boolean a(Object obj) {
        // True only after an id has been assigned to the entity.
        return ((ProfileChannel) obj).getId() != null;
    }

    /** Returns the channels that belong to the given profile. */
    public final List<ProfileChannel> findByProfileId(long profileId) {
        // Only the one-time build is locked; the query obtained below is used outside the lock.
        synchronized (this) {
            if (queryCache == null) {
                org.b.a.d.h_2 queryBuilder = org.b.a.d.h_2.a(this);
                queryBuilder.a(Properties.ProfileId.a(null));
                queryCache = queryBuilder.a();
            }
        }
        org.b.a.d.g_2<ProfileChannel> query = queryCache.b();
        // The primitive id is boxed before being passed at index 0. No profile value is supplied
        // when the query is built, so this is where the id enters.
        query.c(0, Long.valueOf(profileId));
        return query.c();
    }

}
