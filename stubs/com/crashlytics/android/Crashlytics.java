// Stand-in for Crashlytics: user id, keys and non-fatal reports are written to the log, not sent.
package com.crashlytics.android;

import android.util.Log;

import com.crashlytics.android.core.CrashlyticsCore;

import b.a.a.a.c_2;

public class Crashlytics {
    /** core */
    public final CrashlyticsCore d;

    Crashlytics(CrashlyticsCore core) {
        this.d = core;
    }

    /** getInstance: the kit that Fabric was started with, null before. */
    public static Crashlytics e() {
        return c_2.getKit(Crashlytics.class);
    }

    /** setString */
    public static void a(String key, String value) {
        Log.i("Crashlytics", key + "=" + value);
    }

    /** setUserIdentifier */
    public static void b(String identifier) {
        Log.i("Crashlytics", "user " + identifier);
    }

    public static class Builder {
        private CrashlyticsCore core;

        public Builder core(CrashlyticsCore core) {
            this.core = core;
            return this;
        }

        public Crashlytics build() {
            return new Crashlytics(core != null ? core : new CrashlyticsCore.Builder().build());
        }
    }
}
