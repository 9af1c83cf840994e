/*
 * Adapts a Channel to b_2: a casts its argument to String and passes it to setTitle. A non-String
 * throws ClassCastException, while null passes through.
 */
package com.telvovia.daltania.setup;

import com.a.a.a.b_2;
import com.telvovia.daltania.model.Channel;

final class NameSetBinding implements com.a.a.a.b_2 {

    private final Channel delegate;

    private NameSetBinding(final Channel delegate) {
        this.delegate = delegate;
    }

    static b_2 of(final Channel delegate) {
        return new NameSetBinding(delegate);
    }

    @Override
    public final void a(final Object value) {
        delegate.setTitle((String) value);
    }

}
