/*
 * Maps DBUpdate objects to the updates table. Every column except _id is nullable, and the table
 * has no index and no finder. Both binders fill parameters 1 to 9 in Properties order, skipping
 * each null field, and b(Cursor) reads positions 0 to 8 back into a new entity. The boolean
 * IS_IGNORED is stored as 1 or 0 and read back as nonzero-is-true. a(Object, long) writes a row id
 * onto the entity, and c(Object) attaches the DAO session.
 */
package com.telvovia.daltania.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

/**
 * DAO for table "updates".
 */
public class DBUpdateDao extends org.b.a.a_2 {

    /**
     * Must match the quoted name in createTable and dropTable.
     */
    public static final String TABLENAME = "updates";
    private DaoSession daoSession;

    /**
     * Properties of entity DBUpdate.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 8 give the cursor positions, and each is one less than the bind position
         * used by both binders.
         */
        public final static org.b.a.f_2 Id = new org.b.a.f_2(0, Long.class, "id", true, "_id");
        public final static org.b.a.f_2 Version_id = new org.b.a.f_2(1, Integer.class, "version_id", false, "VERSION_ID");
        public final static org.b.a.f_2 Version_name = new org.b.a.f_2(2, String.class, "version_name", false, "VERSION_NAME");
        public final static org.b.a.f_2 Hash = new org.b.a.f_2(3, String.class, "hash", false, "HASH");
        public final static org.b.a.f_2 Update_size = new org.b.a.f_2(4, Integer.class, "update_size", false, "UPDATE_SIZE");
        public final static org.b.a.f_2 Flavor = new org.b.a.f_2(5, String.class, "flavor", false, "FLAVOR");
        public final static org.b.a.f_2 Platforms = new org.b.a.f_2(6, String.class, "platforms", false, "PLATFORMS");
        /**
         * Boolean descriptor backed by an INTEGER column that holds 1, 0 or NULL.
         */
        public final static org.b.a.f_2 Is_ignored = new org.b.a.f_2(7, Boolean.class, "is_ignored", false, "IS_IGNORED");
        /**
         * Stored as a nullable INTEGER and bound and read as a long, with no conversion in this
         * DAO.
         */
        public final static org.b.a.f_2 Created_at = new org.b.a.f_2(8, Long.class, "created_at", false, "CREATED_AT");
    }


    public DBUpdateDao(org.b.a.c.a_2 config, DaoSession daoSession) {
        super(config);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(org.b.a.a.a_2 db, boolean ifNotExists) {
        // When ifNotExists is true, an existing table is left alone; when it is false, SQLite
        // rejects the statement if updates already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No column carries NOT NULL or UNIQUE, so several rows may hold the same VERSION_ID or
        // HASH.
        db.a("CREATE TABLE " + constraint + "\"updates\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"VERSION_ID\" INTEGER," + // 1: version_id
                "\"VERSION_NAME\" TEXT," + // 2: version_name
                "\"HASH\" TEXT," + // 3: hash
                "\"UPDATE_SIZE\" INTEGER," + // 4: update_size
                "\"FLAVOR\" TEXT," + // 5: flavor
                "\"PLATFORMS\" TEXT," + // 6: platforms
                "\"IS_IGNORED\" INTEGER," + // 7: is_ignored
                "\"CREATED_AT\" INTEGER);"); // 8: created_at
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.b.a.a.a_2 db) {
        // IF EXISTS lets this run when the table is absent.
        String sql = "DROP TABLE IF EXISTS \"updates\"";
        db.a(sql);
    }

    /** @inheritdoc */
    @Override
    public final Object b(Object obj) {
        // Returns null for a null entity or for one with no id yet.
        DBUpdate entity = (DBUpdate) obj;
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    protected final void a(SQLiteStatement stmt, Object obj) {
        DBUpdate entity = (DBUpdate) obj;
        // Unset parameters count as NULL after clearBindings, so each field skipped below is
        // stored as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if(id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer version_id = entity.getVersionId();
        if(version_id != null) {
            // Integer fields are widened to long for bindLong; a version id of 42 is stored as
            // 42L.
            stmt.bindLong(2, version_id.intValue());
        }
 
        String version_name = entity.getVersionName();
        if(version_name != null) {
            stmt.bindString(3, version_name);
        }
 
        String hash = entity.getHash();
        if(hash != null) {
            stmt.bindString(4, hash);
        }
 
        Integer update_size = entity.getUpdateSize();
        if(update_size != null) {
            stmt.bindLong(5, update_size.intValue());
        }
 
        String flavor = entity.getFlavor();
        if(flavor != null) {
            stmt.bindString(6, flavor);
        }
 
        String platforms = entity.getPlatforms();
        if(platforms != null) {
            stmt.bindString(7, platforms);
        }
 
        Boolean is_ignored = entity.getIsIgnored();
        if(is_ignored != null) {
            // Writes true as 1 and false as 0; a null value is skipped, leaving NULL.
            stmt.bindLong(8, is_ignored ? 1L: 0L);
        }
 
        Long created_at = entity.getCreatedAt();
        if(created_at != null) {
            // The Long is unboxed for bindLong only after the null check above.
            stmt.bindLong(9, created_at);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void a(org.b.a.a.c_2 stmt, Object obj) {
        DBUpdate entity = (DBUpdate) obj;
        // Mirrors the SQLiteStatement binder on the c_2 statement type, with the same nine
        // positions and the same null skipping.
        stmt.c();
 
        Long id = entity.getId();
        if(id != null) {
            stmt.a(1, id.longValue());
        }
 
        Integer version_id = entity.getVersionId();
        if(version_id != null) {
            stmt.a(2, version_id.intValue());
        }
 
        String version_name = entity.getVersionName();
        if(version_name != null) {
            stmt.a(3, version_name);
        }
 
        String hash = entity.getHash();
        if(hash != null) {
            stmt.a(4, hash);
        }
 
        Integer update_size = entity.getUpdateSize();
        if(update_size != null) {
            stmt.a(5, update_size.intValue());
        }
 
        String flavor = entity.getFlavor();
        if(flavor != null) {
            stmt.a(6, flavor);
        }
 
        String platforms = entity.getPlatforms();
        if(platforms != null) {
            stmt.a(7, platforms);
        }
 
        Boolean is_ignored = entity.getIsIgnored();
        if(is_ignored != null) {
            stmt.a(8, is_ignored ? 1L: 0L);
        }
 
        Long created_at = entity.getCreatedAt();
        if(created_at != null) {
            // The last of the nine positions; a new column would need matching changes in both
            // binders and in b(Cursor).
            stmt.a(9, created_at.longValue());
        }
    }

    @Override
    protected final void c(Object obj) {
        DBUpdate entity = (DBUpdate) obj;
        // super.c runs before the session is attached.
        super.c(entity);
        entity.setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public final Object b(Cursor cursor) {
        // Every position is checked with isNull before it is read. Position 7 is decoded as
        // getShort != 0, so 1 reads as true, 0 as false, and NULL as null.
        DBUpdate entity = new DBUpdate(
            cursor.isNull(0) ? null : cursor.getLong(0), // id
            cursor.isNull(1) ? null : cursor.getInt(1), // version_id
            cursor.isNull(2) ? null : cursor.getString(2), // version_name
            cursor.isNull(3) ? null : cursor.getString(3), // hash
            cursor.isNull(4) ? null : cursor.getInt(4), // update_size
            cursor.isNull(5) ? null : cursor.getString(5), // flavor
            cursor.isNull(6) ? null : cursor.getString(6), // platforms
            cursor.isNull(7) ? null : cursor.getShort(7) != 0, // is_ignored
            cursor.isNull(8) ? null : cursor.getLong(8) // created_at
        );
        return entity;
    }
    
    /** @inheritdoc */
    @Override
    protected final Object a(Object obj, long rowId) {
        ((DBUpdate) obj).setId(rowId);
        // The entity's id has just been set to rowId, and the same value is returned boxed.
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public final Object a(Cursor cursor) {
        // Reads only the key from position 0, or null when it is NULL.
        return cursor.isNull(0) ? null : cursor.getLong(0);
    }
    
    /** @inheritdoc */
    @Override
    public final boolean a(Object obj) {
        // True only after an id has been assigned to the entity.
        return ((DBUpdate) obj).getId() != null;
    }

}
