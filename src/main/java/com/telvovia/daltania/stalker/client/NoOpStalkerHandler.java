package com.telvovia.daltania.stalker.client;

import d.ac;

/**
 * Returned for URLs with no known marker, so callers never need a null check.
 */
public final class NoOpStalkerHandler extends StalkerHandler {

    @Override
    public final void onPlay(String body) {
        // no-op, just return
    }

    @Override
    public final void onRequest(ac request, String body) {
        // no-op, just return
    }

}
