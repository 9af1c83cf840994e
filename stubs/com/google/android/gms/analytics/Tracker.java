// Stand-in for a Google Analytics tracker: each hit is written to the log with the tracker's fields.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class Tracker {
    private final Map<String, String> fields = new HashMap<>();

    /** setAppName */
    public void a(String appName) {
        fields.put("an", appName);
    }

    /** setAppVersion */
    public void b(String appVersion) {
        fields.put("av", appVersion);
    }

    /** enableExceptionReporting */
    public void b(boolean enabled) {
    }

    /** enableAdvertisingIdCollection */
    public void a(boolean enabled) {
    }

    /** enableAutoActivityTracking */
    public void b() {
    }

    /** send */
    public void a(Map<String, String> hit) {
        Map<String, String> all = new HashMap<>(fields);
        all.putAll(hit);
        Log.i("GoogleAnalytics", "hit " + all);
    }
}
