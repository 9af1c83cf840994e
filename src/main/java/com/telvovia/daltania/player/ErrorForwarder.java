/*
 * Adapts a subject to b_2: each value passed to a is cast to Throwable and handed to the subject's
 * a_, so a non-Throwable throws ClassCastException.
 */
package com.telvovia.daltania.player;

import com.a.a.a.b_2;

final class ErrorForwarder implements b_2 {
    private final b.b.g.a_2 subject;

    private ErrorForwarder(b.b.g.a_2 subject) {
        this.subject = subject;
    }

    static b_2 of(b.b.g.a_2 subject) {
        return new ErrorForwarder(subject);
    }

    @Override
    public final void a(Object o) {
        b.b.g.a_2 subject = this.subject;
        subject.a_((Throwable) o);
    }
}
