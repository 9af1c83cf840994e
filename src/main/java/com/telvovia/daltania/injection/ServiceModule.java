/*
 * Holds the PlaybackListener given at construction; ServiceProvider reads it through the
 * package-private getter.
 */
package com.telvovia.daltania.injection;

import com.telvovia.daltania.player.engine.PlaybackListener;

public class ServiceModule {

    private final PlaybackListener service;

    public ServiceModule(PlaybackListener service) {
        this.service = service;
    }

    final PlaybackListener getService() {
        return service;
    }
}
