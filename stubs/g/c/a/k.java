// Stand-in for RxJava 1's OperatorToObservableList (obfuscated name used by the app).
package g.c.a;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public final class k<T> implements g.b_2.Operator<List<T>, T> {
    private k() {
    }

    /** instance */
    public static <T> k<T> a() {
        return new k<>();
    }

    @Override
    public Observable<List<T>> a(Observable<T> upstream) {
        return upstream.toList().toObservable();
    }
}
