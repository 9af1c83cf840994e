/*
 * Passes each value to the downstream's a method cast to MediaItem; BrowseCallback uses it as the
 * per-item handler of its descent chain.
 */
package com.telvovia.daltania.upnp.provider;

import b.b.l;

import com.a.a.a.b_2;

import com.telvovia.daltania.upnp.model.MediaItem;

final class ItemForwarder implements b_2 {

    private final l downstream;

    private ItemForwarder(l downstream) {
        this.downstream = downstream;
    }

    static b_2 of(l downstream) {
        return new ItemForwarder(downstream);
    }

    @Override
    public final void a(Object value) {
        this.downstream.a((MediaItem) value);
    }
}
