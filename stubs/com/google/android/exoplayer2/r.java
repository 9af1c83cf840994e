// Stand-in for ExoPlayer's Player interface: state 1 idle, 2 buffering, 3 ready, 4 ended.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.f.g_2;

public interface r {
    /** playback state */
    int a();

    /** play when ready */
    boolean b();

    /** current position, ms */
    long e();

    /** buffered percentage */
    int f();

    /** Player.EventListener */
    interface a_2 {
        void a(boolean isLoading);

        void a(boolean playWhenReady, int playbackState);

        void a(w timeline, Object manifest);

        void a(e_2 error);

        void e_(int reason);

        void a(q parameters);

        void a(g_2 selections);
    }
}
