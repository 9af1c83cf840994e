// Stand-in for RxJava 1's RxRingBuffer (obfuscated name used by the app).
package g.c.e;

public final class d_2 {
    /** SIZE (Android) */
    public static final int a = 16;

    private d_2() {
    }
}
