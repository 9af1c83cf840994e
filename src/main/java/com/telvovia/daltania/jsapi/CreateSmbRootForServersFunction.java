package com.telvovia.daltania.jsapi;

import com.a.a.a.c_2;

final class CreateSmbRootForServersFunction implements c_2 {
    static final c_2 INSTANCE = new CreateSmbRootForServersFunction();

    private CreateSmbRootForServersFunction() {
    }

    @Override
    public final Object a(Object object) {
        try {
            // Input is ignored. Anything createSmbServersRoot throws, checked or not, reaches
            // the caller with its original type.
            return StbApiBridge.createSmbServersRoot();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Passes checked exceptions through the unchecked function interface.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
