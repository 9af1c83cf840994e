// Stand-in for ExoPlayer's TextOutput.
package com.google.android.exoplayer2.e;

import java.util.List;

public interface k {
    void a(List<b_2> cues);
}
