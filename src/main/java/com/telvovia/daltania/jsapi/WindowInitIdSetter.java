/*
 * Callback for windowInit that stores the new tab's Integer web view id in the shared
 * AtomicInteger, so the calling thread can return it after the UI-thread wait.
 */
package com.telvovia.daltania.jsapi;

import java.util.concurrent.atomic.AtomicInteger;

final class WindowInitIdSetter implements com.a.a.a.b_2 {
    private final AtomicInteger holder;

    private WindowInitIdSetter(AtomicInteger holder) {
        this.holder = holder;
    }

    static com.a.a.a.b_2 create(AtomicInteger holder) {
        return new WindowInitIdSetter(holder);
    }

    @Override
    public final void a(final Object i) {
        holder.set((Integer) i);
    }
}
