/*
 * Picture-size payload built from a PlayerControl: it copies the video width and height and
 * divides both by their greatest common divisor to get hPAR and vPAR, falling back to 16:9 when
 * the divisor is 0.
 */
package com.telvovia.protocol.dto;

import com.google.gson.annotations.SerializedName;
import com.telvovia.daltania.model.PlayerControl;

public final class PictureSize {
    public PictureSize(PlayerControl currentPlayer) {
        pictureWidth = currentPlayer.getVideoWidth();
        pictureHeight = currentPlayer.getVideoHeight();
        int gcd = gcd(pictureWidth, pictureHeight);
        if (gcd == 0) {
            aspectWidth = 16;
            aspectHeight = 9;
        } else {
            aspectWidth = pictureWidth / gcd;
            aspectHeight = pictureHeight / gcd;
        }
    }

    /**
     * Euclid's algorithm, e.g. gcd(1920, 1080): b runs 1080, 840, 240, 120, 0, giving 120 and so
     * 16:9; gcd(0, 0) returns 0.
     */
    private static int gcd(int a, int b) {
        while (b != 0) {
            int r = a % b;
            a = b;
            b = r;
        }
        return a;
    }

    @SerializedName("pictureWidth")
    public int pictureWidth;

    @SerializedName("pictureHeight")
    public int pictureHeight;

    @SerializedName("frameRate")
    public float frameRate = 30;

    @SerializedName("hPAR")
    public int aspectWidth = 16;

    @SerializedName("vPAR")
    public int aspectHeight = 9;
}
