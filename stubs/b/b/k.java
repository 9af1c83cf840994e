// Stand-in for RxJava 2's Observable (obfuscated names used by the app), handing on to RxJava 3.
// The callbacks are the app's functional types (com.a.a.a.*) and the app's Helpers.ConfirmCallback (RxJava's Action).
package b.b;

import com.telvovia.daltania.setup.Helpers.ConfirmCallback;
import io.reactivex.rxjava3.core.Observable;

import java.util.Comparator;

public class k<T> implements n<T> {
    public final Observable<T> rx3;

    public k(Observable<T> rx3) {
        this.rx3 = rx3;
    }

    static <T> Observable<T> of(n<T> source) {
        return ((k<T>) source).rx3;
    }

    /** just */
    public static <T> k<T> a(T item) {
        return new k<>(Observable.just(item));
    }

    /** fromIterable */
    public static <T> k<T> a(Iterable<? extends T> items) {
        return new k<>(Observable.fromIterable(items));
    }

    /** fromArray */
    public static <T> k<T> a(T[] items) {
        return new k<>(Observable.fromArray(items));
    }

    /** error */
    public static <T> k<T> a(Throwable error) {
        return new k<>(Observable.error(error));
    }

    /** create */
    @SuppressWarnings("unchecked")
    public static <T> k<T> a(m<? super T> source) {
        return new k<>(Observable.create(emitter -> ((m<T>) source).a(new l<>(emitter))));
    }

    /** observeOn */
    public final k<T> a(p scheduler) {
        return new k<>(rx3.observeOn(scheduler.rx3));
    }

    /** subscribeOn */
    public final k<T> b(p scheduler) {
        return new k<>(rx3.subscribeOn(scheduler.rx3));
    }

    /** filter (raw: the app passes predicates typed for a subtype of the items) */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public final k<T> a(com.a.a.a.e_2 predicate) {
        return new k<>(rx3.filter(predicate::a));
    }

    /** map */
    public final <R> k<R> b(com.a.a.a.c_2<? super T, ? extends R> mapper) {
        return new k<>(rx3.map(mapper::a));
    }

    /** flatMap (the app's mappers give raw Observables, so the result is raw too) */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public final k a(com.a.a.a.c_2<? super T, ?> mapper) {
        return new k<>(rx3.flatMap(item -> of((n<Object>) mapper.a(item))));
    }

    /** doOnNext (the app passes raw consumers here; a raw parameter keeps the item type) */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public final k<T> c(com.a.a.a.b_2 onNext) {
        return new k<>(rx3.doOnNext(onNext::a));
    }

    /** doOnSubscribe (raw, like doOnNext: the app passes raw consumers here too) */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public final k<T> d(com.a.a.a.b_2 onSubscribe) {
        return new k<>(rx3.doOnSubscribe(d -> onSubscribe.a(new b.b.b.b_2(d))));
    }

    /** doOnEach */
    public final k<T> a(com.a.a.a.b_2<? super j<T>> onEach) {
        return new k<>(rx3.doOnEach(notification -> onEach.a(new j<>(notification))));
    }

    /** doFinally */
    public final k<T> a(ConfirmCallback onFinally) {
        return new k<>(rx3.doFinally(onFinally::onConfirm));
    }

    /** first item only */
    public final k<T> a() {
        return new k<>(rx3.take(1));
    }

    public final k<T> onErrorReturnItem(T item) {
        return new k<>(rx3.onErrorReturnItem(item));
    }

    public final k<T> sorted(Comparator<? super T> comparator) {
        return new k<>(rx3.sorted(comparator));
    }

    public final io.reactivex.Single<T> firstOrError() {
        return new io.reactivex.Single<>(rx3.firstOrError());
    }

    /** toFlowable */
    public final c_2<T> a(a_2 strategy) {
        return new c_2<>(rx3.toFlowable(strategy.strategy));
    }

    /** subscribe */
    public final b.b.b.b_2 e(io.reactivex.functions.Consumer<? super T> onNext) {
        return new b.b.b.b_2(rx3.subscribe(onNext::a));
    }

    /** subscribe, with the app's Consumer (StartTaskCallback) */
    public final b.b.b.b_2 e(com.a.a.a.b_2<? super T> onNext) {
        return new b.b.b.b_2(rx3.subscribe(onNext::a));
    }

    /** subscribe */
    public final b.b.b.b_2 b(com.a.a.a.b_2<? super T> onNext, com.a.a.a.b_2<? super Throwable> onError) {
        return new b.b.b.b_2(rx3.subscribe(onNext::a, onError::a));
    }

    /** subscribe */
    public final b.b.b.b_2 a(com.a.a.a.b_2<? super T> onNext, com.a.a.a.b_2<? super Throwable> onError,
            ConfirmCallback onComplete) {
        return new b.b.b.b_2(rx3.subscribe(onNext::a, onError::a, onComplete::onConfirm));
    }

    /** blockingSubscribe */
    public final void a(com.a.a.a.b_2<? super T> onNext, com.a.a.a.b_2<? super Throwable> onError) {
        rx3.blockingSubscribe(onNext::a, onError::a);
    }
}
