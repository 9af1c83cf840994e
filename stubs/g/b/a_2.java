// Stand-in for RxJava 1's Action0 (obfuscated name used by the app).
package g.b;

@FunctionalInterface
public interface a_2 {
    void a();
}
