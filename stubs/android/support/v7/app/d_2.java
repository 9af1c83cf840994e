// Stand-in for the support library's AlertDialog (obfuscated name used by the app); a_2 is its Builder.
package android.support.v7.app;

import android.content.Context;

public final class d_2 {
    private d_2() {
    }

    public static class a_2 extends AlertDialog.Builder {
        public a_2(Context context) {
            super(context);
        }
    }
}
