// Stand-in for ExoPlayer's TrackGroup: formats of one group.
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.Format;

public final class q {
    public final int a;
    private final Format[] formats;

    public q(Format... formats) {
        this.formats = formats;
        a = formats.length;
    }

    public Format a(int index) {
        return formats[index];
    }
}
