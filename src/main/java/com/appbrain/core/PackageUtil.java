/*
 * Static helpers around the PackageManager: a cached list of installed packages, an installed
 * check, and launching an app's main activity. The installed-package list and its load time live
 * in static fields that only the UI thread touches, which getInstalledPackages2 asserts before
 * reading them.
 */
package com.appbrain.core;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.SystemClock;

import java.util.Collections;
import java.util.List;

public class PackageUtil {
    /**
     * Null until the first successful load, and kept as is when a later reload throws.
     */
    private static List installedPackages;
    private static long installedPackagesTime;

    static {
        PackageUtil.class.getSimpleName();
    }

    /**
     * Returns the installed packages; the list is reloaded at most once a minute.
     */
    public static List getInstalledPackages2() {
        ThreadUtils.assertUiThread();
        long now = SystemClock.elapsedRealtime();
        // The list is reloaded when it was never loaded or is over 60000 ms old; loaded at 10000,
        // a call at 65000 reuses it while one at 71000 reloads.
        if (installedPackages == null || installedPackagesTime < now - 60000) {
            try {
                PackageManager pm = AppContext.getAppContext().getPackageManager();
                installedPackages = pm.getInstalledPackages(0);
                installedPackagesTime = now;
            } catch (Throwable t) {
                // The time is not updated on failure, so the next call tries again.
                com.google.a.a.a.a.a.a_2.a(t);
            }
        }
        // Returns an empty list instead of null when no load has succeeded.
        return installedPackages == null ? Collections.emptyList() : installedPackages;
    }

    /**
     * Returns true if the package is installed.
     */
    public static boolean isInstalled(String packageName) {
        return getPackageInfo2(packageName) != null;
    }

    /**
     * Launches the main activity of the given app
     */
    public static void launchApp(String packageName) {
        // Does nothing when the package has no launch intent or when looking it up or starting it
        // throws.
        Intent intent = null;
        Context context = AppContext.contextOrDefault(null);
        try {
            intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        } catch (Exception ignored) {
        }
        if (intent != null) {
            try {
                // NEW_TASK is added because the context used to start the activity is not
                // necessarily an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Returns the package info, or null if the package is not installed.
     */
    private static PackageInfo getPackageInfo2(String packageName) {
        // Only NameNotFoundException is caught; any other exception reaches isInstalled's caller.
        try {
            PackageManager pm = AppContext.getAppContext().getPackageManager();
            return pm.getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }        
    }
}
