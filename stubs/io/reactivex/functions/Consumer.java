// Stand-in for RxJava 2's Consumer: the app's Consumer (com.a.a.a.b_2) under its RxJava name.
package io.reactivex.functions;

@FunctionalInterface
public interface Consumer<T> extends com.a.a.a.b_2<T> {
}
