// Stand-in for a leanback-library widget class (obfuscated name); the app only creates it.
package android.support.v17.leanback.widget;

public class f_2 {
}
