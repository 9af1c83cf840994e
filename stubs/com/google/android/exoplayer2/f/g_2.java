// Stand-in for ExoPlayer's TrackSelectionArray: one selection (or null) per renderer.
package com.google.android.exoplayer2.f;

public final class g_2 {
    public final int a;
    private final f_2[] selections;

    public g_2(f_2... selections) {
        this.selections = selections;
        a = selections.length;
    }

    public f_2 a(int index) {
        return selections[index];
    }
}
