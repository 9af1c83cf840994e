// Stand-in for greenDAO's QueryBuilder (obfuscated name used by the app), handing on to org.greenrobot:greendao.
package org.b.a.d;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

public class h_2<T> extends QueryBuilder<T> {

    protected h_2(AbstractDao<T, ?> dao) {
        super(dao);
    }

    @SuppressWarnings("unchecked")
    public static <T> h_2<T> a(AbstractDao<?, ?> dao) {
        return new h_2<>((AbstractDao<T, ?>) dao);
    }

    /** where */
    public h_2<T> a(j condition, j... more) {
        where(condition, more);
        return this;
    }

    /** orderAsc */
    public h_2<T> a(org.b.a.f_2... properties) {
        orderAsc(properties);
        return this;
    }

    /** build */
    public g_2<T> a() {
        return new g_2<>(build());
    }

    public List<T> b() {
        return list();
    }

    public T c() {
        return unique();
    }
}
