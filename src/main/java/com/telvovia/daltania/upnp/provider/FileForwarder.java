/*
 * Passes each value to the downstream's a method cast to MediaFile; a value of another type throws
 * ClassCastException.
 */
package com.telvovia.daltania.upnp.provider;

import b.b.l;

import com.a.a.a.b_2;

import com.telvovia.daltania.upnp.model.MediaFile;

final class FileForwarder implements b_2 {

    private final l downstream;

    private FileForwarder(l downstream) {
        this.downstream = downstream;
    }

    static b_2 of(l downstream) {
        return new FileForwarder(downstream);
    }

    @Override
    public final void a(Object value) {
        this.downstream.a((MediaFile) value);
    }
}
