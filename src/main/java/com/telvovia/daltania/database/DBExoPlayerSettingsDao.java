package com.telvovia.daltania.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

/**
 * DAO for table "exo_settings".
 */
public class DBExoPlayerSettingsDao extends org.b.a.a_2 {

    public static final String TABLENAME = "exo_settings";

    private DaoSession daoSession;

    /**
     * Properties of entity ExoPlayerSettings, with their column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 doubles as cursor column 0; the matching statement parameter is index 1.
         */
        public final static org.b.a.f_2 Id = new org.b.a.f_2(0, Long.class, "id", true, "_id");
    }


    public DBExoPlayerSettingsDao(org.b.a.c.a_2 config, DaoSession daoSession) {
        super(config);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(org.b.a.a.a_2 db) {
        // Fails if exo_settings already exists, since there is no IF NOT EXISTS here.
        db.a("CREATE TABLE " + "" + "\"exo_settings\" (" +
                "\"_id\" INTEGER PRIMARY KEY );"); // 0: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.b.a.a.a_2 db) {
        db.a("DROP TABLE IF EXISTS \"exo_settings\"");
    }

    /** Binds the entity's values to an SQLite statement. */
    @Override
    protected final void a(SQLiteStatement stmt, Object o) {
        ExoPlayerSettings entity = (ExoPlayerSettings) o;
        // Without clearing, a reused statement would keep the last entity's id; a null id lets
        // SQLite pick the rowid.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    /** Binds the entity's values to a database statement. */
    @Override
    protected final void a(org.b.a.a.c_2 stmt, Object o) {
        ExoPlayerSettings entity = (ExoPlayerSettings) o;
        // Keep the parameter order identical to the SQLiteStatement binder above.
        stmt.c();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.a(1, id);
        }
    }

    /** Returns the entity's key, or null without an entity. */
    @Override
    public final Object b(Object o) {
        ExoPlayerSettings entity = (ExoPlayerSettings) o;
        // Null entity gives null, whereas a(Object) below throws on null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** Tells whether the entity has a key. */
    @Override
    public final boolean a(Object o) {
        return ((ExoPlayerSettings) o).getId() != null;
    }

    /** Attaches the DAO session to the entity. */
    @Override
    protected final void c(Object o) {
        ExoPlayerSettings entity = (ExoPlayerSettings) o;
        super.c(entity);
        entity.setDaoSession(daoSession);
    }

    /** Creates an entity from the current cursor row. */
    @Override
    public final Object b(Cursor cursor) {
        // A NULL _id reads back as null rather than 0.
        ExoPlayerSettings entity = new ExoPlayerSettings(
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
        ((ExoPlayerSettings) o).setId(rowId);
        // Stores the new row id on the entity so later calls see it as keyed.
        return rowId;
    }
    
}
