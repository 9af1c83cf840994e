// Stand-in for OkHttp 3's Cache (obfuscated name used by the app), over okhttp3 4.x.
package d;

import java.io.File;

public final class c_2 {
    final okhttp3.Cache cache;

    public c_2(File directory, long maxSize) {
        cache = new okhttp3.Cache(directory, maxSize);
    }
}
