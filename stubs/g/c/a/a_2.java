// Stand-in for RxJava 1's EmptyObservableHolder (obfuscated name used by the app).
package g.c.a;

import io.reactivex.rxjava3.core.Observable;

public final class a_2 {
    private a_2() {
    }

    /** instance: the Observable that completes at once */
    public static <T> g.b_2<T> a() {
        return new g.b_2<>(Observable.empty());
    }
}
