// Stand-in for RxJava 2's Flowable under another name the app uses: the same class as b.b.c_2.
package flow.core;

public final class Flow<T> extends b.b.c_2<T> {
    private Flow(io.reactivex.rxjava3.core.Flowable<T> rx3) {
        super(rx3);
    }

    /** just */
    public static <T> Flow<T> of(T item) {
        return new Flow<>(io.reactivex.rxjava3.core.Flowable.just(item));
    }
}
