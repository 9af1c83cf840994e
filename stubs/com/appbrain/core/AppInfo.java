// Stand-in for the ad SDK's app-info helpers: package version and the ids' and scores' hashes.
package com.appbrain.core;

import java.nio.charset.StandardCharsets;

public final class AppInfo {
    private AppInfo() {
    }

    /** Nothing to verify here: the stand-in has no SDK key. */
    public static void verify(String packageName) {
    }

    /** The installed version code of the package, 0 when it is not installed. */
    public static int versionOf(String packageName) {
        try {
            return AppContext.getAppContext().getPackageManager().getPackageInfo(packageName, 0).versionCode;
        } catch (Exception e) {
            return 0;
        }
    }

    public static long newScmidOf(String deviceId) {
        return hash(deviceId);
    }

    public static long computeScore(String packageName) {
        return hash(packageName);
    }

    /** 64-bit FNV-1a of the UTF-8 bytes. */
    private static long hash(String text) {
        long h = 0xcbf29ce484222325L;
        for (byte b : text.getBytes(StandardCharsets.UTF_8)) {
            h = (h ^ (b & 0xff)) * 0x100000001b3L;
        }
        return h;
    }
}
