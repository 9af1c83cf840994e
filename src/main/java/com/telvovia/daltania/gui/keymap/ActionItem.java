/*
 * Pairs an action key with its display text; the one-argument constructor uses the key itself as
 * the label, as ActionAdapter does for field names.
 */
package com.telvovia.daltania.gui.keymap;

import com.telvovia.daltania.model.PreferenceStore;

public final class ActionItem
{
    public String key;
    public String label;

    public ActionItem(String key)
    {
        this.key = key;
        this.label = key;
    }

    public ActionItem(String key, String label) {
        this.key = key;
        this.label = label;
    }

    // injects the data store into the keymap record adapter
    public static void injectKeymapStore(KeymapRecordAdapter adapter, PreferenceStore store) {
        adapter.keymapStore = store;
    }
}
