/*
 * Callback for windowLoad that casts the received view to StbWebView and loads the stored URL
 * through loadUri(..., true).
 */
package com.telvovia.daltania.jsapi;

import com.telvovia.daltania.webview.StbWebView;

import java.net.URI;

final class UrlLoader implements com.a.a.a.b_2 {
    /**
     * This is parsed with URI.create on each call, so a malformed string throws
     * IllegalArgumentException there.
     */
    private final String url;

    @Override
    public final void a(final Object view) {
        ((StbWebView) view).loadUri(URI.create(url), true);
    }

    UrlLoader(String url) {
        this.url = url;
    }
}
