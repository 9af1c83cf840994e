/*
 * Listener that also exposes read-only player state; the flag getters return Boolean, so
 * implementations may return null.
 */
package com.telvovia.player.api;

import com.telvovia.daltania.model.Listener;

public interface PlayerState extends Listener {
    String getTitle();
    Boolean isMuted();
    Boolean isLive();
    String getStreamUrl();
    Boolean isPaused();
    Boolean isFullscreen();
    String getSubtitleTrack();
    String getAudioTrack();
    String getVideoCodec();
}
