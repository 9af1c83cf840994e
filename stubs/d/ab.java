// Stand-in for OkHttp 3's RequestBody (obfuscated name used by the app), over okhttp3 4.x.
package d;

public class ab {
    final okhttp3.RequestBody body;

    ab(okhttp3.RequestBody body) {
        this.body = body;
    }

    /** create */
    public static ab a(v contentType, String content) {
        return new ab(okhttp3.RequestBody.create(contentType == null ? null : contentType.type, content));
    }
}
