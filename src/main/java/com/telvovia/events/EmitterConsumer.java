/*
 * Adapts an emitter to a callback: each object received is cast to MediaItem and passed to the
 * emitter's a method.
 */
package com.telvovia.events;

import b.b.l;

import com.a.a.a.b_2;
import com.telvovia.daltania.player.MediaItem;

final class EmitterConsumer implements b_2 {
    private final l emitter;

    private EmitterConsumer(l emitter) {
        this.emitter = emitter;
    }

    static b_2 wrap(l emitter) {
        return new EmitterConsumer(emitter);
    }

    @Override
    public final void a(Object mediaItem) {
        this.emitter.a((MediaItem) mediaItem);
    }
}
