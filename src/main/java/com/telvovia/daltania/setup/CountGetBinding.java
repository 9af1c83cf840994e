/*
 * Adapts a Channel to f_2: each call to a returns the channel's current getLogo value, read at
 * call time rather than when the binding is created.
 */
package com.telvovia.daltania.setup;

import com.a.a.a.f_2;
import com.telvovia.daltania.model.Channel;

final class CountGetBinding implements com.a.a.a.f_2 {

    private final Channel delegate;

    private CountGetBinding(final Channel delegate) {
        this.delegate = delegate;
    }

    static f_2 of(final Channel delegate) {
        return new CountGetBinding(delegate);
    }

    @Override
    public final Object a() {
        return delegate.getLogo();
    }

}
