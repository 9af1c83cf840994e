// Stand-in for ExoPlayer's DefaultHttpDataSourceFactory.
package com.google.android.exoplayer2.g;

public final class p implements g_2.a_2 {
    public p(String userAgent, l listener) {
    }
}
