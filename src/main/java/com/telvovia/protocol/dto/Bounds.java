/*
 * Mutable position-and-size box, zeroed on construction; toString prints x:y then WxH, so 10, 20,
 * 640, 480 gives "[10:20 640x480]".
 */
package com.telvovia.protocol.dto;

public final class Bounds {
    public int x;
    public int y;
    public int width;
    public int height;

    public Bounds() {
        setBounds(0, 0, 0, 0);
    }

    public void setBounds(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        return String.format("[%d:%d %dx%d]", x, y, width, height);
    }
}
