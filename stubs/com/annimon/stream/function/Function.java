// Stand-in for Lightweight-Stream-API's Function under its real name.
package com.annimon.stream.function;

@FunctionalInterface
public interface Function<T, R> {
    R apply(T value);
}
