// Stand-in for RxJava 2's Flowable (obfuscated names used by the app), handing on to RxJava 3.
// The callbacks are the app's functional types (com.a.a.a.*) and the app's Helpers.ConfirmCallback (RxJava's Action).
package b.b;

import com.telvovia.daltania.setup.Helpers.ConfirmCallback;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.internal.subscribers.LambdaSubscriber;

import org.reactivestreams.Subscription;

/**
 * Each operator wraps a new RxJava 3 Flowable around the result, so RxJava 3 rules apply rather
 * than RxJava 2's wherever the two differ.
 */
public class c_2<T> {
    public final Flowable<T> rx3;

    public c_2(Flowable<T> rx3) {
        this.rx3 = rx3;
    }

    /** just */
    public static <T> c_2<T> b(T item) {
        return new c_2<>(Flowable.just(item));
    }

    /** empty */
    public static <T> c_2<T> b() {
        return new c_2<>(Flowable.empty());
    }

    /** fromIterable */
    public static <T> c_2<T> a(Iterable<? extends T> items) {
        return new c_2<>(Flowable.fromIterable(items));
    }

    /** fromArray */
    public static <T> c_2<T> a(T[] items) {
        return new c_2<>(Flowable.fromArray(items));
    }

    /** error */
    public static <T> c_2<T> a(Throwable error) {
        return new c_2<>(Flowable.error(error));
    }

    /** create */
    public static <T> c_2<T> a(e_2<T> source, a_2 strategy) {
        return new c_2<>(Flowable.create(emitter -> source.a(new d_2<>(emitter)), strategy.strategy));
    }

    /** observeOn */
    public final c_2<T> a(p scheduler) {
        return new c_2<>(rx3.observeOn(scheduler.rx3));
    }

    /** subscribeOn */
    public final c_2<T> b(p scheduler) {
        return new c_2<>(rx3.subscribeOn(scheduler.rx3));
    }

    /** onBackpressureBuffer */
    public final c_2<T> c() {
        return new c_2<>(rx3.onBackpressureBuffer());
    }

    /** filter */
    public final c_2<T> a(com.a.a.a.e_2<? super T> predicate) {
        return new c_2<>(rx3.filter(predicate::a));
    }

    /** map */
    public final <R> c_2<R> b(com.a.a.a.c_2<? super T, ? extends R> mapper) {
        return new c_2<>(rx3.map(mapper::a));
    }

    /** flatMap (the app's mappers give raw Flowables, so the result is raw too) */
    @SuppressWarnings("rawtypes")
    public final c_2 a(com.a.a.a.c_2<? super T, ?> mapper) {
        return new c_2<>(rx3.flatMap(item -> ((c_2<?>) mapper.a(item)).rx3));
    }

    /** switchIfEmpty */
    public final c_2<T> a(c_2<? extends T> other) {
        return new c_2<>(rx3.switchIfEmpty(other.rx3));
    }

    /** doOnNext */
    public final c_2<T> a(com.a.a.a.b_2<? super T> onNext) {
        return new c_2<>(rx3.doOnNext(onNext::a));
    }

    /** doOnSubscribe */
    public final c_2<T> b(com.a.a.a.b_2<? super Subscription> onSubscribe) {
        return new c_2<>(rx3.doOnSubscribe(onSubscribe::a));
    }

    /** doFinally */
    public final c_2<T> a(ConfirmCallback onFinally) {
        return new c_2<>(rx3.doFinally(onFinally::onConfirm));
    }

    /** blockingSubscribe */
    public final void a(com.a.a.a.b_2<? super T> onNext, com.a.a.a.b_2<? super Throwable> onError) {
        rx3.blockingSubscribe(onNext::a, onError::a);
    }

    /** subscribe */
    public final b.b.b.b_2 a(com.a.a.a.b_2<? super T> onNext, com.a.a.a.b_2<? super Throwable> onError,
            ConfirmCallback onComplete) {
        return new b.b.b.b_2(rx3.subscribe(onNext::a, onError::a, onComplete::onConfirm));
    }

    /** subscribe */
    public final b.b.b.b_2 a(com.a.a.a.b_2<? super T> onNext, com.a.a.a.b_2<? super Throwable> onError,
            ConfirmCallback onComplete, com.a.a.a.b_2<? super Subscription> onSubscribe) {
        LambdaSubscriber<T> subscriber =
                new LambdaSubscriber<>(onNext::a, onError::a, onComplete::onConfirm, onSubscribe::a);
        rx3.subscribe(subscriber);
        return new b.b.b.b_2(subscriber);
    }
}
