package com.appbrain.core;

import android.content.SharedPreferences;

/**
 * A string cache that stores its value in the preferences and refreshes it at most once
 * every 24 hours.
 */
public abstract class CachedStringPref extends TimedPrefCache {
    private final String defaultValue;
    private final String prefKey;

    /**
     * @param defaultValue The value to use if none is cached.
     * @param prefKey The key in the preferences used to save the value and the timestamp.
     */
    public CachedStringPref(String defaultValue, String prefKey) {
        // 24 * 60 * 60 * 1000 = 86,400,000 ms, one day; this still fits in an int.
        super(prefKey, 24 * 60 * 60 * 1000);
        this.defaultValue = defaultValue;
        // The value is stored under prefKey itself, and the timestamp under prefKey +
        // "_timestamp", so the two keys never clash.
        this.prefKey = prefKey;
    }

    @Override
    protected final Object readValue(SharedPreferences prefs) {
        // Returns defaultValue until a fetched value has been written.
        return prefs.getString(prefKey, defaultValue);
    }

    @Override
    protected final void writeValue(SharedPreferences.Editor editor, Object value) {
        editor.putString(prefKey, (String) value);
    }
}
