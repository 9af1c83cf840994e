// Stand-in for a transition-library class (obfuscated name); the app only names its nested type.
package android.support.transition;

public class f_2 {
    public static class a_2 {
    }
}
