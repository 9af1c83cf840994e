// Stand-in for ExoPlayer's text Cue.
package com.google.android.exoplayer2.e;

public final class b_2 {
}
