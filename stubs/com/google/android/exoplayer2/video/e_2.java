// Stand-in for ExoPlayer's VideoRendererEventListener.
package com.google.android.exoplayer2.video;

import android.view.Surface;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.b.d_2;

public interface e_2 {
    void b(d_2 counters);

    void c(d_2 counters);

    void b(String decoderName, long initializedTimestampMs, long initializationDurationMs);

    void b(Format format);

    void a(int count, long elapsedMs);

    void a(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio);

    /** The first frame was rendered to the surface. */
    void a(Surface surface);
}
