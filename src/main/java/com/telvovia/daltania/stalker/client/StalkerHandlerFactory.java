/*
 * Chooses the handler for a URL: a StalkerClientHandler when the URL contains any known request
 * key, otherwise a NoOpStalkerHandler. It also sets a handler's view and presenter. It keeps a
 * mode that setMode and setCurrentMode both overwrite and that reset returns to 0.
 */
package com.telvovia.daltania.stalker.client;

import android.content.Context;

import com.telvovia.daltania.playlist.api.DisplayRenderer;
import com.telvovia.daltania.setup.AppBootstrap;

/**
 * Creates the stalker handler for a URL and keeps a mode value.
 */
public final class StalkerHandlerFactory {

    private int mode;

    public static StalkerHandler create(Context context, String url) {
        // Checking the URL here means no-op handlers are used for URLs that contain none of the
        // keys.
        return StalkerClientHandler.isKnownRequest(url) ? new StalkerClientHandler(context) : new NoOpStalkerHandler();
    }

    public final void setMode(int mode) {
        this.mode = mode;
    }

    public final void setCurrentMode(int mode) {
        this.mode = mode;
    }

    public final int getMode() {
        return mode;
    }

    public final void reset() {
        this.mode = 0;
    }

    public static void setView(StalkerHandler handler, DisplayRenderer view) {
        handler.view = view;
    }

    public static void setPresenter(StalkerHandler handler, AppBootstrap presenter) {
        handler.presenter = presenter;
    }

}
