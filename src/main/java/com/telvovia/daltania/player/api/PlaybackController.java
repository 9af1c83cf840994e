package com.telvovia.daltania.player.api;

import com.telvovia.daltania.model.PlayerControl;

/**
 * The playback settings a player reads. A player registers itself; apply then applies the
 * current settings to the registered player.
 */
public interface PlaybackController {
    void register(PlayerControl player);

    void apply();

    /**
     * The aspect mode a new player starts with (see AbstractPlayer.exitFullscreen) and the one
     * applied when a player learns the video size.
     */
    int getDefaultAspectMode();

    Boolean isUdpProxyEnabled();

    /** Base URL of the UDP proxy; udp://x becomes <url>/udp/x. */
    String getUdpProxyUrl();

    /** "0" or "" leaves udp and rtp URLs as they are; else the scheme they are rewritten to. */
    String getStreamProtocol();
}
