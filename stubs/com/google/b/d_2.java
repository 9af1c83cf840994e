// Stand-in for Gson (obfuscated name used by the app), over real Gson.
package com.google.b;

import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public final class d_2 {
    private final com.google.gson.Gson gson;

    public d_2() {
        this(e_2.build(false, com.google.gson.FieldNamingPolicy.IDENTITY));
    }

    d_2(com.google.gson.Gson gson) {
        this.gson = gson;
    }

    /** toJsonTree */
    public h_2 a(Object src) {
        return h_2.wrap(gson.toJsonTree(src));
    }

    /** toJson */
    public String b(Object src) {
        return gson.toJson(src);
    }

    /** fromJson */
    public <T> T a(String json, Class<T> type) {
        return a(json, (Type) type);
    }

    /** fromJson */
    public <T> T a(String json, Type type) {
        try {
            return gson.fromJson(json, type);
        } catch (JsonParseException e) {
            // Parse failures come out as o wrapping Gson's own exception, not as that exception
            // itself.
            throw new o(e);
        }
    }
}
