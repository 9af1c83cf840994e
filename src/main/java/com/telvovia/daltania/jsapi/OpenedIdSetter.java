/*
 * Callback used by openWebFace. It stores the new tab's web view id in the caller's AtomicInteger
 * so the id can be read after the UI-thread wait.
 */
package com.telvovia.daltania.jsapi;

import java.util.concurrent.atomic.AtomicInteger;

final class OpenedIdSetter implements com.a.a.a.b_2 {
    private final AtomicInteger holder;

    private OpenedIdSetter(AtomicInteger holder) {
        this.holder = holder;
    }

    static com.a.a.a.b_2 create(AtomicInteger holder) {
        return new OpenedIdSetter(holder);
    }

    @Override
    public final void a(Object integer) {
        // A null value fails on unboxing, which leaves the holder at its previous value.
        holder.set((Integer) integer);
    }
}
