/*
 * A shared singleton consumer that ignores every Throwable passed to a.
 */
package com.telvovia.daltania.services;

final class NoopConsumer implements com.a.a.a.b_2<Throwable> {
    final static com.a.a.a.b_2<Throwable> INSTANCE = new NoopConsumer();

    private NoopConsumer() {
    }

    @Override
    public final void a(final Throwable pE) {
    }
}
