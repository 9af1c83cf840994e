/*
 * Singleton hostname check that accepts a host only when HttpClientFactory.isEnabled() returns
 * true and the platform's default HttpsURLConnection verifier also accepts it.
 */
package com.telvovia.daltania.webview;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

final class AllowAllHostnameVerifier implements HostnameVerifier {
  static final HostnameVerifier instance = new AllowAllHostnameVerifier();
  private AllowAllHostnameVerifier() { }
  @Override public boolean verify(String name, SSLSession session) {
    return HttpClientFactory.isEnabled()
        && HttpsURLConnection.getDefaultHostnameVerifier().verify(name, session);
  }
}
