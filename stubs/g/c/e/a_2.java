// Stand-in for RxJava 1's ActionSubscriber (obfuscated name used by the app), handing on to
// RxJava 3.
package g.c.e;

import io.reactivex.rxjava3.core.Observable;

public final class a_2<T> {
    private final g.b.b_2<? super T> onNext;
    private final g.b.b_2<Throwable> onError;
    private final g.b.a_2 onCompleted;

    public a_2(g.b.b_2<? super T> onNext, g.b.b_2<Throwable> onError, g.b.a_2 onCompleted) {
        this.onNext = onNext;
        this.onError = onError;
        this.onCompleted = onCompleted;
    }

    /** subscribes to the given items */
    public void a(Observable<? extends T> items) {
        items.subscribe(onNext::a_6, onError::a_6, onCompleted::a);
    }
}
