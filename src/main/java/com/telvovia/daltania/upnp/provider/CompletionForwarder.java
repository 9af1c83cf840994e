/*
 * Adapts the subscriber's H_ call to Helpers.ConfirmCallback, so BrowseCallback can pass it,
 * created through of, as the last handler of its descent chain.
 */
package com.telvovia.daltania.upnp.provider;

import b.b.l;

import com.telvovia.daltania.setup.Helpers;

final class CompletionForwarder implements Helpers.ConfirmCallback {

    private final l downstream;

    static Helpers.ConfirmCallback of(l downstream) {
        return new CompletionForwarder(downstream);
    }

    private CompletionForwarder(l downstream) {
        this.downstream = downstream;
    }

    @Override
    public final void onConfirm() {
        this.downstream.H_();
    }
}
