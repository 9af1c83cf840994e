/*
 * Maps PortalData objects to rows of the portal_data table and back, and provides the table's SQL,
 * the column descriptors and a lookup by profile. Two binders write an entity's fields into
 * statement parameters 1 to 5, in the column order shared by the Properties ordinals and the
 * CREATE TABLE text. b(Cursor) reads the same columns back at positions 0 to 4. a(Object, long)
 * stores a returned row id on the entity, and c(Object) attaches this DAO's session to each entity
 * it receives. The lookup query is built on its first use and kept for later calls.
 */
package com.telvovia.daltania.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

public class DBPortalDataDao extends org.b.a.a_2 {

    /**
     * Must match the quoted table name used in createTable, dropTable and the index statement.
     */
    public static final String TABLENAME = "portal_data";
    /**
     * Handed to every entity that passes through c(Object).
     */
    private DaoSession daoSession;

    /**
     * Properties of entity PortalData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal, 0 to 4, equals the column's cursor position and is one less than its bind
         * position. Id is the only descriptor flagged true, and it maps to the _id column.
         */
        public final static org.b.a.f_2 Id = new org.b.a.f_2(0, Long.class, "id", true, "_id");
        public final static org.b.a.f_2 Tag = new org.b.a.f_2(1, String.class, "tag", false, "TAG");
        public final static org.b.a.f_2 Name = new org.b.a.f_2(2, String.class, "name", false, "NAME");
        public final static org.b.a.f_2 Value = new org.b.a.f_2(3, String.class, "value", false, "VALUE");
        public final static org.b.a.f_2 ProfileId = new org.b.a.f_2(4, Long.class, "profileId", false, "PROFILE_ID");
    }

    /**
     * Null until the first findByProfileId call builds it under the DAO's lock; it is then reused
     * for the life of this DAO.
     */
    private org.b.a.d.g_2<PortalData> queryCache;

    public DBPortalDataDao(org.b.a.c.a_2 config, DaoSession daoSession) {
        super(config);
        this.daoSession = daoSession;
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(org.b.a.a.a_2 db) {

        // Always empty, so the statement has no IF NOT EXISTS, and SQLite rejects it if
        // portal_data already exists.
        String constraint = "";


        // Because _id is declared INTEGER PRIMARY KEY, it is SQLite's rowid alias, so a row
        // inserted with no id bound gets a new key from SQLite.
        db.a("CREATE TABLE " + constraint + "\"portal_data\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TAG\" TEXT," + // 1: tag
                "\"NAME\" TEXT," + // 2: name
                "\"VALUE\" TEXT," + // 3: value
                "\"PROFILE_ID\" INTEGER);"); // 4: profileId

        // Makes the triple (PROFILE_ID, TAG, NAME) unique: if profile 3, tag "a" and name "b" are
        // inserted twice, SQLite rejects the second row. SQLite treats NULLs as distinct, so rows
        // with a null in any of the three columns are not blocked by this index.
        db.a("CREATE UNIQUE INDEX " + constraint + "profile_name_tag ON " +
                "portal_data (\"PROFILE_ID\" ASC,\"TAG\" ASC,\"NAME\" ASC);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(org.b.a.a.a_2 db) {
        // IF EXISTS lets this run on a database without the table; in SQLite, dropping the table
        // also drops profile_name_tag.
        String sql = "DROP TABLE IF EXISTS \"portal_data\"";
        db.a(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    public final Object b(Object obj) {
        // Returns null both for a null entity and for an entity that has no id yet.
        PortalData entity = (PortalData) obj;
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
        PortalData entity = (PortalData) obj;
        // Unset parameters count as NULL after clearBindings, so each null field skipped below is
        // stored as NULL rather than keeping a value from an earlier row.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Bind positions are 1-based: position n holds the column at cursor position n-1.
            stmt.bindLong(1, id);
        }
 
        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(2, tag);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(4, value);
        }
 
        Long profileId = entity.getProfileId();
        if (profileId != null) {
            stmt.bindLong(5, profileId);
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void a(org.b.a.a.c_2 stmt, Object obj) {
        PortalData entity = (PortalData) obj;
        // Uses the same positions and null skipping as the SQLiteStatement binder, on the c_2
        // statement type. Any column change has to be made in both methods.
        stmt.c();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.a(1, id.longValue());
        }
 
        String tag = entity.getTag();
        if (tag != null) {
            stmt.a(2, tag);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.a(3, name);
        }
 
        String value = entity.getValue();
        if (value != null) {
            stmt.a(4, value);
        }
 
        Long profileId = entity.getProfileId();
        if (profileId != null) {
            stmt.a(5, profileId.longValue());
        }
    }

    @Override
    protected final void c(Object obj) {
        PortalData entity = (PortalData) obj;
        // super.c runs before the session is attached to the entity.
        super.c(entity);
        entity.setDaoSession(daoSession);
    }

    /**
     * @inheritdoc
     */
    @Override
    public final Object b(Cursor cursor) {
        // Every column is checked with isNull first, so a NULL value becomes a null field instead
        // of a primitive read.
        PortalData entity = new PortalData(
            cursor.isNull(0) ? null : cursor.getLong(0), // id
            cursor.isNull(1) ? null : cursor.getString(1), // tag
            cursor.isNull(2) ? null : cursor.getString(2), // name
            cursor.isNull(3) ? null : cursor.getString(3), // value
            cursor.isNull(4) ? null : cursor.getLong(4) // profileId
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final Object a(Object obj, long rowId) {
        ((PortalData) obj).setId(rowId);
        // The entity's id has just been set to rowId, and the same value is returned boxed, so the
        // entity and the caller hold the same key.
        return rowId;
    }
    
    /**
     * @inheritdoc
     */
    @Override
    public final Object a(Cursor cursor) {
        // Reads only the key column, position 0, and returns null when it is NULL.
        return cursor.isNull(0) ? null : cursor.getLong(0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public final boolean a(Object obj) {
        // False for an entity whose id is still null, and true once an id has been assigned.
        return ((PortalData) obj).getId() != null;
    }
    
    /** Returns the portal data rows that belong to the given profile. */
    public final List<PortalData> findByProfileId(Long profileId) {
        // The lock covers only the lazy construction, so concurrent first calls build a single
        // query. Everything after the block runs outside the lock on the object returned by
        // queryCache.b().
        synchronized (this) {
            if (queryCache == null) {
                org.b.a.d.h_2 queryBuilder = org.b.a.d.h_2.a(this);
                // No profile id is given when the query is built; each call passes its own id at
                // index 0 to c below.
                queryBuilder.a(Properties.ProfileId.a(null));
                queryCache = queryBuilder.a();
            }
        }
        org.b.a.d.g_2<PortalData> query = queryCache.b();
        query.c(0, profileId);
        // Returns the list produced by c() on the per-call query; a profile with no rows yields
        // whatever that call returns for no matches.
        return query.c();
    }

}
