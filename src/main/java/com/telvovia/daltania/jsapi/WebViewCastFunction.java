/*
 * A shared, stateless function used by windowLoad that casts a tab view to StbWebView; any other
 * type throws ClassCastException.
 */
package com.telvovia.daltania.jsapi;

import com.telvovia.daltania.webview.StbWebView;

final class WebViewCastFunction implements com.a.a.a.c_2 {
    static final com.a.a.a.c_2 CAST_FUNCTION = new WebViewCastFunction();

    private WebViewCastFunction() {
    }

    @Override
    public final Object a(Object view) {
        return (StbWebView) view;
    }
}
