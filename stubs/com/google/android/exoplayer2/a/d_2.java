// Stand-in for ExoPlayer's AudioCapabilitiesReceiver: a() registers, b() unregisters.
package com.google.android.exoplayer2.a;

import android.content.Context;

public final class d_2 {
    private boolean registered;

    /**
     * Both arguments are ignored, so the listener is never called, unlike ExoPlayer, which reports
     * audio capability changes to it.
     */
    public d_2(Context context, b_2 listener) {
    }

    public c_2 a() {
        registered = true;
        return new c_2();
    }

    public void b() {
        if (!registered) throw new IllegalArgumentException("not registered");
        registered = false;
    }

    public interface b_2 {
        void a(c_2 capabilities);
    }
}
