// Stand-in for RxJava 1's ScalarSynchronousObservable (obfuscated name used by the app).
package g.c.e;

import io.reactivex.rxjava3.core.Observable;

public final class f_2<T> extends g.b_2<T> {
    private f_2(T item) {
        super(Observable.just(item));
    }

    /** create */
    public static <T> f_2<T> a(T item) {
        return new f_2<>(item);
    }
}
