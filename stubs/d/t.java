// Stand-in for OkHttp 3's HttpUrl (obfuscated name used by the app), over okhttp3 4.x.
package d;

import java.net.URI;

public final class t {
    final okhttp3.HttpUrl url;

    t(okhttp3.HttpUrl url) {
        this.url = url;
    }

    /** parse: null when the text is no http(s) URL */
    public static t e(String text) {
        okhttp3.HttpUrl parsed = okhttp3.HttpUrl.parse(text);
        return parsed == null ? null : new t(parsed);
    }

    /** uri */
    public URI a() {
        return url.uri();
    }

    /** scheme */
    public String b() {
        return url.scheme();
    }

    /** host */
    public String f() {
        return url.host();
    }

    @Override
    public String toString() {
        return url.toString();
    }
}
