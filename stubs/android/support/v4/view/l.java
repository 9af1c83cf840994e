// Stand-in for the support library's ViewCompat (obfuscated name used by the app).
package android.support.v4.view;

import android.view.View;

public final class l {
    private l() {
    }

    /** stopNestedScroll */
    public static void x(View view) {
        view.stopNestedScroll();
    }
}
