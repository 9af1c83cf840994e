package com.telvovia.daltania.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

/**
 * DAO for table "ijk_settings".
 */
public class DBIjkPlayerSettingsDao extends org.b.a.a_2 {

    public static final String TABLENAME = "ijk_settings";

    private DaoSession daoSession;

    /**
     * Properties of entity IjkPlayerSettings, with their column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is cursor column 0; bind parameters start at 1.
         */
        public final static org.b.a.f_2 Id = new org.b.a.f_2(0, Long.class, "id", true, "_id");
    }


    public DBIjkPlayerSettingsDao(org.b.a.c.a_2 config, DaoSession daoSession) {
        super(config);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(org.b.a.a.a_2 db) {
        // No IF NOT EXISTS, so calling this twice fails on the second call.
        db.a("CREATE TABLE " + "" + "\"ijk_settings\" (" +
                "\"_id\" INTEGER PRIMARY KEY );"); // 0: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.b.a.a.a_2 db) {
        db.a("DROP TABLE IF EXISTS \"ijk_settings\"");
    }

    /** Binds the entity's values to an SQLite statement. */
    @Override
    protected final void a(SQLiteStatement stmt, Object o) {
        IjkPlayerSettings entity = (IjkPlayerSettings) o;
        // Clearing first stops a reused statement from keeping the last id; with a null id SQLite
        // chooses the rowid.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    /** Binds the entity's values to a database statement. */
    @Override
    protected final void a(org.b.a.a.c_2 stmt, Object o) {
        IjkPlayerSettings entity = (IjkPlayerSettings) o;
        // Same order as the SQLiteStatement binder above; change both together.
        stmt.c();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.a(1, id);
        }
    }

    /** Returns the entity's key, or null without an entity. */
    @Override
    public final Object b(Object o) {
        IjkPlayerSettings entity = (IjkPlayerSettings) o;
        // Returns null for a null entity; a(Object) needs a non-null one.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** Tells whether the entity has a key. */
    @Override
    public final boolean a(Object o) {
        return ((IjkPlayerSettings) o).getId() != null;
    }

    /** Attaches the DAO session to the entity. */
    @Override
    protected final void c(Object o) {
        IjkPlayerSettings entity = (IjkPlayerSettings) o;
        super.c(entity);
        entity.setDaoSession(daoSession);
    }

    /** Creates an entity from the current cursor row. */
    @Override
    public final Object b(Cursor cursor) {
        // NULL in _id yields a null id rather than 0.
        IjkPlayerSettings entity = new IjkPlayerSettings(
            cursor.isNull(0) ? null : cursor.getLong(0) // id
        );
        return entity;
    }

    /** Reads the key from the current cursor row. */
    @Override
    public final Object a(Cursor cursor) {
        return cursor.isNull(0) ? null : cursor.getLong(0);
    }

    /** Sets the inserted row id as the entity's key. */
    @Override    
    protected final Object a(Object o, long rowId) {
        ((IjkPlayerSettings) o).setId(rowId);
        // Sets the generated id on the entity so it counts as keyed afterwards.
        return rowId;
    }
    
}
