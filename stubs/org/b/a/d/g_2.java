// Stand-in for greenDAO's Query (obfuscated name used by the app), handing on to org.greenrobot:greendao.
package org.b.a.d;

import org.greenrobot.greendao.query.Query;

import java.util.List;

public final class g_2<T> {
    private final Query<T> query;

    g_2(Query<T> query) {
        this.query = query;
    }

    /** forCurrentThread */
    public g_2<T> b() {
        return new g_2<>(query.forCurrentThread());
    }

    /** setParameter */
    public g_2<T> c(int index, Object value) {
        query.setParameter(index, value);
        return this;
    }

    /** list */
    public List<T> c() {
        return query.list();
    }

    /** The query as a stream of results (greenDAO's RxQuery); it runs on subscription. */
    public Rx<T> f() {
        return new Rx<>(query);
    }

    public static final class Rx<T> {
        private final Query<T> query;

        Rx(Query<T> query) {
            this.query = query;
        }

        /** oneByOne: each result as an item */
        public g.b_2<T> a() {
            return new g.b_2<>(io.reactivex.rxjava3.core.Observable.defer(
                    () -> io.reactivex.rxjava3.core.Observable.fromIterable(query.forCurrentThread().list())));
        }
    }
}
