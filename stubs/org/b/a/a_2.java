// Stand-in for greenDAO's AbstractDao (obfuscated name used by the app), handing on to org.greenrobot:greendao.
package org.b.a;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.DatabaseStatement;

public abstract class a_2 extends AbstractDao<Object, Object> {

    public a_2(org.b.a.c.a_2 config) {
        super(config.config);
    }

    protected abstract void a(SQLiteStatement stmt, Object entity);

    protected abstract void a(org.b.a.a.c_2 stmt, Object entity);

    protected void c(Object entity) {
    }

    public abstract Object b(Object entity);

    public abstract boolean a(Object entity);

    public abstract Object b(Cursor cursor);

    public abstract Object a(Cursor cursor);

    protected abstract Object a(Object entity, long rowId);

    public void g(Object entity) {
        delete(entity);
    }

    @Override
    protected final Object readEntity(Cursor cursor, int offset) {
        if (offset != 0) {
            // greenDAO reads an entity at any column offset, as joined queries need, but this stub
            // allows only offset zero.
            throw new UnsupportedOperationException("offset " + offset);
        }
        return b(cursor);
    }

    @Override
    protected final Object readKey(Cursor cursor, int offset) {
        // The offset is ignored.
        return a(cursor);
    }

    @Override
    protected final void readEntity(Cursor cursor, Object entity, int offset) {
        // So refresh is unsupported here, unlike in greenDAO.
        throw new UnsupportedOperationException("refresh");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Object entity) {
        a(new org.b.a.a.c_2(stmt), entity);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Object entity) {
        a(stmt, entity);
    }

    @Override
    protected final Object updateKeyAfterInsert(Object entity, long rowId) {
        return a(entity, rowId);
    }

    @Override
    protected final Object getKey(Object entity) {
        return b(entity);
    }

    @Override
    protected final boolean hasKey(Object entity) {
        return a(entity);
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    protected final void attachEntity(Object entity) {
        c(entity);
    }
}
