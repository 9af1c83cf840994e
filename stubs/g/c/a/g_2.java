// Stand-in for RxJava 1's OperatorDelay (obfuscated name used by the app), whose delay the build
// folded into it; 7 units, as long as the splash screen's own timer (7000 ms).
package g.c.a;

import io.reactivex.rxjava3.core.Observable;

import java.util.concurrent.TimeUnit;

public final class g_2<T> implements g.b_2.Operator<T, T> {
    private final TimeUnit unit;
    private final g.e_2 scheduler;

    public g_2(TimeUnit unit, g.e_2 scheduler) {
        this.unit = unit;
        this.scheduler = scheduler;
    }

    @Override
    public Observable<T> a(Observable<T> upstream) {
        return upstream.delay(7, unit, scheduler.rx3);
    }
}
