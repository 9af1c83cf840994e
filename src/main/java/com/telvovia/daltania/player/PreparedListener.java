/*
 * Notifies the owning IjkPlayer when the ijk engine finishes asynchronous preparation, so
 * handlePrepared can start playback and restore the saved position.
 */
package com.telvovia.daltania.player;

import tv.danmaku.ijk.media.player.IMediaPlayer;

final class PreparedListener implements IMediaPlayer.OnPreparedListener {

    private final IjkPlayer owner;

    PreparedListener(IjkPlayer ownerRef) {
        this.owner = ownerRef;
    }

    @Override
    public final void onPrepared(IMediaPlayer iMediaPlayer) {
        this.owner.handlePrepared();
    }
}
