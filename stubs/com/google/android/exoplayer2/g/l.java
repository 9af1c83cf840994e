// Stand-in for ExoPlayer's DefaultBandwidthMeter.
package com.google.android.exoplayer2.g;

public final class l {
}
