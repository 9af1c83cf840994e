// Stand-in for RxJava 2's timed-interval Flowable operator (obfuscated name used by the app). Its
// caller (UpdateManager's download) reads the source's own items, so they pass through unchanged.
package b.b.d.e.a;

import java.util.concurrent.TimeUnit;

public final class u<T> extends b.b.c_2<T> {
    public u(b.b.c_2<T> source, TimeUnit unit, b.b.p scheduler) {
        super(source.rx3);
    }
}
