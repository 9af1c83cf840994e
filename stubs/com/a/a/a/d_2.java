// Stand-in for Lightweight-Stream-API's IntFunction (obfuscated name used by the app).
package com.a.a.a;

@FunctionalInterface
public interface d_2<R> {
    R a(int value);
}
