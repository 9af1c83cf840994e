/*
 * Assigns collaborators to the fields of the menu action providers in this package, one static
 * setter per field. An instance also serves as the per-item test that
 * AspectRatioActionProvider.bindItems passes into its chain. Each setter is a plain field store
 * with no checks, so a null argument leaves a null field. The provider dereferences that field
 * later, when it builds its submenu or handles a click. The instance side holds one menu item id
 * and forwards each test to AspectRatioActionProvider.matchesAspectRatio.
 */
package com.telvovia.daltania.gui.menu;

import com.a.a.a.e_2;
import com.telvovia.daltania.model.PreferenceStore;
import com.telvovia.daltania.model.Toolbar2;
import com.telvovia.daltania.database.DBSettings;
import com.telvovia.daltania.player.engine.PlaybackListener;
import com.telvovia.daltania.setup.AppBootstrap;

import java.util.Map;

// Field injectors for the menu action providers; an instance also matches
// map entries whose value is the given menu item id.
public final class ActionProviderInjector implements e_2 {
    /**
     * Id of one leaf menu item. It is compared with the map values, which are menu ids, not with
     * the ratio keys.
     */
    private final int itemId;

    public static void injectAspectRatioSettings(AspectRatioActionProvider provider,
                                                 PreferenceStore settings) {
        provider.settings = settings;
    }

    public static void injectAspectRatioDatabase(AspectRatioActionProvider provider,
                                                 DBSettings database) {
        provider.database = database;
    }

    public static void injectAspectRatioController(AspectRatioActionProvider provider,
                                                   PlaybackListener playerController) {
        provider.playerController = playerController;
    }

    public static void injectAudioLanguageController(AudioLanguageActionProvider provider,
                                                     PlaybackListener playerController) {
        provider.playerController = playerController;
    }

    public static void injectMediaPlayerController(MediaPlayerActionProvider provider,
                                                   PlaybackListener playerController) {
        provider.playerController = playerController;
    }

    public static void injectMediaPlayerProfileManager(MediaPlayerActionProvider provider,
                                                       AppBootstrap profileManager) {
        provider.profileManager = profileManager;
    }

    public static void injectProfileListProfileManager(ProfileListActionProvider provider,
                                                       AppBootstrap profileManager) {
        provider.profileManager = profileManager;
    }

    public static void injectProfileListDatabase(ProfileListActionProvider provider,
                                                 DBSettings database) {
        provider.database = database;
    }

    public static void injectProfileListPlaybackSession(ProfileListActionProvider provider,
                                                        Toolbar2 playbackSession) {
        provider.playbackSession = playbackSession;
    }

    public static void injectProfileListSettings(
            ProfileListActionProvider provider, PreferenceStore playerSettings) {
        provider.playerSettings = playerSettings;
    }

    public static void injectSubtitleLanguageController(SubtitleLanguageActionProvider provider,
                                                        PlaybackListener playerController) {
        provider.playerController = playerController;
    }

    /**
     * Package-private; AspectRatioActionProvider creates one for each leaf item while binding.
     */
    ActionProviderInjector(int itemId) {
        this.itemId = itemId;
    }

    @Override
    public final boolean a(Object entry) {
        // The argument must be a Map.Entry with an Integer value, or a cast throws
        // ClassCastException. For example, an item id equal to R.id.aspect_ratio_4_3 gives true
        // only for the entry whose key is 13.
        return AspectRatioActionProvider.matchesAspectRatio(itemId, (Map.Entry) entry);
    }
}
