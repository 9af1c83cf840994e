// Stand-in for RxJava 1's BlockingObservable (obfuscated name used by the app).
package g.d;

public final class a_2<T> {
    private final g.b_2<T> source;

    private a_2(g.b_2<T> source) {
        this.source = source;
    }

    /** from */
    public static <T> a_2<T> a(g.b_2<T> source) {
        return new a_2<>(source);
    }

    /** first */
    public T a() {
        return source.rx3.blockingFirst();
    }
}
