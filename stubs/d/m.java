// Stand-in for OkHttp 3's CookieJar (obfuscated name used by the app); d.x hands it on to okhttp3.
package d;

import java.util.List;

public interface m {
    /** saveFromResponse */
    void a(t url, List<l> cookies);

    /** loadForRequest */
    List<l> a(t url);
}
