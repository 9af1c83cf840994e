package com.telvovia.daltania.settings.base;

/**
 * Stateless shared instance; it ignores its input and always returns true.
 */
final class AlwaysTrueFunction implements com.a.a.a.c_2 {
    static final com.a.a.a.c_2 INSTANCE = new AlwaysTrueFunction();

    @Override
    public final Object a(Object input) {
        return StorageVfsProvider.returnTrue();
    }

    private AlwaysTrueFunction() {
    }
}
