/*
 * Shared stateless function that ignores its input and returns StbApiBridge.createSmbRoot's
 * result; any throwable from it, checked ones included, leaves with its original type.
 */
package com.telvovia.daltania.jsapi;

import com.a.a.a.c_2;

final class CreateSmbRootFunction implements c_2 {
    static final c_2 INSTANCE = new CreateSmbRootFunction();

    private CreateSmbRootFunction() {
    }

    @Override
    public final Object a(Object object) {
        try {
            return StbApiBridge.createSmbRoot();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Passes checked exceptions through the unchecked function interface.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
