// Stand-in for RxJava 2's Observable under its real name: the same class as b.b.k.
package io.reactivex;

import java.util.concurrent.Callable;

public final class Observable<T> extends b.b.k<T> {
    private Observable(io.reactivex.rxjava3.core.Observable<T> rx3) {
        super(rx3);
    }

    /** fromIterable */
    public static <T> Observable<T> a(Iterable<? extends T> items) {
        return new Observable<>(io.reactivex.rxjava3.core.Observable.fromIterable(items));
    }

    /** fromCallable */
    public static <T> Observable<T> a(Callable<? extends T> supplier) {
        return new Observable<>(io.reactivex.rxjava3.core.Observable.fromCallable(supplier::call));
    }
}
