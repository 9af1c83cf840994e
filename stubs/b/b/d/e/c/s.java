// Stand-in for RxJava 2's ObservableSingleSingle (obfuscated name used by the app), handing on to
// RxJava 3.
package b.b.d.e.c;

public final class s<T> {
    private final b.b.k<T> source;
    private final T defaultItem;

    public s(b.b.k<T> source, T defaultItem) {
        this.source = source;
        this.defaultItem = defaultItem;
    }

    /** blockingGet */
    public T a() {
        return source.rx3.single(defaultItem).blockingGet();
    }
}
