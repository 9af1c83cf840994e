/*
 * Maps a key, such as a view id, to a value that is either fixed or produced by a callback, with
 * an optional fallback for missing keys. Values are wrapped in ButtonValue, so a callback runs
 * again on every get.
 */
package com.telvovia.daltania.gui.buttons;

import com.a.a.a.f_2;
import com.telvovia.daltania.logging.Logger;

import java.util.HashMap;

public class ButtonMap<I, R> {

    private static Logger log = Logger.forClass(ButtonMap.class);

    private HashMap<I, ButtonValue<R>> items = new HashMap<>();
    private ButtonValue<R> defaultItem = null;

    /**
     * A duplicate key keeps the first entry. Here the exception is passed to a_2.a instead of
     * reaching the caller, unlike the other put overload.
     */
    public  final void put(I view , f_2<R> function) {
        if (this.items.containsKey(view )) {
            try {
                throw new IllegalArgumentException("Button " + view  + " already exists");
            } catch (IllegalArgumentException e) {
                com.google.a.a.a.a.a.a_2.a(e);
            }
        } else {
            this.items.put(view , new ButtonValue<>(function));
        }
    }

    public  final void put(I view, R name) {
        if (this.items.containsKey(view)) {
            throw new IllegalArgumentException("Button " + view + " already exists");
        }
        this.items.put(view, new ButtonValue<>(name));
    }

    public final void setDefault(R value) {
        this.defaultItem = new ButtonValue<>(value);
    }

    /**
     * For a missing key, this returns the default if setDefault was called; otherwise it logs the
     * key and returns null.
     */
    public final R get(I key) {
        if (!this.items.containsKey(key)) {
            if (this.defaultItem != null){
                return this.defaultItem.get();

            }
            log.error("STB data item '" + key + "' not found!");
            return null ;
        }
        return this.items.get(key).get();
    }

}
