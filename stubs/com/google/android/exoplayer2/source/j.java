// Stand-in for ExoPlayer's MediaSource: the URI the player opens.
package com.google.android.exoplayer2.source;

import android.net.Uri;

public abstract class j {
    public final Uri uri;

    protected j(Uri uri) {
        this.uri = uri;
    }
}
