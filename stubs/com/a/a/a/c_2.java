// Stand-in for Lightweight-Stream-API's Function (obfuscated name used by the app).
package com.a.a.a;

@FunctionalInterface
public interface c_2<T, R> {
    R a(T t);
}
