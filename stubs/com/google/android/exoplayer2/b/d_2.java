// Stand-in for ExoPlayer's DecoderCounters.
package com.google.android.exoplayer2.b;

public final class d_2 {
}
