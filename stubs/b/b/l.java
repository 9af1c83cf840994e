// Stand-in for RxJava 2's ObservableEmitter (obfuscated name used by the app), handing on to
// RxJava 3.
package b.b;

import io.reactivex.rxjava3.core.ObservableEmitter;

public final class l<T> {
    private final ObservableEmitter<T> emitter;

    l(ObservableEmitter<T> emitter) {
        this.emitter = emitter;
    }

    /** onNext */
    public void a(T value) {
        emitter.onNext(value);
    }

    /** onError */
    public void a(Throwable error) {
        emitter.onError(error);
    }

    /** onComplete */
    public void H_() {
        emitter.onComplete();
    }

    /** isDisposed */
    public boolean b() {
        return emitter.isDisposed();
    }
}
