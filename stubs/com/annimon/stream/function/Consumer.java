// Stand-in for Lightweight-Stream-API's Consumer under its real name.
package com.annimon.stream.function;

@FunctionalInterface
public interface Consumer<T> {
    void accept(T value);
}
