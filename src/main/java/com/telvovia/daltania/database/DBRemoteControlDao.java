/*
 * Maps RemoteControl objects to the remote_controls table. It has three columns, NAME is required,
 * and there is no finder or query cache. Both binders fill parameters 1 to 3 in Properties order,
 * and b(Cursor) reads positions 0 to 2 back. a(Object, long) writes a row id onto the entity, and
 * c(Object) attaches the DAO session.
 */
package com.telvovia.daltania.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

public class DBRemoteControlDao extends org.b.a.a_2 {

    /**
     * Must match the quoted name in createTable and dropTable.
     */
    public static final String TABLENAME = "remote_controls";
    private DaoSession daoSession;

    /**
     * Properties of entity RemoteControl.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 2 are the cursor positions, and each is one less than the bind position.
         */
        public final static org.b.a.f_2 Id = new org.b.a.f_2(0, Long.class, "id", true, "_id");
        public final static org.b.a.f_2 Name = new org.b.a.f_2(1, String.class, "name", false, "NAME");
        public final static org.b.a.f_2 Descriptor = new org.b.a.f_2(2, String.class, "descriptor", false, "DESCRIPTOR");
    }


    public DBRemoteControlDao(org.b.a.c.a_2 config, DaoSession daoSession) {
        super(config);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(org.b.a.a.a_2 db) {

        // Always empty, so SQLite rejects the statement if remote_controls already exists.
        String constraint = "";

        // NAME is declared NOT NULL, and nothing in this DAO substitutes a default value for it.
        db.a("CREATE TABLE " + constraint + "\"remote_controls\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NAME\" TEXT NOT NULL ," + // 1: name
                "\"DESCRIPTOR\" TEXT);"); // 2: descriptor
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.b.a.a.a_2 db) {
        // IF EXISTS lets this run on a database without the table.
        String sql = "DROP TABLE IF EXISTS \"remote_controls\"";
        db.a(sql);
    }

    /** @inheritdoc */
    @Override
    public final Object b(Object obj) {
        // Returns null for a null entity or for an entity with no id.
        RemoteControl entity = (RemoteControl) obj;
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    protected final void a(SQLiteStatement stmt, Object obj) {
        RemoteControl entity = (RemoteControl) obj;
        // After clearBindings, the descriptor is stored as NULL when it is skipped below.
        stmt.clearBindings();

        Long id = entity.getId();
        if(id != null) {
            stmt.bindLong(1, id);
        }
        // Bound without a null check. SQLiteStatement.bindString throws IllegalArgumentException
        // for a null value, so an entity without a name fails here before any row is written.
        stmt.bindString(2, entity.getName());

        String descriptor = entity.getDescriptor();
        if(descriptor != null) {
            stmt.bindString(3, descriptor);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void a(org.b.a.a.c_2 stmt, Object obj) {
        RemoteControl entity = (RemoteControl) obj;
        // Uses the same positions as the SQLiteStatement binder, on the c_2 statement type.
        stmt.c();

        Long id = entity.getId();
        if(id != null) {
            stmt.a(1, id.longValue());
        }
        // The name is passed without a null check here as well.
        stmt.a(2, entity.getName());

        String descriptor = entity.getDescriptor();
        if(descriptor != null) {
            stmt.a(3, descriptor);
        }
    }

    @Override
    protected final void c(Object obj) {
        RemoteControl entity = (RemoteControl) obj;
        // super.c runs before the session is attached.
        super.c(entity);
        entity.setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public final Object b(Cursor cursor) {
        // NAME is read without an isNull check because the schema does not allow NULL in it;
        // DESCRIPTOR may be NULL.
        RemoteControl entity = new RemoteControl(
                cursor.isNull(0) ? null : cursor.getLong(0), // id
                cursor.getString(1), // name
                cursor.isNull(2) ? null : cursor.getString(2) // descriptor
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    protected final Object a(Object obj, long rowId) {
        ((RemoteControl) obj).setId(rowId);
        // The id has just been set on the entity, and the same rowId is returned boxed.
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
        // True only after the entity has an id.
        return ((RemoteControl) obj).getId() != null;
    }

}
