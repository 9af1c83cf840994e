package com.telvovia.daltania.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

/**
 * DAO for table "auto_settings".
 */
public class DBAutoPlayerSettingsDao extends org.b.a.a_2 {

    public static final String TABLENAME = "auto_settings";

    private DaoSession daoSession;

    /**
     * Properties of entity AutoPlayerSettings, with their column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the cursor column index; statement parameters are 1-based, so the id binds
         * at index 1.
         */
        public final static org.b.a.f_2 Id = new org.b.a.f_2(0, Long.class, "id", true, "_id");
    }


    public DBAutoPlayerSettingsDao(org.b.a.c.a_2 config, DaoSession daoSession) {
        super(config);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(org.b.a.a.a_2 db) {
        // Plain CREATE TABLE fails if the table already exists; dropTable uses IF EXISTS and
        // tolerates a missing table.
        db.a("CREATE TABLE " + "" + "\"auto_settings\" (" +
                "\"_id\" INTEGER PRIMARY KEY );"); // 0: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.b.a.a.a_2 db) {
        db.a("DROP TABLE IF EXISTS \"auto_settings\"");
    }

    /** Binds the entity's values to an SQLite statement. */
    @Override
    protected final void a(SQLiteStatement stmt, Object o) {
        AutoPlayerSettings entity = (AutoPlayerSettings) o;
        // Clearing first drops values left from a previous entity; a null id leaves _id NULL, so
        // SQLite assigns a new rowid.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    /** Binds the entity's values to a database statement. */
    @Override
    protected final void a(org.b.a.a.c_2 stmt, Object o) {
        AutoPlayerSettings entity = (AutoPlayerSettings) o;
        // Same parameter order as the SQLiteStatement variant above; the two must change together.
        stmt.c();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.a(1, id);
        }
    }

    /** Returns the entity's key, or null without an entity. */
    @Override
    public final Object b(Object o) {
        AutoPlayerSettings entity = (AutoPlayerSettings) o;
        // Accepts null; a(Object) below has no such check and needs a non-null entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** Tells whether the entity has a key. */
    @Override
    public final boolean a(Object o) {
        return ((AutoPlayerSettings) o).getId() != null;
    }

    /** Attaches the DAO session to the entity. */
    @Override
    protected final void c(Object o) {
        AutoPlayerSettings entity = (AutoPlayerSettings) o;
        super.c(entity);
        entity.setDaoSession(daoSession);
    }

    /** Creates an entity from the current cursor row. */
    @Override
    public final Object b(Cursor cursor) {
        // NULL in column 0 becomes a null id, not 0.
        AutoPlayerSettings entity = new AutoPlayerSettings(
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
        ((AutoPlayerSettings) o).setId(rowId);
        // Writing the row id back makes a(Object) report a key from now on.
        return rowId;
    }
    
}
