package com.telvovia.daltania.player.api;

import com.telvovia.daltania.player.engine.PlaybackListener;

/**
 * The media session the players drive: prepare starts it for a new stream (it follows the
 * listener's events), reset ends it.
 */
public interface SubtitleSource {
    void attachEngine(PlaybackListener listener);

    void reset();

    void prepare();
}
