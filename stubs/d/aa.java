// Stand-in for OkHttp 3's Request (obfuscated name used by the app), over okhttp3 4.x.
package d;

public final class aa {
    final okhttp3.Request request;

    aa(okhttp3.Request request) {
        this.request = request;
    }

    /** url */
    public t a() {
        return new t(request.url());
    }

    /** headers */
    public s c() {
        return new s(request.headers());
    }

    /** Request.Builder */
    public static final class a_2 {
        private final okhttp3.Request.Builder builder = new okhttp3.Request.Builder();

        /** url */
        public a_2 a(String url) {
            builder.url(url);
            return this;
        }

        /** method */
        public a_2 a(String method, ab body) {
            builder.method(method, body == null ? null : body.body);
            return this;
        }

        /** header: sets the one value of a name */
        public a_2 b(String name, String value) {
            builder.header(name, value);
            return this;
        }

        /** removeHeader */
        public a_2 b(String name) {
            builder.removeHeader(name);
            return this;
        }

        /** addHeader */
        public a_2 a(String name, String value) {
            builder.addHeader(name, value);
            return this;
        }

        /** build */
        public aa a() {
            return new aa(builder.build());
        }
    }
}
