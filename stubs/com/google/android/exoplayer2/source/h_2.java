// Stand-in for ExoPlayer's ExtractorMediaSource; a_2 is its EventListener.
package com.google.android.exoplayer2.source;

import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.c.c_2;
import com.google.android.exoplayer2.g.g_2;

import java.io.IOException;

public final class h_2 extends j {
    public h_2(Uri uri, g_2.a_2 dataSourceFactory, c_2 extractors, Handler handler, a_2 listener) {
        // Only the URI is kept, so the listener is never told of load errors, unlike ExoPlayer.
        super(uri);
    }

    public interface a_2 {
        void a(IOException error);
    }
}
