// Stand-in for ExoPlayer's Util: SDK_INT, isLocalFileUri, inferContentType (0 DASH, 1 SS, 2 HLS, 3 other).
package com.google.android.exoplayer2.h;

import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

public final class p {
    public static final int a = Build.VERSION.SDK_INT;

    public static boolean a(Uri uri) {
        String scheme = uri.getScheme();
        return TextUtils.isEmpty(scheme) || "file".equals(scheme);
    }

    public static int h(String fileName) {
        // This lowercases in the default locale, where ExoPlayer lowercases invariantly, so under
        // a Turkish locale ".ISM" would not match.
        String name = fileName.toLowerCase();
        if (name.endsWith(".mpd")) return 0;
        if (name.endsWith(".ism") || name.endsWith(".isml") || name.endsWith(".ism/manifest")
                || name.endsWith(".isml/manifest")) return 1;
        if (name.endsWith(".m3u8")) return 2;
        return 3;
    }
}
