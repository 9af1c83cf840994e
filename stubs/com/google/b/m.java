// Stand-in for Gson's JsonPrimitive (obfuscated name used by the app).
package com.google.b;

import com.google.gson.JsonPrimitive;

public final class m extends h_2 {
    public m(String value) {
        super(new JsonPrimitive(value));
    }

    public m(Number value) {
        super(new JsonPrimitive(value));
    }

    m(JsonPrimitive primitive) {
        super(primitive);
    }
}
