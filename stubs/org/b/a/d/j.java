// Stand-in for greenDAO's WhereCondition (obfuscated name used by the app), handing on to org.greenrobot:greendao.
package org.b.a.d;

import org.greenrobot.greendao.query.WhereCondition;

public interface j extends WhereCondition {

    /** PropertyCondition */
    class b_2 extends WhereCondition.PropertyCondition implements j {
        public b_2(org.b.a.f_2 property, String op, Object value) {
            super(property, op, value);
        }

        public b_2(org.b.a.f_2 property, String op, Object[] values) {
            super(property, op, values);
        }
    }
}
