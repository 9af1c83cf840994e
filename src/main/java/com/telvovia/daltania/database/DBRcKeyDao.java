/*
 * Maps RcKey objects to the rc_keys table and provides the table SQL, column descriptors, binders,
 * a cursor reader and a cached lookup by remote control. Each boolean field is written as 1 or 0,
 * or left NULL when it is null, and is read back as nonzero-is-true. The binders use parameters 1
 * to 6 in Properties order, and b(Cursor) reads positions 0 to 5. a(Object, long) stores the row
 * id on the entity, and c(Object) attaches the DAO session. findByRemoteControlId builds its query
 * once under the lock and reuses it.
 */
package com.telvovia.daltania.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

public class DBRcKeyDao extends org.b.a.a_2 {

    /**
     * Must match the quoted name in createTable, the index statement and dropTable.
     */
    public static final String TABLENAME = "rc_keys";
    private DaoSession daoSession;

    /**
     * Properties of entity RcKey.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static org.b.a.f_2 Id = new org.b.a.f_2(0, Long.class, "id", true, "_id");
        public final static org.b.a.f_2 Key = new org.b.a.f_2(1, Integer.class, "key", false, "KEY");
        public final static org.b.a.f_2 Action = new org.b.a.f_2(2, String.class, "action", false, "ACTION");
        /**
         * Both boolean descriptors map to INTEGER columns that hold 1, 0 or NULL.
         */
        public final static org.b.a.f_2 Is_long_press = new org.b.a.f_2(3, Boolean.class, "is_long_press", false, "IS_LONG_PRESS");
        public final static org.b.a.f_2 Is_default = new org.b.a.f_2(4, Boolean.class, "is_default", false, "IS_DEFAULT");
        /**
         * Uses primitive long.class, which matches the NOT NULL REMOTE_CONTROL_ID column; this
         * value is always bound and read without a null check.
         */
        public final static org.b.a.f_2 RemoteControlId = new org.b.a.f_2(5, long.class, "remoteControlId", false, "REMOTE_CONTROL_ID");
    }

    /**
     * Null until findByRemoteControlId first builds it.
     */
    private org.b.a.d.g_2<RcKey> queryCache;

    public DBRcKeyDao(org.b.a.c.a_2 config, DaoSession daoSession) {
        super(config);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(org.b.a.a.a_2 db) {

        // Always empty, so SQLite rejects both statements below if the table or the index already
        // exists.
        String constraint = "";

        db.a("CREATE TABLE " + constraint + "\"rc_keys\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"KEY\" INTEGER," + // 1: key
                "\"ACTION\" TEXT," + // 2: action
                "\"IS_LONG_PRESS\" INTEGER," + // 3: is_long_press
                "\"IS_DEFAULT\" INTEGER," + // 4: is_default
                "\"REMOTE_CONTROL_ID\" INTEGER NOT NULL );"); // 5: remoteControlId

        // Allows at most one row per remote, key and press kind. For remote 7 and key 23, one row
        // with IS_LONG_PRESS 1 and one with 0 can coexist, but a second row with 1 is rejected.
        // NULLs count as distinct, so rows with a null KEY or IS_LONG_PRESS are not blocked.
        db.a("CREATE UNIQUE INDEX " + constraint + "IDX_rc_keys_REMOTE_CONTROL_ID_KEY_IS_LONG_PRESS ON " +
                "rc_keys (\"REMOTE_CONTROL_ID\" ASC,\"KEY\" ASC,\"IS_LONG_PRESS\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.b.a.a.a_2 db) {
        // IF EXISTS lets this run without the table; in SQLite the unique index is dropped along
        // with the table.
        String sql = "DROP TABLE IF EXISTS \"rc_keys\"";
        db.a(sql);
    }

    /** @inheritdoc */
    @Override
    public final Object b(Object obj) {
        // Returns null for a null entity or for an entity with no id yet.
        RcKey entity = (RcKey) obj;
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    protected final void a(SQLiteStatement stmt, Object obj) {
        RcKey entity = (RcKey) obj;
        // After clearBindings, any parameter skipped below for a null field is stored as NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if(id != null) {
            stmt.bindLong(1, id);
        }

        Integer key = entity.getKey();
        if(key != null) {
            // The Integer key is widened to a long for binding.
            stmt.bindLong(2, key.intValue());
        }

        String action = entity.getAction();
        if(action != null) {
            stmt.bindString(3, action);
        }

        Boolean isLongPress = entity.getIsLongPress();
        if(isLongPress != null) {
            // Writes true as 1 and false as 0; a null field is skipped and stored as NULL, so all
            // three states survive a round trip.
            stmt.bindLong(4, isLongPress ? 1L: 0L);
        }

        Boolean isDefault = entity.getIsDefault();
        if(isDefault != null) {
            stmt.bindLong(5, isDefault ? 1L: 0L);
        }
        // Always bound, matching the NOT NULL REMOTE_CONTROL_ID column.
        stmt.bindLong(6, entity.getRemoteControlId());
    }

    /** @inheritdoc */
    @Override
    protected final void a(org.b.a.a.c_2 stmt, Object obj) {
        RcKey entity = (RcKey) obj;
        // Mirrors the SQLiteStatement binder on the c_2 statement type, with the same positions
        // and the same 1/0 encoding.
        stmt.c();

        Long id = entity.getId();
        if(id != null) {
            stmt.a(1, id.longValue());
        }

        Integer key = entity.getKey();
        if(key != null) {
            stmt.a(2, key.intValue());
        }

        String action = entity.getAction();
        if(action != null) {
            stmt.a(3, action);
        }

        Boolean isLongPress = entity.getIsLongPress();
        if(isLongPress != null) {
            stmt.a(4, isLongPress ? 1L: 0L);
        }

        Boolean isDefault = entity.getIsDefault();
        if(isDefault != null) {
            stmt.a(5, isDefault ? 1L: 0L);
        }
        // Set without a null check here as well.
        stmt.a(6, entity.getRemoteControlId());
    }

    @Override
    protected final void c(Object obj) {
        RcKey entity = (RcKey) obj;
        // super.c runs before the session is attached.
        super.c(entity);
        entity.setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public final Object b(Cursor cursor) {
        // Boolean columns are decoded as getShort != 0, so any nonzero value reads as true and
        // NULL stays null. REMOTE_CONTROL_ID is read without an isNull check.
        RcKey entity = new RcKey(
                cursor.isNull(0) ? null : cursor.getLong(0), // id
                cursor.isNull(1) ? null : cursor.getInt(1), // key
                cursor.isNull(2) ? null : cursor.getString(2), // action
                cursor.isNull(3) ? null : cursor.getShort(3) != 0, // is_long_press
                cursor.isNull(4) ? null : cursor.getShort(4) != 0, // is_default
                cursor.getLong(5) // remoteControlId
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    protected final Object a(Object obj, long rowId) {
        ((RcKey) obj).setId(rowId);
        // The entity has just been given rowId as its id, and the same value is returned boxed.
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public final Object a(Cursor cursor) {
        // Reads the key from position 0, or null when it is NULL.
        return cursor.isNull(0) ? null : cursor.getLong(0);
    }

    /** @inheritdoc */
    @Override
    public final boolean a(Object obj) {
        // True only when the entity carries an id.
        return ((RcKey) obj).getId() != null;
    }

    /** Returns the keys that belong to the given remote control. */
    public final List<RcKey> findByRemoteControlId(long remoteControlId) {
        // Only building the query is locked; the query obtained below is used outside the lock.
        synchronized (this) {
            if (queryCache == null) {
                org.b.a.d.h_2 queryBuilder = org.b.a.d.h_2.a(this);
                // No remote control id is supplied when the query is built.
                queryBuilder.a(Properties.RemoteControlId.a(null));
                queryCache = queryBuilder.a();
            }
        }
        org.b.a.d.g_2<RcKey> query = queryCache.b();
        // The per-call id is boxed and passed at index 0 to c on the object from queryCache.b().
        query.c(0, Long.valueOf(remoteControlId));
        return query.c();
    }

}
