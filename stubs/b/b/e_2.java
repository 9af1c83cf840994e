// Stand-in for RxJava 2's FlowableOnSubscribe (obfuscated name used by the app).
package b.b;

@FunctionalInterface
public interface e_2<T> {
    /** subscribe */
    void a(d_2<T> emitter) throws Exception;
}
