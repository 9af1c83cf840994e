/*
 * Abstract base for stalker traffic handlers. It holds the shared KNOWN_REQUESTS list and the view
 * and presenter fields that subclasses use, and it calls inject on construction.
 */
package com.telvovia.daltania.stalker.client;

import com.telvovia.daltania.playlist.api.DisplayRenderer;
import com.telvovia.daltania.setup.AppBootstrap;

import d.ac;

import java.util.ArrayList;
import java.util.List;

public abstract class StalkerHandler {

    static List<String> KNOWN_REQUESTS = new ArrayList<>();

    protected DisplayRenderer view;
    protected AppBootstrap presenter;

    StalkerHandler() {
        android.a.b.a_2.a_3.p().inject(this);
    }

    public abstract void onRequest(ac request, String body);

    public abstract void onPlay(String body);

}
