// Stand-in for jcifs' Config (obfuscated name used by the app), over jcifs.
package c;

public final class a_2 {
    private a_2() {
    }

    /** registerSmbURLHandler */
    public static void a() {
        // Android has resolved its http(s) handlers long before this; so does the host here, or
        // jcifs' handler package (which has an http handler too) would take every http URL.
        try {
            new java.net.URL("http://localhost/");
            new java.net.URL("https://localhost/");
        } catch (java.net.MalformedURLException e) {
            throw new IllegalStateException(e);
        }
        jcifs.Config.registerSmbURLHandler();
    }

    /** setProperty */
    public static void a(String key, String value) {
        jcifs.Config.setProperty(key, value);
    }
}
