package com.telvovia.daltania.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

/**
 * DAO for table "internal_player_settings".
 */
public class DBInternalPlayerSettingsDao extends org.b.a.a_2 {

    public static final String TABLENAME = "internal_player_settings";

    private DaoSession daoSession;

    /**
     * Properties of entity InternalPlayerSettings, with their column names.
     */
    public static class Properties {
        /**
         * Cursor column 0, statement parameter 1.
         */
        public final static org.b.a.f_2 Id = new org.b.a.f_2(0, Long.class, "id", true, "_id");
    }


    public DBInternalPlayerSettingsDao(org.b.a.c.a_2 config, DaoSession daoSession) {
        super(config);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(org.b.a.a.a_2 db) {
        // Throws if internal_player_settings already exists; dropTable uses IF EXISTS and
        // tolerates a missing table.
        db.a("CREATE TABLE " + "" + "\"internal_player_settings\" (" +
                "\"_id\" INTEGER PRIMARY KEY );"); // 0: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.b.a.a.a_2 db) {
        db.a("DROP TABLE IF EXISTS \"internal_player_settings\"");
    }

    /** Binds the entity's values to an SQLite statement. */
    @Override
    protected final void a(SQLiteStatement stmt, Object o) {
        InternalPlayerSettings entity = (InternalPlayerSettings) o;
        // A reused statement would otherwise keep the previous id; a null id stays NULL, so SQLite
        // assigns the rowid.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    /** Binds the entity's values to a database statement. */
    @Override
    protected final void a(org.b.a.a.c_2 stmt, Object o) {
        InternalPlayerSettings entity = (InternalPlayerSettings) o;
        // Parameter order matches the SQLiteStatement variant; edit both together.
        stmt.c();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.a(1, id);
        }
    }

    /** Returns the entity's key, or null without an entity. */
    @Override
    public final Object b(Object o) {
        InternalPlayerSettings entity = (InternalPlayerSettings) o;
        // Tolerates null, unlike a(Object), which dereferences the entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** Tells whether the entity has a key. */
    @Override
    public final boolean a(Object o) {
        return ((InternalPlayerSettings) o).getId() != null;
    }

    /** Attaches the DAO session to the entity. */
    @Override
    protected final void c(Object o) {
        InternalPlayerSettings entity = (InternalPlayerSettings) o;
        super.c(entity);
        entity.setDaoSession(daoSession);
    }

    /** Creates an entity from the current cursor row. */
    @Override
    public final Object b(Cursor cursor) {
        // A NULL _id becomes a null id, not 0.
        InternalPlayerSettings entity = new InternalPlayerSettings(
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
        ((InternalPlayerSettings) o).setId(rowId);
        // Writing back the row id gives the entity its key for later updates.
        return rowId;
    }
    
}
