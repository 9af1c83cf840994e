// Stand-in for ExoPlayer's DefaultDataSourceFactory.
package com.google.android.exoplayer2.g;

import android.content.Context;

public final class n implements g_2.a_2 {
    /**
     * All three arguments are ignored, and unlike ExoPlayer's factory it can create no data
     * source.
     */
    public n(Context context, l listener, p baseFactory) {
    }
}
