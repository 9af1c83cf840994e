package com.telvovia.daltania.jsapi;

/**
 * Ignores its input and serializes the task the captured Optional holds.
 */
final class OptionalJsonMapper implements com.a.a.a.c_2 {
    private final com.a.a.c_2 optional;

    OptionalJsonMapper(com.a.a.c_2 optional) {
        this.optional = optional;
    }

    @Override
    public final Object a(Object obj) {
        return PvrTaskApi.toJson(this.optional);
    }
}
