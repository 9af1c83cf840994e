/*
 * Pairs a drawer action id with the title shown for it.
 */
package com.telvovia.daltania.gui;

final class DrawerItem {
    public int action;
    public String title;

    public DrawerItem(int action, String title) {
        this.action = action;
        this.title = title;
    }
}
