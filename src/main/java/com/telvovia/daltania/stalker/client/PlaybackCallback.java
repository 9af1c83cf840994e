/*
 * Callback holding a handler, a URL and a request. When called, it ignores its argument and asks
 * the handler to open the stalker login for the stored URL and request.
 */
package com.telvovia.daltania.stalker.client;

import d.ac;

final class PlaybackCallback implements com.a.a.a.b_2 {

    private final StalkerClientHandler handler;
    private final String url;
    private final ac request;


    PlaybackCallback(StalkerClientHandler handler, String uri, ac request) {
        this.handler = handler;
        this.url = uri;
        this.request = request;
    }

    @Override
    public final void a(Object o) {
        handler.openStalkerLogin(url, request);
    }

}
