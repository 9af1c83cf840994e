// Stand-in for RxJava 2's Consumer: the app's Consumer (com.a.a.a.b_2) under its RxJava name,
// whose accept may throw.
package io.reactivex.functions;

@FunctionalInterface
public interface Consumer<T> extends com.a.a.a.b_2<T> {
    void accept(T t) throws Exception;

    @Override
    default void a(T t) {
        try {
            accept(t);
        } catch (Exception e) {
            throw sneaky(e);
        }
    }

    /** Rethrows a checked exception unchanged, for the stand-ins' callers to route to onError. */
    @SuppressWarnings("unchecked")
    static <E extends Exception> RuntimeException sneaky(Exception e) throws E {
        throw (E) e;
    }
}
