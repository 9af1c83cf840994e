// Stand-in for ExoPlayer's DataSource; a_2 is its Factory.
package com.google.android.exoplayer2.g;

public interface g_2 {
    interface a_2 {
    }
}
