/*
 * Base for keymap list rows, keeping the database id as a primitive long.
 */
package com.telvovia.daltania.gui.keymap;

public abstract class KeymapRecord {

    private long id;

    public KeymapRecord(Long id) {
        this.id = id;
    }

    public final long getId() {
        return id;
    }
}
