// Stand-in for OkHttp 3's OkHttpClient (obfuscated name used by the app), over okhttp3 4.x.
package d;

import java.net.Proxy;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.KeyStoreException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class x {
    final okhttp3.OkHttpClient client;
    private final m cookieJar;

    public x() {
        this(new a_2());
    }

    x(a_2 builder) {
        client = builder.builder.build();
        cookieJar = builder.cookieJar;
    }

    /** newCall */
    public e_2 a(aa request) {
        return new e_2(client.newCall(request.request));
    }

    /** cookieJar */
    public m c() {
        return cookieJar;
    }

    /** OkHttpClient.Builder */
    public static final class a_2 {
        final okhttp3.OkHttpClient.Builder builder = new okhttp3.OkHttpClient.Builder();
        m cookieJar = new m() {
            @Override
            public void a(t url, List<l> cookies) {
            }

            @Override
            public List<l> a(t url) {
                return java.util.Collections.emptyList();
            }
        };

        /** sslSocketFactory; OkHttp 4 wants the trust manager too: the platform's default one. */
        public a_2 a(SSLSocketFactory factory) {
            try {
                TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                tmf.init((KeyStore) null);
                // OkHttp 3 read the trust manager out of the given factory itself, so a factory
                // built on its own trust store is paired here with the platform's trust manager
                // instead.
                builder.sslSocketFactory(factory, (X509TrustManager) tmf.getTrustManagers()[0]);
            } catch (NoSuchAlgorithmException | KeyStoreException e) {
                throw new IllegalStateException(e);
            }
            return this;
        }

        /** hostnameVerifier */
        public a_2 a(HostnameVerifier verifier) {
            builder.hostnameVerifier(verifier);
            return this;
        }

        /** cache */
        public a_2 a(c_2 cache) {
            builder.cache(cache.cache);
            return this;
        }

        /** cookieJar */
        public a_2 a(m jar) {
            cookieJar = jar;
            builder.cookieJar(new okhttp3.CookieJar() {
                @Override
                public void saveFromResponse(okhttp3.HttpUrl url, List<okhttp3.Cookie> cookies) {
                    List<l> list = new java.util.ArrayList<>();
                    for (okhttp3.Cookie cookie : cookies) {
                        list.add(new l(cookie));
                    }
                    jar.a(new t(url), list);
                }

                @Override
                public List<okhttp3.Cookie> loadForRequest(okhttp3.HttpUrl url) {
                    List<okhttp3.Cookie> list = new java.util.ArrayList<>();
                    for (l cookie : jar.a(new t(url))) {
                        list.add(cookie.toCookie());
                    }
                    return list;
                }
            });
            return this;
        }

        /** proxy */
        public a_2 a(Proxy proxy) {
            builder.proxy(proxy);
            return this;
        }

        /** addInterceptor */
        public a_2 a(u interceptor) {
            builder.addInterceptor(chain -> interceptor.a(new u.a_2(chain)).response);
            return this;
        }

        /** followRedirects(true) */
        public a_2 a() {
            builder.followRedirects(true);
            return this;
        }

        /** followSslRedirects(true) */
        public a_2 b() {
            builder.followSslRedirects(true);
            return this;
        }

        /** retryOnConnectionFailure(true) */
        public a_2 c() {
            builder.retryOnConnectionFailure(true);
            return this;
        }

        /** connectTimeout */
        public a_2 a(long timeout, TimeUnit unit) {
            builder.connectTimeout(timeout, unit);
            return this;
        }

        /** readTimeout */
        public a_2 b(long timeout, TimeUnit unit) {
            builder.readTimeout(timeout, unit);
            return this;
        }

        /** writeTimeout */
        public a_2 c(long timeout, TimeUnit unit) {
            builder.writeTimeout(timeout, unit);
            return this;
        }

        /** build */
        public x d() {
            return new x(this);
        }
    }
}
