// Stand-in for ExoPlayer's HlsMediaSource.
package com.google.android.exoplayer2.source.b;

import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.g.g_2;
import com.google.android.exoplayer2.source.h_2;

public final class j extends com.google.android.exoplayer2.source.j {
    public j(Uri uri, g_2.a_2 dataSourceFactory, Handler handler, h_2.a_2 listener) {
        // Only the URI is kept; the factory, handler and listener are ignored, unlike ExoPlayer.
        super(uri);
    }
}
