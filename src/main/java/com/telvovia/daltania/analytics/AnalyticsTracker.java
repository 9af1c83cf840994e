/*
 * Keeps one process-wide instance that holds the application's analytics tracker and reports
 * screen views after a short delay. The first getInstance call must pass a context that is the App
 * object, because the constructor reads the tracker from it.
 */
package com.telvovia.daltania.analytics;

import android.content.Context;
import android.os.Handler;

import com.google.android.gms.analytics.e_2;
import com.google.android.gms.analytics.Tracker;
import com.telvovia.daltania.App;

public class AnalyticsTracker {

    /**
     * Volatile so that the unlocked read in getInstance sees a fully built instance.
     */
    private static volatile AnalyticsTracker instance;

    private Tracker tracker;
    private Handler handler = new Handler();
    private Context context;

    private AnalyticsTracker(Context context) {
        this.context = context;
        tracker = ((App)context).appTracker;
    }

    public static AnalyticsTracker getInstance() {
        return getInstance(null);
    }

    public static AnalyticsTracker getInstance(Context context) {
        AnalyticsTracker result = instance;
        if (result == null) {
            synchronized (AnalyticsTracker.class) {
                result = instance;
                if (result == null) {
                    instance = result = new AnalyticsTracker(context);
                }
            }
        }
        if (result.context == null) {
            throw new IllegalStateException("Context not set");
        }
        return result;
    }

    public final void trackScreen(final String screenId) {
        // Each screen id is sent 500 ms later through the handler, which runs on the looper of the
        // thread that built the instance.
        handler.postDelayed(() -> tracker.a(new e_2().a(screenId).a()), 500);
    }
}
