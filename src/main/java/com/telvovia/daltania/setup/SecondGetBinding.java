/*
 * Adapts a Channel to f_2: each call to a returns the channel's getReferer value as it stands when
 * a is called.
 */
package com.telvovia.daltania.setup;

import com.a.a.a.f_2;
import com.telvovia.daltania.model.Channel;

final class SecondGetBinding implements com.a.a.a.f_2 {

    private final Channel delegate;

    private SecondGetBinding(final Channel delegate) {
        this.delegate = delegate;
    }

    static f_2 of(final Channel delegate) {
        return new SecondGetBinding(delegate);
    }

    @Override
    public final Object a() {
        return delegate.getReferer();
    }

}
