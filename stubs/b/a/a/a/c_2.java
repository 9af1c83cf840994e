// Stand-in for Fabric (obfuscated name used by the app): keeps the kits it is started with.
package b.a.a.a;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class c_2 {
    private static final List<Object> kits = new CopyOnWriteArrayList<>();

    private c_2() {
    }

    /** with */
    public static void a(Context context, Object... started) {
        for (Object kit : started) {
            kits.add(kit);
        }
    }

    public static <T> T getKit(Class<T> type) {
        for (Object kit : kits) {
            if (type.isInstance(kit)) {
                return type.cast(kit);
            }
        }
        return null;
    }
}
