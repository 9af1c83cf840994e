// Stand-in for RxJava 2's FlowableTake (obfuscated name used by the app), whose count (8) the
// build folded into it, handing on to RxJava 3.
package b.b.d.e.a;

public final class x<T> extends b.b.c_2<T> {
    public x(b.b.c_2<T> source) {
        super(source.rx3.take(8));
    }
}
