// Stand-in for Lightweight-Stream-API's Predicate under its real name.
package com.annimon.stream.function;

@FunctionalInterface
public interface Predicate<T> {
    boolean test(T value);
}
