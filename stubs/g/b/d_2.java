// Stand-in for RxJava 1's Func1 (obfuscated name used by the app).
package g.b;

@FunctionalInterface
public interface d_2<T, R> {
    R a(T value);
}
