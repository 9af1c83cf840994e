// Stand-in for RxJava 2's Function: the app's Function (com.a.a.a.c_2) under its RxJava name,
// whose apply may throw.
package io.reactivex.functions;

@FunctionalInterface
public interface Function<T, R> extends com.a.a.a.c_2<T, R> {
    R apply(T t) throws Exception;

    @Override
    default R a(T t) {
        try {
            return apply(t);
        } catch (Exception e) {
            throw Consumer.sneaky(e);
        }
    }
}
