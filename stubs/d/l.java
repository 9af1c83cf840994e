// Stand-in for OkHttp 3's Cookie (obfuscated name used by the app), over okhttp3 4.x.
// Holds OkHttp 3's fields, so Gson stores and restores it (PersistentCookieJar).
package d;

public final class l {
    private String name;
    private String value;
    private long expiresAt;
    private String domain;
    private String path;
    private boolean secure;
    private boolean httpOnly;
    private boolean persistent;
    private boolean hostOnly;

    l(okhttp3.Cookie cookie) {
        name = cookie.name();
        value = cookie.value();
        expiresAt = cookie.expiresAt();
        domain = cookie.domain();
        path = cookie.path();
        secure = cookie.secure();
        httpOnly = cookie.httpOnly();
        persistent = cookie.persistent();
        hostOnly = cookie.hostOnly();
    }

    /** parse a Set-Cookie value for the URL; null when it is no valid cookie */
    public static l a(t url, String setCookie) {
        okhttp3.Cookie cookie = okhttp3.Cookie.parse(url.url, setCookie);
        return cookie == null ? null : new l(cookie);
    }

    /** name */
    public String a() {
        return name;
    }

    /** domain */
    public String c() {
        return domain;
    }

    okhttp3.Cookie toCookie() {
        okhttp3.Cookie.Builder builder = new okhttp3.Cookie.Builder().name(name).value(value).path(path);
        if (persistent) {
            builder.expiresAt(expiresAt);
        }
        if (hostOnly) {
            builder.hostOnlyDomain(domain);
        } else {
            builder.domain(domain);
        }
        if (secure) {
            builder.secure();
        }
        if (httpOnly) {
            builder.httpOnly();
        }
        return builder.build();
    }

    @Override
    public String toString() {
        return toCookie().toString();
    }
}
