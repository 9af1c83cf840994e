// Stand-in for ExoPlayer's FixedTrackSelection; a_2 is its Factory.
package com.google.android.exoplayer2.f;

public final class d_2 {
    public static final class a_2 implements f_2.a_2 {
    }
}
