// Stand-in for the ad SDK's image-url helper: asks the server for an image of the given size.
package com.appbrain.core;

public final class UrlUtils {
    public enum Dimension { WIDTH, HEIGHT }

    private UrlUtils() {
    }

    public static String appendSize(String url, int px, Dimension dimension) {
        if (url == null || url.isEmpty()) {
            return "";
        }
        return url + (url.contains("?") ? '&' : '?') + (dimension == Dimension.WIDTH ? "w=" : "h=") + px;
    }
}
