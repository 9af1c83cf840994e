// Stand-in for ExoPlayer's DefaultSsChunkSource; a_3 is its Factory.
package com.google.android.exoplayer2.source.smoothstreaming;

import com.google.android.exoplayer2.g.g_2;

public final class a_2 {
    public static final class a_3 {
        public a_3(g_2.a_2 dataSourceFactory) {
        }
    }
}
