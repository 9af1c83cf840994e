// Stand-in for greenDAO's DaoConfig (obfuscated name used by the app); DaoConfig is final, so this holds one.
package org.b.a.c;

import org.greenrobot.greendao.internal.DaoConfig;

public final class a_2 {
    public final DaoConfig config;

    public a_2(DaoConfig config) {
        this.config = config;
    }
}
