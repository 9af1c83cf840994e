// Stand-in for the ad SDK's activity helpers; an interstitial finds no ad to show (no fill).
package com.appbrain.ads;

import android.app.Activity;
import android.util.Base64;

import com.appbrain.AdListener;
import com.appbrain.mediation.Preloader;
import com.appbrain.protocol.AdRequestParams;

import java.nio.charset.StandardCharsets;

final class ActivityUtils {
    private ActivityUtils() {
    }

    /** No activity of the app is kept free of ads. */
    static boolean isExcluded(Activity activity) {
        return false;
    }

    static boolean isEnabled() {
        return true;
    }

    static String encodeCustomData(String data) {
        return data == null ? null
                : Base64.encodeToString(data.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP);
    }

    static void launchInterstitial(Activity activity, boolean overrideAvailable, InterstitialConfig config,
            AdListener listener, Preloader preloader, double skipChance, AdRequestParams params) {
        listener.onAdFailedToLoad(AdListener.ErrorType.NO_FILL);
    }
}
