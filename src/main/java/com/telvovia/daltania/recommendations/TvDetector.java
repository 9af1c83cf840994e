/*
 * Tells whether the device's UI mode is television, asking UiModeManager once and returning the
 * cached answer afterward.
 */
package com.telvovia.daltania.recommendations;

import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;

public final class TvDetector {

    /**
     * Static and never reset, so the first context passed decides the answer for the whole
     * process.
     */
    private static Boolean cachedResult = null;

    public static boolean isTelevision(Context context) {
        if (null == cachedResult) {
            UiModeManager uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
            cachedResult = (uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION);
        }
        return cachedResult;
    }
}
