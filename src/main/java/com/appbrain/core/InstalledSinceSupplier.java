/*
 * Supplies the installed-since time by calling AppProperties.createInstalledSince each time get is
 * called.
 */
package com.appbrain.core;

final class InstalledSinceSupplier implements Supplier {
    @Override
    public Object get() {
        return AppProperties.createInstalledSince();
    }
}
