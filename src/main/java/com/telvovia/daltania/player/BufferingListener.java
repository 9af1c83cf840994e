/*
 * Forwards every buffering-progress callback from the ijk engine to IjkPlayer's static handler
 * through one shared, stateless instance, and drops the percent value.
 */
package com.telvovia.daltania.player;

import tv.danmaku.ijk.media.player.IMediaPlayer;

final class BufferingListener implements IMediaPlayer.OnBufferingUpdateListener {

    static final IMediaPlayer.OnBufferingUpdateListener INSTANCE = new BufferingListener();

    private BufferingListener() {
    }

    @Override
    public final void onBufferingUpdate(IMediaPlayer iMediaPlayer, int percent) {
        IjkPlayer.handleBufferingUpdate();
    }
}
