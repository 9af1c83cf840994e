// Stand-in for greenDAO's DaoException (obfuscated name used by the app).
package org.b.a;

import org.greenrobot.greendao.DaoException;

public class d_2 extends DaoException {

    public d_2(String message) {
        super(message);
    }
}
