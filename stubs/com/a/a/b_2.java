// Stand-in for Lightweight-Stream-API's Collectors (obfuscated name used by the app).
package com.a.a;

import java.util.List;
import java.util.stream.Collector;
import java.util.stream.Collectors;

public final class b_2 {
    private b_2() {
    }

    public static <T> Collector<T, ?, List<T>> a() {
        return Collectors.toList();
    }
}
