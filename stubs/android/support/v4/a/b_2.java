// Stand-in for a support-library class under an obfuscated name; here its precondition helper.
package android.support.v4.a;

public class b_2 {
    /** checkNotNull */
    public static <T> T b(T value) {
        if (value == null) throw new NullPointerException();
        return value;
    }
}
