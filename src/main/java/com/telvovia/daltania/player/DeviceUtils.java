/*
 * Static helpers for the device: one Wi-Fi multicast lock, the largest display metrics, and
 * splitting a locale string into language and country. The lock lives in one static field.
 * acquireMulticastLock fills that field and releaseMulticastLock reads it, so a release before any
 * acquire does nothing.
 */
package com.telvovia.daltania.player;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import java.util.Locale;

public class DeviceUtils {
    private static final String TAG = DeviceUtils.class.getName();

    /**
     * Replaced by a new lock whenever acquireMulticastLock finds none or finds one that is not
     * held.
     */
    private static WifiManager.MulticastLock multicastLock = null;

    public static void acquireMulticastLock(Context context) {
        // A call while the lock is held does nothing, so the reference count is raised at most
        // once and one release frees it.
        if (multicastLock == null || !multicastLock.isHeld()) {
            multicastLock = ((WifiManager) context.getSystemService(Context.WIFI_SERVICE))
                    .createMulticastLock("DaltaNia MultiCast Lock");
            multicastLock.setReferenceCounted(true);
            multicastLock.acquire();

            Log.i(TAG, "Wi-Fi MultiCast Locked: " + multicastLock.isHeld());

            try {
                // Blocks the caller for half a second after acquiring; an interrupt ends the wait
                // early and is passed to a_2.a.
                Thread.sleep(500);
            } catch (InterruptedException e) {
                com.google.a.a.a.a.a.a_2.a(e);
            }
        }
    }

    public static void releaseMulticastLock() {
        if (multicastLock != null && multicastLock.isHeld()) {
            multicastLock.release();
        }
    }

    /**
     * Returns the getRealMetrics result unless getMetrics reports a larger width or height.
     */
    static DisplayMetrics getLargestMetrics(Context context) {
        DisplayMetrics metrics1, metrics2;
        boolean displayBuggy = false;


        metrics1 = new DisplayMetrics();
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay();

        try {
            display.getRealMetrics(metrics1);
        } catch (NoSuchMethodError e) {
            displayBuggy = true;
        }


        if (displayBuggy) {
            // A fresh object, so no values from the failed call remain.
            metrics1 = new DisplayMetrics();

            display.getMetrics(metrics1);
        }

        metrics2 = new DisplayMetrics();
        display.getMetrics(metrics2);


        // A larger width or height in the app metrics wins as a whole set; real 1080x1920 against
        // app 1080x1794 keeps the real set.
        if (metrics2.widthPixels > metrics1.widthPixels ||
                metrics2.heightPixels > metrics1.heightPixels)
            metrics1 = metrics2;

        return metrics1;
    }

    /**
     * "en_US" or "en-US" gives {"en", "US"}, "en" gives {"en", ""}, and null makes split throw,
     * giving {"unknown", "unknown"}.
     */
    public static String[] parseLocale(String locale) {
        String[] parsed;

        try {
            String[] parts = locale.split("[-_]");
            Locale localeParser = parts.length > 1 ? new Locale(parts[0], parts[1]) : new Locale(locale);
            parsed = new String[]{localeParser.getLanguage(), localeParser.getCountry()};
        } catch (NullPointerException ex) {
            parsed = new String[]{"unknown", "unknown"};
        }

        return parsed;
    }
}
