/*
 * Adapts a Channel to f_2: each call to a returns the channel's getPortalUrl value, read when a is
 * called rather than at construction.
 */
package com.telvovia.daltania.setup;

import com.a.a.a.f_2;
import com.telvovia.daltania.model.Channel;

final class PageGetBinding implements com.a.a.a.f_2 {

    private final Channel delegate;

    private PageGetBinding(final Channel delegate) {
        this.delegate = delegate;
    }

    static f_2 of(final Channel delegate) {
        return new PageGetBinding(delegate);
    }

    @Override
    public final Object a() {
        return delegate.getPortalUrl();
    }

}
