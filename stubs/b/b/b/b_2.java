// Stand-in for RxJava 2's Disposable (obfuscated name used by the app), handing on to RxJava 3.
package b.b.b;

import io.reactivex.rxjava3.disposables.Disposable;

public final class b_2 {
    private final Disposable disposable;

    public b_2(Disposable disposable) {
        this.disposable = disposable;
    }

    /** dispose */
    public void a() {
        disposable.dispose();
    }

    /** isDisposed */
    public boolean b() {
        return disposable.isDisposed();
    }
}
