// Stand-in for ExoPlayer's DashMediaSource.
package com.google.android.exoplayer2.source.dash;

import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.g.g_2;
import com.google.android.exoplayer2.source.h_2;
import com.google.android.exoplayer2.source.j;

public final class c_2 extends j {
    public c_2(Uri uri, g_2.a_2 manifestFactory, f_2.a_2 chunkSourceFactory, Handler handler, h_2.a_2 listener) {
        // Only the URI is kept; both factories, the handler and the listener are ignored, unlike
        // ExoPlayer.
        super(uri);
    }
}
