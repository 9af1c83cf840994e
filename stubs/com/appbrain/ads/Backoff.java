// Stand-in for the ad SDK's per-ad-unit backoff: the wait doubles with each failure, from 10 s up to 1 h.
package com.appbrain.ads;

import android.os.SystemClock;

import com.appbrain.AdUnitId;

import java.util.HashMap;
import java.util.Map;

final class Backoff {
    private final Map<AdUnitId, long[]> failures = new HashMap<>();

    synchronized void reset(AdUnitId id) {
        failures.remove(id);
    }

    synchronized void recordFailure(AdUnitId id) {
        long[] entry = failures.get(id);
        long count = entry == null ? 1 : entry[0] + 1;
        failures.put(id, new long[]{count, SystemClock.elapsedRealtime()});
    }

    /** The ms left to wait, 0 when none. */
    synchronized long getDelay(AdUnitId id) {
        long[] entry = failures.get(id);
        if (entry == null) {
            return 0;
        }
        long wait = Math.min(10000L << Math.min(entry[0] - 1, 20), 3600000L);
        return Math.max(0, entry[1] + wait - SystemClock.elapsedRealtime());
    }
}
