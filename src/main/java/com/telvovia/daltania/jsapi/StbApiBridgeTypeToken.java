/*
 * Captures Map<String, String> for Gson, because erasure would otherwise drop the type arguments.
 */
package com.telvovia.daltania.jsapi;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

final class StbApiBridgeTypeToken extends TypeToken<Map<String, String>> {
}
