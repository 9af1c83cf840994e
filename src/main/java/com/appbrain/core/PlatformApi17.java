/*
 * Overrides for SDK 17 and up: reads the user agent through the public API, and reports the real
 * processor count instead of the fixed 2.
 */
package com.appbrain.core;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.webkit.WebSettings;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
public class PlatformApi17 extends PlatformApi16 {
    @Override
    public final String getUserAgent(Context context) {
        try {
            return WebSettings.getDefaultUserAgent(context);
        } catch (Throwable t) {
            // Any failure falls back to the reflective constructor path in PlatformHelper, which
            // in turn falls back to the http.agent property.
            return super.getUserAgent(context);
        }
    }

    @Override
    public final int getProcessorCount() {
        return Runtime.getRuntime().availableProcessors();
    }
}
