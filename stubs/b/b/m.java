// Stand-in for RxJava 2's ObservableOnSubscribe (obfuscated name used by the app).
package b.b;

@FunctionalInterface
public interface m<T> {
    /** subscribe */
    void a(l<T> emitter) throws Exception;
}
