// Stand-in for ExoPlayer's TrackSelection: one group and the chosen track indices in it.
package com.google.android.exoplayer2.f;

import com.google.android.exoplayer2.source.q;

public class f_2 {
    private final q group;
    private final int[] tracks;

    public f_2(q group, int... tracks) {
        this.group = group;
        this.tracks = tracks;
    }

    /** getTrackGroup */
    public final q b() {
        return group;
    }

    /** indexOf(trackIndex): its place among the selected tracks, or -1. */
    public final int c(int trackIndex) {
        for (int i = 0; i < tracks.length; i++) {
            if (tracks[i] == trackIndex) return i;
        }
        return -1;
    }

    /** TrackSelection.Factory */
    public interface a_2 {
    }
}
