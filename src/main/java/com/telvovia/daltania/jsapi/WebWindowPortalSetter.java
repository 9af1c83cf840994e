/*
 * Callback made by showPortalWindow around a WebViewHost. Each received view is cast to PlayerView
 * and added to that host, so any other type throws ClassCastException.
 */
package com.telvovia.daltania.jsapi;

import com.telvovia.daltania.model.PlayerView;
import com.telvovia.daltania.model.WebViewHost;

final class WebWindowPortalSetter implements com.a.a.a.b_2 {
    private final WebViewHost manager;

    private WebWindowPortalSetter(WebViewHost manager) {
        this.manager = manager;
    }

    static com.a.a.a.b_2 create(WebViewHost manager) {
        return new WebWindowPortalSetter(manager);
    }

    @Override
    public final void a(Object view) {
        manager.addView((PlayerView) view);
    }
}
