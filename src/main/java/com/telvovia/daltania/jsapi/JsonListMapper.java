/*
 * Adapts a Gson instance to c_2: a() casts its argument to List and returns its JSON text; any
 * other type throws ClassCastException.
 */
package com.telvovia.daltania.jsapi;

import com.google.gson.Gson;

import java.util.List;

final class JsonListMapper implements com.a.a.a.c_2 {
    private final Gson gson;

    private JsonListMapper(Gson gson) {
        this.gson = gson;
    }

    static com.a.a.a.c_2 create(Gson gson) {
        return new JsonListMapper(gson);
    }

    @Override
    public final Object a(Object obj) {
        return gson.toJson((List) obj);
    }
}
