// Stand-in for ExoPlayer's AudioCapabilities.
package com.google.android.exoplayer2.a;

public final class c_2 {
}
