/*
 * Attaches a click listener to one aspect-ratio menu item once it receives that item's ratio
 * value. Clicking the item then calls onAspectRatioSelected with that ratio, the root menu and the
 * clicked item.
 */
package com.telvovia.daltania.gui.menu;

import android.view.Menu;
import android.view.MenuItem;

import com.a.a.a.b_2;

final class AspectRatioItemBinder implements b_2 {
    private final AspectRatioActionProvider provider;
    private final MenuItem item;
    private final Menu menu;

    @Override
    public final void a(Object value) {
        AspectRatioActionProvider provider = this.provider;
        MenuItem item = this.item;
        Menu menu = this.menu;
        // The argument must be an Integer, or the cast throws. The lambda captures this value, so
        // each item keeps its own ratio.
        Integer aspectRatio = (Integer) value;
        item.setOnMenuItemClickListener(clicked -> provider.onAspectRatioSelected(aspectRatio, menu, clicked));
    }

    AspectRatioItemBinder(AspectRatioActionProvider provider, MenuItem item, Menu menu) {
        this.provider = provider;
        this.item = item;
        this.menu = menu;
    }
}
