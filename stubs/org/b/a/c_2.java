// Stand-in for greenDAO's AbstractDaoSession (obfuscated name used by the app), handing on to org.greenrobot:greendao.
package org.b.a;

import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;

public class c_2 extends AbstractDaoSession {

    public c_2(Database db) {
        super(db);
    }

    public org.b.a.a.a_2 p() {
        return org.b.a.a.a_2.wrap(getDatabase());
    }

    public void a(Runnable runnable) {
        runInTx(runnable);
    }

    /** callInTx */
    public <V> V a(java.util.concurrent.Callable<V> callable) throws Exception {
        return callInTx(callable);
    }
}
