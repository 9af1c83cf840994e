package com.appbrain.core;

import android.os.SystemClock;

public abstract class ExpiringCache implements RefreshableValue {

    /**
     * MIN_VALUE makes the first refresh always load, because elapsedRealtime is never negative.
     */
    private long lastRefreshMs = Long.MIN_VALUE;
    private Object value;

    protected abstract Object load();

    /**
     * Reloads the value if it was last loaded more than four hours ago.
     */
    @Override
    public final synchronized void refresh() {
        // elapsedRealtime is monotonic, so changes to the wall clock do not affect the four-hour
        // window.
        long now = SystemClock.elapsedRealtime();
        // Reload at most every four hours.
        if (lastRefreshMs < now - 4 * 60 * 60 * 1000) {
            // Stamped before loading, so a load that throws is not retried for four hours.
            lastRefreshMs = now;
            value = load();
        }
    }

    @Override
    public final synchronized Object get() {
        // Null until the first refresh.
        return value;
    }
}
