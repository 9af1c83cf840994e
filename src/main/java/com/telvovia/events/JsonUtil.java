/*
 * Holds one Gson built at class load for shared use, parses JSON into a given class, and returns
 * the current session key from SessionKeys.
 */
package com.telvovia.events;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.telvovia.daltania.common.session.SessionKeys;

public final class JsonUtil {
    private static final Gson gson = new GsonBuilder().create();

    public static Gson getGson() {
        return gson;
    }

    public static String currentSessionKey() {
        String key = SessionKeys.current();
        return key;
    }

    public static <T> T fromJson(String value, Class<T> classType) {
        // With Gson, a null input string yields null rather than an exception.
        return gson.fromJson(value, classType);
    }
}
