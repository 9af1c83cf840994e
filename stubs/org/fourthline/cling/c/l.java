// Stand-in for the ad SDK's banner colour scheme (filed under this name by the decompiler; not UPnP).
package org.fourthline.cling.c;

public final class l {
    /** background gradient top */
    public final int a;
    /** background gradient bottom */
    public final int b;
    /** title text */
    public final int c;
    /** button border */
    public final int d;
    /** button fill top */
    public final int e;
    /** button fill bottom */
    public final int f;
    /** button text and icon */
    public final int g;
    /** pill arc */
    public final int h;

    public l() {
        this(0, 0, 0, 0, 0, 0, 0, 0);
    }

    public l(int a, int b, int c, int d, int e, int f, int g, int h) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
    }
}
