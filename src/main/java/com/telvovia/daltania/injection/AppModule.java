/*
 * Holds five application-wide collaborators given at construction and exposes each through a
 * package-private getter that the provider classes in this package read. The constructor's
 * parameter order differs from the field order, so arguments must follow the signature:
 * preferences, cacheManager, repository, playerService, playerHelper.
 */
package com.telvovia.daltania.injection;

import com.telvovia.daltania.model.EntityFactory;
import com.telvovia.daltania.model.WebViewHost;
import com.telvovia.daltania.playlist.api.DisplayRenderer;
import com.telvovia.daltania.player.api.PlaybackController;
import com.telvovia.daltania.player.api.SubtitleSource;

public class AppModule {

    private final WebViewHost repository;
    private final SubtitleSource preferences;
    private final DisplayRenderer cacheManager;
    private final PlaybackController playerHelper;
    private final EntityFactory playerService;

    /**
     * Example: the third argument is stored as repository, returned by getRepository(), and handed
     * out by PlayerHelperModule as the WebViewHost.
     */
    public AppModule(SubtitleSource preferences, DisplayRenderer cacheManager,
                     WebViewHost repository, EntityFactory playerService,
                     PlaybackController playerHelper) {
        this.repository = repository;
        this.preferences = preferences;
        this.cacheManager = cacheManager;
        this.playerHelper = playerHelper;
        this.playerService = playerService;
    }

    final WebViewHost getRepository() {
        return repository;
    }

    final SubtitleSource getPreferences() {
        return preferences;
    }

    final DisplayRenderer getCacheManager() {
        return cacheManager;
    }

    final PlaybackController getPlayerHelper() {
        return playerHelper;
    }

    final EntityFactory getPlayerService() {
        return playerService;
    }
}
