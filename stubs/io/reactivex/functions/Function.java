// Stand-in for RxJava 2's Function: the app's Function (com.a.a.a.c_2) under its RxJava name.
package io.reactivex.functions;

@FunctionalInterface
public interface Function<T, R> extends com.a.a.a.c_2<T, R> {
}
