// Stand-in for OkHttp 3's Response (obfuscated name used by the app), over okhttp3 4.x.
package d;

public final class ac {
    final okhttp3.Response response;
    private ad body;

    ac(okhttp3.Response response) {
        this.response = response;
    }

    /** request (the last one, after redirects) */
    public aa a() {
        return new aa(response.request());
    }

    /** code */
    public int b() {
        return response.code();
    }

    /** isSuccessful */
    public boolean c() {
        return response.isSuccessful();
    }

    /** message */
    public String d() {
        return response.message();
    }

    /** headers */
    public s f() {
        return new s(response.headers());
    }

    /** body */
    public ad g() {
        if (body == null && response.body() != null) {
            body = ad.wrap(response.body());
        }
        return body;
    }

    /** close */
    public void close() {
        response.close();
    }

    /** newBuilder */
    public a_2 h() {
        return new a_2(response.newBuilder());
    }

    /** header */
    public String a(String name) {
        return response.header(name);
    }

    /** Response.Builder */
    public static final class a_2 {
        private final okhttp3.Response.Builder builder;

        a_2(okhttp3.Response.Builder builder) {
            this.builder = builder;
        }

        /** body */
        public a_2 a(ad body) {
            builder.body(body == null ? null : body.toOkHttp());
            return this;
        }

        /** build */
        public ac a() {
            return new ac(builder.build());
        }
    }
}
