// Stand-in for the ad SDK's interstitial listener.
package com.appbrain;

/**
 * NO_FILL is the only error type defined here.
 */
public interface AdListener {
    final class ErrorType {
        public static final int NO_FILL = 1;

        private ErrorType() {
        }
    }

    void onAdClicked();

    void onAdDismissed(boolean completed);

    void onAdFailedToLoad(int errorType);

    void onAdLoaded();

    void onAdPresented();
}
