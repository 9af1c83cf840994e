// Stand-in for Gson's JsonObject (obfuscated name used by the app).
package com.google.b;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class k extends h_2 {
    public k() {
        super(new JsonObject());
    }

    k(JsonObject object) {
        super(object);
    }

    /** add */
    public void a(String property, h_2 value) {
        ((JsonObject) element).add(property, value.element);
    }

    /** get */
    public h_2 a(String property) {
        JsonElement value = ((JsonObject) element).get(property);
        return value == null ? null : wrap(value);
    }
}
