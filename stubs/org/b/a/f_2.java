// Stand-in for greenDAO's Property (obfuscated name used by the app), handing on to org.greenrobot:greendao.
package org.b.a;

import org.greenrobot.greendao.Property;

public class f_2 extends Property {
    /** The property name. */
    public final String c;

    public f_2(int ordinal, Class<?> type, String name, boolean primaryKey, String columnName) {
        super(ordinal, type, name, primaryKey, columnName);
        this.c = name;
    }

    /** eq */
    public org.b.a.d.j a(Object value) {
        return new org.b.a.d.j.b_2(this, "=?", value);
    }
}
