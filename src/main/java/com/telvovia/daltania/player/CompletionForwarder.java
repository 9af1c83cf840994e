/*
 * Adapts a subject to Helpers.ConfirmCallback: onConfirm calls E_ on the subject passed to of,
 * which is the only way to build one because the constructor is private.
 */
package com.telvovia.daltania.player;

import com.telvovia.daltania.setup.Helpers;

final class CompletionForwarder implements Helpers.ConfirmCallback {
    private final b.b.g.a_2 subject;

    private CompletionForwarder(b.b.g.a_2 subject) {
        this.subject = subject;
    }

    static Helpers.ConfirmCallback of(b.b.g.a_2 subject) {
        return new CompletionForwarder(subject);
    }

    @Override
    public final void onConfirm() {
        b.b.g.a_2 subject = this.subject;
        subject.E_();
    }
}
