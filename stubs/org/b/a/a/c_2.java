// Stand-in for greenDAO's DatabaseStatement (obfuscated name used by the app), handing on to org.greenrobot:greendao.
package org.b.a.a;

import org.greenrobot.greendao.database.DatabaseStatement;

public final class c_2 {
    private final DatabaseStatement stmt;

    public c_2(DatabaseStatement stmt) {
        this.stmt = stmt;
    }

    public void c() {
        stmt.clearBindings();
    }

    public void a(int index, long value) {
        stmt.bindLong(index, value);
    }

    public void a(int index, String value) {
        stmt.bindString(index, value);
    }
}
