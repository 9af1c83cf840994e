// Stand-in for OkHttp 3's FormBody (obfuscated name used by the app), over okhttp3 4.x.
package d;

public final class q extends ab {
    q(okhttp3.FormBody body) {
        super(body);
    }

    /** FormBody.Builder */
    public static final class a_2 {
        private final okhttp3.FormBody.Builder builder = new okhttp3.FormBody.Builder();

        /** build */
        public q a() {
            return new q(builder.build());
        }
    }
}
