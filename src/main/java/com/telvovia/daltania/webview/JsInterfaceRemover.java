/*
 * Casts the given object to a Map.Entry and removes the JavaScript interface named by its String
 * key from the web view; clearJsInterfaces uses it.
 */
package com.telvovia.daltania.webview;

import java.util.Map;

final class JsInterfaceRemover implements com.a.a.a.b_2 {
    private final StbWebView webView;

    @Override
    public final void a(Object o) {
        StbWebView view = webView;
        Map.Entry entry = (Map.Entry) o;
        view.removeJavascriptInterface((String) entry.getKey());
    }

    JsInterfaceRemover(StbWebView view) {
        webView = view;
    }
}
