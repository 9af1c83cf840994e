// Stand-in for Lightweight-Stream-API's Consumer (obfuscated name used by the app).
package com.a.a.a;

@FunctionalInterface
public interface b_2<T> {
    void a(T t);
}
