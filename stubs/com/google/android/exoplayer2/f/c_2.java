// Stand-in for ExoPlayer's DefaultTrackSelector; c_3 is its Parameters.
package com.google.android.exoplayer2.f;

public final class c_2 extends e_2 {
    public c_2(f_2.a_2 adaptiveFactory) {
    }

    /** setParameters */
    public void a(c_3 parameters) {
    }

    public static final class c_3 {
    }
}
