// Stand-in for ExoPlayer's ExoPlaybackException: type 0 source, 1 renderer, 2 unexpected.
package com.google.android.exoplayer2;

public final class e_2 extends Exception {
    public final int type;
    public final int rendererIndex;

    public e_2(int type, Throwable cause, int rendererIndex) {
        super(cause);
        this.type = type;
        this.rendererIndex = rendererIndex;
    }
}
