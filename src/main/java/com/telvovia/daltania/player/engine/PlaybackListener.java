package com.telvovia.daltania.player.engine;

import com.telvovia.daltania.model.PlayerControl;
import com.telvovia.daltania.player.api.PlayerEvent;

import java.util.Map;

/**
 * The player manager: the registered player types, the player in use and its events.
 */
public interface PlaybackListener {
    /** The player in use; one of the current type is created if there is none. */
    PlayerControl getPlayerControl();

    void registerPlayer(String key, int titleRes, Class playerClass);

    /** The registered type for a key; unknown keys give the default type, "exo". */
    PlayerOption selectPlayer(String key);

    PlayerOption getPlayer(Class playerClass);

    Map<String, PlayerOption> getVideoOptions();

    String getCurrentVideoKey();

    /** Plays the last media again, on the player now in use. */
    void restartPlayback();

    /** Emits once the manager can create players. */
    b.b.k<Boolean> whenReady();

    /** The state changes of the player in use. */
    b.b.k<PlayerEvent> getEvents();

    /** Stops and frees a player; AbstractPlayer.release comes here. */
    void onRelease(PlayerControl player);
}
