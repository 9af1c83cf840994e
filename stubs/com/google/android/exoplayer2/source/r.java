// Stand-in for ExoPlayer's TrackGroupArray.
package com.google.android.exoplayer2.source;

public final class r {
    public final int b;
    private final q[] groups;

    public r(q... groups) {
        this.groups = groups;
        b = groups.length;
    }

    public q a(int index) {
        return groups[index];
    }
}
