/*
 * Casts each PlayerView to StbWebView and sets its title to the fixed event name. Any other
 * PlayerView type throws ClassCastException.
 */
package com.telvovia.daltania.services;

import com.telvovia.daltania.model.PlayerView;
import com.telvovia.daltania.webview.StbWebView;

final class EventSender implements com.a.a.a.b_2<PlayerView> {
    private final String eventName;

    @Override
    public final void a(final PlayerView pView) {
        ((StbWebView) pView).setTitle(eventName);
    }

    EventSender(final String pEventName) {
        eventName = pEventName;
    }
}
