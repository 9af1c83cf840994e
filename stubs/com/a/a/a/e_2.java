// Stand-in for Lightweight-Stream-API's Predicate (obfuscated name used by the app).
package com.a.a.a;

@FunctionalInterface
public interface e_2<T> {
    boolean a(T t);
}
