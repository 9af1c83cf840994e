// Stand-in for ExoPlayer's MediaCodecUtil; holds its DecoderQueryException (b_2).
package com.google.android.exoplayer2.d;

public final class d_2 {
    public static class b_2 extends Exception {
    }
}
