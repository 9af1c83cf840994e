// Stand-in for ExoPlayer's AdaptiveTrackSelection; a_3 is its Factory.
package com.google.android.exoplayer2.f;

import com.google.android.exoplayer2.g.l;

public final class a_2 {
    public static final class a_3 implements f_2.a_2 {
        public a_3(l bandwidthMeter) {
        }
    }
}
