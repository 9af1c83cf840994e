// Stand-in for RxJava 2's Predicate: the app's Predicate (com.a.a.a.e_2) under its RxJava name,
// whose test may throw.
package io.reactivex.functions;

@FunctionalInterface
public interface Predicate<T> extends com.a.a.a.e_2<T> {
    boolean test(T t) throws Exception;

    @Override
    default boolean a(T t) {
        try {
            return test(t);
        } catch (Exception e) {
            throw Consumer.sneaky(e);
        }
    }
}
