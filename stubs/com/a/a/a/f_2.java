// Stand-in for Lightweight-Stream-API's Supplier (obfuscated name used by the app).
package com.a.a.a;

@FunctionalInterface
public interface f_2<T> {
    T a();
}
