/*
 * Shared stateless callback that ignores its argument and calls StbApiBridge.doNothing; the
 * generic rethrow lets checked exceptions pass through the unchecked interface unwrapped.
 */
package com.telvovia.daltania.jsapi;

import com.a.a.a.b_2;

final class DoNothingAction implements b_2 {
    static final b_2 INSTANCE = new DoNothingAction();

    private DoNothingAction() {
    }

    @Override
    public final void a(Object object) {
        try {
            StbApiBridge.doNothing();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Passes checked exceptions through the unchecked callback interface.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
