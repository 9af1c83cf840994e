// Stand-in for the support library's ContextCompat (obfuscated name used by the app).
package android.support.v4.content;

import android.content.Context;
import android.os.Process;

import java.io.File;

public final class a_2 {
    private a_2() {
    }

    /** getExternalFilesDirs */
    public static File[] a(Context context, String type) {
        return context.getExternalFilesDirs(type);
    }

    /** checkSelfPermission */
    public static int b(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
