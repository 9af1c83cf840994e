// Stand-in for ExoPlayer's SsMediaSource.
package com.google.android.exoplayer2.source.smoothstreaming;

import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.g.g_2;
import com.google.android.exoplayer2.source.h_2;
import com.google.android.exoplayer2.source.j;

public final class d_2 extends j {
    /**
     * Only the URI is kept; both factories, the handler and the listener are ignored, unlike
     * ExoPlayer.
     */
    public d_2(Uri uri, g_2.a_2 manifestFactory, a_2.a_3 chunkSourceFactory, Handler handler, h_2.a_2 listener) {
        super(uri);
    }
}
