/*
 * a() keeps one shared instance: compareAndSet stores only the first one created, so later calls
 * return that same object.
 */
package com.google.firebase.a;

import java.util.concurrent.atomic.AtomicReference;

public final class a_2 {
    private final static AtomicReference<a_2> a = new AtomicReference<>();

    private a_2() {
    }

    public static a_2 a() {
        a.compareAndSet(null, new a_2());
        return a.get();
    }

    public static void b() {
    }
}
