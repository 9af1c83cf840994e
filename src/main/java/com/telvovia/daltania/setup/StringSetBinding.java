/*
 * Adapts a Channel to b_2: a casts its argument to String and passes it to setUrl. A non-String
 * throws ClassCastException, while null is passed on.
 */
package com.telvovia.daltania.setup;

import com.a.a.a.b_2;
import com.telvovia.daltania.model.Channel;

final class StringSetBinding implements b_2 {

    private final Channel delegate;

    private StringSetBinding(final Channel delegate) {
        this.delegate = delegate;
    }

    static b_2 of(final Channel delegate) {
        return new StringSetBinding(delegate);
    }

    @Override
    public final void a(final Object value) {
        delegate.setUrl((String) value);
    }

}
