// Stand-in for RxJava 2's Single, handing on to RxJava 3.
package io.reactivex;

/**
 * Offers only observeOn and subscribe of RxJava's Single operators.
 */
public final class Single<T> {
    private final io.reactivex.rxjava3.core.Single<T> rx3;

    public Single(io.reactivex.rxjava3.core.Single<T> rx3) {
        this.rx3 = rx3;
    }

    public Single<T> observeOn(b.b.p scheduler) {
        return new Single<>(rx3.observeOn(scheduler.rx3));
    }

    public b.b.b.b_2 subscribe(com.a.a.a.b_2<? super T> onSuccess, com.a.a.a.b_2<? super Throwable> onError) {
        return new b.b.b.b_2(rx3.subscribe(onSuccess::a, onError::a));
    }
}
