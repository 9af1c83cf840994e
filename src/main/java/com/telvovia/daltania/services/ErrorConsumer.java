/*
 * Adapts an emitter of type l to a com.a.a.a.b_2 of Throwable: each call of a passes the throwable
 * straight to the emitter's a method.
 */
package com.telvovia.daltania.services;

import b.b.l;

final class ErrorConsumer implements com.a.a.a.b_2<Throwable> {
    private final l emitter;

    private ErrorConsumer(final l pEmitter) {
        emitter = pEmitter;
    }

    static com.a.a.a.b_2<Throwable> create(final l pEmitter) {
        return new ErrorConsumer(pEmitter);
    }

    @Override
    public final void a(final Throwable pE) {
        emitter.a(pE);
    }
}
