// Stand-in for the ad SDK's message store: messages as Base64 text, comma separated, in the SDK preferences.
package com.appbrain.ads;

import android.util.Base64;

import com.appbrain.core.AppRuntime;
import com.appbrain.message.Codec;
import com.appbrain.message.Item;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

final class PrefStore {
    private static final int FLAGS = Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING;

    private PrefStore() {
    }

    static List<String> getStringArray(String key) {
        String stored = AppRuntime.getInstance().getPreferences().getString(key, "");
        return stored.isEmpty() ? Collections.emptyList() : Arrays.asList(stored.split(","));
    }

    /** Null when the text is not a stored message. */
    static Object decode(Codec codec, String encoded) {
        try {
            return codec.parse(Base64.decode(encoded, FLAGS));
        } catch (Exception e) {
            return null;
        }
    }

    static void appendSeparator(StringBuilder sb) {
        if (sb.length() > 0) {
            sb.append(',');
        }
    }

    static String encode(Item item) {
        return Base64.encodeToString(item.toByteArray(), FLAGS);
    }

    static void putString(String key, String value) {
        AppRuntime.getInstance().getPreferences().edit().putString(key, value).apply();
    }
}
