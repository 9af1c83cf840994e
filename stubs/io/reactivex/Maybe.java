// Stand-in for RxJava 2's Maybe, handing on to RxJava 3.
package io.reactivex;

import com.telvovia.daltania.setup.Helpers.ConfirmCallback;

public final class Maybe<T> {
    private final io.reactivex.rxjava3.core.Maybe<T> rx3;

    public Maybe(io.reactivex.rxjava3.core.Maybe<T> rx3) {
        this.rx3 = rx3;
    }

    public Maybe<T> observeOn(b.b.p scheduler) {
        return new Maybe<>(rx3.observeOn(scheduler.rx3));
    }

    public b.b.b.b_2 subscribe(com.a.a.a.b_2<? super T> onSuccess, com.a.a.a.b_2<? super Throwable> onError,
            ConfirmCallback onComplete) {
        return new b.b.b.b_2(rx3.subscribe(onSuccess::a, onError::a, onComplete::onConfirm));
    }
}
