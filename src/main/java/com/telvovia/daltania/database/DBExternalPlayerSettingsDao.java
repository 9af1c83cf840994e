package com.telvovia.daltania.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

/**
 * DAO for table "external_player_settings".
 */
public class DBExternalPlayerSettingsDao extends org.b.a.a_2 {

    public static final String TABLENAME = "external_player_settings";

    private DaoSession daoSession;

    /**
     * Properties of entity ExternalPlayerSettings, with their column names.
     */
    public static class Properties {
        /**
         * Column index 0 in cursors, parameter index 1 in statements.
         */
        public final static org.b.a.f_2 Id = new org.b.a.f_2(0, Long.class, "id", true, "_id");
    }


    public DBExternalPlayerSettingsDao(org.b.a.c.a_2 config, DaoSession daoSession) {
        super(config);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(org.b.a.a.a_2 db) {
        // Errors if external_player_settings already exists; dropTable, by contrast, is a no-op
        // when the table is absent.
        db.a("CREATE TABLE " + "" + "\"external_player_settings\" (" +
                "\"_id\" INTEGER PRIMARY KEY );"); // 0: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.b.a.a.a_2 db) {
        db.a("DROP TABLE IF EXISTS \"external_player_settings\"");
    }

    /** Binds the entity's values to an SQLite statement. */
    @Override
    protected final void a(SQLiteStatement stmt, Object o) {
        ExternalPlayerSettings entity = (ExternalPlayerSettings) o;
        // Clears old bindings so a reused statement does not carry the previous id; a null id
        // stays NULL and SQLite assigns the rowid.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    /** Binds the entity's values to a database statement. */
    @Override
    protected final void a(org.b.a.a.c_2 stmt, Object o) {
        ExternalPlayerSettings entity = (ExternalPlayerSettings) o;
        // Mirrors the SQLiteStatement binder; indexes in both must stay equal.
        stmt.c();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.a(1, id);
        }
    }

    /** Returns the entity's key, or null without an entity. */
    @Override
    public final Object b(Object o) {
        ExternalPlayerSettings entity = (ExternalPlayerSettings) o;
        // Null-tolerant, unlike a(Object), which casts and calls getId directly.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** Tells whether the entity has a key. */
    @Override
    public final boolean a(Object o) {
        return ((ExternalPlayerSettings) o).getId() != null;
    }

    /** Attaches the DAO session to the entity. */
    @Override
    protected final void c(Object o) {
        ExternalPlayerSettings entity = (ExternalPlayerSettings) o;
        super.c(entity);
        entity.setDaoSession(daoSession);
    }

    /** Creates an entity from the current cursor row. */
    @Override
    public final Object b(Cursor cursor) {
        // Column 0 NULL maps to a null id, not to 0.
        ExternalPlayerSettings entity = new ExternalPlayerSettings(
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
        ((ExternalPlayerSettings) o).setId(rowId);
        // The inserted row id is written back, so the entity now has a key.
        return rowId;
    }
    
}
