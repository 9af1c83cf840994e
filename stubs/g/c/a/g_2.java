// Stand-in for RxJava 1's OperatorDelay (obfuscated name used by the app): delays each item and the
// completion by the given time on the given scheduler.
package g.c.a;

import io.reactivex.rxjava3.core.Observable;

import java.util.concurrent.TimeUnit;

public final class g_2<T> implements g.b_2.Operator<T, T> {
    private final long delay;
    private final TimeUnit unit;
    private final g.e_2 scheduler;

    public g_2(long delay, TimeUnit unit, g.e_2 scheduler) {
        this.delay = delay;
        this.unit = unit;
        this.scheduler = scheduler;
    }

    @Override
    public Observable<T> a(Observable<T> upstream) {
        return upstream.delay(delay, unit, scheduler.rx3);
    }
}
