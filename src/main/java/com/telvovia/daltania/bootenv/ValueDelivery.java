package com.telvovia.daltania.bootenv;

import com.a.a.a.b_2;

final class ValueDelivery implements b_2 {

    private final String value;

    @Override
    public final void a(Object consumer) {
        b_2 bc = (b_2) consumer;
        String v = value;
        bc.a(v);
    }

    /**
     * The value is fixed here, so every call delivers the same string.
     */
    ValueDelivery(String v) {
        value = v;
    }
}
