// Stand-in for RxJava 2's Predicate: the app's Predicate (com.a.a.a.e_2) under its RxJava name.
package io.reactivex.functions;

@FunctionalInterface
public interface Predicate<T> extends com.a.a.a.e_2<T> {
}
