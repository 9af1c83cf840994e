// Stand-in for greenDAO's SqlUtils (obfuscated name used by the app).
package org.b.a.c;

import org.greenrobot.greendao.internal.SqlUtils;

public final class d_2 {
    private d_2() {
    }

    public static StringBuilder a(StringBuilder builder, int count) {
        return SqlUtils.appendPlaceholders(builder, count);
    }
}
