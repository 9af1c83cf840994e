// Stand-in for ExoPlayer's DefaultDashChunkSource; a_2 is its Factory.
package com.google.android.exoplayer2.source.dash;

import com.google.android.exoplayer2.g.g_2;

public final class f_2 {
    public static final class a_2 {
        public a_2(g_2.a_2 dataSourceFactory) {
        }
    }
}
