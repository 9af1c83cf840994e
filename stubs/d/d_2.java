// Stand-in for OkHttp 3's CacheControl (obfuscated name used by the app), over okhttp3 4.x.
package d;

public final class d_2 {
    /** FORCE_NETWORK */
    public static final d_2 a = new d_2(okhttp3.CacheControl.FORCE_NETWORK);

    private final okhttp3.CacheControl cacheControl;

    private d_2(okhttp3.CacheControl cacheControl) {
        this.cacheControl = cacheControl;
    }

    @Override
    public String toString() {
        return cacheControl.toString();
    }
}
