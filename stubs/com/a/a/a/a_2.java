// Stand-in for Lightweight-Stream-API's BiConsumer (obfuscated name used by the app).
package com.a.a.a;

@FunctionalInterface
public interface a_2<T, U> {
    void a(T t, U u);
}
