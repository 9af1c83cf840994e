// Stand-in for the desugar runtime's ThrowableExtension under its real name (= com.google.a.a.a.a.a.a_2).
package com.google.devtools.build.android.desugar.runtime;

public final class ThrowableExtension {
    private ThrowableExtension() {
    }

    public static void printStackTrace(Throwable t) {
        com.google.a.a.a.a.a.a_2.a(t);
    }
}
