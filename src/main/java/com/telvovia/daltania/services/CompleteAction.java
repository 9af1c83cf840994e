/*
 * Adapts an emitter of type l to Helpers.ConfirmCallback: each onConfirm call is passed straight
 * to that emitter's H_ method and does nothing else.
 */
package com.telvovia.daltania.services;

import b.b.l;

import com.telvovia.daltania.setup.Helpers;

final class CompleteAction implements Helpers.ConfirmCallback {
    private final l emitter;

    private CompleteAction(final l pEmitter) {
        emitter = pEmitter;
    }

    static Helpers.ConfirmCallback create(final l pEmitter) {
        return new CompleteAction(pEmitter);
    }

    @Override
    public final void onConfirm() {
        emitter.H_();
    }
}
