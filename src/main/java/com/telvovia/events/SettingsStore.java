/*
 * An in-memory settings store that keeps every value as a string in a HashMap. Typed getters parse
 * on read, and every setter and remover returns true.
 */
package com.telvovia.events;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public final class SettingsStore implements com.telvovia.settings.SettingsStore {
    private Map<String, String> values = new HashMap<>();

    @Override
    public final String getString(String key) {
        return this.values.get(key);
    }

    @Override
    public final Boolean getBoolean(String key) {
        // Boolean.valueOf(null) is false, so a missing key reads as false, never null.
        // getBooleanOrNull shares this behavior.
        return Boolean.valueOf(this.values.get(key));
    }

    @Override
    public final Integer getInteger(String key) {
        // Throws NumberFormatException when the key is missing or its value is not an integer.
        return Integer.valueOf(this.values.get(key));
    }

    @Override
    public final String getText(String key) {
        return getString(key);
    }

    @Override
    public final Boolean getBooleanOrNull(String key) {
        return getBoolean(key);
    }

    @Override
    public final Integer getIntOrNull(String key) {
        // Returns null only for a missing key; a stored non-numeric value such as "null", written
        // by setInteger(null), still throws.
        return this.values.get(key) == null ? null : getInteger(key);
    }

    @Override
    public final boolean setString(String key, String data) {
        this.values.put(key, data);
        return true;
    }

    @Override
    public final boolean setInteger(String key, Integer data) {
        this.values.put(key, String.valueOf(data));
        return true;
    }

    @Override
    public final boolean setBoolean(String key, Boolean data) {
        this.values.put(key, String.valueOf(data));
        return true;
    }

    @Override
    public final boolean removeKey(String key) {
        this.values.remove(key);
        return true;
    }

    @Override
    public final boolean clear() {
        this.values.clear();
        return true;
    }

    @Override
    public final Collection<String> getKeys() {
        // Returns the map's live key view, so removing keys through it changes the store.
        return this.values.keySet();
    }
}
