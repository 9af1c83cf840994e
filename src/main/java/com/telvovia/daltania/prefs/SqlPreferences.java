/*
 * Implements Android's SharedPreferences over a PreferenceStore, keeping every key under one owner
 * record. Reads go straight to store.getValue with the caller's default. Writes go through one
 * shared SqlEditor whose puts call store.putValue at once, so nothing is held back in the editor;
 * commit and apply then call store.saveValues.
 */
package com.telvovia.daltania.prefs;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.telvovia.daltania.model.Persistable;
import com.telvovia.daltania.model.PreferenceStore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class SqlPreferences<T extends Persistable>
        implements SharedPreferences {
    /**
     * Kept here and passed to store.putValue on every put; this class never calls them itself.
     */
    private ArrayList<OnSharedPreferenceChangeListener> listeners;
    /**
     * One editor per instance; edit returns this same object on every call.
     */
    private SqlEditor editor;
    private PreferenceStore store;
    private T owner;

    public SqlPreferences(PreferenceStore preferenceStore, T t) {
        this.listeners = new ArrayList();
        this.store = preferenceStore;
        this.owner = t;
        // Checked only when assertions are enabled; otherwise a null owner reaches the store as
        // is.
        assert this.owner != null;
        this.editor = new SqlEditor();
    }

    @Override
    public final Map<String, ?> getAll() {
        return this.store.getAllValues(this.owner);
    }

    private <T2> T2 getValue2(String str, T2 defValue) {
        return this.store.getValue(this.owner, str, defValue);
    }

    @Override
    public final String getString(String str, String str2) {
        Object value = getValue2(str, str2);
        // The null check keeps a missing value null instead of letting String.valueOf turn it into
        // the text "null".
        return value == null ? null : String.valueOf(value);
    }

    @Override
    public final Set<String> getStringSet(String str, Set<String> set) {
        // A null default lets a missing key be told apart, so the caller's set is returned
        // unchanged.
        String value = getValue2(str, (String) null);
        // Splits on colons to match putStringSet: "a:b:a" gives {"a", "b"}, and an element that
        // held a colon comes back as two.
        return value == null ? set : new HashSet(Arrays.asList(value.split(":")));
    }

    @Override
    public final int getInt(String str, int i) {
        // The default is boxed for the store and the result is cast to Integer and unboxed, so the
        // key must hold an Integer; getLong, getFloat and getBoolean follow the same pattern.
        return ((Integer) getValue2(str, Integer.valueOf(i))).intValue();
    }

    @Override
    public final long getLong(String str, long defValue) {
        return ((Long) getValue2(str, Long.valueOf(defValue))).longValue();
    }

    @Override
    public final float getFloat(String str, float f) {
        return ((Float) getValue2(str, Float.valueOf(f))).floatValue();
    }

    @Override
    public final boolean getBoolean(String str, boolean defValue) {
        return ((Boolean) getValue2(str, Boolean.valueOf(defValue))).booleanValue();
    }

    @Override
    public final boolean contains(String str) {
        return this.store.hasKey(this.owner, str);
    }

    @Override
    public final Editor edit() {
        return this.editor;
    }

    @Override
    public final void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener onSharedPreferenceChangeListener) {
        // ArrayList keeps duplicates, and unregister removes one occurrence per call.
        this.listeners.add(onSharedPreferenceChangeListener);
    }

    @Override
    public final void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener onSharedPreferenceChangeListener) {
        this.listeners.remove(onSharedPreferenceChangeListener);
    }

    final class SqlEditor
            implements Editor {
        /**
         * Enclosing instance; owner.owner below is its record and owner.listeners its listener
         * list.
         */
        private SqlPreferences owner = SqlPreferences.this;

        private SqlEditor() {
        }

        @Override
        public final Editor putString(String str, String str2) {
            this.owner.store.putValue(this.owner.owner, str, str2, this.owner, this.owner.listeners);
            return this;
        }

        @Override
        public final Editor putStringSet(String str, Set<String> set) {
            // Joins with colons, so {"x", "y"} is written as "x:y" in the set's iteration order.
            return putString(str, TextUtils.join(":", set));
        }

        @Override
        public final Editor putInt(String str, int i) {
            this.owner.store.putValue(this.owner.owner, str, i, this.owner, this.owner.listeners);
            return this;
        }

        @Override
        public final Editor putLong(String str, long value) {
            this.owner.store.putValue(this.owner.owner, str, value, this.owner, this.owner.listeners);
            return this;
        }

        @Override
        public final Editor putFloat(String str, float f) {
            this.owner.store.putValue(this.owner.owner, str, f, this.owner, this.owner.listeners);
            return this;
        }

        @Override
        public final Editor putBoolean(String str, boolean value) {
            this.owner.store.putValue(this.owner.owner, str, value, this.owner, this.owner.listeners);
            return this;
        }

        @Override
        public final Editor remove(String str) {
            // Removal is a put of null for the key.
            this.owner.store.putValue(this.owner.owner, str, null, this.owner, this.owner.listeners);
            return this;
        }

        @Override
        public final Editor clear() {
            // No keys are removed; every call throws.
            throw new IllegalArgumentException("SqlPreferences::Editor::clear()");
        }

        @Override
        public final boolean commit() {
            this.owner.store.saveValues(this.owner.owner);
            // Returns true whatever saveValues did, unless it throws.
            return true;
        }

        @Override
        public final void apply() {
            // Runs on the calling thread exactly as commit does.
            commit();
        }
    }
}
