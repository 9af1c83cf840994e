/*
 * Passes each value to the downstream's a method after casting it to MediaContainer; a value of
 * another type throws ClassCastException.
 */
package com.telvovia.daltania.upnp.provider;

import b.b.l;

import com.a.a.a.b_2;

import com.telvovia.daltania.upnp.model.MediaContainer;

final class ContainerForwarder implements b_2 {

    private final l downstream;

    private ContainerForwarder(l downstream) {
        this.downstream = downstream;
    }

    static b_2 of(l downstream) {
        return new ContainerForwarder(downstream);
    }

    @Override
    public final void a(Object value) {
        this.downstream.a((MediaContainer) value);
    }
}
