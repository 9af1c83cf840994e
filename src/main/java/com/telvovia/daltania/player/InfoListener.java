/*
 * Relays each info event from the ijk engine to the owning IjkPlayer's handleInfo and returns that
 * method's result, which is always true.
 */
package com.telvovia.daltania.player;

import tv.danmaku.ijk.media.player.IMediaPlayer;

final class InfoListener implements IMediaPlayer.OnInfoListener {

    private final IjkPlayer owner;

    InfoListener(IjkPlayer ownerRef) {
        this.owner = ownerRef;
    }

    @Override
    public final boolean onInfo(IMediaPlayer iMediaPlayer, int what, int extra) {
        return this.owner.handleInfo(what, extra);
    }
}
