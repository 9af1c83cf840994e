// Stand-in for the desugar runtime's ThrowableExtension (obfuscated name used by the app).
package com.google.a.a.a.a.a;

public final class a_2 {
    private a_2() {
    }

    /** printStackTrace */
    public static void a(Throwable t) {
        t.printStackTrace();
    }
}
