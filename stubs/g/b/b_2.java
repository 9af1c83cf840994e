// Stand-in for RxJava 1's Action1 (obfuscated name used by the app).
package g.b;

@FunctionalInterface
public interface b_2<T> {
    void a_6(T value);
}
