// Stand-in for RxJava 2's ObservableSource (obfuscated name used by the app); Observable (b.b.k)
// is its only kind.
package b.b;

public interface n<T> {
}
