// Stand-in for RxJava 2's FlowableEmitter (obfuscated name used by the app), handing on to
// RxJava 3.
package b.b;

import io.reactivex.rxjava3.core.FlowableEmitter;

public final class d_2<T> {
    private final FlowableEmitter<T> emitter;

    d_2(FlowableEmitter<T> emitter) {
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

    /** isCancelled */
    public boolean b() {
        return emitter.isCancelled();
    }
}
