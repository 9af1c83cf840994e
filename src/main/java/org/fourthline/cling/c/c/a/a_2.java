package org.fourthline.cling.c.c.a;

import com.telvovia.daltania.jsapi.ScanInterface;
import com.telvovia.daltania.webbridge.JsInterfaceBase;
import com.telvovia.daltania.webview.PersistentCookieJar;
import com.telvovia.daltania.webview.StbWebView;

/**
 * The per-web-view injector (built by inject.ProviderComponent and held by the WebViewHost): fills
 * the injected fields of a web view, its JS bridges and its cookie jar. Classes that only use this
 * type as a marker inherit the empty bodies.
 */
public interface a_2 {
    default void a(JsInterfaceBase target) {
    }

    default void a(StbWebView target) {
    }

    default void a(ScanInterface target) {
    }

    default void a(PersistentCookieJar target) {
    }
}
