/*
 * Passes each value to the downstream's a method cast to MediaFile; browse uses it to hand each
 * listed device to the emitter.
 */
package com.telvovia.daltania.upnp.provider;

import b.b.l;

import com.a.a.a.b_2;

import com.telvovia.daltania.upnp.model.MediaFile;

final class MediaFileCallback implements b_2 {

    private final l downstream;

    private MediaFileCallback(l downstream) {
        this.downstream = downstream;
    }

    static b_2 of(l downstream) {
        return new MediaFileCallback(downstream);
    }

    @Override
    public final void a(Object value) {
        this.downstream.a((MediaFile) value);
    }
}
