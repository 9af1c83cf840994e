// Stand-in for greenDAO's Database (obfuscated name used by the app): the same type as org.greenrobot.greendao.database.Database.
package org.b.a.a;

import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;

public interface a_2 extends Database {

    default void a(String sql) {
        execSQL(sql);
    }

    default void a() {
        beginTransaction();
    }

    default void b() {
        endTransaction();
    }

    default void c() {
        setTransactionSuccessful();
    }

    static a_2 wrap(Database db) {
        return db instanceof a_2 ? (a_2) db : new Standard((SQLiteDatabase) db.getRawDatabase());
    }

    /** The plain SQLite database under this name. */
    class Standard extends StandardDatabase implements a_2 {
        public Standard(SQLiteDatabase db) {
            super(db);
        }
    }
}
