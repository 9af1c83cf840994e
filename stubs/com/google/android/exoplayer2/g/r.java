// Stand-in for ExoPlayer's HttpDataSource; b_2 is its HttpDataSourceException.
package com.google.android.exoplayer2.g;

import java.io.IOException;

public interface r {
    class b_2 extends IOException {
    }
}
