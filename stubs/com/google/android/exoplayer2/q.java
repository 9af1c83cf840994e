// Stand-in for ExoPlayer's PlaybackParameters.
package com.google.android.exoplayer2;

public final class q {
}
