/*
 * Runnable, built only through create, that calls invalidate on the player view captured at
 * creation every time it runs.
 */
package com.telvovia.daltania.jsapi;

import com.telvovia.daltania.model.PlayerView;

final class InvalidateRunnable implements Runnable {
    private final PlayerView view;

    private InvalidateRunnable(final PlayerView view) {
        this.view = view;
    }

    static Runnable create(final PlayerView view) {
        return new InvalidateRunnable(view);
    }

    @Override
    public final void run() {
        this.view.invalidate();
    }
}
