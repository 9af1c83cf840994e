/*
 * Adapts a Channel to f_2: each call to a returns the channel's current getUrl value, read at call
 * time.
 */
package com.telvovia.daltania.setup;

import com.a.a.a.f_2;
import com.telvovia.daltania.model.Channel;

final class ValueGetBinding implements f_2 {

    private final Channel delegate;

    private ValueGetBinding(final Channel delegate) {
        this.delegate = delegate;
    }

    static f_2 of(final Channel delegate) {
        return new ValueGetBinding(delegate);
    }

    @Override
    public final Object a() {
        return delegate.getUrl();
    }

}
