/*
 * Adapts a Channel to f_2: each call to a returns the channel's getKey value, read when a runs
 * rather than when the binding is built.
 */
package com.telvovia.daltania.setup;

import com.a.a.a.f_2;
import com.telvovia.daltania.model.Channel;

final class ThirdGetBinding implements com.a.a.a.f_2 {

    private final Channel delegate;

    private ThirdGetBinding(final Channel delegate) {
        this.delegate = delegate;
    }

    static f_2 of(final Channel delegate) {
        return new ThirdGetBinding(delegate);
    }

    @Override
    public final Object a() {
        return delegate.getKey();
    }

}
