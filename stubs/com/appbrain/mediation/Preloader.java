// Stand-in for the ad SDK's mediated interstitial preload: with no mediation networks it reports no fill.
package com.appbrain.mediation;

import android.app.Activity;

import com.appbrain.AdListener;
import com.appbrain.AdUnitId;

public final class Preloader {
    private final AdListener listener;
    private boolean cancelled;

    private Preloader(AdListener listener) {
        this.listener = listener;
    }

    public static Preloader create(Activity activity, AdUnitId adUnitId, AdListener listener) {
        return new Preloader(listener);
    }

    public void start() {
        if (!cancelled) {
            listener.onAdFailedToLoad(AdListener.ErrorType.NO_FILL);
        }
    }

    public void cancel() {
        cancelled = true;
    }
}
