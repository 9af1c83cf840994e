// Stand-in for the Crashlytics core: reports are written to the log, not sent.
package com.crashlytics.android.core;

import android.util.Log;

public class CrashlyticsCore {
    private final boolean disabled;

    CrashlyticsCore(boolean disabled) {
        this.disabled = disabled;
    }

    /** logException */
    public void a(Throwable throwable) {
        if (!disabled) {
            Log.w("Crashlytics", "non-fatal", throwable);
        }
    }

    public static class Builder {
        private boolean disabled;

        public Builder disabled(boolean disabled) {
            this.disabled = disabled;
            return this;
        }

        public CrashlyticsCore build() {
            return new CrashlyticsCore(disabled);
        }
    }
}
