// Stand-in for RxJava 2's FlowableToListSingle (obfuscated name used by the app), handing on to
// RxJava 3.
package b.b.d.e.a;

import java.util.List;

public final class y<T> {
    private final b.b.c_2<T> source;

    public y(b.b.c_2<T> source) {
        this.source = source;
    }

    /** blockingGet */
    public List<T> a() {
        return source.rx3.toList().blockingGet();
    }
}
