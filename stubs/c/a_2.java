// Stand-in for jcifs' Config (obfuscated name used by the app), over jcifs.
package c;

public final class a_2 {
    private a_2() {
    }

    /** registerSmbURLHandler */
    public static void a() {
        jcifs.Config.registerSmbURLHandler();
    }

    /** setProperty */
    public static void a(String key, String value) {
        jcifs.Config.setProperty(key, value);
    }
}
