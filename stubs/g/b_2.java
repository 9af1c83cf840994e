// Stand-in for RxJava 1's Observable (obfuscated names used by the app), handing on to RxJava 3.
package g;

import io.reactivex.rxjava3.core.Observable;

public class b_2<T> {
    public final Observable<T> rx3;

    public b_2(Observable<T> rx3) {
        this.rx3 = rx3;
    }

    /** create */
    public static <T> b_2<T> b(OnSubscribe<T> onSubscribe) {
        return new b_2<>(Observable.defer(onSubscribe::a));
    }

    /** subscribeOn */
    public final b_2<T> b(e_2 scheduler) {
        return new b_2<>(rx3.subscribeOn(scheduler.rx3));
    }

    /** lift */
    public final <R> b_2<R> c(Operator<R, T> operator) {
        return new b_2<>(operator.a(rx3));
    }

    /** subscribe */
    public final void a(g.b.b_2<? super T> onNext) {
        rx3.subscribe(onNext::a_6);
    }

    /** subscribe */
    public final void b(g.c.e.a_2<? super T> subscriber) {
        subscriber.a(rx3);
    }

    /** Observable.OnSubscribe: gives the items a subscriber gets. */
    public interface OnSubscribe<T> {
        Observable<T> a();
    }

    /** Observable.Operator: turns the upstream items into the ones handed on. */
    public interface Operator<R, T> {
        Observable<R> a(Observable<T> upstream);
    }
}
