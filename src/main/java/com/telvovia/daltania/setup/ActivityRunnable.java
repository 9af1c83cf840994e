/*
 * Wraps a MainActivity in a Runnable whose run calls reloadPortal on it, so
 * Helpers.runOnMainActivity can post that reload to the main looper.
 */
package com.telvovia.daltania.setup;

import com.telvovia.daltania.activities.MainActivity;

final class ActivityRunnable implements Runnable {
    private final MainActivity activity;

    private ActivityRunnable(MainActivity activity) {
        this.activity = activity;
    }

    static Runnable create(MainActivity activity) {
        return new ActivityRunnable(activity);
    }

    public final void run() {
        this.activity.reloadPortal();
    }
}
