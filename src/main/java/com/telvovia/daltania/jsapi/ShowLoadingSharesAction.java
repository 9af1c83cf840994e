package com.telvovia.daltania.jsapi;

import com.a.a.a.b_2;

final class ShowLoadingSharesAction implements b_2 {
    private final StbApiBridge helper;

    ShowLoadingSharesAction(StbApiBridge bridge) {
        this.helper = bridge;
    }

    @Override
    public final void a(Object o) {
        try {
            // The callback argument is ignored. Exceptions from showSmbSharesProgress, checked ones
            // included, propagate unwrapped.
            this.helper.showSmbSharesProgress();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Passes checked exceptions through the unchecked callback interface.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
