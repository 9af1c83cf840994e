/*
 * Passes each String given to a straight to the emitter's a method. DiscoveryListener uses it to
 * forward listener commands to its outer emitter.
 */
package com.telvovia.daltania.services;

import b.b.l;

final class StringEmitterConsumer implements com.a.a.a.b_2<String> {
    private final l emitter;

    private StringEmitterConsumer(final l pEmitter) {
        emitter = pEmitter;
    }

    static com.a.a.a.b_2<String> create(final l pEmitter) {
        return new StringEmitterConsumer(pEmitter);
    }

    @Override
    public final void a(final String pV) {
        emitter.a(pV);
    }
}
