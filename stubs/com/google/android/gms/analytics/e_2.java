// Stand-in for Google Analytics' screen-view hit builder (obfuscated name used by the app).
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class e_2 {
    private final Map<String, String> hit = new HashMap<>();

    public e_2() {
        hit.put("t", "screenview");
    }

    /** setScreenName */
    public e_2 a(String screenName) {
        hit.put("cd", screenName);
        return this;
    }

    /** build */
    public Map<String, String> a() {
        return new HashMap<>(hit);
    }
}
