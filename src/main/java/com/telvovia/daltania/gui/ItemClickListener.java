/*
 * Binds one drawer item to its adapter, so a click on the row calls DrawerAdapter.handleItemClick
 * with that item.
 */
package com.telvovia.daltania.gui;

import android.view.View;

final class ItemClickListener implements View.OnClickListener {
    private final DrawerAdapter adapter;
    private final DrawerItem item;

    ItemClickListener(DrawerAdapter adapter, DrawerItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        this.adapter.handleItemClick( this.item);
    }
}
