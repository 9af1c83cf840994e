/*
 * Forwards each video-size change from the ijk engine to the owning IjkPlayer's handleVideoSize,
 * passing width and height and dropping the sample aspect ratio numerator and denominator.
 */
package com.telvovia.daltania.player;

import tv.danmaku.ijk.media.player.IMediaPlayer;

final class VideoSizeListener implements IMediaPlayer.OnVideoSizeChangedListener {

    private final IjkPlayer owner;

    VideoSizeListener(IjkPlayer ownerRef) {
        this.owner = ownerRef;
    }

    @Override
    public final void onVideoSizeChanged(IMediaPlayer iMediaPlayer, int width, int height, int num, int denum) {
        this.owner.handleVideoSize(iMediaPlayer, width, height);
    }
}
