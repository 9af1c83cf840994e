/*
 * StbWebView passes this listener to the HTTP client factory; on each redirect it posts reloadUri
 * for the new URI to the main looper, which stops loading and reopens.
 */
package com.telvovia.daltania.webview;

import android.os.Handler;

import java.net.URI;

final class UriOpenListener implements HttpClientFactory.RedirectListener {
    private final StbWebView webView;

    @Override
    public final void onRedirect(URI uri) {
        StbWebView view = webView;
        (new Handler(view.getContext().getMainLooper())).post(() -> view.reloadUri(uri));
    }

    UriOpenListener(StbWebView view) {
        webView = view;
    }
}
