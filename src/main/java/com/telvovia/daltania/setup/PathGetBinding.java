/*
 * Adapts a Channel to f_2: each call to a returns the channel's current getEpg value, read at call
 * time.
 */
package com.telvovia.daltania.setup;

import com.a.a.a.f_2;
import com.telvovia.daltania.model.Channel;

final class PathGetBinding implements com.a.a.a.f_2 {

    private final Channel delegate;

    private PathGetBinding(final Channel delegate) {
        this.delegate = delegate;
    }

    static f_2 of(final Channel delegate) {
        return new PathGetBinding(delegate);
    }

    @Override
    public final Object a() {
        return delegate.getEpg();
    }

}
