// Stand-in for the support library's ActivityCompat (obfuscated name used by the app).
package android.support.v4.app;

import android.app.Activity;

public final class a_2 {
    private a_2() {
    }

    /** requestPermissions */
    public static void a(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
