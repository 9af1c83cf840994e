/*
 * Passes each value to the downstream's a method cast to Throwable; BrowseCallback uses it as the
 * error handler of its descent chain.
 */
package com.telvovia.daltania.upnp.provider;

import b.b.l;

import com.a.a.a.b_2;

final class ErrorForwarder implements b_2 {

    private final l downstream;

    private ErrorForwarder(l downstream) {
        this.downstream = downstream;
    }

    static b_2 of(l downstream) {
        return new ErrorForwarder(downstream);
    }

    @Override
    public final void a(Object value) {
        this.downstream.a((Throwable) value);
    }
}
