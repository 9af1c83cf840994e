/*
 * Key-value settings contract: the typed getters return boxed types, which allow null, while each
 * setter, clear and removeKey report their outcome as a boolean.
 */
package com.telvovia.settings;

import java.util.Collection;

public interface SettingsStore {
    String getString(String key);
    Integer getInteger(String key);
    Boolean getBoolean(String key);
    String getText(String key);
    boolean clear();

    boolean setString(String key, String value);
    boolean setInteger(String key, Integer value);
    boolean setBoolean(String key, Boolean value);

    boolean removeKey(String key);
    Collection<String> getKeys();
    Boolean getBooleanOrNull(String key);
    Integer getIntOrNull(String key);
}
