/*
 * Turns a Boolean fixed at construction into text: a() returns its toString(), "true" or "false",
 * so the Boolean passed to of() must not be null.
 */
package com.telvovia.daltania.bootenv;

import com.a.a.a.f_2;

final class BooleanTextSupplier implements f_2 {
    private final Boolean value;

    private BooleanTextSupplier(Boolean value) {
        this.value = value;
    }

    static f_2 of(Boolean value) {
        return new BooleanTextSupplier(value);
    }

    @Override
    public final Object a() {
        return value.toString();
    }
}
