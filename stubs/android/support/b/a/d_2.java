// Stand-in for ExoPlayer's Assertions under an obfuscated support-library name.
package android.support.b.a;

public final class d_2 {
    private d_2() {
    }

    /** checkState */
    public static void b(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
