// Stand-in for RxJava 2's ObjectHelper (obfuscated name used by the app).
package b.b.d.b;

import java.util.Objects;

public final class b_2 {
    private b_2() {
    }

    /** requireNonNull */
    public static <T> T a(T object, String message) {
        return Objects.requireNonNull(object, message);
    }
}
