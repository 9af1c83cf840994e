/*
 * A b_2 whose a method ignores its argument; of() returns a new instance on each call.
 */
package com.telvovia.daltania.setup;

import com.a.a.a.b_2;

final class NoOpSetBinding implements com.a.a.a.b_2 {

    private NoOpSetBinding() { }

    static b_2 of() {
        return new NoOpSetBinding();
    }

    @Override public final void a(final Object value) { }

}
