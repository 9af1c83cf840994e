// Stand-in for Google Analytics: hands out trackers; hits are logged, not sent.
package com.google.android.gms.analytics;

import android.app.Activity;
import android.content.Context;

public final class GoogleAnalytics {
    private static GoogleAnalytics instance;

    private GoogleAnalytics() {
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    /** newTracker */
    public Tracker g() {
        return new Tracker();
    }

    /** reportActivityStart: hits go out at once, so nothing waits for an activity. */
    public void a(Activity activity) {
    }

    /** reportActivityStop */
    public void e() {
    }
}
