// Stand-in for OkHttp 3's Interceptor (obfuscated name used by the app), over okhttp3 4.x.
package d;

import java.io.IOException;

public interface u {
    /** intercept */
    ac a(a_2 chain) throws IOException;

    /** Interceptor.Chain */
    final class a_2 {
        private final okhttp3.Interceptor.Chain chain;

        a_2(okhttp3.Interceptor.Chain chain) {
            this.chain = chain;
        }

        /** request */
        public aa a() {
            return new aa(chain.request());
        }

        /** proceed */
        public ac a(aa request) throws IOException {
            return new ac(chain.proceed(request.request));
        }
    }
}
