/*
 * Passes each seek-complete event from the ijk engine to the owning IjkPlayer, which then records
 * state 9.
 */
package com.telvovia.daltania.player;

import tv.danmaku.ijk.media.player.IMediaPlayer;

final class SeekCompleteListener implements IMediaPlayer.OnSeekCompleteListener {

    private final IjkPlayer owner;

    SeekCompleteListener(IjkPlayer ownerRef) {
        this.owner = ownerRef;
    }

    @Override
    public final void onSeekComplete(IMediaPlayer iMediaPlayer) {
        this.owner.handleSeekComplete();
    }
}
