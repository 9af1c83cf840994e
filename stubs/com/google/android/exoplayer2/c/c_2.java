// Stand-in for ExoPlayer's DefaultExtractorsFactory.
package com.google.android.exoplayer2.c;

public final class c_2 {
}
