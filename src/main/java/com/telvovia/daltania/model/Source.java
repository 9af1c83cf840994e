package com.telvovia.daltania.model;

/**
 * getItems yields Item values; Selectable items also carry an index.
 */
public interface Source {
    interface Item {
    }

    interface Selectable extends Item {
        int getIndex();
    }

    b.b.c_2<Item> getItems();
}
