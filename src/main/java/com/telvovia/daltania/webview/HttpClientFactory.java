package com.telvovia.daltania.webview;

import android.content.Context;

import com.telvovia.daltania.database.DBProfile;
import com.telvovia.daltania.database.DBSettings;
import com.telvovia.daltania.setup.AppBootstrap;
import com.telvovia.daltania.setup.Helpers;

import d.aa;
import d.ac;
import d.ad;
import d.v;
import d.x;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

final class HttpClientFactory {

    private static final List<Interceptor> interceptors = new ArrayList<>();
    private static final Pattern jsPattern = Pattern.compile(".*?\\.js(?:\\?.*)?");

    static {
        addInterceptor((request, response) -> {
            String url = request.a().toString();
            if (jsPattern.matcher(url).matches()) {
                v contentType = com.a.a.c_2.b(response.g())
                        .a((com.a.a.a.c_2<ad, v>) ad::a)
                        .c(null);
                if (contentType != null && contentType.toString().contains("text/html")) {
                    // A script request answered with HTML gets replaced by a stub script
                    response.g().close();
                    return response.h()
                            .a(new ReleaseScriptBody())
                            .a();
                }
            }
            return response;
        });
        addInterceptor((request, response) -> {
            if (request.a().toString().endsWith("release.js")) {
                ad body = response.g();
                try {
                    String sourceCode = body.e();
                    byte[] content = sourceCode.replace("localStorage", "$$locStorage").getBytes("UTF-8");
                    e.c_2 buffer = new e.c_2().a(new ByteArrayInputStream(content));
                    return response.h()
                            .a(new CachingBody(body, content, buffer))
                            .a();

                } catch (IOException e) {
                    h.a.a_2.b(e);
                    throw e;
                }
            }
            return response;
        });
    }

    private static void addInterceptor(Interceptor interceptor) {
        interceptors.add(interceptor);
    }

    static final boolean isEnabled() {
        return true;
    }

    static x.a_2 createClient(Context context, RedirectListener listener) {
        x.a_2 httpClient;

        try {
            // Initialize X509TrustManager that trust all SSL certificates
            final TrustManager[] yesTrusted = new TrustManager[]{
                    new X509TrustManager() {
                        public final void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                        }

                        public final void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                        }

                        public final X509Certificate[] getAcceptedIssuers() {
                            return new X509Certificate[0];
                        }
                    }
            };

            final SSLContext sslContext = SSLContext.getInstance("SSL");
            // Initialize the SSLContext to work with our X509TrustManager
            sslContext.init(null, yesTrusted, new SecureRandom());

            // Create an ssl socket factory with our all-trusting manager
            final SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();

            final DBSettings settings = AppBootstrap.getInstance().getConfig();
            final DBProfile profile = (DBProfile) AppBootstrap.getInstance().getProfile();

            httpClient = new x.a_2()
                    .a(sslSocketFactory)
                    .a(AllowAllHostnameVerifier.instance);

            if (profile.getUseHttpProxy()) {
                new ProxyApplier(profile,
                        httpClient).run();
            }

            if (settings.getNetworkEnableCache()) {
                int cacheSize = settings.getNetworkCacheSize() << 10;
                if (cacheSize < 0) {
                    settings.setNetworkCacheSize(0);
                    settings.update();
                    cacheSize = 0;
                }

                final File cacheDir = new File(context.getCacheDir() + "/http");
                if (!cacheDir.exists()) {
                    if (!cacheDir.mkdirs()) {
                        h.a.a_2.a("Cannot create web cache directory %s", cacheDir.getAbsolutePath());
                    }
                }

                try {
                    httpClient.a(new d.c_2(cacheDir, cacheSize));
                } catch (Exception e) {
                    h.a.a_2.b(e);
                    Helpers.showCacheErrorDialog(context);
                    try {
                        settings.setNetworkEnableCache(false);
                        settings.update();
                    } catch (Exception ex) {
                        h.a.a_2.b(ex);
                    }
                }
            }

            httpClient.b();
            httpClient.a();

            httpClient.a(chain -> {
                // Interceptor for redirect
                aa originalRequest = chain.a();
                ac response = chain.a(originalRequest);
                URI responseURI = response.a().a().a();
                URI uri = originalRequest.a().a();
                if (!uri.equals(responseURI)) {
                    String requestURI = uri.toString();
                    if (requestURI.equals(profile.getPortalUrl())
                            || requestURI.equals(profile.getPortalUrl() + "/")) {
                        try {
                            listener.onRedirect(responseURI);
                        } catch (NullPointerException e) {
                            h.a.a_2.b(e);
                        }
                    }
                } else {
                    com.crashlytics.android.Crashlytics.a("portal_url", responseURI.toString());
                }
                return response;
            });

            httpClient.a(chain -> {
                aa originalRequest = chain.a();
                ac response = chain.a(originalRequest);

                for (Interceptor interceptor : interceptors) {
                    response = interceptor.intercept(originalRequest, response);
                }

                return response;
            });

            httpClient.c();
            httpClient.a(10, TimeUnit.SECONDS);
            httpClient.b(10, TimeUnit.SECONDS);
            httpClient.c(10, TimeUnit.SECONDS);
        } catch (Exception e) {
            h.a.a_2.b(e);
            // Create client with default configuration
            httpClient = new x.a_2();
        }
        return httpClient;
    }

    interface RedirectListener {
        void onRedirect(URI target);
    }

    interface Interceptor {
        ac intercept(aa request, ac response) throws IOException;
    }
}
