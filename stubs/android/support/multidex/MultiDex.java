// Stand-in for the support library's MultiDex: on the JVM host every class is on one class path.
package android.support.multidex;

import android.content.Context;

public final class MultiDex {
    private MultiDex() {
    }

    public static void install(Context context) {
    }
}
