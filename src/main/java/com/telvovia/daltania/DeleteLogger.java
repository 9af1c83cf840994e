/*
 * A single shared callback that casts each object it receives to Persistable; any other type
 * throws ClassCastException.
 */
package com.telvovia.daltania;

import com.a.a.a.b_2;
import com.telvovia.daltania.model.Persistable;

final class DeleteLogger implements b_2 {
    static final b_2 INSTANCE = new DeleteLogger();

    @Override
    public final void a(Object persistable) {
        Persistable record = (Persistable) persistable;
    }

    private DeleteLogger() {
    }
}
