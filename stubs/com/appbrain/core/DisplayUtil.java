// Stand-in for the ad SDK's density helper.
package com.appbrain.core;

public final class DisplayUtil {
    private DisplayUtil() {
    }

    public static float dpToPxFloat(float dp) {
        return dp * AppContext.getAppContext().getResources().getDisplayMetrics().density;
    }

    public static int dpToPx(float dp) {
        return Math.round(dpToPxFloat(dp));
    }
}
