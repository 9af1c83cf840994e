// Stand-in for OkHttp 3's MediaType (obfuscated name used by the app), over okhttp3 4.x.
package d;

import java.nio.charset.Charset;

public final class v {
    final okhttp3.MediaType type;

    v(okhttp3.MediaType type) {
        this.type = type;
    }

    /** parse: null when the text is no media type */
    public static v a(String text) {
        okhttp3.MediaType parsed = okhttp3.MediaType.parse(text);
        return parsed == null ? null : new v(parsed);
    }

    /** type */
    public String a() {
        return type.type();
    }

    /** subtype */
    public String b() {
        return type.subtype();
    }

    /** charset, or the given default */
    public Charset a(Charset defaultValue) {
        return type.charset(defaultValue);
    }

    @Override
    public String toString() {
        return type.toString();
    }
}
