// Stand-in for ExoPlayer's AudioRendererEventListener.
package com.google.android.exoplayer2.a;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.b.d_2;

public interface f_2 {
    void a(d_2 counters);

    void a(int sessionId);

    void a(String decoderName, long initializedTimestampMs, long initializationDurationMs);

    void a(Format format);

    void a(int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs);

    void d(d_2 counters);
}
