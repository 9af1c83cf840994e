package com.telvovia.daltania.settings.base;

/**
 * Stateless shared instance; it ignores its input and always returns false.
 */
final class AlwaysFalseFunction implements com.a.a.a.c_2 {
    static final com.a.a.a.c_2 INSTANCE = new AlwaysFalseFunction();

    @Override
    public final Object a(Object input) {
        return StorageVfsProvider.returnFalse();
    }

    private AlwaysFalseFunction() {
    }
}
