/*
 * Video-size payload with the same gcd reduction as PictureSize but under the JSON keys width and
 * height, both copied from the PlayerControl.
 */
package com.telvovia.protocol.dto;

import com.google.gson.annotations.SerializedName;
import com.telvovia.daltania.model.PlayerControl;

public final class VideoSize {
    public VideoSize(PlayerControl currentPlayer) {
        width = currentPlayer.getVideoWidth();
        height = currentPlayer.getVideoHeight();
        int gcd = gcd(width, height);
        // Only 0 when both sides are 0; a single zero side, e.g. 0x1080, gives gcd 1080 and an
        // aspect of 0:1.
        if (gcd == 0) {
            aspectWidth = 16;
            aspectHeight = 9;
        } else {
            aspectWidth = width / gcd;
            aspectHeight = height / gcd;
        }
    }

    private static int gcd(int a, int b) {
        while (b != 0) {
            int r = a % b;
            a = b;
            b = r;
        }
        return a;
    }

    @SerializedName("width")
    public int width;

    @SerializedName("height")
    public int height;

    /**
     * Not read from the player, so it stays 30 unless a caller assigns it.
     */
    @SerializedName("frameRate")
    public float frameRate = 30;

    @SerializedName("hPAR")
    public int aspectWidth = 16;

    @SerializedName("vPAR")
    public int aspectHeight = 9;
}
