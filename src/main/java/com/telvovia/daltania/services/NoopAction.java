/*
 * A shared ConfirmCallback whose onConfirm does nothing. ListenerFunction passes it as its third
 * subscribe argument.
 */
package com.telvovia.daltania.services;

import com.telvovia.daltania.setup.Helpers;

final class NoopAction implements Helpers.ConfirmCallback {
    final static Helpers.ConfirmCallback INSTANCE = new NoopAction();

    private NoopAction() {
    }

    @Override
    public final void onConfirm() {
    }
}
