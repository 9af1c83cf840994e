// Stand-in for the ad SDK's upload scheduler: sends the pending app events after the delay.
package com.appbrain.ads;

import android.os.Handler;
import android.os.Looper;

final class Scheduler {
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static final Runnable flush = () -> AppEventLogger.getInstance().flushAsync(() -> { });

    private Scheduler() {
    }

    /** Replaces the pending flush with one after delay ms; a negative delay plans none. */
    static void setDelay(long delay) {
        if (delay >= 0) {
            handler.removeCallbacks(flush);
            handler.postDelayed(flush, delay);
        }
    }
}
