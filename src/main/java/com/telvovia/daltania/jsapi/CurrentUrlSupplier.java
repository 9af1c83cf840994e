/*
 * Adapts WebFaceBridge.getCurrentUrl to the c_2 function shape used in getCurrWebUrl's chain. It
 * ignores its input and returns the host URL.
 */
package com.telvovia.daltania.jsapi;

final class CurrentUrlSupplier implements com.a.a.a.c_2 {
    private final WebFaceBridge owner;

    CurrentUrlSupplier(WebFaceBridge owner) {
        this.owner = owner;
    }

    @Override
    public final Object a(Object ignored) {
        try {
            return owner.getCurrentUrl();
        } catch (Throwable thrown) {
            // getCurrentUrl declares Exception, which a() cannot declare, so the failure is passed
            // on unchanged and unchecked.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
